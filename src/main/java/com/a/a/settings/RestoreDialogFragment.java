/*
 * Confirmation dialog for restoring a settings page. It reads parentFragmentId and prefName from
 * its arguments and fills the message with prefName. Yes is wired to a RestoreClickListener that
 * emits a RestoreRequest on onRestore, and No has no listener.
 */
package com.a.a.settings;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;

import com.app.core.alert.AlertBuilderParams;
import com.app.dialogs.BaseDialogFragment;
import com.jakewharton.rxrelay2.PublishRelay;
import com.app.resources.StringIds;
import com.a.a.storage.StorageHelper;

public class RestoreDialogFragment extends BaseDialogFragment {
    /**
     * A PublishRelay delivers only to subscribers present when it emits, which is why
     * BaseSettingsFragment subscribes before showing the dialog.
     */
    public final PublishRelay onRestore = PublishRelay.create();

    @Override
    public final Dialog onCreateDialog(Bundle paramBundle) {
        Object[] arrayOfObject = new Object[1];
        BaseBundle localBundle = this.arguments;
        // Arguments must be set before the dialog is created; BaseSettingsFragment supplies both
        // keys.
        long l = localBundle.getLong("parentFragmentId");
        arrayOfObject[0] = localBundle.getString("prefName");
        StorageHelper builder = new StorageHelper(getActivity());
        builder.setMessage(StringIds.dialog_restore_title);
        String str = getFormattedString(StringIds.dialog_restore_message, arrayOfObject);

        ((AlertBuilderParams) builder.value).message = str;

        builder.setPositiveButton(android.R.string.yes, new RestoreClickListener(this, l));
        builder.setNegativeButton(android.R.string.no, null);
        return builder.buildDialog();
    }
}
