/*
 * Empty abstract type; RolloutAssignmentEncoder casts its input to it.
 */
package com.app.core.report;

public abstract class RolloutAssignment {}
