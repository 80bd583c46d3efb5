package com.a.a.S7;

// Scrambled name of kotlin.reflect.KProperty1: get(receiver), and j = invoke.
public interface c extends d, com.a.a.L7.l {
    Object get(Object receiver);
}
