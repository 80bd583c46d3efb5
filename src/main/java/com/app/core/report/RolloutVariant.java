/*
 * Empty abstract type; RolloutVariantEncoder casts its input to it.
 */
package com.app.core.report;

public abstract class RolloutVariant {}
