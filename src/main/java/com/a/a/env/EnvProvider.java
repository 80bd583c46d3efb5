/*
 * Defines a single getenv method mapping a string key to a string value.
 */
package com.a.a.env;

public interface EnvProvider {
    public String getenv(String key);
}
