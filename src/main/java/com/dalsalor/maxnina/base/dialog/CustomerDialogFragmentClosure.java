/*
 * Runs an AspectJ around advice for view creation: run ignores its own argument array and passes
 * the stored state to CustomerDialogFragment.createViewAdvice.
 */
package com.dalsalor.maxnina.base.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CustomerDialogFragmentClosure extends AroundClosure {
    /**
     * The array must hold at least five values in the order fragment, inflater, container, saved
     * bundle, join point, or the casts in run fail.
     */
    public CustomerDialogFragmentClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        return CustomerDialogFragment
                .createViewAdvice(
                        (CustomerDialogFragment) state[0],
                        (LayoutInflater) state[1],
                        (ViewGroup) state[2],
                        (Bundle) state[3],
                        (JoinPoint) state[4]);
    }
}
