/*
 * Binds the goods-details layout and pushes a GoodsDetailsBean, an ActionHandler and an
 * ObservableInt selection into the layout's own views, four included sub-bindings and four lazily
 * inflated view stubs. Setters and observable callbacks only OR dirty bits into mDirtyFlags under
 * the instance lock and request a rebind. executeBindings later takes and clears those bits and
 * touches only the views whose inputs changed. The bean drives the shipping and size-chart texts
 * and goes to the header, description and user-estimate bindings, while the handler is wrapped in
 * three reusable click listeners and handed to every child.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsPresenter.ActionHandler;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GoodsDetailsInfoBinding extends ViewDataBinding {

    /**
     * Includes for the root view (index 0): header, rapid-ship, description and warranty bindings,
     * placed in slots 9 to 12 of the array built by mapBindings; filled in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that have an id but no binding expression: the four
     * stubs and the two title texts.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener is created on first use in executeBindings and then kept, so later passes only
     * swap the handler inside it.
     */
    private GoodsDetailsClickListener listener;
    private GoodsDetailsClickListener1 listener1;
    private GoodsDetailsClickListener2 listener2;
    /**
     * Pending-update bits, read and written inside synchronized(this); -1 marks everything dirty
     * until the constructor's invalidateAll replaces it with the full-rebind bit 0x100.
     */
    private long mDirtyFlags = -1;
    @Nullable private ObservableField observableField;
    @NonNull
    public final ViewStubProxy promotionStub;
    @Nullable public final DetailsDesBinding goodsDetailsDes;
    @Nullable
    public final HolderRapidShipBinding rapidShip;
    @Nullable
    public final HolderWarrantyInfoBinding warrantyInfo;
    @Nullable
    public final HolderGoodsDetailsHeaderBinding goodsDetailsHeader;
    @NonNull
    public final LinearLayout contentLayout;
    @Nullable private GoodsDetailsBean goodsDetails;
    @Nullable private ObservableInt selectedIndex;
    @Nullable
    private ActionHandler handler;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final TextView firstActionText;
    @NonNull
    private final TextView freeShippingText;
    @NonNull
    private final TextView sizeChartText;
    @NonNull
    public final TextView giftTitleText;
    @NonNull
    public final TextView recommendTitleText;
    @NonNull
    public final ViewStubProxy userEstimateStub;
    @NonNull
    public final ViewStubProxy recommendErrorStub;
    @NonNull
    public final ViewStubProxy sizeColorStub;

    /**
     * The 6 given to super is the number of observed local fields, ids 0 to 5 in onFieldChange;
     * mapBindings fills a 15-slot array from the layout, and every cast below relies on the slot
     * numbers in sIncludes and sViewsWithIds.
     */
    public GoodsDetailsInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.goodsDetailsDes = (DetailsDesBinding) bindings[11];
        // setContainedBinding makes this binding the child's container, so a rebind the child
        // requests is forwarded here.
        setContainedBinding(goodsDetailsDes);
        this.rapidShip = (HolderRapidShipBinding) bindings[10];
        setContainedBinding(rapidShip);
        this.warrantyInfo = (HolderWarrantyInfoBinding) bindings[12];
        setContainedBinding(warrantyInfo);
        this.goodsDetailsHeader = (HolderGoodsDetailsHeaderBinding) bindings[9];
        setContainedBinding(goodsDetailsHeader);
        this.contentLayout = (LinearLayout) bindings[1];
        // Views with binding expressions carry a marker tag that mapBindings uses to find them; it
        // is cleared once the view is captured.
        this.contentLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[0];
        this.footerLayout.setTag(null);
        this.firstActionText = (TextView) bindings[3];
        this.firstActionText.setTag(null);
        this.freeShippingText = (TextView) bindings[4];
        this.freeShippingText.setTag(null);
        this.sizeChartText = (TextView) bindings[6];
        this.sizeChartText.setTag(null);
        // The two title texts keep their tags because they have only ids and no expressions.
        this.giftTitleText = (TextView) bindings[13];
        this.recommendTitleText = (TextView) bindings[14];
        // Each stub is wrapped in a ViewStubProxy whose getBinding stays null until the stub is
        // inflated; setContainingBinding gives the proxy this binding as its parent.
        this.promotionStub = new ViewStubProxy((ViewStub) bindings[2]);
        this.promotionStub.setContainingBinding(this);
        this.userEstimateStub = new ViewStubProxy((ViewStub) bindings[7]);
        this.userEstimateStub.setContainingBinding(this);
        this.recommendErrorStub = new ViewStubProxy((ViewStub) bindings[8]);
        this.recommendErrorStub.setContainingBinding(this);
        this.sizeColorStub = new ViewStubProxy((ViewStub) bindings[5]);
        this.sizeColorStub.setContainingBinding(this);
        // setRootTag stores this binding on the root view so DataBindingUtil can find it again
        // from the view.
        setRootTag(root);
        // Marks everything dirty so the first pass binds all views even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        goodsDetailsHeader.invalidateAll();
        rapidShip.invalidateAll();
        goodsDetailsDes.invalidateAll();
        warrantyInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (goodsDetailsHeader.hasPendingBindings()) {
            return true;
        }
        if (rapidShip.hasPendingBindings()) {
            return true;
        }
        if (goodsDetailsDes.hasPendingBindings()) {
            return true;
        }
        if (warrantyInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.observableField == variableId) {
            setObservableField((ObservableField) variable);
        }
        else if (BR.goodsDetails == variableId) {
            setGoodsDetails((GoodsDetailsBean) variable);
        }
        else if (BR.sizeStyle == variableId) {
            setSelectedIndex((ObservableInt) variable);
        }
        else if (BR.product == variableId) {
            setHandler((ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setObservableField(@Nullable ObservableField ObservableField) {
        this.observableField = ObservableField;
    }
    /**
     * Sets bit 0x40 and requests a rebind; views change only when executeBindings runs. The bean
     * is not registered for changes, so edits to its fields show only after another
     * setGoodsDetails or invalidateAll.
     */
    public void setGoodsDetails(@Nullable GoodsDetailsBean GoodsDetails) {
        this.goodsDetails = GoodsDetails;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.goodsDetails);
        super.requestRebind();
    }
    public void setSelectedIndex(@Nullable ObservableInt SelectedIndex) {
        // updateRegistration at local id 4 moves the change listener from the old ObservableInt to
        // the new one, so later set() calls arrive as onFieldChange case 4; null just unregisters.
        updateRegistration(4, SelectedIndex);
        this.selectedIndex = SelectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.sizeStyle);
        super.requestRebind();
    }
    /**
     * Sets bit 0x80; the handler reaches the click listeners, the included bindings and the
     * inflated stubs on the next pass.
     */
    public void setHandler(@Nullable ActionHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservableField((ObservableField) object, fieldId);
            case 1 :
                return onChangeGoodsDetailsDes((DetailsDesBinding) object, fieldId);
            case 2 :
                return onChangeRapidShip((HolderRapidShipBinding) object, fieldId);
            case 3 :
                return onChangeGoodsDetailsHeader((HolderGoodsDetailsHeaderBinding) object, fieldId);
            case 4 :
                return onChangeSelectedIndex((ObservableInt) object, fieldId);
            case 5 :
                return onChangeWarrantyInfo((HolderWarrantyInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservableField(ObservableField ObservableField, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; a notification for a single property
        // id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeGoodsDetailsDes(DetailsDesBinding GoodsDetailsDes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeRapidShip(HolderRapidShipBinding RapidShip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeGoodsDetailsHeader(HolderGoodsDetailsHeaderBinding GoodsDetailsHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeSelectedIndex(ObservableInt SelectedIndex, int fieldId) {
        // ObservableInt.set notifies with BR._all, so a new value sets the same 0x10 bit that
        // setSelectedIndex sets.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeWarrantyInfo(HolderWarrantyInfoBinding WarrantyInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes that arrive while views are
        // being updated set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Dirty bits: 0x10 selectedIndex, 0x40 goodsDetails, 0x80 handler, 0x100 everything
        int selectedIndexGet = 0;
        GoodsDetailsBean goodsDetailsGet = goodsDetails;
        ObservableInt selectedIndexField = selectedIndex;
        java.lang.String goodsDetailsSizechartUrl = null;
        java.lang.String goodsDetailsFreeshipping = null;
        ActionHandler handlerGet = handler;
        int freeShippingTextVisible;
        int sizeChartTextVisible;
        // Bean or full rebind: a null bean, null string or empty string hides a text (8 is
        // View.GONE, 0 is View.VISIBLE). Example: freeshipping "Free" and sizechart_url "" give
        // freeShippingTextVisible 0 and sizeChartTextVisible 8; a null bean gives 8 for both.
        if ((dirtyFlags & 0x140L) != 0) {
            if (goodsDetailsGet != null) {
                goodsDetailsSizechartUrl = goodsDetailsGet.sizechart_url;
                goodsDetailsFreeshipping = goodsDetailsGet.freeshipping;
            }
            boolean goodsDetailsSizechartUrlEmpty = TextUtils.isEmpty(goodsDetailsSizechartUrl);
            boolean goodsDetailsFreeshippingEmpty = TextUtils.isEmpty(goodsDetailsFreeshipping);
            if((dirtyFlags & 0x140L) != 0) {
                if(goodsDetailsSizechartUrlEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x140L) != 0) {
                if(goodsDetailsFreeshippingEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            sizeChartTextVisible = goodsDetailsSizechartUrlEmpty ? 8 : 0;
            freeShippingTextVisible = goodsDetailsFreeshippingEmpty ? 8 : 0;
        }
        else {
            freeShippingTextVisible = 0;
            sizeChartTextVisible = 0;
            goodsDetailsFreeshipping = null;
        }
        // selectedIndexGet stays 0 when no ObservableInt is set, so the size-color stub then
        // receives 0.
        if ((dirtyFlags & 0x110L) != 0 && selectedIndexField != null) {
            selectedIndexGet = selectedIndexField.get();
        }
        GoodsDetailsClickListener sizeChartClick;
        GoodsDetailsClickListener1 firstActionClick;
        GoodsDetailsClickListener2 contentClick;
        // Listeners are built only for a non-null handler; otherwise all three stay null, and the
        // views below are given null listeners.
        if ((dirtyFlags & 0x180L) != 0 && handlerGet != null) {
            if (this.listener == null) {
                this.listener = new GoodsDetailsClickListener();
            }
            sizeChartClick = this.listener.setHandler(handlerGet);
            if (this.listener1 == null) {
                this.listener1 = new GoodsDetailsClickListener1();
            }
            firstActionClick = this.listener1.setHandler(handlerGet);
            if (this.listener2 == null) {
                this.listener2 = new GoodsDetailsClickListener2();
            }
            contentClick = this.listener2.setHandler(handlerGet);
        }
        else {
            contentClick = null;
            firstActionClick = null;
            sizeChartClick = null;
        }
        // The size-chart URL only decides visibility here; sizeChartText's text is not set by this
        // method.
        if ((dirtyFlags & 0x140L) != 0) {
            this.goodsDetailsDes.setGoodsDetails(goodsDetailsGet);
            this.goodsDetailsHeader.setGoodsDetails(goodsDetailsGet);
            this.freeShippingText.setVisibility(freeShippingTextVisible);
            TextViewBindingAdapter.setText(this.freeShippingText, goodsDetailsFreeshipping);
            this.sizeChartText.setVisibility(sizeChartTextVisible);
            // A stub not yet inflated has no binding and is skipped; from this method its
            // variables are set only in a later pass with the matching bit dirty.
            if (this.userEstimateStub.isInflated()) {
                this.userEstimateStub.getBinding().setVariable(BR.goodsDetails, goodsDetailsGet);
            }
        }
        // Handler or full rebind: the handler, possibly null, goes to every child and inflated
        // stub, and each view's click listener is replaced, with null removing it.
        if ((dirtyFlags & 0x180L) != 0) {
            this.goodsDetailsDes.setClickHandler(handlerGet);
            this.rapidShip.setProduct(handlerGet);
            this.warrantyInfo.setProduct(handlerGet);
            this.contentLayout.setOnClickListener(contentClick);
            this.firstActionText.setOnClickListener(firstActionClick);
            this.sizeChartText.setOnClickListener(sizeChartClick);
            if (this.promotionStub.isInflated()) {
                this.promotionStub.getBinding().setVariable(BR.product, handlerGet);
            }
            if (this.userEstimateStub.isInflated()) {
                this.userEstimateStub.getBinding().setVariable(BR.product, handlerGet);
            }
            if (this.recommendErrorStub.isInflated()) {
                this.recommendErrorStub.getBinding().setVariable(BR.product, handlerGet);
            }
            if (this.sizeColorStub.isInflated()) {
                this.sizeColorStub.getBinding().setVariable(BR.product, handlerGet);
            }
        }
        // The stub gets the plain int, boxed, not the ObservableInt, so it sees later selection
        // changes only through this binding's passes.
        if ((dirtyFlags & 0x110L) != 0 && this.sizeColorStub.isInflated()) {
            this.sizeColorStub.getBinding().setVariable(BR.sizeStyle, selectedIndexGet);
        }
        // Children run their own pending work after receiving this pass's values, so they bind the
        // current bean and handler; stubs join only once inflated.
        executeBindingsOn(this.goodsDetailsHeader);
        executeBindingsOn(this.rapidShip);
        executeBindingsOn(this.goodsDetailsDes);
        executeBindingsOn(this.warrantyInfo);
        if (this.promotionStub.getBinding() != null) {
            executeBindingsOn(this.promotionStub.getBinding());
        }
        if (this.userEstimateStub.getBinding() != null) {
            executeBindingsOn(this.userEstimateStub.getBinding());
        }
        if (this.recommendErrorStub.getBinding() != null) {
            executeBindingsOn(this.recommendErrorStub.getBinding());
        }
        if (this.sizeColorStub.getBinding() != null) {
            executeBindingsOn(this.sizeColorStub.getBinding());
        }
    }
    @NonNull
    public static GoodsDetailsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsDetailsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_goods_details; the cast relies on that layout being mapped to this
        // binding class.
        return (GoodsDetailsInfoBinding)DataBindingUtil.inflate(inflater, com.dalsalor.maxnina.R.layout.fragment_goods_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GoodsDetailsInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or with no tag,
        // throws RuntimeException instead of binding the wrong views.
        if (!"layout/fragment_goods_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsDetailsInfoBinding(bindingComponent, view);
    }
    static {
        // The 15 slots match the count given to mapBindings; the includes sit inside the root
        // (index 0) and take slots 9 to 12, in the same order as their layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"holder_goods_details_header", "holder_rapid_ship", "holder_goods_details_des", "holder_warranty_info"},
            new int[]{9,10,11,12}, new int[]{com.dalsalor.maxnina.R.layout.holder_goods_details_header, com.dalsalor.maxnina.R.layout.holder_rapid_ship,
            com.dalsalor.maxnina.R.layout.holder_goods_details_des, com.dalsalor.maxnina.R.layout.holder_warranty_info});
        // These slot numbers must match the constructor's casts, for example slot 2 is read as the
        // promotion ViewStub and slot 13 as the gift title text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalsalor.maxnina.R.id.vs_details_promotion, 2);
        sViewsWithIds.put(com.dalsalor.maxnina.R.id.vs_select_size_color, 5);
        sViewsWithIds.put(com.dalsalor.maxnina.R.id.vs_details_user_estimate, 7);
        sViewsWithIds.put(com.dalsalor.maxnina.R.id.vs_recommend_net_error, 8);
        sViewsWithIds.put(com.dalsalor.maxnina.R.id.tv_gift_title, 13);
        sViewsWithIds.put(com.dalsalor.maxnina.R.id.tv_recomment_title, 14);
    }
    /**
     * Click listener for contentLayout that forwards to ActionHandler.onContentClick; the finally
     * block runs the ViewOnClickListenerAspectj hook after the handler, even when the handler
     * throws.
     */
    public static class GoodsDetailsClickListener2 implements View.OnClickListener{
        private ActionHandler handler;
        /**
         * Built once when the class loads, by initTrace, and reused for every click.
         */
        private static JoinPoint.StaticPart onClickJoinPoint;
        static {
           initTrace();
        }

        private static void initTrace() {

             Factory jpFactory = new Factory("GoodsDetailsInfoBinding.java", GoodsDetailsClickListener2.class);

                 onClickJoinPoint = jpFactory.makeSJP("method-execution", jpFactory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.GoodsDetailsInfoBinding$OnClickListenerImpl2", "android.view.View", "arg0", "", "void"), 445);
        }

        @Override
        public void onClick(View arg0) {
                  // A fresh JoinPoint per click carries this listener and the clicked view to the
                  // hook.
                  JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, arg0);

                    try {
                   // executeBindings installs this listener only after setHandler with a non-null
                   // handler, so handler is set whenever the view holds it.
                   handler.onContentClick(arg0);
}   finally{
    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
}
        }
           /**
            * Stores the handler and returns this, or null for a null handler, so the result can go
            * straight to setOnClickListener.
            */
           public GoodsDetailsClickListener2 setHandler(ActionHandler handler) {
               this.handler = handler;
                return (handler == null) ? null : this;
        }
    }
    /**
     * Same pattern as GoodsDetailsClickListener2, attached to firstActionText and forwarding to
     * onFirstActionClick.
     */
    public static class GoodsDetailsClickListener1 implements View.OnClickListener{
        private ActionHandler handler;
        private static JoinPoint.StaticPart onClickJoinPoint;
        static {
           initTrace();
        }

        private static void initTrace() {

             Factory jpFactory = new Factory("GoodsDetailsInfoBinding.java", GoodsDetailsClickListener1.class);

                 onClickJoinPoint = jpFactory.makeSJP("method-execution", jpFactory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.GoodsDetailsInfoBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 434);
        }

        @Override
        public void onClick(View arg0) {
                  JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, arg0);

                    try {
                   handler.onFirstActionClick(arg0);
}   finally{
    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
}
        }
           public GoodsDetailsClickListener1 setHandler(ActionHandler handler) {
               this.handler = handler;
                return (handler == null) ? null : this;
        }
    }
    /**
     * Same pattern, attached to sizeChartText and forwarding to onSizeChartClick.
     */
    public static class GoodsDetailsClickListener implements View.OnClickListener{
        private ActionHandler handler;
        private static JoinPoint.StaticPart onClickJoinPoint;
        static {
           initTrace();
        }

        private static void initTrace() {

             Factory jpFactory = new Factory("GoodsDetailsInfoBinding.java", GoodsDetailsClickListener.class);

                 onClickJoinPoint = jpFactory.makeSJP("method-execution", jpFactory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.GoodsDetailsInfoBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 423);
        }

        @Override
        public void onClick(View arg0) {
                  JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, arg0);

                    try {
                   handler.onSizeChartClick(arg0);
}   finally{
    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
}
        }
           public GoodsDetailsClickListener setHandler(ActionHandler handler) {
               this.handler = handler;
                return (handler == null) ? null : this;
        }
    }
}
