/*
 * Shows an upgrade offer whose visible tier options depend on the upgradeStatus, includeUpgrade
 * and productKey arguments. createDialog inflates upgrade_view into a scrollable container, wires
 * five tier views to SortClickListener with indices 0 to 4, and hides the views that don't match
 * the current tier. requestUpgrade resolves a product key, emits it on eventBus as a TextEvent,
 * completes the subject and dismisses the dialog, so subscribers get at most one request per
 * instance.
 */
package com.app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.a.a.G.n
import com.a.a.j.d
import com.a.a.j.g
import com.app.core.common.LinkClickListener
import com.app.sudoku.util.ProductKeys
import io.reactivex.subjects.PublishSubject
import com.app.resources.LayoutId
import com.app.resources.StringIds
import com.app.resources.ViewId
import com.onegravity.sudoku.converter.LinkSpan

class UpgradeDialog : BaseDialogFragment(), LinkClickListener {
    /**
     * Listeners must subscribe before requestUpgrade runs: a PublishSubject replays nothing, and
     * onComplete ends the stream after the first event.
     */
    @JvmField val eventBus: PublishSubject<Any> = PublishSubject.create()



    override fun onLinkClick(linkSpan: LinkSpan) {
        // not used
    }



    override fun createDialog(context: FragmentActivity, bundle: Bundle?): g {
        val params = arguments

        val inflater = LayoutInflater.from(context)
        val contentView = inflater.inflate(LayoutId.scrollable_linearlayout, null) as ViewGroup
        val containerView = contentView.findViewById<ViewGroup>(ViewId.scrollable_content)

        val upgradeView = inflater.inflate(LayoutId.upgrade_view, containerView) as ViewGroup

        val content = wrapWithMargins(contentView)

        val bronze = upgradeView.findViewById<LinearLayout>(ViewId.upgrade_bronze)
        bronze.setOnClickListener(SortClickListener(this, 0))

        val silver = upgradeView.findViewById<LinearLayout>(ViewId.upgrade_silver)
        silver.setOnClickListener(SortClickListener(this, 1))

        val gold = upgradeView.findViewById<LinearLayout>(ViewId.upgrade_gold)
        gold.setOnClickListener(SortClickListener(this, 2))

        val bronze2 = upgradeView.findViewById<LinearLayout>(ViewId.upgrade_from_bronze)
        bronze2.setOnClickListener(SortClickListener(this, 3))

        val silver2 = upgradeView.findViewById<LinearLayout>(ViewId.upgrade_from_silver)
        silver2.setOnClickListener(SortClickListener(this, 4))

        // Missing arguments fall back to "None"; valueOf throws IllegalArgumentException for any
        // string that isn't an UpgradeTier name.
        val statusString = params?.getString("upgradeStatus") ?: "None"
        val status = UpgradeTier.valueOf(statusString)

        val includeUpgrade = params != null && params.getBoolean("includeUpgrade")
        val productKey = params?.getInt("productKey") ?: -1

        // None shows the three purchase options and hides both from-tier upgrades. Bronze leaves
        // only the upgrade from bronze, and Silver only the upgrade from silver. Gold hides
        // nothing, so all five stay visible.
        when (status) {
            UpgradeTier.None -> {
                bronze2.visibility = View.GONE
                silver2.visibility = View.GONE
            }
            UpgradeTier.Bronze -> {
                bronze.visibility = View.GONE
                silver.visibility = View.GONE
                gold.visibility = View.GONE
                silver2.visibility = View.GONE
            }
            UpgradeTier.Silver -> {
                bronze.visibility = View.GONE
                silver.visibility = View.GONE
                gold.visibility = View.GONE
                bronze2.visibility = View.GONE
            }
            UpgradeTier.Gold -> {
            }
        }


        val dialogBuilder = n(context).apply {
            r(StringIds.dialog_sudoku10kad_title)
            val alertParams = l as d
            alertParams.t = content
            p(StringIds.dialog_sudoku10kad_never, ButtonClickListener(3))
            alertParams.k = alertParams.a.getText(StringIds.dialog_sudoku10kad_later)
            alertParams.l = null
            // The upgrade button appears only when includeUpgrade is true and a productKey
            // argument was given; -1 marks an absent key.
            if (includeUpgrade && productKey != -1) {
                val key = ProductKeys.getKey(productKey)
                q(StringIds.dialog_sudoku10kad_upgrade, OnClickAction(this@UpgradeDialog, key, 1))
            }
        }
        return dialogBuilder.i()
    }

    fun requestUpgrade(productKey: Int) {
        val key = ProductKeys.getKey(productKey)
        // An unknown key emits nothing and leaves the dialog open, and the subject stays usable.
        if (key != null) {
            val requestEvent = TextEvent(key)
            eventBus.onNext(requestEvent)
            eventBus.onComplete()
            dismissDialog(false, false)
        }
    }
}
