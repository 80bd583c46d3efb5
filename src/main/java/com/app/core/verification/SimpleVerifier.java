/*
 * Verifier holding a value that has passed so far; verify either keeps this object for further
 * chained checks or switches to a failed verifier.
 */
package com.app.core.verification;

import com.app.core.checks.NullChecks;
import com.app.core.functions.UnaryFunction;
import com.app.core.templates.Templates;

public final class SimpleVerifier extends Verifier {
    public final Object value;
    public final String tag;
    public final int verificationMode;
    public final VerifierFactory factory;

    public SimpleVerifier(Object obj, int i, VerifierFactory verifierFactory) {
        NullChecks.checkParameter(obj, "value");
        Templates.checkEnumValue(i, "verificationMode");
        this.value = obj;
        this.tag = "q";
        this.verificationMode = i;
        this.factory = verifierFactory;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Verifier verify(String str, UnaryFunction lVar) {
        // The predicate's Boolean result decides the outcome: false builds a FailedVerifier
        // carrying the value, tag, message, factory and mode, while true returns this unchanged.
        return !((Boolean) lVar.invoke(this.value)).booleanValue() ? new FailedVerifier(this.value, this.tag, str, this.factory, this.verificationMode) : this;
    }
}
