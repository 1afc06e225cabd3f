/*
 * Binds a cart footer to a CartPriceInfoBean: the subtotal string fills a text view and also
 * decides whether the whole footer is shown. setCartPriceInfo sets bit 0x1 and invalidateAll sets
 * 0x2, and executeBindings acts on either bit through the mask 0x3. No observable fields are
 * registered, so changes made inside the bean show up only after the bean is set again or
 * everything is invalidated.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.pay.domain.CartPriceInfoBean;

public class FootCartListBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The subtotal price view has no binding expression, so it is located by id and placed at
        // index 2; executeBindings never writes it.
        sViewsWithIds.put(R.id.tv_subtotal_price, 2);
    }
    // views
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final TextView subtotalText;
    @NonNull
    public final TextView subtotalPriceView;
    // variables
    @Nullable
    private CartPriceInfoBean mCartPriceInfo;
    private long mDirtyFlags = -1L;

    public FootCartListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.subtotalText = (TextView) bindings[1];
        this.subtotalText.setTag(null);
        this.subtotalPriceView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.cartPriceInfo is accepted; other ids return false and leave the binding
        // unchanged.
        if (BR.cartPriceInfo == variableId) {
            setCartPriceInfo((CartPriceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCartPriceInfo(@Nullable CartPriceInfoBean CartPriceInfo) {
        this.mCartPriceInfo = CartPriceInfo;
        synchronized(this) {
            // Bit 0x1 lies inside mask 0x3, so the next pass redoes both the footer visibility and
            // the subtotal text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cartPriceInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so a setter running during binding keeps its bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cartPriceInfoJavaLangObjectNullCartPriceInfoSubtotalCartPriceInfoSubtotal = null;
        boolean cartPriceInfoJavaLangObjectNullCartPriceInfoSubtotalCartPriceInfoSubto = false;
        com.dalsalor.maxnina.work.pay.domain.CartPriceInfoBean cartPriceInfo = mCartPriceInfo;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves the subtotal null, which TextUtils.isEmpty treats the same as
                // an empty string.
                if (cartPriceInfo != null) {
                    // read cartPriceInfo.subtotal
                    cartPriceInfoJavaLangObjectNullCartPriceInfoSubtotalCartPriceInfoSubtotal = cartPriceInfo.subtotal;
                }


                // read android.text.TextUtils.isEmpty(cartPriceInfo.subtotal)
                cartPriceInfoJavaLangObjectNullCartPriceInfoSubtotalCartPriceInfoSubto = TextUtils.isEmpty(cartPriceInfoJavaLangObjectNullCartPriceInfoSubtotalCartPriceInfoSubtotal);
            if((dirtyFlags & 0x3L) != 0) {
                if(cartPriceInfoJavaLangObjectNullCartPriceInfoSubtotalCartPriceInfoSubto) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: subtotal "12.00" gives VISIBLE with that text; subtotal "" or a null bean
            // gives GONE with the text view set to "" or null.
            this.container.setVisibility((cartPriceInfoJavaLangObjectNullCartPriceInfoSubtotalCartPriceInfoSubto) ? android.view.View.GONE : android.view.View.VISIBLE);
            TextViewBindingAdapter.setText(this.subtotalText, cartPriceInfoJavaLangObjectNullCartPriceInfoSubtotalCartPriceInfoSubtotal);
        }
    }

    @NonNull
    public static FootCartListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged layout/foot_cart_list_0 is accepted; otherwise a RuntimeException
        // names the tag it found.
        if (!"layout/foot_cart_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FootCartListBinding(bindingComponent, view);
    }
}
