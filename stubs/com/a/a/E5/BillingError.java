package com.a.a.E5;

/** Stand-in billing event (see BillingEvent): a billing call failed with response. */
public final class BillingError extends BillingEvent {
    public final BillingResponse response;

    public BillingError(BillingResponse response) {
        this.response = response;
    }
}
