package com.a.a.q0;

/** Stand-in for a material chip-group view holder (not on Maven Central): k = the group. */
public class a {
    public Object k;
}
