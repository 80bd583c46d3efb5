package com.app.core.properties;

/**
 * A delegated property's value; setValue stores the new value, then afterChange reacts to it.
 */
public abstract class ObservableValue {
    public Object value;

    public ObservableValue(Object initialValue) {
        this.value = initialValue;
    }

    public final void setValue(Object property, Object newValue) {
        Object oldValue = this.value;
        this.value = newValue;
        afterChange(oldValue, newValue);
    }

    protected abstract void afterChange(Object oldValue, Object newValue);
}
