/*
 * Binds a list layout in which the empty_list layout is included beside a RecyclerView, and passes
 * an ObservableInt count, a fixed image value and a message string down to the included
 * EmptyListBinding. setCount registers the observable and sets a dirty bit, and a later change in
 * that observable sets the same bit. executeBindings takes and clears the bits under the lock,
 * pushes the values into the included binding and runs it at once. invalidateAll and
 * hasPendingBindings also reach into the included binding, so both layouts refresh and report
 * pending work together.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;

public class FragRecyclerviewHaveEmptyBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the root, slot 0, and its binding is stored in slot 1 of the
        // mapBindings array.
        sIncludes.setIncludes(0,
            new String[] {"empty_list"},
            new int[] {1},
            new int[] {R.layout.empty_list});
        sViewsWithIds = new SparseIntArray();
        // Only recyclerView is located by id, into slot 2.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @Nullable
    private final com.dalsalor.maxnina.databinding.EmptyListBinding emptyList;
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    private android.databinding.ObservableInt emptyCount;

    public FragRecyclerviewHaveEmptyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.emptyList = (com.dalsalor.maxnina.databinding.EmptyListBinding) bindings[1];
        // Links the included binding to this one as its container.
        setContainedBinding(this.emptyList);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full refresh and 0x1 tracks the count; 0x2 alone passes both masks
                // tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // The included layout is refreshed too, so its own values are rewritten on the next pass.
        emptyList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included layout also counts as pending here.
        if (emptyList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.count == variableId) {
            setCount((android.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCount(@Nullable android.databinding.ObservableInt Count) {
        // Registration happens in the setter, so slot 0 switches from the old observable to the
        // new one before any rebind runs.
        updateRegistration(0, Count);
        this.emptyCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCount(android.databinding.ObservableInt Count, int fieldId) {
        // Only a BR._all change sets bit 0x1; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int countGet = 0;
        android.databinding.ObservableInt count = emptyCount;

        // 0x3 means a count change or a full refresh; a null count leaves countGet at 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (count != null) {
                    // read count.get()
                    countGet = count.get();
                }
        }
        // Image and message are set only on a full refresh, since neither depends on the count;
        // the message is read from the root view's resources.
        if ((dirtyFlags & 0x2L) != 0) {
                this.emptyList.setImageUrl("no_address_icon");
                this.emptyList.setMessage(getRoot().getResources().getString(R.string.withdrawal_record_is_empty_k531));
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Every count change is forwarded, e.g. a count of 5 reaches the empty view as 5,
                // and a null observable as 0.
                this.emptyList.setCount(countGet);
        }
        // Makes the included binding apply the values just set, within this pass.
        executeBindingsOn(emptyList);
    }

    @NonNull
    public static FragRecyclerviewHaveEmptyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, null included, throws.
        if (!"layout/frag_recyclerview_have_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragRecyclerviewHaveEmptyBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
