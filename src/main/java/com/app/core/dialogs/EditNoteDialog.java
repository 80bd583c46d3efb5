package com.app.core.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.a.a.event.EditNoteAction;
import com.jakewharton.rxrelay2.PublishRelay;
import com.app.resources.LayoutId;
import com.app.resources.StringIds;
import com.app.resources.ViewId;

public class EditNoteDialog extends BaseConfirmDialog {
    public TextView noteView;
    public final PublishRelay resultListener;
    /** resultListener under the name SudokuManageFragment reads */
    public final PublishRelay result;

    public EditNoteDialog() {
        this.resultListener = PublishRelay.create();
        this.result = resultListener;
    }

    @Override
    public final int getTitleRes() {
        return StringIds.dialog_title_edit_note;
    }

    @Override
    public final View createView(LayoutInflater inflater) {
        View view = inflater.inflate(LayoutId.sudoku_manage_edit_note, null, false);
        // The field is pre-filled from the "note" argument. A missing note shows as empty text.
        if (view != null) {
            this.noteView = (TextView) view.findViewById(ViewId.text_edit_note);
            String note = this.arguments.getString("note");
            noteView.setText(note);
        }
        return view;
    }

    @Override
    public final int getPositiveLabel() {
        return android.R.string.ok;
    }

    @Override
    public final int getNegativeLabel() {
        return android.R.string.cancel;
    }

    @Override
    public final void onConfirm() {
        long sudokuId = this.arguments.getLong("sudokuId");
        // Unlike folder names, the note is not trimmed, so surrounding whitespace is kept.
        String newNote = noteView.getText().toString();
        EditNoteAction action = new EditNoteAction(newNote, getParentFragmentId(), sudokuId);
        resultListener.accept(action);
    }
}
