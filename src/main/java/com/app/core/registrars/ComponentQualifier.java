/*
 * Memberless annotation; with default retention it is not visible to runtime reflection.
 */
package com.app.core.registrars;

public @interface ComponentQualifier {
}
