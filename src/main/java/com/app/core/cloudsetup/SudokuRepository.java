/*
 * The constructor fixes the provider type from the arguments and prepares a lazy CloudSyncActions.
 * onViewCreated then looks the provider up in the CloudSyncManager, fills the title and
 * instructions, wires the toolbar and both buttons to SetupClickListener kinds 0 to 2, and
 * subscribes to the actions' state stream. Back presses go to the actions as a NAVIGATE event.
 * setLoading and setErrorShown only change button text and enablement.
 */
package com.app.core.cloudsetup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a.a.auth.AuthProvider;
import com.a.a.cloudoperation.CompositeHandler;
import com.a.a.resources.MultiTypeHolder;
import com.app.core.base.ViewModelInitializer;
import com.app.core.common.Layout2;
import com.app.core.layout.LayoutHolder;
import com.app.core.platform2.ActionWrapper;
import com.app.core.provider.ProviderType;
import com.app.core.viewmodel.CloudSyncActions;
import com.app.resources.LayoutId;
import com.app.resources.StringIds;
import com.app.resources.ViewId;
import com.app.sudoku.util.BaseFragment;
import com.app.ui.LazyFactory;
import com.soltevik.app.cloudsync.CloudSyncManager;

import kotlin.Lazy;

/**
 * Cloud sync connect screen: names the provider picked on the setup screen (argument
 * SELECTED_PROVIDER), says how to sign in and connects it. The sign-in's outcome moves on to the
 * connected screen or shows the failure; leaving goes back to the setup screen.
 */
public final class SudokuRepository extends BaseFragment {
    public final ProviderType providerType;
    public final ProviderType selectedProvider;
    public final Lazy actionsDelegate;
    public LayoutHolder layoutHolder;
    public Layout2 buttons;

    public SudokuRepository(Bundle args) {
        super(args);
        // A missing or null argument becomes ProviderType.NONE, so providerType is never null.
        ProviderType type = (ProviderType) args.getSerializable("SELECTED_PROVIDER");
        this.providerType = type != null ? type : ProviderType.NONE;
        this.selectedProvider = this.providerType;
        // Kind 9 makes ViewModelInitializer resolve CloudSyncActions (any kind but 8); the lookup
        // waits for the first getValue through getActions.
        this.actionsDelegate = LazyFactory.lazy(new ViewModelInitializer(this, 9));
    }

    public final CloudSyncActions getActions() {
        return (CloudSyncActions) this.actionsDelegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent; the root must be a RelativeLayout, because LayoutHolder takes
        // it cast as one.
        View view = inflater.inflate(LayoutId.cloudsync_instructions, null, false);
        this.layoutHolder = new LayoutHolder((RelativeLayout) view);
        this.buttons = Layout2.bind(view.findViewById(ViewId.buttons));
        setHasMenu(false);
        return view;
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        CloudSyncManager manager = (CloudSyncManager) getActions().cloudSyncManager;
        AuthProvider provider = manager.getProvider(this.providerType);
        // When the manager has no provider for the type, the router's i() is called and no texts,
        // listeners or subscription are set up.
        if (provider == null) {
            getRouter().i();
            return;
        }
        ((TextView) view.findViewById(ViewId.title)).setText(provider.getName());
        ((TextView) view.findViewById(ViewId.text)).setText(this.providerType == ProviderType.GOOGLE_DRIVE
                ? StringIds.instructions_google_drive : StringIds.instructions_drop_box);
        // Switching from another provider in use is pointed out, with both names.
        AuthProvider current = manager.getProvider(manager.getActivePro());
        // The summary keeps its layout visibility unless another provider is active; it is only
        // ever made visible here, never hidden.
        TextView changeDescription = (TextView) view.findViewById(ViewId.summary);
        // Compared by reference: the same provider object means no switch is described.
        if (current != null && current != provider) {
            changeDescription.setText(getResources().getString(StringIds.instructions_change_desc, provider.getName(), current.getName()));
            changeDescription.setVisibility(View.VISIBLE);
        }
        ((Toolbar) view.findViewById(ViewId.toolbar)).setNavigationOnClickListener(new SetupClickListener(this, 0));
        ((Button) this.buttons.secondaryButton).setOnClickListener(new SetupClickListener(this, 1));
        ((Button) this.buttons.button).setOnClickListener(new SetupClickListener(this, 2));
        // The buttons start enabled, labelled for connecting, before any state arrives.
        setLoading(false);
        // ActionWrapper gets the Disposable at subscribe time, CompositeHandler each state and
        // MultiTypeHolder any error, all tied to this fragment.
        getActions().states()
                .doOnSubscribe(new ActionWrapper(26, this))
                .observeOn(com.a.a.a7.c.a())
                .subscribe(new CompositeHandler(1, this, this.layoutHolder), new MultiTypeHolder(26, this));
    }

    @Override
    public final boolean handleBack() {
        // Back is sent to the actions as NAVIGATE and reported as handled by returning true.
        getActions().eventRelay.accept(com.app.core.viewmodel.ViewAction.NAVIGATE);
        return true;
    }

    /**
     * While the sign-in runs the connect button says so and both buttons are off.
     */
    public final void setLoading(boolean loading) {
        // Text and enablement are set on every call, so a call with false fully resets the buttons
        // after a sign-in.
        Button connect = (Button) this.buttons.button;
        connect.setText(loading ? StringIds.button_connecting : StringIds.button_connect);
        connect.setEnabled(!loading);
        ((Button) this.buttons.secondaryButton).setEnabled(!loading);
    }

    /**
     * After a failure both buttons work again, so the user can retry or leave.
     */
    public final void setErrorShown(boolean shown) {
        // With shown false nothing changes; the buttons stay as setLoading last left them.
        if (shown) {
            ((Button) this.buttons.button).setEnabled(true);
            ((Button) this.buttons.secondaryButton).setEnabled(true);
        }
    }
}
