package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.maxnina.work.home.BestNewFragment;
import com.dalsalor.maxnina.work.home.domain.BestGroupBean;

public class ItemBestGroupBinding extends android.databinding.n implements android.databinding.b.a.a_2.a_3 {

    @Nullable
    private static final android.databinding.n.b sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView imageView;  
    @Nullable
    private BestNewFragment.BestItemListener listener; 
    @Nullable
    private BestGroupBean group; 

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The layout has one view and no observable fields, so the binding tracks zero observables.
     */
    public ItemBestGroupBinding(@NonNull android.databinding.d bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[0];
        this.imageView.setTag(null);
        a(root);
        // listeners
        mClickCallback = new android.databinding.b.a.a_2(this, 1);
        e();
    }

    @Override
    public void e() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it is the only bit d() acts on, so setGroup and
                // setListener mark dirty without changing any view.
                mDirtyFlags = 0x4L;
        }
        h();
    }

    @Override
    public boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setGroup((BestGroupBean) variable);
        }
        else if (7 == variableId) {
            setListener((BestNewFragment.BestItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGroup(@Nullable BestGroupBean group) {
        this.group = group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.h();
    }

    public void setListener(@Nullable BestNewFragment.BestItemListener listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.h();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only attaches the click listener on a full rebind; group and listener are read when the
     * click happens.
     */
    @Override
    protected void d() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView.setOnClickListener(mClickCallback);
        }
    }

    /**
     * Every source id reaches the same group click since this layout has a single callback.
     */
    @Override
    public final void a(int sourceId, android.view.View callbackArg_0) {
        BestNewFragment.BestItemListener listener = this.listener;
        BestGroupBean group = this.group;
        if (listener != null) {
            listener.onGroupClick(group);
        }
    }
    @NonNull
    public static ItemBestGroupBinding bind(@NonNull View view, @Nullable android.databinding.d bindingComponent) {
        if (!"layout/item_best_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBestGroupBinding(bindingComponent, view);
    }
}
