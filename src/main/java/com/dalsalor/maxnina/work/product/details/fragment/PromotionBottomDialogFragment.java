/*
 * Shows a bottom-anchored dialog that lists the promotions found as a parcelable ArrayList under
 * "data" in the arguments. onCreateView passes inflateView to FragmentAspectj as a closure.
 * inflateView docks the window to the bottom at full width, inflates the binding, fills the
 * recycler through an adapter and installs a dismiss handler. Item clicks go to
 * PromotionItemClickListener, which dismisses the dialog and picks a list screen by promotion
 * type. show is skipped when the manager is null or destroyed, and any exception from it is
 * printed, not thrown.
 */
package com.dalsalor.maxnina.work.product.details.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.BottomDialogDetailsPromotionBinding;
import com.dalsalor.maxnina.work.product.active.ActiveNSelectNListUI;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;
import com.dalsalor.maxnina.work.product.list.GoodsListUI;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PromotionBottomDialogFragment extends DialogFragment {
    // Join point descriptor used by the fragment aspect
    private static JoinPoint.StaticPart createViewStaticPart = null;
    private BottomDialogDetailsPromotionBinding binding;
    private SimpleAdapter<GoodsDetailsBean.PromotionBean> adapter;

    static {
        // Sets createViewStaticPart at class load, before onCreateView can use it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PromotionBottomDialogFragment.java", PromotionBottomDialogFragment.class);
        createViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView",
                "com.dalsalor.maxnina.work.product.details.fragment.PromotionBottomDialogFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 58);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the bottom dialog theme with no title before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.bottom_dialog_custom);
    }

    // Body of onCreateView, run through the fragment aspect
    static final View inflateView(PromotionBottomDialogFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        Window window = fragment.getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent_color);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = window.getAttributes();
        // The window is pinned to the bottom edge, spans the full width and is only as tall as its
        // content.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        fragment.binding = BottomDialogDetailsPromotionBinding.inflate(inflater, container, false);
        // Both helpers read the binding, so they must follow its assignment.
        fragment.bindList();
        fragment.bindClickHandlers();

        return fragment.binding.getRoot();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(createViewStaticPart, this, this, new Object[]{inflater, container, savedInstanceState});
        FragmentAspectj aspectj = FragmentAspectj.aspectOf();
        Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
        // state holds fragment, inflater, container, bundle and join point in the order
        // PromotionOnCreateViewCall.run expects, and the aspect's result is returned as the view.
        return (View) aspectj.fragmentOnCreateViewMethod2(new PromotionOnCreateViewCall(state).linkClosureAndJoinPoint(69648));
    }

    private void bindClickHandlers() {
        // The layout receives the handler as promotionHandler; dismissDialog takes a View, the
        // shape of a click callback.
        binding.setPromotionHandler(new DismissClickListener(getActivity()));
    }

    private void bindList() {
        final Bundle bundle = getArguments();
        final ArrayList<GoodsDetailsBean.PromotionBean> promotions = bundle.getParcelableArrayList("data");
        // Each row uses item_promotion and reports clicks to a PromotionItemClickListener built
        // with the current activity.
        adapter = AdapterFactory.create(getActivity(), binding.rlvPromotionList, 1, R.layout.item_promotion, new PromotionItemClickListener(getActivity()), 0);
        binding.rlvPromotionList.setAdapter(adapter);
        adapter.replaceItems(promotions);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // show does nothing when the manager is null or destroyed, and a caller never sees an
        // exception from super.show.
        if (manager != null && !manager.isDestroyed()) {
            try {
                super.show(manager, tag);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    public class PromotionItemClickListener implements Callback {
        private Activity activity;

        public PromotionItemClickListener(Activity activity) {
            final WeakReference<Activity> act = new WeakReference<>(activity);
            this.activity = act.get();
        }

        public void onPromotionClick(GoodsDetailsBean.PromotionBean bean) {
            // Promotions without a category_id are ignored and leave the dialog open; all others
            // dismiss it first.
            if (!TextUtils.isEmpty(bean.category_id)) {
                dismiss();
                // A string switch needs a non-null type. Types other than MJ, MZ and PB dismiss
                // the dialog without opening anything.
                switch (bean.type) {
                    case "MJ":
                    case "MZ":
                        // MJ and MZ both open the goods list for the promotion's category and nav
                        // id, tagged with the "goodsdetail" source.
                        GoodsListUI.start(activity, 0L, bean.category_id, bean.category_name, bean.nav_id, 0, "goodsdetail", 0);
                        break;
                    case "PB":
                        ActiveNSelectNListUI.start(activity, bean.category_id, bean.category_name, 3);
                        break;
                }
            }
        }
    }

    public class DismissClickListener {
        private Activity activity;

        public DismissClickListener(Activity activity) {
            final WeakReference<Activity> act = new WeakReference<>(activity);
            this.activity = act.get();
        }

        public void dismissDialog(View v) {
            // An inner class, so this dismiss closes the enclosing fragment.
            dismiss();
        }
    }
}
