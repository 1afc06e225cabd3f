/*
 * Keeps the hint text of a search header in step with a shared configuration object, and shows a
 * string resource when that object has no placeholder. Nothing is written to the view directly.
 * invalidateAll() or a change on the observed config sets bits in dirtyFlags and requests a
 * rebind, and executeBindings() then reads and clears those bits under the lock. If any bit in 0xd
 * is set, it rewrites the hint. The config is fetched from the static GlobalStore.globalConfig on
 * each such pass rather than kept in a field.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.work.home.SecondFragment;
import com.dalsalor.maxnina.work.other.domain.GlobalConfigBean;

public class SecondFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Maps view ids to their slots in the array that mapBindings() returns. Slots 0 and 1 are
     * absent here because they are filled from the layout's binding tags, which the constructor
     * then clears.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * -1 sets every bit, so everything counts as pending until invalidateAll() narrows it to the full-rebind
     * bit.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private SecondFragment fragment;
    @NonNull
    public final RecyclerView leftRecyclerView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final RecyclerView rightRecyclerView;
    @NonNull
    public final TextView searchHint;

    static {
        viewsWithIds.put(R.id.llo_search, 2);
        viewsWithIds.put(R.id.left_recyclerView, 3);
        viewsWithIds.put(R.id.right_recyclerView, 4);
    }

    public SecondFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable registration slot, slot 0, which executeBindings() uses
        // for the global config.
        super(bindingComponent, root, 1);
        // 5 is the length of the returned array, one entry per view from slot 0 to slot 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.leftRecyclerView = (RecyclerView) bindings[3];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.searchLayout = (LinearLayout) bindings[2];
        this.rightRecyclerView = (RecyclerView) bindings[4];
        this.searchHint = (TextView) bindings[1];
        this.searchHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the dirty flags to exactly 0x8, the bit meaning "rebind all", so the next executeBindings() pass
     * recomputes the hint.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still waiting for executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.fragment is accepted. Any other id returns false so the caller knows nothing was
        // set, and a value of another type fails the cast with a ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((SecondFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference. No dirty bit is set and no rebind is requested, so this call
     * alone changes no view.
     */
    public void setFragment(@Nullable SecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, holding the config. A true result makes the base class
        // schedule a rebind, while false leaves the views as they are.
        switch (localFieldId) {
            case 0:
                return onConfigChanged((GlobalConfigBean) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 means the whole config object changed and sets 0x1. Field 87 sets 0x4. Both are
     * in the 0xd mask that executeBindings() tests, so either one triggers a hint refresh.
     */
    private boolean onConfigChanged(GlobalConfigBean globalConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 87) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other field id on the config sets no bit, so it causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The field is copied and zeroed inside the lock, so a change that arrives while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String placeHolder = null;
        boolean phEmpty = false;

        if ((dirtyFlags & 0xdL) != 0) {
            GlobalConfigBean globalConfig = GlobalStore.globalConfig;
            // Registers whatever config GlobalStore holds right now at slot 0, so later changes on
            // that object arrive in onFieldChange().
            updateRegistration(0, globalConfig);
            if (globalConfig != null) {
                placeHolder = globalConfig.searchPlaceHolder;
            }

            // isEmpty() is true for both null and "", so a null config, a null placeholder and an
            // empty one all lead to the fallback.
            phEmpty = android.text.TextUtils.isEmpty(placeHolder);
            if ((dirtyFlags & 0xdL) != 0) {
                if (phEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        // fall back to the default hint when no placeholder is configured
        java.lang.String phResult = null;
        // Example: a searchPlaceHolder of "Shoes" is shown as is, while a null config leaves
        // placeHolder null, phEmpty true, and the resource string is shown.
        if ((dirtyFlags & 0xdL) != 0) {
            if (phEmpty) {
                phResult = this.searchHint.getResources().getString(R.string.what_are_you_k780);
            } else {
                phResult = placeHolder;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.searchHint, phResult);
        }
    }
    @NonNull
    public static SecondFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other tag, including null, makes bind()
        // throw instead of building a binding.
        if (!"layout/frag_second_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SecondFragmentBinding(bindingComponent, view);
    }
}
