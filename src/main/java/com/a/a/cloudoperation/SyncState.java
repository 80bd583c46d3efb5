/*
 * The three stages a sync can report: Started, Finished and Failed.
 */
package com.a.a.cloudoperation;

public enum SyncState {
   Started,
   Finished,
   Failed;
}
