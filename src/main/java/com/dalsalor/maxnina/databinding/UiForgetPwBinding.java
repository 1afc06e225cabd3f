/*
 * Binds the forgot-password layout and exposes its close image, text input and submit button as
 * fields. It has no layout variables and no observed fields. bind() checks the root tag, and the
 * constructor maps the four views and schedules one rebind. executeBindings() then only clears the
 * single dirty bit.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.R;

public class UiForgetPwBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views map to slots 1 to 3 of the bindings array; slot 0 is the root LinearLayout,
     * found by its binding tag instead.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btSubmit;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextInputLayout textInput;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.text_input, 2);
        sViewsWithIds.put(R.id.bt_submit, 3);
    }

    public UiForgetPwBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // An array size of 4 covers the root plus the three id-only views.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.btSubmit = (Button) bindings[3];
        this.ivClose = (ImageView) bindings[1];
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.textInput = (TextInputLayout) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag this binding uses, so this is also the value set by the
            // constructor's call.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted with true even though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are ever registered here, so no change is ever reported as handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a rebind does here; it keeps hasPendingBindings() reporting false afterwards.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static UiForgetPwBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tag other than this layout's name throws, so this class cannot be bound to a view
        // from another layout.
        if ("layout/ui_forget_pw_0".equals(view.getTag())) {
            return new UiForgetPwBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
