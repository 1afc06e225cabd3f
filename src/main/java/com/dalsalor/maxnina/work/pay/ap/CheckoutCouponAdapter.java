/*
 * Feeds coupon groups to a grouped RecyclerView in which every group has a header and a footer,
 * each bound through data-binding variables. Child rows use couponSelectListener as the item
 * callback, and footers get doNotUseListener. Both listeners share selectedCoupon and
 * selectedGroup, so a click on one kind of choice clears the other. After each click they ask the
 * dialog to applySelectedCoupon. getSelectedCouponCode then reads the outcome from the checked
 * flags of the enabled groups.
 */
package com.dalsalor.maxnina.work.pay.ap;

import android.content.Context;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter.BindingViewHolder;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.group.GroupedRecyclerViewAdapter;
import com.dalsalor.maxnina.work.coupon.domain.CouponItemBean;
import com.dalsalor.maxnina.work.pay.CheckoutCouponDialog;
import com.dalsalor.maxnina.work.pay.domain.CouponCheckoutGroupBean;

public class CheckoutCouponAdapter extends GroupedRecyclerViewAdapter<CouponCheckoutGroupBean> {
    private DoNotUseListener doNotUseListener = new DoNotUseListener();
    private CouponSelectListener couponSelectListener = new CouponSelectListener();
    private String selectedCode;
    private CheckoutCouponDialog dialog;


    public CheckoutCouponAdapter(Context context,CheckoutCouponDialog couponDialog) {
        super(context);
        setItemCallback(couponSelectListener);
        this.dialog=couponDialog;
    }

    /**
     * Depends on childList being non-null; CouponCheckoutGroupBean starts it as an empty list.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).childList.size();
    }

    @Override
    public Object getChild(CouponCheckoutGroupBean o, int index) {
        return o.childList.get(index);
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public boolean isGroupEnabled(int groupPosition) {
        return groups.get(groupPosition).isEnabled;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.head_group_coupon;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.foot_group_coupon;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_checkout_coupon_enable;
    }

    @Override
    public void onBindHeaderViewHolder(BindingViewHolder holder, int groupPosition) {
        holder.getBinding().setVariable(BR.groupBean, groups.get(groupPosition));
    }

    @Override
    public void onBindFooterViewHolder(BindingViewHolder holder, int groupPosition) {
        holder.getBinding().setVariable(BR.couponGroup, groups.get(groupPosition));
        holder.getBinding().setVariable(BR.couponListener, doNotUseListener);
    }


    private CouponItemBean selectedCoupon;
    private CouponCheckoutGroupBean selectedGroup;

    /**
     * A footer click clears any checked coupon and toggles that group's flag. selectedGroup is
     * taken only when none is held, so a later coupon check clears the first group that was
     * recorded.
     */
    public class DoNotUseListener implements Callback {
        public void onGroupClick(CouponCheckoutGroupBean o) {
            if (selectedCoupon != null) {
                selectedCoupon.isChecked.set(false);
                selectedCoupon = null;
            }
            o.isDoNotUseAnyChecked.set(!o.isDoNotUseAnyChecked.get());
            if (selectedGroup == null) {
                selectedGroup = o;
            }
            if(dialog!=null){
                dialog.applySelectedCoupon();
            }
        }
    }

    public class CouponSelectListener implements Callback {

        /**
         * A positive bgDrawableRes makes the click do nothing. Otherwise the coupon toggles and a
         * different previously selected coupon is unchecked. Clicking A then B leaves only B
         * checked; clicking B again unchecks it, while selectedCoupon still points at B.
         */
        public void onCouponClick(CouponItemBean o) {
            //clickable
            if (o.bgDrawableRes > 0/*disabled*/)
                return;

            o.isChecked.set(!o.isChecked.get());

            if (selectedCoupon != null && selectedCoupon != o) {
                selectedCoupon.isChecked.set(false);
            }
            // Checking a coupon clears the held group's do-not-use flag; unchecking one leaves
            // that flag alone.
            if (o.isChecked.get() && selectedGroup != null) {
                selectedGroup.isDoNotUseAnyChecked.set(false);
                selectedGroup = null;
            }

            selectedCoupon = o;

            if(dialog!=null){
                dialog.applySelectedCoupon();
            }
        }
    }

    /**
     * Only enabled groups count. The break ends just the inner loop, so if two enabled groups each
     * have a checked coupon, the code from the later group is returned. With nothing checked the
     * result is null, even though selectedCode may keep an earlier value.
     */
    public String getSelectedCouponCode() {
        boolean isSelected=false;
        for (CouponCheckoutGroupBean g : groups) {
            if (g.isEnabled) {
                for (CouponItemBean c : g.childList) {
                    if (c.isChecked.get()) {
                        selectedCode = c.code;
                        isSelected=true;
                        break;
                    }
                }
            }
        }
        return isSelected?selectedCode:null;
    }

    /**
     * Seeds the current selection without touching isChecked, so the next click on another coupon
     * unchecks this one.
     */
    public void setSelectedCoupon(CouponItemBean couponItemBean) {
        this.selectedCoupon=couponItemBean;
    }
}
