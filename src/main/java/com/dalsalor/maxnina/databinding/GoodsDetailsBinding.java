/*
 * Keeps the goods-details screen's views in step with six inputs: an ImageView, a presenter, an
 * action handler, a stock flag, a buy-status ObservableInt and the shared GlobalStore.cartCount.
 * Setters and observable callbacks only mark what changed and request a rebind, so many changes
 * collapse into one pass of executeBindings(). That pass reads the inputs, derives the buy-button
 * text, background and colour, the badge and favorite visibility, and pushes them to the views.
 * Three observables are watched under fixed local ids, and the handler and presenter are passed on
 * to the two stub layouts' bindings once those are inflated. Each click listener calls one handler
 * method and then reports the click to an analytics aspect.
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
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.adapter2.BackToTopHelper;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsPresenter;
import com.dalsalor.maxnina.work.widget.CircleTextView;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

/**
 * Binds the goods-details layout: five variables (image, productDetails, handler, inStock,
 * buyStatus) plus GlobalStore.cartCount drive the buy button, cart badge, favorite visibility and
 * click listeners. Changes are recorded as bits in dirtyFlags and applied together in executeBindings().
 */
public class GoodsDetailsBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the array built by mapBindings(); the views in slots 5 and 10 to
     * 16 are found by id rather than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.vs_share_tv_lable, 5);
        viewsWithIds.put(R.id.vs_share_bottom_button, 10);
        viewsWithIds.put(R.id.fl_title_bar, 11);
        viewsWithIds.put(R.id.tv_title_bar, 12);
        viewsWithIds.put(R.id.tv_add_cart_success_tip, 13);
        viewsWithIds.put(R.id.rl_add_bag, 14);
        viewsWithIds.put(R.id.bag_main_top, 15);
        viewsWithIds.put(R.id.iv1, 16);
    }


    /**
     * Public view references, each filled once in the constructor from a fixed slot of the mapped
     * array.
     */
    @NonNull
    public final TextView countText;
    @NonNull
    public final FrameLayout bagMainTop;
    @NonNull
    public final Button buyButton;
    @NonNull
    public final FrameLayout titleBar;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final ImageView favoriteButton;
    @NonNull
    public final ImageView shopButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout addBagLayout;
    @NonNull
    public final TextView addCartTipText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final android.databinding.ViewStubProxy bottomButtonStub;
    @NonNull
    public final android.databinding.ViewStubProxy labelStub;

    // views
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * Private views written only by executeBindings(): bottomBar receives the fifth click
     * listener, and countBadge receives the cart count and its visibility.
     */
    @NonNull
    private final LinearLayout bottomBar;
    @NonNull
    private final CircleTextView countBadge;
    // listeners
    private GoodsDetailsBinding.ClickListenerImpl clickListenerImpl;
    /**
     * There is one listener object per clickable view, created on first need and then reused;
     * later passes only swap the handler inside it.
     */
    private GoodsDetailsBinding.ClickListenerImpl1 clickListenerImpl1;
    private GoodsDetailsBinding.ClickListenerImpl2 clickListenerImpl2;
    private GoodsDetailsBinding.ClickListenerImpl3 clickListenerImpl3;
    private GoodsDetailsBinding.ClickListenerImpl4 clickListenerImpl4;
    // dirty flag

    private long dirtyFlags = -1L;

    /**
     * Current variable values, read once at the start of each pass. Null is allowed: a null
     * handler clears the listeners, a null inStock counts as false and a null buyStatus counts as
     * status 0.
     */
    @Nullable
    private ImageView image;
    @Nullable
    private GoodsDetailsPresenter productDetails;
    @Nullable
    private GoodsDetailsPresenter.ActionHandler handler;
    @Nullable
    private Boolean inStock;
    /**
     * Watched under local field id 2, so a set() on the held ObservableInt marks bit 0x4 through
     * onChangeBuyStatus, just as assigning it through the setter does.
     */
    @Nullable
    private ObservableInt buyStatus;

    public GoodsDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable fields tracked by local field id: 0 is
        // productDetails.addBagEnabled, 1 is GlobalStore.cartCount, 2 is buyStatus. It must match
        // the cases in onFieldChange(int, Object, int).
        super(bindingComponent, root, 3);
        // Builds a 17-slot array. Slots 0 to 4 and 6 to 9 come from binding tags in the layout,
        // the two ViewStubs sit at 5 and 10, and slots 11 to 16 come from viewsWithIds. The casts
        // below depend on these slot numbers matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, includes, viewsWithIds);

        // Each view found through a binding tag has that tag cleared once it is captured; views
        // found by id are left as they are.
        this.countText = (TextView) bindings[7];
        this.countText.setTag(null);
        this.bagMainTop = (FrameLayout) bindings[15];
        this.buyButton = (Button) bindings[9];
        this.buyButton.setTag(null);
        this.titleBar = (FrameLayout) bindings[11];
        this.iconImage = (ImageView) bindings[16];
        this.shareButton = (ImageView) bindings[2];
        this.shareButton.setTag(null);
        this.favoriteButton = (ImageView) bindings[3];
        this.favoriteButton.setTag(null);
        this.shopButton = (ImageView) bindings[4];
        this.shopButton.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.bottomBar = (LinearLayout) bindings[6];
        this.bottomBar.setTag(null);
        this.countBadge = (CircleTextView) bindings[8];
        this.countBadge.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.addBagLayout = (LinearLayout) bindings[14];
        this.addCartTipText = (TextView) bindings[13];
        this.titleText = (TextView) bindings[12];
        // Both ViewStubs are wrapped so their bindings can receive the handler and productDetails
        // once they are inflated. Until then, executeBindings() skips them.
        this.bottomButtonStub = new android.databinding.ViewStubProxy((ViewStub) bindings[10]);
        this.bottomButtonStub.setContainingBinding(this);
        this.labelStub = new android.databinding.ViewStubProxy((ViewStub) bindings[5]);
        this.labelStub.setContainingBinding(this);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass fills every view.
        invalidateAll();
    }

    /**
     * 0x80 is the bit for "rebind everything". Every mask tested in executeBindings() includes 0x80, so one full
     * pass recomputes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces rather than ORs the flags, because 0x80 already covers every branch in
            // executeBindings().
            dirtyFlags = 0x80L;
        }
        // requestRebind() schedules executeBindings() rather than running it at once, so several
        // invalidations before the next frame still lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the initial -1. The read uses the same lock as
        // the setters and executeBindings().
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter: BR.fragment sets productDetails, BR.clickEvent
     * sets the handler and BR.sizeStyle sets the buy status. A value of the wrong type fails the
     * cast with ClassCastException. An id not listed returns false and leaves all state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BR.image == variableId) {
            setImage((ImageView) value);
        } else if (BR.fragment == variableId) {
            setProductDetails((GoodsDetailsPresenter) value);
        } else if (BR.clickEvent == variableId) {
            setHandler((GoodsDetailsPresenter.ActionHandler) value);
        } else if (BR.inStock == variableId) {
            setInStock((Boolean) value);
        } else if (BR.sizeStyle == variableId) {
            setBuyStatus((ObservableInt) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter stores the value before marking its bit. Bit 0x8 appears only in mask 0x88, so
     * an image change reruns only the back-to-top attachment.
     */
    public void setImage(@Nullable ImageView image) {
        this.image = image;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    /**
     * Bit 0x10 is in the buy-button mask 0x95, because the presenter's isShared flag affects the
     * button background. It is also in mask 0x90, which forwards the presenter to the stubs.
     */
    public void setProductDetails(@Nullable GoodsDetailsPresenter productDetails) {
        this.productDetails = productDetails;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * Bit 0x20 appears only in mask 0xa0, which rebuilds all five click listeners and forwards the
     * handler to the stubs.
     */
    public void setHandler(@Nullable GoodsDetailsPresenter.ActionHandler handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }

    /**
     * Bit 0x40 appears only in mask 0xc4, which recomputes the stock flag and the buy-button text.
     */
    public void setInStock(@Nullable Boolean inStock) {
        this.inStock = inStock;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.inStock);
        super.requestRebind();
    }

    public void setBuyStatus(@Nullable ObservableInt buyStatus) {
        // Unlike the other setters, this one observes its value. updateRegistration(2, ...) moves
        // the listener for local id 2 from the old ObservableInt to the new one, so later set()
        // calls on it also mark bit 0x4.
        updateRegistration(2, buyStatus);
        this.buyStatus = buyStatus;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.sizeStyle);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes. The local id picks the handler and must match
     * the registrations in setBuyStatus() and executeBindings(). Returning true asks for a rebind;
     * an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branchId) {
        switch (localFieldId) {
            case 0:
                return onChangeProductDetailsFlag((ObservableBoolean) object, branchId);
            case 1:
                return onChangeAppCount((ObservableInt) object, branchId);
            case 2:
                return onChangeBuyStatus((ObservableInt) object, branchId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all, which ObservableBoolean and ObservableInt send on
     * set()) marks a bit; any other field id is ignored and returns false. Bit 0x1 reruns the
     * buy-button styling.
     */
    private boolean onChangeProductDetailsFlag(ObservableBoolean productDetailsFlag, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 reaches only mask 0x82, which redraws the two cart-count views and the badge.
     */
    private boolean onChangeAppCount(ObservableInt appCount, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same bit as setBuyStatus(), so swapping in a new ObservableInt and changing the
     * current one's value rebuild the same views.
     */
    private boolean onChangeBuyStatus(ObservableInt buyStatus, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits and schedule another pass. Bits from 0x100 upward are set only on this
        // local copy, to record which branch each value took. They steer later steps in this pass
        // and are then dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoodsDetailsBinding.ClickListenerImpl handlerOnBuyButtonClick = null;
        GoodsDetailsBinding.ClickListenerImpl1 handlerOnShareButtonClick = null;
        // Each input is read into a local once, so every later step of the pass uses the same
        // value.
        ImageView image = this.image;
        GoodsDetailsBinding.ClickListenerImpl2 handlerOnFavoriteButtonClick = null;
        GoodsDetailsPresenter productDetails = this.productDetails;
        GoodsDetailsBinding.ClickListenerImpl3 handlerOnShopButtonClick = null;
        GoodsDetailsPresenter.ActionHandler handler = this.handler;
        Boolean inStock = this.inStock;
        ObservableInt buyStatus = this.buyStatus;
        // Defaults used when a step is skipped. Each write to a view below sits under the same
        // mask as the step that computed its value.
        int cartCountValue = 0;
        boolean inStockValue = false;
        int favoriteButtonVisibility = 0;
        GoodsDetailsBinding.ClickListenerImpl4 handlerOnBottomBarClick = null;
        String buyButtonText = null;
        String cartCountText;
        int countBadgeVisibility;

        // Runs on a cart-count change or a full rebind. The observable is registered again under
        // id 1 each time, so if GlobalStore.cartCount is replaced, the new object is watched after
        // the next full pass. A null count reads as 0.
        if ((dirtyFlags & 0x82L) != 0) {
            ObservableInt cartCount = GlobalStore.cartCount;
            updateRegistration(1, cartCount);
            if (cartCount != null) {
                cartCountValue = cartCount.get();
            }
            cartCountText = String.valueOf(cartCountValue);
            // Example: a count of 0 gives the text "0" and a GONE badge, while a count of 3 gives
            // "3" and a VISIBLE badge. Negative counts also hide the badge.
            boolean cartEmpty = cartCountValue < 1;
            if ((dirtyFlags & 0x82L) != 0) {
                if (cartEmpty) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // the badge is hidden while the cart is empty
            countBadgeVisibility = cartEmpty ? View.GONE : View.VISIBLE;
        } else {
            countBadgeVisibility = 0;
            cartCountText = null;
        }
        // Runs on a handler change or full rebind. With a null handler the block is skipped, all
        // five listener locals stay null and the views below lose their listeners.
        if ((dirtyFlags & 0xa0L) != 0 && handler != null) {
            if (clickListenerImpl == null) {
                clickListenerImpl = new ClickListenerImpl();
            }
            // setHandler returns the listener itself for a non-null handler, so the same object is
            // reinstalled with its handler replaced.
            handlerOnBuyButtonClick = clickListenerImpl.setHandler(handler);
            if (clickListenerImpl1 == null) {
                clickListenerImpl1 = new ClickListenerImpl1();
            }
            handlerOnShareButtonClick = clickListenerImpl1.setHandler(handler);
            if (clickListenerImpl2 == null) {
                clickListenerImpl2 = new ClickListenerImpl2();
            }
            handlerOnFavoriteButtonClick = clickListenerImpl2.setHandler(handler);
            if (clickListenerImpl3 == null) {
                clickListenerImpl3 = new ClickListenerImpl3();
            }
            handlerOnShopButtonClick = clickListenerImpl3.setHandler(handler);
            if (clickListenerImpl4 == null) {
                clickListenerImpl4 = new ClickListenerImpl4();
            }
            handlerOnBottomBarClick = clickListenerImpl4.setHandler(handler);
        }
        // Runs on a stock or status change or a full rebind. safeUnbox turns a null inStock into
        // false, which leads to the out-of-stock text. The in-stock branch bit 0x800000 is what
        // allows the buy-or-add text step further down to run.
        if ((dirtyFlags & 0xc4L) != 0) {
            inStockValue = safeUnbox(inStock);
            if ((dirtyFlags & 0xc4L) != 0) {
                if (inStockValue) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        int buyStatusValue;
        boolean buyNow;
        // Runs when the buy status, presenter, isShared flag or everything changed.
        if ((dirtyFlags & 0x95L) != 0) {
            if (buyStatus != null) {
                buyStatusValue = buyStatus.get();
            } else {
                buyStatusValue = 0;
            }
            // Favorite visibility depends on the status alone: status 0 shows the button and any
            // other value hides it, so 1 or 2 gives GONE.
            if ((dirtyFlags & 0x84L) != 0) {
                boolean buyStatusEqual0 = buyStatusValue == 0;
                if ((dirtyFlags & 0x84L) != 0) {
                    if (buyStatusEqual0) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                favoriteButtonVisibility = buyStatusEqual0 ? View.VISIBLE : View.GONE;
            } else {
                favoriteButtonVisibility = 0;
            }
            // Status 1 takes the buy-now branch (bits 0x800 and 0x20000); any other value takes
            // the add-to-bag branch (bits 0x400 and 0x10000). These bits decide below whether the
            // presenter's isShared flag is read.
            buyNow = buyStatusValue == 1;
            if ((dirtyFlags & 0x95L) != 0) {
                if (buyNow) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
                }
            }
            // Only true when the stock step above found the item in stock this pass.
            if ((dirtyFlags & 0x800000L) != 0) {
                if (buyNow) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            buyStatusValue = 0;
            buyNow = false;
        }
        String inStockButtonText;
        // Runs only when the stock step marked the item in stock.
        if ((dirtyFlags & 0x800000L) != 0) {
            // The status is read again so the text is right even when the status block above was
            // skipped. For example, after only inStock changed, buyStatusValue still holds its
            // default 0, but a live buyStatus of 1 still yields buy-now here.
            buyNow = (buyStatus != null ? buyStatus.get() : buyStatusValue) == 1;
            if ((dirtyFlags & 0x95L) != 0) {
                if (buyNow) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                if (buyNow) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // Status 1 picks the buy-now string, and every other status picks the add-to-cart
            // string.
            inStockButtonText = buyNow ? buyButton.getResources().getString(R.string.buy_right_now_k839)
                    : buyButton.getResources().getString(R.string.add_to_cart_k266);
        } else {
            inStockButtonText = null;
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Example: inStock false gives the out-of-stock string whatever the status. inStock
            // true gives the buy-now string with status 1 and the add-to-cart string with status
            // 0.
            buyButtonText = !inStockValue ? buyButton.getResources().getString(R.string.out_of_stock_k396) : inStockButtonText;
        }
        boolean whiteText;
        Drawable buyButtonBackground;
        // Entered only on the buy-now branch (bit 0x800 or 0x20000 set above), so isShared is read
        // and registered under id 0 only while the status is 1. A null presenter or a null flag
        // counts as not shared.
        if ((dirtyFlags & 0x20800L) != 0) {
            ObservableBoolean productDetailsFlag = productDetails != null ? productDetails.isShared : null;
            updateRegistration(0, productDetailsFlag);
            boolean productDetailsFlagValue = false;
            if (productDetailsFlag != null) {
                productDetailsFlagValue = productDetailsFlag.get();
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                if (productDetailsFlagValue) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Example: status 1 with isShared true gives the share add-bag selector, and with
            // isShared false the grey shape.
            buyButtonBackground = (dirtyFlags & 0x20000L) != 0
                    ? productDetailsFlagValue ? getDrawableFromResource(buyButton, R.drawable.selector_btn_share_add_bag) : getDrawableFromResource(buyButton, R.drawable.shape_btn_grey_bg) : null;
            // White text goes with the grey, not-shared background; a shared button keeps the
            // green colour chosen below.
            if ((dirtyFlags & 0x800L) != 0) {
                whiteText = !productDetailsFlagValue;
            } else {
                whiteText = false;
            }
        } else {
            whiteText = false;
            buyButtonBackground = null;
        }
        int buyButtonTextColor;
        // Any status other than 1 overrides the branch above with green text on the add-bag
        // selector. Example: status 1 and not shared gives white on grey; status 1 and shared
        // gives green on the share selector; status 0 gives green on the add-bag selector.
        if ((dirtyFlags & 0x95L) != 0) {
            if (!buyNow) {
                whiteText = false;
            }
            if (!buyNow) {
                buyButtonBackground = getDrawableFromResource(buyButton, R.drawable.selector_btn_add_bag);
            }
            if ((dirtyFlags & 0x95L) != 0) {
                if (whiteText) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            buyButtonTextColor = whiteText ? getColorFromResource(buyButton, R.color.white) : getColorFromResource(buyButton, R.color.se_bt1_green_color);
        } else {
            buyButtonBackground = null;
            buyButtonTextColor = 0;
        }
        // The plain count text and the circular badge show the same string, but only the badge is
        // hidden for an empty cart.
        if ((dirtyFlags & 0x82L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(countText, cartCountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(countBadge, cartCountText);
            countBadge.setVisibility(countBadgeVisibility);
        }
        // Background and text colour are written under the same mask they were computed under, so
        // both come from this pass.
        if ((dirtyFlags & 0x95L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.buyButton, buyButtonBackground);
            this.buyButton.setTextColor(buyButtonTextColor);
        }
        // A null listener here removes the view's click handling. The handler reaches a stub's
        // binding, as its clickEvent variable, only once that stub is inflated.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.buyButton.setOnClickListener(handlerOnBuyButtonClick);
            this.shareButton.setOnClickListener(handlerOnShareButtonClick);
            this.favoriteButton.setOnClickListener(handlerOnFavoriteButtonClick);
            this.shopButton.setOnClickListener(handlerOnShopButtonClick);
            this.bottomBar.setOnClickListener(handlerOnBottomBarClick);
            if (bottomButtonStub.isInflated()) {
                bottomButtonStub.getBinding().setVariable(BR.clickEvent, handler);
            }
            if (labelStub.isInflated()) {
                labelStub.getBinding().setVariable(BR.clickEvent, handler);
            }
        }
        // The text is computed under this same mask, so a pass that skips the stock step leaves
        // the current label alone instead of writing null.
        if ((dirtyFlags & 0xc4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyButton, buyButtonText);
        }
        // 0x84 is a subset of 0x95, so the visibility was computed above whenever this write runs.
        if ((dirtyFlags & 0x84L) != 0) {
            this.favoriteButton.setVisibility(favoriteButtonVisibility);
        }
        // Attaches back-to-top behaviour from the recycler view to the current image on an image
        // change or a full rebind.
        if ((dirtyFlags & 0x88L) != 0) {
            BackToTopHelper.attachBackToTop(this.recyclerView, image);
        }
        // Forwards the presenter to each inflated stub under its fragment variable.
        if ((dirtyFlags & 0x90L) != 0) {
            if (bottomButtonStub.isInflated()) {
                bottomButtonStub.getBinding().setVariable(BR.fragment, productDetails);
            }
            if (labelStub.isInflated()) {
                labelStub.getBinding().setVariable(BR.fragment, productDetails);
            }
        }

        // Child stub bindings run after their variables are set above, so they show this pass's
        // handler and presenter. A stub with no binding yet is skipped.
        if (bottomButtonStub.getBinding() != null) {
            executeBindingsOn(bottomButtonStub.getBinding());
        }
        if (labelStub.getBinding() != null) {
            executeBindingsOn(labelStub.getBinding());
        }
    }

    // Listener Stub Implementations
    public static class ClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Listener used for buyButton: each click goes to handler.onCartClick and is then reported
         * to the analytics aspect.
         */
        private GoodsDetailsPresenter.ActionHandler handler;
        /**
         * onClick uses the handler without a null check, so this returns null for a null handler
         * and executeBindings() then installs no listener at all.
         */
        public GoodsDetailsBinding.ClickListenerImpl setHandler(GoodsDetailsPresenter.ActionHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        /**
         * Static description of the onClick execution, built once when the class loads and shared
         * by every instance; each click pairs it with the clicked view.
         */
        private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint;

        static {
            initJoinPoint();
        }

        /**
         * Describes onClick as a method-execution join point, which is the form the analytics
         * aspect receives.
         */
        private static void initJoinPoint() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("UiGoodsDetailsBinding.java", GoodsDetailsBinding.ClickListenerImpl.class);
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiGoodsDetailsBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 575);
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The join point is made before the handler runs and reported in finally, so a click
            // is still reported when the handler throws, and the exception still propagates.
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, ClickListenerImpl.this, ClickListenerImpl.this, arg0);
            try {
                this.handler.onCartClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Listener used for shareButton: clicks go to handler.onBackClick and are then reported the
     * same way as for the buy button.
     */
    public static class ClickListenerImpl1 implements android.view.View.OnClickListener {
        private GoodsDetailsPresenter.ActionHandler handler;

        public GoodsDetailsBinding.ClickListenerImpl1 setHandler(GoodsDetailsPresenter.ActionHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint;

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("UiGoodsDetailsBinding.java", GoodsDetailsBinding.ClickListenerImpl1.class);
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiGoodsDetailsBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 586);
        }

        @Override
        public void onClick(android.view.View arg0) {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, ClickListenerImpl1.this, ClickListenerImpl1.this, arg0);
            try {
                this.handler.onBackClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Listener used for favoriteButton: clicks go to handler.onHomeClick, then to the analytics
     * report.
     */
    public static class ClickListenerImpl2 implements android.view.View.OnClickListener {
        private GoodsDetailsPresenter.ActionHandler handler;

        public GoodsDetailsBinding.ClickListenerImpl2 setHandler(GoodsDetailsPresenter.ActionHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint;

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("UiGoodsDetailsBinding.java", GoodsDetailsBinding.ClickListenerImpl2.class);
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiGoodsDetailsBinding$OnClickListenerImpl2", "android.view.View", "arg0", "", "void"), 597);
        }

        @Override
        public void onClick(android.view.View arg0) {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, ClickListenerImpl2.this, ClickListenerImpl2.this, arg0);
            try {
                this.handler.onHomeClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Listener used for shopButton: clicks go to handler.onShareClick, then to the analytics
     * report.
     */
    public static class ClickListenerImpl3 implements android.view.View.OnClickListener {
        private GoodsDetailsPresenter.ActionHandler handler;

        public GoodsDetailsBinding.ClickListenerImpl3 setHandler(GoodsDetailsPresenter.ActionHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint;

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("UiGoodsDetailsBinding.java", GoodsDetailsBinding.ClickListenerImpl3.class);
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiGoodsDetailsBinding$OnClickListenerImpl3", "android.view.View", "arg0", "", "void"), 608);
        }

        @Override
        public void onClick(android.view.View arg0) {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, ClickListenerImpl3.this, ClickListenerImpl3.this, arg0);
            try {
                this.handler.onShareClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Listener used for bottomBar: clicks go to handler.onShopCartClick, then to the analytics
     * report.
     */
    public static class ClickListenerImpl4 implements android.view.View.OnClickListener {
        private GoodsDetailsPresenter.ActionHandler handler;

        public GoodsDetailsBinding.ClickListenerImpl4 setHandler(GoodsDetailsPresenter.ActionHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint;

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("UiGoodsDetailsBinding.java", GoodsDetailsBinding.ClickListenerImpl4.class);
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiGoodsDetailsBinding$OnClickListenerImpl4", "android.view.View", "arg0", "", "void"), 619);
        }

        @Override
        public void onClick(android.view.View arg0) {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, ClickListenerImpl4.this, ClickListenerImpl4.this, arg0);
            try {
                this.handler.onShopCartClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Checks that the root view carries the tag written for this layout before binding. Any other
     * tag, including none, throws RuntimeException with the tag in the message.
     */
    @NonNull
    public static GoodsDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/ui_goods_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsDetailsBinding(bindingComponent, view);
    }

}
