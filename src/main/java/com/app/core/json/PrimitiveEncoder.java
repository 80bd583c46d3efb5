/*
 * Writes a String or a Boolean as a bare JSON value, choosing the context's b or c method by kind.
 */
package com.app.core.json;

import java.io.IOException;

public final class PrimitiveEncoder implements com.a.a.f5.f {
    // 0 writes strings, any other kind writes booleans
    public final int kind;

    public PrimitiveEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        switch(this.kind) {
            case 0: {
                ((com.a.a.f5.g)context).b(((String)value));
                return;
            }
            default: {
                ((com.a.a.f5.g)context).c(((boolean)((Boolean)value)));
                return;
            }
        }
    }
}
