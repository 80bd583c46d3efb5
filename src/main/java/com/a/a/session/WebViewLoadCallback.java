/*
 * Completes a PendingResult when an image web view finishes loading, or fails it with a
 * CodedException of code 1 that names the error code, description and failing URL.
 */
package com.a.a.session;

public final class WebViewLoadCallback implements LoadListener, LoadResultListener {
    public final PendingResult listener;

    public WebViewLoadCallback(PendingResult result) {
        this.listener = result;
    }

    /**
     * The no-argument form completes without any failure path.
     */
    @Override
    public void zza() {
        this.listener.complete();
    }

    @Override
    public void zza(boolean success, int errorCode, String description, String failingUrl) {
        PendingResult result = this.listener;
        if (success) {
            result.complete();
            return;
        }
        result.fail(new CodedException(1, "Image Web View failed to load. Error code: " + errorCode + ", Description: " + description + ", Failing URL: " + failingUrl));
    }
}
