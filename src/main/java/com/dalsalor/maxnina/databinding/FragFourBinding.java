/*
 * Binds the frag_four views to a FourFragment.ClickHandler, an unread ObservableBoolean, an
 * ImageView given as a variable, and GlobalStore.messageCount. Setters and observer callbacks OR
 * bits into the dirty mask and request a rebind. executeBindings() snapshots and clears the mask,
 * then updates only the outputs whose masks are hit. Observer slot 0 is the unread flag and slot 1
 * the message count, registered during the pass. The outputs are the left icon's drawable, left
 * and right click listeners that forward to the handler, and a BackToTopHelper call with the list
 * and the image.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.adapter2.BackToTopHelper;
import com.dalsalor.maxnina.work.home.FourFragment;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

/**
 * Binding for frag_four. Dirty bits: 1 unread, 2 message count, 4 image, 8 click handler, 16 full
 * rebind. 128 and 256 record the icon-flag branch chosen inside executeBindings().
 */
public class FragFourBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All-ones until the constructor's invalidateAll() replaces it with bit 16.
     */
    private long dirtyFlags = -1L;
    /**
     * Bit 8; read once per pass. A null handler leaves both icons without listeners.
     */
    @Nullable
    private FourFragment.ClickHandler clickHandler;
    /**
     * Observer slot 0, swapped only by setUnread().
     */
    @Nullable
    private ObservableBoolean unread;
    private FragFourBinding.OnClickListenerImpl mOnClickListener;
    private FragFourBinding.OnClickListenerImpl1 mOnClickListener1;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleBar;
    /**
     * Bit 4; passed as-is, possibly null, to BackToTopHelper.attachBackToTop().
     */
    @Nullable
    private ImageView image;

    public FragFourBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observer slots: 0 for unread and 1 for GlobalStore.messageCount.
        super(bindingComponent, root, 2);
        // Five views: slots 0 to 3 come from binding tags and get their tags cleared, while slot 4
        // (titleBar) comes from the id in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivLeft = (ImageView) bindings[3];
        this.ivLeft.setTag(null);
        this.ivRight = (ImageView) bindings[2];
        this.ivRight.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.titleBar = (TextView) bindings[4];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 lies in all three output masks (24, 19 and 20), so it alone forces a full
            // rebind.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Matched by BR id; an object of the wrong type for a known id fails at the cast.
        if (BR.image == variableId) {
            this.setImage((ImageView) variable);
        } else if (BR.clickEvent == variableId) {
            this.setClickEvent((FourFragment.ClickHandler) variable);
        } else if (BR.unread == variableId) {
            this.setUnread((ObservableBoolean) variable);
        } else {
            // Unknown ids report false.
            variableSet = false;
        }

        return variableSet;
    }

    public void setImage(@Nullable ImageView image) {
        this.image = image;
        synchronized (this) {
            // Bit 4 lies in mask 20 only, so a new image re-runs only the BackToTopHelper call.
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    public void setClickEvent(@Nullable FourFragment.ClickHandler clickEvent) {
        this.clickHandler = clickEvent;
        synchronized (this) {
            // Bit 8 lies in mask 24 only, so only the two click listeners are rebound.
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }

    public void setUnread(@Nullable ObservableBoolean unread) {
        // Moves observer slot 0 to the new flag before storing it.
        this.updateRegistration(0, unread);
        this.unread = unread;
        synchronized (this) {
            // Bit 1 lies in mask 19, so only the left icon is recomputed.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.unread);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // Slot numbers match the updateRegistration() calls; slot 1's ObservableInt is
        // GlobalStore.messageCount.
        switch (localFieldId) {
            case 0:
                changed = this.onUnreadChanged((ObservableBoolean) object, fieldId);
                break;
            case 1:
                changed = this.onIconFlagChanged((ObservableInt) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onUnreadChanged(ObservableBoolean Unread, int fieldId) {
        // Only BR._all dirties bit 1; other field ids return false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onIconFlagChanged(ObservableInt IconFlag, int fieldId) {
        // A message count change sets bit 2, which is part of icon mask 19.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock, so changes made during the pass set new bits and
            // get another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean iconFlagCount1 = false;
        ImageView image = this.image;
        Drawable ivLeftCAndroidDrawableIconMessageUnreadIvLeftAndroidDrawableIconMessageUnread = null;
        FourFragment.ClickHandler clickHandler = this.clickHandler;
        ObservableBoolean unread = this.unread;
        Drawable ivLeftAndroidDrawableIconMessageWhiteIvLeftAndroidDrawableIconMessageWhite = null;
        FragFourBinding.OnClickListenerImpl1 mOnClickListenerCFragment1HandlerIvRightAndroidViewViewOnClickListener = null;
        FragFourBinding.OnClickListenerImpl mOnClickListenerCFragment0HandlerIvLeftAndroidViewViewOnClickListener = null;
        Drawable ivLeftCAndroidDrawableIconMessageUnreadIvLeftAndroidDrawableIconMessage = null;
        // Mask 24 is bit 8 (handler) or bit 16 (full rebind); the cached listeners are reused and
        // only their handler is swapped.
        if ((24L & dirtyFlags) != 0L && clickHandler != null) {
            FragFourBinding.OnClickListenerImpl mOnClickListener = this.mOnClickListener;
            if (mOnClickListener == null) {
                mOnClickListener = this.mOnClickListener = new FragFourBinding.OnClickListenerImpl();
            }

            mOnClickListenerCFragment0HandlerIvLeftAndroidViewViewOnClickListener = mOnClickListener.setHandler(clickHandler);
            FragFourBinding.OnClickListenerImpl1 mOnClickListener1 = this.mOnClickListener1;
            if (mOnClickListener1 == null) {
                mOnClickListener1 = this.mOnClickListener1 = new FragFourBinding.OnClickListenerImpl1();
            }

            mOnClickListenerCFragment1HandlerIvRightAndroidViewViewOnClickListener = mOnClickListener1.setHandler(clickHandler);
        }

        boolean iconFlag = false;
        // Mask 19 is bits 1 (unread), 2 (count) and 16 (full rebind).
        if ((dirtyFlags & 19L) != 0L) {
            ObservableInt count = GlobalStore.messageCount;
            int countCount0 = 0;
            // Registered each time this block runs, so slot 1 follows the object
            // GlobalStore.messageCount currently holds; a null count reads as 0.
            this.updateRegistration(1, count);
            if (count != null) {
                countCount0 = count.get();
            }

            // Example: a count of 0 makes iconFlag true and sets bit 256, while a count of 5 sets
            // bit 128.
            iconFlag = countCount0 == 0;
            if ((dirtyFlags & 19L) != 0L) {
                if (iconFlag) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
        }

        // Runs only when bit 128 or 256 was just set, that is, when the icon is being recomputed;
        // a null unread reads as false.
        if ((384L & dirtyFlags) != 0L) {
            if (unread != null) {
                iconFlagCount1 = unread.get();
            }

            if ((dirtyFlags & 128L) != 0L) {
                if (iconFlagCount1) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            if ((dirtyFlags & 256L) != 0L) {
                if (iconFlagCount1) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            // Count not zero (bit 128): the unread flag picks icon_message_unread_white, and
            // otherwise icon_message_unread.
            if ((dirtyFlags & 128L) != 0L) {
                if (iconFlagCount1) {
                    ivLeftCAndroidDrawableIconMessageUnreadIvLeftAndroidDrawableIconMessageUnread = getDrawableFromResource(this.ivLeft, R.drawable.icon_message_unread_white);
                } else {
                    ivLeftCAndroidDrawableIconMessageUnreadIvLeftAndroidDrawableIconMessageUnread = getDrawableFromResource(this.ivLeft, R.drawable.icon_message_unread);
                }
            }

            // Count zero (bit 256): the unread flag picks icon_message_white, and otherwise
            // icon_message. Example: count 0 with unread true loads icon_message_white.
            if ((dirtyFlags & 256L) != 0L) {
                if (iconFlagCount1) {
                    ivLeftAndroidDrawableIconMessageWhiteIvLeftAndroidDrawableIconMessageWhite = getDrawableFromResource(this.ivLeft, R.drawable.icon_message_white);
                } else {
                    ivLeftAndroidDrawableIconMessageWhiteIvLeftAndroidDrawableIconMessageWhite = getDrawableFromResource(this.ivLeft, R.drawable.icon_message);
                }
            }
        }

        if ((dirtyFlags & 19L) != 0L) {
            // Picks the drawable loaded under the branch iconFlag chose; the other local stays
            // null and is not used.
            ivLeftCAndroidDrawableIconMessageUnreadIvLeftAndroidDrawableIconMessage = iconFlag ? ivLeftAndroidDrawableIconMessageWhiteIvLeftAndroidDrawableIconMessageWhite : ivLeftCAndroidDrawableIconMessageUnreadIvLeftAndroidDrawableIconMessageUnread;
        }

        // The left icon calls onMessageClick() and the right icon onSettingClick(); a null
        // listener clears the old one.
        if ((dirtyFlags & 24L) != 0L) {
            this.ivLeft.setOnClickListener(mOnClickListenerCFragment0HandlerIvLeftAndroidViewViewOnClickListener);
            this.ivRight.setOnClickListener(mOnClickListenerCFragment1HandlerIvRightAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 19L) != 0L) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLeft, ivLeftCAndroidDrawableIconMessageUnreadIvLeftAndroidDrawableIconMessage);
        }

        // Mask 20 is bit 4 (image) or bit 16 (full rebind).
        if ((dirtyFlags & 20L) != 0L) {
            BackToTopHelper.attachBackToTop(this.recyclerView, image);
        }

    }

    @NonNull
    public static FragFourBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise bind() throws.
        if (!"layout/frag_four_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragFourBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is found by id, at slot 4.
        sViewsWithIds.put(R.id.tv_title_bar, 4);
    }

    /**
     * Set on ivLeft; forwards clicks to the handler's onMessageClick().
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private FourFragment.ClickHandler fragment;
        private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;

        static {
            initStaticPart();
        }

        public OnClickListenerImpl() {
        }

        /**
         * Returns null for a null handler so the view's listener is cleared; executeBindings()
         * calls it only with a non-null one.
         */
        public FragFourBinding.OnClickListenerImpl setHandler(FourFragment.ClickHandler handler) {
            this.fragment = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The aspect call sits in finally, so it runs even if the handler throws.
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, arg0);

            try {
                this.fragment.onMessageClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }

        }

        private static void initStaticPart() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FragFourBinding.java", FragFourBinding.OnClickListenerImpl.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.FragFourBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 292);
        }
    }

    /**
     * Set on ivRight; forwards clicks to onSettingClick() with the same aspect wrapping.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private FourFragment.ClickHandler fragment;
        private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;

        static {
            initStaticPart();
        }

        public OnClickListenerImpl1() {
        }

        /**
         * Same null contract as the other listener's setHandler().
         */
        public FragFourBinding.OnClickListenerImpl1 setHandler(FourFragment.ClickHandler handler) {
            this.fragment = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, arg0);

            try {
                this.fragment.onSettingClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }

        }

        private static void initStaticPart() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("FragFourBinding.java", FragFourBinding.OnClickListenerImpl1.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.FragFourBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 303);
        }
    }
}
