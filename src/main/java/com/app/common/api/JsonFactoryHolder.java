/*
 * Holds one GsonFactory for JSON, shared process-wide, created on class load.
 */
package com.app.common.api;

import com.google.api.client.json.gson.GsonFactory;

public abstract class JsonFactoryHolder {
    public static final GsonFactory JSON_FACTORY = new GsonFactory();
}
