/*
 * AspectJ around-closure that holds the fragment and the onCreateView arguments in its state
 * array; run calls onCreateView on state[0] with the inflater, container and bundle from state[1]
 * to state[3].
 */
package com.dalsalor.maxnina.work.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class GoodsQuickViewFragmentInvoker extends org.aspectj.runtime.internal.AroundClosure {
    public GoodsQuickViewFragmentInvoker(Object[] parameters) {
        super(parameters);
    }

    @Override
    public Object run(Object[] arguments) throws Throwable {
        Object[] state = this.state;
        return ((GoodsQuickViewDialogFragment)state[0]).onCreateView(
                (LayoutInflater)state[1],  (ViewGroup)state[2],  (Bundle)state[3]);
    }
}
