package com.app.ui;

/** The shrunk library helpers of com.a.a.f6.o under the second name the code uses. */
public class o extends com.a.a.f6.o {
}
