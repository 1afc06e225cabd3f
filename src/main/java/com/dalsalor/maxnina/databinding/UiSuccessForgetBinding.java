/*
 * Holds references to the six views of a success screen that has two buttons, an icon and a
 * message, and binds no data. It declares no variables and no observables, so executeBindings only
 * clears the pending flag. Callers reach the views through the public fields and attach behaviour
 * themselves.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.R;

public class UiSuccessForgetBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Indices 1 to 5 are found by resource id. Only the root at index 0 carries a binding tag,
        // so it is the only view whose tag the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic1, 1);
        sViewsWithIds.put(R.id.layout_root, 2);
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.bt_goto_login, 4);
        sViewsWithIds.put(R.id.bt_resend, 5);
    }

    @NonNull
    public final Button gotoLoginButton;
    @NonNull
    public final Button resendButton;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    private final RelativeLayout rootRelativeLayout;
    @NonNull
    public final TextView messageTextView;
    private long mDirtyFlags = -1;

    public UiSuccessForgetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // No observable slots are reserved, matching an onFieldChange that handles nothing.
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.gotoLoginButton = (Button) bindings[4];
        this.resendButton = (Button) bindings[5];
        this.icon = (ImageView) bindings[1];
        this.layoutRoot = (LinearLayout) bindings[2];
        this.rootRelativeLayout = (RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        this.messageTextView = (TextView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since there is no input to distinguish; it only makes
            // hasPendingBindings report true until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id reports success, and the value is discarded.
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
        synchronized (this) {
            // Taking and zeroing the flags is the whole pass, after which hasPendingBindings
            // returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static UiSuccessForgetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root's tag is exactly "layout/ui_success_forget_0".
        if (!"layout/ui_success_forget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UiSuccessForgetBinding(bindingComponent, view);
    }
}
