/*
 * Gives typed access to a password-change form: three EditTexts for the original, new and
 * confirmation passwords, a submit button and a toolbar inside a LinearLayout root. No values flow
 * through the binding itself, so callers read and write the public fields directly. One dirty bit
 * tracks invalidation and executeBindings clears it without touching views.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.R;

public class ChangePasswordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 are toolbar, original, new, confirm and submit in that order, and the
        // constructor's casts depend on this order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.et_original_pwd, 2);
        sViewsWithIds.put(R.id.et_new_pwd, 3);
        sViewsWithIds.put(R.id.et_confirm_pwd, 4);
        sViewsWithIds.put(R.id.btn_submit, 5);
    }

    private long dirtyFlags;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText confirmPwdEdit;
    @NonNull
    public final EditText newPwdEdit;
    @NonNull
    public final EditText originalPwdEdit;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;

    public ChangePasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // 6 is the root plus the five id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[5];
        this.confirmPwdEdit = (EditText) bindings[4];
        this.newPwdEdit = (EditText) bindings[3];
        this.originalPwdEdit = (EditText) bindings[2];
        // The root is slot 0 and stays private; only the form controls and toolbar are public.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.dirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet;
        // Every id is reported as set even though nothing is stored.
        variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are cleared under the lock; since no view depends on them, the pass ends
            // here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static ChangePasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses any view not tagged with this layout's marker.
        if (!"layout/ui_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangePasswordBinding(bindingComponent, view);
    }
}
