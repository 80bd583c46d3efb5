/*
 * Factory that opens a Database from an AutoInitConfig.
 */
package com.a.a.messaging;

public interface StoreFactory {
    Database create(AutoInitConfig config);
}
