/*
 * Builds the start screen from its layout and links it to billing, cloud sync, the saved game and
 * the toolbar menu. onCreateView finds each view, throwing when a required one is missing, and
 * must fill binding, mainScreenBinding and billingManager before it calls setupToolbar, since
 * updateMenuItems reads the billing state and the settings. Purchase updates and filtered cloud
 * sync results are delivered on the scheduler from com.a.a.a7.c.a() to handlers built with this
 * fragment. onViewCreated then shows the resume hint and silently signs in again to the active
 * cloud provider.
 */
package com.a.a.startscreen

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.app.R
import com.soltevik.app.cloudsync.CloudSyncManager as AnalyticsTrackerImpl
import com.app.billing.BillingManager
import com.a.a.U7.StartScreenBinding as LoaderManagerHolder
import com.di.modules.AppInfo
import com.app.config.ConnectorConfig
import com.app.connection.BillingConnector
import com.app.consumers.ActivityConsumer
import com.app.core.storage.SudokuDatabase as SudokuStore
import com.a.a.sudoku.GameType
import com.a.a.sudoku.PlayState
import com.a.a.o2.TaskHandler as ActivityResultConsumer
import com.a.a.settings.PrefKey
import com.a.a.settings.Prefs
import com.app.purchases.BillingListener
import com.a.a.session.MainScreenBinding
import com.a.a.cloudoperation.SyncManager
import com.app.sudoku.util.AppUtils
import com.app.sudoku.util.BaseFragment
import com.a.a.session.StartScreenPanel as ManagerContext
import com.google.android.gms.ads.AdView
import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerImpl
import com.onegravity.sudoku.util.ads.AdContainer
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import com.a.a.startscreen.ArgumentsConsumer as StartScreenAction
import com.a.a.startscreen.ClickListener as StartScreenClickListener
import com.a.a.startscreen.CloudSyncConsumer as StartScreenSyncAction
import com.a.a.startscreen.DependencyProvider as StartScreenDependency
import com.a.a.startscreen.FinishedSyncPredicate as StartScreenMapper
import com.a.a.startscreen.LayoutListener as StartScreenLayoutListener
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class StartScreenFragment(args: Bundle) : BaseFragment(args) {

    lateinit var binding: LoaderManagerHolder
    lateinit var mainScreenBinding: MainScreenBinding
    lateinit var billingManager: BillingManager
    @JvmField var pendingUpgrade: Tier

    init {
        val upgrade = args.getString("ArgShowUpgrade", "")
        // A missing "ArgShowUpgrade" argument is read as an empty string; the first Tier whose
        // name passes the check against it is chosen, and Tier.None is the fallback when none
        // does.
        pendingUpgrade = Tier.values().firstOrNull { com.a.a.U7.p.b0(it.name, upgrade) } ?: Tier.None
    }

    /**
     * Each lazy resolves its dependency on first access to value; the callers cast the results:
     * settings to AppInfo, statistics to SudokuStore, tracker to AnalyticsTrackerImpl and
     * cloudSyncManager to CloudSyncManagerImpl.
     */
    val settingsLazy = lazy(StartScreenDependency(this, 0))
    val statistics = lazy(StartScreenDependency(this, 1))
    val tracker = lazy(StartScreenDependency(this, 2))
    val cloudSyncManager = lazy(StartScreenDependency(this, 3))
    val colorMgr = lazy(StartScreenDependency(this, 4))
    /**
     * One listener instance is shared by every button that styleButton prepares.
     */
    val clickListener = StartScreenClickListener(0, this)

    val settings: AppInfo
        get() = settingsLazy.value as AppInfo

    companion object {

        /**
         * Styles a start screen button: click listener, text size, upper case text, size and left padding.
         */
        @JvmStatic
        fun styleButton(
            fragment: StartScreenFragment,
            view: TextView,
            width: Float,
            height: Float,
            textSize: Float,
            paddingLeft: Int
        ) {
            view.setOnClickListener(fragment.clickListener)
            view.textSize = textSize
            val text = view.text.toString()
            val locale = Locale.getDefault()
            // The current text is upper-cased once with the default locale, so labels set later
            // are not changed.
            view.text = text.uppercase(locale)
            val layoutParams = view.layoutParams
            layoutParams.height = com.a.a.o8.d.p(height)
            layoutParams.width = com.a.a.o8.d.p(width)
            // Only the left padding is replaced; top, right and bottom keep the view's current
            // values.
            view.setPadding(paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
            // Assigning the edited params back makes the view request a new layout with the new
            // size.
            view.layoutParams = layoutParams
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup): View {
        // bind the views, failing on missing required ones
        val view = layoutInflater.inflate(R.layout.startscreen_with_toolbar, null, false)
        val root = view as LinearLayout
        val startscreen = com.a.a.f6.o.j(R.id.startscreen, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.startscreen))
        val ad = com.a.a.f6.o.j(R.id.ad, startscreen)
            ?: throw NullPointerException("Missing required view with ID: " + startscreen.resources.getResourceName(R.id.ad))
        ad as AdContainer
        // The ad view is only checked for presence; it is not kept in any binding.
        if (com.a.a.f6.o.j(R.id.theAdView, ad) as AdView? == null) {
            throw NullPointerException("Missing required view with ID: " + ad.resources.getResourceName(R.id.theAdView))
        }
        val startscreenMain = com.a.a.f6.o.j(R.id.startscreen_main, startscreen)
            ?: throw NullPointerException("Missing required view with ID: " + startscreen.resources.getResourceName(R.id.startscreen_main))
        val helpView = com.a.a.f6.o.j(R.id.startscreen_help, startscreenMain) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + startscreenMain.resources.getResourceName(R.id.startscreen_help))
        val playView = com.a.a.f6.o.j(R.id.startscreen_play, startscreenMain) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + startscreenMain.resources.getResourceName(R.id.startscreen_play))
        val resumeView = com.a.a.f6.o.j(R.id.startscreen_resume, startscreenMain) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + startscreenMain.resources.getResourceName(R.id.startscreen_resume))
        val settingView = com.a.a.f6.o.j(R.id.startscreen_setting, startscreenMain) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + startscreenMain.resources.getResourceName(R.id.startscreen_setting))
        val menuAdConfig = MainScreenBinding(
            startscreenMain as FrameLayout,
            helpView,
            playView,
            resumeView,
            settingView,
            14,
            false
        )
        // Both main containers are optional and passed on as null when the layout lacks them.
        val mainContainer1 = com.a.a.f6.o.j(R.id.startscreen_main_container_1, startscreen) as FrameLayout?
        val mainContainer2 = com.a.a.f6.o.j(R.id.startscreen_main_container_2, startscreen) as FrameLayout?
        val adManager = ManagerContext(startscreen as FrameLayout, menuAdConfig, mainContainer1, mainContainer2)
        val toolbar = com.a.a.f6.o.j(R.id.toolbar, view) as Toolbar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))

        // These lateinit fields must be set here, before setupToolbar and onViewCreated read them,
        // or those calls throw UninitializedPropertyAccessException.
        binding = LoaderManagerHolder(root, adManager, toolbar)
        mainScreenBinding = menuAdConfig
        billingManager = BillingManager(logger(), settings)
        // Throws if the fragment is detached or the host is not an AppCompatActivity.
        val activity = activity as AppCompatActivity

        // subscribe to purchase updates
        val billing = billingManager
        val purchaseListener = BillingListener(billing, 0)
        val purchaseUpdates = billing.purchaseUpdates as PublishRelay<Any>
        // Each purchase update first passes through the billing listener, then reaches the
        // activity handler on the main-screen scheduler; errors go to ON_ERROR_MISSING, which
        // RxJava reports as an unhandled error.
        val purchaseEvents = purchaseUpdates.doOnEach(purchaseListener)
        purchaseEvents.doOnSubscribe(StartScreenAction(this, 2)).observeOn(com.a.a.a7.c.a())
            .subscribe(ActivityResultConsumer(2, this, activity, false), Functions.ON_ERROR_MISSING)

        // connect the billing client
        val manager = billingManager
        // The connector is stored and connected while holding the manager's lock, so other code
        // synchronized on the manager sees both steps together.
        synchronized(manager) {
            val connector = BillingConnector(ConnectorConfig(8), activity, manager)
            manager.connector = connector
            connector.connect(manager)
        }

        setupToolbar()

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(StartScreenLayoutListener(0, this))

        // subscribe to CloudSync events
        val queueObservable =
            ((cloudSyncManager.value as CloudSyncManagerImpl).syncQueue as SyncManager).resultQueue
        val cloudSyncObserver = queueObservable.doOnSubscribe(StartScreenSyncAction(this, 0))
        // Only results that pass the predicate reach the fragment handler; errors go to a separate
        // handler rather than being dropped.
        cloudSyncObserver.filter(StartScreenMapper.INSTANCE).observeOn(com.a.a.a7.c.a())
            .subscribe(StartScreenAction(this, 1), StartScreenSyncAction(this, 1))

        return binding.root
    }

    /**
     * Runs the given stream's events through the activity handler on the same scheduler used in
     * onCreateView.
     */
    fun subscribeBilling(activity: Activity, flowable: Observable<*>) {
        flowable.doOnSubscribe(StartScreenAction(this, 0)).observeOn(com.a.a.a7.c.a())
            .subscribe(ActivityConsumer(2, this, activity, false), Functions.ON_ERROR_MISSING)
    }

    fun setupToolbar() {
        // set toolbar title
        val caption = settings.appName + " V" + settings.version
        binding.toolbar.title = caption

        // setup toolbar menu
        setHasOptionsMenu(true)
        // Clearing first keeps repeated calls, such as those from refreshUi, from adding the menu
        // items twice.
        binding.toolbar.menu.clear()
        binding.toolbar.inflateMenu(R.menu.menu_main_screen)
        val menu = binding.toolbar.menu
        updateMenuItems(menu)
        binding.toolbar.setOnMenuItemClickListener(StartScreenMenuListener(0, this))
    }

    /** What TaskHandler's billing handler reads as the purchases: the app info. */
    fun getPurchases(): AppInfo = settings

    /** Rebuilds the toolbar and its menu after a purchase change. */
    fun refreshUi() = setupToolbar()

    /**
     * Remove unwanted menu items.
     */
    fun updateMenuItems(menu: Menu) {

        com.di.modules.Logger2.logError("config.isFreeAmazonVersion: false")

        // The upgrade item stays hidden until the billing manager is registered; after that it
        // shows while either ads are still on or extra puzzles are missing, for example ad-free
        // with no extra puzzles gives visible.
        val hasPurchaseResults = (billingManager.isRegistered as AtomicBoolean).get()
        val upgradeAvailable = hasPurchaseResults && (!settings.isAdFree || !settings.hasExtraPuzzles())
        menu.findItem(R.id.menu_item_upgrade)?.apply {
            isVisible = upgradeAvailable
            isEnabled = upgradeAvailable
        }

        // The ads item is shown and enabled only while the app is not ad-free; a menu without the
        // item is skipped.
        val upsellAvailable = !settings.isAdFree
        menu.findItem(R.id.menu_item_ads)?.apply {
            isVisible = upsellAvailable
            isEnabled = upsellAvailable
        }
    }

    /**
     * Does nothing once detached; code 1 replaces this screen with a new instance built from the
     * same arguments, code 0 only sets the zoom transition, and any other code is ignored.
     */
    override fun onResultCode(resultCode: Int) {
        val activity = activity
        if (activity != null) {
            if (resultCode == 1) {
                val args = args
                replaceNoAnimation(StartScreenFragment(args))
            } else if (resultCode == 0) {
                AppUtils.overrideTransition(activity, R.anim.zoom_enter, R.anim.zoom_exit)
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // check if an active game has been saved
        val lastPlayedSudokuId = Prefs.getLong(PrefKey.LAST_PLAYED_SUDOKU)
        // When no game is stored under the saved id, lastSudoku is null and the hint stays hidden.
        val lastSudoku = (statistics.value as SudokuStore).getSudoku(lastPlayedSudokuId, false, false)
        // make the hint visible only if the saved game is running
        val hintVisibility = if (lastSudoku != null && lastSudoku.state == PlayState.PLAYING &&
                (lastSudoku.type == GameType.NORMAL || settings.hasExtraPuzzles()))
            View.VISIBLE else View.INVISIBLE
        (mainScreenBinding.hintView as TextView).visibility = hintVisibility

        // sign in again to the active cloud provider, without asking the user
        val ads = tracker.value
        val activity = activity as AppCompatActivity
        val trackerImpl = ads as AnalyticsTrackerImpl
        // Only until a sign-in to the same provider has gone through in this run.
        if (!trackerImpl.initialized.get()) {
            // Signs in to the provider stored as active, passing false for the last flag.
            trackerImpl.signIn(activity, trackerImpl.activePro, false)
        }
    }
}
