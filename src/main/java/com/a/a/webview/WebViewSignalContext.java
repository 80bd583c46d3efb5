/*
 * Bundles a WebView, its Context and the signal collaborators, and reads two ad flags once at
 * construction. AdFlags is initialized with the WebView's context before any flag is read from
 * zzba.zzc(). isEnabled takes the value of WEBVIEW_SIGNALS_FLAG and keeps it for the object's
 * lifetime.
 */
package com.a.a.webview;

import android.content.Context;
import android.webkit.WebView;

import com.a.a.session.AdFlags;
import com.a.a.session.SharedDefaults;
import com.a.a.session.SharedValue;
import com.a.a.session.SignalConfig;
import com.a.a.session.SignalEventSink;
import com.a.a.session.SignalTracker;
import com.a.a.session.UrlPinger;
import com.google.android.gms.ads.internal.client.zzba;

public final class WebViewSignalContext {
    public final WebView webView;
    public final Context context;
    public final SignalEventSink signalListener;
    public final SignalTracker tracker;
    public final UrlPinger uploader;
    public final SignalConfig config;
    public final boolean isEnabled;

    public WebViewSignalContext(WebView webView, SignalConfig config, SignalEventSink signalListener, UrlPinger uploader, SignalTracker tracker) {
        SharedValue sharedDefault = SharedDefaults.INSTANCE;
        this.webView = webView;
        this.context = webView.getContext();
        this.config = config;
        this.signalListener = signalListener;
        // Must run before the flag reads below, which rely on this context.
        AdFlags.initialize(this.context);
        // Read eagerly; a missing value fails here.
        ((Integer) zzba.zzc().a(AdFlags.WEBVIEW_NUMERIC_FLAG)).getClass();
        this.isEnabled = ((Boolean) zzba.zzc().a(AdFlags.WEBVIEW_SIGNALS_FLAG)).booleanValue();
        this.uploader = uploader;
        this.tracker = tracker;
    }
}
