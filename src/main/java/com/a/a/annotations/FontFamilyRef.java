/*
 * Member-less annotation; with no @Retention it stays in class files and is not visible at
 * runtime.
 */
package com.a.a.annotations;

public @interface FontFamilyRef {
}
