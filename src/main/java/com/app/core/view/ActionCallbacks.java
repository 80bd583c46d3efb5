/*
 * Declares the begin, end and reset callbacks that an implementer must supply.
 */
package com.app.core.view;

public interface ActionCallbacks {
    void begin();

    void end();

    void reset();
}
