/*
 * Null-tolerant emptiness checks for collections: a null collection counts as empty, so callers
 * need no separate null test.
 */
package com.dalsalor.maxnina.tools;

import java.util.Collection;

public class ListUtils {

    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
