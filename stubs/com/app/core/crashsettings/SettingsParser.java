// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.crashsettings;

public interface SettingsParser {
    default <R> R parse(Object a0, Object a1) { return null; }
}
