/*
 * Orientation options, each with a fixed integer code: SENSOR -1, PORTRAIT 1, LANDSCAPE 0.
 */
package com.soltevik.app.screen;

public enum ScreenOrientation {
   SENSOR(-1),
   PORTRAIT(1),
   LANDSCAPE(0);

   public final int code;

   private ScreenOrientation(int code) {
      this.code = code;
   }
}
