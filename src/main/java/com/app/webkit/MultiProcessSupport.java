/*
 * A feature check that reports whether WebView multi-process mode is on.
 */
package com.app.webkit;

import com.app.config.FeatureFlags;
import com.app.webview.WebViewStatus;

public final class MultiProcessSupport extends FeatureCheck {
  @Override
  public final boolean isSupported() {
    // It returns false if the base check fails or the MULTI_PROCESS flag is off. Otherwise it asks
    // the provider statics for the answer, and throws UnsupportedOperationException when
    // FeatureRegistry.multiProcess is not supported.
    if (!super.isSupported()) return false;
    if (FeatureFlags.isEnabled("MULTI_PROCESS")) {
      int status = WebViewStatus.code;
      if (FeatureRegistry.multiProcess.isSupported())
        return WebViewProviderLoader.factory.getStatics().isMultiProcessEnabled();
      throw new UnsupportedOperationException(
          "This method is not supported by the current version of the framework and the current WebView APK");
    } else {
      return false;
    }
  }

  public MultiProcessSupport(String name, String internalName, int flags) {
    super(name, internalName, flags);
  }
}
