/*
 * Drives a cloud sync setup screen: onCreateView inflates the layout, checks that each required
 * child view exists and keeps the ones it needs in a CloudSyncSetupBinding. onViewCreated then
 * loads the three switches from Prefs and attaches the listeners. The binding field is shared
 * state for the view-updating methods and the listeners, and each of them throws if it runs before
 * onCreateView has set it. Two subscriptions on the sync manager's activeProviderRelay feed the
 * screen. A one-shot subscription preselects the active provider and records it in the view model,
 * and a lasting one marks which provider is connected. The Save button is enabled only when sync
 * is on and a provider is checked, and updateSaveButton recomputes that after each change.
 */
package com.app.core.cloudsetup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.app.sudoku.util.BaseFragment;
import com.app.core.base.ViewModelInitializer;
import com.app.core.binding.CloudSyncSetupBinding;
import com.app.core.common.Layout2;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import com.app.core.view.ActionDispatcher;
import com.app.core.provider.ProviderType;
import com.app.core.errors.ErrorReporter;
import com.app.resources.LayoutId;
import com.app.resources.ViewId;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.soltevik.app.cloudsync.CloudSyncManager;
import com.app.tasks.TaskDispatcher;
import com.app.ui.LazyFactory;
import com.app.core.viewmodel.CloudSyncViewModel;
import com.onegravity.sudoku.cloudsync.view.setting.Buttons;
import com.onegravity.sudoku.cloudsync.view.setting.GeneralSetting;
import com.onegravity.sudoku.cloudsync.view.setting.ProviderSetting;
import com.onegravity.sudoku.util.CustomAppBarLayout;

import java.util.Objects;

public final class CloudSyncFragment extends BaseFragment {
    /**
     * Set once in onCreateView; until then it is null, and each reader throws
     * UninitializedPropertyAccessException naming "binding".
     */
    public CloudSyncSetupBinding binding;
    /**
     * Holds the view model lazily: the ViewModelInitializer runs on the first getValue call, and
     * later calls return that same instance.
     */
    public final Lazy viewModelDelegate;

    public CloudSyncFragment() {
        this.viewModelDelegate = LazyFactory.lazy(new ViewModelInitializer(this, 8));
    }

    /**
     * Enables the Save button only when the sync switch (providerSwitch) is checked and either the
     * googleDrive or the dropBox radio button is checked. For example, switch on with dropBox
     * checked enables it, while switch off disables it whatever the radios show.
     */
    public final void updateSaveButton() {
        final CloudSyncSetupBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Stays 0 (disabled) unless one of the checks below sets it to 1; it becomes a boolean
        // only when it is passed to setEnabled.
        int enabled = 0;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final Button button = (Button) ((Layout2) binding.buttons).button;
        final GeneralSetting generalSetting = (GeneralSetting) binding.providerSwitch;
        // When the switch is off, neither radio button is read and the button ends up disabled.
        if (generalSetting.checkBox.isChecked()) {
            final CloudSyncSetupBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final ProviderSetting providerSetting = (ProviderSetting) binding2.googleDrive;
            final boolean checked = providerSetting.radioButton.isChecked();
            final boolean b = true;
            if (checked) {
                enabled = 1;
            }
            else {
                final CloudSyncSetupBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reached only when googleDrive is not checked, so dropBox alone can still enable
                // the button.
                if (((ProviderSetting) binding3.dropBox).radioButton.isChecked()) {
                    enabled = (b ? 1 : 0);
                }
            }
        }
        button.setEnabled((enabled != 0));
    }

    /**
     * Each call goes through the lazy holder, so the view model is created on first use and is
     * shared by the fragment and all its listeners.
     */
    public final CloudSyncViewModel getViewModel() {
        return (CloudSyncViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Shows the connection state on both provider settings: the first flag goes to googleDrive and
     * the second to dropBox. ProviderStateConsumer always passes false for one of them, so after
     * its updates at most one shows as connected.
     */
    public final void setProviderConnected(final boolean connected, final boolean connected2) {
        final CloudSyncSetupBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProviderSetting) binding.googleDrive).setConnected(connected);
        final CloudSyncSetupBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProviderSetting) binding2.dropBox).setConnected(connected2);
    }

    /**
     * Checks the setting whose type matches providerType and unchecks the other one; any other
     * type, such as ProviderType.NONE, unchecks both. Ends with updateSaveButton, because the
     * checked radio decides whether Save is enabled.
     */
    public final void setProviderChecked(final ProviderType providerType) {
        final CloudSyncSetupBinding binding = this.binding;
        if (binding != null) {
            final ProviderSetting providerSetting = (ProviderSetting) binding.googleDrive;
            boolean checked;
            if (providerType == ProviderType.GOOGLE_DRIVE) {
                checked = true;
            }
            else {
                checked = false;
            }
            providerSetting.setChecked(checked);
            final ProviderSetting providerSetting2 = (ProviderSetting) binding.dropBox;
            boolean checked2;
            if (providerType == ProviderType.DROPBOX) {
                checked2 = true;
            }
            else {
                checked2 = false;
            }
            providerSetting2.setChecked(checked2);
            this.updateSaveButton();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Inflates the setup layout, then looks up the required child views one by one. The first
     * missing view stops the chain, and the method throws with that view's resource name. The
     * container parameter is only checked for null. On success it builds the binding, starts the
     * one-shot provider query and returns the root.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        // No root is given and attachToRoot is false, so the returned view is the layout's own
        // root and is not added to the container here.
        final View inflate = inflater.inflate(LayoutId.cloudsync_setup, null, false);
        // id of the view looked up last; named in the error if that view is missing
        int viewId = ViewId.app_bar;
        // The app bar, buttons_container, nested scroll view and both text labels are looked up
        // only to prove they exist; none of them is kept in the binding.
        final CustomAppBarLayout appBarLayout = (CustomAppBarLayout) LazyFactory.findView(viewId, inflate);
        if (appBarLayout != null) {
            viewId = ViewId.buttons;
            final View view = LazyFactory.findView(viewId, inflate);
            if (view != null) {
                // The buttons include is bound into its own Layout2 so that updateSaveButton and
                // onViewCreated can reach its button.
                final Layout2 bind = Layout2.bind(view);
                viewId = ViewId.buttons_container;
                final Buttons buttons2 = (Buttons) LazyFactory.findView(viewId, inflate);
                if (buttons2 != null) {
                    viewId = ViewId.drop_box;
                    final ProviderSetting providerSetting = (ProviderSetting) LazyFactory.findView(viewId, inflate);
                    if (providerSetting != null) {
                        viewId = ViewId.google_drive;
                        final ProviderSetting providerSetting2 = (ProviderSetting) LazyFactory.findView(viewId, inflate);
                        if (providerSetting2 != null) {
                            viewId = ViewId.nested_scroll_view;
                            final NestedScrollView nestedScrollView = (NestedScrollView) LazyFactory.findView(viewId, inflate);
                            if (nestedScrollView != null) {
                                viewId = ViewId.provider_general;
                                final AppCompatTextView appCompatTextView = (AppCompatTextView) LazyFactory.findView(viewId, inflate);
                                if (appCompatTextView != null) {
                                    viewId = ViewId.provider_puzzles;
                                    final GeneralSetting generalSetting = (GeneralSetting) LazyFactory.findView(viewId, inflate);
                                    if (generalSetting != null) {
                                        viewId = ViewId.provider_settings;
                                        final GeneralSetting generalSetting2 = (GeneralSetting) LazyFactory.findView(viewId, inflate);
                                        if (generalSetting2 != null) {
                                            viewId = ViewId.provider_switch;
                                            final GeneralSetting generalSetting3 = (GeneralSetting) LazyFactory.findView(viewId, inflate);
                                            if (generalSetting3 != null) {
                                                viewId = ViewId.providers_label;
                                                final AppCompatTextView appCompatTextView2 = (AppCompatTextView) LazyFactory.findView(viewId, inflate);
                                                if (appCompatTextView2 != null) {
                                                    viewId = ViewId.toolbar;
                                                    final Toolbar toolbar2 = (Toolbar) LazyFactory.findView(viewId, inflate);
                                                    if (toolbar2 != null) {
                                                        // The layout root must be a RelativeLayout; any
                                                        // other root type fails this cast with a
                                                        // ClassCastException.
                                                        final RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                                        final CloudSyncSetupBinding binding = new CloudSyncSetupBinding();
                                                        binding.buttons = bind;
                                                        binding.dropBox = providerSetting;
                                                        binding.googleDrive = providerSetting2;
                                                        binding.providerPuzzles = generalSetting;
                                                        binding.providerSettings = generalSetting2;
                                                        binding.providerSwitch = generalSetting3;
                                                        binding.toolbar = toolbar2;
                                                        // From this point on, the other methods and the
                                                        // listeners can read the binding without throwing.
                                                        this.binding = binding;
                                                        this.setHasMenu(false);
                                                        final CloudSyncViewModel viewModel = this.getViewModel();
                                                        // Uses the sync manager's activeProviderRelay; each
                                                        // item is mapped through an ActionDispatcher built
                                                        // with the view model before it reaches the
                                                        // consumer.
                                                        final Observable rxSingle = ((CloudSyncManager) viewModel.cloudSyncManager).activeProviderRelay;
                                                        final ActionDispatcher actionDispatcher = new ActionDispatcher(3, viewModel);
                                                        // ProviderStateConsumer mode 1 receives the mapped
                                                        // ProviderStatus, checks the matching setting and
                                                        // stores its type in the view model.
                                                        final ProviderStateConsumer onSuccess = new ProviderStateConsumer(this, 1);
                                                        // No error consumer of its own is given, so an error
                                                        // on this stream goes to RxJava's global error
                                                        // handling.
                                                        final Consumer onError = Functions.ON_ERROR_MISSING;
                                                        // takes the first active provider to preselect its setting
                                                        try {
                                                            try {
                                                                // firstElement ends the subscription after one item,
                                                                // so later changes of the active provider do not
                                                                // change which setting is checked.
                                                                rxSingle.map(actionDispatcher).firstElement().subscribe(onSuccess, onError);
                                                            }
                                                            catch (NullPointerException ex) {
                                                                throw ex;
                                                            }
                                                            catch (Throwable t) {
                                                                Exceptions.throwIfFatal(t);
                                                                ErrorReporter.report(t);
                                                                final NullPointerException ex2 = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                                                                ex2.initCause(t);
                                                                throw ex2;
                                                            }
                                                        }
                                                        catch (NullPointerException ex3) {
                                                            throw ex3;
                                                        }
                                                        catch (Throwable t2) {
                                                            Exceptions.throwIfFatal(t2);
                                                            final NullPointerException ex4 = new NullPointerException("subscribeActual failed");
                                                            ex4.initCause(t2);
                                                            throw ex4;
                                                        }
                                                        Intrinsics.checkNotNullExpressionValue(relativeLayout, "run(...)");
                                                        return relativeLayout;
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
        // Reached when a lookup returned null. viewId still holds that view's id, so if drop_box
        // is missing, the message ends with the drop_box resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    /**
     * Runs after onCreateView, so binding is already set. Loads the three switches from Prefs,
     * starts the lasting provider subscription and then attaches every listener.
     */
    @Override
    public final void onViewCreated(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view);
        final CloudSyncSetupBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final CloudSyncViewModel viewModel = this.getViewModel();
        // getClass() on the view model throws a NullPointerException if it is null; the pref is
        // read straight from Prefs.
        viewModel.getClass();
        // Each switch shows its stored pref: CLOUD_SYNC_ENABLED for providerSwitch, and the
        // puzzles and settings keys for the other two.
        final boolean boolean1 = Prefs.getBoolean(PrefKey.CLOUD_SYNC_ENABLED);
        final GeneralSetting generalSetting = (GeneralSetting) binding.providerSwitch;
        generalSetting.setChecked(boolean1);
        final CloudSyncViewModel viewModel2 = this.getViewModel();
        viewModel2.getClass();
        final boolean boolean2 = Prefs.getBoolean(PrefKey.CLOUD_SYNC_PUZZLES_ENABLED);
        final GeneralSetting generalSetting2 = (GeneralSetting) binding.providerPuzzles;
        generalSetting2.setChecked(boolean2);
        final CloudSyncViewModel viewModel3 = this.getViewModel();
        viewModel3.getClass();
        final boolean boolean3 = Prefs.getBoolean(PrefKey.CLOUD_SYNC_SETTINGS_ENABLED);
        final GeneralSetting generalSetting3 = (GeneralSetting) binding.providerSettings;
        generalSetting3.setChecked(boolean3);
        final CloudSyncViewModel viewModel4 = this.getViewModel();
        // Unlike the one-shot query in onCreateView, this subscription handles every item the
        // relay emits.
        final Observable providerRelay = ((CloudSyncManager) viewModel4.cloudSyncManager).activeProviderRelay;
        final ActionDispatcher actionDispatcher = new ActionDispatcher(3, viewModel4);
        final Observable mapOperator = providerRelay.map(actionDispatcher);
        final ProviderErrorConsumer onSubscribe = new ProviderErrorConsumer(this, 0);
        // ProviderErrorConsumer mode 0 puts this subscription's Disposable into the fragment's
        // disposables when the subscription starts.
        final Observable subscribeHookOperator = mapOperator.doOnSubscribe(onSubscribe);
        final Scheduler scheduler = com.a.a.a7.c.a();
        // Items are delivered on the scheduler from com.a.a.a7.c.a() before they touch any view.
        final Observable map = subscribeHookOperator.observeOn(scheduler);
        // ProviderStateConsumer mode 0 updates the connected state of both settings and the Save
        // button; ProviderErrorConsumer mode 1 logs any error.
        final ProviderStateConsumer accept = new ProviderStateConsumer(this, 0);
        final ProviderErrorConsumer subscribe = new ProviderErrorConsumer(this, 1);
        map.subscribe(accept, subscribe);
        // Mode 0 makes the toolbar's navigation button finish the host activity.
        final NavigationClickListener navigationClickListener = new NavigationClickListener(this, 0);
        ((Toolbar) binding.toolbar).setNavigationOnClickListener(navigationClickListener);
        // The listeners are attached only after the setChecked calls above, so loading the prefs
        // cannot reach them. Modes 0, 1 and 2 write the sync, puzzles and settings prefs.
        generalSetting.setOnSettingChangeListener(new SettingChangeListener(this, 0));
        generalSetting2.setOnSettingChangeListener(new SettingChangeListener(this, 1));
        generalSetting3.setOnSettingChangeListener(new SettingChangeListener(this, 2));
        final ProviderSetting providerSetting2 = (ProviderSetting) binding.googleDrive;
        Intrinsics.checkNotNullExpressionValue(providerSetting2, "googleDrive");
        final ProviderType google_DRIVE = ProviderType.GOOGLE_DRIVE;
        // Each provider setting gets its own TaskDispatcher carrying that setting's ProviderType.
        // The Save button then gets NavigationClickListener mode 1, which moves on with the
        // provider held in the view model.
        providerSetting2.setOnSettingChangeListener(new TaskDispatcher(13, this, google_DRIVE));
        final ProviderSetting providerSetting = (ProviderSetting) binding.dropBox;
        Intrinsics.checkNotNullExpressionValue(providerSetting, "dropBox");
        final ProviderType dropbox = ProviderType.DROPBOX;
        providerSetting.setOnSettingChangeListener(new TaskDispatcher(13, this, dropbox));
        ((Button) ((Layout2) binding.buttons).button).setOnClickListener(new NavigationClickListener(this, 1));
    }
}
