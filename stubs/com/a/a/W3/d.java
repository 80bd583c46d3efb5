package com.a.a.W3;

import android.widget.EditText;

/** Plain stand-in for material's clear-text end icon delegate under its shrunk name W3.d (not on Maven Central): the edit text (i) and q(). */
public class d {
    public EditText i;

    public void q() {
    }
}
