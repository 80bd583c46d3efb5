package com.a.a.u1;

import android.content.Intent;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.internal.RouterRequiringFunc;

/** Stand-in for Conductor's startActivityForResult action under its shrunk name u1.c (not on Maven Central). */
public class c implements RouterRequiringFunc {
    private final Controller controller;
    private final Intent intent;
    private final int requestCode;

    public c(Controller controller, Intent intent, int requestCode) {
        this.controller = controller;
        this.intent = intent;
        this.requestCode = requestCode;
    }

    @Override
    public void execute() {
        controller.t.startActivityForResult(controller, intent, requestCode);
    }
}
