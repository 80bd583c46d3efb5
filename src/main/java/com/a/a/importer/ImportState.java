package com.a.a.importer;

/**
 * Empty abstract base extended by SdkEntry and SdkResultWrapper in this package.
 */
public abstract class ImportState {
}
