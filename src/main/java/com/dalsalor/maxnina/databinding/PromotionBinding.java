/*
 * Binds one promotion row, a single TextView that shows the promotion label. When the promotion
 * has a category id, the row also gets an end arrow and becomes clickable. Clicks go through one
 * callback listener made in the constructor, which calls _internalCallbackOnClick. That method
 * reads the current promotion and ActionHandler at click time and passes the promotion to
 * onPromotionClick. setPromotion marks 0x1, setClickHandler 0x2 and invalidateAll 0x4, and
 * executeBindings rewrites the row when 0x1 or 0x4 is set.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsPresenter.ActionHandler;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;

public class PromotionBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Null because the one view is found through its binding tag, not by id.
     */
    private static final SparseIntArray viewsWithIds = null;

    private  GoodsDetailsBean.PromotionBean promotion;

    private  ActionHandler clickHandler;

    private long dirtyFlags = -1L;

    @NonNull
    public final TextView promotionLabel;

    public PromotionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots; changes come only through the two setters.
        super(bindingComponent, root, 0);
        final Object[] b = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.promotionLabel = ((TextView) b[0]);
        this.promotionLabel.setTag(null);
        setRootTag(root);
        // A single listener is created once and calls back into _internalCallbackOnClick(…) with callback id 1. It reads
        // the current fields when the click happens.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 lies in the 0x5 mask used by executeBindings, so the first pass fills the
                // row.
                dirtyFlags = 0x4L;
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
            // BR.item feeds the promotion and BR.product the click handler; other ids return
            // false.
            if (BR.item == variableId) {
                setPromotion((GoodsDetailsBean.PromotionBean) variable);
            }
            else if (BR.product == variableId) {
                setClickHandler((ActionHandler) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setPromotion(@Nullable GoodsDetailsBean.PromotionBean Promotion) {
        this.promotion = Promotion;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable ActionHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // 0x2 is outside the 0x5 mask, so a new handler rewrites nothing. The listener still
            // uses the new handler on the next click, because it reads the field at that moment.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoodsDetailsBean.PromotionBean promotion = this.promotion;
        String promotionCategoryId = null;
        Drawable promotionLabelgetContextDRdrawableIconNextArrow = null;
        boolean promotionCategoryIdIsEmpty = false;
        boolean promotionClickable = false;
        String promotionLabel = null;
        ActionHandler clickHandler = this.clickHandler;
        if  ((dirtyFlags & 0x5L) != 0) {
            if(promotion != null) {
                    // With a null promotion both values stay null, so the label is cleared and the
                    // row is not clickable.
                    promotionCategoryId = promotion.category_id;
                promotionLabel = promotion.label;
            }
            // Example: a null or empty category_id gives true, so there is no arrow and the row is
            // not clickable. Any non-empty id gives the icon_next_arrow drawable and a clickable
            // row.
            promotionCategoryIdIsEmpty = TextUtils.isEmpty(promotionCategoryId);
            if((dirtyFlags & 0x5L) != 0) {
                if(promotionCategoryIdIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Only promotions that link to a category are clickable and show the arrow.
            promotionClickable = !promotionCategoryIdIsEmpty;
            promotionLabelgetContextDRdrawableIconNextArrow = (promotionClickable) ? (getDrawableFromResource(this.promotionLabel, R.drawable.icon_next_arrow)) : (null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.promotionLabel, promotionLabel);
            TextViewBindingAdapter.setDrawableEnd(this.promotionLabel, promotionLabelgetContextDRdrawableIconNextArrow);
            // The same listener is attached either way; the flag decides whether the view is
            // clickable.
            ViewBindingAdapter.setOnClick(this.promotionLabel, clickListener, promotionClickable);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int _internalCallbackNumber, View view) {
        // The callback number is ignored since only callback 1 exists. Fields are read now, so the
        // handler gets the promotion bound at the time of the click, which may be null.
        GoodsDetailsBean.PromotionBean promotion = this.promotion;
        ActionHandler clickHandler = this.clickHandler;
        boolean clickHandlerNotNull = clickHandler != null;
        // With no handler set, the click does nothing.
        if  (clickHandlerNotNull) {
            clickHandler.onPromotionClick(promotion);
        }
    }
    @NonNull
    public static com.dalsalor.maxnina.databinding.PromotionBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root that does not carry this layout's tag with a RuntimeException naming the
        // tag found.
        if (!"layout/holder_goods_details_promotion_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new com.dalsalor.maxnina.databinding.PromotionBinding(bindingComponent, root);
    }
    /**
     * Final and set in the constructor before invalidateAll, so executeBindings always has a
     * listener to attach.
     */
    private final android.view.View.OnClickListener clickListener;
}
