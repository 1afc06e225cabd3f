/*
 * Binds a bottom bar of two buttons to a ShareGoodsBean, a GoodsDetailsPresenter and its
 * ActionHandler with the Android Data Binding library. Setters and observable callbacks only OR
 * bits into dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, derives texts, visibility and listeners, and writes a view only when one of its
 * input bits is set. The presenter's isShared and shareMode observables are watched through
 * registration slots 0 and 1, so their changes come back through onFieldChange. The two nested
 * listeners pass clicks to the handler and then report each click to ViewOnClickListenerAspectj.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsPresenter;
import com.dalsalor.maxnina.work.product.share.domain.ShareGoodsBean;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Bit layout of dirtyFlags: 0x1 isShared changed, 0x2 shareMode changed, 0x4 shareGoods, 0x8
 * details, 0x10 clickHandler, 0x20 full invalidation. The pairs 0x40/0x80 and 0x100/0x200 record
 * the false/true branch of isShared and of shareMode == 1 within one pass.
 */
public class VsGoodsDetailsShareBottomButtonBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final Button buyNowButton;
    @NonNull
    public final Button shareRightNowButton;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    @Nullable
    private ShareGoodsBean shareGoods;
    @Nullable
    private GoodsDetailsPresenter details;
    @Nullable
    private GoodsDetailsPresenter.ActionHandler clickHandler;
    /**
     * Both listener instances are created on first need and kept, so later rebinds only swap the
     * handler inside them instead of allocating new ones.
     */
    private ShareClickListener shareClickListener;
    private BuyClickListener payClickListener;
    // one bit per observed field and variable, higher bits for derived expressions
    private long dirtyFlags = -1;

    public VsGoodsDetailsShareBottomButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 2 as the count of observable slots. Slot 0 holds details.isShared and slot 1
        // holds details.shareMode, matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the three tagged views of the layout: index 0 is the root ConstraintLayout, 1
        // the buy button and 2 the share button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.buyNowButton = (Button) bindings[1];
        // Clears the binding tag the layout used to mark this view for mapBindings.
        this.buyNowButton.setTag(null);
        this.shareRightNowButton = (Button) bindings[2];
        this.shareRightNowButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Replaces the starting value of -1 with 0x20, so the first executeBindings pass takes
        // every branch that tests the full-invalidation bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. 0x20 sits in every mask of executeBindings (0x24,
            // 0x2f, 0x2d, 0x2a, 0x30), so this one bit makes the next pass recompute and rewrite
            // all views.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after any setter or observable change until executeBindings clears the
            // flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout. A known id given a value of the wrong type fails in the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.shareGoods == variableId) {
            setShareGoods((ShareGoodsBean) variable);
        } else if (BR.fragment == variableId) {
            setDetails((GoodsDetailsPresenter) variable);
        } else if (BR.clickEvent == variableId) {
            setClickHandler((GoodsDetailsPresenter.ActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShareGoods(@Nullable ShareGoodsBean shareGoods) {
        this.shareGoods = shareGoods;
        synchronized (this) {
            // Bit 0x4 matches masks 0x24 and 0x2d, so both button texts are rebuilt, while
            // listeners and root visibility are left untouched.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.shareGoods);
        super.requestRebind();
    }

    public void setDetails(@Nullable GoodsDetailsPresenter details) {
        this.details = details;
        synchronized (this) {
            // Bit 0x8 reaches the isShared and shareMode branches, which re-read and re-register
            // both observables of the new presenter.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable GoodsDetailsPresenter.ActionHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x10 appears only in mask 0x30, so a new handler rewires the two click listeners
            // and changes no text.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other slot returns false and
        // marks nothing.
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
                // Bit 0x1 is in mask 0x2d, so an isShared change redraws only the buy button text.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailsCount(ObservableInt DetailsCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x2 is in mask 0x2a, so a shareMode change updates only the root visibility.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change arriving during this pass
            // sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean detailsIsShared1 = false;
        String shareGoodsSharePrice = null;
        ShareGoodsBean shareGoods = this.shareGoods;
        GoodsDetailsPresenter details = this.details;
        GoodsDetailsPresenter.ActionHandler clickHandler = this.clickHandler;
        int detailsShareModeVisibility = 0;
        String shareRightNowText = null;
        String shareGoodsFinalPrice = null;
        String buyNowText = null;
        ShareClickListener clickHandlerCartClick = null;
        BuyClickListener clickHandlerShareClick = null;

        // For the share button text, share_price is passed as the format argument of
        // share_right_now_k809; it is null when shareGoods is null.
        if ((dirtyFlags & 0x24L) != 0) {
            // read shareGoods.share_price
            shareGoodsSharePrice = (shareGoods != null) ? shareGoods.share_price : null;
            // read @string/share_right_now_k809
            shareRightNowText = this.shareRightNowButton.getResources().getString(R.string.share_right_now_k809, shareGoodsSharePrice);
        }
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x2dL) != 0) {
                // read details.isShared
                ObservableBoolean detailsIsShared = (details != null) ? details.isShared : null;
                // Registering in slot 0 makes later isShared changes of this presenter arrive
                // through onFieldChange case 0.
                updateRegistration(0, detailsIsShared);

                detailsIsShared1 = (detailsIsShared != null) ? detailsIsShared.get() : false;
                // The branch bits go into the local copy only, so they steer the 0xc0 block below
                // within this pass and are never stored back.
                if ((dirtyFlags & 0x2dL) != 0) {
                    if (detailsIsShared1) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                // read details.shareMode
                ObservableInt detailsShareMode = (details != null) ? details.shareMode : null;
                updateRegistration(1, detailsShareMode);

                // read details.shareMode == 1
                boolean detailsShareModeIsOne = ((detailsShareMode != null) ? detailsShareMode.get() : 0) == 1;
                // A null presenter or null observable counts as mode 0, so only a mode of exactly
                // 1 shows the bar.
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (detailsShareModeIsOne) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // read details.shareMode == 1 ? View.VISIBLE : View.GONE
                detailsShareModeVisibility = detailsShareModeIsOne ? View.VISIBLE : View.GONE;
            }
        }
        // With a null handler both listener locals stay null, and the setOnClickListener calls
        // below clear the buttons' listeners. ShareClickListener forwards to onCartClick and goes
        // on buyNowButton; BuyClickListener forwards to onShareClick and goes on
        // shareRightNowButton.
        if ((dirtyFlags & 0x30L) != 0) {
            if (clickHandler != null) {
                // read (clickHandler::onCartClick).withHandler(clickHandler)
                clickHandlerCartClick = (shareClickListener == null ? (shareClickListener = new ShareClickListener()) : shareClickListener).withHandler(clickHandler);

                // read (clickHandler::onShareClick).withHandler(clickHandler)
                clickHandlerShareClick = (payClickListener == null ? (payClickListener = new BuyClickListener()) : payClickListener).withHandler(clickHandler);
            }
        }
        // Picks the buy button price by the isShared branch bit: 0x80 (shared) reads share_price,
        // 0x40 reads final_price.
        if ((dirtyFlags & 0xc0L) != 0) {
            if ((dirtyFlags & 0x80L) != 0) {
                // read shareGoods != null ? shareGoods.share_price : null
                shareGoodsSharePrice = ((shareGoods != null) ? shareGoods.share_price : null);
            }
            if ((dirtyFlags & 0x40L) != 0) {
                // read shareGoods != null ? shareGoods.final_price : null
                shareGoodsFinalPrice = ((shareGoods != null) ? shareGoods.final_price : null);
            }
        }
        // Example: with isShared true and share_price "12.00", bit 0x80 is set, buyNowPrice is
        // "12.00" and it fills the buy_now_k808 format. With isShared false, final_price is used
        // instead.
        if ((dirtyFlags & 0x2dL) != 0) {
            // read details.isShared ? shareGoods.share_price : shareGoods.final_price
            String buyNowPrice = (detailsIsShared1) ? shareGoodsSharePrice : shareGoodsFinalPrice;
            // read @string/buy_now_k808
            buyNowText = this.buyNowButton.getResources().getString(R.string.buy_now_k808, buyNowPrice);
        }
        // batch finished
        if ((dirtyFlags & 0x2dL) != 0) {
            // Each write is gated by the same mask as the block that computed its value, so a
            // default null or 0 left by a skipped block is never written to a view.
            TextViewBindingAdapter.setText(this.buyNowButton, buyNowText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.buyNowButton.setOnClickListener(clickHandlerCartClick);
            this.shareRightNowButton.setOnClickListener(clickHandlerShareClick);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.shareRightNowButton, shareRightNowText);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The bar is GONE unless shareMode is exactly 1.
            this.rootLayout.setVisibility(detailsShareModeVisibility);
        }
    }

    @NonNull
    public static VsGoodsDetailsShareBottomButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // the root view must carry this layout's tag
        Object tagObject = view.getTag();
        // A view from any other layout, or one with a null tag, fails here with the found tag in
        // the message.
        if (!"layout/vs_goods_details_share_bottom_button_0".equals(tagObject)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObject);
        }
        // construct the binding object
        return new VsGoodsDetailsShareBottomButtonBinding(bindingComponent, view);
    }

    public static class BuyClickListener implements View.OnClickListener {
        /**
         * Built once in the static initializer and shared by all instances; each click only wraps
         * it with makeJP.
         */
        private static JoinPoint.StaticPart joinPoint;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("VsGoodsDetailsShareBottomButtonBinding.java", BuyClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.VsGoodsDetailsShareBottomButtonBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 332);
        }

        private GoodsDetailsPresenter.ActionHandler handler;

        /**
         * Returns null for a null handler so the caller installs no listener. Otherwise it returns
         * this same cached instance with its handler replaced.
         */
        public BuyClickListener withHandler(GoodsDetailsPresenter.ActionHandler handler) {
            this.handler = handler;
            return this.handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, arg0);
            try {
                // The finally block reports the click to the aspect even if the handler throws.
                this.handler.onShareClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickJoinPoint);
            }
        }
    }

    public static class ShareClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart joinPoint;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("VsGoodsDetailsShareBottomButtonBinding.java", ShareClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.VsGoodsDetailsShareBottomButtonBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 321);
        }

        private GoodsDetailsPresenter.ActionHandler handler;

        public ShareClickListener withHandler(GoodsDetailsPresenter.ActionHandler handler) {
            this.handler = handler;
            return this.handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, arg0);
            try {
                // Forwards to onCartClick; the aspect call after it runs whether or not the
                // handler throws.
                this.handler.onCartClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickJoinPoint);
            }
        }
    }
}
