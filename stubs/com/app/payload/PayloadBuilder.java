// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.payload;

public class PayloadBuilder {
    public Object get(Class type) {
        return null;
    }
}
