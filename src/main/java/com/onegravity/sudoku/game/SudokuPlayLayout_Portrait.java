/*
 * Measures and stacks the Sudoku board, an optional ad and the control area for portrait screens,
 * and routes touches to a gesture detector while the app is in fullscreen mode. onMeasure first
 * measures the control area at its natural height. It then gives the ad its fixed dimension sizes
 * when the ad is visible, offers the board whatever height remains, and finally stretches the
 * control area over any leftover space. The fullscreen flag comes from the shared screen tools
 * object, which both touch methods cast to FullscreenController.
 */
package com.onegravity.sudoku.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.soltevik.app.screen.DeviceInfo;
import com.soltevik.app.screen.FullscreenController;
import com.app.ui.GameCallback;
import com.app.ui.GestureDetector2;
import com.app.resources.DimenIds;
import com.app.resources.ViewId;
import com.onegravity.sudoku.application.SudokuApplicationBase;

/**
 * A LinearLayout which lays out the Sudoku board, the optional ad and the
 * control area in portrait mode.
 */
public class SudokuPlayLayout_Portrait extends LinearLayout implements GameCallback {

    public final DeviceInfo playState = SudokuApplicationBase.getScreenTools();

    public SudokuPlayLayout_Portrait(final Context context, AttributeSet attrs) {
        super(context, attrs);

        touchHandler = new GestureDetector2(context);

        // The layout draws nothing itself, so the framework can skip its onDraw pass.
        setWillNotDraw(true);
    }

    public final GestureDetector2 touchHandler;

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // In fullscreen every touch is taken away from the children and delivered to onTouchEvent;
        // otherwise the children receive touches as usual.
        return ((FullscreenController) playState).isFullscreen();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (((FullscreenController) playState).isFullscreen()) {
            touchHandler.onTouchEvent(event);
            // Returning true keeps the rest of the gesture coming to this view.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int w = View.MeasureSpec.getSize(widthMeasureSpec);
        int h = View.MeasureSpec.getSize(heightMeasureSpec);

        // control buttons
        View controlArea = findViewById(ViewId.sudoku_control_area);

        int widthSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
        // AT_MOST lets the control area report the height it needs, and that height is reserved
        // before the board is sized.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST);

        controlArea.measure(widthSpec, heightSpec);
        int controlWidth = controlArea.getMeasuredWidth();
        int controlHeight = controlArea.getMeasuredHeight();

        int adHeight = 0;
        int adWidth = 0;
        // ad view
        View adView = findViewById(ViewId.ad);
        if (adView != null && adView.getVisibility() == View.VISIBLE) {
            adWidth = Math.round(getResources().getDimension(DimenIds.admob_ad_width));
            adHeight = Math.round(getResources().getDimension(DimenIds.admob_ad_height));
            widthSpec = View.MeasureSpec.makeMeasureSpec(adWidth, View.MeasureSpec.EXACTLY);
            heightSpec = View.MeasureSpec.makeMeasureSpec(adHeight, View.MeasureSpec.EXACTLY);
            adView.measure(widthSpec, heightSpec);
        }

        // the actual Sudoku board
        View board = findViewById(ViewId.sudoku_board_container);

        widthSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST);
        // Example: with h=1280, controls measuring 300 high and a hidden ad, the board is offered
        // at most 980 pixels of height.
        heightSpec = View.MeasureSpec.makeMeasureSpec(h - controlHeight - adHeight, View.MeasureSpec.AT_MOST);

        board.measure(widthSpec, heightSpec);
        int boardWidth = board.getMeasuredWidth();
        int boardHeight = board.getMeasuredHeight();

        // give the remaining height to the control area
        if (boardHeight + controlHeight + adHeight < h) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(controlWidth, View.MeasureSpec.EXACTLY);
            // Continuing the example, a board reporting 720 high leaves 1280-720-0=560, so the
            // control area is remeasured at exactly 560 high and at its earlier width.
            heightSpec = View.MeasureSpec.makeMeasureSpec(h - boardHeight - adHeight, View.MeasureSpec.EXACTLY);
            controlArea.measure(widthSpec, heightSpec);
            controlWidth = controlArea.getMeasuredWidth();
            controlHeight = controlArea.getMeasuredHeight();
        }

        // Width is the widest child capped at the available width; height is the stacked total
        // capped at the available height.
        int measuredWidth = Math.min(Math.max(boardWidth, Math.max(controlWidth, adWidth)), w);
        int measuredHeight = Math.min(boardHeight + controlHeight + adHeight, h);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

}
