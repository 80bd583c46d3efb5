/*
 * Encodes a value according to kind. Kind 1 casts the value to Map.Entry and writes it as two
 * named fields through the callback context: the key under the first descriptor and the value
 * under the second. Kind 0 and every other kind throw the missing-encoder exception, which names
 * the value's canonical class name.
 */
package com.app.core.json;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements com.a.a.f5.d {
    // 1 writes a map entry's key and value, any other kind reports a missing encoder
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        switch(this.kind) {
            case 0: {
                context = ((com.a.a.f5.e)context);
                // getCanonicalName returns null for anonymous and local classes, so the message
                // can read "null" for them.
                throw new com.a.a.f5.b(String.format("Couldn\'t find encoder for type %s", value.getClass().getCanonicalName()));
            }
            case 1: {
                Map.Entry entry = (Map.Entry)value;
                com.a.a.f5.e encoderContext = (com.a.a.f5.e)context;
                Object key = entry.getKey();
                // Both fields go through the context's object-field method, so the key and the
                // value may each be any encodable type, null included.
                encoderContext.a(com.a.a.i5.f.g, key);
                encoderContext.a(com.a.a.i5.f.h, entry.getValue());
                return;
            }
            default: {
                context = ((com.a.a.f5.e)context);
                throw new com.a.a.f5.b(String.format("Couldn\'t find encoder for type %s", value.getClass().getCanonicalName()));
            }
        }
    }
}
