/*
 * Holds the views of the location-list screen, including an included index-row layout that runs as
 * a child binding. It has one variable, location, which is stored but is not read when bindings
 * run. executeBindings only clears the flags and runs the child's pending bindings, and
 * invalidateAll and hasPendingBindings pass through to the child as well. The seven binding slots
 * hold the root (0), the content layout (1), the included binding (2), and views found by id
 * (3–6).
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.widget.IndexBar;

public class UiLocationListBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // setIncludes(1, ...) states that the include sits inside slot 1 (contentLayout) and that
        // its binding is stored in slot 2.
        includedLayouts = new IncludedLayouts(7);
        includedLayouts.setIncludes(1,
                new String[]{"item_address_list_index"},
                new int[]{2},
                new int[]{R.layout.item_address_list_index});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.rv_country_list, 4);
        viewsWithIds.put(R.id.indexbar, 5);
        viewsWithIds.put(R.id.tv_toast, 6);
    }

    public UiLocationListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7,
                includedLayouts, viewsWithIds);
        addressIndexBinding = (ItemAddressListIndexBinding) bindings[2];
        // Makes this binding the child's container, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(addressIndexBinding);
        indexBar = (IndexBar) bindings[5];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        contentLayout = (RelativeLayout) bindings[1];
        contentLayout.setTag(null);
        countryList = (RecyclerView) bindings[4];
        toolbar = (Toolbar) bindings[3];
        toastText = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a child change and 0x4 a full invalidation; the constructor's invalidateAll
     * replaces the initial -1.
     */
    private long dirtyFlags = -1;
    @Nullable
    public final ItemAddressListIndexBinding addressIndexBinding;
    @NonNull
    public final IndexBar indexBar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RecyclerView countryList;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toastText;
    @Nullable
    private String location;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh also re-binds the included row.
        addressIndexBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the child has unapplied changes.
        if (addressIndexBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only BR.item, and the value must be a String or the cast throws; other ids
        // return false.
        if (BR.item == variableId) {
            setLocation((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLocation(@Nullable String location) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.location = location;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAddressIndexChanged((ItemAddressListIndexBinding) object, fieldId);
        }
        return false;
    }

    private boolean onAddressIndexChanged(ItemAddressListIndexBinding addressIndex, int fieldId) {
        // Only a whole-object change on the child sets bit 0x1; other field ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, but nothing below branches on them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings synchronously as part of this pass.
        executeBindingsOn(addressIndexBinding);
    }

    @NonNull
    public static UiLocationListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding fails with a RuntimeException unless the root carries this layout's tag.
        if (!"layout/ui_location_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UiLocationListBinding(bindingComponent, view);
    }
}
