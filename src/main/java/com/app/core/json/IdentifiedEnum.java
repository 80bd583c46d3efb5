/*
 * Lets an enum supply an int that JsonObjectEncoder writes in place of the enum's name.
 */
package com.app.core.json;

public interface IdentifiedEnum {
    int identifier();
}
