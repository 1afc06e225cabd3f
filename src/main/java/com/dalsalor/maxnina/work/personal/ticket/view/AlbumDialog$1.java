package com.dalsalor.maxnina.work.personal.ticket.view;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the first option; it reports 1 to the listener.
 */
class AlbumDialog$1 implements View.OnClickListener {
    final AlbumDialog dialog;

    AlbumDialog$1(AlbumDialog albumDialog) {
        dialog = albumDialog;
    }

    static {
        AlbumDialog$1_onClick();
    }

    private static JoinPoint.StaticPart executionJoinPoint;

    private static void AlbumDialog$1_onClick() {
        Factory factory = new Factory("AlbumDialog.java", AlbumDialog$1.class);
        // Static signature used by the click tracking aspect for this onClick.
        executionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.work.personal.ticket.view.AlbumDialog$1", "android.view.View", "v", "", "void"), 31);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(executionJoinPoint, this, this, v);
        try {
            // With no listener set, the click is ignored but still tracked.
            if (dialog.listener != null) {
                dialog.listener.onResult(1);
            }
        } finally {
            // Tracking runs in finally, so it still records the click if the listener throws.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
