/*
 * Contract for keys that expose their identity as a single string.
 */
package com.a.a.key;

public interface KeyValue {
    String getValue();
}
