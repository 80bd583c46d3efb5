package com.app.core.cloud;

import com.dropbox.core.http.HttpRequestor;
import com.dropbox.core.http.StandardHttpRequestor;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Where the cloud calls go: the server named by the system property "cloud.server" (by default
 * http://127.0.0.1:8765 on this machine), which answers the Dropbox, Google Drive, token check and
 * push send calls. Read on every call, so it may be set at any time before a sync.
 */
public final class CloudHosts {

    public static String base() {
        return System.getProperty("cloud.server", "http://127.0.0.1:8765");
    }

    public static String driveRootUrl() {
        return base() + "/";
    }

    public static String fcmSendUrl() {
        return base() + "/fcm/send";
    }

    public static String tokenInfoUrl() {
        return base() + "/oauth2/v1/tokeninfo";
    }

    /**
     * Sends the Dropbox client's calls (api and content hosts alike) to the server, same paths.
     */
    public static HttpRequestor dropboxRequestor() {
        return new StandardHttpRequestor(StandardHttpRequestor.Config.DEFAULT_INSTANCE) {
            @Override
            protected HttpURLConnection prepRequest(String url, Iterable<HttpRequestor.Header> headers, boolean streaming) throws IOException {
                return super.prepRequest(url.replaceFirst("^https://[^/]+", base()), headers, streaming);
            }
        };
    }
}
