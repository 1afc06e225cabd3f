package com.dalsalor.maxnina.work.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure. The state holds, in order, the dialog, the inflater, the container, the
 * bundle and the join point, and run forwards them to DiscountPriceListDialog.onCreateView.
 */
public class DiscountPriceClosure extends AroundClosure {

    /*
      instance initialization
     */
    public DiscountPriceClosure(Object[] outerObjects) {
        super(outerObjects);
    }

    /*
      invoked on every JoinPoint
     */
    @Override
    public Object run(Object[] arr) {
        // The argument array is ignored. The casts depend on that exact state order.
        return ((DiscountPriceListDialog) this.state[0]).onCreateView((LayoutInflater) this.state[1], (ViewGroup) this.state[2], (Bundle) this.state[3]);
    }
}
