package com.dalsalor.maxnina.work.personal.ticket.view;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the second option; it reports 2 to the listener.
 */
class AlbumDialog$2 implements View.OnClickListener {
    final AlbumDialog dialog;

    AlbumDialog$2(AlbumDialog albumDialog) {
        dialog = albumDialog;
    }

    static {
        AlbumDialog$2_onClick();
    }

    private static JoinPoint.StaticPart executionJoinPoint;

    private static void AlbumDialog$2_onClick() {
        Factory factory = new Factory("AlbumDialog.java", AlbumDialog$2.class);
        executionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.work.personal.ticket.view.AlbumDialog$2", "android.view.View", "v", "", "void"), 38);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(executionJoinPoint, this, this, v);
        try {
            if (dialog.listener != null) {
                // 2 tells the listener that the second option was chosen.
                dialog.listener.onResult(2);
            }
        } finally {
            // Tracking runs in finally, so it still records the click if the listener throws.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
