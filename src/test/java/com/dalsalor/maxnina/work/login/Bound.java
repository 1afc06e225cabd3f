package com.dalsalor.maxnina.work.login;

import java.lang.reflect.Field;

/** Reads a field the app keeps private, such as a view a binding holds by tag only, or a screen's binding. */
public final class Bound {

    private Bound() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T view(Object binding, String name) {
        for (Class<?> c = binding.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(binding);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("no field " + name);
    }
}
