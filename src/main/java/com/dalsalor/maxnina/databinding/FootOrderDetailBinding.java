/*
 * Binds the order-detail footer layout to two sources. An OrderDetailPresenter supplies the
 * observable vatTitle, vatPrice, moreGoodsText and visibleGoodsCount plus two click targets. An
 * OrderDetailBean's order fields and price_info fill the order number, time, delivery, payment and
 * price rows. Setters and observable callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later snapshots those bits, recomputes just the values whose masks are hit and
 * writes them to the views, registering the four observables under local ids 0 to 3 so their later
 * changes come back through onFieldChange.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.order.OrderDetailPresenter;
import com.dalsalor.maxnina.work.order.domain.OrderDetailBean;
import com.dalsalor.maxnina.work.pay.domain.PriceInfoBean;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FootOrderDetailBinding extends ViewDataBinding {

    /**
     * Both lookup tables are null: this layout has no included layouts and no views found by id,
     * so mapBindings gets neither.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Public so callers can reach it directly; its text, visibility and click listener are all
     * bound in executeBindings.
     */
    @NonNull
    public final TextView actionText;
    @NonNull
    private final LinearLayout mainLayout;
    @NonNull
    private final FrameLayout paymentDiscountLayout;
    @NonNull
    private final TextView paymentDiscountText;
    @NonNull
    private final FrameLayout hintLayout;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final FrameLayout walletLayout;
    @NonNull
    private final TextView walletText;
    @NonNull
    private final TextView grandTotalText;
    @NonNull
    private final LinearLayout orderNoLayout;
    @NonNull
    private final TextView orderNoText;
    @NonNull
    private final LinearLayout detailsLayout;
    @NonNull
    private final TextView confirmationTimeText;
    @NonNull
    private final TextView deliveryPlaceText;
    @NonNull
    private final TextView paymentMethodText;
    @NonNull
    private final FrameLayout discountLayout;
    @NonNull
    private final TextView discountText;
    @NonNull
    private final FrameLayout shippingPriceLayout;
    @NonNull
    private final TextView shippingPriceText;
    @NonNull
    private final FrameLayout shippingInsuranceLayout;
    @NonNull
    private final TextView shippingInsuranceText;
    /**
     * Public like actionText; it receives priceInfo.goods_price and has no visibility toggle.
     */
    @NonNull
    public final TextView goodsPriceText;
    /**
     * Created lazily on the first binding pass that has a presenter, then reused; later passes
     * only swap the presenter it forwards to.
     */
    private OnClickListenerImpl onClickListener;
    private OnClickListenerImpl1 onClickListener1;

    /**
     * Bit map: 0x1 vatTitle, 0x2 moreGoodsText, 0x4 vatPrice, 0x8 visibleGoodsCount, 0x10
     * presenter set, 0x20 order detail set, 0x40 full invalidation. Starting at -1 marks every bit
     * pending until the constructor's invalidateAll narrows it to 0x40.
     */
    private long dirtyFlags = -1L;

    /**
     * Read once into a local at the start of each executeBindings, so a setter called mid-pass
     * only takes effect on the next pass.
     */
    @Nullable
    private OrderDetailPresenter viewModel;
    @Nullable
    private OrderDetailBean orderDetail;

    public FootOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable slots, matching local field ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4);

        // Each array index fixes which layout view a field receives; the 23 entries cover indexes
        // 0 to 22, and the casts below fail if the layout's view order changes.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);

        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);

        this.paymentDiscountLayout = (FrameLayout) bindings[10];
        this.paymentDiscountLayout.setTag(null);
        this.paymentDiscountText = (TextView) bindings[11];
        this.paymentDiscountText.setTag(null);

        this.hintLayout = (FrameLayout) bindings[12];
        this.hintLayout.setTag(null);
        this.hintText = (TextView) bindings[13];
        this.hintText.setTag(null);

        this.statusText = (TextView) bindings[14];
        this.statusText.setTag(null);

        this.walletLayout = (FrameLayout) bindings[15];
        this.walletLayout.setTag(null);
        this.walletText = (TextView) bindings[16];
        this.walletText.setTag(null);

        this.grandTotalText = (TextView) bindings[17];
        this.grandTotalText.setTag(null);

        this.orderNoLayout = (LinearLayout) bindings[18];
        this.orderNoLayout.setTag(null);
        this.orderNoText = (TextView) bindings[19];
        this.orderNoText.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[2];
        this.detailsLayout.setTag(null);
        this.confirmationTimeText = (TextView) bindings[20];
        this.confirmationTimeText.setTag(null);
        this.deliveryPlaceText = (TextView) bindings[21];
        this.deliveryPlaceText.setTag(null);
        this.paymentMethodText = (TextView) bindings[22];
        this.paymentMethodText.setTag(null);

        discountLayout = (FrameLayout) bindings[4];
        discountLayout.setTag(null);
        discountText = (TextView) bindings[5];
        discountText.setTag(null);

        this.shippingPriceLayout = (FrameLayout) bindings[6];
        this.shippingPriceLayout.setTag(null);
        this.shippingPriceText = (TextView) bindings[7];
        this.shippingPriceText.setTag(null);

        this.shippingInsuranceLayout = (FrameLayout) bindings[8];
        this.shippingInsuranceLayout.setTag(null);
        this.shippingInsuranceText = (TextView) bindings[9];
        this.shippingInsuranceText.setTag(null);

        this.actionText = (TextView) bindings[1];
        this.actionText.setTag(null);
        this.goodsPriceText = (TextView) bindings[3];
        this.goodsPriceText.setTag(null);
        // Stores this binding on the root view, so the root can be traced back to this binding
        // later.
        setRootTag(root);
        invalidateAll();                                                     // 刷新控件及数据
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies inside every mask executeBindings tests (0x5f, 0x51, 0x52, 0x54, 0x58,
            // 0x50, 0x60), so the next pass recomputes and writes every view.
            dirtyFlags = 0x40L;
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
        if (BR.fragment == variableId) {
            setViewModel((OrderDetailPresenter) variable);
        } else if (BR.countDown == variableId) {
            setOrderDetail((OrderDetailBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 is inside every presenter mask, so a new presenter re-reads all four observables,
     * re-registers them and rebuilds both listeners. Passing null hides the hint row and the
     * action text, clears the hint and status texts and removes both click listeners.
     */
    public void setViewModel(@Nullable OrderDetailPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * Bit 0x20 only hits the 0x60 mask, so changing the order detail refreshes the order and price
     * rows and leaves the presenter-driven views untouched.
     */
    public void setOrderDetail(@Nullable OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.countDown);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHintField((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeActionField((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeStatusField((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeActionTypeField((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) marks the bit; any other fieldId returns false and
     * causes no rebind. The three handlers below follow the same rule with their own bits.
     */
    private boolean onChangeHintField(ObservableField<String> viewModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActionField(ObservableField<String> viewModelAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusField(ObservableField<String> viewModelStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActionTypeField(ObservableInt viewModelVisibleGoodsCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // 数据刷新
    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under the lock, so a change arriving while views are being
        // written sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ObservableField<String> viewModelVatTitle = null;
        OrderDetailPresenter viewModel = this.viewModel;
        int hintLayoutVisibility = 0;
        String viewModelVatTitleGet = null;
        OrderDetailBean orderDetail = this.orderDetail;
        String actionTextString;
        OnClickListenerImpl1 showAllGoodsListener;
        String viewModelVatPriceGet;
        int actionTextVisibility;
        OnClickListenerImpl vatListener;
        // 0x5f covers the four observable bits, the presenter bit and full invalidation; when none
        // is set, the else branch fills placeholders that are never written, because every view
        // write below is guarded by the mask used to compute its value.
        if ((dirtyFlags & 0x5fL) != 0L) {

            // Example: vatTitle "" or null gives View.GONE for the hint row; "abc" gives
            // View.VISIBLE with "abc" as the hint text.
            if ((dirtyFlags & 0x51L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.vatTitle
                    viewModelVatTitle = viewModel.vatTitle;
                }
                // Runs on every presenter change, so the observable of a newly set presenter
                // replaces the old registration in slot 0; a null presenter leaves the slot with
                // null.
                updateRegistration(0, viewModelVatTitle);

                if (viewModelVatTitle != null) {
                    // read viewModel.vatTitle.get()
                    viewModelVatTitleGet = viewModelVatTitle.get();
                } else {
                    viewModelVatTitleGet = null;
                }

                // read TextUtils.isEmpty(viewModel.vatTitle.get())
                boolean vatTitleEmpty = TextUtils.isEmpty(viewModelVatTitleGet);
                if ((dirtyFlags & 0x51L) != 0L) {
                    if (vatTitleEmpty) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }

                // read TextUtils.isEmpty(viewModel.vatTitle.get()) ? View.GONE : View.VISIBLE
                hintLayoutVisibility = vatTitleEmpty ? View.GONE : View.VISIBLE;
            }
            // The moreGoodsText value, possibly null, is passed as the format argument of the
            // action text string resource.
            if ((dirtyFlags & 0x52L) != 0L) {
                ObservableField<String> viewModelMoreGoodsText;
                if (viewModel != null) {
                    // read viewModel.moreGoodsText
                    viewModelMoreGoodsText = viewModel.moreGoodsText;
                } else {
                    viewModelMoreGoodsText = null;
                }
                updateRegistration(1, viewModelMoreGoodsText);

                // read viewModel.moreGoodsText.get()
                String viewModelMoreGoodsTextGet = viewModelMoreGoodsText != null ? viewModelMoreGoodsText.get() : null;

                // read actionText.getResources().getString(R.string.show_the_other_k200,viewModel.moreGoodsText.get())
                actionTextString = actionText.getResources().getString(R.string.show_the_other_k200, viewModelMoreGoodsTextGet);
            } else {
                actionTextString = null;
            }
            if ((dirtyFlags & 0x54L) != 0L) {
                ObservableField<String> viewModelVatPrice;
                if (viewModel != null) {
                    // read viewModel.vatPrice
                    viewModelVatPrice = viewModel.vatPrice;
                } else {
                    viewModelVatPrice = null;
                }
                // Slot 2 feeds statusText, so vatPrice changes arrive through onChangeStatusField.
                updateRegistration(2, viewModelVatPrice);

                if (viewModelVatPrice != null) {
                    // read viewModel.vatPrice.get()
                    viewModelVatPriceGet = viewModelVatPrice.get();
                } else {
                    viewModelVatPriceGet = null;
                }
            } else {
                viewModelVatPriceGet = null;
            }
            // A missing observable counts as 0. Example: count 2 shows the action text, while 0, 1
            // or 3 hide it with View.GONE.
            if ((dirtyFlags & 0x58L) != 0L) {
                ObservableInt viewModelVisibleGoodsCount;
                if (viewModel != null) {
                    // read viewModel.visibleGoodsCount
                    viewModelVisibleGoodsCount = viewModel.visibleGoodsCount;
                } else {
                    viewModelVisibleGoodsCount = null;
                }
                updateRegistration(3, viewModelVisibleGoodsCount);

                // read viewModel.visibleGoodsCount.get() == 2
                boolean visibleGoodsCountIsTwo =
                        (viewModelVisibleGoodsCount != null ? viewModelVisibleGoodsCount.get() : 0) == 2;
                if ((dirtyFlags & 0x58L) != 0L) {
                    if (visibleGoodsCountIsTwo) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read viewModel.visibleGoodsCount.get() == 2 ? View.VISIBLE : View.GONE
                actionTextVisibility = visibleGoodsCountIsTwo ? View.VISIBLE : View.GONE;
            } else {
                actionTextVisibility = 0;
            }
            // Listeners are built only when the presenter bit or full invalidation is set and a
            // presenter exists; otherwise both stay null, which clears the click listeners in the
            // 0x50 write block.
            if ((dirtyFlags & 0x50L) != 0L && viewModel != null) {
                OnClickListenerImpl listenerImpl;
                if (onClickListener == null) {
                    listenerImpl = new OnClickListenerImpl();
                    onClickListener = listenerImpl;
                } else {
                    listenerImpl = onClickListener;
                }
                // setViewModel returns the same reused instance for a non-null presenter, so no
                // new listener object is created on rebinds.
                vatListener = listenerImpl.setViewModel(viewModel);
                OnClickListenerImpl1 listenerImpl1;
                if (onClickListener1 == null) {
                    listenerImpl1 = new OnClickListenerImpl1();
                    onClickListener1 = listenerImpl1;
                } else {
                    listenerImpl1 = onClickListener1;
                }
                showAllGoodsListener = listenerImpl1.setViewModel(viewModel);
            } else {
                showAllGoodsListener = null;
                vatListener = null;
            }
        } else {
            actionTextVisibility = 0;
            vatListener = null;
            viewModelVatPriceGet = null;
            showAllGoodsListener = null;
            actionTextString = null;
            hintLayoutVisibility = 0;
            viewModelVatTitleGet = null;
        }

        String shippingPrice;
        String grandTotal;
        String confirmationTimeString;
        String paymentMethodString;
        int shippingPriceVisibility;
        String goodsPrice;
        String orderNoString;
        String wallet;
        int discountVisibility;
        String paymentDiscount;
        int shippingInsuranceVisibility;
        int walletVisibility;
        String shippingInsurance;
        int detailsVisibility;
        String discount;
        String deliveryString;
        int orderNoVisibility;
        int paymentDiscountVisibility;
        // With a null orderDetail, all fields below become null: the details block turns
        // INVISIBLE, the order-number row INVISIBLE and the five optional price rows GONE.
        if ((dirtyFlags & 0x60L) != 0L) {
            String paymentMethod;
            String delivery;
            PriceInfoBean priceInfo;
            String createdAt;
            String orderId;
            if (orderDetail != null) {
                // read orderDetail.payment_method
                paymentMethod = orderDetail.payment_method;
                // read orderDetail.delivery
                delivery = orderDetail.delivery;
                // read orderDetail.price_info
                priceInfo = orderDetail.price_info;
                // read orderDetail.created_at
                createdAt = orderDetail.created_at;
                // read orderDetail.order_id
                orderId = orderDetail.order_id;
            } else {
                orderId = null;
                createdAt = null;
                priceInfo = null;
                delivery = null;
                paymentMethod = null;
            }

            // read orderDetail == null
            boolean orderDetailIsNull = orderDetail == null;
            if ((dirtyFlags & 0x60L) != 0L) {
                if (orderDetailIsNull) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }

            // Raw field values, null included, are passed as format arguments to the string
            // resources.
            paymentMethodString = paymentMethodText.getResources().getString(R.string.payment_place_k68, paymentMethod);
            deliveryString = deliveryPlaceText.getResources().getString(R.string.delivery_place_k59, delivery);
            confirmationTimeString = confirmationTimeText.getResources().getString(R.string.confirmation_time_k201, createdAt);
            orderNoString = orderNoText.getResources().getString(R.string.order_no_place_k69, orderId);

            // read TextUtils.isEmpty(orderDetail.order_id)
            boolean orderIdEmpty = TextUtils.isEmpty(orderId);
            // read orderDetail == null ? View.INVISIBLE : View.VISIBLE
            detailsVisibility = orderDetailIsNull ? View.INVISIBLE : View.VISIBLE;
            if ((dirtyFlags & 0x60L) != 0L) {
                if (orderIdEmpty) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }

            // A null price_info leaves every price text null, which hides all five optional price
            // rows.
            if (priceInfo != null) {
                shippingPrice = priceInfo.shipping_price;
                grandTotal = priceInfo.grand_total;
                paymentDiscount = priceInfo.payment_discount;
                wallet = priceInfo.wallet;
                goodsPrice = priceInfo.goods_price;
                discount = priceInfo.discount;
                shippingInsurance = priceInfo.shipping_insurance;
            } else {
                shippingInsurance = null;
                goodsPrice = null;
                paymentDiscount = null;
                grandTotal = null;
                shippingPrice = null;
                discount = null;
                wallet = null;
            }

            // read TextUtils.isEmpty(orderDetail.order_id) ? View.INVISIBLE : View.VISIBLE
            orderNoVisibility = orderIdEmpty ? View.INVISIBLE : View.VISIBLE;
            // Only these five rows can hide; grandTotal and goodsPrice are always written.
            // Example: discount "" and wallet "5" give a GONE discount row and a VISIBLE wallet
            // row showing "5".
            boolean shippingPriceEmpty = TextUtils.isEmpty(shippingPrice);
            boolean paymentDiscountEmpty = TextUtils.isEmpty(paymentDiscount);
            boolean walletEmpty = TextUtils.isEmpty(wallet);
            boolean discountEmpty = TextUtils.isEmpty(discount);
            boolean shippingInsuranceEmpty = TextUtils.isEmpty(shippingInsurance);
            if ((dirtyFlags & 0x60L) != 0L) {
                if (shippingPriceEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                if (paymentDiscountEmpty) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                if (walletEmpty) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                if (discountEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                if (shippingInsuranceEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // read TextUtils.isEmpty(priceInfo.payment_discount) ? View.GONE : View.VISIBLE
            paymentDiscountVisibility = paymentDiscountEmpty ? View.GONE : View.VISIBLE;
            // read TextUtils.isEmpty(priceInfo.shipping_price) ? View.GONE : View.VISIBLE
            shippingPriceVisibility = shippingPriceEmpty ? View.GONE : View.VISIBLE;
            // read TextUtils.isEmpty(priceInfo.discount) ? View.GONE : View.VISIBLE
            discountVisibility = discountEmpty ? View.GONE : View.VISIBLE;
            // read TextUtils.isEmpty(priceInfo.shipping_insurance) ? View.GONE : View.VISIBLE
            shippingInsuranceVisibility = shippingInsuranceEmpty ? View.GONE : View.VISIBLE;
            // read TextUtils.isEmpty(priceInfo.wallet) ? View.GONE : View.VISIBLE
            walletVisibility = walletEmpty ? View.GONE : View.VISIBLE;
        } else {
            confirmationTimeString = null;
            shippingInsurance = null;
            paymentMethodString = null;
            detailsVisibility = 0;
            goodsPrice = null;
            deliveryString = null;
            orderNoString = null;
            orderNoVisibility = 0;
            paymentDiscount = null;
            shippingInsuranceVisibility = 0;
            grandTotal = null;
            shippingPrice = null;
            paymentDiscountVisibility = 0;
            walletVisibility = 0;
            shippingPriceVisibility = 0;
            discount = null;
            wallet = null;
            discountVisibility = 0;
        }
        // Each write group below uses the same mask as the computation it depends on, so a
        // placeholder 0 (which equals View.VISIBLE) or null from a skipped branch never reaches a
        // view.
        if ((dirtyFlags & 0x60L) != 0L) {
            this.paymentDiscountLayout.setVisibility(paymentDiscountVisibility);
            TextViewBindingAdapter.setText(this.paymentDiscountText, paymentDiscount);
            this.walletLayout.setVisibility(walletVisibility);
            TextViewBindingAdapter.setText(this.walletText, wallet);
            TextViewBindingAdapter.setText(this.grandTotalText, grandTotal);
            this.orderNoLayout.setVisibility(orderNoVisibility);
            TextViewBindingAdapter.setText(this.orderNoText, orderNoString);
            this.detailsLayout.setVisibility(detailsVisibility);
            TextViewBindingAdapter.setText(this.confirmationTimeText, confirmationTimeString);
            TextViewBindingAdapter.setText(this.deliveryPlaceText, deliveryString);
            TextViewBindingAdapter.setText(this.paymentMethodText, paymentMethodString);
            this.discountLayout.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.discountText, discount);
            this.shippingPriceLayout.setVisibility(shippingPriceVisibility);
            TextViewBindingAdapter.setText(this.shippingPriceText, shippingPrice);
            this.shippingInsuranceLayout.setVisibility(shippingInsuranceVisibility);
            TextViewBindingAdapter.setText(this.shippingInsuranceText, shippingInsurance);
            TextViewBindingAdapter.setText(this.goodsPriceText, goodsPrice);
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            this.hintLayout.setVisibility(hintLayoutVisibility);
            TextViewBindingAdapter.setText(this.hintText, viewModelVatTitleGet);
        }
        // Applying null here removes any earlier click listener from the hint text and the action
        // text.
        if ((dirtyFlags & 0x50L) != 0L) {
            this.hintText.setOnClickListener(vatListener);
            this.actionText.setOnClickListener(showAllGoodsListener);
        }
        if ((dirtyFlags & 0x54L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, viewModelVatPriceGet);
        }
        if ((dirtyFlags & 0x52L) != 0L) {
            TextViewBindingAdapter.setText(this.actionText, actionTextString);
        }
        if ((dirtyFlags & 0x58L) != 0L) {
            this.actionText.setVisibility(actionTextVisibility);
        }
    }

    @NonNull
    public static FootOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FootOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FootOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.foot_order_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FootOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/foot_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FootOrderDetailBinding(bindingComponent, view);
    }

    /**
     * Click handler for the hint text; forwards each click to the presenter's onVatClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {

        /**
         * Built once when the class loads and shared by every instance; it describes the onClick
         * method for the click aspect.
         */
        private static JoinPoint.StaticPart onClickJoinPoint = null;
        private OrderDetailPresenter viewModel;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory compilerFactory = new Factory(
                    "FootOrderDetailBinding.java", OnClickListenerImpl.class);
            onClickJoinPoint = compilerFactory.makeSJP(
                    "method-execution", compilerFactory.makeMethodSig("1", "onClick",
                            "com.dalsalor.maxnina.databinding.FootOrderDetailBinding$OnClickListenerImpl",
                            "android.view.View", "arg0", "", "void"), 591);
        }

        /**
         * Returning null for a null presenter lets executeBindings pass the result straight to
         * setOnClickListener, clearing the listener.
         */
        public OnClickListenerImpl setViewModel(OrderDetailPresenter viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, arg0);
            try {
                this.viewModel.onVatClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf()
                        .onViewClickAOP(makeJP);
            }
        }
    }

    /**
     * Click handler for the action text; same structure as OnClickListenerImpl but forwards to
     * onShowAllGoodsClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {

        private static JoinPoint.StaticPart onClickJoinPoint = null;
        private OrderDetailPresenter viewModel;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory compilerFactory = new Factory(
                    "FootOrderDetailBinding.java", OnClickListenerImpl1.class);
            onClickJoinPoint = compilerFactory.makeSJP(
                    "method-execution", compilerFactory.makeMethodSig("1", "onClick",
                            "com.dalsalor.maxnina.databinding.FootOrderDetailBinding$OnClickListenerImpl1",
                            "android.view.View", "arg0", "", "void"), 602);
        }

        /**
         * Same null rule as OnClickListenerImpl.setViewModel.
         */
        public OnClickListenerImpl1 setViewModel(OrderDetailPresenter viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, arg0);
            try {
                this.viewModel.onShowAllGoodsClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf()
                        .onViewClickAOP(makeJP);
            }
        }
    }
}
