/*
 * Generic callback that returns an integer score for a pair of values of two types.
 */
package com.dalsalor.maxnina.base;

public interface PairScorer<T, R> {
    int score(T first, R second);
}
