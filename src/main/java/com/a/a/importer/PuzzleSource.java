/*
 * Interface extending G8.a that adds a factory for a Z7.r built for each source.
 */
package com.a.a.importer;

public interface PuzzleSource extends com.a.a.G8.a {
    com.a.a.Z7.r createObservable();
}
