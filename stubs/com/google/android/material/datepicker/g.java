package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/** Plain stand-in for material's date text watcher under its shrunk name g (not on Maven Central): k_2 = the layout, l = the date format. */
public class g {
    public TextInputLayout k_2;
    public DateFormat l;

    public void a() {
    }
}
