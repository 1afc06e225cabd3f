/*
 * Binds a goods quick-view dialog layout to a view-state listener and a dialog fragment, keeping a
 * page index, a count indicator, a wish icon and the bottom bar's visibility in step with the
 * fragment's observable pageNumber, totalCount and isReady fields. Setters and observable changes
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and refreshes only the views whose inputs changed. Clicks on five views go
 * through one callback method, which forwards them by source id to whatever listener is set when
 * the click happens.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;

/**
 * Implementing the callback Listener lets every per-view OnClickListener built in the constructor
 * report back to _internalCallbackOnClick with its own source id.
 */
public class DialogQuickViewGoodsBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only csl_bottom is located by resource id, and it lands in slot 9 of the bindings array; the
     * other views come from binding tags, which is why cslBottom is the one view whose tag is not
     * cleared.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.csl_bottom, 9);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout cslBottom;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final com.dalsalor.maxnina.work.widget.QuickViewCustomViewPager viewPager;
    @NonNull
    public final android.widget.TextView wishText;
    @NonNull
    public final android.widget.TextView buyText;
    @NonNull
    private final android.widget.TextView numIndicatorText;
    @NonNull
    public final android.widget.TextView shareText;
    @NonNull
    private final android.widget.TextView indexText;
    // variables
    @Nullable
    private com.dalsalor.maxnina.work.product.GoodsQuickViewHelper.ViewStateListener handler;
    @Nullable
    private com.dalsalor.maxnina.work.product.GoodsQuickViewDialogFragment fragment;
    // listeners
    @Nullable
    private final View.OnClickListener buyTextClickListener;
    @Nullable
    private final View.OnClickListener imageViewClickListener;
    @Nullable
    private final View.OnClickListener shareTextClickListener;
    @Nullable
    private final View.OnClickListener wishTextClickListener;
    @Nullable
    private final View.OnClickListener viewPagerClickListener;
    /**
     * Bit meanings are listed in the flag mapping at the end of the class; the initial -1 is
     * replaced by the constructor's call to invalidateAll before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public DialogQuickViewGoodsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 reserves observable-field slots 0 to 2, the localFieldId values that
        // updateRegistration and onFieldChange use for pageNumber, isReady and totalCount.
        super(bindingComponent, root, 3);
        // The bindings array has 10 slots, indexes 0 to 9, matching the bindings[n] casts below; a
        // cast fails if the inflated layout does not match.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cslBottom = (android.support.constraint.ConstraintLayout) bindings[9];
        this.imageView = (android.widget.ImageView) bindings[8];
        // Clearing the tag removes the binding marker the layout placed there, so the view's tag
        // is free for other use once it is mapped.
        this.imageView.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[2];
        this.bottomLayout.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indexText = (android.widget.TextView) bindings[3];
        this.indexText.setTag(null);
        this.numIndicatorText = (android.widget.TextView) bindings[4];
        this.numIndicatorText.setTag(null);
        this.viewPager = (com.dalsalor.maxnina.work.widget.QuickViewCustomViewPager) bindings[1];
        this.viewPager.setTag(null);
        this.wishText = (android.widget.TextView) bindings[6];
        this.wishText.setTag(null);
        this.buyText = (android.widget.TextView) bindings[7];
        this.buyText.setTag(null);
        this.shareText = (android.widget.TextView) bindings[5];
        this.shareText.setTag(null);
        // The root keeps a link back to this binding, which is how the binding is found again from
        // its root view.
        setRootTag(root);
        // listeners
        buyTextClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        imageViewClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        shareTextClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        wishTextClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        viewPagerClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The first pass runs with only the full-refresh bit set, and that is the pass that
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 instead of ORing it in drops other pending bits, which is fine
                // because every refresh mask below includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the full-refresh bit, means executeBindings has work
            // left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // Ids that match neither variable return false, so the caller can tell the variable does
        // not belong to this layout.
        if (BR.listener == variableId) {
            setViewStateListener((com.dalsalor.maxnina.work.product.GoodsQuickViewHelper.ViewStateListener) variable);
            variableSet = true;
        }
        else if (BR.fragment == variableId) {
            setFragment((com.dalsalor.maxnina.work.product.GoodsQuickViewDialogFragment) variable);
            variableSet = true;
        }
        return variableSet;
    }

    public void setViewStateListener(@Nullable com.dalsalor.maxnina.work.product.GoodsQuickViewHelper.ViewStateListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x8 is not part of any mask in executeBindings, so a new handler updates no
            // view; the click callback reads this.handler when each click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.dalsalor.maxnina.work.product.GoodsQuickViewDialogFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // The fragment bit 0x10 falls inside the 0x31, 0x32 and 0x34 masks, so a new fragment
            // re-reads all three observables and re-registers them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 pageNumber, 1 isReady, 2
        // totalCount.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentPageNumber((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeFragmentIsReady((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFragmentTotalCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentPageNumber(android.databinding.ObservableInt FragmentPageNumber, int fieldId) {
        // Only the whole-object change id marks the field dirty; any other fieldId returns false
        // and no rebind is triggered.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentIsReady(android.databinding.ObservableBoolean FragmentIsReady, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentTotalCount(android.databinding.ObservableInt FragmentTotalCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and resetting them inside the same lock means a change that arrives
            // while views are being updated sets fresh bits and queues another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Working from local copies keeps one pass consistent even if a setter swaps the handler
        // or fragment partway through.
        com.dalsalor.maxnina.work.product.GoodsQuickViewHelper.ViewStateListener handler = this.handler;
        com.dalsalor.maxnina.work.product.GoodsQuickViewDialogFragment fragment = this.fragment;
        int fragmentPageNumberGet = 0;
        android.databinding.ObservableInt fragmentPageNumber = null;
        android.databinding.ObservableBoolean fragmentIsReady = null;
        android.graphics.drawable.Drawable wishTextAndroidDrawableIconAddToWishWishTextAndroidDrawableIconAddToWishSelected = null;
        android.databinding.ObservableInt fragmentTotalCount = null;
        int fragmentTotalCountGet = 0;
        java.lang.String intJavaLangStringIntegerToStringFragmentPageNumber = null;
        java.lang.String numIndicatorTextAndroidStringNumIndicatorK416TextIntegerToStringFragmentTotalCount = null;
        boolean fragmentIsReadyGet = false;
        boolean fragmentTotalCountGetInt0 = false;
        int fragmentTotalCountGetInt0RealNumIndicatorTextVISIBLEBottomLayoutGONE = 0;

        // 0x37 is the union of the pageNumber, isReady, totalCount, fragment and full-refresh
        // bits; if none of them is set, every value read is skipped.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 is pageNumber, fragment or full refresh. With pageNumber at 3, indexText gets
            // "3". With no fragment, the value stays 0 and the text is "0".
            if ((dirtyFlags & 0x31L) != 0) {

                    if (fragment != null) {
                        // read fragment.pageNumber
                        fragmentPageNumber = fragment.pageNumber;
                    }
                    // This points slot 0 at the current observable, or at nothing when it is null,
                    // so an observable left behind by a replaced fragment stops marking this
                    // binding dirty.
                    updateRegistration(0, fragmentPageNumber);


                    if (fragmentPageNumber != null) {
                        // read fragment.pageNumber.get()
                        fragmentPageNumberGet = fragmentPageNumber.get();
                    }


                    // read ("")+(fragment.pageNumber.get())
                    intJavaLangStringIntegerToStringFragmentPageNumber = ("") + (fragmentPageNumberGet);
            }
            // 0x32 is isReady, fragment or full refresh; a null fragment leaves fragmentIsReadyGet
            // false.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (fragment != null) {
                        // read fragment.isReady
                        fragmentIsReady = fragment.isReady;
                    }
                    updateRegistration(1, fragmentIsReady);


                    if (fragmentIsReady != null) {
                        // read fragment.isReady.get()
                        fragmentIsReadyGet = fragmentIsReady.get();
                    }
                // These bits are set only in the local copy and record which drawable branch was
                // taken, as the flag mapping describes.
                if((dirtyFlags & 0x32L) != 0) {
                    if(fragmentIsReadyGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // When isReady is true, wishText's top drawable is icon_add_to_wish_selected;
                    // when it is false or no fragment is set, it is icon_add_to_wish.
                    if((dirtyFlags & 0x32L) != 0) {
                        // read fragment.isReady.get() ? @drawable/icon_add_to_wish_selected : @drawable/icon_add_to_wish
                        wishTextAndroidDrawableIconAddToWishWishTextAndroidDrawableIconAddToWishSelected = fragmentIsReadyGet ? getDrawableFromResource(wishText, R.drawable.icon_add_to_wish_selected) : getDrawableFromResource(wishText, R.drawable.icon_add_to_wish);
                    }
            }
            // 0x34 is totalCount, fragment or full refresh; a null fragment or observable leaves
            // the count at 0.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (fragment != null) {
                        // read fragment.totalCount
                        fragmentTotalCount = fragment.totalCount;
                    }
                    // Slot 2 tracks totalCount the same way slot 0 tracks pageNumber, so a set()
                    // on it comes back through onChangeFragmentTotalCount.
                    updateRegistration(2, fragmentTotalCount);


                    // The count feeds two outputs: the num_indicator_k416 format argument for
                    // numIndicatorText and the zero test for the bottom bar.
                    if (fragmentTotalCount != null) {
                        // read fragment.totalCount.get()
                        fragmentTotalCountGet = fragmentTotalCount.get();
                    }


                    // read fragment.totalCount.get() == 0
                    fragmentTotalCountGetInt0 = (fragmentTotalCountGet) == (0);
                    // read @string/num_indicator_k416 with fragment.totalCount.get()
                    numIndicatorTextAndroidStringNumIndicatorK416TextIntegerToStringFragmentTotalCount = numIndicatorText.getResources().getString(R.string.num_indicator_k416, java.lang.Integer.valueOf(fragmentTotalCountGet));
                // These two bits are set only in the local copy and record whether the count was
                // zero.
                if((dirtyFlags & 0x34L) != 0) {
                    if(fragmentTotalCountGetInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read fragment.totalCount.get() == 0 ? View.GONE : View.VISIBLE
                    fragmentTotalCountGetInt0RealNumIndicatorTextVISIBLEBottomLayoutGONE = ((fragmentTotalCountGetInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners go on only during a full refresh because they are final fields that never
            // change; swapping the handler needs no rebinding.
            this.imageView.setOnClickListener(imageViewClickListener);
            this.viewPager.setOnClickListener(viewPagerClickListener);
            this.wishText.setOnClickListener(wishTextClickListener);
            this.buyText.setOnClickListener(buyTextClickListener);
            this.shareText.setOnClickListener(shareTextClickListener);
        }
        // With totalCount 0, bottomLayout becomes GONE and numIndicatorText shows
        // num_indicator_k416 formatted with 0. With totalCount 5, the bar is VISIBLE and the
        // format gets 5.
        if ((dirtyFlags & 0x34L) != 0) {

            this.bottomLayout.setVisibility(fragmentTotalCountGetInt0RealNumIndicatorTextVISIBLEBottomLayoutGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numIndicatorText, numIndicatorTextAndroidStringNumIndicatorK416TextIntegerToStringFragmentTotalCount);
        }
        // indexText is written only when pageNumber, the fragment or a full refresh is pending, so
        // a change to isReady alone leaves it untouched.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.indexText, intJavaLangStringIntegerToStringFragmentPageNumber);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.wishText, wishTextAndroidDrawableIconAddToWishWishTextAndroidDrawableIconAddToWishSelected);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNullHandler0 = false;
        // handler
        com.dalsalor.maxnina.work.product.GoodsQuickViewHelper.ViewStateListener handler = this.handler;
        // Source ids 1 (viewPager) and 2 (shareText) both go to onContentClick, 3 (wishText) to
        // onCollectClick, 4 (buyText) to onSimilarClick and 5 (imageView) to onDismiss. Each case
        // does nothing when no handler is set.
        switch(sourceId) {
            case 1: {

                // handler != null
                handlerJavaLangObjectNullHandler0 = (handler) != (null);
                if (handlerJavaLangObjectNullHandler0) {
                    // handler.onContentClick(view)
                    handler.onContentClick(view);
                }
                break;
            }
            case 2: {

                // handler != null
                handlerJavaLangObjectNullHandler0 = (handler) != (null);
                if (handlerJavaLangObjectNullHandler0) {
                    // handler.onContentClick(view)
                    handler.onContentClick(view);
                }
                break;
            }
            case 3: {

                // handler != null
                handlerJavaLangObjectNullHandler0 = (handler) != (null);
                if (handlerJavaLangObjectNullHandler0) {
                    // handler.onCollectClick(view)
                    handler.onCollectClick(view);
                }
                break;
            }
            case 4: {

                // handler != null
                handlerJavaLangObjectNullHandler0 = (handler) != (null);
                // Only this case calls the handler without passing the clicked view.
                if (handlerJavaLangObjectNullHandler0) {
                    // handler.onSimilarClick()
                    handler.onSimilarClick();
                }
                break;
            }
            case 5: {

                // handler != null
                handlerJavaLangObjectNullHandler0 = (handler) != (null);
                if (handlerJavaLangObjectNullHandler0) {
                    // handler.onDismiss()
                    handler.onDismiss();
                }
                break;
            }
        }
    }
    /**
     * This overload uses the default DataBindingComponent registered with DataBindingUtil.
     */
    @NonNull
    public static DialogQuickViewGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogQuickViewGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, so the returned object is this binding already
        // mapped onto the dialog_quick_view_goods layout.
        return (DialogQuickViewGoodsBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_quick_view_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogQuickViewGoodsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // bind accepts only a view whose root tag marks it as this layout's root, for example one
        // inflated from dialog_quick_view_goods; any other tag throws before construction.
        if (!"layout/dialog_quick_view_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogQuickViewGoodsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): fragment.pageNumber
        flag 1 (0x2L): fragment.isReady
        flag 2 (0x4L): fragment.totalCount
        flag 3 (0x8L): handler
        flag 4 (0x10L): fragment
        flag 5 (0x20L): null
        flag 6 (0x40L): fragment.totalCount.get() == 0 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): fragment.totalCount.get() == 0 ? View.GONE : View.VISIBLE
        flag 8 (0x100L): fragment.isReady.get() ? @drawable/icon_add_to_wish_selected : @drawable/icon_add_to_wish
        flag 9 (0x200L): fragment.isReady.get() ? @drawable/icon_add_to_wish_selected : @drawable/icon_add_to_wish
    flag mapping end*/
}
