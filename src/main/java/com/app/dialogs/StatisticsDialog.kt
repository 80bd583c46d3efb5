/*
 * Builds a statistics dialog that shows one summary row across all recorded games, followed by one
 * row per difficulty and game type that has completed games. createDialog creates the database,
 * inflates a scrollable container and calls addAllStats. addAllStats loads StatisticsCache, folds
 * every cached record into a synthetic overall GameStatistics, and passes each record to
 * addStatsRow for inflation. The db field must be assigned before addAllStats runs, because both
 * cache loads read it. bindClickListeners attaches a reset listener to a button of the built
 * dialog, so it depends on that dialog already existing.
 */
package com.app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.a.a.G.n
import com.a.a.j.d
import com.a.a.j.g
import com.app.core.importing.ClickListener
import com.app.core.common.LinkClickListener
import com.app.core.storage.GameStatistics
import com.app.core.storage.SudokuDatabase
import com.app.sudoku.util.StatisticsCache
import com.app.sudoku.time.TimeFormatter
import com.a.a.sudoku.Difficulty
import com.a.a.sudoku.GameType
import com.app.resources.LayoutId
import com.app.resources.StringIds
import com.app.resources.ViewId
import com.onegravity.sudoku.converter.LinkSpan
import kotlin.math.max

class StatisticsDialog : BaseDialogFragment(), LinkClickListener {
    /**
     * Assigned at the start of createDialog; reading it before then makes the lateinit access
     * throw.
     */
    lateinit var db: SudokuDatabase



    override fun onLinkClick(linkSpan: LinkSpan) {

    }



    override fun createDialog(context: FragmentActivity, bundle: Bundle?): g {
        db = SudokuDatabase()

        val contentView = LayoutInflater.from(context).inflate(LayoutId.scrollable_linearlayout, null) as ViewGroup
        val containerView = contentView.findViewById<ViewGroup>(ViewId.scrollable_content)

        val content = wrapWithMargins(contentView)

        // containerView is forced non-null, so the inflated layout must contain scrollable_content
        // or this throws. Rows go into that inner container, while the wrapped outer view becomes
        // the dialog content.
        addAllStats(containerView!!, context)

        val dialogBuilder = n(context)
        dialogBuilder.r(StringIds.statistics_title)
        (dialogBuilder.l as d).t = content

        dialogBuilder.q(android.R.string.ok, ClickListener(3, this))
        dialogBuilder.p(StringIds.dialog_reset_statistics_title, ButtonClickListener(2))

        return dialogBuilder.i()
    }


    override fun bindClickListeners() {
        super.bindClickListeners()

        // The reset listener is attached only when both the dialog and the activity value are
        // present; otherwise the step is skipped silently.
        val appDialog = dialog as g?
        val activity = j()
        if (appDialog != null && activity != null) {
            // reset button
            val resetButton = appDialog.p.o
            resetButton.setOnClickListener(ResetStatsClickListener(activity, this, appDialog))
        }
    }


    /**
     * Inflates one statistic_view row from a record and appends it to container; a null record
     * adds nothing. The overall row is added even with zero games, but a per-type row is added
     * only when completedGames is above zero, so pairs with no finished games produce no row at
     * all.
     */
    private fun addStatsRow(gameStats: GameStatistics?, container: ViewGroup, context: Context, isOverall: Boolean) {
        if (gameStats == null) {
            return
        }

        val layout = LayoutInflater.from(context)
            .inflate(LayoutId.statistic_view, null) as ViewGroup

        val title = layout.findViewById<TextView>(ViewId.statistic_title)
        val value1 = layout.findViewById<TextView>(ViewId.value_1)
        val value2 = layout.findViewById<TextView>(ViewId.value_2)
        val value3 = layout.findViewById<TextView>(ViewId.value_3)
        val value4 = layout.findViewById<TextView>(ViewId.value_4)
        val value5 = layout.findViewById<TextView>(ViewId.value_5)
        val value6 = layout.findViewById<TextView>(ViewId.value_6)

        val heading = if (isOverall)
            context.getString(StringIds.statistics_overall)
        else
            gameStats.difficulty.getName() + " - " + gameStats.gameType.getName()
        title.setText(heading)

        if (isOverall) {
            // remove the title margins for the overall stats row
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 0, 0, 0)
            title.layoutParams = params
        }

        // Example: on a fresh install the overall record has completedGames 0, so this branch
        // fills every field with the never-played text. A per-type record with 0 games matches
        // neither branch and is dropped.
        if (isOverall && gameStats.completedGames == 0L) {
            // This is the "all stats" row and the user hasn't played any game yet
            // --> show "never" in all fields
            val never = getString(StringIds.statistics_never_played)
            value1.setText(never)
            value2.setText(never)
            value3.setText(never)
            value4.setText(never)
            value5.setText(never)
            value6.setText(never)
            container.addView(layout)
        } else if (gameStats.completedGames > 0) {
            // only show the rows with completed games (or "all" row if the user played at least 1 game)
            value1.setText("" + gameStats.completedGames)
            value2.setText(TimeFormatter.format(gameStats.movingAverage) + "")
            value3.setText(TimeFormatter.format(gameStats.fastestTime) + "")
            value4.setText(TimeFormatter.format(gameStats.averageTime) + "")
            value5.setText(TimeFormatter.format(gameStats.slowestTime) + "")
            value6.setText(TimeFormatter.format(gameStats.totalTime) + "")
            container.addView(layout)
        }
    }

    fun addAllStats(container: ViewGroup, context: Context) {
        StatisticsCache.load(db)
        val allStatsMap = StatisticsCache.cache

        // overall ("all") statistics
        StatisticsCache.load(db)
        // These are running totals over every difficulty/type record; fastestTime 0 means no
        // positive time has been seen yet.
        var completedGames: Long = 0
        var totalTimeForAllGames: Long = 0
        var numberOfGames: Long = 0
        var movingAverageWeighted: Long = 0
        var fastestTime: Long = 0
        var slowestTime: Long = 0
        for (map in StatisticsCache.cache.values) {
            for (stats in map.values) {
                completedGames += stats.completedGames
                totalTimeForAllGames += stats.totalTime
                val nbrEntries: Int = stats.recentTimes.size
                // The moving average is weighted by the number of recent times behind it. Example:
                // 5 entries averaging 100 plus 1 entry at 400 give (500 + 400) / 6 = 150, not the
                // plain mean 250.
                movingAverageWeighted += nbrEntries * stats.movingAverage
                numberOfGames += nbrEntries
                val time: Long = stats.fastestTime
                // Non-positive fastest times are ignored so records without a timed game cannot
                // pull the minimum down to 0; the first positive time seeds the minimum.
                if (time > 0 && (fastestTime == 0L || time < fastestTime)) fastestTime = time
                slowestTime = max(slowestTime, stats.slowestTime)
            }
        }

        // A rounded weighted mean, which is 0 when no record has recent times, avoiding a division
        // by zero.
        val movingAverage = if (numberOfGames > 0) Math.round(movingAverageWeighted.toDouble() / numberOfGames) else 0L
        val allStats: GameStatistics =
            GameStatistics(
                0L, Difficulty.UNKNOWN, GameType.NORMAL, completedGames, totalTimeForAllGames,
                fastestTime, slowestTime, movingAverage, -1L, -1L, -1L, -1L
            )
        // The heading for this row comes from isOverall, so the UNKNOWN difficulty and NORMAL type
        // set above are never shown as its title.
        addStatsRow(allStats, container, context, true)

        // add a statistics row for every difficulty and game type
        for (difficulty in Difficulty.values()) {
            for (type in GameType.values()) {
                // Pairs missing from the cache give null, which addStatsRow skips. Rows follow
                // enum declaration order, grouped by difficulty with each game type inside.
                val stats: GameStatistics? = allStatsMap!![difficulty]?.get(type)
                addStatsRow(stats, container, context, false)
            }
        }
    }
}
