/*
 * Binds one user review row. setReview, setReply and setDate set dirty bits 1, 2 and 4 and request
 * a rebind, and executeBindings writes only the views tied to the set bits. The review supplies
 * content, user name and star rating, and an empty name is replaced by an anonymous label. The
 * reply text is hidden when it is empty. Review images sit in a ViewStub wrapped by imagesStub;
 * once that stub has a binding, each pass of executeBindings also executes it.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;
import com.dalsalor.maxnina.work.widget.CustomRatingBar.CustomRatingBar;

public class UserEstimateItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final CustomRatingBar ratingBar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView replyText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final ViewStubProxy imagesStub;
    /**
     * Bits 1, 2 and 4 mark review, reply and date as changed, and 8 is a full rebind; higher bits
     * are set only inside executeBindings.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private GoodsDetailsBean.ReviewsBean review;
    @Nullable
    private String reply;
    @Nullable
    private String date;

    static {
        // avatarImage (slot 6) and the stub (slot 7) are found by id; the constructor clears the
        // tags of the other views but not of these two.
        sViewsWithIds.put(R.id.iv_default_head, 6);
        sViewsWithIds.put(R.id.vs_imgs, 7);
    }

    public UserEstimateItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ratingBar = (CustomRatingBar) bindings[2];
        this.ratingBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[6];
        this.replyText = (TextView) bindings[5];
        this.replyText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.usernameText = (TextView) bindings[1];
        this.usernameText.setTag(null);
        // Linking the proxy to this binding lets it create a binding for the stub's layout once
        // inflated, which executeBindings later runs.
        this.imagesStub = new ViewStubProxy((ViewStub) bindings[7]);
        this.imagesStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static UserEstimateItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserEstimateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to its container.
        return bind(inflater.inflate(R.layout.item_user_estimate, null, false), bindingComponent);
    }

    @NonNull
    public static UserEstimateItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/item_user_estimate_0".equals(view.getTag())) {
            return new UserEstimateItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, contained in the masks 9, 10 and 12 that guard every view
            // write.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An undeclared id returns false; a value of the wrong type for a known id throws at the
        // cast.
        if (BR.item == variableId) {
            setReview((GoodsDetailsBean.ReviewsBean) variable);
        } else if (BR.reply == variableId) {
            setReply((String) variable);
        } else if (BR.date == variableId) {
            setDate((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReview(@Nullable GoodsDetailsBean.ReviewsBean Review) {
        this.review = Review;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setReply(@Nullable String Reply) {
        this.reply = Reply;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.reply);
        super.requestRebind();
    }

    public void setDate(@Nullable String Date) {
        this.date = Date;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GoodsDetailsBean.ReviewsBean bindingsReview = this.review;
        String bindingsReply = this.reply;
        String bindingsDate = this.date;
        String reviewContent = null;
        String reviewUsername = null;
        float reviewRating = 0.0f;
        boolean usernameIsEmpty;
        // 9 is 8|1. A null review leaves null content, rating 0 and a null name, which counts as
        // empty and shows the anonymous label.
        if ((9 & dirtyFlags) != 0) {
            if (bindingsReview != null) {
                reviewContent = bindingsReview.content;
                reviewUsername = bindingsReview.username;
                reviewRating = bindingsReview.rating;
            }
            usernameIsEmpty = TextUtils.isEmpty(reviewUsername);
            if ((9 & dirtyFlags) != 0) {
                if (usernameIsEmpty) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
        } else {
            reviewContent = null;
            reviewUsername = null;
            usernameIsEmpty = false;
            reviewRating = 0.0f;
        }
        int replyVisibility;
        // 10 is 8|2, so reply visibility follows only setReply; a null or empty reply is set to
        // View.GONE (8).
        if ((10 & dirtyFlags) != 0) {
            boolean replyIsEmpty = TextUtils.isEmpty(bindingsReply);
            if ((10 & dirtyFlags) != 0) {
                if (replyIsEmpty) {
                    dirtyFlags = 32 | dirtyFlags;
                } else {
                    dirtyFlags = 16 | dirtyFlags;
                }
            }
            replyVisibility = replyIsEmpty ? 8 : 0;
        } else {
            replyVisibility = 0;
        }
        // Reviews without a user name are shown as anonymous.
        String shownUsername = (9 & dirtyFlags) != 0 ? usernameIsEmpty ? this.usernameText.getResources().getString(R.string.anonymity_k276) : reviewUsername : null;
        if ((9 & dirtyFlags) != 0) {
            CustomRatingBar.setStarCount(this.ratingBar, reviewRating);
            TextViewBindingAdapter.setText(this.contentText, reviewContent);
            TextViewBindingAdapter.setText(this.usernameText, shownUsername);
        }
        if ((10 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.replyText, bindingsReply);
            this.replyText.setVisibility(replyVisibility);
        }
        if ((12 & dirtyFlags) != 0) {
            // 12 is 8|4, so the date text comes from setDate as given and not from the review.
            TextViewBindingAdapter.setText(this.dateText, bindingsDate);
        }
        // The inner binding exists only after the stub is inflated; until then this step is
        // skipped.
        if (this.imagesStub.getBinding() != null) {
            executeBindingsOn(this.imagesStub.getBinding());
        }
    }
}
