package com.app.sudoku.callback;

import com.a.a.hint.FallbackHint;
import com.app.sudoku.hint.HintEvent;
import com.app.sudoku.hint.HintPanel;
import com.app.sudoku.hint.Progress;
import com.app.sudoku.step.AbstractStep;

/**
 * Reports a hint search to its panel: the first hint found is shown at hintType (unless the search
 * only refreshes a stored hint, which is already shown), the technique being tried is shown as
 * progress, and a search that finds nothing shows the fallback hint. The buttons are refreshed
 * after every hint and at the end.
 */
public final class HintSearchCallback {
    public final HintPanel panel;
    public final boolean forceFetch;
    public final AbstractStep storedHint;
    public final int hintType;
    public boolean shown;

    public HintSearchCallback(HintPanel panel, boolean forceFetch, AbstractStep storedHint, int hintType) {
        this.panel = panel;
        this.forceFetch = forceFetch;
        this.storedHint = storedHint;
        this.hintType = hintType;
    }

    public void hintFound(AbstractStep hint) {
        if (!shown) {
            shown = true;
            if (forceFetch || storedHint == null) {
                panel.hintSubject.accept(new HintEvent(hintType, hint));
            }
        }
        panel.busySubject.accept(true);
    }

    public void progress(String technique) {
        if (!shown) {
            panel.progressSubject.accept(new Progress(true, technique, null));
        }
    }

    /** found is the number of hints found, or -1 when the search was stopped. */
    public void finished(int found) {
        if (found == 0 && !shown && (forceFetch || storedHint == null)) {
            panel.hintSubject.accept(new HintEvent(hintType, new FallbackHint(panel.gameState.hintGrid)));
        }
        panel.busySubject.accept(true);
    }
}
