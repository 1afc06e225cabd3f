/*
 * Binds one promotion row from a GoodsDetailsBean.PromotionBean and sends row clicks to a
 * PromotionBottomDialogFragment.PromotionItemClickListener. The row has a tag view, a label view
 * and the row layout. Each setter stores its value, ORs a bit into mDirtyFlags and asks for a
 * rebind; executeBindings later takes and clears those bits and updates only the views that match
 * them. Bit 1 is the promotion, bit 2 the listener, and bit 4 the full refresh set by
 * invalidateAll, which the constructor calls so the first pass binds everything. Clicks come back
 * through _internalCallbackOnClick, which reads the current listener and promotion at the moment
 * of the click.
 */
package com.dalsalor.maxnina.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;
import com.dalsalor.maxnina.work.product.details.fragment.PromotionBottomDialogFragment;

public class ItemPromotionBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView promotionTagView;
    @NonNull
    private final TextView labelView;
    @Nullable
    private final View.OnClickListener clickListener;
    @Nullable
    private GoodsDetailsBean.PromotionBean promotion;
    @Nullable
    private PromotionBottomDialogFragment.PromotionItemClickListener callback;
    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll replaces the value with 4.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemPromotionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Looks up the three bound views in the inflated tree: index 0 is the root, 1 the tag view
        // and 2 the label view, as the casts below expect.
        final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.promotionTagView = (TextView) bindings[1];
        this.promotionTagView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        setRootTag(view);
        // Source id 1 routes clicks on the row back into _internalCallbackOnClick(int, View) below.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are dropped; 4 alone is enough because
            // every view update in executeBindings also runs on bit 4.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 2 left by setCallback alone, even
            // though that pass changes no view.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for BR.item and BR.listener; a value of the wrong type for either id
        // throws ClassCastException in the cast.
        if (BR.item == variableId) {
            setPromotion((GoodsDetailsBean.PromotionBean) variable);
            return true;
        } else if (BR.listener != variableId) {
            return false;
        } else {
            setCallback((PromotionBottomDialogFragment.PromotionItemClickListener) variable);
            return true;
        }
    }

    /**
     * Marks bit 1 and schedules a rebind; the views only change when executeBindings() runs, not here.
     */
    public void setPromotion(@Nullable GoodsDetailsBean.PromotionBean promotion) {
        this.promotion = promotion;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Sets bit 2 only, and executeBindings updates no view for it; the listener takes effect
     * because it is read from the field when the row is clicked.
     */
    public void setCallback(@Nullable PromotionBottomDialogFragment.PromotionItemClickListener callback) {
        this.callback = callback;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Drawable rightdrawable;
        String label;
        String promotionTag;
        boolean categoryEmpty;
        boolean tagEmpty;
        String categoryId;
        int tagVisibility;
        synchronized (this) {
            // Reading and zeroing the bits under the lock means a setter that runs while the views
            // are being updated marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GoodsDetailsBean.PromotionBean promotionBean = this.promotion;
        PromotionBottomDialogFragment.PromotionItemClickListener promotionItemClickListener = this.callback;
        // Mask 5 is bit 1 or bit 4. After setPromotion alone the flags are 1, so the texts update
        // here, but the click listener below is left as it was because it needs bit 4.
        if ((dirtyFlags & 5) != 0) {
            if (promotionBean != null) {
                categoryId = promotionBean.category_id;
                promotionTag = promotionBean.promotion_tag;
                label = promotionBean.label;
            } else {
                categoryId = null;
                promotionTag = null;
                label = null;
            }
            // TextUtils.isEmpty treats null and the empty string alike, so a null promotion hides
            // the tag and drops the arrow.
            categoryEmpty = TextUtils.isEmpty(categoryId);
            tagEmpty = TextUtils.isEmpty(promotionTag);
            if ((dirtyFlags & 5) != 0) {
                if (categoryEmpty) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (tagEmpty) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // the arrow is only shown when the promotion links to a category
            if (categoryEmpty) {
                rightdrawable = null;
            } else {
                rightdrawable = getDrawableFromResource(this.labelView, R.drawable.vector_next_grey_ic);
            }
            // 8 is View.GONE and 0 is View.VISIBLE. A promotion_tag of "" or null removes the tag
            // view from the layout, and any other value shows it.
            if (tagEmpty) {
                tagVisibility = 8;
            } else {
                tagVisibility = 0;
            }
        } else {
            // These defaults never reach a view, because the view updates below run under the same
            // mask 5.
            rightdrawable = null;
            label = null;
            promotionTag = null;
            tagVisibility = 0;
        }
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        // Example: category_id "c1", promotion_tag null and label "Sale" give a gone tag view and
        // a label reading Sale with the grey arrow at its end.
        if ((dirtyFlags & 5) != 0) {
            this.promotionTagView.setVisibility(tagVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.promotionTagView, promotionTag);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.labelView, rightdrawable);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        GoodsDetailsBean.PromotionBean promotionBean = this.promotion;
        PromotionBottomDialogFragment.PromotionItemClickListener promotionItemClickListener = this.callback;
        // True when a listener is present; with none the click does nothing. sourceId is not
        // checked because the row is the only source, and the promotion passed on may be null.
        boolean callbackBindingNull = promotionItemClickListener != null;
        if (callbackBindingNull) {
            promotionItemClickListener.onPromotionClick(promotionBean);
        }
    }

    @NonNull
    public static ItemPromotionBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's marker; any other tag, null included,
        // throws RuntimeException.
        if ("layout/item_promotion_0".equals(view.getTag())) {
            return new ItemPromotionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
