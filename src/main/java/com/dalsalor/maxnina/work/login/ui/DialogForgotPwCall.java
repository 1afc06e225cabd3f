/*
 * Lets an AspectJ around advice carry on into DialogForgotPw.onCreateView, using the dialog and
 * the three arguments it captured when constructed.
 */
package com.dalsalor.maxnina.work.login.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure holding the arguments of DialogForgotPw.onCreateView for an AspectJ advice.
 */
public class DialogForgotPwCall extends AroundClosure {
    public DialogForgotPwCall(Object[] objs) {super(objs);}

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        // The array passed to run is ignored. The call is rebuilt from the captured state: slot 0
        // holds the dialog, and slots 1 to 3 hold the inflater, the container and the saved state.
        return ((DialogForgotPw) objArr2[0]).onCreateView((LayoutInflater) objArr2[1], (ViewGroup) objArr2[2], (Bundle) objArr2[3]);
    }
}
