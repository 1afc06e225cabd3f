/*
 * Binds one row of a country list. The row shows the country's name, and a click anywhere on it is
 * reported to a callback along with that country. setCountry and setCallback each set a dirty bit
 * and request a rebind. executeBindings rewrites the name when the country changes and attaches
 * the click listener only on a full rebind. The click path reads both fields at the moment of the
 * click, so it uses the country and callback current at that time.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.personal.address.CountryListUI;
import com.dalsalor.maxnina.work.personal.address.domain.CountryInfo;

public class ItemCountryContentBinding extends android.databinding.ViewDataBinding
        implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView nameView;
    // variables
    @Nullable
    private CountryInfo country;
    @Nullable
    private CountryListUI.CountryItemClickListener callback;

    /**
     * Dirty bits: 0x1 means country set, 0x2 means callback set, and 0x4 means rebind everything.
     * The callback bit leads to no view write, because the listener reads the callback only when
     * clicked.
     */
    private long mDirtyFlags = -1;

    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ItemCountryContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two views are indexed: 0 is the root row and 1 is the name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // item maps to the country and listener to the callback; any other id returns false.
        if (BR.item == variableId) {
            setCountry((CountryInfo) variable);
        } else if (BR.listener == variableId) {
            setCallback((CountryListUI.CountryItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCountry(@Nullable CountryInfo country) {
        this.country = country;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setCallback(@Nullable CountryListUI.CountryItemClickListener callback) {
        this.callback = callback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the pending bits under the lock, so a setter called during this
            // pass is picked up by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.maxnina.work.personal.address.domain.CountryInfo country = this.country;
        java.lang.String countryName = null;
        com.dalsalor.maxnina.work.personal.address.CountryListUI.CountryItemClickListener callback = this.callback;

        // 0x5 is a new country or a full rebind. A null country leaves the name text null.
        if ((dirtyFlags & 0x5L) != 0) {


            if (country != null) {
                // read country.name
                countryName = country.getName();
            }
        }
        // The listener is attached only on a full rebind. The constructor's invalidateAll requests
        // one, so the listener is in place after the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, countryName);
        }
    }

    @NonNull
    public static ItemCountryContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException instead of being bound.
        if (!"layout/item_country_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCountryContentBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // country
        com.dalsalor.maxnina.work.personal.address.domain.CountryInfo country = this.country;
        // callback
        com.dalsalor.maxnina.work.personal.address.CountryListUI.CountryItemClickListener callback = this.callback;


        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (callback) != (null);
        // With no callback set, the click does nothing. When a callback exists, the country is
        // passed as it is, even if it is null.
        if (callbackJavaLangObjectNull) {



            callback.onItemClick(country);
        }
    }
}
