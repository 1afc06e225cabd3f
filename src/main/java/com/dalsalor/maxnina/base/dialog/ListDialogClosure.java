/*
 * Runs an AspectJ around advice: run ignores its argument array and passes the stored state to
 * ListDialog.createViewAdvice.
 */
package com.dalsalor.maxnina.base.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ListDialogClosure extends AroundClosure {
    /**
     * Expects at least five values ordered dialog, inflater, container, saved bundle, join point,
     * or the casts in run fail.
     */
    public ListDialogClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        return ListDialog
                .createViewAdvice(
                        (ListDialog) state[0],
                        (LayoutInflater) state[1],
                        (ViewGroup) state[2],
                        (Bundle) state[3],
                        (JoinPoint) state[4]);
    }
}
