/*
 * Drives the start screen. onCreate sets up the layout, toolbar, button fields and ad view and
 * subscribes to billing events on the UI thread. Those events choose the upgrade dialog to show,
 * persist upgrade flags and confirm purchases. The options menu opens cloud sync, statistics,
 * help, about, release notes, upgrade and billing-info screens. Its upgrade and ads items are
 * shown or hidden from billing support and the two upgrade flags. Between onStart and onStop the
 * activity is registered on the event bus for UpgradeEvent, which starts a purchase, and
 * CloudSyncEvent, which moves to SudokuInitializeActivity. onStart creates gameStorage, which
 * onResume and the resume button then read to find the last played game.
 */
package com.onegravity.sudoku;

import static com.onegravity.sudoku.setting.SettingKey.LAST_PLAYED_SUDOKU;
import static com.onegravity.sudoku.setting.SettingKey.UPGRADED_2_ADFREE_VERSION;
import static com.onegravity.sudoku.setting.SettingKey.UPGRADED_2_HAVE_EXTRA_PUZZLES;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebViewDatabase;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.app.common.cloud.CloudSync;
import com.app.common.cloud.CloudSyncFlag;
import com.app.common.db.DatabaseLoader;
import com.app.common.dialog.AboutDialog;
import com.app.common.dialog.BillingInfoDialog;
import com.app.common.dialog.HelpDialog;
import com.app.common.dialog.ErrorDialog;
import com.app.common.dialog.ReleaseNotesDialog;
import com.app.common.dialog.StatisticsDialog;
import com.app.common.dialog.UpgradeDialog;
import com.app.common.dialog.UpgradeEvent;
import com.app.common.disposable.DisposableBag;
import com.app.common.game.SavedGame;
import com.app.common.scheduler.UiScheduler;
import com.app.common.util.ActivityUtils;
import com.app.common.util.AppInfo;
import com.app.common.util.Logger;
import com.onegravity.sudoku.billing.BillingEvent;
import com.onegravity.sudoku.billing.BillingManager;
import com.onegravity.sudoku.billing.BillingManagerImpl;
import com.onegravity.sudoku.cloudsync.setup.CloudSyncActivity;
import com.onegravity.sudoku.cloudsync.sync.CloudSyncEvent;
import com.onegravity.sudoku.game.SudokuPlayActivity;
import com.onegravity.sudoku.manage.SudokuManageActivity;
import com.onegravity.sudoku.setting.Settings;
import com.onegravity.sudoku.setting.SudokuSettingsActivity;
import com.onegravity.sudoku.sudoku10kfree.R;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SudokuMainActivity extends BaseActivity {


    /**
     * Intent extras read once billing reports Ready. Each one shows a single upgrade dialog and is
     * then set back to false in the activity's intent so it is not shown again.
     */
    private static final String EXTRA_SHOW_UPGRADE_FROM_SILVER = "SudokuMainActivity.EXTRA_SHOW_UPGRADE_FROM_SILVER";

    private static final String EXTRA_SHOW_UPGRADE_FROM_BRONZE = "SudokuMainActivity.EXTRA_SHOW_UPGRADE_FROM_BRONZE";

    private static final String EXTRA_SHOW_UPGRADE = "SudokuMainActivity.EXTRA_SHOW_UPGRADE";


    /**
     * Built at field initialization with this activity passed twice. Its event stream is
     * subscribed in onCreate, and it is used for purchases and for support checks.
     */
    private BillingManager billingManager = new BillingManagerImpl(this, this);

    /**
     * Recreated in every onStart. It must exist before onResume and before a resume-button click,
     * which both look up the last saved game through it.
     */
    private DatabaseLoader gameStorage;

    /**
     * Holds the billing subscription added in doOnSubscribe and is disposed in onDestroy so events
     * stop reaching a destroyed activity.
     */
    private DisposableBag disposables = new DisposableBag();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 comes from the play and resume buttons and only applies the zoom
        // transition. Code 1 comes from the settings screen: the activity relaunches its own
        // intent and finishes, so the screen is rebuilt through onCreate.
        switch (requestCode) {
            case 0:
                ActivityUtils.applyTransition(this, R.anim.zoom_enter, R.anim.zoom_exit);
                break;
            case 1:
                // restart the activity
                startActivity(getIntent());
                ActivityUtils.applyTransition(this, R.anim.zoom_enter, R.anim.zoom_exit);
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The background-image extra picks the layout, and the no-background layout is also passed
        // as the alternative to setContentView.
        int layout = getIntent().getBooleanExtra(ActivityUtils.EXTRA_NO_BACKGROUND_IMAGE, false)
                ? R.layout.startscreen_with_toolbar_nobgimage : R.layout.startscreen_with_toolbar;
        ActivityUtils.setContentView(this, layout, R.layout.startscreen_with_toolbar_nobgimage);

        // init a toolbar as ActionBar
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        playButton = (TextView) findViewById(R.id.startscreen_play);
        resumeButton = (TextView) findViewById(R.id.startscreen_resume);
        settingsButton = (TextView) findViewById(R.id.startscreen_setting);
        helpButton = (TextView) findViewById(R.id.startscreen_help);

        // The ad container may not be in the chosen layout, so ads are set up only when it exists.
        ViewGroup layoutAd = (ViewGroup) findViewById(R.id.ad);
        if (layoutAd != null) {
            ActivityUtils.setupAdView(layoutAd, false);
        }

        updateTitle();

        // billing
        billingManager.getEvents()
                .doOnSubscribe(disposable -> disposables.add(disposable))
                .observeOn(UiScheduler.get())
                .subscribe(event -> {
                    // Events arrive on the UI thread through observeOn. On Ready at most one
                    // dialog is shown, checked in the order plain upgrade, from silver, from
                    // bronze. For example, if both the silver and bronze extras are true, only the
                    // silver dialog appears and the bronze extra stays set.
                    if (event instanceof BillingEvent.Ready) {
                        Intent intent = getIntent();
                        // When this branch is taken no extra is cleared, so a later Ready event
                        // can still show the dialog.
                        if (WebViewDatabase.getInstance(this) == null) {
                            // dialogs aren't shown without a WebView database
                        } else if(intent.getBooleanExtra(EXTRA_SHOW_UPGRADE, false)) {
                            intent.putExtra(EXTRA_SHOW_UPGRADE, false);
                            UpgradeDialog dialog = UpgradeDialog.newInstance(false, -1, "adtext_sudoku10k.html");
                            showDialogFragment(EXTRA_SHOW_UPGRADE, dialog);
                        } else if (intent.getBooleanExtra(EXTRA_SHOW_UPGRADE_FROM_SILVER, false)) {
                            intent.putExtra(EXTRA_SHOW_UPGRADE_FROM_SILVER, false);
                            UpgradeDialog dialog = UpgradeDialog.newInstance(true, 2, "adtext_sudoku10k_adfree.html");
                            showDialogFragment(EXTRA_SHOW_UPGRADE_FROM_SILVER, dialog);
                        } else if (intent.getBooleanExtra(EXTRA_SHOW_UPGRADE_FROM_BRONZE, false)) {
                            intent.putExtra(EXTRA_SHOW_UPGRADE_FROM_BRONZE, false);
                            UpgradeDialog dialog = UpgradeDialog.newInstance(true, 4, "adtext_sudoku10k_extrapuzzles.html");
                            showDialogFragment(EXTRA_SHOW_UPGRADE_FROM_BRONZE, dialog);
                        }

                    } else if (event instanceof BillingEvent.AdFreePurchased) {
                        // The purchased SKU is passed on so the upgrade method can confirm it
                        // after the flag is stored.
                        String sku = ((BillingEvent.AdFreePurchased) event).getSku();
                        upgradeToAdFree(sku);

                    } else if (event instanceof BillingEvent.ExtraPuzzlesPurchased) {
                        String sku = ((BillingEvent.ExtraPuzzlesPurchased) event).getSku();
                        upgradeToExtraPuzzles(sku);

                    } else if (event instanceof BillingEvent.PurchasesRevoked) {
                        // A revocation clears both upgrade flags at once and brings the ads back.
                        resetUpgradeFlags();

                    } else if (event instanceof BillingEvent.Failure) {
                        // Only failures whose response ordinal is 2, 5, 6, 7 or 8 show the
                        // not-supported dialog; any other failure is dropped silently.
                        int ordinal = ((BillingEvent.Failure) event).getResponse().ordinal();
                        if (ordinal == 2 || ordinal == 5 || ordinal == 6 || ordinal == 7 || ordinal == 8) {
                            String msg = getString(R.string.billing_not_supported_message);
                            ErrorDialog errorDialog = new ErrorDialog();
                            Bundle args = new Bundle();
                            args.putInt("titleId", R.string.billing_not_supported_title);
                            args.putString("message", msg);
                            errorDialog.k(args);
                            // Fixed dialog id 999, separate from the menu item ids used elsewhere.
                            showDialogFragmentById(999, errorDialog);
                        }
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main_screen, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        ViewGroup layoutAd = (ViewGroup) findViewById(R.id.ad);
        if (layoutAd != null) {
            ActivityUtils.destroyAdView(layoutAd);
        }
    }

    // start upgrade
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpgradeEvent e) {
        // A purchase starts only for a non-null SKU when billing is supported; otherwise the event
        // is just logged.
        String sku = e.getSku();
        Logger.info("SudokuApp", "UpgradeEvent: " + sku);
        if (sku != null && billingManager != null && billingManager.isBillingSupported()) {
            billingManager.purchase(sku);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int menuItemId = item.getItemId();
        if (menuItemId == R.id.menu_item_cloudsync) {
            // CloudSync.prepare runs before the cloud sync screen opens.
            CloudSync.prepare();
            startActivity(new Intent(this, CloudSyncActivity.class));

        } else if (menuItemId == R.id.menu_item_statistics) {
            final androidx.fragment.app.b dialog = new StatisticsDialog();
            dialog.h(true);
            showDialogFragmentById(menuItemId, dialog);

        } else if (menuItemId == R.id.menu_item_help) {
            final HelpDialog dialog = HelpDialog.newInstance(AppInfo.getHelpPath() + "help_main.html");
            showDialogFragmentById(menuItemId, dialog);

        } else if (menuItemId == R.id.menu_item_about) {
            final AboutDialog dialog = new AboutDialog();
            showDialogFragmentById(menuItemId, dialog);

        } else if (menuItemId == R.id.menu_item_release_notes) {
            final ReleaseNotesDialog dialog = new ReleaseNotesDialog();
            showDialogFragmentById(menuItemId, dialog);

        } else if (menuItemId == R.id.menu_item_upgrade) {
            // The dialog variant follows the two flags, using the same arguments as the intent
            // extras. For example, not ad-free but with extra puzzles gives (true, 2, ad-free
            // text). With both upgrades owned no dialog is shown, but the method still returns
            // true.
            if (!AppInfo.isAdFree() && !AppInfo.hasExtraPuzzles()) {
                UpgradeDialog dialog = UpgradeDialog.newInstance(false, -1, "adtext_sudoku10k.html");
                showDialogFragmentById(menuItemId, dialog);
            } else if (!AppInfo.isAdFree() && AppInfo.hasExtraPuzzles()) {
                UpgradeDialog dialog = UpgradeDialog.newInstance(true, 2, "adtext_sudoku10k_adfree.html");
                showDialogFragmentById(menuItemId, dialog);
            } else if (AppInfo.isAdFree() && !AppInfo.hasExtraPuzzles()) {
                UpgradeDialog dialog = UpgradeDialog.newInstance(true, 4, "adtext_sudoku10k_extrapuzzles.html");
                showDialogFragmentById(menuItemId, dialog);
            }

        } else if (menuItemId == R.id.menu_item_ads) {
            // The billing-support state is read now and handed to the dialog through its arguments
            // bundle under isBillingSupported.
            boolean isBillingSupported = billingManager.isBillingSupported();
            BillingInfoDialog dialog = new BillingInfoDialog();
            Bundle args = new Bundle();
            args.putBoolean("isBillingSupported", isBillingSupported);
            dialog.k(args);
            showDialogFragmentById(menuItemId, dialog);

        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityUtils.pauseAds(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The upgrade item is shown and enabled only when billing is supported and at least one
        // upgrade is missing. For example, ad-free true and extra puzzles true gives canUpgrade
        // false.
        boolean itemEnabled = billingManager != null && billingManager.isBillingSupported();
        boolean canUpgrade = itemEnabled && (!AppInfo.isAdFree() || !AppInfo.hasExtraPuzzles());
        MenuItem upgradeItem = menu.findItem(R.id.menu_item_upgrade);
        if (upgradeItem != null) {
            upgradeItem.setVisible(canUpgrade);
            upgradeItem.setEnabled(canUpgrade);
        }

        // the "Remove Ads" item is shown only if the app isn't ad-free
        boolean showRemoveAdsLink = !AppInfo.isAdFree();
        MenuItem removeAdsItem = menu.findItem(R.id.menu_item_ads);
        if (removeAdsItem != null) {
            removeAdsItem.setVisible(showRemoveAdsLink);
            removeAdsItem.setEnabled(showRemoveAdsLink);
        }

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Ad resume and the resume-button refresh run only when the activity is not marked busy.
        if (!ActivityUtils.isBusy(this)) {
            ActivityUtils.setBusy(this, false);

            ViewGroup layoutAd = (ViewGroup) findViewById(R.id.ad);
            if (layoutAd != null) {
                ActivityUtils.resumeAdView(layoutAd);
            }
            int visibility = View.VISIBLE;
            long savedGameId = Settings.getLong(LAST_PLAYED_SUDOKU);
            SavedGame lastSavedGame = gameStorage.getSavedGame(savedGameId);
            // make the Resume button invisible unless the last played game is still being played and may be resumed
            if (lastSavedGame == null
                    || lastSavedGame.getState() != SavedGame.GameState.PLAYING
                    || lastSavedGame.getMode() != SavedGame.GameMode.NORMAL && !AppInfo.hasExtraPuzzles()) {
                visibility = View.INVISIBLE;
            }
            // update the button's visibility
            resumeButton.setVisibility(visibility);
        }

        // The login refresh runs only for an active sync that is not disabled, has credentials and
        // was not declined. Any exception is logged and swallowed so onResume finishes.
        if (!CloudSync.isDisabled(CloudSyncFlag.ACTIVE) && CloudSync.getCredentials(CloudSyncFlag.ACTIVE) != null
                && !CloudSync.isDisabled(CloudSyncFlag.ACTIVE) && !CloudSync.isDeclined(CloudSyncFlag.ACTIVE)) {
            try {
                // refresh the cloud login
                CloudSync.refreshLogin(this, CloudSyncFlag.ACTIVE, false);
            } catch (Exception ignore) {
                Logger.error("SudokuApp", ignore.getMessage());
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Clears the busy mark on every start before the resume-button check in onResume reads it.
        ActivityUtils.setBusy(this, false);

        gameStorage = new DatabaseLoader();

        // subscribe to events
        EventBus.c().d(this);

        // Obtain a ViewTreeObserver for listening to the activity's layout events
        ViewGroup startScreen = (ViewGroup) findViewById(R.id.startscreen);
        // The global layout listener gets this activity and the start screen view, so it runs
        // after the screen has been laid out.
        ViewTreeObserver vto = startScreen.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ContentLayoutListener(this, startScreen));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // unsubscribe from events
        EventBus.c().f(this);
    }




    /**
     * Synchronized along with the other upgrade methods so flag updates from billing events do not
     * interleave. The flag is stored, ads are removed and the title refreshed before the SKU is
     * confirmed; a null SKU skips confirmation.
     */
    private synchronized void upgradeToAdFree(String sku) {
        Settings.putBoolean(UPGRADED_2_ADFREE_VERSION, true, true);
        ActivityUtils.removeAds(this);
        updateTitle();

        if (sku != null) {
            billingManager.confirmPurchase(sku);
        }
    }

    /**
     * Same order as the ad-free upgrade, but with an extra Settings.apply call after the flag and
     * no change to the ads.
     */
    private synchronized void upgradeToExtraPuzzles(String sku) {
        Settings.putBoolean(UPGRADED_2_HAVE_EXTRA_PUZZLES, true, true);
        Settings.apply();
        updateTitle();

        if (sku != null) {
            billingManager.confirmPurchase(sku);
        }
    }

    /**
     * Clears both flags, restores ads and refreshes the title. No purchase is confirmed here.
     */
    private synchronized void resetUpgradeFlags() {
        Settings.putBoolean(UPGRADED_2_ADFREE_VERSION, false, true);
        Settings.putBoolean(UPGRADED_2_HAVE_EXTRA_PUZZLES, false, true);
        ActivityUtils.restoreAds(this);
        updateTitle();
    }

    private void updateTitle() {
        // The title is the app name plus a fixed version suffix, rebuilt after every upgrade
        // change.
        String title = AppInfo.getAppName();
        // add version name to title
        setTitle(title + " V7.02");
    }

    // this is the implementation of the ClickListener for all the buttons on the Main screen
    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves all four buttons and dispatches on view id. Play and resume
            // start activities with request code 0 and settings with code 1, which
            // onActivityResult handles.
            int id = v.getId();
            if (id == R.id.startscreen_play) {
                Intent manageIntent = new Intent(SudokuMainActivity.this, SudokuManageActivity.class);
                startActivityForResult(manageIntent, 0);
                ActivityUtils.applyTransition(SudokuMainActivity.this, R.anim.zoom_enter, R.anim.zoom_exit);

            } else if (id == R.id.startscreen_resume) {
                long savedGameId = Settings.getLong(LAST_PLAYED_SUDOKU);
                // The saved game is looked up again at click time; if it no longer exists, the
                // click does nothing.
                SavedGame savedGame = gameStorage.getSavedGame(savedGameId);
                if (savedGame != null) {
                    Intent playIntent = new Intent(SudokuMainActivity.this, SudokuPlayActivity.class).putExtra(SudokuPlayActivity.EXTRA_SAVED_GAME_ID, savedGame.getId());
                    startActivityForResult(playIntent, 0);
                    ActivityUtils.applyTransition(SudokuMainActivity.this, R.anim.zoom_enter, R.anim.zoom_exit);
                }

            } else if (id == R.id.startscreen_setting) {
                Intent settingsIntent = new Intent(SudokuMainActivity.this, SudokuSettingsActivity.class);
                startActivityForResult(settingsIntent, 1);
                ActivityUtils.applyTransition(SudokuMainActivity.this, R.anim.zoom_enter, R.anim.zoom_exit);

            } else if (id == R.id.startscreen_help) {
                String fileName = AppInfo.getHelpPath() + "help_main.html";
                final HelpDialog dialog = HelpDialog.newInstance(fileName);
                // The help dialog is keyed by the button's view id.
                showDialogFragmentById(v.getId(), dialog);
            }
        }
    };


    /**
     * Assigned in onCreate from the layout. They are null when the layout lacks the view, which
     * styleButton accepts.
     */
    TextView playButton;

    TextView resumeButton;

    TextView settingsButton;

    TextView helpButton;

    // sets click listener, text size, size and left padding of a button
    final void styleButton(TextView button, float w, float h, float fontSize, int paddingLeft) {
        // No-op for a missing button. Otherwise the button gets the shared click listener, its
        // text is upper-cased with the default locale, the float sizes are rounded (for example
        // 120.6 becomes 121) and only the left padding is replaced.
        if (button == null) {
            return;
        }

        button.setOnClickListener(buttonClickListener);
        button.setTextSize(fontSize);
        String text = button.getText().toString().toUpperCase(Locale.getDefault());
        button.setText(text);
        ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
        layoutParams.height = Math.round(h);
        layoutParams.width = Math.round(w);
        button.setPadding(paddingLeft, button.getPaddingTop(), button.getPaddingRight(), button.getPaddingBottom());
        button.setLayoutParams(layoutParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloudSyncEvent event) {
        // Only a successful sync, while the activity is not finishing, hands over to
        // SudokuInitializeActivity.
        boolean success = event.isSuccess();
        if (success && !isFinishing()) {
            startActivityAndFinish(SudokuInitializeActivity.class);
        }
    }

}
