/*
 * Forwards every overlay callback to a wrapped OverlayListener. For two of the callbacks it also
 * dispatches a coded action afterwards.
 */
package com.a.a.session;

import com.google.android.gms.ads.internal.overlay.zzp;

public final class OverlayListenerForwarder implements zzp {
    public final OverlayListener target;
    public final ActionDispatcher dispatcher;

    public OverlayListenerForwarder(OverlayListener target, ActionDispatcher dispatcher) {
        this.target = target;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void zzdH() {
        this.target.zzdH();
    }

    @Override
    public final void zzdk() {
        this.target.zzdk();
    }

    @Override
    public final void zzdq() {
        this.target.zzdq();
    }

    @Override
    public final void zzdr() {
        // The target is notified before action 19 is dispatched, so it sees the event first.
        this.target.zzdr();
        CodedAction action = new CodedAction(19);
        ActionDispatcher actionDispatcher = this.dispatcher;
        actionDispatcher.dispatch(action);
    }

    @Override
    public final void zzdt() {
        this.target.zzdt();
    }

    @Override
    public final void zzdu(int i) {
        // The int argument goes only to the target. The dispatched action carries just the code 18
        // and is sent after the target returns.
        this.target.zzdu(i);
        CodedAction action = new CodedAction(18);
        ActionDispatcher actionDispatcher = this.dispatcher;
        actionDispatcher.dispatch(action);
    }
}
