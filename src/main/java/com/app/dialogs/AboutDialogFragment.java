/*
 * Builds the About dialog. It inflates a layout, fills in the version and contact text, chooses a
 * title from the two upgrade preference flags, and hands the title and view to the builder n
 * before building with i. If neither upgrade flag is set, the title comes from the installed
 * application's label.
 */
package com.app.dialogs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.a.a.G.n;
import com.app.resources.LayoutId;
import com.app.resources.StringIds;
import com.app.resources.ViewId;
import com.a.a.settings.PrefKey;
import com.a.a.settings.Prefs;
import com.onegravity.sudoku.application.SudokuApplicationBase;

public class AboutDialogFragment extends BaseDialogFragment {

    @Override
    public final com.a.a.j.g createDialog(FragmentActivity activity, Bundle savedInstanceState) {
        // The version shown is a fixed literal passed as the format argument, not a value read
        // from the package.
        final String versionText = activity.getString(StringIds.about_version, "8.2.0");
        final String emailAddress = activity.getString(StringIds.app_email);
        final String emailText = activity.getString(StringIds.about_email, emailAddress);
        // Inflated with no parent; the finished view is later stored in the builder parameters
        // rather than attached here.
        final View content = LayoutInflater.from(activity).inflate(LayoutId.about, null);
        ((TextView) content.findViewById(ViewId.about_version)).setText(versionText);
        ((TextView) content.findViewById(ViewId.about_email)).setText(emailText);

        n dialogBuilder = new n(activity);
        String title;
        // Order matters: both flags give Gold, only ad-free gives Bronze, and only extra puzzles
        // gives Silver. Testing a single flag first would never reach Gold.
        if (Prefs.getBoolean(PrefKey.UPGRADED_2_ADFREE_VERSION) && Prefs.getBoolean(PrefKey.UPGRADED_2_HAVE_EXTRA_PUZZLES)) {
            title = "Sudoku 10'000 Gold";
        }
        else if (Prefs.getBoolean(PrefKey.UPGRADED_2_ADFREE_VERSION)) {
            title = "Sudoku 10'000 Bronze";
        }
        else if (Prefs.getBoolean(PrefKey.UPGRADED_2_HAVE_EXTRA_PUZZLES)) {
            title = "Sudoku 10'000 Silver";
        }
        else {
            // With neither upgrade set, the title falls back to the label from the package
            // manager, using the application context.
            Context appContext = SudokuApplicationBase.getAppContext();
            PackageManager packageManager = appContext.getPackageManager();
            String packageName = appContext.getApplicationInfo().packageName;
            String appName;
            try {
                appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
            }
            catch (Exception e) {
                appName = "Unknown";
            }
            title = appName;
        }
        // The title and content are written into fields d and t of the builder's l object, cast to
        // j.d.
        com.a.a.j.d alertBuilderParams = (com.a.a.j.d) dialogBuilder.l;
        alertBuilderParams.d = title;
        alertBuilderParams.t = content;
        dialogBuilder.q(android.R.string.ok, null);
        // The result of i is the dialog that g0 receives through createDialog.
        return dialogBuilder.i();
    }
}
