/*
 * Collects extras, link URI and flags, then builds them into a ContentPayload.
 */
package com.app.core.view;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoSink {
    ContentPayload buildContentInfo();

    void setExtras(Bundle bundle);

    void setLinkUri(Uri uri);

    void setFlags(int i);
}
