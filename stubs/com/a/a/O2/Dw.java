package com.a.a.O2;

/** Stand-in for a play-services ad service proxy (not on Maven Central). */
public class Dw extends F5 {
}
