package com.onegravity.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.a.a.resources.ColorChangeListener;

/**
 * A hue ring around a centre whose left half shows the old colour and whose right half the new
 * one. Touching the ring picks the hue; the linked bars (M opacity, N saturation, O value) change
 * the rest. B is the new colour; every new colour is reported to the listener.
 */
public class ColorWheelView extends View {
    public OpacityBar M;
    public SaturationBar N;
    public ValueBar O;
    public int B;

    private int oldColor;
    private float hue;
    private ColorChangeListener listener;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ColorWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
    }

    public void setOnColorChangedListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    /** Shows color as the new colour: the ring points at its hue and the bars take it over. */
    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // grey has no hue of its own: the ring keeps the last one
        if (hsv[1] > 0 && hsv[2] > 0) {
            hue = hsv[0];
        }
        if (M != null) {
            M.setColor(color);
        }
        if (N != null) {
            N.setColor(color);
        }
        if (O != null) {
            O.setColor(color);
        }
        setNewCenterColor(color);
    }

    public void setOldCenterColor(int color) {
        oldColor = color;
        invalidate();
    }

    public void setNewCenterColor(int color) {
        boolean changed = color != B;
        B = color;
        if (changed && listener != null) {
            listener.onColorChanged(color);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (240 * getResources().getDisplayMetrics().density);
        int width = resolveSize(size, widthMeasureSpec);
        int height = resolveSize(size, heightMeasureSpec);
        int side = Math.min(width, height);
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float ring = radius * 0.2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[] { i * 60f % 360f, 1f, 1f });
        }
        ringPaint.setStrokeWidth(ring);
        ringPaint.setShader(new SweepGradient(cx, cy, hues, null));
        canvas.drawCircle(cx, cy, radius - ring / 2f, ringPaint);

        double angle = Math.toRadians(hue);
        float px = cx + (float) Math.cos(angle) * (radius - ring / 2f);
        float py = cy + (float) Math.sin(angle) * (radius - ring / 2f);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(px, py, ring / 2f, paint);

        float center = radius * 0.5f;
        rect.set(cx - center, cy - center, cx + center, cy + center);
        paint.setColor(oldColor);
        canvas.drawArc(rect, 90, 180, true, paint);
        paint.setColor(B);
        canvas.drawArc(rect, 270, 180, true, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return action == MotionEvent.ACTION_UP;
        }
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // only the ring picks a hue
        if (action == MotionEvent.ACTION_DOWN && Math.hypot(dx, dy) < radius * 0.6f) {
            return false;
        }
        float[] hsv = new float[3];
        Color.colorToHSV(B, hsv);
        hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        // a grey or black colour takes the full hue; the bars tone it down again
        if (hsv[1] == 0 || hsv[2] == 0) {
            hsv[1] = 1f;
            hsv[2] = 1f;
        }
        hue = hsv[0];
        setColor(Color.HSVToColor(Color.alpha(B), hsv));
        return true;
    }
}
