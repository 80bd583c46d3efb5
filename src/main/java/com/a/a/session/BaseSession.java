/*
 * Empty abstract base type that declares no members, fields or constructors.
 */
package com.a.a.session;

public abstract class BaseSession
{
}
