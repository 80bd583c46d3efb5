/*
 * Declares an empty marker interface with no members.
 */
package com.a.a.ads;

public interface AdsMarker {

}
