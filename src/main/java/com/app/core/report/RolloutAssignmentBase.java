/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.app.core.report;

public abstract class RolloutAssignmentBase {}
