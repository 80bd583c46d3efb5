package com.a.a.E5;

/** Stand-in for the app's billing events under the shrunk package E5 (Google Play Billing is not on Maven Central): their base. */
public abstract class BillingEvent {
}
