/*
 * Exposes a public, reassignable raw ArrayList of items; the static block only requests a logger
 * by class name.
 */
package com.app.model;

import java.util.ArrayList;
import java.util.logging.Logger;

public final class ModelList {
    public ArrayList items;
    static {
        Logger.getLogger(ModelList.class.getName());
    }
}
