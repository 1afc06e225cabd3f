/*
 * Holds the argument array given at construction as the closure state. run ignores its own
 * parameter, casts the first four stored entries to an AddCartBottomDialogFragment, inflater,
 * container and bundle, and returns that fragment's onCreateView result.
 */
package com.dalsalor.maxnina.work.product.details.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Replays the woven onCreateView body with the captured arguments
public class AddCartOnCreateViewCall extends AroundClosure {
    public AddCartOnCreateViewCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return ((AddCartBottomDialogFragment) state[0]).onCreateView((LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3]);
    }
}
