package com.soltevik.app.providers;

import com.a.a.hint.BruteForce;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Builds a list of techniques when first asked for it. Kind 3 is the solver's list: the brute
 * force solver alone.
 */
public final class TechniqueListProvider implements Function0 {
    public final int kind;

    public TechniqueListProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public ArrayList invoke() {
        ArrayList techniques = new ArrayList();
        techniques.add(new BruteForce());
        return techniques;
    }
}
