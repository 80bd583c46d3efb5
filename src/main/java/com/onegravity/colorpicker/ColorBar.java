/*
 * The bar is inset by half its height at each end. It draws a gradient from its colour with the
 * part at 0 to the same colour with the part at 1, and a ring pointer at the colour's current
 * part. A down or move touch maps the finger's x to 0..1 and builds a new colour with withPart.
 * When a ColorWheelView is attached, the new colour goes to the wheel; otherwise it is set on the
 * bar itself. Subclasses supply part and withPart.
 */
package com.onegravity.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar under the colour wheel that sets one part of its colour (value, saturation or opacity):
 * it shows that part from 0 to full, and a touch sets it where the finger is.
 */
public abstract class ColorBar extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorWheelView picker;
    private int color = Color.WHITE;

    public ColorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointerPaint.setStyle(Paint.Style.STROKE);
        // The ring stroke is 3 dp, for example 9 px at density 3.
        pointerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** The part of color this bar sets, from 0 to 1. */
    abstract float part(int color);

    /** color with this bar's part set to part. */
    abstract int withPart(int color, float part);

    public void setColorPicker(ColorWheelView picker) {
        this.picker = picker;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 240 by 36 dp, and resolveSize lets the parent's spec limit or
        // replace it.
        setMeasuredDimension(resolveSize((int) (240 * density), widthMeasureSpec),
                resolveSize((int) (36 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = getHeight() / 2f;
        // The shader is rebuilt on every draw, so it follows both the current colour and the
        // current size.
        barPaint.setShader(new LinearGradient(half, 0, getWidth() - half, 0, withPart(color, 0f), withPart(color, 1f),
                Shader.TileMode.CLAMP));
        // The bar covers the middle half of the height, from half/2 to 1.5·half.
        canvas.drawRect(half, half / 2f, getWidth() - half, half * 1.5f, barPaint);
        // For example, width 300 and height 40 give half 20, so part 0.5 puts the pointer at x =
        // 20 + 0.5·260 = 150.
        float x = half + part(color) * (getWidth() - 2 * half);
        pointerPaint.setColor(Color.GRAY);
        canvas.drawCircle(x, half, half * 0.8f, pointerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float half = getHeight() / 2f;
            // The value is clamped, so a touch left of the inset gives 0 and a touch past the
            // right end gives 1.
            float part = Math.max(0f, Math.min(1f, (event.getX() - half) / (getWidth() - 2 * half)));
            // When a picker is attached, the new colour starts from the picker's B field rather
            // than this bar's own colour.
            int newColor = withPart(picker != null ? picker.B : color, part);
            if (picker != null) {
                picker.setColor(newColor);
            } else {
                setColor(newColor);
            }
        }
        // Returns true for every event, which keeps the move events coming after a down.
        return true;
    }
}
