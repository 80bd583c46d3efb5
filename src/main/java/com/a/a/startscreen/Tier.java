/*
 * Four tiers in fixed order; ordinal() runs from None 0 to FromSilver 3.
 */
package com.a.a.startscreen;

public enum Tier {
   None,
   Regular,
   FromBronze,
   FromSilver;
}
