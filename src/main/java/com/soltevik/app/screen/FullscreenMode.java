/*
 * The three fullscreen choices: automatic, always on, or off.
 */
package com.soltevik.app.screen;

public enum FullscreenMode {
   AUTOMATIC,
   FULLSCREEN,
   NOFULLSCREEN;

   private FullscreenMode() {
   }
}
