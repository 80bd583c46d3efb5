package com.app.core.stream;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

// Scrambled name of okio.BufferedSource (okio, Maven Central): hands on to it.
public final class ByteSource implements Closeable {
    public final okio.BufferedSource source;

    public ByteSource(okio.BufferedSource source) { this.source = source; }

    public String readString(Charset charset) throws IOException { return source.readString(charset); }

    @Override public void close() throws IOException { source.close(); }
}
