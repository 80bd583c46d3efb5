package com.a.a.json;

import com.google.api.client.json.gson.GsonFactory;

/**
 * Holds one GsonFactory shared by every caller, created once when the class loads.
 */
public abstract class JsonConstants {

    /**
     * Instance used to read/write JSON.
     */
    public static final GsonFactory jsonFactory = new GsonFactory();
}
