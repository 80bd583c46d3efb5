package com.soltevik.app.screen;

import android.util.DisplayMetrics;

/**
 * Screen size and orientation, as FullscreenController reports them.
 */
public interface DeviceInfo {
   DisplayMetrics getDisplayMetrics();

   boolean isPortrait();
}
