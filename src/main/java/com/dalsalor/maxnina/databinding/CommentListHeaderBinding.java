/*
 * Turns a score string into a star rating and a percentage label for a comment list header.
 * setScore stores the string, sets a dirty bit and requests a rebind. executeBindings parses the
 * string once and derives both displayed values from that one float. The title and divider are
 * only located by id and are never written here. The static inflate overloads create the binding
 * through DataBindingUtil from the header layout.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.work.widget.CustomRatingBar.CustomRatingBar;

public class CommentListHeaderBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final CustomRatingBar ratingBar;
    // views
    @NonNull
    public final TextView tvTitle;
    /**
     * Bit 0x1 marks a new score and 0x2 a full refresh; under the 0x3 mask, both lead to the same
     * recomputation.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView tvPercentage;
    // variables
    @Nullable
    private String score;

    public CommentListHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 2 are found by tag and have their tags cleared. Slots 3 and 4 come from the
        // resource ids registered in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ratingBar = (CustomRatingBar) bindings[1];
        this.ratingBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPercentage = (TextView) bindings[2];
        this.tvPercentage.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.divider = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.score == variableId) {
            setScore((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setScore(@Nullable String score) {
        this.score = score;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.score);
        super.requestRebind();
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
            this.dirtyFlags = 0;
        }
        java.lang.String score = this.score;
        java.lang.String stringFormatScorePercentage = null;
        double ceilScoreFloat5 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // The score is used as a fraction. Example: "0.62" gives ceil(3.1) = 4 stars and about
            // 62 for the percentage format. Because ceil rounds up, any positive value below 0.2
            // still gives 1 star.
            float scoreFloat = FormatUtil.parseFloatSafe(score);
            // read Math.ceil(score * 5f)
            ceilScoreFloat5 = Math.ceil(5.0F * scoreFloat);
            // read tvPercentage.getResources().getString(R.string.percentage_k826, score * 100f)
            stringFormatScorePercentage = tvPercentage.getResources().getString(R.string.percentage_k826, Float.valueOf(100.0F * scoreFloat));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The star count reaches CustomRatingBar as the raw double from Math.ceil; it is not
            // converted to an int first.
            CustomRatingBar.setStarCount(this.ratingBar, ceilScoreFloat5);
            TextViewBindingAdapter.setText(this.tvPercentage, stringFormatScorePercentage);
        }
    }

    @NonNull
    public static CommentListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component registered with DataBindingUtil, which is null unless
        // one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // The inflated layout must carry the tag that bind checks, or binding fails with a
        // RuntimeException.
        return DataBindingUtil.<CommentListHeaderBinding>inflate(inflater, R.layout.item_comment_list_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommentListHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_comment_list_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommentListHeaderBinding(bindingComponent, view);
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_title and v_divider are mapped by id to slots 3 and 4, which is why the constructor
        // does not clear their tags.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.v_divider, 4);
    }
}
