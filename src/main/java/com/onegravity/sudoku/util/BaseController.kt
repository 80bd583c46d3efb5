/*
 * Serves as an abstract base for controllers extending c, giving them a logger, app context and
 * banner ads declared for injection. J applies the light or dark theme from settings before
 * delegating view creation to subclasses. F shows banner ads and K calls helper.d(). Helpers show
 * dialog fragments and push another controller through the router from w().
 */
package com.onegravity.sudoku.util

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.a.a.I5.a
import com.a.a.K0.c
import com.a.a.K0.e
import com.a.a.K0.f
import com.a.a.K0.l
import com.onegravity.sudoku.application.Logger
import com.onegravity.sudoku.setting.Settings
import com.onegravity.sudoku.setting.SyncSetting
import com.onegravity.sudoku.sudoku10kfree.R
import com.onegravity.sudoku.util.ads.BannerAds
import toothpick.Scope
import toothpick.ktp.KTP
import toothpick.ktp.delegate.eagerInject

abstract class BaseController : c() {

    /**
     * Opens the same "ApplicationScope" / "ACTIVITY_SCOPE" chain as the startup states; it is
     * exposed to subclasses.
     */
    protected val scope: Scope = KTP.openScope("ApplicationScope")
        .openSubScope("ACTIVITY_SCOPE")

    /**
     * Created on first access, so K creates it if nothing used it earlier.
     */
    protected val helper by lazy { a() }

    protected val logger: Logger by eagerInject()

    protected val appContext: Context by eagerInject()

    private val bannerAds: BannerAds by eagerInject()

    protected abstract fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View

    override fun J(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        n()?.also {
            // Only the exact value "dark" selects Theme_Dark; any other value, including null,
            // selects Theme_Light. When n() returns null no theme is set.
            it.setTheme(if (Settings.getString(SyncSetting.THEME) == "dark") R.style.Theme_Dark else R.style.Theme_Light)
        }

        return createContentView(inflater, container, savedInstanceState)
    }

    override fun F(view: View) {
        bannerAds.show(n() as AppCompatActivity, false)
    }

    override fun G(changeHandler: e, changeType: f) {
        when (changeType) {
            f.POP_ENTER -> { }
            f.POP_EXIT -> { }
            f.PUSH_ENTER -> { }
            f.PUSH_EXIT -> { }
        }
    }

    override fun H(changeHandler: e, changeType: f) {
        when (changeType) {
            f.POP_ENTER -> { }
            f.POP_EXIT -> { }
            f.PUSH_ENTER -> { }
            f.PUSH_EXIT -> { }
        }
    }

    override fun K(view: View) {
        helper.d()
    }

    protected open fun showFragment(id: Int, fragment: DialogFragment) {
        // The tag is "FRAGMENT" plus the id, e.g. id 7 gives "FRAGMENT7".
        showFragmentByTag("FRAGMENT$id", fragment)
    }

    protected open fun showFragmentByTag(tag: String, fragment: DialogFragment) {
        val fragmentManager = (n() as AppCompatActivity).supportFragmentManager
        // If a fragment with this tag is already present, the new fragment is dropped without
        // being shown.
        if (fragmentManager.findFragmentByTag(tag) as DialogFragment? == null) {
            val transaction = fragmentManager.beginTransaction()
            try {
                fragment.show(transaction, tag)
            } catch (e: IllegalStateException) {
                logger.log("sudoku", "Dialog cannot be opened, nothing to worry about")
            }
        }
    }

    protected fun pushController(controller: c) {
        val transaction = l.g.a(controller)
        // The transaction is tagged with the controller's simple class name, e.g.
        // "ImportController" for an ImportController.
        transaction.k(controller::class.java.simpleName)
        transaction.h(com.a.a.L0.c())
        transaction.f(com.a.a.L0.b())

        val router = w()
        com.a.a.M0.g.a()
        // The router receives a list holding only this one transaction.
        router.J(listOf(transaction), transaction.g())
    }

    protected fun showDialog(dialog: DialogFragment) {
        try {
            // Only a FragmentActivity leads to q1, with the dialog's fully qualified class name as
            // tag; any other result does nothing. Unlike showFragmentByTag, no existing fragment
            // is checked.
            val activity = n()
            (activity as? FragmentActivity)?.also { fragmentActivity ->
                dialog.q1(fragmentActivity.supportFragmentManager, dialog::class.java.name)
            }
        } catch (e: IllegalStateException) {
            // The exception is logged with its stack and not rethrown.
            logger.logException("sudoku", "Cannot show dialog", e)
        }
    }
}
