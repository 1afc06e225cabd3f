/*
 * Around-advice closure that unpacks five state values in a fixed order: the dialog, inflater,
 * container, saved-state bundle and join point. It passes them to CheckOutAddressDialog.createView
 * and returns its result. The state array must hold those types in that order, or the casts throw
 * ClassCastException.
 */
package com.dalsalor.maxnina.work.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CheckOutAddressDialogInvoker extends AroundClosure {
    public CheckOutAddressDialogInvoker(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        CheckOutAddressDialog addressDialog = (CheckOutAddressDialog) this.state[0];
        LayoutInflater inflater = (LayoutInflater) this.state[1];
        ViewGroup container = (ViewGroup) this.state[2];
        Bundle savedInstanceState = (Bundle) this.state[3];
        JoinPoint joinPoint = (JoinPoint) this.state[4];

        return CheckOutAddressDialog.createView(addressDialog, inflater, container, savedInstanceState, joinPoint);

    }
}
