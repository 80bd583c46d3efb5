/*
 * Click handler for upgrade options: each click sends one request code to the owning UpgradeDialog
 * through requestUpgrade.
 */
package com.app.dialogs;

import android.view.View;

/**
 * Options map to upgrade requests out of order. 0 gives 1, 1 gives 3, 2 gives 5, 3 gives 4, and
 * any other option gives 2.
 */
public final class SortClickListener implements View.OnClickListener {

    /**
     * option is fixed at construction and alone decides the code sent on every click.
     */
    public final int option;
    public final UpgradeDialog owner;

    /**
     * The constructor is package-private, so only classes in this package create these.
     */
    SortClickListener(UpgradeDialog owner, int option) {
        this.option = option;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        UpgradeDialog owner;
        switch (option) {
            case 0: {
                owner = this.owner;
                owner.requestUpgrade(1);
                return;
            }
            case 1: {
                owner = this.owner;
                owner.requestUpgrade(3);
                return;
            }
            case 2: {
                owner = this.owner;
                owner.requestUpgrade(5);
                return;
            }
            case 3: {
                owner = this.owner;
                owner.requestUpgrade(4);
                return;
            }
            // Covers any option outside 0 to 3, including negative values.
            default: {
                owner = this.owner;
                owner.requestUpgrade(2);
            }
        }
    }
}
