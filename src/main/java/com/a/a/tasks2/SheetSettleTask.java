/*
 * Coalesces deferred sheet settling and also serves as a small builder. Kind 0 wraps a side sheet
 * and kind 1 a bottom sheet, each with its own Runnable that runs against this object. postSettle
 * stores the newest target state and posts that Runnable on the sheet's view at most once until
 * posted is cleared, which DeferredTask kind 0 does when it runs. Kind 2 reuses the fields as
 * builder slots, and build() turns them into a kind 3 instance.
 */
package com.a.a.tasks2;

import android.view.View;

import com.a.a.W.V;
import com.a.a.api.ApiCall;
import com.a.a.common.Checks;
import com.app.core.preference.OverlayHideTask;
import com.google.android.gms.common.Feature;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.WeakHashMap;

public final class SheetSettleTask {

  public final int kind;

  public Object behavior;

  public Object task;

  public boolean posted;

  public int targetState;

  public SheetSettleTask(BottomSheetBehavior bottomSheetBehavior) {
    this.kind = 1;
    this.behavior = bottomSheetBehavior;
    this.task = new OverlayHideTask(28, this);
  }

  public SheetSettleTask(SideSheetBehavior sideSheetBehavior) {
    this.kind = 0;
    this.behavior = sideSheetBehavior;
    this.task = new DeferredTask(0, this);
  }

  public SheetSettleTask(SheetSettleTask source, Feature[] features, boolean requested, int state) {
    this.kind = 3;
    this.behavior = source;
    this.task = features;
    // Here posted means the features were supplied and the request flag was set.
    this.posted = features != null && requested;
    this.targetState = state;
  }

  public SheetSettleTask() {
    this.kind = 2;
  }

  public SheetSettleTask build() {
    // build() reads task as the ApiCall and behavior as the feature array, so both must be set
    // before calling; a null task fails the check.
    Checks.require("execute parameter required", ((ApiCall) this.task) != null);
    return new SheetSettleTask(this, (Feature[]) this.behavior, this.posted, this.targetState);
  }

  public void postSettle(int i) {
    switch (this.kind) {
      case 0:
        SideSheetBehavior<?> sideSheetBehavior = (SideSheetBehavior<?>) this.behavior;
        // Does nothing while the view reference is missing or cleared, and the state is not stored
        // in that case either.
        if (sideSheetBehavior.o_2 != null && sideSheetBehavior.o_2.get() != null) {
          this.targetState = i;
          if (!this.posted) {
            View view = (View) sideSheetBehavior.o_2.get();
            WeakHashMap weakHashMap = V.a;
            view.postOnAnimation((DeferredTask) this.task);
            this.posted = true;
            return;
          }
          return;
        }
        return;

      // Every kind other than 0 takes this bottom-sheet path.
      default:
        BottomSheetBehavior<?> bottomSheetBehavior = (BottomSheetBehavior<?>) this.behavior;
        if (bottomSheetBehavior.U != null && bottomSheetBehavior.U.get() != null) {
          this.targetState = i;
          if (!this.posted) {
            View view2 = (View) bottomSheetBehavior.U.get();
            WeakHashMap weakHashMap2 = V.a;
            view2.postOnAnimation((OverlayHideTask) this.task);
            this.posted = true;
            return;
          }
          return;
        }
        return;
    }
  }
}
