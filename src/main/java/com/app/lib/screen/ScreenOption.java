package com.app.lib.screen;

/**
 * The single fullscreen option of older versions (PrefKey.SCREEN_OPTION). The V0260 migration
 * copies its name to the portrait and landscape options, which ScreenMode reads, so the
 * constants are the same.
 */
public enum ScreenOption {
   DISABLED,
   ENABLED,
   AUTO
}
