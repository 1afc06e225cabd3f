/*
 * Binds one row of a product rating list from a MyRatingBean.ProductsBean: the product image, its
 * name and a status text. Clicks go to a RatingProductListFragment.ProductItemClickListener
 * together with the row's position. Three setters mark bits 1 (product), 2 (listener) and 4
 * (position) in mDirtyFlags, and invalidateAll sets bit 8. executeBindings acts only on bit 1 or
 * bit 8, so changing the listener or position alone updates no view; both are read from their
 * fields when the row is clicked.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.work.personal.ratting.RatingProductListFragment;
import com.dalsalor.maxnina.work.personal.ratting.domain.MyRatingBean;

public class ItemRatingProductBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView productName;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView statusText;
    @Nullable
    private final View.OnClickListener clickListener;
    @Nullable
    private MyRatingBean.ProductsBean product;
    @Nullable
    private RatingProductListFragment.ProductItemClickListener callback;
    /**
     * Used only when the row is clicked; no view shows it.
     */
    @Nullable
    private Integer position;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRatingProductBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Four bound views: 0 is the root layout, 1 the product image, 2 the product name and 3
        // the status text.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.productName = (TextView) bindings[2];
        this.productName.setTag(null);
        setRootTag(view);
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both update blocks in executeBindings respond to 8 (masks 9 and 8), so this bit
            // alone refreshes every view and the click listener.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setProduct((MyRatingBean.ProductsBean) variable);
            return true;
        } else if (BR.listener == variableId) {
            setCallback((RatingProductListFragment.ProductItemClickListener) variable);
            return true;
        } else if (BR.position != variableId) {
            return false;
        } else {
            setPosition((Integer) variable);
            return true;
        }
    }

    public void setProduct(@Nullable MyRatingBean.ProductsBean product) {
        this.product = product;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setCallback(@Nullable RatingProductListFragment.ProductItemClickListener callback) {
        this.callback = callback;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Sets bit 4, which neither mask 9 nor mask 8 includes, so no view changes; the value matters
     * only to the click handler.
     */
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String stringFromResource = null;
        // Starts at 0, View.VISIBLE; only a reviewed product changes it.
        int visibility = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MyRatingBean.ProductsBean productsBean = this.product;
        RatingProductListFragment.ProductItemClickListener productItemClickListener = this.callback;
        Integer integer = this.position;
        String localProductName;
        String image;
        // Mask 9 is bit 1 or bit 8: a new product or a full refresh.
        if ((dirtyFlags & 9) != 0) {
            int isReview;
            if (productsBean != null) {
                localProductName = productsBean.product_name;
                image = productsBean.image;
                isReview = productsBean.is_review;
            } else {
                image = null;
                localProductName = null;
                // A null product counts as is_review 0, so an empty row still shows the status
                // text.
                isReview = 0;
            }
            boolean notReviewed = isReview == 0;
            if ((dirtyFlags & 9) != 0) {
                if (notReviewed) {
                    dirtyFlags = dirtyFlags | 32 | 128;
                } else {
                    dirtyFlags = dirtyFlags | 16 | 64;
                }
            }
            // the status text is only shown for products that still wait for a review
            if (!notReviewed) {
                visibility = 8;
            }
            // Example: is_review 0 puts rate_k308 on a visible status text. is_review 1, or any
            // other non-zero value, puts null_k256 on a view hidden with View.GONE.
            stringFromResource = notReviewed ? this.statusText.getResources().getString(R.string.rate_k308)
                    : this.statusText.getResources().getString(R.string.null_k256);
        } else {
            image = null;
            localProductName = null;
        }
        if ((dirtyFlags & 9) != 0) {
            // The image loads through ImageLoadHelper.loadImageAsBitmap; the null image URL that a
            // null product gives is passed on as it is.
            ImageLoadHelper.loadImageAsBitmap(this.productImage, image);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, stringFromResource);
            this.statusText.setVisibility(visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productName, localProductName);
        }
        // The row click listener is attached only on a full refresh from invalidateAll.
        if ((dirtyFlags & 8) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        MyRatingBean.ProductsBean productsBean = this.product;
        Integer num = this.position;
        RatingProductListFragment.ProductItemClickListener productItemClickListener = this.callback;
        // True when a listener is present; without one the click is ignored. The product and
        // position passed on may each be null.
        boolean callbackBindingNull = productItemClickListener != null;
        if (callbackBindingNull) {
            productItemClickListener.openReviewPage(productsBean, num);
        }
    }

    @NonNull
    public static ItemRatingProductBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's marker; any other tag, null included,
        // throws RuntimeException.
        if ("layout/item_rating_product_0".equals(view.getTag())) {
            return new ItemRatingProductBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
