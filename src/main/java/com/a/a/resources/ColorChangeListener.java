/*
 * Callback interface that receives a single int color value whenever a color changes.
 */
package com.a.a.resources;

public interface ColorChangeListener {
    void onColorChanged(int newColor);
}
