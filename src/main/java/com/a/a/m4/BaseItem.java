/*
 * Empty abstract base type with no members.
 */
package com.a.a.m4;

public abstract class BaseItem {
}
