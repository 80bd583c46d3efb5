/*
 * Writes Java objects as JSON through an android.util.JsonWriter, choosing the form from each
 * object's runtime type. writeObject is the dispatcher: it writes nulls, numbers, arrays,
 * collections and maps directly. Other objects go to an object encoder wrapped in braces, a value
 * encoder, the enum rules, or the fallback encoder, in that order. Encoders call back into this
 * instance through a, d, e, f and g for named fields and through b and c for bare values, so
 * nesting happens by recursion through writeObject and writeNamedValue. The encoder maps are the
 * instances passed to the constructor, not copies.
 */
package com.app.core.json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class JsonObjectEncoder implements com.a.a.f5.e, com.a.a.f5.g {
    public final Map objectEncoders;
    public final JsonWriter writer;
    /**
     * checkOpen tests this before writes; the constructor sets it to true.
     */
    public final boolean open;
    // when set, fields whose value is null are left out
    public final boolean serializeNulls;
    public final Map valueEncoders;
    public final com.a.a.f5.d fallbackEncoder;

    public JsonObjectEncoder(Writer writer, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean serializeNulls) {
        super();
        this.open = true;
        // All output in this class goes through this one JsonWriter wrapped around the given
        // Writer.
        JsonWriter jw = new JsonWriter(writer);
        this.writer = jw;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.serializeNulls = serializeNulls;
    }

    /**
     * Writes a named field whose value may be any object. The descriptor's a field supplies the
     * JSON name, and nulls are handled by writeNamedValue.
     */
    @Override
    public final com.a.a.f5.e a(com.a.a.f5.c descriptor, Object value) throws IOException {
        this.writeNamedValue(value, descriptor.a);
        return this;
    }

    /**
     * Writes a bare string with no name, as PrimitiveEncoder kind 0 does for a String value.
     */
    @Override
    public final com.a.a.f5.g b(String value) throws IOException {
        this.checkOpen();
        this.writer.value(value);
        return this;
    }

    /**
     * Writes a bare boolean with no name, as PrimitiveEncoder's boolean kind does.
     */
    @Override
    public final com.a.a.f5.g c(boolean value) throws IOException {
        this.checkOpen();
        this.writer.value(value);
        return this;
    }

    /**
     * Writes a named double field as the name followed by the value; no null check is needed for a
     * primitive.
     */
    @Override
    public final com.a.a.f5.e d(com.a.a.f5.c descriptor, double value) throws IOException {
        JsonWriter jsonWriter = this.writer;
        String name = descriptor.a;
        this.checkOpen();
        jsonWriter.name(name);
        this.checkOpen();
        jsonWriter.value(value);
        return this;
    }

    /**
     * The int is widened to long because JsonWriter offers long, double, Number, boolean and
     * String overloads but none for int.
     */
    @Override
    public final com.a.a.f5.e e(com.a.a.f5.c descriptor, int value) throws IOException {
        JsonWriter jsonWriter = this.writer;
        String name = descriptor.a;
        this.checkOpen();
        jsonWriter.name(name);
        this.checkOpen();
        jsonWriter.value(((long)value));
        return this;
    }

    @Override
    public final com.a.a.f5.e f(com.a.a.f5.c descriptor, long value) throws IOException {
        JsonWriter jsonWriter = this.writer;
        String name = descriptor.a;
        this.checkOpen();
        jsonWriter.name(name);
        this.checkOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final com.a.a.f5.e g(com.a.a.f5.c descriptor, boolean value) throws IOException {
        JsonWriter jsonWriter = this.writer;
        String name = descriptor.a;
        this.checkOpen();
        jsonWriter.name(name);
        this.checkOpen();
        jsonWriter.value(value);
        return this;
    }

    /**
     * The checks run in a fixed order: null, Number, array, Collection, Map, then the class
     * lookups. The order decides the output. For example, an Integer is caught by the Number
     * branch before any encoder registered for Integer is looked up, and a List is written as an
     * array even if an object encoder exists for its class.
     */
    public final JsonObjectEncoder writeObject(Object object) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if(object == null) {
            jsonWriter.nullValue();
        }
        else if((object instanceof Number)) {
            jsonWriter.value(((Number)object));
        }
        else if(object.getClass().isArray()) {
            // A byte array becomes one Base64 string, not an array of numbers. Flag 2 is
            // Base64.NO_WRAP, so no line breaks are added; the bytes {1, 2, 3} become "AQID".
            if((object instanceof byte[])) {
                byte[] bytes = (byte[])object;
                this.checkOpen();
                String encoded = Base64.encodeToString(bytes, 2);
                jsonWriter.value(encoded);
            }
            else {
                // Other arrays become JSON arrays. Primitive elements are written inline, for
                // example int[]{1, 2} becomes [1,2], while reference elements recurse into
                // writeObject, so a null element becomes JSON null.
                jsonWriter.beginArray();
                int i = 0;
                if((object instanceof int[])) {
                    int[] ints = (int[])object;
                    int length = ints.length;
                    while(i < length) {
                        jsonWriter.value(((long)ints[i]));
                        ++i;
                    }
                }
                else if((object instanceof long[])) {
                    long[] longs = (long[])object;
                    int length = longs.length;
                    while(i < length) {
                        long value = longs[i];
                        this.checkOpen();
                        jsonWriter.value(value);
                        ++i;
                    }
                }
                else if((object instanceof double[])) {
                    double[] doubles = (double[])object;
                    int length = doubles.length;
                    while(i < length) {
                        jsonWriter.value(doubles[i]);
                        ++i;
                    }
                }
                else if((object instanceof boolean[])) {
                    boolean[] booleans = (boolean[])object;
                    int length = booleans.length;
                    while(i < length) {
                        jsonWriter.value(booleans[i]);
                        ++i;
                    }
                }
                else if((object instanceof Number[])) {
                    Number[] numbers = (Number[])object;
                    int length = numbers.length;
                    while(i < length) {
                        this.writeObject(numbers[i]);
                        ++i;
                    }
                }
                else {
                    Object[] objects = (Object[])object;
                    int length = objects.length;
                    while(i < length) {
                        this.writeObject(objects[i]);
                        ++i;
                    }
                }

                jsonWriter.endArray();
            }
        }
        else if((object instanceof Collection)) {
            // A collection is written as an array in its iterator's order, with each element
            // recursing through writeObject.
            jsonWriter.beginArray();
            Collection collection = (Collection)object;
            Iterator iterator = collection.iterator();
            while(true) {
                if(!iterator.hasNext()) {
                    break;
                }

                Object element = iterator.next();
                this.writeObject(element);
            }

            jsonWriter.endArray();
        }
        else if((object instanceof Map)) {
            // A map becomes a JSON object with one field per entry, in the map's iteration order.
            // Each value goes through writeNamedValue, so null values follow the serializeNulls
            // rule.
            jsonWriter.beginObject();
            Map map = (Map)object;
            Set entries = map.entrySet();
            Iterator entryIterator = entries.iterator();
            while(true) {
                if(!entryIterator.hasNext()) {
                    break;
                }

                Map.Entry entry = (Map.Entry)entryIterator.next();
                Object key = entry.getKey();
                // A non-String key makes the cast throw, and it is rethrown as the encoding
                // exception naming the key and its class. Entries written before that key stay in
                // the output.
                try {
                    String name = (String)key;
                    this.writeNamedValue(entry.getValue(), name);
                }
                catch(ClassCastException exception) {
                    throw new com.a.a.f5.b(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), exception);
                }
            }

            jsonWriter.endObject();
        }
        else {
            // The lookup uses the exact runtime class, so a subclass of a registered class finds
            // no encoder here.
            com.a.a.f5.d objectEncoder = (com.a.a.f5.d)this.objectEncoders.get(object.getClass());
            if(objectEncoder != null) {
                jsonWriter.beginObject();
                // The encoder writes the object's fields by calling back into this instance
                // between the braces.
                objectEncoder.a(object, this);
                jsonWriter.endObject();
            }
            else {
                // A value encoder writes one bare value with no braces; for example, a String
                // reaches STRING_ENCODER, which writes it through b.
                com.a.a.f5.f valueEncoder = (com.a.a.f5.f)this.valueEncoders.get(object.getClass());
                if(valueEncoder != null) {
                    valueEncoder.a(object, this);
                }
                else if((object instanceof Enum)) {
                    // enums with an identifier are written as numbers, others by name
                    if(object instanceof IdentifiedEnum) {
                        int identifier = ((IdentifiedEnum)object).identifier();
                        this.checkOpen();
                        jsonWriter.value(identifier);
                    }
                    else {
                        String name = ((Enum)object).name();
                        this.checkOpen();
                        jsonWriter.value(name);
                    }
                }
                else {
                    // With no match, the fallback runs inside braces. When the fallback is
                    // MapEntryEncoder kind 0, as the registry supplies, it throws after
                    // beginObject has already been written.
                    jsonWriter.beginObject();
                    this.fallbackEncoder.a(object, this);
                    jsonWriter.endObject();
                }
            }
        }

        return this;
    }

    /**
     * Writes the name and the value of one field. With name "x" and a null value, serializeNulls
     * true writes nothing at all, while false writes "x":null. Non-null values always get the name
     * and then the writeObject output.
     */
    public final JsonObjectEncoder writeNamedValue(Object value, String name) throws IOException {
        JsonWriter jsonWriter;
        if(this.serializeNulls) {
            if(value != null) {
                this.checkOpen();
                this.writer.name(name);
                this.writeObject(value);
            }
        }
        else {
            jsonWriter = this.writer;
            this.checkOpen();
            jsonWriter.name(name);
            if(value == null) {
                jsonWriter.nullValue();
            }
            else {
                this.writeObject(value);
            }
        }

        return this;
    }

    /**
     * Called before most writes; it throws IllegalStateException whenever open is false.
     */
    public final void checkOpen() {
        if(!this.open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
