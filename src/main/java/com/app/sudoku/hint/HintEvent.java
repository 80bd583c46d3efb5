/*
 * Immutable pair of a hint type and the step shown for it, published through HintPanel.hintSubject
 * by startSearch; a null step is rejected on construction.
 */
package com.app.sudoku.hint;

import kotlin.jvm.internal.Intrinsics;
import com.app.core.lang.ParameterChecks;
import com.app.sudoku.step.AbstractStep;

public final class HintEvent {

    public final int hintType;
    public final AbstractStep hint;

    public HintEvent(final int hintType, final AbstractStep hint) {
        ParameterChecks.checkParameter(hintType, "hintType");
        Intrinsics.checkNotNullParameter(hint, "hint");
        this.hintType = hintType;
        this.hint = hint;
    }
}
