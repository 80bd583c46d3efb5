package com.app.core.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.app.core.content.ContextHelper;

/**
 * A helper class to tell whether data collection is enabled
 */
public final class DataCollectionConfig {

    /**
     * Read once in the constructor. Preference changes made later are not reflected in this field.
     */
    public final boolean dataCollectionEnabled;

    public DataCollectionConfig(Context appContext, String sharedPrefsName) {
        Context applicationContext = ContextHelper.getContext(appContext);

        boolean enabled = true;
        // The file name combines a fixed prefix with sharedPrefsName, so each name reads its own
        // preferences file.
        final SharedPreferences sharedPrefs =
                applicationContext.getSharedPreferences(
                        "com.google.firebase.common.prefs:" + sharedPrefsName, Context.MODE_PRIVATE);

        final String dataCollEnabledPrefName = "firebase_data_collection_default_enabled";
        // Enable data collection if no settings have been found. This is the default unless
        // data collection has been disabled in the manifest.
        if (sharedPrefs.contains(dataCollEnabledPrefName)) {
            // A value stored in SharedPreferences takes precedence over the manifest.
            enabled = sharedPrefs.getBoolean(dataCollEnabledPrefName, enabled);
        } else {
            // Check if a value has been set in AndroidManifest.xml. If not, default to the value of
            // enabled.
            try {
                PackageManager pm = applicationContext.getPackageManager();
                // With no PackageManager or no manifest entry, enabled stays true.
                if (pm != null) {
                    ApplicationInfo ai =
                            pm.getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
                    if (ai != null
                            && ai.metaData != null
                            && ai.metaData.containsKey(dataCollEnabledPrefName)) {
                        enabled = ai.metaData.getBoolean(dataCollEnabledPrefName);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Package not found; keep the default.
            }
        }

        // Precedence: stored preference, then manifest meta-data, then true.
        dataCollectionEnabled = enabled;
    }
}
