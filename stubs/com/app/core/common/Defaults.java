// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.common;

public class Defaults {
    public static Object EMPTY_CONSUMER;
}
