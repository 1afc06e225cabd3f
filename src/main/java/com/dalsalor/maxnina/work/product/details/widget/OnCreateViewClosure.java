/*
 * Around-advice closure that unpacks the state array built in CustomShareDialog.onCreateView, in
 * the order dialog, inflater, container, saved state and join point, and runs
 * CustomShareDialog.inflateContent with them. The args passed to run are ignored.
 */
package com.dalsalor.maxnina.work.product.details.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateViewClosure extends AroundClosure {
    public OnCreateViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CustomShareDialog dialog = (CustomShareDialog)state[0];
        LayoutInflater inflater = (LayoutInflater)state[1];
        ViewGroup container = (ViewGroup)state[2];
        Bundle savedInstanceState = (Bundle)state[3];
        JoinPoint joinPoint = (JoinPoint)state[4];
        return CustomShareDialog.inflateContent(dialog, inflater, container, savedInstanceState, joinPoint);
    }
}
