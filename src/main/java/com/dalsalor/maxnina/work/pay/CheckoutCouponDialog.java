/*
 * Bottom dialog that lists the user's coupons in a usable group and an unusable group, alongside a
 * field for typing a code by hand. The list comes from the "data" argument and is grouped into the
 * adapter on the first createView; later createView calls reuse the binding and only resync the
 * checked coupon with appliedCode. Choices leave through CouponActions: apply a typed code, apply
 * a selected coupon, or clear the applied one. setAppliedCode should be called before the view is
 * created, because checkSelectedState reads it there.
 */
package com.dalsalor.maxnina.work.pay;

import android.content.DialogInterface;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseDialogFragment;
import com.dalsalor.maxnina.databinding.DialogCheckoutCouponBinding;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.coupon.domain.CouponItemBean;
import com.dalsalor.maxnina.work.pay.ap.CheckoutCouponAdapter;
import com.dalsalor.maxnina.work.pay.domain.CouponCheckoutGroupBean;

import java.util.ArrayList;
import java.util.List;

public class CheckoutCouponDialog extends BaseDialogFragment {
    private DialogCheckoutCouponBinding binding;
    /**
     * Read by onConfirmClick; while it is empty, confirm sends nothing.
     */
    public ObservableField<String> couponCode = new ObservableField<>("");
    /**
     * True whenever the input holds at least one character, spaces included.
     */
    public ObservableBoolean hasCodeInput = new ObservableBoolean();
    /**
     * Receives apply and clear requests; every call on it is skipped while it is null.
     */
    private CouponActions selectListener;
    /** 优惠劵集合 */
    private SparseArray<CouponCheckoutGroupBean> groupArray;
    /**
     * Created once in initRecycler and kept across view reuse, so its groups and selection
     * persist.
     */
    private CheckoutCouponAdapter couponAdapter;
    /**
     * Set only when refreshCoupons receives a non-empty list; it selects the taller window height
     * in onStart.
     */
    private boolean hasCoupons;
    private TextInputEditText couponCodeInput;
    private TextInputLayout inputLayout;
    /**
     * Sheet container whose height refreshCoupons and onStart adjust.
     */
    private View bottomSheetView;
    /** 当前已经点了应用按钮的优惠码 */
    private String appliedCode = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomDialog);
        LogUtils.logDebugWithTag(this,"优惠劵对话框 。。。onCreate()。。1111111111。。。。。");


    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (null != window) {
            int height;
            // Example: with a screen height of 2000 the window is 1600 tall when there are coupons
            // and 1000 tall when there are none.
            if (hasCoupons) {
                height = (int) (AppUtil.getScreenHeight() * 0.8);
            } else {
                height = (int) (AppUtil.getScreenHeight() * 0.5);
            }
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            /** 动态设置高度 */
            if (null != bottomSheetView) {
                // Keeps the sheet the same height as the window by changing its params object in
                // place.
                ViewGroup.LayoutParams params = bottomSheetView.getLayoutParams();
                /** 动态设置view的高度 */
                params.height = height;
            }
            // Removes the window background, so only the layout's own background shows.
            window.setBackgroundDrawable(null);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logDebugWithTag(this,"优惠劵对话框 。。。createView()。。222222222。。。。"+ appliedCode+"  ap="+ couponAdapter  );

        // When reuseView returns a view for the existing binding, inflation and coupon grouping
        // are skipped, and only gravity and the checked state are refreshed, picking up any new
        // appliedCode.
        View v = reuseView(binding);
        if (v != null) {
            setBottomGravity();
            checkSelectedState();
            return v;
        }
        binding = DialogCheckoutCouponBinding.inflate(inflater, container, false);
        couponCodeInput = binding.input;
        inputLayout = binding.inputLayout;
        // Must be assigned before refreshCoupons, because its empty-list branch reads this view's
        // layout params.
        bottomSheetView = binding.linearLayout;
        binding.setDialog(this);
        // The adapter must exist before refreshCoupons, which only fills it when couponAdapter is
        // non-null.
        initRecycler(binding.recyclerView);
        if (null != getArguments()) {
            ArrayList<CouponItemBean> bean = getArguments().getParcelableArrayList("data");
            refreshCoupons(bean);
        } else {
            // The cast selects the ArrayList parameter type; a null list takes the no-coupons
            // branch.
            refreshCoupons((ArrayList<CouponItemBean>) null);
        }
        bindInputWatcher();
        setBottomGravity();
        // Runs after the groups are in the adapter, so the coupon matching appliedCode can be
        // checked.
        checkSelectedState();
        return binding.getRoot();
    }



    @Override
    public void onDismiss(DialogInterface dialog) {
        if (null != couponCodeInput) {
            // true hides the soft keyboard as the dialog is dismissed.
            AppUtil.setSoftInputHidden(couponCodeInput, true);
        }
        super.onDismiss(dialog);
    }

    /**
     * Splits coupons by status: status 1 goes to the usable group under key 0 with background
     * index 0, and any other status goes to the unusable group under key 1 with index 1. Each
     * group is created only when first needed, so a list of only usable coupons yields one group.
     * For example, statuses 1, 1 and 3 give a usable group of 2 and an unusable group of 1, and
     * the headers are built from those counts.
     */
    private void refreshCoupons(ArrayList<CouponItemBean> data) {
        LogUtils.logDebugWithTag(this,"刷新数据了。。。333333。。data="+ data);
        if (ListUtils.isNotEmpty(data)) {
            hasCoupons = true;
            if (null == groupArray) {
                groupArray = new SparseArray<>(2);
            } else {
                groupArray.clear();
            }
            for (CouponItemBean itemBean : data) {
                if (itemBean.status == 1) {
                    /** 可用优惠劵 */
                    CouponCheckoutGroupBean availableGroup = groupArray.get(0);
                    if (null == availableGroup) {
                        availableGroup = new CouponCheckoutGroupBean();
                        availableGroup.isEnabled = true;
                        groupArray.put(0, availableGroup);
                    }
                    itemBean.bgDrawableRes = 0;
                    availableGroup.childList.add(itemBean);
                } else {
                    /** 不可用优惠劵 */
                    CouponCheckoutGroupBean availableGroup = groupArray.get(1);
                    if (null == availableGroup) {
                        availableGroup = new CouponCheckoutGroupBean();
                        groupArray.put(1, availableGroup);
                    }
                    itemBean.bgDrawableRes = 1;
                    availableGroup.childList.add(itemBean);
                }
                /** 本地优惠 */
                if (!TextUtils.isEmpty(itemBean.local_discount)) {
                    // A coupon with a local_discount gets a tips line built from both discount and
                    // local_discount.
                    itemBean.tipsText = baseActivity.getString(R.string.tips_place_760, baseActivity.getString(R.string.of_equal_place_k1007, itemBean.discount, itemBean.local_discount));
                }
            }
            if (null != groupArray) {
                if(null!=couponAdapter){
                    CouponCheckoutGroupBean availableGroup = groupArray.get(0);
                    CouponCheckoutGroupBean unavailableGroup = groupArray.get(1);
                    // Groups are appended to the adapter's own list, usable first, and
                    // notifyDataSetChanged then redraws the list.
                    List<CouponCheckoutGroupBean> adapterItems = couponAdapter.getData();
                    if (null != availableGroup) {
                        availableGroup.headText = baseActivity.getString(R.string.available_coupon_place_k581, String.valueOf(availableGroup.childList.size()));
                        adapterItems.add(availableGroup);
                    }
                    if (null != unavailableGroup) {
                        unavailableGroup.headText = baseActivity.getString(R.string.unavailable_coupon_place_k582, String.valueOf(unavailableGroup.childList.size()));
                        adapterItems.add(unavailableGroup);
                    }
                    couponAdapter.notifyDataSetChanged();
                }

            }

        } else {
            /** 没有优惠劵 */
            ViewGroup.LayoutParams params = bottomSheetView.getLayoutParams();
            // With no coupons the sheet gets 0.55 of the screen height, for example 1100 for a
            // height of 2000; onStart later sets it to the window height.
            if (null != params) {
                int height = (int) (AppUtil.getScreenHeight() * 0.55);
                params.height = height;
                bottomSheetView.setLayoutParams(params);
            }
        }
    }

    private void bindInputWatcher() {
        couponCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                hasCodeInput.set(s.length() > 0);
            }
        });
    }

    public void onCancelClick(View view) {
        dismiss();
    }

    /** 点击应用按钮的回调 */
    public void onConfirmClick(View view) {
        // Only a non-empty typed code is forwarded, and the dialog is not dismissed here.
        if (!TextUtils.isEmpty(couponCode.get())) {
            if (null != selectListener) {
                selectListener.applyCoupon(couponCode.get());
            }
        }
    }

    /**
     * Creates the adapter and sets up the list only when no adapter exists yet.
     */
    private void initRecycler(RecyclerView recyclerView) {
        if (null == couponAdapter) {
            couponAdapter = new CheckoutCouponAdapter(baseActivity, CheckoutCouponDialog.this);
            recyclerView.setLayoutManager(new LinearLayoutManager(baseActivity));
            recyclerView.setAdapter(couponAdapter);
        }
    }

    /**
     * Compares the adapter's selected code with appliedCode. Nothing selected and nothing applied
     * dismisses; nothing selected with a code applied asks the listener to clear it; the same code
     * as applied dismisses; any other code goes to applyCoupon. For example, applied "A" and
     * selected "B" calls applyCoupon("B") and leaves the dialog open.
     */
    public void applySelectedCoupon() {
        if (null != couponAdapter) {
            String selectedCode = couponAdapter.getSelectedCouponCode();
            LogUtils.logDebugWithTag(this,"当前优惠码=" + appliedCode +
                    "   用户选择的优惠劵=" + selectedCode + "  是否相等=" + TextUtils.equals(selectedCode, appliedCode) + "  第1个空=" + TextUtils.isEmpty(appliedCode) + "  第2个空=" + TextUtils.isEmpty(selectedCode) + "  第3个空=" + (appliedCode == selectedCode));
            /** 若果上次选择的是「不使用优惠劵」  */
            if (TextUtils.isEmpty(selectedCode)) {
                if (TextUtils.isEmpty(appliedCode)) {
                    /** 未选择，且未使用优惠劵 */
                    dismiss();
                } else {
                    if (null != selectListener) {
                        selectListener.clearCoupon();
                    }
                }
            } else if (TextUtils.equals(selectedCode, appliedCode)) {
                /** 选择的和之前选择的一样 */
                dismiss();
            } else {
                if (null != selectListener) {
                    selectListener.applyCoupon(selectedCode);
                }
            }
        }
    }

    /**
     * Touches only coupons in usable groups. The coupon whose code equals appliedCode is checked,
     * becomes the adapter's selection and clears its group's do-not-use flag, and every other
     * coupon is unchecked. TextUtils.equals treats two nulls as equal, so with no applied code a
     * coupon with a null code would be checked.
     */
    private void checkSelectedState() {
        if (null != couponAdapter) {
            List<CouponCheckoutGroupBean> items = couponAdapter.getData();
            for (CouponCheckoutGroupBean group : items) {
                if (group.isEnabled) {
                    for (CouponItemBean itemBean : group.childList) {
                        if(TextUtils.equals(appliedCode,itemBean.code)){
                            itemBean.isChecked.set(true);
                            couponAdapter.setSelectedCoupon(itemBean);
                            group.isDoNotUseAnyChecked.set(false);
                        }else {
                            itemBean.isChecked.set(false);
                        }
                    }
                }
            }
        }
    }

    public void setSelectListener(CouponActions actions) {
        selectListener = actions;
    }

    /**
     * Affects the checked state only when createView next runs checkSelectedState.
     */
    public void setAppliedCode(String code) {
        appliedCode = code;
        LogUtils.logDebugWithTag(this,"当前对话框设置优惠码了。。。1111。。。"+appliedCode);
    }

}
