/*
 * Callback interface whose single method receives an android Bundle.
 */
package com.a.a.bundles;

import android.os.Bundle;

public interface OnBundleListener {
    void onBundleReady(Bundle bundle);
}
