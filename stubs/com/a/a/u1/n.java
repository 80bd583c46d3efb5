package com.a.a.u1;

import com.a.a.v1.d;
import com.bluelinelabs.conductor.Controller;

/**
 * Stand-in for Conductor's RouterTransaction under its shrunk name u1.n (not on Maven Central): the controller
 * (a), its tag (b), push (c) and pop (d) change handlers, whether a router holds it (e); a() = pushChangeHandler.
 */
public class n {
    public final Controller controller;
    public String b;
    public d c;
    public d d;
    public boolean e;
    public int f;

    public n(Controller controller, String tag, d pushChangeHandler, d popChangeHandler, boolean attachedToRouter, int transactionIndex) {
        this.controller = controller;
        this.b = tag;
        this.c = pushChangeHandler;
        this.d = popChangeHandler;
        this.e = attachedToRouter;
        this.f = transactionIndex;
    }

    public final d a() {
        return c;
    }
}
