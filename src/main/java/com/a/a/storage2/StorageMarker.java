/*
 * Declares an empty marker interface with no members.
 */
package com.a.a.storage2;

public interface StorageMarker {

}
