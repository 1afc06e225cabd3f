/*
 * Generic supplier contract: callers pull a value of type T when needed.
 */
package com.dalsalor.maxnina.work.other.provider;

public interface ValueProvider<T> {

    T getValue();

}
