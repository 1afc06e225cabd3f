/*
 * Shows a badge with the count held in GlobalStore.cartCount and hides it when the count is below
 * one; the icon and top layout are exposed but not bound. executeBindings registers slot 0 on the
 * static ObservableInt on each pass. Later changes arrive through onFieldChange, set bit 0x1 and
 * trigger another pass that reads the count again. The inflate overloads create the layout without
 * a parent and hand its root to bind, which checks the tag before constructing the binding.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;

public class ProviderMainTopMenuBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids bag_main_top and iv1 map to indices 2 and 3, which become topLayout and icon.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView badge;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    private final LinearLayout root;
    // bits of the bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.bag_main_top, 2);
        sViewsWithIds.put(R.id.iv1, 3);
    }

    public ProviderMainTopMenuBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the cart count.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Index 1 is the badge, found by its binding tag rather than by id.
        this.badge = (TextView) bindings[1];
        this.badge.setTag(null);
        this.topLayout = (RelativeLayout) bindings[2];
        this.icon = (ImageView) bindings[3];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces the first bind, which also registers the cart-count observer in executeBindings().
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCount((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCount(ObservableInt count, int fieldId) {
        // Only a BR._all notification sets bit 0x1; other field ids return false and cause no
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int countInt0 = 0;
        java.lang.String countIntToString = null;
        boolean countInt1 = false;

        // Mask 0x3 covers the count bit and the full-rebind bit, so either one runs the whole
        // block.
        if ((dirtyFlags & 0x3L) != 0) {

            ObservableInt count = GlobalStore.cartCount;
            // Attaching in executeBindings() means nothing listens to the cart count until the first rebind has
            // run.
            updateRegistration(0, count);
            int countInthCartC = 0;
            if (count != null) {
                // read GlobalStore.cartCount.get()
                countInthCartC = count.get();
            }

            // read GlobalStore.cartCount.get() < 1
            countInt1 = (countInthCartC) < (1);
            if ((dirtyFlags & 0x3L) != 0) {
                if (countInt1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read GlobalStore.cartCount.get() < 1 ? View.GONE : View.VISIBLE
            countInt0 = countInt1 ? View.GONE : View.VISIBLE;

            countIntToString = String.valueOf(countInthCartC);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility and text are written together because both come from the same count.
            this.badge.setVisibility(countInt0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.badge, countIntToString);
        }
    }

    @NonNull
    public static ProviderMainTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProviderMainTopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, so the caller must add the returned root
        // view to a container.
        return bind(inflater.inflate(R.layout.provider_main_top_menu, null, false), bindingComponent);
    }

    @NonNull
    public static ProviderMainTopMenuBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's root tag throws RuntimeException.
        if (!"layout/provider_main_top_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProviderMainTopMenuBinding(bindingComponent, view);
    }

}
