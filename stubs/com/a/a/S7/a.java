package com.a.a.S7;

// Scrambled name of kotlin.reflect.KCallable: a marker here (the property references never reflect).
public interface a {
}
