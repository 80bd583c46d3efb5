package com.app.core.util;

import com.app.core.stream.ByteSource;

import java.io.IOException;
import java.nio.charset.Charset;

// Scrambled name of okhttp3.internal.Util (okhttp, Maven Central): readBomAsCharset.
public final class HttpUtil {
    public static Charset bomAwareCharset(ByteSource source, Charset defaultValue) throws IOException {
        return okhttp3.internal.Util.readBomAsCharset(source.source, defaultValue);
    }
}
