package com.onegravity.colorpreference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.a.a.resources.CancelListener;
import com.a.a.resources.ClickListener;
import com.a.a.resources.ColorPickerController;
import com.a.a.resources.TabContentBuilder;
import com.a.a.storage.StorageHelper;
import com.app.core.alert.AlertBuilderParams;
import com.onegravity.sudoku.sudoku10kfree.R;

/**
 * A colour preference that opens the colour picker on click: a dialog with the tabs "wheel" (the
 * colour wheel and its bars) and "exact" (the colour as hex fields). Every change is stored at
 * once; OK keeps the last colour, Cancel and Back store the colour the dialog opened with again.
 */
public class ColorPickerPreference extends ColorPreferenceCompat {
    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onClick() {
        Context context = getContext();
        ColorPickerController controller = new ColorPickerController(context, color, this);

        TabHost tabHost = new TabHost(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        TabWidget tabs = new TabWidget(context);
        tabs.setId(android.R.id.tabs);
        FrameLayout content = new FrameLayout(context);
        content.setId(android.R.id.tabcontent);
        column.addView(tabs);
        column.addView(content);
        tabHost.addView(column);
        tabHost.setup();
        // the tags TabContentBuilder and the controller know; the listener comes last, because
        // the first tab is selected while it is added
        TabContentBuilder builder = new TabContentBuilder(controller);
        tabHost.addTab(tabHost.newTabSpec("wheel").setIndicator(context.getText(R.string.color_picker_wheel)).setContent(builder));
        tabHost.addTab(tabHost.newTabSpec("exact").setIndicator(context.getText(R.string.color_picker_exact)).setContent(builder));
        tabHost.setOnTabChangedListener(controller);

        StorageHelper dialogBuilder = new StorageHelper(context);
        AlertBuilderParams params = (AlertBuilderParams) dialogBuilder.value;
        params.title = getTitle();
        params.view = tabHost;
        params.onCancelListener = new CancelListener(0, controller);
        dialogBuilder.setPositiveButton(android.R.string.ok, new ClickListener(controller, 1));
        dialogBuilder.setNegativeButton(android.R.string.cancel, new ClickListener(controller, 0));
        controller.appDialog = dialogBuilder.buildDialog();
        controller.appDialog.show();
    }
}
