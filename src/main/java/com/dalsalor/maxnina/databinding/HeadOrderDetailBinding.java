/*
 * Binds the top of an order detail screen: status text, three address lines, two status containers
 * and a repurchase button. Two plain variables feed it: an OrderDetailPresenter set under the id
 * fragment and an OrderDetailBean set under countDown. Four observables found inside them are also
 * watched: the bean's three address fields and the presenter's showRepurchase flag. Each source
 * owns one dirty bit (address1 1, address3 2, address2 4, showRepurchase 8, presenter 16, bean 32,
 * full invalidate 64). executeBindings tests masks of these bits so each view is rewritten only
 * when something it reads has changed. A button click goes through a cached OnClickListenerImpl to
 * the presenter's onRepurchaseClick.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.order.OrderDetailPresenter;
import com.dalsalor.maxnina.work.order.domain.OrderDetailBean;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HeadOrderDetailBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final Button button;
    @NonNull
    private final LinearLayout containerStatus;
    @NonNull
    private final LinearLayout containerTop;
    @NonNull
    private final TextView address1Text;
    @NonNull
    private final TextView address2Text;
    @NonNull
    private final TextView address3Text;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    public final TextView statusText;
    @Nullable
    private OrderDetailPresenter mPresenter;
    @Nullable
    private OrderDetailBean mOrderDetail;
    /**
     * One listener instance is kept and pointed at each new presenter rather than rebuilt.
     */
    private OnClickListenerImpl mOnClickListener;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 64.
     */
    private long mDirtyFlags = -1L;
    
    public HeadOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots: ids 0 to 2 are the address fields and 3 is the presenter's
        // showRepurchase.
        super(bindingComponent, root, 4);
        // Eight tagged views in slots 0 to 7; with no id table every view is found by its binding
        // tag, which is then cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[7];
        this.button.setTag(null);
        this.containerTop = (LinearLayout) bindings[0];
        this.containerTop.setTag(null);
        this.containerStatus = (LinearLayout) bindings[2];
        this.containerStatus.setTag(null);
        this.address1Text = (TextView) bindings[3];
        this.address1Text.setTag(null);
        this.address2Text = (TextView) bindings[4];
        this.address2Text.setTag(null);
        this.address3Text = (TextView) bindings[5];
        this.address3Text.setTag(null);
        this.frameLayout = (FrameLayout) bindings[6];
        this.frameLayout.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is the full-rebind bit; every mask tested in executeBindings includes it, so all
            // views are rewritten.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A presenter arrives under the id fragment and the order bean under countDown; any other
        // id returns false.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setPresenter((OrderDetailPresenter) variable);
        }
        else if (BR.countDown == variableId) {
            setOrderDetail((OrderDetailBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setPresenter(@Nullable OrderDetailPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 16 makes the next pass rebuild the click listener and read showRepurchase again.
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    
    public void setOrderDetail(@Nullable OrderDetailBean OrderDetail) {
        this.mOrderDetail = OrderDetail;
        synchronized(this) {
            // Bit 32 makes the next pass read the status, the null check and all three address
            // observables again.
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.countDown);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings: 0 is address1Ob, 1
        // is address3Ob, 2 is address2Ob and 3 is showRepurchase, so slot 1 is address3, not
        // address2.
        switch (localFieldId) {
            case 0 :
                return onChangeAddress1((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeAddress3((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeAddress2((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeCancelable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to the _all field id and sets its own bit: address1 1,
     * address3 2, address2 4.
     */
    private boolean onChangeAddress1(ObservableField<String> Address1, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                        mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeAddress3(ObservableField<String> Address3, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                        mDirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeAddress2(ObservableField<String> Address2, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                        mDirtyFlags |= 4;
                }
                return true;
        }
        return false;
    }
    /**
     * Despite its name, this handler serves slot 3, which executeBindings ties to
     * presenter.showRepurchase; it sets bit 8.
     */
    private boolean onChangeCancelable(ObservableBoolean Cancelable, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                        mDirtyFlags |= 8;
                }
                return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> orderDetailAddress1Ob = null;
        boolean presenterShowRepurchaseGet = false;
        OnClickListenerImpl presenterAndPresenterOnClickListener = null;
        ObservableField<String> orderDetailAddress2Ob = null;
        int presenterShowRepurchaseBooleanViewVISIBLEViewGONE = 0;
        String orderDetailAddress3ObGet = null;
        String orderDetailStatus = null;
        boolean orderDetailNull = false;
        String orderDetailAddress1ObGet = null;
        String orderDetailAddress2ObGet = null;
        ObservableField<String> orderDetailAddress3Ob = null;
        int orderDetailNullContainerStatusandroidVisibilityVISIBLEViewGONE = 0;
        OrderDetailPresenter presenter = mPresenter;
        ObservableBoolean presenterShowRepurchase = null;
        OrderDetailBean orderDetail = mOrderDetail;
        
        // 88 = 64 + 16 + 8: this runs on a full rebind, a new presenter, or a change to
        // showRepurchase.
        if ((dirtyFlags & 88) != 0) {
            // 80 leaves out bit 8, so toggling showRepurchase does not rebuild the click
            // listener.
            if ((dirtyFlags & 80) != 0) {
                // With a null presenter the listener stays null, and the button is later given a
                // null listener.
                if (presenter != null) {
                    // read presenter::onClick
                    if (mOnClickListener == null) {
                        mOnClickListener = new OnClickListenerImpl();
                    }
                    // setPresenter hands back the cached instance, or null when the presenter is
                    // null.
                    presenterAndPresenterOnClickListener = mOnClickListener.setPresenter(presenter);
                }
            }
            if (presenter != null) {
                // read presenter.showRepurchase
                presenterShowRepurchase = presenter.showRepurchase;
            }
            // Registers slot 3 again on each pass through this block, so a new presenter's flag is
            // watched and the old one dropped; null stops watching.
            updateRegistration(3, presenterShowRepurchase);
            
            // Example: no presenter, or a null showRepurchase, leaves the flag false and makes the
            // button GONE.
            if (presenterShowRepurchase != null) {
                // read presenter.showRepurchase.get()
                presenterShowRepurchaseGet = presenterShowRepurchase.get();
            }
            if ((dirtyFlags & 88) != 0) {
                if (presenterShowRepurchaseGet) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            // read presenter.showRepurchase.get() ? View.VISIBLE : View.GONE
            presenterShowRepurchaseBooleanViewVISIBLEViewGONE = ((presenterShowRepurchaseGet) ? (View.VISIBLE) : (View.GONE));
        }
        // 103 = 64 + 32 + 4 + 2 + 1: a full rebind, a new bean, or any address change.
        if ((dirtyFlags & 103) != 0) {
            
            // 96 = 64 + 32: status and the null check depend only on the bean reference, not on
            // address edits.
            if ((dirtyFlags & 96) != 0) {
                if (orderDetail != null) {
                    // read orderDetail.status
                    orderDetailStatus = orderDetail.status;
                }
                
                // A null bean makes both containers INVISIBLE, so they still take their space; a
                // non-null bean makes them VISIBLE.
                if (orderDetail == null) {
                    // read orderDetail == null
                    orderDetailNull = true;
                }
                if ((dirtyFlags & 96) != 0) {
                    if (orderDetailNull) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                // read orderDetail == null ? View.INVISIBLE : View.VISIBLE
                orderDetailNullContainerStatusandroidVisibilityVISIBLEViewGONE = ((orderDetailNull) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            // 97 = 64 + 32 + 1: address1 is read again on a new bean or a change to address1
            // alone, and the other two lines are left untouched.
            if ((dirtyFlags & 97) != 0) {
                if (orderDetail != null) {
                    // read orderDetail.address1Ob
                    orderDetailAddress1Ob = orderDetail.address1Ob;
                }
                // Called even when the field is null, so switching to a bean without address1Ob
                // stops watching the old field.
                updateRegistration(0, orderDetailAddress1Ob);
                
                if (orderDetailAddress1Ob != null) {
                    // read orderDetail.address1Ob.get()
                    orderDetailAddress1ObGet = orderDetailAddress1Ob.get();
                }
            }
            // 98 = 64 + 32 + 2 for address3, which is watched in slot 1.
            if ((dirtyFlags & 98) != 0) {
                if (orderDetail != null) {
                    // read orderDetail.address3Ob
                    orderDetailAddress3Ob = orderDetail.address3Ob;
                }
                updateRegistration(1, orderDetailAddress3Ob);
                
                if (orderDetailAddress3Ob != null) {
                    // read orderDetail.address3Ob.get()
                    orderDetailAddress3ObGet = orderDetailAddress3Ob.get();
                }
            }
            // 100 = 64 + 32 + 4 for address2, which is watched in slot 2.
            if ((dirtyFlags & 100) != 0) {
                if (orderDetail != null) {
                    // read orderDetail.address2Ob
                    orderDetailAddress2Ob = orderDetail.address2Ob;
                }
                updateRegistration(2, orderDetailAddress2Ob);
                
                if (orderDetailAddress2Ob != null) {
                    // read orderDetail.address2Ob.get()
                    orderDetailAddress2ObGet = orderDetailAddress2Ob.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 80) != 0) {
            // 80 = 64 + 16: the listener is attached again only on a full rebind or a new
            // presenter.
            this.button.setOnClickListener(presenterAndPresenterOnClickListener);
        }
        // Visibility also responds to bit 8, so toggling showRepurchase shows or hides the button
        // without touching its listener.
        if ((dirtyFlags & 88) != 0) {
            this.button.setVisibility(presenterShowRepurchaseBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 96) != 0) {
            // Both containers share one visibility, and statusText is rewritten in the same step,
            // from null when there is no bean.
            this.containerStatus.setVisibility(orderDetailNullContainerStatusandroidVisibilityVISIBLEViewGONE);
            this.frameLayout.setVisibility(orderDetailNullContainerStatusandroidVisibilityVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.statusText, orderDetailStatus);
        }
        // Each address line has its own mask, so a change to one observable rewrites only one
        // TextView.
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.address1Text, orderDetailAddress1ObGet);
        }
        if ((dirtyFlags & 100) != 0) {
            TextViewBindingAdapter.setText(this.address2Text, orderDetailAddress2ObGet);
        }
        if ((dirtyFlags & 98) != 0) {
            TextViewBindingAdapter.setText(this.address3Text, orderDetailAddress3ObGet);
        }
    }
    @NonNull
    public static HeadOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload below with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeadOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the head_order_detail layout through DataBindingUtil, which creates this
        // binding for it.
        return (HeadOrderDetailBinding)DataBindingUtil.inflate(inflater, R.layout.head_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeadOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag.
        if (!"layout/head_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadOrderDetailBinding(bindingComponent, view);
    }
    /**
     * Forwards button clicks to the presenter and reports each click to
     * ViewOnClickListenerAspectj.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private OrderDetailPresenter mPresenter;
        public OnClickListenerImpl setPresenter(OrderDetailPresenter value) {
            this.mPresenter = value;
            // Returning null for a null presenter means the binding attaches no listener while
            // there is no presenter.
            return value == null ? null : this;
        }
        
        /**
         * The static join point describing the execution of onClick is built once, when the class
         * is initialized, and shared by every click.
         */
        private static  JoinPoint.StaticPart joinPoint = null;
        static{
            initJoinPoints();
        }
        
        private  static  void initJoinPoints(){Factory factory = new Factory("HeadOrderDetailBinding.java", OnClickListenerImpl.class);joinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.dalsalor.maxnina.databinding.HeadOrderDetailBinding$OnClickListenerImpl","android.view.View","arg0","","void"),347);}
        
        @Override
        public void onClick(android.view.View arg0) {
            // A new JoinPoint is built for each click, carrying this listener and the clicked
            // view.
            JoinPoint jp = Factory.makeJP(joinPoint, this,this,arg0);
            try{
                
                this.mPresenter.onRepurchaseClick(arg0);
                
                
            }finally {
                // Sits in finally, so the click is reported to the aspect even if
                // onRepurchaseClick throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(jp);
            }
        }
    }
}
