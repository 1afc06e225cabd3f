package com.dalsalor.maxnina.rxlifecycle2.transformer.util;

/**
 * Static helper that fails fast on a null value with a named message.
 */
public final class NullChecks {

    /**
     * Throws a NullPointerException carrying the message when value is null, else returns value.
     */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
