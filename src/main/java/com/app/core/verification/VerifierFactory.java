/*
 * Shared factory that validates a value and a mode, then builds a SimpleVerifier bound to the
 * single instance.
 */
package com.app.core.verification;

import com.app.core.checks.NullChecks;
import com.app.core.templates.Templates;

public final class VerifierFactory {
    public static final VerifierFactory instance = new VerifierFactory();

    public static SimpleVerifier create(int i, Object obj) {
        VerifierFactory verifierFactory = instance;
        // The SimpleVerifier constructor repeats these checks, so both creation paths reject a
        // null value.
        NullChecks.checkParameter(obj, "<this>");
        Templates.checkEnumValue(i, "verificationMode");
        return new SimpleVerifier(obj, i, verifierFactory);
    }
}
