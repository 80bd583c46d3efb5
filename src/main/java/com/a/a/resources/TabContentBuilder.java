/*
 * Builds the content view for each color picker tab on demand and wires it to the shared
 * ColorPickerController. The wheel tab inflates a color wheel, links any value, saturation and
 * opacity bars present in the layout, seeds it with the original and current colors and registers
 * the controller for changes. The exact tab inflates four input fields limited to two characters,
 * fills them, hooks each to the holder's text watcher and prepares a preview wheel. Each build
 * stores its holder on the controller, where onTabChanged later reads it.
 */
package com.a.a.resources;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;

import com.onegravity.colorpicker.ColorWheelView;
import com.onegravity.colorpicker.OpacityBar;
import com.onegravity.colorpicker.SaturationBar;
import com.onegravity.colorpicker.ValueBar;

/**
 * Builds the view within a tab.
 * wheel - exact
 */
public final class TabContentBuilder implements TabHost.TabContentFactory {

    public final ColorPickerController controller;

    public TabContentBuilder(ColorPickerController controller) {
        this.controller = controller;
    }

    @Override
    public View createTabContent(String tag) {
        // Tags other than the two known ones fall through to return null.
        if (tag.equals(ColorPickerController.WHEEL_TAG)) {
            // Wheel tab content
            final int originalColor = controller.initialColor;
            final int currentColor = controller.color;
            // The wheel is kept in the holder's untyped target field, which is why every use below
            // casts it to ColorWheelView.
            final MultiTypeHolder holder = new MultiTypeHolder(0);
            controller.wheelHolder = holder;
            // Inflated without a parent because the TabHost attaches the returned view itself.
            final View content = LayoutInflater.from(controller.context).inflate(R.layout.dialog_color_wheel, null);
            holder.target = (ColorWheelView) content.findViewById(R.id.picker);

            ValueBar valueBar = content.findViewById(R.id.valuebar);

            // Each bar is optional in the layout; when found, it is linked both ways with the
            // wheel and then seeded from the wheel's B.
            if (valueBar != null) {
                ColorWheelView colorPicker = (ColorWheelView) holder.target;
                colorPicker.O = valueBar;
                colorPicker.O.setColorPicker(colorPicker);
                colorPicker.O.setColor(colorPicker.B);
            }

            SaturationBar saturationBar = content.findViewById(R.id.saturationbar);

            if (saturationBar != null) {
                ColorWheelView colorPicker = (ColorWheelView) holder.target;
                colorPicker.N = saturationBar;
                colorPicker.N.setColorPicker(colorPicker);
                colorPicker.N.setColor(colorPicker.B);
            }

            OpacityBar opacityBar = content.findViewById(R.id.opacitybar);

            if (opacityBar != null) {
                ColorWheelView colorPicker = (ColorWheelView) holder.target;
                colorPicker.M = opacityBar;
                colorPicker.M.setColorPicker(colorPicker);
                colorPicker.M.setColor(colorPicker.B);
                opacityBar.setVisibility(View.VISIBLE);
            }
            
            ((ColorWheelView) holder.target).setOldCenterColor(originalColor);
            ((ColorWheelView) holder.target).setColor(currentColor);
            ((ColorWheelView) holder.target).setOnColorChangedListener(controller);
            // By now the wheel shows initialColor as its old center and color as its current
            // value, and reports later changes to the controller.
            return content;
        } else if (tag.equals(ColorPickerController.EXACT_TAG)) {
            // Exact tab content
            final int originalColor = controller.initialColor;
            final int currentColor = controller.color;
            // Stored on the controller so onTabChanged can refresh these fields when the user
            // comes from the wheel tab.
            final ColorHexFields holder = new ColorHexFields(originalColor, currentColor, controller);
            controller.exactHolder = holder;
            final View content = LayoutInflater.from(controller.context).inflate(R.layout.dialog_color_exact, null);
            holder.alphaInput = content.findViewById(R.id.exactA);
            holder.redInput = content.findViewById(R.id.exactR);
            holder.greenInput = content.findViewById(R.id.exactG);
            holder.blueInput = content.findViewById(R.id.exactB);
            // One shared LengthFilter(2) caps every field at two characters, matching two hex
            // digits per ARGB channel.
            final InputFilter[] hexInputFilter = new InputFilter[] { new InputFilter.LengthFilter(2) };
            holder.alphaInput.setFilters(hexInputFilter);
            holder.redInput.setFilters(hexInputFilter);
            holder.greenInput.setFilters(hexInputFilter);
            holder.blueInput.setFilters(hexInputFilter);
            holder.alphaInput.setVisibility(View.VISIBLE);
            // The fields are filled before the text watcher is attached, so this first fill does
            // not reach the watcher.
            holder.setColorFields(originalColor);
            holder.alphaInput.addTextChangedListener(holder.textWatcher);
            holder.redInput.addTextChangedListener(holder.textWatcher);
            holder.greenInput.addTextChangedListener(holder.textWatcher);
            holder.blueInput.addTextChangedListener(holder.textWatcher);
            holder.colorWheel = content.findViewById(R.id.picker_exact);
            holder.colorWheel.setOldCenterColor(originalColor);
            holder.colorWheel.setNewCenterColor(holder.color);
            return content;
        }
        return null;
    }
}
