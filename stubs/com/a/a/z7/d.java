package com.a.a.z7;

// Scrambled name of kotlin.Lazy (kotlin-stdlib); i is the synchronized one.
public interface d<T> extends kotlin.Lazy<T> {
}
