/*
 * Extends TaggedBase and l, and declares get(Object receiver).
 */
package com.a.a.tagging;

import com.a.a.L7.l;

public interface Registry extends TaggedBase, l {
   Object get(Object receiver);
}
