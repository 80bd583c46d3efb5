package com.a.a.resources;

/**
 * Empty interface with no members; implementing it only adds the type.
 */
public interface Tag {
}
