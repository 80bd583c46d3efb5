/*
 * Holds the per-class encoder tables that JsonObjectEncoder consults. One map holds object
 * encoders, which write a class as a JSON object. The other holds value encoders, which write it
 * as a single bare value. The constructor registers value encoders for String, Boolean and Date,
 * and a registers an object encoder. Each registration removes the same class from the other map,
 * so a class sits in at most one table.
 */
package com.app.core.json;

import java.util.Date;
import java.util.HashMap;

public final class JsonEncoderRegistry implements com.a.a.g5.a {
    public static final PrimitiveEncoder BOOLEAN_ENCODER;
    public static final MapEntryEncoder DEFAULT_ENCODER;
    public static final DateEncoder DATE_ENCODER;
    public static final PrimitiveEncoder STRING_ENCODER;
    public final HashMap objectEncoders;
    public final MapEntryEncoder fallbackEncoder;
    public boolean serializeNulls;
    public final HashMap valueEncoders;

    static {
        // These shared instances are used by every registry: MapEntryEncoder kind 0 throws the
        // missing-encoder exception, and PrimitiveEncoder kinds 0 and 1 write strings and
        // booleans.
        DEFAULT_ENCODER = new MapEntryEncoder(0);
        STRING_ENCODER = new PrimitiveEncoder(0);
        BOOLEAN_ENCODER = new PrimitiveEncoder(1);
        DATE_ENCODER = new DateEncoder();
    }

    public JsonEncoderRegistry() {
        super();
        this.objectEncoders = new HashMap();
        this.valueEncoders = new HashMap();
        this.fallbackEncoder = JsonEncoderRegistry.DEFAULT_ENCODER;
        this.serializeNulls = false;
        this.valueEncoders.put(String.class, JsonEncoderRegistry.STRING_ENCODER);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, JsonEncoderRegistry.BOOLEAN_ENCODER);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, JsonEncoderRegistry.DATE_ENCODER);
        this.objectEncoders.remove(Date.class);
    }

    /**
     * A later call for the same class replaces the earlier encoder, because HashMap.put
     * overwrites. Returning this lets registrations be chained.
     */
    public final com.a.a.g5.a a(Class type, com.a.a.f5.d encoder) {
        this.objectEncoders.put(type, encoder);
        this.valueEncoders.remove(type);
        return this;
    }
}
