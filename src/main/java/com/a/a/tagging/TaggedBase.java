/*
 * Extends Tagged and adds nothing; Registry builds on it.
 */
package com.a.a.tagging;

public interface TaggedBase extends Tagged {
}
