/*
 * Start-screen fragment that shows the database-migration progress dialog once its view is
 * created, keeping no reference to it.
 */
package com.app.tasks;

import android.view.View;

import com.app.core.lang.ParameterChecks;
import com.a.a.startscreen.BaseInitFragment;

public final class DbMigrateFragment extends BaseInitFragment {

    @Override
    public final void onViewCreated(View view) {
        ParameterChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view);
        showDialog(new DbMigrateProgressDialog());
    }
}
