/*
 * Callback that takes no arguments, returns nothing and is run only for its effect.
 */
package com.a.a.session;

public interface Callback {
    void run();
}
