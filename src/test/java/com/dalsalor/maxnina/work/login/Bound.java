package com.dalsalor.maxnina.work.login;

import java.lang.reflect.Field;

/** Reads a view that a binding keeps in a private field (views bound by tag only, without an id). */
public final class Bound {

    private Bound() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T view(Object binding, String name) {
        try {
            Field f = binding.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
