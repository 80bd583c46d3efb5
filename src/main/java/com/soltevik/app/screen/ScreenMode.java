package com.soltevik.app.screen;

/**
 * Fullscreen choice per orientation (PrefKey.FULLSCREEN_PORTRAIT / FULLSCREEN_LANDSCAPE); AUTO
 * goes fullscreen only on short screens.
 */
public enum ScreenMode {
   DISABLED,
   ENABLED,
   AUTO
}
