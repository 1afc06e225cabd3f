/*
 * AspectJ around closure that lets advice proceed into CeShiManager.createViewBody using the
 * arguments captured when it was built.
 */
package com.dalsalor.maxnina.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CeShiManagerInflateClosure extends AroundClosure {
    public CeShiManagerInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Reads the array given to the constructor, whose slots 0 to 4 must hold manager,
        // inflater, container, bundle and join point in that order.
        return CeShiManager.createViewBody((CeShiManager) this.state[0], (LayoutInflater) this.state[1], (ViewGroup) this.state[2], (Bundle) this.state[3], (JoinPoint) this.state[4]);
    }
}
