/*
 * Binds one shipping-method row from a ShippingMethodBean and a selection listener. setShipMethod
 * and setListener store their values, set bit 0 or bit 1 and request a rebind; executeBindings
 * then fills the message text, a "title price" text and the radio button's checked state from the
 * bean. Tapping the row goes through the shared OnClickListener to _internalCallbackOnClick, which
 * hands the current bean to the listener. The radio button changes only when a rebind reads a new
 * checked value from the bean.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.pay.domain.ShippingMethodBean;
import com.dalsalor.maxnina.work.pay.ui.ShipMethodListUI;

public class ShipMethodItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView shippingMsgText;
    @NonNull
    private final RadioButton radioButton;
    @NonNull
    public final TextView shippingInfoText;
    /**
     * Created once with callback id 1 and attached to the row on full rebinds.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    private long dirtyFlags;
    @Nullable
    private ShippingMethodBean shipMethod;
    @Nullable
    private ShipMethodListUI.ShippingMethodSelectListener listener;

    public ShipMethodItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots, so onFieldChange has nothing to react to and returns false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEWS_WITH_IDS);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.shippingMsgText = (TextView) bindings[2];
        this.shippingMsgText.setTag((Object) null);
        this.radioButton = (RadioButton) bindings[3];
        this.radioButton.setTag((Object) null);
        this.shippingInfoText = (TextView) bindings[1];
        this.shippingInfoText.setTag((Object) null);
        setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @NonNull
    public static ShipMethodItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged as the item_ship_method_list layout root, including an untagged one,
        // is rejected with an exception.
        if ("layout/item_ship_method_list_0".equals(view.getTag())) {
            return new ShipMethodItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full pass; both apply masks, 4 and 5, include it, so the click
            // listener and all three views are bound.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.item goes to the bean and BR.listener to the select listener; other ids return false,
        // and a value of the wrong type fails at the cast.
        if (BR.item == variableId) {
            setShipMethod((ShippingMethodBean) variable);
        } else if (BR.listener == variableId) {
            setListener((ShipMethodListUI.ShippingMethodSelectListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShipMethod(@Nullable ShippingMethodBean ShipMethod) {
        this.shipMethod = ShipMethod;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable ShipMethodListUI.ShippingMethodSelectListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Bit 1 is in neither apply mask, so a new listener causes no view work; it is read
            // only when the row is clicked.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShippingMethodBean shipMethod = this.shipMethod;
        ShipMethodListUI.ShippingMethodSelectListener listener = this.listener;
        String shippingMsg = null;
        boolean isChecked = false;
        String shippingInfo = null;
        // 5 is bit 0 plus bit 2, so the row content is rebuilt after a new bean or on a full pass.
        if ((dirtyFlags & 5) != 0) {
            String checked = null;
            String shippingName = null;
            if (shipMethod != null) {
                checked = shipMethod.checked;
                shippingName = shipMethod.shipping_title;
                shippingMsg = shipMethod.shipping_msg;
                shippingInfo = shipMethod.shipping_price;
            }
            // Only the exact string "1" checks the radio button; null, "0" or "true" leave it
            // unchecked.
            boolean isChecked2 = TextUtils.equals("1", checked);
            // Example: a title "Express" and a price "5.00" give "Express 5.00". With a null bean
            // or null fields, Java string concatenation writes each missing part as "null".
            shippingInfo = shippingName + " " + shippingInfo;
            isChecked = isChecked2;
        }
        // The listener is attached only on full passes, through invalidateAll's bit 2.
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.shippingMsgText, shippingMsg);
            CompoundButtonBindingAdapter.setChecked(this.radioButton, isChecked);
            TextViewBindingAdapter.setText(this.shippingInfoText, shippingInfo);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The bean is read at click time and passed on even when null; without a listener the
        // click is ignored.
        ShippingMethodBean shippingMethodBean = this.shipMethod;
        ShipMethodListUI.ShippingMethodSelectListener shippingMethodSelectListener = this.listener;
        if (shippingMethodSelectListener != null) {
            shippingMethodSelectListener.onShippingMethodSelected(shippingMethodBean);
        }
    }
}
