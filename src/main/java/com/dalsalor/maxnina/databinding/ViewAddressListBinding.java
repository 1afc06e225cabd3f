/*
 * Binds the address-list layout: a ConstraintLayout root with an action button, a RecyclerView and
 * a ViewStub for the empty view. A caller supplies an AddressListUI.AddAddressClickListener
 * through setVariable or setClickListener, which sets bit 0x1 and requests a rebind.
 * executeBindings then wraps that listener in a reused OnClickListenerImpl and attaches it to the
 * button. A click reaches the listener's addAddress and is then reported to the click tracking
 * aspect. Once the empty-view stub has been inflated with its own binding, every executeBindings
 * pass also runs that binding's pending work.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.address.AddressListUI;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ViewAddressListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private AddressListUI.AddAddressClickListener mClickListener;
    /**
     * Bit 0x1 means the click listener changed and bit 0x2 means everything is stale.
     * executeBindings tests both bits at once with mask 0x3.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final RecyclerView addressList;
    @NonNull
    public final ViewStubProxy emptyViewStub;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created on the first bind that has a non-null listener and reused afterwards, so a rebind
     * swaps the inner listener instead of allocating a new wrapper.
     */
    private OnClickListenerImpl mClickListenerImpl;

    static {
        ViewAddressListBinding.sViewsWithIds.put(R.id.rv_address_list, 2);
        ViewAddressListBinding.sViewsWithIds.put(R.id.vs_empty_view, 3);
    }

    public ViewAddressListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 4, ViewAddressListBinding.sIncludes, ViewAddressListBinding.sViewsWithIds);
        this.actionButton = (Button) bindings[1];
        this.actionButton.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.addressList = (RecyclerView) bindings[2];
        // Wraps the stub so its layout can be bound after it inflates. setContainingBinding ties
        // that later binding to this one.
        this.emptyViewStub = new ViewStubProxy((ViewStub) bindings[3]);
        this.emptyViewStub.setContainingBinding(this);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only BR.presenter is accepted, and its value must be an
     * AddressListUI.AddAddressClickListener or the cast throws ClassCastException. Any other id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            this.setClickListener((AddressListUI.AddAddressClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the listener, sets bit 0x1, notifies observers of BR.presenter and schedules a
     * rebind. A null listener is allowed and removes the button's click handler on the next pass.
     */
    public void setClickListener(@Nullable final AddressListUI.AddAddressClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        OnClickListenerImpl clickListenerImpl;
        AddressListUI.AddAddressClickListener clickListener;
        OnClickListenerImpl listenerImpl;
        // Flags are read and reset under the lock, so a setter that runs during this pass dirties
        // the binding again for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        clickListenerImpl = null;
        clickListener = this.mClickListener;
        // When the listener is null, clickListenerImpl stays null, and the button below receives a
        // null click listener.
        if ((mDirtyFlags & 0x3L) != 0x0L && clickListener != null) {
            if (this.mClickListenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                this.mClickListenerImpl = listenerImpl;
            } else {
                listenerImpl = this.mClickListenerImpl;
            }
            clickListenerImpl = listenerImpl.setListener(clickListener);
        }
        // Example: after setClickListener alone the flags are 0x1. Since 0x1 & 0x3 is non-zero,
        // the button's handler is replaced; with flags at 0 the button is left as it was.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            this.actionButton.setOnClickListener(clickListenerImpl);
        }
        // Runs the stub layout's bindings whenever it exists, regardless of this binding's own
        // flags.
        if (this.emptyViewStub.getBinding() != null) {
            this.executeBindingsOn(this.emptyViewStub.getBinding());
        }
    }

    @NonNull
    public static ViewAddressListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's root tag; any other view, including one
        // with no tag, throws a RuntimeException that names the tag found.
        if ("layout/view_address_list_0".equals(view.getTag())) {
            return new ViewAddressListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Adapts an AddAddressClickListener to View.OnClickListener and reports each click to the
     * tracking aspect.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        // Join point reported to the click tracking aspect.
        private static JoinPoint.StaticPart onClickStaticPart = null;
        private AddressListUI.AddAddressClickListener listener;

        static {
            initStaticParts();
        }

        private static void initStaticParts() {
            Factory factory = new Factory("ViewAddressListBinding.java", OnClickListenerImpl.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.ViewAddressListBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 141);
        }

        /**
         * Returns null for a null listener, so the result can go straight into setOnClickListener
         * and remove the handler. Otherwise it returns this wrapper.
         */
        public OnClickListenerImpl setListener(final AddressListUI.AddAddressClickListener listener) {
            this.listener = listener;
            if (listener == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(final View view) {
            // The join point is built before the call so that the finally block reports the click
            // even when addAddress throws.
            final JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            try {
                this.listener.addAddress(view);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
