/*
 * An Rx consumer that updates the hint panel's views from stream events. Kind 0 takes a Boolean
 * event and sets which hint buttons are enabled. Any other kind takes a Progress event and shows
 * or hides the progress text and view. Both branches read the panel's state: the game state's hint
 * and hint type, the applied flag and the hint search. Both swallow any exception, so a failure
 * stops the update silently and leaves the remaining views as they were.
 */
package com.app.sudoku.hint;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.reactivex.functions.Consumer;
import com.a.a.game.GameState;
import com.app.sudoku.analysis.HintSearch;
import com.app.sudoku.step.AbstractStep;
import com.app.sudoku.step.ImageSource;
import com.onegravity.sudoku.application.SudokuApplicationBase;

public final class HintViewUpdater implements Consumer {
    // 0 refreshes the hint buttons, any other kind shows or hides the progress views
    public final int kind;
    public final HintPanel owner;

    public HintViewUpdater(HintPanel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object event) {
        switch(this.kind) {
            case 0: {
                Boolean changed = (Boolean)event;
                HintPanel panel = this.owner;
                try {
                    GameState gameState = panel.gameState;
                    AbstractStep hint = gameState.hint;
                    int hintType = gameState.hintType;
                    View nextButton = panel.nextButton;
                    // an applied hint always allows moving on
                    boolean hasNext = panel.hintApplied.get();
                    if(!hasNext && hint != null) {
                        HintSearch search = panel.hintSearch;
                        if(search != null) {
                            synchronized(search.hints) {
                                // If the current hint is in the sorted set, next needs the tail
                                // from it to hold more than the hint itself. If it is not in the
                                // set, any found hint allows next. With hints {A, B, C} and
                                // current B, tailSet(B) is {B, C}, size 2, so next is enabled;
                                // with current C the size is 1, so it is disabled.
                                hasNext = search.hints.contains(hint) ? search.hints.tailSet(hint).size() > 1 : search.hints.size() > 0;
                            }
                        }
                    }

                    nextButton.setEnabled(hasNext);
                    View previousButton = panel.previousButton;
                    boolean hasPrevious = false;
                    // An applied hint always disables previous.
                    if(!panel.hintApplied.get() && hint != null) {
                        HintSearch search = panel.hintSearch;
                        if(search != null) {
                            synchronized(search.hints) {
                                // headSet excludes the hint itself, so with {A, B, C} and current
                                // A it is empty and previous stays disabled.
                                hasPrevious = search.hints.headSet(hint).size() > 0;
                            }
                        }
                    }

                    previousButton.setEnabled(hasPrevious);
                    // Less needs a present hint that is an ImageSource and a hint type other than
                    // 1.
                    panel.lessButton.setEnabled(hint != null && hintType != 1 && (hint instanceof ImageSource));
                    View moreButton = panel.moreButton;
                    boolean enableMore = false;
                    // More is enabled only for a present, unapplied hint for which isHintUsable
                    // returns false.
                    if(hint != null && !HintPanel.isHintUsable(hintType, hint) && !panel.hintApplied.get()) {
                        enableMore = true;
                    }

                    moreButton.setEnabled(enableMore);
                }
                catch(Exception ignore) {
                }
                return;
            }
            default: {
                Progress progress = (Progress)event;
                HintPanel panel = this.owner;
                try {
                    int defaultMessageId = 0;
                    // Progress shows only while the panel is loading and the event asks to be
                    // shown; 0 and 8 are View.VISIBLE and View.GONE.
                    boolean show = panel.loading && progress.show;
                    int visibility = show ? 0 : 8;
                    if(show) {
                        TextView progressText = panel.progressText;
                        String message = progress.message;
                        if(message == null) {
                            Context context = null;
                            // The application context is read under the application's sync lock.
                            synchronized(SudokuApplicationBase.syncLock) {
                                context = SudokuApplicationBase.appContext;
                            }

                            Integer messageId = progress.messageId;
                            // A message string takes precedence over a message id. Without an
                            // application context or any message id, the text is empty.
                            message = context == null || (messageId == null && defaultMessageId == 0) ? "" : context.getString(messageId != null ? messageId.intValue() : defaultMessageId);
                            // getString's result is replaced by an empty string if null, so
                            // setText always receives a string.
                            if(message == null) {
                                message = "";
                            }
                        }

                        progressText.setText(message);
                        TextView hintText = panel.hintText;
                        if(hintText != null) {
                            // While progress is shown, the hint text is cleared.
                            hintText.setText("");
                        }
                    }

                    // Visibility is set on both views in every case, so an event with show false
                    // hides both, even while loading.
                    panel.progressText.setVisibility(visibility);
                    panel.progressView.setVisibility(visibility);
                }
                catch(Exception ignore) {
                }
                return;
            }
        }
    }
}
