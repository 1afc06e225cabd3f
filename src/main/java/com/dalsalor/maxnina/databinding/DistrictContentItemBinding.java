/*
 * Binds one district row. The name from DistrictInfoBean.getName() fills nameText, and a click on
 * the container passes the current district to a DistrictItemClickListener. Setters mark dirty
 * bits and request a rebind, and executeBindings applies only what those bits affect. The click
 * handler reads both fields when the click happens, so replacing the listener needs no rebind.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.personal.address.DistrictListUI;
import com.dalsalor.maxnina.work.personal.address.domain.DistrictInfoBean;

public class DistrictContentItemBinding extends ViewDataBinding
    implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private DistrictInfoBean district;
    @Nullable
    private DistrictListUI.DistrictItemClickListener clickListener;
    /**
     * Pending work bits: 0x1 district changed, 0x2 listener changed, 0x4 full rebind; the setters
     * and executeBindings change it only under synchronized(this).
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout container;
    @NonNull
    public final TextView nameText;

    public DistrictContentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit set until invalidateAll at the end narrows it to 0x4.
        dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

        // Two views, container at index 0 and nameText at index 1, both found by tag since
        // sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.nameText = ((TextView) bindings[1]);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x4 and 0x5 checks, so a full rebind sets the listener and the
            // name.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for undeclared ids; a value of the wrong type fails with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setDistrict((DistrictInfoBean) variable);
        } else if (BR.listener == variableId) {
            setClickListener((DistrictListUI.DistrictItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDistrict(@Nullable DistrictInfoBean District) {
        this.district = District;
        synchronized (this) {
            // 0x1 makes the next bind call getName() again.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setClickListener(@Nullable DistrictListUI.DistrictItemClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // 0x2 updates no view; the click handler reads clickListener directly.
            dirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the same lock keeps bits raised during the bind for the next pass.
            this.dirtyFlags = 0;
        }
        DistrictInfoBean district = this.district;
        DistrictListUI.DistrictItemClickListener clickListener = this.clickListener;
        java.lang.String districtGetName = null;

        // 0x5 means district changed or full rebind; a listener-only change (0x2) skips this, e.g.
        // 0x2 & 0x5 = 0.
        if ((dirtyFlags & 0x5L) != 0) {



            districtGetName = null;
            // A null district leaves the name null, which clears the text.
            if (district != null) {
                // read district.getName()
                districtGetName = district.getName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind; mCallback1 stays the same for the life of the
            // binding.
            this.container.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, districtGetName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        DistrictInfoBean districtCallback1ClickListenerOnItemClickDistrict = this.district;
        DistrictListUI.DistrictItemClickListener callback1ClickListener = this.clickListener;
        boolean callback1ClickListenerJavaLangObjectNull = false;


        // sourceId is not checked because id 1 is the only callback; the district passed may be
        // null, and without a listener the click is dropped.
        callback1ClickListenerJavaLangObjectNull = (callback1ClickListener) != (null);
        if (callback1ClickListenerJavaLangObjectNull) {

            callback1ClickListener.onItemClick(districtCallback1ClickListenerOnItemClickDistrict);
        }
    }

    @NonNull
    public static DistrictContentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of item_district_content, or a RuntimeException is thrown.
        if (!"layout/item_district_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DistrictContentItemBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

}
