/*
 * Binds a gallery screen with an RtlViewPager, an interlude image and an indicator row, plus three
 * text views driven by three observable variables. setTitle(), setCurrentIndex() and setTotal()
 * register their observables under local ids 0, 1 and 2 and mark bits 1, 2 and 4. Later changes to
 * those observables mark the same bits through onFieldChange(), while invalidateAll() marks bit 8,
 * which lies in every mask tested. executeBindings() then updates only the views whose masks are
 * hit. The title drives the empty text and its visibility, the current index drives the indicator
 * text, and the total drives the count text.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.widget.RtlViewPager;

public class UiGalleryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    @Nullable
    private ObservableInt currentIndex;
    @Nullable
    private ObservableField title;
    @Nullable
    private ObservableInt total;
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivInterlude;
    @NonNull
    public final LinearLayout lloIndicator;
    @NonNull
    public final TextView tvIndicator;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final RtlViewPager vpGallery;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views in slots 4 to 6 are id-only; slots 1 to 3 are the count, indicator and empty text
        // views, which carry expressions and whose tags the constructor clears.
        sViewsWithIds.put(R.id.vp_gallery, 4);
        sViewsWithIds.put(R.id.iv_interlude, 5);
        sViewsWithIds.put(R.id.llo_indicator, 6);
    }

    public UiGalleryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Three local observable fields, one per variable.
        super(bindingComponent, view, 3);
        Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.ivInterlude = (ImageView) bindings[5];
        this.lloIndicator = (LinearLayout) bindings[6];
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvIndicator = (TextView) bindings[2];
        this.tvIndicator.setTag(null);
        this.tvEmpty = (TextView) bindings[3];
        this.tvEmpty.setTag(null);
        this.tvCount = (TextView) bindings[1];
        this.tvCount.setTag(null);
        this.vpGallery = (RtlViewPager) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The title arrives under BR.imageUrl, while BR.currentIndex and BR.total go to their own
        // setters; any other id returns false.
        if (BR.imageUrl == variableId) {
            setTitle((ObservableField) variable);
        } else if (BR.currentIndex == variableId) {
            setCurrentIndex((ObservableInt) variable);
        } else if (BR.total == variableId) {
            setTotal((ObservableInt) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setTitle(@Nullable ObservableField title) {
        // Registering before storing makes later changes to this ObservableField mark bit 1
        // through onChangeTitle, and replaces whatever was registered at slot 0 before.
        updateRegistration(0, title);
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    public void setCurrentIndex(@Nullable ObservableInt currentIndex) {
        // Slot 1 follows the new index, so its later set() calls mark bit 2.
        updateRegistration(1, currentIndex);
        this.currentIndex = currentIndex;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.currentIndex);
        super.requestRebind();
    }

    public void setTotal(@Nullable ObservableInt total) {
        // Slot 2 follows the new total, so its later set() calls mark bit 4.
        updateRegistration(2, total);
        this.total = total;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.total);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeCurrentIndex((ObservableInt) object, fieldId);
            case 2:
                return onChangeTotal((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(ObservableField Title, int fieldId) {
        // Like the other two handlers, this counts only BR._all, the id that ObservableField.set()
        // raises.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeCurrentIndex(ObservableInt CurrentIndex, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeTotal(ObservableInt Total, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        boolean titleNull = false;
        String tvIndicatorResourcesGetStringTvIndicatorAndroidStringNumIndicatorK416CurrentIndexGetJavaLangString = null;
        String totalGetJavaLangString = null;
        Object titleGet = null;
        int titleNullViewGONEViewVISIBLE = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField title = this.title;
        ObservableInt currentIndex = this.currentIndex;
        ObservableInt total = this.total;
        // Mask 9 means bit 1 (title) or bit 8 (full invalidate). A missing ObservableField and a
        // null value inside it both count as titleNull.
        if ((dirtyFlags & 9) != 0) {
            if (title != null) {
                titleGet = title.get();
            }
            titleNull = titleGet == null;
            if ((dirtyFlags & 9) != 0) {
                dirtyFlags = titleNull ? dirtyFlags | 32 | 128 : dirtyFlags | 16 | 64;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so the empty text is hidden when there is no
            // title value and shown when there is one.
            titleNullViewGONEViewVISIBLE = titleNull ? 8 : 0;
        }
        if ((dirtyFlags & 10) != 0) {
            // Without a currentIndex the number is 0. The number becomes a string first and is the
            // single format argument of num_indicator_k416; for example, index 3 is passed as "3".
            String currentIndexGetJavaLangString = "" + (currentIndex != null ? currentIndex.get() : 0);
            tvIndicatorResourcesGetStringTvIndicatorAndroidStringNumIndicatorK416CurrentIndexGetJavaLangString = tvIndicator.getResources().getString(R.string.num_indicator_k416, new Object[]{currentIndexGetJavaLangString});
        }
        if ((dirtyFlags & 12) != 0) {
            // The total is shown as its plain decimal value, so 12 becomes "12", or "0" when no
            // ObservableInt is set.
            totalGetJavaLangString = "" + (total != null ? total.get() : 0);
        }
        if ((dirtyFlags & 9) != 0) {
            CharSequence nullK256;
            TextView textView = tvEmpty;
            // With no title value, the text falls back to the null_k256 string resource, although
            // the same pass sets the view to GONE.
            if (titleNull) {
                nullK256 = tvEmpty.getResources().getString(R.string.null_k256);
            } else {
                // This cast needs the field to hold a CharSequence; any other non-null type fails
                // here with ClassCastException.
                nullK256 = (CharSequence) titleGet;
            }
            TextViewBindingAdapter.setText(textView, nullK256);
            this.tvEmpty.setVisibility(titleNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.tvIndicator, tvIndicatorResourcesGetStringTvIndicatorAndroidStringNumIndicatorK416CurrentIndexGetJavaLangString);
        }
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.tvCount, totalGetJavaLangString);
        }
    }

    @NonNull
    public static UiGalleryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout; anything else throws a RuntimeException naming the
        // tag.
        if ("layout/ui_gallery_0".equals(view.getTag())) {
            return new UiGalleryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
