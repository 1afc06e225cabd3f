/*
 * Binds the ticket list layout to a SubmitClickListener so that clicks on the retry button reach
 * its onClick. The constructor maps the views, wraps the empty-view ViewStub in a ViewStubProxy
 * owned by this binding, and marks everything dirty. setPresenter sets a dirty bit and requests a
 * rebind. executeBindings then takes the bits under the lock, installs or clears the cached button
 * listener, and runs the bindings of the empty view if the stub has been inflated. Each click is
 * also reported to the ViewOnClickListenerAspectj aspect after the handler runs.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.view.BaseSwipeRefreshLayout;
import com.dalsalor.maxnina.work.personal.ticket.TicketListUI;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UiTicketListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar goes to slot 2, and the container, swipe layout, list and stub are found by id
     * and placed in slots 3 to 6. The root and the retry button use slots 0 and 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    public final Button btnRetry;
    @NonNull
    public final LinearLayout flTicketContainer;
    @NonNull
    public final RecyclerView rvTicketList;
    @NonNull
    public final BaseSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final Toolbar toolbar;
    /**
     * The stub's views do not exist until it is inflated, so they are reached through this proxy
     * and its getBinding.
     */
    @NonNull
    public final ViewStubProxy mEmptyViewStub;
    private OnClickListenerImpl mClickListener;
    @Nullable
    private TicketListUI.SubmitClickListener mPresenter;
    /**
     * Bit 0x1 is the presenter and 0x2 a full invalidation. Starting at -1 keeps all bits set
     * until the constructor resets them.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.fl_ticket_container, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.rl_ticket_list, 5);
        sViewsWithIds.put(R.id.vs_empty_view, 6);
    }

    public UiTicketListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are seven slots, one per mapped view including the stub, and the casts below
        // depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnRetry = (Button) bindings[1];
        this.btnRetry.setTag(null);
        this.flTicketContainer = (LinearLayout) bindings[3];
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.rvTicketList = (RecyclerView) bindings[5];
        this.swipeRefreshLayout = (BaseSwipeRefreshLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[2];
        this.mEmptyViewStub = new ViewStubProxy((ViewStub) bindings[6]);
        // Links the stub to this binding so the layout it inflates gets this binding as its
        // container.
        this.mEmptyViewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone satisfies the 0x3 mask used for the button listener.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the presenter id is handled, and its value must be a SubmitClickListener or null.
        if (BR.presenter == variableId) {
            setPresenter((TicketListUI.SubmitClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable TicketListUI.SubmitClickListener Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl presenterOnSubmitClickAndroidViewViewOnClickListener = null;
        TicketListUI.SubmitClickListener presenter = mPresenter;
        // Mask 0x3 matches after setPresenter (0x1) or invalidateAll (0x2). A null presenter
        // leaves the listener null and clears the retry handler.
        if ((dirtyFlags & 0x3) != 0) {
            if (presenter != null) {
                presenterOnSubmitClickAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).withPresenter(presenter));
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            this.btnRetry.setOnClickListener(presenterOnSubmitClickAndroidViewViewOnClickListener);
        }
        // This runs on every pass and is not gated by the dirty flags, so an inflated empty view
        // gets its pending bindings run along with this one. Before inflation getBinding is null
        // and the step is skipped.
        if (mEmptyViewStub.getBinding() != null) {
            executeBindingsOn(mEmptyViewStub.getBinding());
        }
    }

    @NonNull
    public static UiTicketListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails fast on a root whose tag does not name this layout.
        if (!"layout/ui_ticket_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UiTicketListBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        //插桩 - aop
        private static JoinPoint.StaticPart sJoinPoint;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory jpf = new Factory("UiTicketListBinding.java", OnClickListenerImpl.class);
            sJoinPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiTicketListBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 153);
        }

        private TicketListUI.SubmitClickListener mPresenter;

        public OnClickListenerImpl withPresenter(TicketListUI.SubmitClickListener value) {
            this.mPresenter = value;
            // A null presenter gives a null listener, which executeBindings passes to
            // setOnClickListener to remove the handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The join point is built first so the finally block can report the click whatever the
            // handler does.
            JoinPoint jp = Factory.makeJP(sJoinPoint, this, this, arg0);
            try {
                // Calls the presenter's onClick, which opens the submit screen; the listener is
                // installed only when the presenter is non-null.
                this.mPresenter.onClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(jp);
            }
        }
    }
}
