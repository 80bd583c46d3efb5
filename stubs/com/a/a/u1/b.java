package com.a.a.u1;

import android.content.Intent;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.internal.RouterRequiringFunc;

/** Stand-in for Conductor's startActivity action under its shrunk name u1.b (not on Maven Central). */
public class b implements RouterRequiringFunc {
    private final Controller controller;
    private final Intent intent;

    public b(Controller controller, Intent intent) {
        this.controller = controller;
        this.intent = intent;
    }

    @Override
    public void execute() {
        controller.t.startActivity(intent);
    }
}
