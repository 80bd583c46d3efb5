package com.a.a.q0;

/** Stand-in for a material chip-group checked-state listener (not on Maven Central): k = the group. */
public class i implements com.a.a.w3.f {
    public Object k;
}
