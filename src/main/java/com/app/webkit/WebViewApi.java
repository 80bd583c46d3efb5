/*
 * Thin static pass-throughs to the platform WebView and TracingController APIs, with no logic of
 * their own.
 */
package com.app.webkit;

import android.os.Looper;
import android.webkit.TracingConfig;
import android.webkit.TracingController;
import android.webkit.WebView;

import com.app.webview.TraceSettings;

import java.io.OutputStream;
import java.util.concurrent.Executor;

public abstract class WebViewApi {
  public static TracingController getTracingController() {
    return TracingController.getInstance();
  }

  public static ClassLoader getWebViewClassLoader() {
    return WebView.getWebViewClassLoader();
  }

  public static Looper getWebViewLooper(WebView webView) {
    return webView.getWebViewLooper();
  }

  public static boolean isTracing(TracingController controller) {
    return controller.isTracing();
  }

  /**
   * On Android this must run before the process first uses WebView, because the suffix selects
   * that process's data directory.
   */
  public static void setDataDirectorySuffix(String suffix) {
    WebView.setDataDirectorySuffix(suffix);
  }

  public static void startTracing(TracingController controller, TraceSettings config) {
    new TracingConfig.Builder();
    throw null;
  }

  /**
   * It returns the platform's result for stop, which writes the collected trace data to out using
   * the given executor.
   */
  public static boolean stopTracing(
      TracingController controller, OutputStream out, Executor executor) {
    return controller.stop(out, executor);
  }
}
