/*
 * Lists three definition kinds, Singleton, Factory and Scoped, with no fields or behaviour.
 */
package com.app.core.definition;

public enum DefinitionKind {
    Singleton,
    Factory,
    Scoped;

}
