/*
 * Contract for anything that can write itself out through an Android JsonWriter.
 */
package com.app.ads;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
  void writeJson(JsonWriter writer) throws IOException;
}
