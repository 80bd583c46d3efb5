package com.a.a.E5;

/** Stand-in billing event (see BillingEvent): the ad-free version was bought; token is the purchase token. */
public final class AdFreePurchased extends BillingEvent {
    public final String token;

    public AdFreePurchased(String token) {
        this.token = token;
    }
}
