/*
 * Binds one row of a country picker: the flag image, the name, an icon shown only when
 * cod_available equals 1, and a mark shown only for the selected country. Row clicks go to a
 * listener that reads the current country and handler at the moment of the click. setCountry and
 * setHandler set dirty bits and request a rebind. executeBindings derives every visibility from a
 * single country snapshot and writes all four views in one block.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.base.adapter2.ViewSizeHelper;
import com.dalsalor.maxnina.work.home.CountryHomeUI;
import com.dalsalor.maxnina.work.personal.address.domain.CountryInfo;

public class ItemCountryHomeBinding extends android.databinding.ViewDataBinding
        implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView flagView;
    @NonNull
    private final ImageView codView;
    @NonNull
    private final ImageView selectedView;
    @NonNull
    public final TextView nameView;
    // variables
    @Nullable
    private CountryInfo country;
    @Nullable
    private CountryHomeUI.CountryItemClickListener handler;

    /**
     * Dirty bits: 0x1 means country set, 0x2 means handler set, and 0x4 means rebind everything.
     * Bits 0x8 to 0x40 are set only on the local copy in executeBindings, to record branch
     * outcomes.
     */
    private long mDirtyFlags = -1;

    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ItemCountryHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five views are indexed: 0 is the root, 1 the flag, 2 the name, 3 the cod icon and 4 the
        // selected mark. The fields are assigned out of index order, so check the indices against
        // the layout when editing.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.flagView = (ImageView) bindings[1];
        this.flagView.setTag(null);
        this.codView = (ImageView) bindings[3];
        this.codView.setTag(null);
        this.selectedView = (ImageView) bindings[4];
        this.selectedView.setTag(null);
        this.nameView = (TextView) bindings[2];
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
        // item sets the country and listener sets the handler; any other id returns false.
        if (BR.item == variableId) {
            setCountry((CountryInfo) variable);
        } else if (BR.listener == variableId) {
            setHandler((CountryHomeUI.CountryItemClickListener) variable);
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

    public void setHandler(@Nullable CountryHomeUI.CountryItemClickListener handler) {
        this.handler = handler;
        synchronized (this) {
            // The handler bit requests a rebind but writes no view, since the handler is read only
            // when a click happens.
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
            dirtyFlags = mDirtyFlags;
            // Copies and zeroes the pending bits under the lock, so changes made during this pass
            // schedule another one.
            mDirtyFlags = 0;
        }
        int country_codVisibility = 0;
        java.lang.String countryName = null;
        com.dalsalor.maxnina.work.personal.address.domain.CountryInfo country = this.country;
        int country_start_drawable = 0;
        int country_codAvailable = 0;
        com.dalsalor.maxnina.work.home.CountryHomeUI.CountryItemClickListener handler = this.handler;
        int countryIsSelectedViewVisibility = 0;

        boolean countryCodAvailable1 = false;
        boolean countryIsSelected = false;

        // With a null country, the defaults stay: start_drawable 0, cod_available 0 and isSelected
        // false. Both icons then get visibility 4, and the name is set to null.
        if ((dirtyFlags & 0x5L) != 0) {


            if (country != null) {
                // read country.start_drawable
                country_start_drawable = country.start_drawable;
                // read country.cod_available
                country_codAvailable = country.cod_available;
                // read country.isSelected
                countryIsSelected = country.isSelected;
                // read country.name
                countryName = country.getName();
            }

            // Example: isSelected true gives the mark visibility 0 (View.VISIBLE). False gives 4
            // (View.INVISIBLE), so unselected rows keep the mark's space and the row's layout does
            // not shift.
            if ((dirtyFlags & 0x5L) != 0) {
                if (countryIsSelected) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // read country.cod_available == 1
            countryCodAvailable1 = (country_codAvailable) == (1);
            // read country.isSelected ? 0 : 4
            countryIsSelectedViewVisibility = (countryIsSelected) ? (0) : (4);

            // Example: cod_available 1 gives the icon visibility 0 (VISIBLE). A value of 0, 2 or
            // anything else gives 4 (INVISIBLE), which keeps the icon's space.
            if ((dirtyFlags & 0x5L) != 0) {
                if (countryCodAvailable1) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read country.cod_available == 1 ? 0 : 4
            country_codVisibility = (countryCodAvailable1) ? (0) : (4);
        }
        // The click listener is attached only on a full rebind, which the constructor requests.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The flag, both icons and the name are all written from the same snapshot, so one row
            // never mixes data from two countries.
            ViewSizeHelper.setDrawableRes(this.flagView, country_start_drawable, 0);
            this.codView.setVisibility(country_codVisibility);
            this.selectedView.setVisibility(countryIsSelectedViewVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, countryName);
        }
    }

    @NonNull
    public static ItemCountryHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException is thrown.
        if (!"layout/item_country_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCountryHomeBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // country
        com.dalsalor.maxnina.work.personal.address.domain.CountryInfo country = this.country;
        // handler
        com.dalsalor.maxnina.work.home.CountryHomeUI.CountryItemClickListener handler = this.handler;


        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        // A null handler makes the click a no-op. Otherwise the country read at click time is
        // passed, even when it is null.
        if (handlerJavaLangObjectNull) {



            handler.onItemClick(country);
        }
    }
}
