/*
 * Callback with no arguments and no result, run through execute.
 */
package com.dalsalor.maxnina.base;

public interface Action {
    void execute();
}
