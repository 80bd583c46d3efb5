/*
 * Declares no members; AppInfo casts it to PreferencesSettings before reading values.
 */
package com.di.modules;

public interface Settings {
}
