/*
 * Landscape frame that arranges an optional fixed-size ad, the board container and the control
 * area, and takes over touch input in fullscreen. Measurement goes ad first, then the board in two
 * trial placements, then the control area in the width the board leaves. If the control area still
 * needs more room, the board shrinks to make space. In fullscreen every touch is intercepted
 * before children see it and handed to the gesture detector instead.
 */
package com.onegravity.sudoku.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.soltevik.app.screen.DeviceInfo;
import com.soltevik.app.screen.FullscreenController;
import com.app.resources.DimenIds;
import com.app.resources.ViewId;
import com.app.ui.GameCallback;
import com.app.ui.GestureDetector2;
import com.onegravity.sudoku.application.SudokuApplicationBase;

public class SudokuPlayLayout_Land extends FrameLayout implements GameCallback {
    public final DeviceInfo deviceInfo;
    public final GestureDetector2 gestureDetector;

    public SudokuPlayLayout_Land(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.deviceInfo = SudokuApplicationBase.getScreenTools();
        this.gestureDetector = new GestureDetector2(context);
        this.setWillNotDraw(true);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        FullscreenController controller = (FullscreenController) this.deviceInfo;

        // In fullscreen every touch is taken from the children and goes to onTouchEvent.
        return controller.isFullscreen();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int adWidth;
        int adHeight;
        View ad = this.findViewById(ViewId.ad);
        // A hidden or absent ad takes no space; a visible one is measured exactly at the ad
        // dimension resources.
        if (ad != null && ad.getVisibility() == View.VISIBLE) {
            adWidth = Math.round(this.getResources().getDimension(DimenIds.admob_ad_width));
            adHeight = Math.round(this.getResources().getDimension(DimenIds.admob_ad_height));
            ad.measure(MeasureSpec.makeMeasureSpec(adWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(adHeight, MeasureSpec.EXACTLY));
        } else {
            adWidth = 0;
            adHeight = 0;
        }

        // try the board beside the ad and above it, keep the larger result
        View board = this.findViewById(ViewId.sudoku_board_container);
        // For example width 1000, height 600 and a 300×100 ad: beside offers at most 700×600 and
        // above at most 1000×500, so a square board gets 600+600 = 1200 against 500+500 = 1000 and
        // beside wins.
        int widthBesideAd = width - adWidth;
        board.measure(MeasureSpec.makeMeasureSpec(widthBesideAd, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        int boardWidthBeside = board.getMeasuredWidth();
        int boardSizeBeside = board.getMeasuredHeight() + boardWidthBeside;
        int heightAboveAd = height - adHeight;
        board.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(heightAboveAd, MeasureSpec.AT_MOST));
        int boardWidthAbove = board.getMeasuredWidth();
        // The second trial is the last measurement, so only a strictly larger beside result needs
        // a new measure; a tie keeps the above placement.
        if (boardSizeBeside > board.getMeasuredHeight() + boardWidthAbove) {
            board.measure(MeasureSpec.makeMeasureSpec(widthBesideAd, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        }

        int boardWidth = board.getMeasuredWidth();
        int remainingWidth = width - boardWidth;
        View controlArea = this.findViewById(ViewId.sudoku_control_area);
        // The control area is offered at least 120 even if the board leaves less, and only the
        // height above the ad.
        controlArea.measure(MeasureSpec.makeMeasureSpec(Math.max(120, remainingWidth), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(heightAboveAd, MeasureSpec.AT_MOST));
        // The second pass fixes the control area at no less than the leftover width and the height
        // above the ad, so it fills that space exactly.
        int controlWidth = Math.max(controlArea.getMeasuredWidth(), remainingWidth);
        int controlHeight = Math.max(controlArea.getMeasuredHeight(), heightAboveAd);
        controlArea.measure(MeasureSpec.makeMeasureSpec(controlWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(controlHeight, MeasureSpec.EXACTLY));
        int measuredControlWidth = controlArea.getMeasuredWidth();
        int measuredControlHeight = controlArea.getMeasuredHeight();
        // For example remaining width 80 and a control area of 120: the board is measured again
        // within width − 120 at no more than its current height, and the control area gets the
        // rest exactly.
        if (measuredControlWidth > remainingWidth) {
            board.measure(MeasureSpec.makeMeasureSpec(width - measuredControlWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(board.getMeasuredHeight(), MeasureSpec.AT_MOST));
            boardWidth = board.getMeasuredWidth();
            controlArea.measure(MeasureSpec.makeMeasureSpec(width - boardWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(measuredControlHeight, MeasureSpec.EXACTLY));
            measuredControlWidth = controlArea.getMeasuredWidth();
        }

        // Width is board plus control area, at least the ad width and never more than the offered
        // width; height always takes the full offered height.
        this.setMeasuredDimension(Math.min(Math.max(boardWidth + measuredControlWidth, adWidth), width), height);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        FullscreenController controller = (FullscreenController) this.deviceInfo;
        if (controller.isFullscreen()) {
            // Consumes every touch in fullscreen; outside fullscreen returns false so the event is
            // left unhandled here.
            this.gestureDetector.onTouchEvent(event);
            return true;
        }
        return false;
    }
}
