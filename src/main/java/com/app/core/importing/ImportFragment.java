/*
 * Fragment that holds the import's coroutine scope, built on the main dispatcher plus its own job,
 * and the two dialogs shown during and after an import. After the base call, v passes the job to
 * y.c and closes whichever of the two dialogs is set.
 */
package com.app.core.importing;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.a.a.W7.G;
import com.a.a.W7.Z;
import com.a.a.W7.y;
import com.a.a.startscreen.BaseInitFragment;
import com.a.a.startscreen.DependencyProvider;
import com.app.ui.LazyFactory;

public final class ImportFragment extends BaseInitFragment {
    public ImportProgressDialog dialogFragment;
    public MessageDialogFragment resultDialog;
    public final com.a.a.b8.e scope;
    public final com.a.a.z7.d statsLazy;
    public final com.a.a.z7.d cloudSyncManager;
    /**
     * Part of scope's context; ImportDismissListener also passes it to y.c.
     */
    public final Z job = new Z(null);

    public ImportFragment() {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = G.a;
        kotlin.coroutines.CoroutineContext mainContext = kotlinx.coroutines.Dispatchers.getMain();
        this.scope = y.a(mainContext.plus(job));
        this.statsLazy = LazyFactory.lazy(new DependencyProvider(this, 12));
        this.cloudSyncManager = LazyFactory.lazy(new DependencyProvider(this, 13));
    }

    @Override
    public final void v(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.v(view);
        y.c(this.job);
        try {
            ImportProgressDialog importProgressDialog = this.dialogFragment;
            if (importProgressDialog != null) {
                importProgressDialog.f0(false, false);
            }
            MessageDialogFragment messageDialogFragment = this.resultDialog;
            if (messageDialogFragment != null) {
                messageDialogFragment.f0(false, false);
            }
        } catch (IllegalStateException unused) {
            p().getClass();
        }
    }
}
