/*
 * Builds the end-of-game dialog with the play time, a solver notice and, when the SHOW_STATISTICS
 * preference is on, stored statistics for the finished game's type and difficulty. g0 always
 * inflates the wide congratulations layout and requires each of its views. When the font scale is
 * 1.2 or more, it also inflates the narrow layout, fills that one and stores its root in params.t.
 * readArguments turns the fragment's argument Bundle into a GameResultArguments for both branches.
 * Three GameEndClickListener instances, with indexes 0 to 2, push NEXT_GAME, SAME_GAME or CLOSE on
 * userAction.
 */
package com.a.a.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.app.core.storage.GameStatistics;
import com.app.core.storage.SudokuDatabase;
import com.app.ui.o;
import com.app.resources.LayoutId;
import com.app.resources.StringIds;
import com.app.resources.ViewId;
import com.a.a.s0.n;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.app.sudoku.util.StatisticsCache;
import com.a.a.sudoku.Difficulty;
import com.a.a.sudoku.GameType;
import com.app.sudoku.time.TimeFormatter;
import com.jakewharton.rxrelay2.PublishRelay;

/**
 * Keeps no state but userAction, so each g0 call reads every shown value again from the arguments,
 * the preferences and the database.
 */
public final class CongratulationsDialog extends n {

    /**
     * Carries the button choice as a GameEndAction. Like any PublishRelay, it delivers each value
     * only to subscribers already attached, so a listener must subscribe before the user can press
     * a button.
     */
    public final PublishRelay userAction;

    /**
     * Each instance gets its own relay, so subscribers of an earlier instance receive nothing from
     * a recreated fragment's buttons.
     */
    public CongratulationsDialog() {
        this.userAction = PublishRelay.create();
    }

    /**
     * Returns the dialog or throws NullPointerException naming the first required view that was
     * not found. The whole wide layout is checked before the font scale is read, so a view missing
     * from congratulations fails the call on the narrow path too.
     */
    @Override
    public final Dialog g0(Bundle bundle) {
        // activity is the Context for the builder and both inflaters, while the font-scale check
        // and the getString calls call U() again.
        FragmentActivity activity = U();
        // All calls on builder and params come before builder.i(), and a failed view check throws
        // before i() is reached on either branch.
        com.a.a.G.n builder = new com.a.a.G.n(activity);
        builder.r(StringIds.dialog_congrats_title);
        // GameEndClickListener maps index 0 to NEXT_GAME, 1 to SAME_GAME and 2 to CLOSE, so each
        // index must stay paired with the matching button text.
        builder.q(StringIds.button_playnext, new GameEndClickListener(this, 0));
        int playAgainText = StringIds.button_playagain;
        // Index 1 yields SAME_GAME, which matches the playagain text it is paired with below.
        GameEndClickListener playAgainListener = new GameEndClickListener(this, 1);
        // Neutral "play again" button
        com.a.a.j.d params = (com.a.a.j.d) builder.l;
        // params.k and params.l are written directly as a pair, holding the playagain text and the
        // index 1 listener.
        params.k = params.a.getText(playAgainText);
        params.l = playAgainListener;
        // Index 2, like any index other than 0 and 1, pushes CLOSE.
        builder.p(StringIds.button_close, new GameEndClickListener(this, 2));
        // Inflated with a null parent and attachToRoot false, so the layout root comes back
        // detached; it is stored in params.t only on the wide path.
        View view = LayoutInflater.from(activity).inflate(LayoutId.congratulations, null, false);
        // missingId is updated before every lookup, so when a check fails it still holds the id
        // that was absent. For example, if completed_value is missing, the chain exits with
        // missingId equal to ViewId.completed_value, and that resource name goes into the
        // exception.
        int missingId = ViewId.average_label;
        // Label views such as average_label only have to exist: none is kept, and their text comes
        // from the layout.
        if ((AppCompatTextView) o.j(missingId, view) != null) {
            missingId = ViewId.average_value;
            TextView averageValue = (AppCompatTextView) o.j(missingId, view);
            if (averageValue != null) {
                missingId = ViewId.completed_label;
                if ((AppCompatTextView) o.j(missingId, view) != null) {
                    missingId = ViewId.completed_value;
                    TextView completedValue = (AppCompatTextView) o.j(missingId, view);
                    if (completedValue != null) {
                        missingId = ViewId.fastest_label;
                        if ((AppCompatTextView) o.j(missingId, view) != null) {
                            missingId = ViewId.fastest_value;
                            TextView fastestValue = (AppCompatTextView) o.j(missingId, view);
                            if (fastestValue != null) {
                                missingId = ViewId.root_layout;
                                // root_layout must exist, but the root passed on later is the
                                // inflated view itself, cast to ScrollView.
                                if ((ConstraintLayout) o.j(missingId, view) != null) {
                                    missingId = ViewId.slowest_label;
                                    if ((AppCompatTextView) o.j(missingId, view) != null) {
                                        missingId = ViewId.slowest_value;
                                        TextView slowestValue = (AppCompatTextView) o.j(missingId, view);
                                        if (slowestValue != null) {
                                            missingId = ViewId.statistics_container;
                                            // Kept so the whole statistics block can be hidden
                                            // with one call when the preference is off.
                                            View statisticsContainer = (LinearLayout) o.j(missingId, view);
                                            if (statisticsContainer != null) {
                                                missingId = ViewId.statistics_grid;
                                                if ((GridLayout) o.j(missingId, view) != null) {
                                                    missingId = ViewId.statistics_title;
                                                    TextView statisticsTitle = (AppCompatTextView) o.j(missingId, view);
                                                    if (statisticsTitle != null) {
                                                        missingId = ViewId.time_added;
                                                        // Holds the solver notice, which is shown or hidden
                                                        // per game.
                                                        AppCompatTextView timeAdded = (AppCompatTextView) o.j(missingId, view);
                                                        if (timeAdded != null) {
                                                            missingId = ViewId.time_label;
                                                            if ((AppCompatTextView) o.j(missingId, view) != null) {
                                                                missingId = ViewId.time_value;
                                                                TextView timeValue = (AppCompatTextView) o.j(missingId, view);
                                                                if (timeValue != null) {
                                                                    missingId = ViewId.trend_label;
                                                                    if ((AppCompatTextView) o.j(missingId, view) != null) {
                                                                        missingId = ViewId.trend_value;
                                                                        TextView trendValue = (AppCompatTextView) o.j(missingId, view);
                                                                        if (trendValue != null) {
                                                                            // The cast requires the congratulations layout's
                                                                            // root to be a ScrollView; any other root type fails
                                                                            // with ClassCastException even when every id was
                                                                            // found.
                                                                            ScrollView wideRoot = (ScrollView) view;
                                                                            // Large font scales use the narrow layout
                                                                            if (!(U().getResources().getConfiguration().fontScale < 1.2F)) {
                                                                                // Reached only for font scales of 1.2 and above. For
                                                                                // example, 1.0 passes the less-than test and keeps
                                                                                // the wide layout, while 1.3, and exactly 1.2 since
                                                                                // 1.2 < 1.2 is false, come here and leave the wide
                                                                                // views unfilled.
                                                                                View narrowView = LayoutInflater.from(activity).inflate(LayoutId.congratulations_narrow, null, false);
                                                                                // The narrow layout has no separate value views: one
                                                                                // view per statistic holds both label and value.
                                                                                // narrowMissingId tracks the failing id the same way
                                                                                // missingId does.
                                                                                int narrowMissingId = ViewId.average;
                                                                                AppCompatTextView average = (AppCompatTextView) o.j(narrowMissingId, narrowView);
                                                                                if (average != null) {
                                                                                    narrowMissingId = ViewId.completed;
                                                                                    AppCompatTextView completed = (AppCompatTextView) o.j(narrowMissingId, narrowView);
                                                                                    if (completed != null) {
                                                                                        narrowMissingId = ViewId.fastest;
                                                                                        AppCompatTextView fastest = (AppCompatTextView) o.j(narrowMissingId, narrowView);
                                                                                        if (fastest != null) {
                                                                                            narrowMissingId = ViewId.root_layout;
                                                                                            if ((ConstraintLayout) o.j(narrowMissingId, narrowView) != null) {
                                                                                                narrowMissingId = ViewId.slowest;
                                                                                                AppCompatTextView slowest = (AppCompatTextView) o.j(narrowMissingId, narrowView);
                                                                                                if (slowest != null) {
                                                                                                    narrowMissingId = ViewId.statistics_container;
                                                                                                    View narrowStatisticsContainer = (LinearLayout) o.j(narrowMissingId, narrowView);
                                                                                                    if (narrowStatisticsContainer != null) {
                                                                                                        narrowMissingId = ViewId.statistics_title;
                                                                                                        TextView narrowStatisticsTitle = (AppCompatTextView) o.j(narrowMissingId, narrowView);
                                                                                                        if (narrowStatisticsTitle != null) {
                                                                                                            narrowMissingId = ViewId.time_added;
                                                                                                            AppCompatTextView narrowTimeAdded = (AppCompatTextView) o.j(narrowMissingId, narrowView);
                                                                                                            if (narrowTimeAdded != null) {
                                                                                                                narrowMissingId = ViewId.time_label;
                                                                                                                if ((AppCompatTextView) o.j(narrowMissingId, narrowView) != null) {
                                                                                                                    narrowMissingId = ViewId.time_value;
                                                                                                                    TextView narrowTimeValue = (AppCompatTextView) o.j(narrowMissingId, narrowView);
                                                                                                                    if (narrowTimeValue != null) {
                                                                                                                        narrowMissingId = ViewId.trend;
                                                                                                                        AppCompatTextView trend = (AppCompatTextView) o.j(narrowMissingId, narrowView);
                                                                                                                        if (trend != null) {
                                                                                                                            // Same ScrollView root requirement as the wide
                                                                                                                            // layout, checked only on this path.
                                                                                                                            ScrollView narrowRoot = (ScrollView) narrowView;
                                                                                                                            Context context = U();
                                                                                                                            // Arguments are read only after both layouts pass
                                                                                                                            // their checks, so a bad Bundle value is hit only
                                                                                                                            // once every view is known to exist.
                                                                                                                            GameResultArguments arguments = readArguments();
                                                                                                                            // timePlayed is the long stored in the Bundle, or 0
                                                                                                                            // when the key is absent.
                                                                                                                            narrowTimeValue.setText(TimeFormatter.format(arguments.timePlayed));
                                                                                                                            // When the solver was used, the notice is the
                                                                                                                            // dialog_congrats_solverused string formatted with
                                                                                                                            // the added time, and 0 is View.VISIBLE.
                                                                                                                            if (arguments.solverWasUsed) {
                                                                                                                                narrowTimeAdded.setText(context.getString(StringIds.dialog_congrats_solverused, TimeFormatter.format(arguments.solverAddedTime)));
                                                                                                                                narrowTimeAdded.setVisibility(0);
                                                                                                                            } else {
                                                                                                                                // 8 is View.GONE, so the notice takes no space
                                                                                                                                // instead of leaving an empty line.
                                                                                                                                narrowTimeAdded.setVisibility(8);
                                                                                                                            }

                                                                                                                            // A SudokuDatabase is created only when this
                                                                                                                            // preference is on; with it off, no statistics are
                                                                                                                            // loaded.
                                                                                                                            if (Prefs.getBoolean(PrefKey.SHOW_STATISTICS)) {
                                                                                                                                GameType type = arguments.type;
                                                                                                                                String typeName = type.getName();
                                                                                                                                Difficulty level = arguments.level;
                                                                                                                                // Joins the type name and level name with a spaced
                                                                                                                                // dash, so type name "X" and level "Y" give "X - Y".
                                                                                                                                narrowStatisticsTitle.setText(typeName + " - " + level.getName());
                                                                                                                                // Statistics are fetched for the same level and type
                                                                                                                                // named in the title, so the title names the data
                                                                                                                                // shown.
                                                                                                                                GameStatistics statistics = StatisticsCache.get(new SudokuDatabase(), level, type);
                                                                                                                                // Each value is appended after a newline to the
                                                                                                                                // view's own label text, so label text L with 12
                                                                                                                                // games becomes L, a line break, then 12. The view
                                                                                                                                // is inflated fresh on every g0 call, so this
                                                                                                                                // appends only once.
                                                                                                                                completed.setText(completed.getText() + "\n" + statistics.completedGames);
                                                                                                                                // The trend view receives the moving average,
                                                                                                                                // formatted like the other times.
                                                                                                                                trend.setText(trend.getText() + "\n" + TimeFormatter.format(statistics.movingAverage));
                                                                                                                                fastest.setText(fastest.getText() + "\n" + TimeFormatter.format(statistics.fastestTime));
                                                                                                                                // Fastest, average and slowest times each go through
                                                                                                                                // TimeFormatter in the same way.
                                                                                                                                average.setText(average.getText() + "\n" + TimeFormatter.format(statistics.averageTime));
                                                                                                                                slowest.setText(slowest.getText() + "\n" + TimeFormatter.format(statistics.slowestTime));
                                                                                                                            } else {
                                                                                                                                // Hiding the container also hides its title and
                                                                                                                                // every statistic view, which keep only their layout
                                                                                                                                // text.
                                                                                                                                narrowStatisticsContainer.setVisibility(8);
                                                                                                                            }

                                                                                                                            // Only the root of the filled branch is stored, so
                                                                                                                            // on this path the wide layout, though fully
                                                                                                                            // checked, never reaches params.t.
                                                                                                                            params.t = narrowRoot;
                                                                                                                            return builder.i();
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }

                                                                                // Reached when any narrow check fails;
                                                                                // getResourceName turns narrowMissingId into the
                                                                                // resource's full name for the message.
                                                                                String resourceName = narrowView.getResources().getResourceName(narrowMissingId);
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                            }

                                                                            // Fills the wide layout the same way as the narrow
                                                                            // branch, but writes values into the separate value
                                                                            // views and leaves the labels unchanged.
                                                                            Context context = U();
                                                                            GameResultArguments arguments = readArguments();
                                                                            timeValue.setText(TimeFormatter.format(arguments.timePlayed));
                                                                            if (arguments.solverWasUsed) {
                                                                                timeAdded.setText(context.getString(StringIds.dialog_congrats_solverused, TimeFormatter.format(arguments.solverAddedTime)));
                                                                                timeAdded.setVisibility(0);
                                                                            } else {
                                                                                timeAdded.setVisibility(8);
                                                                            }

                                                                            // Same preference gate as the narrow branch.
                                                                            if (Prefs.getBoolean(PrefKey.SHOW_STATISTICS)) {
                                                                                GameType type = arguments.type;
                                                                                String typeName = type.getName();
                                                                                Difficulty level = arguments.level;
                                                                                statisticsTitle.setText(typeName + " - " + level.getName());
                                                                                GameStatistics statistics = StatisticsCache.get(new SudokuDatabase(), level, type);
                                                                                // completedGames goes through String.valueOf as a
                                                                                // plain number, while every time statistic goes
                                                                                // through TimeFormatter.
                                                                                completedValue.setText(String.valueOf(statistics.completedGames));
                                                                                trendValue.setText(TimeFormatter.format(statistics.movingAverage));
                                                                                fastestValue.setText(TimeFormatter.format(statistics.fastestTime));
                                                                                averageValue.setText(TimeFormatter.format(statistics.averageTime));
                                                                                slowestValue.setText(TimeFormatter.format(statistics.slowestTime));
                                                                            } else {
                                                                                // As on the narrow path, this hides the title and
                                                                                // all values together.
                                                                                statisticsContainer.setVisibility(8);
                                                                            }

                                                                            // Stored only when the font scale is below 1.2 and
                                                                            // every wide view has been filled.
                                                                            params.t = wideRoot;
                                                                            return builder.i();
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any wide check fails, at either font scale, because these checks run before
        // the narrow layout is inflated.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds GameResultArguments from V()'s Bundle. A missing type becomes NORMAL and a missing
     * level VERY_EASY, both times become 0, and solverWasUsed becomes false.
     */
    public final GameResultArguments readArguments() {
        Bundle arguments = V();
        String typeName = arguments.getString("type", "NORMAL");
        // Enum.valueOf needs an exact, case-sensitive constant name and throws
        // IllegalArgumentException otherwise; the level lookup below behaves the same.
        GameType type = GameType.valueOf(typeName);
        String levelName = arguments.getString("level", "VERY_EASY");
        Difficulty level = Difficulty.valueOf(levelName);
        // Bundle.getLong returns 0 for a missing key, so the dialog then shows whatever
        // TimeFormatter gives for 0.
        long timePlayed = arguments.getLong("timePlayed");
        boolean solverWasUsed = arguments.getBoolean("solverWasUsed");
        long solverAddedTime = arguments.getLong("solverAddedTime");
        return new GameResultArguments(type, level, timePlayed, solverWasUsed, solverAddedTime);
    }
}
