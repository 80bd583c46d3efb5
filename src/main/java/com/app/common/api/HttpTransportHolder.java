/*
 * Holds one NetHttpTransport, shared process-wide and created on class load.
 */
package com.app.common.api;

import com.google.api.client.http.javanet.NetHttpTransport;

public abstract class HttpTransportHolder {
    public static final NetHttpTransport HTTP_TRANSPORT = new NetHttpTransport();
}
