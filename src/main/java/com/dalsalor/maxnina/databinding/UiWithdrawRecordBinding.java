/*
 * Wraps the withdraw-record layout and exposes its three views as fields: a toolbar, a TabLayout
 * and an RtlViewPager inside a LinearLayout root. The layout declares no variables, so the binding
 * only tracks whether a rebind is pending, and executeBindings just clears that flag.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.widget.RtlViewPager;

public class UiWithdrawRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Only bit 0x1 is ever used, and it means everything must be rebound. The field starts with
     * every bit set, and the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RtlViewPager viewPager;

    static {
        UiWithdrawRecordBinding.sViewsWithIds.put(R.id.toolbar, 1);
        UiWithdrawRecordBinding.sViewsWithIds.put(R.id.tabLayout, 2);
        UiWithdrawRecordBinding.sViewsWithIds.put(R.id.viewPager, 3);
    }

    public UiWithdrawRecordBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 4, UiWithdrawRecordBinding.sIncludes, UiWithdrawRecordBinding.sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root, now that the view is held in a
        // field.
        this.rootLayout.setTag((Object) null);
        this.tabLayout = (TabLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.viewPager = (RtlViewPager) bindings[3];
        this.setRootTag(view);
        // Marks the binding dirty and schedules the first executeBindings pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and resets the flags under the lock. There is nothing to bind, so this pass
            // only makes hasPendingBindings return false.
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static UiWithdrawRecordBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's root tag. Comparing from the literal
        // side means a view with no tag fails the check instead of throwing a
        // NullPointerException; any mismatch throws a RuntimeException that names the tag it
        // found.
        if ("layout/ui_withdraw_record_0".equals(view.getTag())) {
            return new UiWithdrawRecordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
