package com.app.core.json;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

// Scrambled name of com.google.gson.stream.JsonReader (gson, Maven Central): peeked/doPeek give gson's codes 2 end of object, 4 end of array, 17 end of input.
public final class JsonTokenReader extends JsonReader {
    public int peeked;

    public JsonTokenReader(Reader in) { super(in); }

    public int doPeek() throws IOException {
        JsonToken token = peek();
        return token == JsonToken.END_OBJECT ? 2 : token == JsonToken.END_ARRAY ? 4 : token == JsonToken.END_DOCUMENT ? 17 : 13;
    }
}
