/*
 * Abstraction over the WebView support-library provider. It creates a boundary object for each
 * WebView, lists the supported feature names, and exposes the drop-data provider and the statics
 * boundary.
 */
package com.app.webkit;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface WebViewProviderFactory {
  WebViewProviderBoundaryInterface createWebView(WebView webView);
  String[] getFeatureNames();
  DropDataContentProviderBoundaryInterface getDropDataProvider();
  StaticsBoundaryInterface getStatics();
}
