/*
 * Binds the checkout screen's 42 mapped views to an AddressSelectionCallback view model. Each of
 * 26 observable fields read from that model, plus the included pay-way binding, owns one of bits 0
 * to 26 in the dirtyFlags bitmask. The model reference and a full invalidation own bits 27 and 28,
 * and any change only sets bits and requests a rebind. executeBindings then snapshots and clears
 * the mask, recomputes the values whose bits are set, derives the coupon line from two of them,
 * writes those values to views, and runs the included and inflated stub bindings. Nine cached
 * click listener classes forward clicks to view-model callbacks and then report each click to the
 * ViewOnClickListenerAspectj aspect.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.pay.AddressSelectionCallback;
import com.dalsalor.maxnina.work.widget.tv.TextViewEndDrawableClick;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds typed references to the views that mapBindings finds, the current view model, one reusable
 * listener per clickable view and the dirty-bit state. Public fields are the views and stubs other
 * code can reach directly; private views are written only by executeBindings.
 */
public class CheckoutBinding extends ViewDataBinding {
    /**
     * Describes the one include in this layout: the view at index 2 contains the pay-way layout,
     * whose binding lands at index 36. It is sized for all 42 indices.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views found by id rather than by binding tag to their index in the
     * mapBindings result, 37 to 41.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Child binding for the included pay-way layout. It receives the view model as its presenter
     * and is executed at the end of every executeBindings pass.
     */
    public final CheckoutPayWayBinding includedPayWay;
    public final ImageView imageView;
    public final LinearLayout linearLayoutTop;
    /**
     * Read once per pass into a local at the start of executeBindings, so a model swapped in
     * during a pass takes effect on the next pass, which setViewModel requests.
     */
    private AddressSelectionCallback viewModel;
    private final LinearLayout linearLayoutRoot;
    private final TextView textViewCoupon;
    private final FrameLayout frameLayoutBalance;
    private final TextView textViewBalance;
    private final FrameLayout frameLayoutDiscount;
    private final TextView textViewDiscount;
    private final TextView textViewHelp;
    private final FrameLayout frameLayoutInsurance;
    private final TextView textViewInsurance;
    private final LinearLayout linearLayoutPayAmount;
    private final TextView textViewPayAmount;
    private final RelativeLayout relativeLayoutAddress;
    private final TextView textViewName;
    private final TextView textViewDetail;
    private final LinearLayout linearLayoutCard;
    private final TextViewEndDrawableClick textViewInsurancePlace;
    private final LinearLayout linearLayoutWallet;
    private final TextView textViewWallet;
    private final ConstraintLayout constraintLayoutPayWay;
    private final TextView textViewPromo;
    private final SwitchCompat switchInvoice;
    private final ConstraintLayout footerLayout;
    private final Button buttonSubmit;
    private final TextView textViewTip;
    public final NestedScrollView scrollView;
    public final SwitchCompat switchAgree;
    public final Toolbar toolbar;
    public final TextView textViewAddress;
    public final TextView textViewShopName;
    public final TextView textViewEdit;
    public final TextView textViewInvoice;
    public final TextView textViewGrandTotal;
    public final TextView textViewBracket;
    public final TextView textViewMessage;
    public final TextView textViewLabel;
    public final TextView textViewNote;
    public final ViewStubProxy viewStubGoods;
    public final ViewStubProxy viewStubMsgHint;
    public final ViewStubProxy viewStubRecyclerView;
    /**
     * Each listener object is created on first need and kept here; later passes only replace the
     * view model it points at.
     */
    private OnClickListenerImpl onClickListener;
    private OnClickListenerImpl1 onClickListener1;
    private OnClickListenerImpl2 onClickListener2;
    private OnClickListenerImpl3 onClickListener3;
    private OnClickListenerImpl4 onClickListener4;
    private OnClickListenerImpl5 onClickListener5;
    private OnClickListenerImpl6 onClickListener6;
    private OnClickListenerImpl7 onClickListener7;
    private OnClickListenerImpl8 onClickListener8;

    /**
     * Bits 0 to 26 mark the observable registered in the same local field slot, with bit 12 for
     * the included binding. Bit 27 marks a new view model and bit 28 a full invalidation, and
     * every section mask in executeBindings includes both, so either one recomputes everything.
     * Bits above 28 are set only on the local copy inside executeBindings, where they record which
     * branch a condition took. Always read and written under synchronized(this).
     */
    private long dirtyFlags;

    static {
        // Index 2 holds the include and index 36 its binding; these indices must agree with the
        // casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(2, new String[]{"include_checkout_pay_way2"}, new int[]{36}, new int[]{R.layout.include_checkout_pay_way2});
        sViewsWithIds = new SparseIntArray();
        // The toolbar, the three stubs and the grand-total text are looked up by id at indices 37
        // to 41.
        sViewsWithIds.put	(R.id.toolbar, 37);
        sViewsWithIds.put	(R.id.viewStub_msg_hint, 38);
        sViewsWithIds.put	(R.id.viewStub_goods_layout, 39);
        sViewsWithIds.put	(R.id.viewStub_recyclerView, 40);
        sViewsWithIds.put	(R.id.tv_grand_text, 41);
    }

    /**
     * Wraps an already inflated root. mapBindings walks the hierarchy once and returns views by
     * index, each view is cast to its expected type, lookup tags are cleared, and a first full
     * bind is scheduled. A view of the wrong type at an index fails with ClassCastException.
     */
    public CheckoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the number of local observable slots, matching cases 0 to 26 in onFieldChange and
        // the slot numbers passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 27);
        Object[] objs = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        // Everything is briefly marked dirty; invalidateAll at the end replaces this with the
        // single full-invalidation bit.
        this.dirtyFlags = -1L;
        this.includedPayWay = (CheckoutPayWayBinding) objs[36];
        // Links the included binding to this one as its container.
        setContainedBinding(this.includedPayWay);
        this.imageView = (ImageView) objs[4];
        // Clears the lookup tag now that the view has been found. The toolbar and the grand-total
        // text further down skip this step because they were found by id.
        this.imageView.setTag(null);
        this.linearLayoutTop = (LinearLayout) objs[10];
        this.linearLayoutTop.setTag(null);
        this.linearLayoutRoot = (LinearLayout) objs[0];
        this.linearLayoutRoot.setTag(null);
        this.textViewCoupon = (TextView) objs[11];
        this.textViewCoupon.setTag(null);
        this.frameLayoutBalance = (FrameLayout) objs[13];
        this.frameLayoutBalance.setTag(null);
        this.textViewBalance = (TextView) objs[14];
        this.textViewBalance.setTag(null);
        this.frameLayoutDiscount = (FrameLayout) objs[15];
        this.frameLayoutDiscount.setTag(null);
        this.textViewDiscount = (TextView) objs[16];
        this.textViewDiscount.setTag(null);
        this.textViewHelp = (TextView) objs[17];
        this.textViewHelp.setTag(null);
        this.frameLayoutInsurance = (FrameLayout) objs[18];
        this.frameLayoutInsurance.setTag(null);
        this.textViewInsurance = (TextView) objs[19];
        this.textViewInsurance.setTag(null);
        this.linearLayoutPayAmount = (LinearLayout) objs[2];
        this.linearLayoutPayAmount.setTag(null);
        this.textViewPayAmount = (TextView) objs[20];
        this.textViewPayAmount.setTag(null);
        this.relativeLayoutAddress = (RelativeLayout) objs[21];
        this.relativeLayoutAddress.setTag(null);
        this.textViewName = (TextView) objs[23];
        this.textViewName.setTag(null);
        this.textViewDetail = (TextView) objs[24];
        this.textViewDetail.setTag(null);
        this.linearLayoutCard = (LinearLayout) objs[25];
        this.linearLayoutCard.setTag(null);
        this.textViewInsurancePlace = (TextViewEndDrawableClick) objs[26];
        this.textViewInsurancePlace.setTag(null);
        this.linearLayoutWallet = (LinearLayout) objs[28];
        this.linearLayoutWallet.setTag(null);
        this.textViewWallet = (TextView) objs[29];
        this.textViewWallet.setTag(null);
        this.constraintLayoutPayWay = (ConstraintLayout) objs[3];
        this.constraintLayoutPayWay.setTag(null);
        this.textViewPromo = (TextView) objs[30];
        this.textViewPromo.setTag(null);
        this.switchInvoice = (SwitchCompat) objs[31];
        this.switchInvoice.setTag(null);
        this.footerLayout = (ConstraintLayout) objs[32];
        this.footerLayout.setTag(null);
        this.buttonSubmit = (Button) objs[35];
        this.buttonSubmit.setTag(null);
        this.textViewTip = (TextView) objs[9];
        this.textViewTip.setTag(null);
        this.scrollView = (NestedScrollView) objs[1];
        this.scrollView.setTag(null);
        this.switchAgree = (SwitchCompat) objs[27];
        this.switchAgree.setTag(null);
        // No setTag(null) here: this view comes from sViewsWithIds, so it was found by id and
        // carries no lookup tag.
        this.toolbar = (Toolbar) objs[37];
        this.textViewAddress = (TextView) objs[22];
        this.textViewAddress.setTag(null);
        this.textViewShopName = (TextView) objs[7];
        this.textViewShopName.setTag(null);
        this.textViewEdit = (TextView) objs[8];
        this.textViewEdit.setTag(null);
        this.textViewInvoice = (TextView) objs[33];
        this.textViewInvoice.setTag(null);
        this.textViewGrandTotal = (TextView) objs[41];
        this.textViewBracket = (TextView) objs[34];
        this.textViewBracket.setTag(null);
        this.textViewMessage = (TextView) objs[5];
        this.textViewMessage.setTag(null);
        this.textViewLabel = (TextView) objs[12];
        this.textViewLabel.setTag(null);
        this.textViewNote = (TextView) objs[6];
        this.textViewNote.setTag(null);
        // A stub's binding exists only after its ViewStub is inflated. Wrapping each stub in a
        // proxy with this binding as container lets executeBindings reach that binding once it
        // exists.
        this.viewStubGoods = new ViewStubProxy((ViewStub) objs[39]);
        this.viewStubGoods.setContainingBinding(this);
        this.viewStubMsgHint = new ViewStubProxy((ViewStub) objs[38]);
        this.viewStubMsgHint.setContainingBinding(this);
        this.viewStubRecyclerView = new ViewStubProxy((ViewStub) objs[40]);
        this.viewStubRecyclerView.setContainingBinding(this);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first pass with every section dirty.
        invalidateAll();
    }

    /**
     * Marks every section dirty and cascades to the included binding before scheduling a pass.
     * Setting bit 28 alone is enough, because every section mask in executeBindings contains it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 268435456L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        this.includedPayWay.invalidateAll();

        requestRebind();
    }

    /**
     * Reports pending work when this binding still has any bit set or the included binding reports
     * pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedPayWay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.fragment is accepted, and its value goes to setViewModel, so any non-null object
     * that is not an AddressSelectionCallback throws ClassCastException. Every other id returns
     * false, so the caller knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.fragment:
                setViewModel((AddressSelectionCallback) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference, then sets bit 27 so the next pass re-reads every observable from the
     * new model. That pass also re-registers change listeners, rebuilds click listeners and resets
     * the included presenter. Passing null turns texts to null, checks to false, sets each
     * visibility according to the false or empty case, and leaves every click listener null.
     */
    public void setViewModel(@Nullable AddressSelectionCallback viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8000000L;
        }
        // Tells observers of this binding that the variable changed, then asks for a pass.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * Routes a change callback from local slot N, registered through updateRegistration(N, ...) in
     * executeBindings, to the handler that sets bit N. Each cast matches the type registered in
     * that slot, and an unknown slot returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLabelVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeShopName((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeName((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeBracketText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeInvoiceText((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeBalanceText((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeCouponText((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeAgreeChecked((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeCouponCount((ObservableInt) object, fieldId);
            case 10:
                return onChangeWalletBalance((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeWalletVisible((ObservableBoolean) object, fieldId);
            // Slot 12 is the included pay-way binding. Its bit 0x1000 is left out of the main
            // recompute mask in executeBindings, so a change there alone recomputes no value in
            // this binding.
            case 12:
                return onChangeIncludedPayWay((CheckoutPayWayBinding) object, fieldId);
            case 13:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 14:
                return onChangeMessage((ObservableField<String>) object, fieldId);
            case 15:
                return onChangeDiscountText((ObservableField<String>) object, fieldId);
            case 16:
                return onChangeNextArrowCount((ObservableInt) object, fieldId);
            case 17:
                return onChangeFooterText((ObservableField<String>) object, fieldId);
            case 18:
                return onChangeMinusText((ObservableField<String>) object, fieldId);
            case 19:
                return onChangeHelpCount((ObservableInt) object, fieldId);
            case 20:
                return onChangePromoText((ObservableField<String>) object, fieldId);
            case 21:
                return onChangeCardVisible((ObservableBoolean) object, fieldId);
            case 22:
                return onChangeInvoiceChecked((ObservableBoolean) object, fieldId);
            case 23:
                return onChangeNoteText((ObservableField<String>) object, fieldId);
            case 24:
                return onChangeInsurancePlace((ObservableField<String>) object, fieldId);
            case 25:
                return onChangeInsuranceText((ObservableField<String>) object, fieldId);
            case 26:
                return onChangeScrollVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Every handler below follows the same rule: only the all-properties id marks the slot's bit,
     * and returning true tells the base class to schedule a rebind. Any other property id returns
     * false and marks nothing. ObservableBoolean, ObservableInt and ObservableField report a set()
     * with the all-properties id, so each set on a bound field dirties exactly one section.
     */
    private boolean onChangeLabelVisible(ObservableBoolean LabelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShopName(ObservableField<String> shopName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeName(ObservableField<String> Name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBracketText(ObservableField<String> BracketText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInvoiceText(ObservableField<String> InvoiceText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBalanceText(ObservableField<String> balanceText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCouponText(ObservableField<String> CouponText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAgreeChecked(ObservableBoolean agreeChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCouponCount(ObservableInt couponCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWalletBalance(ObservableField<String> walletBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWalletVisible(ObservableBoolean walletVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as the other handlers, applied to the included binding's slot 12.
     */
    private boolean onChangeIncludedPayWay(CheckoutPayWayBinding includedPayWay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessage(ObservableField<String> Message, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDiscountText(ObservableField<String> discountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNextArrowCount(ObservableInt nextArrowCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterText(ObservableField<String> FooterText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMinusText(ObservableField<String> MinusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHelpCount(ObservableInt helpCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePromoText(ObservableField<String> promoText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardVisible(ObservableBoolean cardVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInvoiceChecked(ObservableBoolean invoiceChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoteText(ObservableField<String> NoteText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInsurancePlace(ObservableField<String> InsurancePlace, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInsuranceText(ObservableField<String> InsuranceText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeScrollVisible(ObservableBoolean ScrollVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass in three stages. First it computes new values for each dirty section from the
     * view model, then it derives the coupon line from the coupon discount and coupon count, and
     * last it writes values to views only for dirty sections. Each compute mask matches its apply
     * mask, so a placeholder left in a local for a clean section never reaches a view. This
     * matters because 0 is numerically View.VISIBLE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the mask under the lock. Changes that arrive while views are being
        // updated then set fresh bits and trigger a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableBoolean labelVisibleField = null;
        OnClickListenerImpl listenerImpl = null;
        boolean couponDiscountEmpty = false;
        OnClickListenerImpl1 listenerImpl1 = null;
        OnClickListenerImpl2 listenerImpl2 = null;
        OnClickListenerImpl3 listenerImpl3 = null;
        OnClickListenerImpl4 listenerImpl4 = null;
        int titleVisibility = 0;
        String vatTitleText = null;
        int bracketVisibility = 0;
        String bracketText = null;
        int footerVisibility = 0;
        String addressNameText = null;
        OnClickListenerImpl5 listenerImpl5 = null;
        OnClickListenerImpl6 listenerImpl6 = null;
        AddressSelectionCallback viewModel = this.viewModel;
        OnClickListenerImpl7 listenerImpl7 = null;
        String shopNameText = null;
        OnClickListenerImpl8 listenerImpl8 = null;
        String nameText = null;
        String titleText = null;
        String insuranceTipText;
        int vatTitleVisibility;
        String insurancePlaceText;
        String addressDetailText;
        String couponDiscountText;
        boolean invoiceChecked;
        int loadedVisibility;
        String balancePriceText;
        Drawable nextArrowDrawable;
        boolean agreeChecked;
        int balanceVisibility;
        ObservableInt couponCountField;
        int tipVisibility;
        String payAmountText;
        int cardVisibility;
        int walletVisibility;
        String invoiceText;
        int addressVisibility;
        String minusText;
        Drawable helpDrawable;
        String promoText;
        int couponTextColor;
        String walletBalanceText;
        String subtitleText;
        int minusVisibility;
        int labelVisibility;
        int couponCount;
        // Mask 0x1fffefff covers bits 0 to 28 except bit 12. A pass caused only by the included
        // binding therefore skips all computation here and falls to the else branch that resets
        // every local.
        if ((0x1fffefffL & dirtyFlags) != 0L) {
            // Each section tests its own bit together with bits 27 and 28. For example, 0x18000001
            // is bit 0 plus 0x8000000 (new view model) plus 0x10000000 (full invalidation).
            if ((0x18000001L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    labelVisibleField = viewModel.needPaymentSelection;
                }
                // Registering slot 0 with the current field attaches a change listener to it and
                // drops the listener on any different field held before; a null field leaves the
                // slot empty. Re-registering on each recompute keeps listening to whichever field
                // the current view model exposes.
                updateRegistration(0, labelVisibleField);
                boolean labelVisible;
                if (labelVisibleField != null) {
                    labelVisible = labelVisibleField.get();
                } else {
                    labelVisible = false;
                }
                if ((0x18000001L & dirtyFlags) != 0L) {
                    // The high bit set here only records the branch taken; the view is driven by
                    // the value computed just below.
                    if (labelVisible) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // needPaymentSelection true shows textViewLabel; false or a missing field removes
                // it from the layout.
                labelVisibility = labelVisible ? View.VISIBLE : View.GONE;
            } else {
                labelVisibility = 0;
            }
            // Listeners are rebuilt only when the view model changed or everything was
            // invalidated, and only if a model exists. Otherwise every listener local stays null,
            // and the apply stage then detaches the click listeners.
            if ((0x18000000L & dirtyFlags) != 0L && viewModel != null) {
                OnClickListenerImpl impl;
                if (onClickListener == null) {
                    impl = new OnClickListenerImpl();
                    onClickListener = impl;
                } else {
                    impl = onClickListener;
                }
                // setViewModel returns the same instance for a non-null model, so the cached
                // object is what gets attached to the view on each rebuild.
                listenerImpl = impl.setViewModel(viewModel);
                OnClickListenerImpl1 impl1;
                if (onClickListener1 == null) {
                    impl1 = new OnClickListenerImpl1();
                    onClickListener1 = impl1;
                } else {
                    impl1 = onClickListener1;
                }
                listenerImpl1 = impl1.setViewModel(viewModel);
                OnClickListenerImpl2 impl2;
                if (onClickListener2 == null) {
                    impl2 = new OnClickListenerImpl2();
                    onClickListener2 = impl2;
                } else {
                    impl2 = onClickListener2;
                }
                listenerImpl2 = impl2.setViewModel(viewModel);
                OnClickListenerImpl3 impl3;
                if (onClickListener3 == null) {
                    impl3 = new OnClickListenerImpl3();
                    onClickListener3 = impl3;
                } else {
                    impl3 = onClickListener3;
                }
                listenerImpl3 = impl3.setViewModel(viewModel);
                OnClickListenerImpl4 impl4;
                if (onClickListener4 == null) {
                    impl4 = new OnClickListenerImpl4();
                    onClickListener4 = impl4;
                } else {
                    impl4 = onClickListener4;
                }
                listenerImpl4 = impl4.setViewModel(viewModel);
                OnClickListenerImpl5 impl5;
                if (onClickListener5 == null) {
                    impl5 = new OnClickListenerImpl5();
                    onClickListener5 = impl5;
                } else {
                    impl5 = onClickListener5;
                }
                listenerImpl5 = impl5.setViewModel(viewModel);
                OnClickListenerImpl6 impl6;
                if (onClickListener6 == null) {
                    impl6 = new OnClickListenerImpl6();
                    onClickListener6 = impl6;
                } else {
                    impl6 = onClickListener6;
                }
                listenerImpl6 = impl6.setViewModel(viewModel);
                OnClickListenerImpl7 impl7;
                if (onClickListener7 == null) {
                    impl7 = new OnClickListenerImpl7();
                    onClickListener7 = impl7;
                } else {
                    impl7 = onClickListener7;
                }
                listenerImpl7 = impl7.setViewModel(viewModel);
                OnClickListenerImpl8 impl8;
                if (onClickListener8 == null) {
                    impl8 = new OnClickListenerImpl8();
                    onClickListener8 = impl8;
                } else {
                    impl8 = onClickListener8;
                }
                listenerImpl8 = impl8.setViewModel(viewModel);
            }
            // textViewShopName shows the view model's addressPhone field; the local is named after
            // the view it feeds.
            if ((0x18000002L & dirtyFlags) != 0L) {
                ObservableField<String> shopNameField;
                if (viewModel != null) {
                    shopNameField = viewModel.addressPhone;
                } else {
                    shopNameField = null;
                }
                updateRegistration(1, shopNameField);
                if (shopNameField != null) {
                    shopNameText = shopNameField.get();
                }
            }
            // textViewName shows the view model's goodsPrice field.
            if ((0x18000004L & dirtyFlags) != 0L) {
                ObservableField<String> nameField;
                if (viewModel != null) {
                    nameField = viewModel.goodsPrice;
                } else {
                    nameField = null;
                }
                updateRegistration(2, nameField);
                if (nameField != null) {
                    nameText = nameField.get();
                }
            }
            if ((0x18000008L & dirtyFlags) != 0L) {
                ObservableField<String> titleField;
                if (viewModel != null) {
                    titleField = viewModel.shippingTitle;
                } else {
                    titleField = null;
                }
                updateRegistration(3, titleField);
                if (titleField != null) {
                    titleText = titleField.get();
                } else {
                    titleText = null;
                }
                // An empty or null shippingTitle makes relativeLayoutAddress GONE, which also
                // takes that row's click listener off screen; any text shows it.
                boolean empty = TextUtils.isEmpty(titleText);
                if ((0x18000008L & dirtyFlags) != 0L) {
                    if (empty) {
                        dirtyFlags = 0x40000000000L | dirtyFlags;
                    } else {
                        dirtyFlags = 0x20000000000L | dirtyFlags;
                    }
                }
                titleVisibility = empty ? View.GONE : View.VISIBLE;
            }
            if ((0x18000010L & dirtyFlags) != 0L) {
                ObservableField<String> bracketField;
                if (viewModel != null) {
                    bracketField = viewModel.localGrandTotal;
                } else {
                    bracketField = null;
                }
                updateRegistration(4, bracketField);
                String bracketValue;
                if (bracketField != null) {
                    bracketValue = bracketField.get();
                } else {
                    bracketValue = null;
                }
                // The raw localGrandTotal value is formatted into R.string.bracket_k902 even when
                // empty. Visibility is decided from the raw value, so an empty value hides
                // textViewBracket whatever the formatted string holds.
                bracketText = this.textViewBracket.getResources().getString(R.string.bracket_k902, bracketValue);
                boolean empty = TextUtils.isEmpty(bracketValue);
                if ((0x18000010L & dirtyFlags) != 0L) {
                    if (empty) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                bracketVisibility = empty ? View.GONE : View.VISIBLE;
            }
            if ((0x18000020L & dirtyFlags) != 0L) {
                ObservableField<String> invoiceField;
                if (viewModel != null) {
                    // shippingInsurance drives both footerLayout's visibility and
                    // textViewInvoice's text. An empty value gives GONE, and any non-empty value
                    // such as "x" gives VISIBLE with that text.
                    invoiceField = viewModel.shippingInsurance;
                } else {
                    invoiceField = null;
                }
                updateRegistration(5, invoiceField);
                if (invoiceField != null) {
                    invoiceText = invoiceField.get();
                } else {
                    invoiceText = null;
                }
                boolean empty = TextUtils.isEmpty(invoiceText);
                if ((0x18000020L & dirtyFlags) != 0L) {
                    if (empty) {
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
                footerVisibility = empty ? View.GONE : View.VISIBLE;
            } else {
                invoiceText = null;
            }
            if ((0x18000040L & dirtyFlags) != 0L) {
                ObservableField<String> balanceField;
                if (viewModel != null) {
                    // walletAvailable fills textViewBalance and makes frameLayoutBalance GONE when
                    // empty.
                    balanceField = viewModel.walletAvailable;
                } else {
                    balanceField = null;
                }
                updateRegistration(6, balanceField);
                if (balanceField != null) {
                    balancePriceText = balanceField.get();
                } else {
                    balancePriceText = null;
                }
                boolean empty = TextUtils.isEmpty(balancePriceText);
                if ((0x18000040L & dirtyFlags) != 0L) {
                    if (empty) {
                        dirtyFlags |= 0x1000000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000000L;
                    }
                }
                balanceVisibility = empty ? View.GONE : View.VISIBLE;
            } else {
                balanceVisibility = 0;
                balancePriceText = null;
            }
            // Mask 0x18000280 is bits 7 and 9 together. The discount text is re-read when either
            // the discount text or the coupon count changes, because the coupon line below depends
            // on both.
            if ((0x18000280L & dirtyFlags) != 0L) {
                ObservableField<String> couponDiscountField;
                if (viewModel != null) {
                    couponDiscountField = viewModel.couponDiscount;
                } else {
                    couponDiscountField = null;
                }
                updateRegistration(7, couponDiscountField);
                if (couponDiscountField != null) {
                    couponDiscountText = couponDiscountField.get();
                } else {
                    couponDiscountText = null;
                }
                // Declared outside the section because the coupon stage after this block reads it.
                // An empty or null discount sets bit 56 (0x100000000000000) to request the
                // count-based text; otherwise bit 55 (0x80000000000000) requests the
                // minus-formatted discount.
                couponDiscountEmpty = TextUtils.isEmpty(couponDiscountText);
                if ((0x18000280L & dirtyFlags) != 0L) {
                    if (couponDiscountEmpty) {
                        dirtyFlags |= 0x100000000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000000L;
                    }
                }
            } else {
                couponDiscountText = null;
            }
            if ((0x18000100L & dirtyFlags) != 0L) {
                ObservableBoolean agreeField;
                if (viewModel != null) {
                    // walletChecked2 sets the checked state of switchAgree.
                    agreeField = viewModel.walletChecked2;
                } else {
                    agreeField = null;
                }
                updateRegistration(8, agreeField);
                if (agreeField != null) {
                    agreeChecked = agreeField.get();
                } else {
                    agreeChecked = false;
                }
            } else {
                agreeChecked = false;
            }
            if ((0x18000200L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    // couponTotal decides the coupon text colour: above zero uses R.color.c1, and
                    // zero, a negative number or a missing field uses R.color.grey_999. For
                    // example, 2 gives c1 and 0 gives grey_999.
                    couponCountField = viewModel.couponTotal;
                } else {
                    couponCountField = null;
                }
                updateRegistration(9, couponCountField);
                if (couponCountField != null) {
                    couponCount = couponCountField.get();
                } else {
                    couponCount = 0;
                }
                boolean hasCoupon = couponCount > 0;
                if ((0x18000200L & dirtyFlags) != 0L) {
                    if (hasCoupon) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                couponTextColor = hasCoupon ? getColorFromResource(this.textViewCoupon, R.color.c1) : getColorFromResource(this.textViewCoupon, R.color.grey_999);
            } else {
                // couponCountField is reset to null here, so the coupon stage below fetches it
                // from the view model again when it needs the count.
                couponCount = 0;
                couponTextColor = 0;
                couponCountField = null;
            }
            if ((0x18000400L & dirtyFlags) != 0L) {
                ObservableField<String> walletBalanceField;
                if (viewModel != null) {
                    walletBalanceField = viewModel.walletBalance;
                } else {
                    walletBalanceField = null;
                }
                updateRegistration(10, walletBalanceField);
                // walletBalance is formatted into R.string.wallet_balance_k706; a missing field
                // passes null as the format argument.
                String walletBalanceValue = walletBalanceField != null ? walletBalanceField.get() : null;
                walletBalanceText = this.textViewWallet.getResources().getString(R.string.wallet_balance_k706, walletBalanceValue);
            } else {
                walletBalanceText = null;
            }
            if ((0x18000800L & dirtyFlags) != 0L) {
                ObservableBoolean walletEnableField;
                if (viewModel != null) {
                    walletEnableField = viewModel.walletEnabled;
                } else {
                    walletEnableField = null;
                }
                updateRegistration(11, walletEnableField);
                boolean walletEnable;
                if (walletEnableField != null) {
                    walletEnable = walletEnableField.get();
                } else {
                    walletEnable = false;
                }
                if ((0x18000800L & dirtyFlags) != 0L) {
                    if (walletEnable) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                // walletEnabled shows or removes the wallet row and its text together.
                walletVisibility = walletEnable ? View.VISIBLE : View.GONE;
            } else {
                walletVisibility = 0;
            }
            if ((0x18002000L & dirtyFlags) != 0L) {
                ObservableField<String> subtitleField;
                if (viewModel != null) {
                    subtitleField = viewModel.shippingMsg;
                } else {
                    subtitleField = null;
                }
                updateRegistration(13, subtitleField);
                if (subtitleField != null) {
                    subtitleText = subtitleField.get();
                } else {
                    subtitleText = null;
                }
            } else {
                subtitleText = null;
            }
            if ((0x18004000L & dirtyFlags) != 0L) {
                ObservableField<String> addressNameField;
                if (viewModel != null) {
                    addressNameField = viewModel.addressName;
                } else {
                    addressNameField = null;
                }
                updateRegistration(14, addressNameField);
                if (addressNameField != null) {
                    addressNameText = addressNameField.get();
                } else {
                    addressNameText = null;
                }
                // addressName drives a group of views. When it is empty, the image, shop name,
                // edit button, message and note are GONE and textViewTip is VISIBLE; when it has
                // text, the reverse holds. The screen therefore shows either the address details
                // or the tip, never both.
                boolean empty = TextUtils.isEmpty(addressNameText);
                if ((0x18004000L & dirtyFlags) != 0L) {
                    if (empty) {
                        dirtyFlags = 0x400000000L | dirtyFlags | 0x10000000000000L;
                    } else {
                        dirtyFlags = 0x200000000L | dirtyFlags | 0x8000000000000L;
                    }
                }
                if (empty) {
                    addressVisibility = View.GONE;
                } else {
                    addressVisibility = View.VISIBLE;
                }
                tipVisibility = empty ? View.VISIBLE : View.GONE;
            } else {
                tipVisibility = 0;
                addressVisibility = 0;
            }
            if ((0x18008000L & dirtyFlags) != 0L) {
                ObservableField<String> vatTitleField;
                if (viewModel != null) {
                    // vatTitle sets textViewInsurance's text and makes frameLayoutInsurance GONE
                    // when empty.
                    vatTitleField = viewModel.vatTitle;
                } else {
                    vatTitleField = null;
                }
                updateRegistration(15, vatTitleField);
                if (vatTitleField != null) {
                    vatTitleText = vatTitleField.get();
                } else {
                    vatTitleText = null;
                }
                boolean empty = TextUtils.isEmpty(vatTitleText);
                if ((0x18008000L & dirtyFlags) != 0L) {
                    if (empty) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                vatTitleVisibility = empty ? View.GONE : View.VISIBLE;
            } else {
                vatTitleVisibility = 0;
            }
            if ((0x18010000L & dirtyFlags) != 0L) {
                ObservableInt nextArrowField;
                if (viewModel != null) {
                    nextArrowField = viewModel.shippingMethodCount;
                } else {
                    nextArrowField = null;
                }
                updateRegistration(16, nextArrowField);
                // The arrow appears only with more than one shipping method. A count of 2 puts
                // vector_next_grey_ic at the end of textViewDetail, while 1, 0 or a missing field
                // clears the drawable.
                boolean showNextArrow = (nextArrowField != null ? nextArrowField.get() : 0) > 1;
                if ((0x18010000L & dirtyFlags) != 0L) {
                    if (showNextArrow) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
                nextArrowDrawable = showNextArrow ? getDrawableFromResource(this.textViewDetail, R.drawable.vector_next_grey_ic) : null;
            } else {
                nextArrowDrawable = null;
            }
            if ((0x18020000L & dirtyFlags) != 0L) {
                ObservableField<String> payAmountField;
                if (viewModel != null) {
                    payAmountField = viewModel.grandTotal;
                } else {
                    payAmountField = null;
                }
                updateRegistration(17, payAmountField);
                if (payAmountField != null) {
                    payAmountText = payAmountField.get();
                } else {
                    payAmountText = null;
                }
            } else {
                payAmountText = null;
            }
            if ((0x18040000L & dirtyFlags) != 0L) {
                ObservableField<String> minusField;
                if (viewModel != null) {
                    minusField = viewModel.discountText;
                } else {
                    minusField = null;
                }
                updateRegistration(18, minusField);
                String minusValue;
                if (minusField != null) {
                    minusValue = minusField.get();
                } else {
                    minusValue = null;
                }
                // Visibility comes from the raw discountText. The string formatted with
                // R.string.minus_translatable_k994 is therefore visible only when the raw value is
                // non-empty.
                boolean empty = TextUtils.isEmpty(minusValue);
                minusText = this.textViewDiscount.getResources().getString(R.string.minus_translatable_k994, minusValue);
                if ((0x18040000L & dirtyFlags) != 0L) {
                    if (empty) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                minusVisibility = empty ? View.GONE : View.VISIBLE;
            } else {
                minusText = null;
                minusVisibility = 0;
            }
            if ((0x18080000L & dirtyFlags) != 0L) {
                ObservableInt helpCountField;
                if (viewModel != null) {
                    helpCountField = viewModel.discountCount;
                } else {
                    helpCountField = null;
                }
                updateRegistration(19, helpCountField);
                // A discountCount above zero puts ques_green_ic at the end of textViewHelp; 0 or a
                // missing field removes it.
                boolean showHelp = (helpCountField != null ? helpCountField.get() : 0) > 0;
                if ((0x18080000L & dirtyFlags) != 0L) {
                    if (showHelp) {
                        dirtyFlags |= 0x40000000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                }
                helpDrawable = showHelp ? getDrawableFromResource(this.textViewHelp, R.drawable.ques_green_ic) : null;
            } else {
                helpDrawable = null;
            }
            if ((0x18100000L & dirtyFlags) != 0L) {
                ObservableField<String> promoField;
                if (viewModel != null) {
                    promoField = viewModel.paymentDiscount;
                } else {
                    promoField = null;
                }
                updateRegistration(20, promoField);
                if (promoField != null) {
                    promoText = promoField.get();
                } else {
                    promoText = null;
                }
            } else {
                promoText = null;
            }
            if ((0x18200000L & dirtyFlags) != 0L) {
                ObservableBoolean cardVisibleField;
                if (viewModel != null) {
                    // insuranceEnabled shows or removes linearLayoutCard.
                    cardVisibleField = viewModel.insuranceEnabled;
                } else {
                    cardVisibleField = null;
                }
                updateRegistration(21, cardVisibleField);
                boolean cardVisible;
                if (cardVisibleField != null) {
                    cardVisible = cardVisibleField.get();
                } else {
                    cardVisible = false;
                }
                if ((0x18200000L & dirtyFlags) != 0L) {
                    if (cardVisible) {
                        dirtyFlags |= 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                }
                cardVisibility = cardVisible ? View.VISIBLE : View.GONE;
            } else {
                cardVisibility = 0;
            }
            if ((0x18400000L & dirtyFlags) != 0L) {
                ObservableBoolean invoiceCheckedField;
                if (viewModel != null) {
                    // insuranceChecked2 sets the checked state of switchInvoice.
                    invoiceCheckedField = viewModel.insuranceChecked2;
                } else {
                    invoiceCheckedField = null;
                }
                updateRegistration(22, invoiceCheckedField);
                if (invoiceCheckedField != null) {
                    invoiceChecked = invoiceCheckedField.get();
                } else {
                    invoiceChecked = false;
                }
            } else {
                invoiceChecked = false;
            }
            if ((0x18800000L & dirtyFlags) != 0L) {
                ObservableField<String> addressDetailField;
                if (viewModel != null) {
                    addressDetailField = viewModel.addressDetail;
                } else {
                    addressDetailField = null;
                }
                updateRegistration(23, addressDetailField);
                if (addressDetailField != null) {
                    addressDetailText = addressDetailField.get();
                } else {
                    addressDetailText = null;
                }
            } else {
                addressDetailText = null;
            }
            if ((0x19000000L & dirtyFlags) != 0L) {
                ObservableField<String> insurancePlaceField;
                if (viewModel != null) {
                    insurancePlaceField = viewModel.insuranceAmount;
                } else {
                    insurancePlaceField = null;
                }
                updateRegistration(24, insurancePlaceField);
                // insuranceAmount is formatted into R.string.shipping_insurance_place_k745 for
                // textViewInsurancePlace.
                String insurancePlaceValue = insurancePlaceField != null ? insurancePlaceField.get() : null;
                insurancePlaceText = this.textViewInsurancePlace.getResources().getString(R.string.shipping_insurance_place_k745, insurancePlaceValue);
            } else {
                insurancePlaceText = null;
            }
            if ((0x1a000000L & dirtyFlags) != 0L) {
                ObservableField<String> insuranceTipField;
                if (viewModel != null) {
                    // insuranceTips is applied to the same textViewInsurancePlace view through
                    // TextViewBinder.updateCountryText.
                    insuranceTipField = viewModel.insuranceTips;
                } else {
                    insuranceTipField = null;
                }
                updateRegistration(25, insuranceTipField);
                if (insuranceTipField != null) {
                    insuranceTipText = insuranceTipField.get();
                } else {
                    insuranceTipText = null;
                }
            } else {
                insuranceTipText = null;
            }
            if ((0x1c000000L & dirtyFlags) != 0L) {
                ObservableBoolean loadedField;
                if (viewModel != null) {
                    loadedField = viewModel.checkoutLoaded;
                } else {
                    loadedField = null;
                }
                updateRegistration(26, loadedField);
                boolean loaded;
                if (loadedField != null) {
                    loaded = loadedField.get();
                } else {
                    loaded = false;
                }
                if ((0x1c000000L & dirtyFlags) != 0L) {
                    if (loaded) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                // checkoutLoaded false makes scrollView INVISIBLE rather than GONE, so it keeps
                // its space in the layout while hidden.
                loadedVisibility = loaded ? View.VISIBLE : View.INVISIBLE;
            } else {
                loadedVisibility = 0;
            }
        } else {
            // Reached when no recompute bit is set, for example on a pass triggered only by the
            // included binding. Every local gets a neutral value, and since no apply mask matches,
            // no view of this binding is written.
            titleText = null;
            walletBalanceText = null;
            promoText = null;
            listenerImpl8 = null;
            agreeChecked = false;
            listenerImpl7 = null;
            couponCount = 0;
            listenerImpl6 = null;
            listenerImpl5 = null;
            helpDrawable = null;
            minusText = null;
            addressNameText = null;
            footerVisibility = 0;
            bracketText = null;
            bracketVisibility = 0;
            insuranceTipText = null;
            vatTitleText = null;
            vatTitleVisibility = 0;
            titleVisibility = 0;
            listenerImpl4 = null;
            insurancePlaceText = null;
            listenerImpl3 = null;
            addressDetailText = null;
            couponDiscountText = null;
            invoiceChecked = false;
            couponCountField = null;
            tipVisibility = 0;
            nextArrowDrawable = null;
            balanceVisibility = 0;
            minusVisibility = 0;
            loadedVisibility = 0;
            addressVisibility = 0;
            subtitleText = null;
            couponDiscountEmpty = false;
            walletVisibility = 0;
            invoiceText = null;
            labelVisibility = 0;
            listenerImpl = null;
            balancePriceText = null;
            shopNameText = null;
            nameText = null;
            payAmountText = null;
            cardVisibility = 0;
            listenerImpl1 = null;
            couponTextColor = 0;
            listenerImpl2 = null;
        }
        // Coupon line stage. Bit 56 is set above only when the discount text is empty, and only
        // then is the coupon count read here. The count is re-registered in slot 9 because this
        // path also runs when only the discount text changed, in which case the count section
        // above was skipped.
        boolean noCoupon;
        if ((0x100000000000000L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                couponCountField = viewModel.couponTotal;
            }
            updateRegistration(9, couponCountField);
            if (couponCountField != null) {
                couponCount = couponCountField.get();
            }
            // A count of exactly 0 records bit 58 for the choose-a-coupon string; any other count
            // records bit 57 for the available-coupon string.
            noCoupon = couponCount == 0;
            if ((0x100000000000000L & dirtyFlags) != 0L) {
                if (noCoupon) {
                    dirtyFlags |= 0x400000000000000L;
                } else {
                    dirtyFlags |= 0x200000000000000L;
                }
            }
        } else {
            noCoupon = false;
        }
        // Bit 55 is set only for a non-empty discount, so the minus-formatted discount is built
        // only in that case.
        String couponDiscountMinus = (0x80000000000000L & dirtyFlags) != 0L
                ? this.textViewCoupon.getResources().getString(R.string.minus_translatable_k994, couponDiscountText) : null;
        String couponText;
        // With count 3 and an empty discount, bit 57 is set and this yields
        // R.string.available_coupon_k565 formatted with "3".
        if ((0x200000000000000L & dirtyFlags) != 0L) {
            String countText = String.valueOf(couponCount);
            couponText = this.textViewCoupon.getResources().getString(R.string.available_coupon_k565, countText);
        } else {
            couponText = null;
        }
        // Replaces the text with R.string.choose_a_coupon_k564 when the count is 0. When bit 56 is
        // clear, because the discount is non-empty or the section is clean, the value is reset to
        // null for the next step.
        if ((0x100000000000000L & dirtyFlags) != 0L) {
            if (noCoupon) {
                couponText = this.textViewCoupon.getResources().getString(R.string.choose_a_coupon_k564);
            }
        } else {
            couponText = null;
        }
        // Final choice: a non-empty discount wins over the count-based text. Worked cases:
        // discount "5" gives the minus-formatted "5" whatever the count; an empty discount with
        // count 3 gives the available-coupon text; an empty discount with count 0 gives the
        // choose-a-coupon text.
        if ((0x18000280L & dirtyFlags) != 0L) {
            if (!couponDiscountEmpty) {
                couponText = couponDiscountMinus;
            }
        } else {
            couponText = null;
        }
        // Click listeners and the included presenter are reset together whenever the view model
        // changes or everything was invalidated. With a null view model, all nine views lose their
        // click listener.
        if ((dirtyFlags & 0x18000000L) != 0) {
            this.includedPayWay.setPresenter(viewModel);
            this.linearLayoutTop.setOnClickListener(listenerImpl8);
            this.textViewHelp.setOnClickListener(listenerImpl1);
            this.textViewInsurance.setOnClickListener(listenerImpl5);
            this.relativeLayoutAddress.setOnClickListener(listenerImpl7);
            this.constraintLayoutPayWay.setOnClickListener(listenerImpl2);
            this.switchInvoice.setOnClickListener(listenerImpl);
            this.buttonSubmit.setOnClickListener(listenerImpl6);
            this.switchAgree.setOnClickListener(listenerImpl4);
            this.textViewEdit.setOnClickListener(listenerImpl3);
        }
        // Every view of the address-name group is updated in one block, so their visibilities
        // always come from the same addressName value.
        if ((dirtyFlags & 0x18004000L) != 0) {
            this.imageView.setVisibility(addressVisibility);
            this.textViewTip.setVisibility(tipVisibility);
            this.textViewShopName.setVisibility(addressVisibility);
            this.textViewEdit.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(this.textViewMessage, addressNameText);
            this.textViewMessage.setVisibility(addressVisibility);
            this.textViewNote.setVisibility(addressVisibility);
        }
        if ((dirtyFlags & 0x18000280L) != 0) {
            TextViewBindingAdapter.setText(this.textViewCoupon, couponText);
        }
        // Colour is applied on its own mask because it depends only on the coupon count, not on
        // the discount text.
        if ((dirtyFlags & 0x18000200L) != 0) {
            this.textViewCoupon.setTextColor(couponTextColor);
        }
        if ((dirtyFlags & 0x18000040L) != 0) {
            this.frameLayoutBalance.setVisibility(balanceVisibility);
            TextViewBindingAdapter.setText(this.textViewBalance, balancePriceText);
        }
        if ((dirtyFlags & 0x18040000L) != 0) {
            this.frameLayoutDiscount.setVisibility(minusVisibility);
            TextViewBindingAdapter.setText(this.textViewDiscount, minusText);
        }
        if ((dirtyFlags & 0x18080000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.textViewHelp, helpDrawable);
        }
        if ((dirtyFlags & 0x18008000L) != 0) {
            this.frameLayoutInsurance.setVisibility(vatTitleVisibility);
            TextViewBindingAdapter.setText(this.textViewInsurance, vatTitleText);
        }
        if ((dirtyFlags & 0x18020000L) != 0) {
            TextViewBindingAdapter.setText(this.textViewPayAmount, payAmountText);
        }
        // relativeLayoutAddress, which also carries the shipping-method click listener, is hidden
        // here when shippingTitle is empty.
        if ((dirtyFlags & 0x18000008L) != 0) {
            this.relativeLayoutAddress.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.textViewAddress, titleText);
        }
        if ((dirtyFlags & 0x18000004L) != 0) {
            TextViewBindingAdapter.setText(this.textViewName, nameText);
        }
        // textViewDetail gets its end drawable and its text from two separate sections, the
        // shipping method count and shippingMsg, each written only when its own bit is set.
        if ((dirtyFlags & 0x18010000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.textViewDetail, nextArrowDrawable);
        }
        if ((dirtyFlags & 0x18002000L) != 0) {
            TextViewBindingAdapter.setText(this.textViewDetail, subtitleText);
        }
        if ((dirtyFlags & 0x18200000L) != 0) {
            this.linearLayoutCard.setVisibility(cardVisibility);
        }
        if ((dirtyFlags & 0x19000000L) != 0) {
            TextViewBindingAdapter.setText(this.textViewInsurancePlace, insurancePlaceText);
        }
        // When both insurance sections are dirty in the same pass, this runs after setText on
        // textViewInsurancePlace.
        if ((dirtyFlags & 0x1a000000L) != 0) {
            com.dalsalor.maxnina.base.adapter2.TextViewBinder.updateCountryText(this.textViewInsurancePlace, insuranceTipText);
        }
        if ((dirtyFlags & 0x18000800L) != 0) {
            this.linearLayoutWallet.setVisibility(walletVisibility);
            this.textViewWallet.setVisibility(walletVisibility);
        }
        if ((dirtyFlags & 0x18000400L) != 0) {
            TextViewBindingAdapter.setText(this.textViewWallet, walletBalanceText);
        }
        if ((dirtyFlags & 0x18100000L) != 0) {
            TextViewBindingAdapter.setText(this.textViewPromo, promoText);
        }
        if ((dirtyFlags & 0x18400000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchInvoice, invoiceChecked);
        }
        if ((dirtyFlags & 0x18000020L) != 0) {
            this.footerLayout.setVisibility(footerVisibility);
            TextViewBindingAdapter.setText(this.textViewInvoice, invoiceText);
        }
        // Only the loaded flag's bit, or bits 27 and 28, change the scroll view's visibility.
        if ((dirtyFlags & 0x1c000000L) != 0) {
            this.scrollView.setVisibility(loadedVisibility);
        }
        if ((dirtyFlags & 0x18000100L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchAgree, agreeChecked);
        }
        if ((dirtyFlags & 0x18000002L) != 0) {
            TextViewBindingAdapter.setText(this.textViewShopName, shopNameText);
        }
        if ((dirtyFlags & 0x18000010L) != 0) {
            TextViewBindingAdapter.setText(this.textViewBracket, bracketText);
            this.textViewBracket.setVisibility(bracketVisibility);
        }
        if ((dirtyFlags & 0x18000001L) != 0) {
            this.textViewLabel.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x18800000L) != 0) {
            TextViewBindingAdapter.setText(this.textViewNote, addressDetailText);
        }
        // The included binding runs on every pass, after this binding's own views.
        executeBindingsOn(this.includedPayWay);
        // Each stub binding exists only after its ViewStub has been inflated, so it is executed
        // only when present.
        if (this.viewStubGoods.getBinding() != null) {
            executeBindingsOn(this.viewStubGoods.getBinding());
        }
        if (this.viewStubMsgHint.getBinding() != null) {
            executeBindingsOn(this.viewStubMsgHint.getBinding());
        }
        if (this.viewStubRecyclerView.getBinding() != null) {
            executeBindingsOn(this.viewStubRecyclerView.getBinding());
        }
    }

    /**
     * Attaches a binding to an already inflated checkout root. The root's tag must equal
     * "layout/ui_checkout_0"; otherwise a RuntimeException naming the actual tag is thrown before
     * any view is mapped.
     */
    @NonNull
    public static CheckoutBinding bind(@NonNull View view,
                                       @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/ui_checkout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckoutBinding(bindingComponent, view);
    }

    /**
     * Click listener for linearLayoutTop that forwards to onPriceDetailClick. Each listener class
     * records a static join-point description once. Every click builds a join point for the
     * clicked view, calls the view model, then passes the join point to the
     * ViewOnClickListenerAspectj aspect in a finally block, so the aspect is called even if the
     * callback throws.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener {
        /**
         * Built once when the class loads and shared by every instance of this listener class.
         */
        private static JoinPoint.StaticPart joinPoint = null;

        static {
            initJoinPoint();
        }

        private AddressSelectionCallback viewModel;

        /**
         * Called from the static initialiser, before any instance exists.
         */
        private static void initJoinPoint() {
            // Describes the execution of onClick on the class named by the strings given here,
            // with a fixed number passed through unchanged. The description is used only when
            // onClick builds its join point.
            Factory factory = new Factory("UiCheckoutBinding.java", OnClickListenerImpl8.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiCheckoutBinding$OnClickListenerImpl8", "android.view.View", "arg0", "", "void"), 1627);
        }

        /**
         * Returns this for a non-null model so executeBindings can assign the result straight into
         * its listener local; a null model returns null.
         */
        public OnClickListenerImpl8 setViewModel(AddressSelectionCallback value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Made on each click, capturing this listener and the clicked view.
            JoinPoint joinPoint = Factory.makeJP(OnClickListenerImpl8.joinPoint, this, this, arg0);

            try {
                this.viewModel.onPriceDetailClick(arg0);
            } finally {
                // Runs after the view-model callback, whether it returned or threw.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Same pattern as OnClickListenerImpl8. executeBindings attaches it to relativeLayoutAddress,
     * and it calls onShippingMethodClick.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;

        static {
            initJoinPoint();
        }

        private AddressSelectionCallback viewModel;

        private static void initJoinPoint() {
            Factory factory = new Factory("UiCheckoutBinding.java", OnClickListenerImpl7.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiCheckoutBinding$OnClickListenerImpl7", "android.view.View", "arg0", "", "void"), 1616);
        }

        public OnClickListenerImpl7 setViewModel(AddressSelectionCallback value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            JoinPoint joinPoint = Factory.makeJP(OnClickListenerImpl7.joinPoint, this, this, arg0);

            try {
                this.viewModel.onShippingMethodClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Same pattern as OnClickListenerImpl8. executeBindings attaches it to buttonSubmit, and it
     * calls onPlaceOrder.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;

        static {
            initJoinPoint();
        }

        private AddressSelectionCallback viewModel;

        private static void initJoinPoint() {
            Factory factory = new Factory("UiCheckoutBinding.java", OnClickListenerImpl6.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiCheckoutBinding$OnClickListenerImpl6", "android.view.View", "arg0", "", "void"), 1605);
        }

        public OnClickListenerImpl6 setViewModel(AddressSelectionCallback value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            JoinPoint joinPoint = Factory.makeJP(OnClickListenerImpl6.joinPoint, this, this, arg0);

            try {
                this.viewModel.onPlaceOrder(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Same pattern as OnClickListenerImpl8. executeBindings attaches it to textViewInsurance, and
     * it calls onVatClick.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;

        static {
            initJoinPoint();
        }

        private AddressSelectionCallback viewModel;

        private static void initJoinPoint() {
            Factory factory = new Factory("UiCheckoutBinding.java", OnClickListenerImpl5.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiCheckoutBinding$OnClickListenerImpl5", "android.view.View", "arg0", "", "void"), 1594);
        }

        public OnClickListenerImpl5 setViewModel(AddressSelectionCallback value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            JoinPoint joinPoint = Factory.makeJP(OnClickListenerImpl5.joinPoint, this, this, arg0);

            try {
                this.viewModel.onVatClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Same pattern as OnClickListenerImpl8. executeBindings attaches it to switchAgree and it
     * calls onWalletToggle, while that switch's checked state is bound separately from
     * walletChecked2.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;

        static {
            initJoinPoint();
        }

        private AddressSelectionCallback viewModel;

        private static void initJoinPoint() {
            Factory factory = new Factory("UiCheckoutBinding.java", OnClickListenerImpl4.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiCheckoutBinding$OnClickListenerImpl4", "android.view.View", "arg0", "", "void"), 1583);
        }

        public OnClickListenerImpl4 setViewModel(AddressSelectionCallback value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            JoinPoint joinPoint = Factory.makeJP(OnClickListenerImpl4.joinPoint, this, this, arg0);

            try {
                this.viewModel.onWalletToggle(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Same pattern as OnClickListenerImpl8. executeBindings attaches it to textViewEdit, which is
     * visible only while addressName has text, and it calls onEditAddress.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;

        static {
            initJoinPoint();
        }

        private AddressSelectionCallback viewModel;

        private static void initJoinPoint() {
            Factory factory = new Factory("UiCheckoutBinding.java", OnClickListenerImpl3.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiCheckoutBinding$OnClickListenerImpl3", "android.view.View", "arg0", "", "void"), 1572);
        }

        public OnClickListenerImpl3 setViewModel(AddressSelectionCallback value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            JoinPoint joinPoint = Factory.makeJP(OnClickListenerImpl3.joinPoint, this, this, arg0);

            try {
                this.viewModel.onEditAddress(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Same pattern as OnClickListenerImpl8. executeBindings attaches it to constraintLayoutPayWay,
     * and it calls onSelectAddress.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;

        static {
            initJoinPoint();
        }

        private AddressSelectionCallback viewModel;

        private static void initJoinPoint() {
            Factory factory = new Factory("UiCheckoutBinding.java", OnClickListenerImpl2.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiCheckoutBinding$OnClickListenerImpl2", "android.view.View", "arg0", "", "void"), 1561);
        }

        public OnClickListenerImpl2 setViewModel(AddressSelectionCallback value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            JoinPoint joinPoint = Factory.makeJP(OnClickListenerImpl2.joinPoint, this, this, arg0);

            try {
                this.viewModel.onSelectAddress(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Same pattern as OnClickListenerImpl8. executeBindings attaches it to textViewHelp, and it
     * calls onDiscountClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;

        static {
            initJoinPoint();
        }

        private AddressSelectionCallback viewModel;

        private static void initJoinPoint() {
            Factory factory = new Factory("UiCheckoutBinding.java", OnClickListenerImpl1.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiCheckoutBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 1550);
        }

        public OnClickListenerImpl1 setViewModel(AddressSelectionCallback value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            JoinPoint joinPoint = Factory.makeJP(OnClickListenerImpl1.joinPoint, this, this, arg0);

            try {
                this.viewModel.onDiscountClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Same pattern as OnClickListenerImpl8. executeBindings attaches it to switchInvoice and it
     * calls onInsuranceToggle, while that switch's checked state is bound separately from
     * insuranceChecked2.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;

        static {
            initJoinPoint();
        }

        private AddressSelectionCallback viewModel;

        private static void initJoinPoint() {
            Factory factory = new Factory("UiCheckoutBinding.java", OnClickListenerImpl.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiCheckoutBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 1539);
        }

        public OnClickListenerImpl setViewModel(AddressSelectionCallback value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            JoinPoint joinPoint = Factory.makeJP(OnClickListenerImpl.joinPoint, this, this, arg0);

            try {
                this.viewModel.onInsuranceToggle(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
