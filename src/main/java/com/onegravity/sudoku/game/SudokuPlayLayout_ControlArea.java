/*
 * Container that sizes the keypad from its own width and sizes the hint area next to it.
 * Subclasses only answer isCompact and isExtended, which choose a height-to-width ratio: in
 * portrait only isCompact counts (2/7 or 0.6), in landscape only isExtended counts (1.5 or about
 * 5/3). onMeasure measures the keypad first, then the hint area at the keypad's width, and reports
 * the larger of each size plus padding.
 */
package com.onegravity.sudoku.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.soltevik.app.screen.DeviceInfo;
import com.soltevik.app.screen.FullscreenController;
import com.app.resources.ViewId;
import com.onegravity.sudoku.application.SudokuApplicationBase;

public abstract class SudokuPlayLayout_ControlArea extends FrameLayout {
    public final DeviceInfo deviceInfo;

    public SudokuPlayLayout_ControlArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.deviceInfo = SudokuApplicationBase.getScreenTools();
        // Draws nothing itself, so the view skips onDraw.
        this.setWillNotDraw(true);
    }

    public abstract boolean isCompact();

    public abstract boolean isExtended();

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes exclude padding here; padding is added back in the final dimensions.
        int width = MeasureSpec.getSize(widthMeasureSpec) - this.getPaddingLeft() - this.getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - this.getPaddingTop() - this.getPaddingBottom();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        FullscreenController controller = (FullscreenController) this.deviceInfo;
        float ratio;
        if (controller.isPortrait()) {
            if (this.isCompact()) {
                ratio = 2.0F / 7.0F;
            } else {
                ratio = 0.6F;
            }
        } else {
            if (this.isExtended()) {
                ratio = 1.5F;
            } else {
                ratio = 1.6666666F;
            }
        }

        // keypad height follows the width, limited by the available height
        int keypadHeight = Math.round(Math.min((float) height, width * ratio));
        View keypad = this.findViewById(ViewId.sudoku_keypad);
        keypad.measure(MeasureSpec.makeMeasureSpec(width, widthMode),
                MeasureSpec.makeMeasureSpec(keypadHeight, heightMode));
        int keypadWidth = keypad.getMeasuredWidth();
        int keypadMeasuredHeight = keypad.getMeasuredHeight();
        View hintArea = this.findViewById(ViewId.sudoku_hint_area);
        // When the parent fixes the height and the area is not extended, the hint area takes the
        // full inner height; otherwise it matches the keypad's measured height. Either way that
        // height is passed as EXACTLY.
        int hintHeight = heightMode != MeasureSpec.EXACTLY || this.isExtended() ? keypadMeasuredHeight : height;
        hintArea.measure(MeasureSpec.makeMeasureSpec(keypadWidth, widthMode),
                MeasureSpec.makeMeasureSpec(hintHeight, MeasureSpec.EXACTLY));
        int hintWidth = hintArea.getMeasuredWidth();
        int hintMeasuredHeight = hintArea.getMeasuredHeight();
        int measuredWidth = Math.max(keypadWidth, hintWidth) + this.getPaddingLeft() + this.getPaddingRight();
        int measuredHeight = Math.max(keypadMeasuredHeight, hintMeasuredHeight) + this.getPaddingTop() + this.getPaddingBottom();
        this.setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
