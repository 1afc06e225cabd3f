/*
 * Binds a horizontal strip of five filter slots: category, sort, size, color and gender. Each slot
 * is a ViewStub that may or may not have been inflated. An ObservableArrayMap set through setMap
 * is watched in observable slot 0, and a new map or a change to it sets dirty bit 1; invalidateAll
 * sets bit 2. executeBindings reads the five keys from the map and passes each value as the item
 * variable to the matching stub's own binding, skipping stubs that are not inflated. It then runs
 * the pending bindings of every inflated stub in the same pass.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayMap;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;

public class HeadHomeTopAttrBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final HorizontalScrollView scrollView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ViewStubProxy viewStubCategory;
    @NonNull
    public final ViewStubProxy viewStubColor;
    @NonNull
    public final ViewStubProxy viewStubGender;
    @NonNull
    public final ViewStubProxy viewStubSize;
    @NonNull
    public final ViewStubProxy viewStubSort;
    @Nullable
    private ObservableArrayMap mMap;
    private long mDirtyFlags = -1L;
    
    static {
        // These views are found by id rather than by binding tag: the five stubs take slots 1 to 5
        // and the inner LinearLayout slot 6, which leaves slot 0 for the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewStub_category, 1);
        sViewsWithIds.put(R.id.viewStub_sort, 2);
        sViewsWithIds.put(R.id.viewStub_size, 3);
        sViewsWithIds.put(R.id.viewStub_color, 4);
        sViewsWithIds.put(R.id.viewStub_gender, 5);
        sViewsWithIds.put(R.id.root_layout, 6);
    }
    public HeadHomeTopAttrBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, used for the map.
        super(bindingComponent, root, 1);
        // Seven slots: slot 0 comes from the root's tag and slots 1 to 6 from the id table above.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.scrollView = (HorizontalScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Taken from slot 6 of the id table; unlike the tagged scroll view, no tag is cleared on
        // it.
        this.rootLayout = (LinearLayout) bindings[6];
        // Each stub is wrapped so its layout can be inflated later, and setContainingBinding links
        // the proxy back to this binding.
        this.viewStubCategory = new ViewStubProxy((ViewStub) bindings[1] );
        this.viewStubCategory.setContainingBinding(this);
        this.viewStubColor = new ViewStubProxy((ViewStub) bindings[4] );
        this.viewStubColor.setContainingBinding(this);
        this.viewStubGender = new ViewStubProxy((ViewStub) bindings[5] );
        this.viewStubGender.setContainingBinding(this);
        this.viewStubSize = new ViewStubProxy((ViewStub) bindings[3] );
        this.viewStubSize.setContainingBinding(this);
        this.viewStubSort = new ViewStubProxy((ViewStub) bindings[2] );
        this.viewStubSort.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2, which passes the 3 mask.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The map arrives under the variable id fragment; any other id returns false.
        if (BR.fragment == variableId) {
            setMap((ObservableArrayMap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setMap(@Nullable ObservableArrayMap Map) {
        // Stops watching the previous map and watches this one, so later changes reach
        // onFieldChange with slot 0; passing null just stops watching.
        updateRegistration(0, Map);
        this.mMap = Map;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so every other slot falls through to false.
        switch (localFieldId) {
            case 0 :
                return onMapChanged((ObservableArrayMap) object, fieldId);
        }
        return false;
    }
    private boolean onMapChanged(ObservableArrayMap Map, int fieldId) {
        switch (fieldId) {
            // Only the _all field id marks the map dirty; any other id returns false and causes no
            // rebind.
            case BR._all:
                synchronized (this) {
                        mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object mapItemsColor = null;
        ObservableArrayMap map = mMap;
        java.lang.Object mapItemsCategory = null;
        java.lang.Object mapItemsGender = null;
        java.lang.Object mapItemsSort = null;
        java.lang.Object mapItemsSize = null;
        
        // 3 = 1 | 2. With a null map all five values stay null, and each inflated stub then gets
        // null as its item.
        if ((dirtyFlags & 3) != 0) {
            
            if (map != null) {
                // read ObservableArrayMap.items["color"]
                mapItemsColor = map.get("color");
            }
            if (map != null) {
                // read ObservableArrayMap.items["category"]
                mapItemsCategory = map.get("category");
            }
            if (map != null) {
                // read ObservableArrayMap.items["gender"]
                mapItemsGender = map.get("gender");
            }
            if (map != null) {
                // read ObservableArrayMap.items["sort"]
                mapItemsSort = map.get("sort");
            }
            if (map != null) {
                // read ObservableArrayMap.items["size"]
                mapItemsSize = map.get("size");
            }
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            // Only an inflated stub has a binding to receive the value, so stubs not yet inflated
            // are skipped.
            if (viewStubCategory.isInflated()) {
                viewStubCategory.getBinding().setVariable(BR.item, mapItemsCategory);
            }
            if (viewStubColor.isInflated()) {
                viewStubColor.getBinding().setVariable(BR.item, mapItemsColor);
            }
            if (viewStubGender.isInflated()) {
                viewStubGender.getBinding().setVariable(BR.item, mapItemsGender);
            }
            if (viewStubSize.isInflated()) {
                viewStubSize.getBinding().setVariable(BR.item, mapItemsSize);
            }
            if (viewStubSort.isInflated()) {
                viewStubSort.getBinding().setVariable(BR.item, mapItemsSort);
            }
        }
        // Sits outside the dirty check, so each inflated stub's pending bindings run on every pass
        // of this binding, even when no map value changed.
        if ( viewStubCategory.getBinding() != null) {
                executeBindingsOn(viewStubCategory.getBinding());
        }
        if ( viewStubColor.getBinding() != null) {
                executeBindingsOn(viewStubColor.getBinding());
        }
        if ( viewStubGender.getBinding() != null) {
                executeBindingsOn(viewStubGender.getBinding());
        }
        if ( viewStubSize.getBinding() != null) {
                executeBindingsOn(viewStubSize.getBinding());
        }
        if ( viewStubSort.getBinding() != null) {
                executeBindingsOn(viewStubSort.getBinding());
        }
    }
    @NonNull
    public static HeadHomeTopAttrBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag.
        if (!"layout/head_home_top_attr_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadHomeTopAttrBinding(bindingComponent, view);
    }
    
}
