/*
 * Empty interface with no methods; implementing it only adds the type.
 */
package com.a.a.marker3;

public interface Tagged {}
