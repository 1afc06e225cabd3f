package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A stand-in for Answers' PredefinedEvent (Crashlytics/Fabric is not served), not the real thing: the attributes
 * that an event's put methods set, under the names the real events use, and its custom attributes.
 */
public abstract class PredefinedEvent<T extends PredefinedEvent<T>> {
    private final Map<String, Object> predefinedAttributes = new LinkedHashMap<>();
    private final Map<String, Object> customAttributes = new LinkedHashMap<>();

    abstract String getPredefinedType();

    @SuppressWarnings("unchecked")
    T put(String name, Object value) {
        predefinedAttributes.put(name, value);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T putCustomAttribute(String key, Number value) {
        customAttributes.put(key, value);
        return (T) this;
    }

    @Override
    public String toString() {
        return "{type:\"" + getPredefinedType() + "\", predefinedAttributes:" + predefinedAttributes
                + ", customAttributes:" + customAttributes + "}";
    }
}
