/*
 * Builds the ads choice dialog. Its message names the ad mode in use, and it registers listeners
 * that store an interstitial or banner preference, plus a no-ads choice when billing support was
 * recorded in q. The title comes from the ads menu string via r.
 */
package com.app.dialogs;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.a.a.G.n;
import com.app.core.importing.ClickListener;
import com.app.resources.StringIds;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;

public class AdsDialogFragment extends BaseDialogFragment {

    public final io.reactivex.subjects.PublishSubject eventBus = io.reactivex.subjects.PublishSubject.create();

    @Override
    public final com.a.a.j.g createDialog(FragmentActivity activity, Bundle savedInstanceState) {

        int buttonId;
        // Ad-free users, or users with interstitials off, see the banner name. For example,
        // interstitials on and not ad-free gives the interstitial name.
        if (Prefs.getBoolean(PrefKey.UPGRADED_2_ADFREE_VERSION) || !Prefs.getBoolean(PrefKey.USE_INTERSTITIALS))
            buttonId = StringIds.button_banner;
        else
            buttonId = StringIds.button_interstitials;

        String message = t(StringIds.dialog_ads_message, new Object[]{s(buttonId)});
        n dialogBuilder = new n(activity);
        dialogBuilder.r(StringIds.option_menu_ads);
        com.a.a.j.d alertBuilderParams = (com.a.a.j.d) dialogBuilder.l;
        alertBuilderParams.f = message;
        alertBuilderParams.k = alertBuilderParams.a.getText(StringIds.button_interstitials);
        // Mode 0 stores USE_INTERSTITIALS as true when clicked; mode 1 below stores false.
        alertBuilderParams.l = new ButtonClickListener(0);
        dialogBuilder.p(StringIds.button_banner, new ButtonClickListener(1));
        // Reads isBillingSupported from q with a default of false, so the ClickListener in mode 2
        // is added only when that flag was stored as true.
        if (q.getBoolean("isBillingSupported", false)) {
            dialogBuilder.q(StringIds.button_noads, new ClickListener(2, this));
        }

        return dialogBuilder.i();
    }
}
