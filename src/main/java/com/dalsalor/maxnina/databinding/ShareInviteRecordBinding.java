/*
 * Drives an included empty-list layout that sits beside a RecyclerView, forwarding a message text
 * and an item count to that child binding. setText() sets bit 0x2 and setCount() sets 0x1. A
 * change on the ObservableInt registered in slot 0 also sets 0x1, and each of these requests a
 * rebind. executeBindings() takes and clears the bits, pushes only the values whose mask matches,
 * and then runs the child's bindings in the same pass. invalidateAll() sets 0x8 here and also
 * invalidates the child.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;

public class ShareInviteRecordBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Declares that the view in slot 0 contains one included layout tagged empty_list, whose
        // binding is placed in slot 1 of the mapped array.
        includes.setIncludes(0, new String[] { "empty_list" }, new int[] { 1 }, new int[] { R.layout.empty_list });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rcl_invite_record_list, 2);
    }
    /**
     * All bits start set until invalidateAll() resets them to 0x8, the full-rebind bit.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private String text;
    @Nullable
    private String iconKey;
    @Nullable
    private ObservableInt count;
    @NonNull
    private final FrameLayout container;
    @Nullable
    private final EmptyListBinding emptyListBinding;
    @NonNull
    public final RecyclerView inviteRecordList;

    public ShareInviteRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 3 is the array length: the container, the included child binding and the RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.emptyListBinding = (EmptyListBinding) bindings[1];
        // Links the child to this binding so that rebind requests from the child are routed
        // through this one.
        setContainedBinding(emptyListBinding);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.inviteRecordList = (RecyclerView) bindings[2];
        setRootTag(root);
        // Must come after emptyListBinding is assigned, because invalidateAll() also invalidates
        // the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8;
        }
        emptyListBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, since executeBindings() drives the
        // child as well.
        if (emptyListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object data) {
        boolean variableSet = true;
        if (BR.text == variableId) {
            setText((String) data);
        }
        else if (BR.imageUrl == variableId) {
            setIconKey((String) data);
        }
        else if (BR.count == variableId) {
            setCount((ObservableInt) data);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(@Nullable String text) {
        this.text = text;

        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    /**
     * Sets no dirty bit, and executeBindings() never reads iconKey, so this value has no effect on the views.
     */
    public void setIconKey(@Nullable String iconKey) {
        this.iconKey = iconKey;
    }

    public void setCount(@Nullable ObservableInt count) {
        // Moves the slot 0 registration to the new ObservableInt before storing it, so later
        // changes on it reach onCountChanged(). Passing null leaves slot 0 without an observable.
        updateRegistration(0, count);
        this.count = count;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCountChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onCountChanged(ObservableInt count, int fieldId) {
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are copied to locals so the whole pass works with one value of each.
        java.lang.String textValue = this.text;
        android.databinding.ObservableInt countValue = this.count;

        int countGet = 0;
        // A null count stays 0, and 0 is what the child receives.
        if ((dirtyFlags & 0x9L) != 0) {

            if (countValue != null) {
                // read count.get()
                countGet = countValue.get();
            }
        }
        // Only the full-rebind bit 0x8 matches this mask, so the image key is sent once after
        // invalidateAll() and not on later text or count changes.
        if ((dirtyFlags & 0x8L) != 0) {

                emptyListBinding.setImageUrl("no_address_icon");
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // read 绑定count
                emptyListBinding.setCount(countGet);
        }
        // Example: after setText() alone the bits are 0x2. 0x2 & 0xa is nonzero, so the message is
        // pushed, while 0x2 & 0x9 is zero, so the count is left alone.
        if ((dirtyFlags & 0xaL) != 0) {

                // read 绑定文字
                emptyListBinding.setMessage(textValue);
        }

        // Runs the child's pending bindings now, so the values just set reach its views during
        // this pass.
        executeBindingsOn(emptyListBinding);
    }
    @NonNull
    public static ShareInviteRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag, otherwise bind() throws.
        if (!"layout/frag_share_invite_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareInviteRecordBinding(bindingComponent, view);
    }

}
