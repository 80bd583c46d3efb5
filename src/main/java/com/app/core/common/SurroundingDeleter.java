/*
 * Deletes text around the cursor so that atomic spans are removed whole; it also resolves font
 * ids, reports errors and supplies a fixed string. deleteSurrounding first turns the before and
 * after lengths into a character range, counted in UTF-16 units or in code points. It then widens
 * that range to cover every AtomicSpan it overlaps and deletes the range inside a batch edit. When
 * no such span is found it deletes nothing and returns false.
 */
package com.app.core.common;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.InputConnection;

import com.app.core.errors.ErrorReporter;
import com.app.core.errors.CancelException;
import com.app.core.fonts.FontIdResolver;
import com.app.core.fonts.FontIdResult;
import com.app.core.fonts.FontIdSource;
import io.reactivex.functions.Consumer;
import com.app.core.provider.ContextProvider;
import com.app.core.spans.AtomicSpan;

public final class SurroundingDeleter implements FontIdResolver, ContextProvider, Consumer {
    // Deletes text around a collapsed selection, widening the range so that AtomicSpans are removed whole.
    public static boolean deleteSurrounding(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        boolean deleted = false;
        // Null arguments, negative lengths, a missing selection or a selection that is not
        // collapsed all return false without touching the text.
        if (editable != null && inputConnection != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int start;
                int end;
                if (inCodePoints) {
                    // Step back over beforeLength code points; -1 marks a broken surrogate pair.
                    start = selectionStart;
                    int remainingBefore = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    if (start < 0 || textLength < start || remainingBefore < 0) {
                        start = -1;
                    } else {
                        boolean waitingForHigh = false;
                        // Walking backward, a low surrogate sets waitingForHigh, and the next char
                        // must then be a high surrogate; a lone high surrogate fails. Example: in
                        // "a", an emoji, "b", with the cursor at 3 and beforeLength 1, index 2 is
                        // the low half and index 1 the high half, so start becomes 1.
                        while (remainingBefore != 0) {
                            start--;
                            if (start < 0) {
                                // Running past the front clamps start to 0, unless the walk
                                // stopped between the two halves of a pair.
                                start = waitingForHigh ? -1 : 0;
                                break;
                            }
                            char ch = editable.charAt(start);
                            if (waitingForHigh) {
                                if (!Character.isHighSurrogate(ch)) {
                                    start = -1;
                                    break;
                                }
                                remainingBefore--;
                                waitingForHigh = false;
                            } else if (!Character.isSurrogate(ch)) {
                                remainingBefore--;
                            } else if (Character.isHighSurrogate(ch)) {
                                start = -1;
                                break;
                            } else {
                                waitingForHigh = true;
                            }
                        }
                    }
                    // Step forward over afterLength code points; -1 marks a broken surrogate pair.
                    end = selectionEnd;
                    int remainingAfter = Math.max(afterLength, 0);
                    textLength = editable.length();
                    if (end < 0 || textLength < end || remainingAfter < 0) {
                        end = -1;
                    } else {
                        boolean waitingForLow = false;
                        // Mirrors the backward walk: a high surrogate moves end past itself and
                        // requires a low surrogate next, and a lone low surrogate fails.
                        while (remainingAfter != 0) {
                            if (end >= textLength) {
                                // Reaching the end clamps to the text length, unless a pair was
                                // left unfinished.
                                end = waitingForLow ? -1 : textLength;
                                break;
                            }
                            char ch = editable.charAt(end);
                            if (waitingForLow) {
                                if (!Character.isLowSurrogate(ch)) {
                                    end = -1;
                                    break;
                                }
                                remainingAfter--;
                                end++;
                                waitingForLow = false;
                            } else if (!Character.isSurrogate(ch)) {
                                remainingAfter--;
                                end++;
                            } else if (Character.isLowSurrogate(ch)) {
                                end = -1;
                                break;
                            } else {
                                end++;
                                waitingForLow = true;
                            }
                        }
                    }
                    // A broken pair on either side stops the call without deleting anything.
                    if (start == -1 || end == -1) {
                        return deleted;
                    }
                } else {
                    // Counting in UTF-16 units only clamps the range to the text; for example,
                    // cursor 2 with beforeLength 5 gives start 0.
                    start = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                AtomicSpan[] spans = editable.getSpans(start, end, AtomicSpan.class);
                if (spans != null && spans.length > 0) {
                    for (AtomicSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // Widens the range to its union with each span: a range from 7 to 8 with a
                        // span from 5 to 9 becomes 5 to 9.
                        start = Math.min(spanStart, start);
                        end = Math.max(spanEnd, end);
                    }
                    int from = Math.max(start, 0);
                    int to = Math.min(end, editable.length());
                    // Wraps the delete in a batch edit on the connection, so the change goes
                    // through as one grouped edit.
                    inputConnection.beginBatchEdit();
                    editable.delete(from, to);
                    inputConnection.endBatchEdit();
                    deleted = true;
                }
            }
        }
        return deleted;
    }

    @Override
    public FontIdResult resolve(Context context, String str, FontIdSource source) {
        FontIdResult result = new FontIdResult();
        // Tries the styled lookup first, and runs the plain lookup only if that returns 0. choice
        // is 1 for a styled hit and -1 for a plain hit, and it stays as the new FontIdResult set
        // it when both lookups return 0.
        int styledId = source.findFontIdStyled(context, str, true);
        result.styledId = styledId;
        if (styledId != 0) {
            result.choice = 1;
        } else {
            int plainId = source.findFontId(context, str);
            result.plainId = plainId;
            if (plainId != 0) {
                result.choice = -1;
            }
        }
        return result;
    }

    @Override
    public void accept(Object obj) {
        // The argument is cast to Throwable and wrapped in a CancelException before it is
        // reported; anything else throws ClassCastException.
        ErrorReporter.report(new CancelException((Throwable) obj));
    }

    @Override
    public Object get() {
        // Returns the same fixed string on every call.
        return "com.google.android.datatransport.events";
    }
}
