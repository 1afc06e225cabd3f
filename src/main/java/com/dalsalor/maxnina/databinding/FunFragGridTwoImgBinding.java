/*
 * Binds a two-image grid item: a LinearLayout root holding two CardViews, each wrapping an
 * ImageView, all handed out as fields for callers to fill. The layout declares no variables, so
 * the binding cycle only sets and clears one invalidate bit.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.R;

public class FunFragGridTwoImgBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Each card takes an odd slot (1, 3) and its image the next even slot (2, 4), which
        // matches the casts in the constructor. The root takes slot 0, so mapBindings expects 5
        // views.
        VIEWS_WITH_IDS.put(R.id.cardView1, 1);
        VIEWS_WITH_IDS.put(R.id.iv1, 2);
        VIEWS_WITH_IDS.put(R.id.cardView2, 3);
        VIEWS_WITH_IDS.put(R.id.iv2, 4);
    }
    /**
     * Only bit 0x1 is used. Starting at -1L keeps hasPendingBindings true until the constructor's
     * invalidateAll sets it.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    
    public final CardView cardView1;
    @NonNull
    
    public final CardView cardView2;
    @NonNull
    
    public final ImageView imageView1;
    @NonNull
    
    public final ImageView imageView2;
    @NonNull
    
    public final LinearLayout root;

    public FunFragGridTwoImgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.cardView1 = (CardView) bindings[1];
        this.cardView2 = (CardView) bindings[3];
        this.imageView1 = (ImageView) bindings[2];
        this.imageView2 = (ImageView) bindings[4];
        this.root = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings matched on, so the bound root is left untagged.
        this.root.setTag(null);
        // This root is the constructor parameter, not the field. Both refer to the slot-0 view,
        // which now holds this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every id and stores nothing.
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
            dirtyFlags = this.dirtyFlags;
            // The flags are only cleared, because no view value depends on them.
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static FunFragGridTwoImgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, including null, throws a RuntimeException that names
        // the tag found.
        if(!"layout/fun_frag_grid_two_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FunFragGridTwoImgBinding(bindingComponent, view);
    }
}
