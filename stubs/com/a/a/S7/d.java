package com.a.a.S7;

// Scrambled name of kotlin.reflect.KProperty: a marker here.
public interface d extends a {
}
