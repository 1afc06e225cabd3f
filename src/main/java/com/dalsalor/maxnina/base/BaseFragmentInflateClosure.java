/*
 * AspectJ around closure that lets advice proceed into BaseFragment.createFragmentView using the
 * arguments captured when it was built.
 */
package com.dalsalor.maxnina.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseFragmentInflateClosure extends AroundClosure {
    public BaseFragmentInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Reads the array given to the constructor, whose slots 0 to 4 must hold fragment,
        // inflater, container, bundle and join point in that order.
        return BaseFragment.createFragmentView((BaseFragment) this.state[0], (LayoutInflater) this.state[1], (ViewGroup) this.state[2], (Bundle) this.state[3], (JoinPoint) this.state[4]);
    }
}
