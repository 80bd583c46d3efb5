/*
 * Maps a click in CongratulationsDialog to a GameEndAction on the owner's userAction relay, chosen
 * by the index fixed when the dialog builds its buttons.
 */
package com.a.a.dialogs;

import android.content.DialogInterface;

public final class GameEndClickListener implements DialogInterface.OnClickListener {
    public final CongratulationsDialog owner;
    public final int index;


    public GameEndClickListener(CongratulationsDialog owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Index 0 sends NEXT_GAME and 1 sends SAME_GAME, while 2 or any other value sends CLOSE;
        // which is not read.
        switch (index) {
            case 0:
                owner.userAction.accept(GameEndAction.NEXT_GAME);
                break;
            case 1:
                owner.userAction.accept(GameEndAction.SAME_GAME);
                break;
            default:
                owner.userAction.accept(GameEndAction.CLOSE);
                break;
        }
    }
}
