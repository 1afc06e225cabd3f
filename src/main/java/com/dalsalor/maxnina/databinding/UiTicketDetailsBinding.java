/*
 * Binds the ticket details layout to a state ObservableBoolean and a TicketActionHandler, which
 * drive the visibility and click handlers of the action button and the action text.
 * setStateObservable registers the observable in slot 0, so its later changes come back through
 * onFieldChange and set the same dirty bit as the setter. setPresenter only sets its own bit.
 * executeBindings takes all bits under the lock, recomputes visibility when the state or
 * everything is dirty, and rebuilds the two cached listeners when the handler or everything is
 * dirty. Text clicks go to onEvaluateClick and button clicks to onReplyClick, each also reported
 * to the ViewOnClickListenerAspectj aspect.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.view.BaseSwipeRefreshLayout;
import com.dalsalor.maxnina.work.personal.ticket.TicketDetailsUI;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UiTicketDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar, swipe refresh layout and list are found by id and placed in slots 3, 4 and 5.
     * The root, action text and action button come from layout tags and take slots 0, 1 and 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    public final Button btnAction;
    @NonNull
    public final RecyclerView rvTicketDetails;
    @NonNull
    public final BaseSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAction;
    /**
     * These listeners are cached and reused across rebinds: the left one serves the action text
     * and the right one the action button.
     */
    private OnClickListenerImpl mLeftClickListener;
    private OnClickListenerImpl1 mRightClickListener;
    @Nullable
    private ObservableBoolean mStateObservable;
    @Nullable
    private TicketDetailsUI.TicketActionHandler mPresenter;
    /**
     * Bit 0x1 is the state observable, 0x2 the handler and 0x4 a full invalidation. Starting at -1
     * keeps all bits set until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.rv_ticket_details, 5);
    }

    public UiTicketDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot, which holds the state observable.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnAction = (Button) bindings[2];
        this.btnAction.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.rvTicketDetails = (RecyclerView) bindings[5];
        this.swipeRefreshLayout = (BaseSwipeRefreshLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[3];
        this.tvAction = (TextView) bindings[1];
        this.tvAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone satisfies both the 0x5 and the 0x6 masks in executeBindings, so everything
            // is recomputed.
            mDirtyFlags = 0x4;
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
        if (BR.stateObservable == variableId) {
            setStateObservable((ObservableBoolean) variable);
        } else if (BR.listener == variableId) {
            setPresenter((TicketDetailsUI.TicketActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStateObservable(@Nullable ObservableBoolean StateObservable) {
        // Registering before storing the field moves the change listener from any previous
        // observable to this one, or drops it when the argument is null.
        updateRegistration(0, StateObservable);
        this.mStateObservable = StateObservable;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.stateObservable);
        super.requestRebind();
    }

    public void setPresenter(@Nullable TicketDetailsUI.TicketActionHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered observable, so any other slot id falls through to
                // false.
                return onChangeStateObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStateObservable(ObservableBoolean StateObservable, int fieldId) {
        // Only whole-object change notifications count, and returning true tells the base class a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateObservableBooleanGetButtonActionVisi = 0;
        ObservableBoolean stateObservable = mStateObservable;
        TicketDetailsUI.TicketActionHandler presenter = mPresenter;
        boolean stateObservableBooleanGet = false;
        OnClickListenerImpl presenterEvaluateAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterReplyAndroidViewViewOnClickListener = null;
        // Mask 0x5 is set by a state change (0x1) or by invalidateAll (0x4). For example, a state
        // of true gives View.GONE for both views, while false or a missing observable keeps the
        // default false and gives View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            if (stateObservable != null) {
                stateObservableBooleanGet = stateObservable.get();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (stateObservableBooleanGet) {
                    // These extra bits are set only on the local copy and are not tested later in
                    // this method.
                    dirtyFlags |= 0x10;
                } else {
                    dirtyFlags |= 0x8;
                }
            }
            stateObservableBooleanGetButtonActionVisi = stateObservableBooleanGet ? View.GONE : View.VISIBLE;
        }
        // Mask 0x6 is set by setPresenter (0x2) or by invalidateAll (0x4). With a null handler
        // both listeners stay null and both views lose their click handlers.
        if ((dirtyFlags & 0x6L) != 0) {
            if (presenter != null) {
                presenterEvaluateAndroidViewViewOnClickListener = (((mLeftClickListener == null) ? (mLeftClickListener = new OnClickListenerImpl()) : mLeftClickListener).withPresenter(presenter));
                presenterReplyAndroidViewViewOnClickListener = (((mRightClickListener == null) ? (mRightClickListener = new OnClickListenerImpl1()) : mRightClickListener).withPresenter(presenter));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The right listener, which handles reply, goes to the button, and the left one, which
            // handles evaluate, goes to the text.
            this.btnAction.setOnClickListener(presenterReplyAndroidViewViewOnClickListener);
            this.tvAction.setOnClickListener(presenterEvaluateAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both views share one visibility value, so they always show or hide together.
            this.btnAction.setVisibility(stateObservableBooleanGetButtonActionVisi);
            this.tvAction.setVisibility(stateObservableBooleanGetButtonActionVisi);
        }
    }

    @NonNull
    public static UiTicketDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws if the root's tag does not name this layout.
        if (!"layout/ui_ticket_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UiTicketDetailsBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        //插桩 - aop
        private static JoinPoint.StaticPart sJoinPoint;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory jpf = new Factory("UiTicketDetailsBinding.java", OnClickListenerImpl.class);
            sJoinPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiTicketDetailsBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 209);
        }

        private TicketDetailsUI.TicketActionHandler mPresenter;

        public OnClickListenerImpl withPresenter(TicketDetailsUI.TicketActionHandler value) {
            this.mPresenter = value;
            // A null handler yields a null listener, so the binding clears the click handler
            // instead of installing one.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The join point is created before the call, so the finally block reports the click
            // even if onEvaluateClick throws.
            JoinPoint jp = Factory.makeJP(sJoinPoint, this, this, arg0);
            try {
                this.mPresenter.onEvaluateClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(jp);
            }
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        //插桩 - aop
        private static JoinPoint.StaticPart sJoinPoint;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory jpf = new Factory("UiTicketDetailsBinding.java", OnClickListenerImpl1.class);
            sJoinPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiTicketDetailsBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 220);
        }

        private TicketDetailsUI.TicketActionHandler mPresenter;

        public OnClickListenerImpl1 withPresenter(TicketDetailsUI.TicketActionHandler value) {
            this.mPresenter = value;
            // This follows the same null rule as the evaluate listener: a null value in gives a
            // null listener out.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The aspect is notified in the finally block, whether onReplyClick returns or throws.
            JoinPoint jp = Factory.makeJP(sJoinPoint, this, this, arg0);
            try {
                this.mPresenter.onReplyClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(jp);
            }

        }
    }
}
