/*
 * Binds one share label TextView to a GoodsDetailsPresenter and its ActionHandler with the Android
 * Data Binding library, setting its visibility, background and click listener. Setters and
 * observable callbacks OR bits into dirtyFlags. executeBindings takes and clears those bits and
 * rewrites only the parts whose input bits are set. details.shareMode sits in slot 1 and decides
 * visibility. details.isShared sits in slot 0 and is read only when the presenter's isOddAbGroup
 * field is true, and together they choose the background. ShareTvClickListener forwards clicks to
 * the handler and reports each one to ViewOnClickListenerAspectj.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsPresenter;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Bit layout of dirtyFlags: 0x1 isShared changed, 0x2 shareMode changed, 0x4 details, 0x8
 * clickHandler, 0x10 full invalidation. The pairs 0x20/0x40, 0x80/0x100 and 0x200/0x400 mark the
 * false/true branch of the completed check, isOddAbGroup and shareMode == 1 within one pass.
 */
public class VsGoodsDetailsShareTvLableBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView shareTag;
    // variables
    @Nullable
    private GoodsDetailsPresenter details;
    @Nullable
    private GoodsDetailsPresenter.ActionHandler clickHandler;
    /**
     * Created on first use and kept, so later passes only swap its handler.
     */
    private ShareTvClickListener clickListener;
    // one bit per observed field and variable, higher bits for derived expressions
    private long dirtyFlags = -1;

    public VsGoodsDetailsShareTvLableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // The only mapped view is the root TextView at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.shareTag = (TextView) bindings[0];
        this.shareTag.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask of executeBindings, so the next pass sets background, listener
            // and visibility.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after any setter or observable change until executeBindings clears the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; the presenter comes in under the variable name fragment.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setDetails((GoodsDetailsPresenter) variable);
        } else if (BR.clickEvent == variableId) {
            setClickHandler((GoodsDetailsPresenter.ActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetails(@Nullable GoodsDetailsPresenter details) {
        this.details = details;
        synchronized (this) {
            // Bit 0x4 is in masks 0x16 and 0x15, so a new presenter refreshes both visibility and
            // background.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable GoodsDetailsPresenter.ActionHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x8 is in mask 0x18 only, so a new handler rewires the listener without touching
            // the label's look.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is details.isShared and 1 is
        // details.shareMode.
        switch (localFieldId) {
            case 0:
                return onChangeDetailsFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeDetailsCount((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDetailsFlag(ObservableBoolean DetailsFlag, int fieldId) {
        // 0 stands for a change of the whole observable
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x1 is in mask 0x15, so an isShared change recomputes the background only.
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailsCount(ObservableInt DetailsCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x2 is in mask 0x16, so a shareMode change updates only the visibility.
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the flags under the lock keeps changes that arrive mid-pass for
            // the next rebind.
            this.dirtyFlags = 0;
        }
        ObservableInt detailsShareMode2 = null;
        GoodsDetailsPresenter details = this.details;
        GoodsDetailsPresenter.ActionHandler clickHandler = this.clickHandler;
        ShareTvClickListener clickHandlerShareClick = null;
        int shareTagVisibility = 0;
        boolean detailsShareEnabled = false;
        boolean detailsIsShared1 = false;
        Drawable shareTagBackground = null;

        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x16L) != 0) {
                // read details.shareMode
                if (details != null) {
                    detailsShareMode2 = details.shareMode;
                }
                updateRegistration(1, detailsShareMode2);

                // read details.shareMode == 1
                boolean detailsShareModeIsOne = ((detailsShareMode2 != null) ? detailsShareMode2.get() : 0) == 1;
                // A null presenter or null observable counts as mode 0, so the label is GONE
                // unless the mode is exactly 1.
                if ((dirtyFlags & 0x16L) != 0) {
                    if (detailsShareModeIsOne) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read details.shareMode == 1 ? View.VISIBLE : View.GONE
                shareTagVisibility = detailsShareModeIsOne ? View.VISIBLE : View.GONE;
            }
            // isOddAbGroup is read as a plain field with no registration, so a change to it shows
            // only after details is set again or invalidateAll runs.
            if ((dirtyFlags & 0x15L) != 0) {
                // read details.shareEnabled
                detailsShareEnabled = (details != null) ? details.isOddAbGroup : false;
                if ((dirtyFlags & 0x15L) != 0) {
                    if (detailsShareEnabled) {
                        // Bit 0x100 lives only in this local copy, and it gates the isShared read
                        // below within this pass.
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null handler leaves the listener local null, so the later setOnClickListener
            // clears the label's listener.
            if (clickHandler != null) {
                // read (clickHandler::onShareClick).withHandler(clickHandler)
                clickHandlerShareClick = (clickListener == null ? (clickListener = new ShareTvClickListener()) : clickListener).withHandler(clickHandler);
            }
        }
        // details.isShared is only observed while details.shareEnabled holds
        if ((dirtyFlags & 0x100L) != 0) {
            // read details.isShared
            ObservableBoolean detailsIsShared = (details != null) ? details.isShared : null;
            updateRegistration(0, detailsIsShared);

            detailsIsShared1 = (detailsIsShared != null) ? detailsIsShared.get() : false;
        }
        // Example: isOddAbGroup true and isShared true give shareCompleted true and
        // share_complete_bg. isOddAbGroup false makes shareCompleted false and picks share_now_bg,
        // whatever isShared holds.
        if ((dirtyFlags & 0x15L) != 0) {
            // read details.shareEnabled && details.isShared
            boolean shareCompleted = detailsShareEnabled ? detailsIsShared1 : false;
            if ((dirtyFlags & 0x15L) != 0) {
                if (shareCompleted) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // read shareCompleted ? @drawable/share_complete_bg : @drawable/share_now_bg
            shareTagBackground = shareCompleted ? getDrawableFromResource(this.shareTag, R.drawable.share_complete_bg) : getDrawableFromResource(this.shareTag, R.drawable.share_now_bg);
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            // Written under the same mask that computed the drawable, so a pass without those bits
            // keeps the current background.
            ViewBindingAdapter.setBackground(shareTag, shareTagBackground);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.shareTag.setOnClickListener(clickHandlerShareClick);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.shareTag.setVisibility(shareTagVisibility);
        }
    }

    @NonNull
    public static VsGoodsDetailsShareTvLableBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // the root view must carry this layout's tag
        Object tagObject = view.getTag();
        if (!"layout/vs_goods_details_share_tv_lable_0".equals(tagObject)) {
            // Any other tag, including null, fails with the found tag in the message.
            throw new RuntimeException("view tag isn't correct on view:" + tagObject);
        }
        // construct the binding object
        return new VsGoodsDetailsShareTvLableBinding(bindingComponent, view);
    }

    public static class ShareTvClickListener implements View.OnClickListener {
        /**
         * Built once per class in the static initializer and shared by all instances; each click
         * wraps it with makeJP.
         */
        private static JoinPoint.StaticPart joinPoint;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("VsGoodsDetailsShareTvLableBinding.java", ShareTvClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.VsGoodsDetailsShareTvLableBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 267);
        }

        private GoodsDetailsPresenter.ActionHandler handler;

        public ShareTvClickListener withHandler(GoodsDetailsPresenter.ActionHandler handler) {
            this.handler = handler;
            // A null handler yields null so no listener is installed; otherwise the same instance
            // comes back with the new handler.
            return this.handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, arg0);
            try {
                // The finally block still reports the click to the aspect if onShareClick throws.
                this.handler.onShareClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickJoinPoint);
            }
        }
    }
}
