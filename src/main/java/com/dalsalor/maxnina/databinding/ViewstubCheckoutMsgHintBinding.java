/*
 * Shows one notice text, read from the static GlobalStore.noticeContent, in a TextView inside a
 * LinearLayout root. Nothing is observed, so the text is written only on the pass that follows
 * invalidateAll. Later changes to that static field stay unseen until invalidateAll is called
 * again.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * Notice strip of the checkout page; it shows GlobalStore.noticeContent, read on each full rebind.
 */
public class ViewstubCheckoutMsgHintBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView msgText;
    // variables
    // dirty flag: , 0x1 full rebind
    private long mDirtyFlags = -1L;

    public ViewstubCheckoutMsgHintBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No listener slots are reserved, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // 2 views: the root at index 0 and the notice TextView at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.msgText = (TextView) bindings[1];
        this.msgText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding has.
            mDirtyFlags = 0x1L;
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
        return variableSet;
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
            mDirtyFlags = 0;
        }
        // Since 0x1 is the only bit, the notice is written once per invalidateAll and never in
        // response to changes in noticeContent itself.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.msgText, com.dalsalor.maxnina.app.GlobalStore.noticeContent);
        }
    }

    @NonNull
    public static ViewstubCheckoutMsgHintBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match this exact string, which is spelled differently from the class name.
        // Any other tag throws a RuntimeException.
        if (!"layout/viewstub_checout_msg_hint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewstubCheckoutMsgHintBinding(bindingComponent, view);
    }
}
