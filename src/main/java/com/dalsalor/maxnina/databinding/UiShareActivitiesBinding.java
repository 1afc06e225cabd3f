/*
 * Binds the share-activities layout to a ShareActivitiesUI so that tapping tvMyInviting calls its
 * onMyInvitingClick. It watches no observables: it has zero slots and onFieldChange always returns
 * false. The only triggers are therefore invalidateAll (bit 0x2) and setShareActivitiesUI (bit
 * 0x1). executeBindings takes and clears those bits and reattaches the single click listener,
 * which reports each click to ViewOnClickListenerAspectj after the handler runs.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.share.ShareActivitiesUI;
import com.dalsalor.maxnina.work.widget.ll.LLHideStatusLinearLayout;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UiShareActivitiesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar and the goods list are found by id, in slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rcl_goods_list, 3);
    }

    @NonNull
    public final LLHideStatusLinearLayout llHideStatus;
    @NonNull
    public final RecyclerView rclGoodsList;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvMyInviting;
    /**
     * Bit 0x1 means shareActivitiesUI replaced and 0x2 means full refresh. The -1 start value is
     * overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    @Nullable
    private ShareActivitiesUI shareActivitiesUI;
    private MyInvitingClickListener myInvitingListener;

    public UiShareActivitiesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 and 1 are tagged views, 2 and 3 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        llHideStatus = (LLHideStatusLinearLayout) bindings[0];
        llHideStatus.setTag(null);
        rclGoodsList = (RecyclerView) bindings[3];
        toolbar = (Toolbar) bindings[2];
        tvMyInviting = (TextView) bindings[1];
        tvMyInviting.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.fragment is accepted, cast to ShareActivitiesUI; any other id returns false.
        if (BR.fragment == variableId) {
            setShareActivitiesUI((ShareActivitiesUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShareActivitiesUI(@Nullable ShareActivitiesUI shareActivitiesUI) {
        // The field is written before the flag so the scheduled pass sees the new value.
        this.shareActivitiesUI = shareActivitiesUI;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock keeps changes made during the pass for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyInvitingClickListener myInviting = null;
        ShareActivitiesUI shareActivitiesUI = this.shareActivitiesUI;


        // With a null shareActivitiesUI, myInviting stays null and the click listener is removed
        // below.
        if ((dirtyFlags & 0x3L) != 0 && shareActivitiesUI != null) {

                    if (myInvitingListener == null) {
                        myInvitingListener = new MyInvitingClickListener();
                    }
                    myInviting = myInvitingListener.setShareActivitiesUI(shareActivitiesUI);

        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvMyInviting.setOnClickListener(myInviting);
        }
    }

    @NonNull
    public static UiShareActivitiesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root tag other than this layout tag, including null, throws RuntimeException.
        if (!"layout/ui_share_activities_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UiShareActivitiesBinding(bindingComponent, view);
    }

    /**
     * The single cached listener forwards to onMyInvitingClick and reports the click in finally,
     * so reporting happens even when the handler throws.
     */
    public static class MyInvitingClickListener implements OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;

        static {
            initJoinPoint();
        }

        private ShareActivitiesUI shareActivitiesUI;

        private static void initJoinPoint() {
            Factory factory = new Factory("UiShareActivitiesBinding.java", MyInvitingClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiShareActivitiesBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 137);
        }

        /**
         * Returning null for a null value leaves tvMyInviting with no listener.
         */
        public MyInvitingClickListener setShareActivitiesUI(ShareActivitiesUI value) {
            this.shareActivitiesUI = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, arg0);
            try {
                // This listener is attached only when shareActivitiesUI was non-null.
                shareActivitiesUI.onMyInvitingClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint1);
            }
        }
    }
}
