/*
 * Binds one city row: the CityInfoBean's name fills the text view, and a click on the row passes
 * that city to a CityItemListener. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings copies and clears the bits under the lock before writing the name. The
 * click handler reads the stored city and listener when the click happens, so changing either one
 * needs no rebind to take effect.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.personal.address.CityListUI.CityItemListener;
import com.dalsalor.maxnina.work.personal.address.domain.CityInfoBean;

public class CityContentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvCityName;
    /**
     * Bit 0x1 marks the city, 0x2 the listener and 0x4 a full refresh. The 0x5 mask used below
     * leaves out the listener bit, because no view depends on it.
     */
    private long dirtyFlags = -1;
    // variables
    @Nullable
    private CityInfoBean cityInfo;
    @Nullable
    private CityItemListener listener;
    // click callbacks
    @Nullable
    private final View.OnClickListener clickListener;

    public CityContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are tracked, so onFieldChange has nothing to report and
        // always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCityName = (TextView) bindings[1];
        this.tvCityName.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        if (BR.item == variableId) {
            setCityInfo((CityInfoBean) variable);
        } else if (BR.listener == variableId) {
            setListener((CityItemListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setCityInfo(@Nullable CityInfoBean cityInfo) {
        this.cityInfo = cityInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable CityItemListener listener) {
        this.listener = listener;
        synchronized (this) {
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
            this.dirtyFlags = 0;
        }
        java.lang.String cityInfoName = null;
        CityInfoBean cityInfo = this.cityInfo;
        CityItemListener listener = this.listener;

        if ((dirtyFlags & 0x5L) != 0) {


            // A null city leaves the name null, and that null is what gets written to the text
            // view.
            if (cityInfo != null) {
                // read cityInfo.getName()
                cityInfoName = cityInfo.getName();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The row's click listener is attached only on the full refresh that the constructor
            // triggers.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvCityName, cityInfoName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both fields are read at click time. With no listener the click is dropped, and a null
        // city is passed through unchanged.
        CityInfoBean cityInfo = this.cityInfo;
        CityItemListener listener = this.listener;
        boolean listenerNotNull = false;

        listenerNotNull = (listener != null);
        if (listenerNotNull) {
            listener.onItemClick(cityInfo);
        }
    }

    @NonNull
    public static CityContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; any other view raises a
        // RuntimeException.
        if (!"layout/item_city_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CityContentBinding(bindingComponent, view);
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
}
