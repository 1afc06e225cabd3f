/*
 * Binds the shipping-detail layout, a ScrollView root holding a toolbar, four TextViews and a
 * LogisticsInformationView, each exposed as a field. Construction maps the tree once and queues a
 * pass. There are no variables or observed fields, so executeBindings only clears the dirty word,
 * and the caller fills the views itself. bind verifies the layout tag first.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.pay.ship.LogisticsInformationView;

public class UiShippingBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers follow view ids, not field names: tv1 fills firstText (2), textView3
        // thirdText (3), tv2 secondText (4), npv_NodeProgressView logisticsView (5) and text2
        // secondaryText (6).
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.textView3, 3);
        sViewsWithIds.put(R.id.tv2, 4);
        sViewsWithIds.put(R.id.npv_NodeProgressView, 5);
        sViewsWithIds.put(R.id.text2, 6);
    }

    @NonNull
    private final ScrollView rootLayout;
    @NonNull
    public final LogisticsInformationView logisticsView;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    private long dirtyFlags = -1L;

    public UiShippingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);

        // Array size 7 is the root plus the six id-mapped views; a slot number above 6 would need
        // this count raised too.
        final Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        // Each cast must match the view type declared in the layout for that id, or construction
        // throws ClassCastException.
        this.logisticsView = (LogisticsInformationView) bindings[5];
        this.secondaryText = (TextView) bindings[6];
        this.thirdText = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.firstText = (TextView) bindings[2];
        this.secondText = (TextView) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next pass clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed in one locked step, so a request made during the pass is
        // kept.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static UiShippingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this exact tag, null included, makes bind throw rather than return a
        // binding.
        if (!"layout/ui_shipping_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UiShippingBinding(bindingComponent, view);
    }
}
