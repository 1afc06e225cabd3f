package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binds a stub whose only view is a LinearLayout. It has no variables and no observed fields.
 */
public class ViewstubLloBinding extends android.databinding.n {
    private static final android.databinding.n.b sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout container;

    private long dirtyFlags;

    public ViewstubLloBinding(@NonNull android.databinding.d bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit stays set until e() narrows the flags to 1.
        this.dirtyFlags = -1L;
        Object[] views = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.container = (LinearLayout)views[0];
        this.container.setTag(null);
        a(root);
        // Sets the single rebind bit. d() has nothing to apply and only clears it.
        this.e();
    }

    @Override
    public void e() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.h();
    }

    @Override
    public boolean f() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean a(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void d() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static ViewstubLloBinding bind(@NonNull View root, @Nullable android.databinding.d bindingComponent) {
        // Throws unless the root carries exactly this layout tag.
        if(!"layout/viewstub_llo_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + root.getTag());
        } else {
            return new ViewstubLloBinding(bindingComponent, root);
        }
    }
}
