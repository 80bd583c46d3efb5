package com.a.a.W3;

/** Plain stand-in for material's dropdown end icon delegate under its shrunk name W3.i (not on Maven Central): u() toggles its popup. */
public class i {
    public void u() {
    }
}
