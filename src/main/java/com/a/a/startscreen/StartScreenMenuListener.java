package com.a.a.startscreen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toolbar;

import com.app.dialogs.AboutDialogFragment;
import com.app.dialogs.AdsDialogFragment;
import com.app.dialogs.StatisticsDialog;
import com.app.dialogs.UpgradeDialog;
import com.app.resources.ViewId;
import com.di.modules.AppInfo;
import com.onegravity.sudoku.cloudsync.CloudSyncActivity;

/**
 * Toolbar menu of the start screen (menu_main_screen). The upgrade dialog offers what is still
 * unbought; it and the ads dialog pass their purchase requests to the start screen's billing.
 * Items not in the menu report the click as not handled.
 */
public final class StartScreenMenuListener implements Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final StartScreenFragment fragment;

    public StartScreenMenuListener(int kind, StartScreenFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        StartScreenFragment fragment = this.fragment;
        int id = menuItem.getItemId();
        AppInfo settings = fragment.getSettings();
        Activity activity = fragment.getActivity();
        if (id == ViewId.menu_item_cloudsync) {
            fragment.startActivity(new Intent(activity, CloudSyncActivity.class));
        } else if (id == ViewId.menu_item_upgrade) {
            // With both upgrades owned there is nothing to offer; the click is still handled.
            Bundle args = new Bundle();
            if (!settings.isAdFree() && !settings.hasExtraPuzzles()) {
                args.putBoolean("includeUpgrade", false);
                args.putInt("productKey", -1);
                args.putString("upgradeStatus", "None");
            } else if (settings.isAdFree() && !settings.hasExtraPuzzles()) {
                args.putBoolean("includeUpgrade", true);
                args.putInt("productKey", 4);
                args.putString("upgradeStatus", "Bronze");
            } else if (!settings.isAdFree() && settings.hasExtraPuzzles()) {
                args.putBoolean("includeUpgrade", true);
                args.putInt("productKey", 2);
                args.putString("upgradeStatus", "Silver");
            } else {
                return true;
            }
            UpgradeDialog dialog = new UpgradeDialog();
            dialog.Z(args);
            if (activity != null) {
                fragment.subscribeBilling(activity, dialog.eventBus);
            }
            fragment.showDialog(id, dialog);
        } else if (id == ViewId.menu_item_ads) {
            AdsDialogFragment dialog = new AdsDialogFragment();
            Bundle args = new Bundle();
            args.putBoolean("isBillingSupported", fragment.billingManager.isRegistered.get());
            dialog.Z(args);
            if (activity != null) {
                fragment.subscribeBilling(activity, dialog.eventBus);
            }
            fragment.showDialog(id, dialog);
        } else if (id == ViewId.menu_item_help) {
            // the same page as the Help button; a failure to open it is dropped
            try {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.helpAssets + "help_main.html")));
            } catch (Exception ignored) {
            }
        } else if (id == ViewId.menu_item_statistics) {
            fragment.showDialog(id, new StatisticsDialog());
        } else if (id == ViewId.menu_item_about) {
            fragment.showDialog(id, new AboutDialogFragment());
        } else {
            return false;
        }
        return true;
    }
}
