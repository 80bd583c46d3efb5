/*
 * Holds one ModelSource, fixed at construction through a final field.
 */
package com.app.model;

import com.app.source.ModelSource;

public final class ModelHolder {
    public final ModelSource source;

    public ModelHolder(ModelSource source) {
        this.source = source;
    }
}
