/*
 * Binds the recently-viewed fragment layout, which holds a FrameLayout root, a RecyclerView and a
 * ViewStub proxy, and passes the fragment's itemCount into whatever binding the stub produces.
 * Setting the fragment, or a change in its itemCount observable, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and pushes values into
 * the stub's binding. Values reach that binding only while the stub is inflated.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.recently.RecentlyFragment;

public class FragRecentlyBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views located by id, each with the slot it gets in the array returned by mapBindings;
        // slot 0 is the root, and the constructor casts slots 1 and 2 to the ViewStub and the
        // RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_stub_empty, 1);
        sViewsWithIds.put(R.id.rv_recently_view_list, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    public final android.support.v7.widget.RecyclerView recentlyList;
    @NonNull
    public final android.databinding.ViewStubProxy emptyStub;
    // variables
    @Nullable
    private RecentlyFragment fragment;

    public FragRecentlyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which updateRegistration(0, ...) in executeBindings
        // fills with the fragment's itemCount.
        super(bindingComponent, root, 1);
        // Three slots: root, stub and list; nothing is included, so sIncludes is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.recentlyList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.emptyStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[1]);
        // Links the proxy to this binding, so the layout inflated from the stub gets its binding
        // attached here.
        this.emptyStub.setContainingBinding(this);
        setRootTag(root);
        // Starts with the full-refresh bit, so the first executeBindings writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means refresh everything; it replaces the pending bits instead of adding
                // to them, which is enough because 0x4 alone passes both masks tested in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.fragment, telling the caller the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((RecentlyFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable RecentlyFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // 0x2 marks the fragment itself as changed; its itemCount is registered in
            // executeBindings, not here, so a new fragment's counter is watched only from the next
            // rebind on.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; only slot 0 is used in this
        // binding.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentCount(android.databinding.ObservableInt FragmentCount, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1; any other field id is ignored and false
        // is returned.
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
        int fragmentCountGet = 0;
        android.databinding.ObservableInt fragmentCount = null;

        RecentlyFragment fragment = this.fragment;

        // 0x7 covers an itemCount change, a new fragment and a full refresh; registering again
        // each time keeps slot 0 on the current fragment's itemCount, and a null fragment or field
        // leaves the count at 0.
        if ((dirtyFlags & 0x7L) != 0) {

                if (fragment != null) {
                    // read fragment.itemCount
                    fragmentCount = fragment.itemCount;
                }
                updateRegistration(0, fragmentCount);

                if (fragmentCount != null) {
                    // read fragment.itemCount.get()
                    fragmentCountGet = fragmentCount.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // The image value is pushed only on a full refresh and only if the stub has
                // already been inflated.
                if (this.emptyStub.isInflated()) this.emptyStub.getBinding().setVariable(BR.imageUrl, "no_address_icon");
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // filterIndex receives the raw count: itemCount 4 gives 4, and a null fragment
                // gives 0.
                if (this.emptyStub.isInflated()) this.emptyStub.getBinding().setVariable(BR.filterIndex, (fragmentCountGet));
        }
        // Runs the stub's binding at once, so the values set above appear in this same pass.
        if (this.emptyStub.getBinding() != null) {
            executeBindingsOn(this.emptyStub.getBinding());
        }
    }
    @NonNull
    public static FragRecentlyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, null included, throws.
        if (!"layout/frag_recently_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragRecentlyBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
