/*
 * AspectJ around-closure whose run ignores its arguments. It casts its captured state, in order,
 * to fragment, inflater, container, saved state and join point, and returns
 * BaseDialogFragment.createDialogView's result.
 */
package com.dalsalor.maxnina.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FragmentInvoker extends AroundClosure {
    public FragmentInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        return BaseDialogFragment.createDialogView((BaseDialogFragment)closureState[0], (LayoutInflater)closureState[1], (ViewGroup)closureState[2], (Bundle)closureState[3], (JoinPoint)closureState[4]);
    }
}
