/*
 * Builds and drives the app's start screen: it inflates the layout, sizes the four start buttons
 * once the first layout pass is done, and routes button and toolbar menu clicks to activities or
 * dialogs. Billing events, upgrade-dialog results and cloud-sync events arrive as Rx streams.
 * Their subscriptions are handed to getBaseHelper() and their results are handled on the main
 * thread. Purchase state is written to Settings and shown again by rebuilding the toolbar menu or
 * the whole controller. onCreateView must run first, because it sets the bindings and
 * billingManager that later callbacks use.
 */
package com.onegravity.sudoku.startup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebViewDatabase
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.onegravity.sudoku.application.Config
import com.onegravity.sudoku.billing.BillingEvent
import com.onegravity.sudoku.billing.BillingManager
import com.onegravity.sudoku.billing.BillingManagerImpl
import com.onegravity.sudoku.cloudsync.CloudSyncActivity
import com.onegravity.sudoku.cloudsync.provider.registry.ProviderRegistry
import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManager
import com.onegravity.sudoku.database.SudokuDatabase
import com.onegravity.sudoku.databinding.MainControllerBinding
import com.onegravity.sudoku.databinding.StartscreenMainBinding
import com.onegravity.sudoku.dialogs.AboutDialog
import com.onegravity.sudoku.dialogs.AdsDialog
import com.onegravity.sudoku.dialogs.HelpDialog
import com.onegravity.sudoku.dialogs.MessageDialog
import com.onegravity.sudoku.dialogs.StatisticsDialog
import com.onegravity.sudoku.dialogs.UpgradeDialog
import com.onegravity.sudoku.dialogs.UpgradeResult
import com.onegravity.sudoku.game.SudokuPlayActivity
import com.onegravity.sudoku.manage.SudokuManageActivity
import com.onegravity.sudoku.model.Sudoku
import com.onegravity.sudoku.setting.SettingKey
import com.onegravity.sudoku.setting.Settings
import com.onegravity.sudoku.setting.SudokuSettingsActivity
import com.onegravity.sudoku.sudoku10kfree.R
import com.onegravity.sudoku.ui.TransitionUtils
import com.onegravity.sudoku.util.BaseController
import com.onegravity.sudoku.util.screen.ScreenTools
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.Locale
import kotlin.math.roundToInt
import toothpick.ktp.delegate.EagerDelegateProvider

/**
 * The args bundle is kept so that each recreation (after settings, cloud sync or an ad-free
 * purchase) builds a new MainController from the same arguments.
 */
class MainController(args: Bundle) : BaseController() {

    /**
     * Set in onCreateView; reading it or mainscreen earlier throws, because both are lateinit.
     */
    private lateinit var binding: MainControllerBinding
    private lateinit var mainscreen: StartscreenMainBinding
    /**
     * Created per view in onCreateView, not injected, so each recreated controller has its own
     * billing manager and subscription.
     */
    private lateinit var billingManager: BillingManager

    /**
     * Matches the argument against the enum names, ignoring case, so "showall" selects ShowAll; a
     * missing, empty or unknown value falls back to ShowNothing. It is var because it is reset
     * once the dialog has been shown.
     */
    private var showUpgrade: ShowUpgrade = args.getString(ArgShowUpgrade, "").let { name ->
        ShowUpgrade.values().firstOrNull { it.name.equals(name, true) } ?: ShowUpgrade.ShowNothing
    }

    private val config: Config by EagerDelegateProvider(Config::class.java)

    private val db: SudokuDatabase by EagerDelegateProvider(SudokuDatabase::class.java)

    private val providerRegistry: ProviderRegistry by EagerDelegateProvider(ProviderRegistry::class.java)

    private val cloudSyncManager: CloudSyncManager by EagerDelegateProvider(CloudSyncManager::class.java)
    private val screenTools: ScreenTools by EagerDelegateProvider(ScreenTools::class.java)

    /**
     * One listener is shared by all four start buttons; onStartScreenClick tells them apart by
     * view id.
     */
    private val clickListener = View.OnClickListener { v: View ->
        onStartScreenClick(v)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {

        // The injected delegate fields below are only read after this call.
        scope.inject(this)
        binding = MainControllerBinding.inflate(inflater)
        mainscreen = binding.startscreen.startscreenMain
        billingManager = BillingManagerImpl(logger, config)
        val activity = activity as AppCompatActivity

        // The subscription is set up before init runs, so onBillingEvent is already listening when
        // setup events arrive. The activity is captured once here and passed to every handler.
        billingManager.events
            .doOnSubscribe { getBaseHelper().push(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event -> onBillingEvent(activity, event) }
        billingManager.init(activity)

        // set up screen
        setupToolbar()

        // Button sizes depend on the root view's measured width and height, which are only known
        // after layout, so sizing waits for the first global layout.
        binding.root.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                /** update the button sizes and width depending on available screen width  */
                override fun onGlobalLayout() {
                    // Removing the listener first makes the resizing run once; otherwise each
                    // later layout would upper-case and resize the buttons again.
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val scale = screenTools.getScaleFactor(binding.root.width, binding.root.height)
                    // Extra left padding is applied only for a scale strictly above 1. For
                    // example, scale 1.5 gives 300x60 buttons with 30sp text and 60px padding,
                    // while scale 1.0 gives 200x40, 20sp and no padding.
                    val padding = if (scale > 1) 60 else 0
                    setupButton(mainscreen.startscreenResume, 200f * scale, 40f * scale, 20f * scale, padding)
                    setupButton(mainscreen.startscreenPlay, 200f * scale, 40f * scale, 20f * scale, padding)
                    setupButton(
                        mainscreen.startscreenSetting,
                        200f * scale,
                        40f * scale,
                        20f * scale,
                        padding
                    )
                    setupButton(mainscreen.startscreenHelp, 200f * scale, 40f * scale, 20f * scale, padding)
                }
            })

        // recreate the controller on cloud sync events
        cloudSyncManager.events
            .doOnSubscribe { getBaseHelper().push(it) }
            .filter { it.hasChanges() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { replaceController(MainController(args)) },
                { error -> onCloudSyncError(error) }
            )

        // Layout sizing and the stream handlers run later, after this root is returned.
        return binding.root
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        // show/hide the resume button
        val id = Settings.getLong(SettingKey.LAST_PLAYED_SUDOKU)
        val sudoku: Sudoku? = db.get(id)
        // && binds tighter than ||. The button is hidden when there is no stored game, the game is
        // not PLAYING, or it is a non-NORMAL puzzle while extra puzzles are not owned. INVISIBLE
        // keeps the button's space, so the other buttons do not shift.
        val hide = sudoku == null || sudoku.status != Sudoku.Status.PLAYING
                || (sudoku.type != Sudoku.Type.NORMAL) && (!config.hasExtraPuzzles)
        mainscreen.startscreenResume.visibility = if (hide) View.INVISIBLE else View.VISIBLE

        providerRegistry.set(activity as AppCompatActivity)
    }

    private fun setupToolbar() {
        // With appName "Sudoku" and versionName "2.1", the title reads "Sudoku V2.1".
        binding.toolbar.title = config.appName + " V" + config.versionName

        setHasOptionsMenu(true)

        // setupToolbar is called again after purchases, so the menu is cleared before inflating to
        // avoid duplicate items.
        binding.toolbar.menu.clear()
        binding.toolbar.inflateMenu(R.menu.menu_main_screen)

        // check if ads need to be shown or not
        updateMenuItems(binding.toolbar.menu)

        binding.toolbar.setOnMenuItemClickListener { menuItem: MenuItem ->
            handleMenuItem(menuItem)
        }
    }

    private fun updateMenuItems(menu: Menu) {
        // The upgrade item is shown only when billing works and at least one of the two upgrades
        // (ad-free, extra puzzles) is still missing. If both are owned, it is hidden.
        var show = billingManager.isBillingSupported()
                && (!config.isAdFree || !config.hasExtraPuzzles)
        val extraPuzzles = menu.findItem(R.id.menu_item_upgrade)
        // findItem returns null if the menu lacks the id, so each item is only changed when
        // present.
        if (extraPuzzles != null) {
            extraPuzzles.isVisible = show
            extraPuzzles.isEnabled = show
        }

        // The ads item depends only on the ad-free state, not on billing support.
        show = !config.isAdFree
        val ads = menu.findItem(R.id.menu_item_ads)
        if (ads != null) {
            ads.isVisible = show
            ads.isEnabled = show
        }
    }

    private fun handleMenuItem(menuItem: MenuItem): Boolean {
        val id = menuItem.itemId
        when (id) {
            R.id.menu_item_cloudsync -> {
                val intent = Intent(activity, CloudSyncActivity::class.java)
                startActivity(intent)
            }
            R.id.menu_item_upgrade -> {
                // Picks the dialog that offers whatever the user does not own yet. If both
                // upgrades are owned, it yields null and nothing is shown, but the click still
                // counts as handled.
                val fragment = when {
                    // not ad free and no extra puzzles
                    !config.isAdFree && !config.hasExtraPuzzles -> UpgradeDialog.newInstance(
                        false,
                        -1,
                        "adtext_sudoku10k.html"
                    )
                    // ad free but no extra puzzles
                    config.isAdFree && !config.hasExtraPuzzles -> UpgradeDialog.newInstance(
                        true,
                        4,
                        "adtext_sudoku10k_extrapuzzles.html"
                    )
                    // not ad free but has extra puzzles
                    !config.isAdFree && config.hasExtraPuzzles -> UpgradeDialog.newInstance(
                        true,
                        2,
                        "adtext_sudoku10k_adfree.html"
                    )
                    else -> null
                }
                // The result stream is subscribed before the dialog is shown, so a choice made in
                // it reaches onUpgradeResult. If the controller has no activity, the dialog is
                // still shown but its result is not observed.
                if (fragment != null) {
                    // shows the in app billing screen
                    activity?.let { a ->
                        showUpgradeDialog(a, fragment.result())
                    }
                    showFragment(id, fragment)
                }
            }
            R.id.menu_item_ads -> {
                // shows the in app billing screen
                val fragment = AdsDialog.getInstance(billingManager.isBillingSupported())

                activity?.let { a ->
                    showUpgradeDialog(a, fragment.result())
                }
                showFragment(id, fragment)
            }
            R.id.menu_item_help -> {
                val fragment = HelpDialog.getInstance(config.assetPath + "help_main.html")
                showFragment(id, fragment)
            }
            R.id.menu_item_statistics -> {
                val fragment = StatisticsDialog.getInstance()
                showFragment(id, fragment)
            }
            R.id.menu_item_about -> {
                val fragment = AboutDialog()
                showFragment(id, fragment)
            }
            else -> {
                // Unknown ids return false so the click is left for other handlers.
                return false
            }
        }
        return true
    }

    private fun onBillingEvent(activity: Activity, event: BillingEvent) {
        logger.debug("sudoku", "processing in-app billing event ${event.javaClass.simpleName}")

        when (event) {
            is BillingEvent.SetupFinished -> {
                // The automatic upgrade dialog is shown only when WebViewDatabase.getInstance
                // returns non-null. The menu refresh below runs either way.
                if (WebViewDatabase.getInstance(activity) != null) {
                    val fragment = when (showUpgrade) {
                        ShowUpgrade.ShowAll -> {
                            UpgradeDialog.newInstance(false, -1, "adtext_sudoku10k.html")
                        }

                        ShowUpgrade.ShowExtraPuzzles -> {
                            UpgradeDialog.newInstance(true, 4, "adtext_sudoku10k_extrapuzzles.html")
                        }

                        ShowUpgrade.ShowAdFree -> {
                            UpgradeDialog.newInstance(true, 2, "adtext_sudoku10k_adfree.html")
                        }

                        else -> null
                    }

                    // Resetting showUpgrade after showing means the dialog requested through the
                    // arguments appears at most once per controller instance. The enum name is
                    // used as the fragment tag.
                    if (fragment != null) {
                        showUpgradeDialog(activity, fragment.result())
                        showTaggedFragment(showUpgrade.name, fragment)
                        showUpgrade = ShowUpgrade.ShowNothing
                    }
                }
                val menu: Menu = binding.toolbar.menu
                // The menu is refreshed here because billing support, which updateMenuItems
                // checks, is known once setup has finished.
                updateMenuItems(menu)
            }

            is BillingEvent.AdFreePurchased -> {
                val purchase = event.purchase
                // Changes only happen while config.isAdFree is false, so repeated events do
                // nothing once the config reports ad-free. The purchase is acknowledged only when
                // the event carries one.
                synchronized(this) {
                    // we don't have the ad free version yet so let's make the required changes
                    if (!config.isAdFree) {
                        Settings.set(SettingKey.UPGRADED_2_ADFREE_VERSION, true, true)

                        // recreate controller
                        replaceController(MainController(args))

                        setupToolbar()

                        if (purchase != null) {
                            billingManager.acknowledge(purchase)
                        }
                    }
                }
            }

            is BillingEvent.ExtraPuzzlesPurchased -> {
                val purchase = event.purchase
                // Unlike the ad-free case, the controller is not recreated. Settings are reloaded
                // and only the menu is rebuilt.
                synchronized(this) {
                    // we don't have the extra puzzles yet so let's make them active
                    if (!config.hasExtraPuzzles) {
                        Settings.set(SettingKey.UPGRADED_2_HAVE_EXTRA_PUZZLES, true, true)
                        Settings.reload()

                        setupToolbar()

                        if (purchase != null) {
                            billingManager.acknowledge(purchase)
                        }
                    }
                }
            }

            is BillingEvent.PurchasesReset -> {
                // Clears both upgrade flags together and rebuilds the menu. No purchase is
                // acknowledged here.
                synchronized(this) {
                    Settings.set(SettingKey.UPGRADED_2_ADFREE_VERSION, false, true)
                    Settings.set(SettingKey.UPGRADED_2_HAVE_EXTRA_PUZZLES, false, true)
                    setupToolbar()
                }
            }

            is BillingEvent.Error -> {
                // The billing-not-supported message is shown only for these ordinals of the
                // response code; any other error is ignored.
                when (event.responseCode.ordinal) {
                    2, 5, 6, 7, 8 -> {
                        val message = appContext.getString(R.string.billing_not_supported_message)
                        // MessageDialog reads its title and text from the "titleId" and "message"
                        // arguments.
                        val fragment = MessageDialog().apply {
                            arguments = Bundle().apply {
                                putInt("titleId", R.string.billing_not_supported_title)
                                putString("message", message)
                            }
                        }
                        showFragment(DIALOG_BILLING_ERROR_ID, fragment)
                    }

                    else -> {
                        // nothing to do
                    }
                }
            }
        }
    }

    private fun onUpgradeResult(activity: Activity, upgradeResult: UpgradeResult) {
        val result: String? = upgradeResult.get()
        logger.debug("sudoku", "UpgradeEvent: $result")

        // A null result, or a device without billing support, means nothing is consumed.
        if (result != null && billingManager.isBillingSupported()) {
            billingManager.consume(activity, result)
        }
    }

    private fun onCloudSyncError(e: Throwable) {
        logger.error("sudoku", "error while processing cloud sync events", e)
    }

    private fun onStartScreenClick(v: View) {
        val intent: Intent
        when (v.id) {
            R.id.startscreen_resume -> {
                // The stored game is read again at click time, since it may have changed since
                // onAttach. If it no longer exists, the click does nothing.
                val id = Settings.getLong(SettingKey.LAST_PLAYED_SUDOKU)
                val sudoku: Sudoku? = db.get(id)
                if (sudoku != null) {
                    intent = Intent(activity, SudokuPlayActivity::class.java)
                        .putExtra(SudokuPlayActivity.EXTRA_SUDOKU_ID, sudoku.id)
                    startActivityForResult(intent, REQUEST_CODE_SUDOKU_PLAY)
                    TransitionUtils.overridePendingTransition(activity, R.anim.zoom_enter, R.anim.zoom_exit)
                }
            }
            R.id.startscreen_play -> {
                intent = Intent(activity, SudokuManageActivity::class.java)
                // This shares the play request code with resume, so returning from either gets the
                // same zoom transition in onActivityResult.
                startActivityForResult(intent, REQUEST_CODE_SUDOKU_PLAY)
                TransitionUtils.overridePendingTransition(activity, R.anim.zoom_enter, R.anim.zoom_exit)
            }
            R.id.startscreen_setting -> {
                intent = Intent(activity, SudokuSettingsActivity::class.java)
                startActivityForResult(intent, REQUEST_CODE_SETTINGS)
                TransitionUtils.overridePendingTransition(activity, R.anim.zoom_enter, R.anim.zoom_exit)
            }
            R.id.startscreen_help -> {
                val fragment = HelpDialog.getInstance(config.assetPath + "help_main.html")
                showFragment(v.id, fragment)
            }
        }
    }

    private fun setupButton(
        button: TextView?,
        newWidth: Float,
        newHeight: Float,
        newSize: Float,
        padding: Int
    ) {

        // A null button is skipped entirely, including its click listener.
        if (button != null) {
            // set up button click listener for all buttons
            button.setOnClickListener(clickListener)

            // transform the button
            button.textSize = newSize
            val text = button.text.toString()
            // Upper-cases using the device's default locale, so the result follows the language
            // setting.
            button.text = text.uppercase(Locale.getDefault())
            val lp = button.layoutParams
            // Sizes are rounded to whole pixels, for example 200 * 1.37 = 274.0 gives a width of
            // 274.
            lp.height = newHeight.roundToInt()
            lp.width = newWidth.roundToInt()
            // Only the left padding is replaced; the top, right and bottom padding keep their
            // layout values.
            button.setPadding(
                padding,
                button.paddingTop,
                button.paddingRight,
                button.paddingBottom
            )
            // The params are assigned back so that the new width and height are applied.
            button.layoutParams = lp
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val activity = activity

        // The transition needs an activity, so results that arrive while detached are ignored.
        activity ?: return

        when (requestCode) {
            REQUEST_CODE_SUDOKU_PLAY -> TransitionUtils.overridePendingTransition(
                activity, R.anim.zoom_enter, R.anim.zoom_exit
            )

            // The controller is rebuilt so that any changed settings are applied to the start
            // screen. Other request codes are ignored.
            REQUEST_CODE_SETTINGS ->
                // recreate controller
                replaceController(MainController(args))
        }
    }

    /**
     * The disposable is handed to getBaseHelper(), and results are handled on the main thread,
     * like the other streams.
     */
    private fun showUpgradeDialog(activity: Activity, upgradeResults: Observable<UpgradeResult>) {
        upgradeResults
            .doOnSubscribe { getBaseHelper().push(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { upgradeResult -> onUpgradeResult(activity, upgradeResult) }
    }

    companion object {

        /**
         * Used for both resume and play, which return through the same branch of onActivityResult.
         */
        private const val REQUEST_CODE_SUDOKU_PLAY = 0

        private const val REQUEST_CODE_SETTINGS = 1

        /**
         * Bundle key read in the field initializer of showUpgrade.
         */
        private const val ArgShowUpgrade = "ArgShowUpgrade"

        /**
         * Id under which the billing-not-supported dialog is passed to showFragment.
         */
        private const val DIALOG_BILLING_ERROR_ID = 999
    }
}
