/*
 * Immutable value pushed through HintPanel.progressSubject. It holds whether the progress
 * indicator is shown, an optional text, and an optional message id. equals and hashCode cover all
 * three fields, so equal states compare equal.
 */
package com.app.sudoku.hint;

import kotlin.jvm.internal.Intrinsics;

public final class Progress {

    public final boolean show;
    public final String message;
    public final Integer messageId;

    public Progress(final boolean show, final String message, final Integer messageId) {
        this.show = show;
        this.message = message;
        this.messageId = messageId;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        else if (!(obj instanceof Progress)) {
            return false;
        }
        else {
            final Progress other = (Progress) obj;
            if (this.show != other.show) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, other.message)) {
                return false;
            }
            return Intrinsics.areEqual(this.messageId, other.messageId);
        }
    }

    @Override
    public int hashCode() {
        // Example: Progress(false, null, null) hashes as Boolean.hashCode(false) = 1237, times 31
        // twice, giving 1,188,757; every such hide value therefore hashes alike.
        return (Boolean.hashCode(this.show) * 31 + (this.message == null ? 0 : this.message.hashCode())) * 31 + (this.messageId == null ? 0 : this.messageId.hashCode());
    }

    @Override
    public String toString() {
        return "Progress(show=" + this.show + ", message=" + this.message + ", msgId=" + this.messageId + ')';
    }
}
