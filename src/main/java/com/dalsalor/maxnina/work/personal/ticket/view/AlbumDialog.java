/*
 * Dialog offering two image-source options whose taps are reported as 1 or 2 through a
 * ResultCallback. onCreateView does not inflate the layout directly: it packs its arguments and a
 * join point into an AlbumDialogClosure and hands that closure to an analytics fragment aspect,
 * returning the aspect's result as the view. Running the closure calls inflateView. Each option's
 * listener calls the callback and then, in a finally block, passes a click join point to an
 * analytics click aspect. Static initialisers build each class's join point description once at
 * class load, and onStart resizes and shifts the dialog window.
 */
package com.dalsalor.maxnina.work.personal.ticket.view;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.ResultCallback;
import com.dalsalor.maxnina.tools.AppUtil;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 从相册选择上传图片
 */
public class AlbumDialog extends DialogFragment {
    /**
     * Gets 1 for the first option and 2 for the second. If it is null, taps do nothing but are
     * still passed to the click aspect.
     */
    public ResultCallback<Integer> listener;


    public AlbumDialog() {

    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // 经埋点切面包装后执行 inflateView
        JoinPoint joinPoint = Factory.makeJP(executionJoinPoint, this, this, new Object[]{inflater, container, savedInstanceState});
        FragmentAspectj aspectj = FragmentAspectj.aspectOf();
        // AlbumDialogClosure.run casts state[0] through state[4] back to dialog, inflater,
        // container, bundle and join point, so this array must keep that layout.
        Object[] args = {this, inflater, container, savedInstanceState, joinPoint};
        return (View) aspectj.fragmentOnCreateViewMethod2(new AlbumDialogClosure(args).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onStart() {
        super.onStart();
        // If the window is null, the layout change is skipped and the dialog keeps its default
        // size.
        if (getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // Width is the screen width less 32dp. On a 1080px screen at density 3 that is 1080 −
            // 96 = 984px.
            params.width = AppUtil.getScreenWidth() - AppUtil.dpToPx(32.0f);
            // A negative y offset shifts the window 25dp toward the top of the screen.
            params.y = AppUtil.dpToPx(-25.0f);
            getDialog().getWindow().setAttributes(params);
        }
    }

    /**
     * The raw ResultCallback is stored into the ResultCallback<Integer> field; the dialog itself
     * passes only the Integer values 1 and 2.
     */
    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    static {
        // Runs once at class load, so executionJoinPoint is set before the first onCreateView
        // builds a join point from it.
        AlbumDialog_inflateView();
    }

    private static JoinPoint.StaticPart executionJoinPoint;

    private static void AlbumDialog_inflateView() {
        Factory factory = new Factory("AlbumDialog.java", AlbumDialog.class);
        // Describes onCreateView as the aspect sees it: public, taking inflater, container and
        // savedInstanceState, and returning View.
        executionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.dalsalor.maxnina.work.personal.ticket.view.AlbumDialog", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 25);
    }

    /**
     * The actual view creation, reached through AlbumDialogClosure. It removes the title bar,
     * inflates the layout and wires tv1 and tv2 to the two option listeners. requestWindowFeature
     * has to come before the dialog's content is set, which is why it runs here during view
     * creation.
     */
    static final View inflateView(final AlbumDialog dialog,
                                  final LayoutInflater inflater,
                                  final ViewGroup container,
                                  final Bundle savedInstanceState,
                                  final JoinPoint joinPoint) {
        dialog.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // attachToRoot is false because the DialogFragment itself places the returned view into
        // its dialog.
        View rootView = inflater.inflate(R.layout.dialog_album_select, container, false);
        rootView.findViewById(R.id.tv1).setOnClickListener(new FirstOptionClick(dialog));
        rootView.findViewById(R.id.tv2).setOnClickListener(new SecondOptionClick(dialog));
        return rootView;
    }

    static class FirstOptionClick implements View.OnClickListener {
        final AlbumDialog dialog;

        FirstOptionClick(AlbumDialog albumDialog) {
            dialog = albumDialog;
        }

        static {
            FirstOptionClick_onClick();
        }

        private static JoinPoint.StaticPart executionJoinPoint;

        private static void FirstOptionClick_onClick() {
            Factory factory = new Factory("AlbumDialog.java", FirstOptionClick.class);
            executionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.work.personal.ticket.view.AlbumDialog$FirstOptionClick", "android.view.View", "v", "", "void"), 31);
        }

        @Override
        public void onClick(View v) {
            // The join point is built before the callback runs and handed to the click aspect in
            // finally, so the click is recorded even if onResult throws.
            JoinPoint joinPoint = Factory.makeJP(executionJoinPoint, this, this, v);
            try {
                if (dialog.listener != null) {
                    // 1 identifies the tv1 option.
                    dialog.listener.onResult(1);
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    static class SecondOptionClick implements View.OnClickListener {
        final AlbumDialog dialog;

        SecondOptionClick(AlbumDialog albumDialog) {
            dialog = albumDialog;
        }

        static {
            SecondOptionClick_onClick();
        }

        private static JoinPoint.StaticPart executionJoinPoint;

        private static void SecondOptionClick_onClick() {
            Factory factory = new Factory("AlbumDialog.java", SecondOptionClick.class);
            executionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.work.personal.ticket.view.AlbumDialog$SecondOptionClick", "android.view.View", "v", "", "void"), 38);
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(executionJoinPoint, this, this, v);
            try {
                if (dialog.listener != null) {
                    // 2 identifies the tv2 option; otherwise this matches FirstOptionClick.
                    dialog.listener.onResult(2);
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
