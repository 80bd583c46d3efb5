package com.app.core.checks;

import com.app.core.lang.ParameterChecks;

/**
 * The name some holders call ParameterChecks by; all checks live there.
 */
public final class NullChecks extends ParameterChecks {
    private NullChecks() {
    }
}
