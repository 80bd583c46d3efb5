// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.preference;

public class PreferenceAdapter {
    public android.os.Handler handler;
    public com.app.core.preference.OverlayHideTask syncTask;
}
