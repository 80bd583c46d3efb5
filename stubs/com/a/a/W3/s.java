package com.a.a.W3;

import android.widget.EditText;

/** Plain stand-in for material's password-toggle end icon delegate under its shrunk name W3.s (not on Maven Central): the text view (f_2) and q(). */
public class s {
    public EditText f_2;

    public void q() {
    }
}
