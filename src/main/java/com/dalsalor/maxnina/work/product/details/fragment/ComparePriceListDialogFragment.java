/*
 * Shows a dialog that lists price comparisons from one ComparePriceBean, which newInstance stores
 * in the arguments under "data". onAttach keeps the host activity when it is a GoodsDetailsUI.
 * onCreateView passes the real view-building work, inflateView, to FragmentAspectj as a closure.
 * inflateView inflates the binding and then calls bindPriceList, which adds one row per message.
 * Row inflation and openWebPage use the activity captured in onAttach, so attach must come first.
 * Both click handlers run their logic in try and report to ViewOnClickListenerAspectj in finally,
 * so the analytics aspect is told of every click even when the handler throws.
 */
package com.dalsalor.maxnina.work.product.details.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.DialogComparePriceBinding;
import com.dalsalor.maxnina.databinding.ItemComparePriceBinding;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.work.personal.setting.SimpleWebViewUI;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsUI;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ComparePriceListDialogFragment extends DialogFragment implements View.OnClickListener {
    // Join point descriptors used by the analytics aspects
    private static JoinPoint.StaticPart createViewStaticPart = null;
    private static JoinPoint.StaticPart clickStaticPart = null;
    private static JoinPoint.StaticPart retailerClickStaticPart = null;

    static {
        // Runs once when the class loads, so the static parts are set before any onCreateView or
        // onClick builds a join point from them.
        initJoinPoints();
    }

    private static final int marginLarge = AppUtil.dpToPx(16.0F);
    private static final int marginSmall = AppUtil.dpToPx(14.0F);
    private DialogComparePriceBinding binding;
    /**
     * Set only when the attached activity is a GoodsDetailsUI; otherwise it stays null.
     */
    private GoodsDetailsUI detailsActivity;

    private static void initJoinPoints() {
        // The Factory builds method-execution descriptors. Each signature string gives the
        // modifiers ("1" is public), the declaring type, colon-separated parameter types and
        // names, the exceptions and the return type.
        Factory factory = new Factory("ComparePriceListDialogFragment.java", ComparePriceListDialogFragment.class);
        createViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView",
                "com.dalsalor.maxnina.work.product.details.fragment.ComparePriceListDialogFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 81);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.work.product.details.fragment.ComparePriceListDialogFragment",
                "android.view.View", "v", "", "void"), 151);
        // Describes the anonymous row listener's onClick, which is why the declaring type ends in
        // $1 rather than naming this class.
        retailerClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.dalsalor.maxnina.work.product.details.fragment.ComparePriceListDialogFragment$1",
                "android.view.View", "v", "", "void"), 130);
    }

    public static ComparePriceListDialogFragment newInstance(GoodsDetailsBean.ComparePriceBean comparePrice) {
        Bundle args = new Bundle();
        ComparePriceListDialogFragment fragment = new ComparePriceListDialogFragment();
        // bindPriceList reads the bean back with the same "data" key, so the two keys must match.
        args.putParcelable("data", comparePrice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        if (activity instanceof GoodsDetailsUI) {
            detailsActivity = (GoodsDetailsUI) activity;
        }
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the no-title style and custom theme are set before the dialog is
        // built.
        setStyle(STYLE_NO_TITLE, R.style.dialog_custom);
    }

    // Body of onCreateView, run through the fragment aspect
    static final View inflateView(ComparePriceListDialogFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        // Runs when the aspect proceeds with the closure. It gives the window a transparent
        // background and removes the decor view's padding, so only the inflated layout's own shape
        // is visible.
        Window window = fragment.getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent_color);
        window.getDecorView().setPadding(0, 0, 0, 0);

        fragment.binding = DialogComparePriceBinding.inflate(inflater, container, false);
        // Exposes this fragment to the layout as its dialog variable.
        fragment.binding.setDialog(fragment);
        // Must follow the binding assignment, because bindPriceList writes into binding.
        fragment.bindPriceList();
        // With this set, taps outside the dialog do not close it; only the close button does.
        if (fragment.getDialog() != null) fragment.getDialog().setCanceledOnTouchOutside(false);
        return fragment.binding.getRoot();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The fragment is both this and target of the join point, and the three callback arguments
        // are passed as its args.
        JoinPoint joinPoint = Factory.makeJP(createViewStaticPart, this, this, new Object[]{inflater, container, savedInstanceState});
        FragmentAspectj aspectj = FragmentAspectj.aspectOf();
        // The element order here must match the indexes that ComparePriceOnCreateViewCall.run
        // casts: fragment, inflater, container, bundle, join point.
        Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
        // The aspect's around advice receives the closure, and whatever it returns is cast to View
        // and returned as this fragment's view.
        return (View) aspectj.fragmentOnCreateViewMethod2(new ComparePriceOnCreateViewCall(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // Width is the screen width minus dpToPx(36). For example, if dpToPx(36) returns 108
            // on a 1080-pixel screen, the width is 972. The y offset moves the window from its
            // gravity position by dpToPx(-16).
            params.width = AppUtil.getScreenWidth() - AppUtil.dpToPx(36.0F);
            params.y = AppUtil.dpToPx(-16.0F);
            getDialog().getWindow().setAttributes(params);
        }
    }

    private void bindPriceList() {
        Bundle bundle = getArguments();
        final GoodsDetailsBean.ComparePriceBean bean = bundle.getParcelable("data");

        binding.setComparePrice(bean);
        // Forces the bound values into the views now, so freeShippingText already holds its bound
        // text when it is read below.
        binding.executePendingBindings();

        String freeShipping = binding.freeShippingText.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(freeShipping);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(AppUtil.getColor(R.color.orange_f6600));
        // Colors only the first character. The bound text must be at least one character long, or
        // setSpan throws IndexOutOfBoundsException.
        builder.setSpan(colorSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.freeShippingText.setText(builder);

        // Walks the messages backwards and inserts each row at child index 1, so they end up in
        // list order after child 0. For A, B, C: C goes in first, B pushes it down, and A lands at
        // index 1, giving A, B, C. An empty list adds no rows.
        for (int i = bean.message.size() - 1; i >= 0; i--) {
            ItemComparePriceBinding itemBinding = ItemComparePriceBinding.inflate(detailsActivity.getLayoutInflater());
            LinearLayout linearLayout = (LinearLayout) itemBinding.getRoot();

            itemBinding.setMessage(bean.message.get(i));
            // Final copies let the anonymous listener capture this row's index and link.
            final int currentIndex = i;
            final String url = bean.message.get(i).external_link;

            // TextUtils.isEmpty is true for both null and "", so rows without a link get no click
            // listener.
            if (!TextUtils.isEmpty(url)) {
                itemBinding.retailerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Inside the anonymous class, this is the listener instance, which matches
                        // the $1 descriptor.
                        JoinPoint joinPoint = Factory.makeJP(retailerClickStaticPart, this, this, view);
                        try {
                            openWebPage(bean.message.get(currentIndex).retailer, url);
                        } finally {
                            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
                        }
                    }
                });
            }

            binding.linearLayout.addView(linearLayout, 1);
            // The first message is handled last. It gets its shipping text plus " *", with only
            // the asterisk colored. For shipping "Free" the text is "Free *", length 6, and the
            // span covers 5 to 6. The shared builder is cleared first so none of the free-shipping
            // text carries over.
            if (i == 0) {
                builder.clear();
                String firstShipping = bean.message.get(0).shipping + " *";
                builder.append(firstShipping);
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(AppUtil.getColor(R.color.orange_f6600));
                builder.setSpan(colorSpan2, firstShipping.length() - 1, firstShipping.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                itemBinding.shippingPriceView.setText(builder);
            } else {
                itemBinding.shippingPriceView.setText(bean.message.get(i).shipping);
            }
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        try {
            int i = v.getId();
            // Only the close id dismisses; any other view still reaches the finally block and is
            // reported.
            if (i == R.id.iv_close) {
                this.dismiss();
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    public void openWebPage(String title, String url) {
        // The host activity is the Intent's context and starts the screen. The title and url
        // travel as extras under those two keys.
        Intent intent = new Intent(detailsActivity, SimpleWebViewUI.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        detailsActivity.startActivity(intent);
    }
}
