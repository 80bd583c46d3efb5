package com.a.a.O2;

/** Stand-in for a play-services ad request source (not on Maven Central): d gives the request data. */
public class zw {
    public String d() {
        return "";
    }
}
