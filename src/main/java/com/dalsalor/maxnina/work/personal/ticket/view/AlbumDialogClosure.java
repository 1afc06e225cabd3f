/*
 * Around-closure that holds onCreateView's arguments in its superclass state array. When run is
 * invoked, it ignores its args parameter and calls AlbumDialog.inflateView with the stored state,
 * cast back in the order AlbumDialog packed it.
 */
package com.dalsalor.maxnina.work.personal.ticket.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlbumDialogClosure extends AroundClosure {
    public AlbumDialogClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        return AlbumDialog.inflateView((AlbumDialog) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}
