package com.a.a.E5;

/** Stand-in billing event (see BillingEvent): the extra puzzles were bought; token is the purchase token. */
public final class ExtraPuzzlesPurchased extends BillingEvent {
    public final String token;

    public ExtraPuzzlesPurchased(String token) {
        this.token = token;
    }
}
