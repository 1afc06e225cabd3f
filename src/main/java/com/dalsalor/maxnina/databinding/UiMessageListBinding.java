/*
 * Binds the message list layout and forwards a text string and an ObservableInt count into
 * whatever binding its empty-state ViewStub inflates. The layout holds a toolbar, a RecyclerView
 * and that stub. Setters and the count observer set bits in mDirtyFlags and request a rebind: 1
 * for count, 2 for text, 4 for a full invalidation. executeBindings snapshots and clears those
 * bits under the lock, then pushes only the affected values into the stub's binding and runs it.
 * The count is registered as local observable 0 so that onFieldChange routes its changes back
 * here.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;

@SuppressWarnings("unchecked")
public class UiMessageListBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private String text;
    @NonNull
    public final ViewStubProxy emptyStub;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private ObservableInt count;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public UiMessageListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local observable slot, used by count.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        // The stub is wrapped so its binding can be reached once inflated, and is told which
        // binding contains it.
        this.emptyStub = new ViewStubProxy((ViewStub) bindings[1]);
        this.emptyStub.setContainingBinding(this);
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stub_view_empty, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rl_message_list, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full refresh, which executeBindings treats as covering both count
            // (mask 5) and text (mask 6).
            mDirtyFlags = 4;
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

    public void setText(@Nullable String text) {
        // Any string or null is stored; bit 2 makes the next rebind forward it as BR.text.
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.text);
        requestRebind();
    }

    @NonNull
    public static UiMessageListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        if (!"layout/ui_message_list_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new UiMessageListBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        if (BR.text == variableId) {
            this.setText((String) obj);
        } else if (BR.filterIndex == variableId) {
            this.setCount((ObservableInt) obj);
        } else {
            return false;
        }
        return true;
    }

    public void setCount(@Nullable ObservableInt count) {
        // Registering first means later changes on the new observable reach onFieldChange with
        // local id 0.
        updateRegistration(0, count);
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.filterIndex);
        requestRebind();
    }

    /**
     * 可观察字段变化时的回调
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCountChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * count 变化时标记需要重新绑定
     */
    private boolean onCountChanged(ObservableInt count, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications mark count dirty; any other fieldId is ignored and
            // returns false.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String text;
        ObservableInt count;
        // Stays 0 when count is null, so the stub receives 0 in that case.
        int countGetValue = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        text = this.text;
        count = this.count;

        // Example: after setCount alone the flags are 1, and 1 & 5 is nonzero, so the count is
        // read. After setText alone the flags are 2, 2 & 5 is 0, and the count is not touched.
        if ((dirtyFlags & 5L) != 0 && count != null) {
            countGetValue = count.get();
        }

        if ((dirtyFlags & 5L) != 0) {
            // Values are forwarded only while the stub is inflated, though the dirty bits have
            // already been cleared either way.
            if (emptyStub.isInflated()) {
                emptyStub.getBinding().setVariable(BR.filterIndex, countGetValue);
            }
        }
        if ((dirtyFlags & 4L) != 0) {
            if (emptyStub.isInflated()) {
                // Sent only on a full refresh (bit 4), because this image key is a constant.
                emptyStub.getBinding().setVariable(BR.imageUrl, "empty_product");
            }
        }
        if ((dirtyFlags & 6L) != 0) {
            if (emptyStub.isInflated()) {
                emptyStub.getBinding().setVariable(BR.text, text);
            }
        }

        // Runs the inflated stub's own pending bindings immediately so it updates in the same
        // pass.
        if (emptyStub.getBinding() != null) {
            executeBindingsOn(this.emptyStub.getBinding());
        }
    }

}
