/*
 * Binds a checkout payment-method section to a CheckoutPayBeanModel, which it reaches through an
 * AddressSelectionCallback presenter, and sends clicks on each payment row back to that presenter.
 * Setting the presenter, or any change the model reports, sets bits in dirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock, reads
 * presenter.payModel and re-registers it as observed slot 0. It rewrites only the views whose mask
 * overlaps the bits it took. The constructor maps the views, builds four click listeners and calls
 * invalidateAll, so the first pass applies every value and attaches the listeners.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.pay.AddressSelectionCallback;
import com.dalsalor.maxnina.work.pay.domain.CheckoutPayBeanModel;

/**
 * Receives clicks from the four listener objects through _internalCallbackOnClick, keyed by the
 * source id each listener was built with.
 */
public class CheckoutPayWayBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps the three payment icons to binding slots 14 to 16 so mapBindings can find them by id;
     * they get no bound values, and unlike the other views their tags are not cleared in the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_visa, 14);
        sViewsWithIds.put(R.id.iv_master, 15);
        sViewsWithIds.put(R.id.iv_cod_icon, 16);
    }

    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    @Nullable
    private final View.OnClickListener thirdClickListener;
    @Nullable
    private final View.OnClickListener fourthClickListener;
    @NonNull
    public final ConstraintLayout codLayout;
    @NonNull
    public final ConstraintLayout creditLayout;
    @NonNull
    public final ImageView codIcon;
    @NonNull
    public final ImageView masterIcon;
    @NonNull
    public final ImageView visaIcon;
    /**
     * Pending work as bits: 0x1 whole model, 0x2 presenter, 0x4 to 0x800 single model properties
     * as mapped in onModelChanged, and 0x1000 full rebind. It starts with every bit set until the
     * constructor's invalidateAll narrows it to 0x1000, and every access to it is under the lock
     * on this.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final RadioButton paytmRadio;
    /**
     * Supplies the model and receives row clicks; both executeBindings and the click handler read
     * it fresh, so it may be replaced or set to null at any time.
     */
    @Nullable
    private AddressSelectionCallback presenter;
    @NonNull
    public final LinearLayout payPalLayout;
    @NonNull
    public final FrameLayout paytmLayout;
    @NonNull
    public final RadioButton creditRadio;
    @NonNull
    public final RadioButton payPalRadio;
    @NonNull
    public final RadioButton codRadio;
    @NonNull
    public final TextView codShortMsgText;
    @NonNull
    public final TextView codTitleText;
    @NonNull
    public final TextView codNoticeText;
    @NonNull
    public final TextView creditDiscountText;
    @NonNull
    public final TextView creditTitleText;

    public CheckoutPayWayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 1 reserves one observed-object slot; updateRegistration(0, model) fills it and
        // onFieldChange dispatches it as local field 0.
        super(bindingComponent, view, 1);
        // Returns 17 views indexed in the layout's binding order, with index 0 the root; indexes
        // 14 to 16 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, view, 17, includes, sViewsWithIds);
        this.codLayout = (ConstraintLayout) bindings[7];
        // Clears the lookup tag this view carried; each bound view below is handled the same way.
        this.codLayout.setTag(null);
        this.creditLayout = (ConstraintLayout) bindings[1];
        this.creditLayout.setTag(null);
        this.codIcon = (ImageView) bindings[16];
        this.masterIcon = (ImageView) bindings[15];
        this.visaIcon = (ImageView) bindings[14];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.paytmRadio = (RadioButton) bindings[13];
        this.paytmRadio.setTag(null);
        this.payPalLayout = (LinearLayout) bindings[5];
        this.payPalLayout.setTag(null);
        this.paytmLayout = (FrameLayout) bindings[12];
        this.paytmLayout.setTag(null);
        this.creditRadio = (RadioButton) bindings[4];
        this.creditRadio.setTag(null);
        this.payPalRadio = (RadioButton) bindings[6];
        this.payPalRadio.setTag(null);
        this.codRadio = (RadioButton) bindings[10];
        this.codRadio.setTag(null);
        this.codShortMsgText = (TextView) bindings[9];
        this.codShortMsgText.setTag(null);
        this.codTitleText = (TextView) bindings[8];
        this.codTitleText.setTag(null);
        this.codNoticeText = (TextView) bindings[11];
        this.codNoticeText.setTag(null);
        this.creditDiscountText = (TextView) bindings[3];
        this.creditDiscountText.setTag(null);
        this.creditTitleText = (TextView) bindings[2];
        this.creditTitleText.setTag(null);
        // Stores this binding as the root view's tag so it can later be looked up from the view.
        setRootTag(view);
        // The source ids 1 to 4 must match the cases in _internalCallbackOnClick(). Layout clicks then map to
        // onPayWaySelected(0), (1), (2) and (3).
        this.firstClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.secondClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.thirdClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.fourthClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Sets only the full-rebind bit and schedules executeBindings, which attaches the
        // listeners above and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x1000 is part of every mask in
            // executeBindings, so this one bit forces every view to be rewritten and the listeners
            // to be attached.
            this.dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter
            // call or model change until the next pass.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the fragment variable id is accepted, and its value is cast to
        // AddressSelectionCallback, so another object type under that id throws
        // ClassCastException; any other id returns false and changes nothing.
        if (BR.fragment == variableId) {
            setPresenter((AddressSelectionCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable AddressSelectionCallback presenter) {
        // Only the dirty bit is guarded by the lock, not the field write. Bit 0x2 is in every
        // model-dependent mask, so a new presenter refreshes all model-driven views but leaves the
        // listeners alone, since they read the presenter at click time anyway.
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the variable changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model registered in executeBindings; a true result tells ViewDataBinding
        // that a rebind is needed, and false means the change is ignored.
        switch (localFieldId) {
            case 0:
                return onModelChanged((CheckoutPayBeanModel) object, fieldId);
        }
        return false;
    }

    // Maps a changed model property id to the dirty bit checked in executeBindings.
    private boolean onModelChanged(CheckoutPayBeanModel Model, int fieldId) {
        // BR._all arrives when the model reports a change without naming a property; bit 0x1 is in
        // every model mask, so all model-driven views refresh. Any id not listed below returns
        // false, so no rebind follows.
        if (fieldId == BR._all) {
            // whole model
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 57) {
            // isShowCreditLayout
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 22) {
            // creditTitle
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 21) {
            // creditPayDiscount
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 76) {
            // payWayIndex
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 59) {
            // isShowPayPalLayout
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 56) {
            // isShowCodLayout
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 12) {
            // codTitle
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 50) {
            // isCodEnabled
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 11) {
            // codShortMsg
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 60) {
            // isShowPaytmLayout
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the bits under the lock means a change that arrives while views
            // are being written sets fresh bits and causes another pass; it is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String creditDiscount = null;
        int creditLayoutVisibility = 0;
        int payPalLayoutVisibility = 0;
        int codShortMsgVisibility = 0;
        AddressSelectionCallback presenter = this.presenter;
        CheckoutPayBeanModel model = null;
        String creditTitle = null;
        String codTitle = null;
        int codLayoutVisibility = 0;
        int paytmLayoutVisibility;
        boolean isPayWay3;
        boolean isPayWay0;
        int codRadioVisibility;
        boolean isPayWay1;
        int codShortColor;
        boolean isPayWay2;
        int codColor;
        String codShortMsg;
        int codNoticeVisibility;
        int creditDisCountVisibility;

        // Each mask holds the model bits a view depends on; 0x1000 marks a full rebind.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // With no presenter the model stays null; the four section layouts then become GONE
            // (8), the texts null, and payWayIndex is treated as 0.
            if (presenter != null) {
                model = presenter.payModel;
            }
            // Points observed slot 0 at the current model: the previous model is no longer
            // observed, and a null model clears the slot, so later property changes come only from
            // the model on screen.
            updateRegistration(0, model);

            // Mask 0x1013 is full rebind, creditPayDiscount, presenter and whole model. Example:
            // the model reports creditPayDiscount, so the bits taken are 0x10; 0x10 & 0x1013 is
            // nonzero, while 0x10 & 0x1403 is zero and the COD short message is left alone.
            if ((dirtyFlags & 0x1013L) != 0) {
                if (model != null) {
                    creditDiscount = model.creditPayDiscount;
                }
                boolean isCreditDiscountEmpty = TextUtils.isEmpty(creditDiscount);
                if ((dirtyFlags & 0x1013L) != 0) {
                    if (isCreditDiscountEmpty) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // 8 and 0 are View.GONE and View.VISIBLE: a null or empty discount hides the
                // discount text, so "" gives 8 and "5%" gives 0.
                if (isCreditDiscountEmpty) creditDisCountVisibility = 8; else creditDisCountVisibility = 0;
            } else {
                creditDisCountVisibility = 0;
                creditDiscount = null;
            }

            // Mask 0x1403 covers codShortMsg, and a null or empty message hides that text the same
            // way.
            if ((dirtyFlags & 0x1403L) != 0) {
                if (model != null) {
                    codShortMsg = model.codShortMsg;
                } else {
                    codShortMsg = null;
                }
                boolean isCodShortMsgEmpty = TextUtils.isEmpty(codShortMsg);
                if ((dirtyFlags & 0x1403L) != 0) {
                    if (isCodShortMsgEmpty) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if (isCodShortMsgEmpty) codShortMsgVisibility = 8; else codShortMsgVisibility = 0;
            } else {
                codShortMsg = null;
            }
            if ((dirtyFlags & 0x1083L) != 0) {
                // Mask 0x1083 covers isShowCodLayout; a null model counts as false, so the COD
                // section is hidden.
                boolean isShowCodLayout = model != null && model.isShowCodLayout;
                if ((dirtyFlags & 0x1083L) != 0) {
                    if (isShowCodLayout) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if (isShowCodLayout) codLayoutVisibility = 0; else codLayoutVisibility = 8;
            }
            // The same rule applies to the PayPal row under mask 0x1043: it is shown only when the
            // model exists and isShowPayPalLayout is true.
            if ((dirtyFlags & 0x1043L) != 0) {
                boolean isShowPayPalLayout = model != null && model.isShowPayPalLayout;
                if ((dirtyFlags & 0x1043L) != 0) {
                    if (isShowPayPalLayout) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if (isShowPayPalLayout) payPalLayoutVisibility = 0; else payPalLayoutVisibility = 8;
            }
            // Titles are read only when their own bit, the presenter, the model or a full rebind
            // is pending; with a null model they stay null and the views are cleared.
            if ((dirtyFlags & 0x100bL) != 0 && model != null) {
                creditTitle = model.creditTitle;
            }
            if ((dirtyFlags & 0x1103L) != 0 && model != null) {
                codTitle = model.codTitle;
            }
            // Paytm row visibility uses mask 0x1803, with the same rule that a null model hides
            // it.
            if ((dirtyFlags & 0x1803L) != 0) {
                boolean isShowPaytmLayout = model != null && model.isShowPaytmLayout;
                if ((dirtyFlags & 0x1803L) != 0) {
                    if (isShowPaytmLayout) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if (isShowPaytmLayout) paytmLayoutVisibility = 0; else paytmLayoutVisibility = 8;
            } else {
                paytmLayoutVisibility = 0;
            }
            // Credit section visibility uses mask 0x1007.
            if ((dirtyFlags & 0x1007L) != 0) {
                boolean isShowCreditLayout = model != null && model.isShowCreditLayout;
                if ((dirtyFlags & 0x1007L) != 0) {
                    if (isShowCreditLayout) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if (isShowCreditLayout) creditLayoutVisibility = 0; else creditLayoutVisibility = 8;
            }
            if ((dirtyFlags & 0x1023L) != 0) {
                // A null model falls back to index 0, so creditRadio ends up checked. An index
                // outside 0 to 3 leaves all four radios unchecked.
                int paymentChosen = model != null ? model.payWayIndex : 0;
                // Example: payWayIndex 2 makes only isPayWay2 true, so after binding codRadio is
                // checked and the other three radios are unchecked.
                isPayWay1 = paymentChosen == 1;
                isPayWay2 = paymentChosen == 2;
                isPayWay3 = paymentChosen == 3;
                isPayWay0 = paymentChosen == 0;
            } else {
                isPayWay0 = false;
                isPayWay3 = false;
                isPayWay2 = false;
                isPayWay1 = false;
            }
            if ((dirtyFlags & 0x1203L) != 0) {
                // Mask 0x1203 covers isCodEnabled; one flag drives four view properties, so they
                // always change together.
                boolean isCodEnabled = model != null && model.isCodEnabled;
                if ((dirtyFlags & 0x1203L) != 0) {
                    if (isCodEnabled) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x80000000L;
                    }
                }

                // An enabled COD option hides the notice and shows its radio; a disabled one,
                // including a null model, shows the notice, hides the radio and turns both texts
                // grey_d4.
                if (isCodEnabled) codNoticeVisibility = 8; else codNoticeVisibility = 0;
                // Colors are looked up from resources through the view's context on every pass
                // that touches this mask.
                if (isCodEnabled) codShortColor = getColorFromResource(this.codShortMsgText, R.color.color_167fb);
                else codShortColor = getColorFromResource(this.codShortMsgText, R.color.grey_d4);
                if (isCodEnabled) codColor = getColorFromResource(this.codTitleText, R.color.black_333);
                else codColor = getColorFromResource(this.codTitleText, R.color.grey_d4);
                if (isCodEnabled) codRadioVisibility = 0; else codRadioVisibility = 8;
            } else {
                codRadioVisibility = 0;
                codColor = 0;
                codNoticeVisibility = 0;
                codShortColor = 0;
            }
        } else {
            codRadioVisibility = 0;
            codNoticeVisibility = 0;
            codLayoutVisibility = 0;
            creditLayoutVisibility = 0;
            codTitle = null;
            codShortMsgVisibility = 0;
            codShortMsg = null;
            isPayWay3 = false;
            creditDisCountVisibility = 0;
            paytmLayoutVisibility = 0;
            isPayWay2 = false;
            codShortColor = 0;
            payPalLayoutVisibility = 0;
            creditTitle = null;
            isPayWay1 = false;
            creditDiscount = null;
            isPayWay0 = false;
            codColor = 0;
        }
        // The listener objects are final, so they are attached only on a full rebind, and 0x1000
        // is set only by invalidateAll. creditLayout sends index 0, payPalLayout 1, codLayout 2
        // and paytmLayout 3, which matches the radios checked for those indexes below.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.codLayout.setOnClickListener(this.thirdClickListener);
            this.creditLayout.setOnClickListener(this.firstClickListener);
            this.payPalLayout.setOnClickListener(this.secondClickListener);
            this.paytmLayout.setOnClickListener(this.fourthClickListener);
        }
        // Each view is written only when its mask overlaps the bits taken, the same masks used to
        // compute its value above, so the placeholder defaults are never applied.
        if ((dirtyFlags & 0x1083L) != 0) {
            this.codLayout.setVisibility(codLayoutVisibility);
        }
        if ((dirtyFlags & 0x1007L) != 0) {
            this.creditLayout.setVisibility(creditLayoutVisibility);
        }
        if ((dirtyFlags & 0x1023L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.paytmRadio, isPayWay3);
            // creditRadio is checked for index 0 and payPalRadio for index 1, which the PayPal row
            // click sends.
            CompoundButtonBindingAdapter.setChecked(this.creditRadio, isPayWay0);
            CompoundButtonBindingAdapter.setChecked(this.payPalRadio, isPayWay1);
            CompoundButtonBindingAdapter.setChecked(this.codRadio, isPayWay2);
        }
        if ((dirtyFlags & 0x1043L) != 0) {
            this.payPalLayout.setVisibility(payPalLayoutVisibility);
        }
        if ((dirtyFlags & 0x1803L) != 0) {
            this.paytmLayout.setVisibility(paytmLayoutVisibility);
        }
        // COD enablement writes radio visibility, both text colors and notice visibility as one
        // group.
        if ((dirtyFlags & 0x1203L) != 0) {
            this.codRadio.setVisibility(codRadioVisibility);
            this.codShortMsgText.setTextColor(codShortColor);
            this.codTitleText.setTextColor(codColor);
            this.codNoticeText.setVisibility(codNoticeVisibility);
        }
        if ((dirtyFlags & 0x1403L) != 0) {
            // Text and visibility come from the same value, so an empty message is both cleared
            // and hidden.
            TextViewBindingAdapter.setText(this.codShortMsgText, codShortMsg);
            this.codShortMsgText.setVisibility(codShortMsgVisibility);
        }
        if ((dirtyFlags & 0x1103L) != 0) {
            TextViewBindingAdapter.setText(this.codTitleText, codTitle);
        }
        if ((dirtyFlags & 0x1013L) != 0) {
            TextViewBindingAdapter.setText(this.creditDiscountText, creditDiscount);
            this.creditDiscountText.setVisibility(creditDisCountVisibility);
        }
        if ((dirtyFlags & 0x100bL) != 0) {
            TextViewBindingAdapter.setText(this.creditTitleText, creditTitle);
        }
    }

    /**
     * Each listener calls this with the id it was built with. The presenter is read at click time,
     * so a click while no presenter is set does nothing, and any id outside 1 to 4 is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean listener14Method;
        boolean exactPayWayChosenRemoteValueExactlyPayWay;
        boolean listener13Method;
        boolean listener11Method;
        switch (sourceId) {
            case 1: {
                AddressSelectionCallback presenter = this.presenter;
                listener14Method = (((presenter) != null));
                if (listener14Method) {
                    presenter.onPayWaySelected(0);
                }
                break;
            }
            case 2: {
                AddressSelectionCallback presenter = this.presenter;
                exactPayWayChosenRemoteValueExactlyPayWay = (((presenter) != null));
                if (exactPayWayChosenRemoteValueExactlyPayWay) {
                    presenter.onPayWaySelected(1);
                }
                break;
            }
            case 3: {
                AddressSelectionCallback presenter = this.presenter;
                listener13Method = (((presenter) != null));
                if (listener13Method) {
                    presenter.onPayWaySelected(2);
                }
                break;
            }
            case 4: {
                AddressSelectionCallback presenter = this.presenter;
                listener11Method = (((presenter) != null));
                if (listener11Method) {
                    presenter.onPayWaySelected(3);
                }
                break;
            }

        }
    }

    @NonNull
    public static CheckoutPayWayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag naming this layout; any other tag, including null,
        // throws RuntimeException before anything is bound.
        if (!"layout/include_checkout_pay_way2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckoutPayWayBinding(bindingComponent, view);
    }
}
