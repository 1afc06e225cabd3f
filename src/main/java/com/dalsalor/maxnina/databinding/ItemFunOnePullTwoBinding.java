/*
 * Binds one feed row to a Fun10OnePullTwoBean and a PullTwoClickHandler, filling six image views
 * and two title texts. Setters and bean change callbacks record what changed as bits in dirtyFlags
 * and request a rebind. executeBindings later takes those bits under the lock and updates only the
 * views whose inputs changed. Six beans taken from the item's beanLeft SparseArray are each
 * watched in their own local field slot, so a whole-bean change on one of them reloads only that
 * bean's image. Clicks on the eight clickable views come back through _internalCallbackOnClick,
 * which forwards the current item and a fixed slot number to the handler.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.base.adapter2.ViewSizeHelper;
import com.dalsalor.maxnina.work.home.feed.FunPullTwoBinder.PullTwoClickHandler;
import com.dalsalor.maxnina.work.home.fundomain.Fun10OnePullTwoBean;
import com.dalsalor.maxnina.work.product.domain.BaseListItemBean;

/**
 * Acts as the Listener for every click listener it creates, so each click on a bound view arrives
 * in _internalCallbackOnClick carrying the id that listener was built with.
 */
public class ItemFunOnePullTwoBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ImageView mainImage;
    @NonNull
    public final ImageView topLeftImage;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightMainImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final ImageView leftTopImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView rightTitleText;
    @NonNull
    public final TextView leftTitleText;
    @NonNull
    public final View dividerView;
    /**
     * These eight listeners are created once in the constructor but attached to their views only
     * when executeBindings runs with the full-rebind bit 0x100.
     */
    @Nullable
    private final View.OnClickListener leftTopClickListener;
    @Nullable
    private final View.OnClickListener rightImageClickListener;
    @Nullable
    private final View.OnClickListener leftImageClickListener;
    @Nullable
    private final View.OnClickListener rightTitleClickListener;
    @Nullable
    private final View.OnClickListener topLeftClickListener;
    @Nullable
    private final View.OnClickListener leftTitleClickListener;
    @Nullable
    private final View.OnClickListener mainClickListener;
    @Nullable
    private final View.OnClickListener rightMainClickListener;
    /**
     * Read in executeBindings for the titles and beanLeft, and read again when a click happens, so
     * a click reports whatever item was set last, even before the rebind has run.
     */
    @Nullable
    private Fun10OnePullTwoBean item;
    /**
     * When null, clicks are dropped. When set, it is read only at click time, never while binding.
     */
    @Nullable
    private PullTwoClickHandler clickHandler;
    /**
     * Bits 0x1 to 0x20 mark a whole-bean change in local field slots 0 to 5, 0x40 a new item, 0x80
     * a new click handler, and 0x100 a full rebind. Every read and write of this field happens
     * inside synchronized (this).
     */
    private long dirtyFlags = -1;

    public ItemFunOnePullTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of observable local field slots, one for each bean watched through
        // onFieldChange.
        super(bindingComponent, root, 6);
        // 10 is the number of views in bindings. The index of each view is fixed by the layout;
        // for example, the root is at 0 and dividerView at 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds);
        this.mainImage = (ImageView) bindings[2];
        this.mainImage.setTag(null);
        this.topLeftImage = (ImageView) bindings[4];
        this.topLeftImage.setTag(null);
        this.leftImage = (ImageView) bindings[3];
        this.leftImage.setTag(null);
        this.rightMainImage = (ImageView) bindings[8];
        this.rightMainImage.setTag(null);
        this.rightImage = (ImageView) bindings[7];
        this.rightImage.setTag(null);
        this.leftTopImage = (ImageView) bindings[6];
        this.leftTopImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightTitleText = (TextView) bindings[5];
        this.rightTitleText.setTag(null);
        this.leftTitleText = (TextView) bindings[1];
        this.leftTitleText.setTag(null);
        this.dividerView = (View) bindings[9];
        this.dividerView.setTag(null);
        // Stores this binding as the root view's tag, so the binding can be found again from that
        // view.
        setRootTag(root);
        // The id given to each listener becomes sourceId in _internalCallbackOnClick(int, View). It does not match the
        // slot passed to onItemClick; for example, id 6 reports slot 5.
        this.leftTopClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        this.rightImageClickListener = new android.databinding.generated.callback.OnClickListener(this, 7);
        this.leftImageClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.rightTitleClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.topLeftClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.leftTitleClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.mainClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.rightMainClickListener = new android.databinding.generated.callback.OnClickListener(this, 8);
        // The full-rebind bit is the only one that attaches listeners and sets view sizes, so
        // without this call the first pass would leave the row unclickable and unsized.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. One bit is enough because 0x100 is part of every mask
            // executeBindings tests, so every branch runs.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or change callback until the next executeBindings clears the
            // flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.listener is the id routed to the click handler. Any other id returns false and
        // changes nothing.
        if (BR.item == variableId) {
            setItem((Fun10OnePullTwoBean) variable);
        }
        else if (BR.listener == variableId) {
            setClick((PullTwoClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only bit 0x40 is set. The item itself is never registered for change events, so edits to its
     * own fields appear only after it is set again; beans inside beanLeft can still trigger a
     * rebind on their own.
     */
    public void setItem(@Nullable Fun10OnePullTwoBean item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setClick(@Nullable PullTwoClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x80 lies outside every mask in executeBindings, so the rebind requested here
            // updates no view. The new handler takes effect on the next click.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBeanAtIndex0Changed((com.dalsalor.maxnina.work.product.domain.BaseListItemBean) object, fieldId);
            case 1:
                return onBeanAtIndex1Changed((com.dalsalor.maxnina.work.product.domain.BaseListItemBean) object, fieldId);
            case 2:
                return onBeanAtIndex2Changed((com.dalsalor.maxnina.work.product.domain.BaseListItemBean) object, fieldId);
            case 3:
                return onBeanAtIndex3Changed((com.dalsalor.maxnina.work.product.domain.BaseListItemBean) object, fieldId);
            case 4:
                return onBeanAtIndex4Changed((com.dalsalor.maxnina.work.product.domain.BaseListItemBean) object, fieldId);
            case 5:
                return onBeanAtIndex5Changed((com.dalsalor.maxnina.work.product.domain.BaseListItemBean) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object notification (BR._all) counts; a single-property change returns false
     * and reloads nothing. Example: the slot 0 bean fires BR._all, which sets 0x1. In
     * executeBindings, 0x1 & 0x141 is nonzero while 0x1 shares no bit with 0x142 through 0x160 or
     * 0x140, so only leftTopImage reloads.
     */
    private boolean onBeanAtIndex0Changed(com.dalsalor.maxnina.work.product.domain.BaseListItemBean Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as slot 0. Bit 0x2 leads to leftImage reloading from beanLeft key 2.
     */
    private boolean onBeanAtIndex1Changed(com.dalsalor.maxnina.work.product.domain.BaseListItemBean Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule. Bit 0x4 leads to rightMainImage reloading from beanLeft key 4.
     */
    private boolean onBeanAtIndex2Changed(com.dalsalor.maxnina.work.product.domain.BaseListItemBean Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule. Bit 0x8 leads to rightImage reloading from beanLeft key 6.
     */
    private boolean onBeanAtIndex3Changed(com.dalsalor.maxnina.work.product.domain.BaseListItemBean Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule. Bit 0x10 leads to mainImage reloading from beanLeft key 1.
     */
    private boolean onBeanAtIndex4Changed(com.dalsalor.maxnina.work.product.domain.BaseListItemBean Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule. Bit 0x20 leads to topLeftImage reloading from beanLeft key 3.
     */
    private boolean onBeanAtIndex5Changed(com.dalsalor.maxnina.work.product.domain.BaseListItemBean Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated then sets fresh bits for the next pass instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String catRight = null;
        com.dalsalor.maxnina.work.product.domain.BaseListItemBean beanLeftFive = null;
        java.lang.String catLeftName = null;
        // The pass works from this copy. A setItem that runs during the pass sets 0x40 again and
        // is picked up on the next pass.
        com.dalsalor.maxnina.work.home.fundomain.Fun10OnePullTwoBean item = this.item;
        java.lang.String beanLeft5Url = null;
        SparseArray<com.dalsalor.maxnina.work.product.domain.BaseListItemBean> beanLeft = null;
        com.dalsalor.maxnina.work.home.feed.FunPullTwoBinder.PullTwoClickHandler clickHandler = this.clickHandler;
        java.lang.String beanLeft1Url;
        java.lang.String beanLeft2Url;
        java.lang.String beanLeft3Url;
        java.lang.String beanLeft4Url;
        java.lang.String beanLeft6Url;

        // 0x17f covers the six bean bits, the item bit and the full-rebind bit. If none of them is
        // set, the pass can only be for the click-handler bit, and no view is touched.
        if ((dirtyFlags & 0x17fL) != 0) {
            // Titles are re-read only when the item was replaced or on a full rebind. A null item
            // leaves both titles null.
            if (((dirtyFlags & 0x140L) != 0) && item != null) {
                // read item.cat_left_name
                catLeftName = item.cat_left_name;
                // read item.cat_right_name
                catRight = item.cat_right_name;
            }
            // beanLeft is fetched whenever any watched bit is set, because each bean branch below
            // looks up its own key in it.
            if (item != null) {
                // read item.beanLeft
                beanLeft = item.beanLeft;
            }

            if ((dirtyFlags & 0x141L) != 0) {
                // read beanLeft[5]
                if (beanLeft != null) {
                    // SparseArray.get returns null for a key that is absent, so a beanLeft without
                    // key 5 gives a null bean and a null URL.
                    beanLeftFive = beanLeft.get(5);
                }
                // This runs even when the bean is null. Slot 0 is moved to whatever bean now sits
                // under key 5, so change events come from the current item's bean rather than one
                // left over from an earlier item.
                updateRegistration(0, beanLeftFive);
                if (beanLeftFive != null) {
                    // read beanLeft[5].image
                    beanLeft5Url = beanLeftFive.image;
                }
            }

            // Each bean branch uses the same mask as the image load for that bean further down. So
            // the null from the else branch is never passed to a view; keep the two masks matched
            // when editing.
            if ((dirtyFlags & 0x142L) != 0) {
                // read beanLeft[2]
                com.dalsalor.maxnina.work.product.domain.BaseListItemBean beanLeftTwo = (beanLeft != null) ? beanLeft.get(2) : null;
                updateRegistration(1, beanLeftTwo);
                // read beanLeft[2].image
                beanLeft2Url = (beanLeftTwo != null) ? beanLeftTwo.image : null;
            } else {
                beanLeft2Url = null;
            }

            // Keys, slots, bits and views do not line up in order. For example, key 1 is slot 4,
            // bit 0x10 and mainImage, while key 4 is slot 2, bit 0x4 and rightMainImage.
            if ((dirtyFlags & 0x144L) != 0) {
                // read beanLeft[4]
                com.dalsalor.maxnina.work.product.domain.BaseListItemBean beanLeftFour = (beanLeft != null) ? beanLeft.get(4) : null;
                updateRegistration(2, beanLeftFour);
                // read beanLeft[4].image
                beanLeft4Url = (beanLeftFour != null) ? beanLeftFour.image : null;
            } else {
                beanLeft4Url = null;
            }

            if ((dirtyFlags & 0x148L) != 0) {
                // read beanLeft[6]
                com.dalsalor.maxnina.work.product.domain.BaseListItemBean beanLeftSix = (beanLeft != null) ? beanLeft.get(6) : null;
                updateRegistration(3, beanLeftSix);
                // read beanLeft[6].image
                beanLeft6Url = (beanLeftSix != null) ? beanLeftSix.image : null;
            } else {
                beanLeft6Url = null;
            }

            if ((dirtyFlags & 0x150L) != 0) {
                // read beanLeft[1]
                com.dalsalor.maxnina.work.product.domain.BaseListItemBean beanLeftOne = (beanLeft != null) ? beanLeft.get(1) : null;
                updateRegistration(4, beanLeftOne);
                // read beanLeft[1].image
                beanLeft1Url = (beanLeftOne != null) ? beanLeftOne.image : null;
            } else {
                beanLeft1Url = null;
            }

            if ((dirtyFlags & 0x160L) != 0) {
                // read beanLeft[3]
                com.dalsalor.maxnina.work.product.domain.BaseListItemBean beanLeftThree = (beanLeft != null) ? beanLeft.get(3) : null;
                updateRegistration(5, beanLeftThree);
                // read beanLeft[3].image
                beanLeft3Url = (beanLeftThree != null) ? beanLeftThree.image : null;
            } else {
                beanLeft3Url = null;
            }
        } else {
            // Nothing data-related is dirty. These nulls only give the locals a value; every later
            // load test shares its bits with 0x17f, so none of them runs.
            beanLeft3Url = null;
            beanLeft2Url = null;
            beanLeft1Url = null;
            beanLeft4Url = null;
            beanLeft6Url = null;
        }

        // Listeners and view sizes depend on no bound variable, so they are applied only on a full
        // rebind. The sizes come from static fields of Fun10OnePullTwoBean.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mainImage.setOnClickListener(mainClickListener);
            this.leftImage.setOnClickListener(leftImageClickListener);
            this.leftTitleText.setOnClickListener(leftTitleClickListener);
            this.leftTopImage.setOnClickListener(leftTopClickListener);
            this.rightImage.setOnClickListener(rightImageClickListener);
            this.rightMainImage.setOnClickListener(rightMainClickListener);
            this.rightTitleText.setOnClickListener(rightTitleClickListener);
            this.topLeftImage.setOnClickListener(topLeftClickListener);

            ViewSizeHelper.setViewSize(this.dividerView, 0, Fun10OnePullTwoBean.viewDividerHeight);

            // The four small image views share imgLeftTopWH, and the two large ones, mainImage and
            // rightMainImage, share imgMainWH. The image loads below request the same sizes, so a
            // size change must be made in both places.
            ViewSizeHelper.setViewSize(this.leftImage, Fun10OnePullTwoBean.imgLeftTopWH, Fun10OnePullTwoBean.imgLeftTopWH);
            ViewSizeHelper.setViewSize(this.leftTopImage, Fun10OnePullTwoBean.imgLeftTopWH, Fun10OnePullTwoBean.imgLeftTopWH);
            ViewSizeHelper.setViewSize(this.mainImage, Fun10OnePullTwoBean.imgMainWH, Fun10OnePullTwoBean.imgMainWH);
            ViewSizeHelper.setViewSize(this.rightImage, Fun10OnePullTwoBean.imgLeftTopWH, Fun10OnePullTwoBean.imgLeftTopWH);
            ViewSizeHelper.setViewSize(this.rightMainImage, Fun10OnePullTwoBean.imgMainWH, Fun10OnePullTwoBean.imgMainWH);
            ViewSizeHelper.setViewSize(this.topLeftImage, Fun10OnePullTwoBean.imgLeftTopWH, Fun10OnePullTwoBean.imgLeftTopWH);
        }
        // Each load is gated by the same mask that produced its URL. An image therefore reloads
        // only when its own bean, the item or a full rebind is dirty.
        if (((dirtyFlags & 0x150L) != 0)) {
            ImageLoadHelper.loadImageSized(this.mainImage, beanLeft1Url, Fun10OnePullTwoBean.imgMainWH, Fun10OnePullTwoBean.imgMainWH);
        }
        if (((dirtyFlags & 0x160L) != 0)) {
            ImageLoadHelper.loadImageSized(this.topLeftImage, beanLeft3Url, Fun10OnePullTwoBean.imgLeftTopWH, Fun10OnePullTwoBean.imgLeftTopWH);
        }
        if (((dirtyFlags & 0x142L) != 0)) {
            ImageLoadHelper.loadImageSized(this.leftImage, beanLeft2Url, Fun10OnePullTwoBean.imgLeftTopWH, Fun10OnePullTwoBean.imgLeftTopWH);
        }
        if (((dirtyFlags & 0x144L) != 0)) {
            ImageLoadHelper.loadImageSized(this.rightMainImage, beanLeft4Url, Fun10OnePullTwoBean.imgMainWH, Fun10OnePullTwoBean.imgMainWH);
        }
        if (((dirtyFlags & 0x148L) != 0)) {
            ImageLoadHelper.loadImageSized(this.rightImage, beanLeft6Url, Fun10OnePullTwoBean.imgLeftTopWH, Fun10OnePullTwoBean.imgLeftTopWH);
        }
        if (((dirtyFlags & 0x141L) != 0)) {
            ImageLoadHelper.loadImageSized(this.leftTopImage, beanLeft5Url, Fun10OnePullTwoBean.imgLeftTopWH, Fun10OnePullTwoBean.imgLeftTopWH);
        }
        // Both titles come from the item alone, so a change in one of the beans does not rewrite
        // them.
        if (((dirtyFlags & 0x140L) != 0)) {
            TextViewBindingAdapter.setText(this.rightTitleText, catRight);
            TextViewBindingAdapter.setText(this.leftTitleText, catLeftName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 6: {
                boolean clickHandlerJavaLangObjectNull = false;
                Fun10OnePullTwoBean item1 = item;
                PullTwoClickHandler clickHandler1 = clickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler1) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler1.onItemClick(item1, 5);
                }
                break;
            }
            case 7: {
                Fun10OnePullTwoBean item1 = item;
                PullTwoClickHandler clickHandler1 = clickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler1) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler1.onItemClick(item1, 6);
                }
                break;
            }
            case 3: {
                Fun10OnePullTwoBean item1 = item;
                PullTwoClickHandler clickHandler1 = clickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler1) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler1.onItemClick(item1, 2);
                }
                break;
            }
            case 5: {
                Fun10OnePullTwoBean item1 = item;
                PullTwoClickHandler clickHandler1 = clickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler1) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler1.onItemClick(item1, 4);
                }
                break;
            }
            case 4: {
                Fun10OnePullTwoBean item1 = item;
                boolean clickHandlerJavaLangObjectNull = false;
                PullTwoClickHandler clickHandler1 = clickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler1) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler1.onItemClick(item1, 3);
                }
                break;
            }
            case 1: {
                Fun10OnePullTwoBean item1 = item;
                boolean clickHandlerJavaLangObjectNull = false;
                PullTwoClickHandler clickHandler1 = clickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler1) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler1.onItemClick(item1, 1);
                }
                break;
            }
            case 2: {
                Fun10OnePullTwoBean item1 = item;
                boolean clickHandlerJavaLangObjectNull = false;
                PullTwoClickHandler clickHandler1 = clickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler1) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler1.onItemClick(item1, 1);
                }
                break;
            }
            case 8: {
                Fun10OnePullTwoBean item1 = item;
                boolean clickHandlerJavaLangObjectNull = false;
                PullTwoClickHandler clickHandler1 = clickHandler;

                clickHandlerJavaLangObjectNull = (clickHandler1) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler1.onItemClick(item1, 4);
                }
                break;
            }
        }
    }

    @NonNull
    public static ItemFunOnePullTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_fun_one_pull_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFunOnePullTwoBinding(bindingComponent, view);
    }

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
}
