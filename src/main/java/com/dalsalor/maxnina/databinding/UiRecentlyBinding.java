/*
 * Binds the recently screen to a RecentlyUI and an ObservableBoolean. The boolean shows or hides
 * the content container, and a cached click listener sends delete-button clicks to RecentlyUI
 * while reporting each click to the analytics aspect. Setters and the observed boolean OR bits
 * into mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, touching
 * only the views whose inputs changed, and bind checks the root tag before building an instance.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.recently.RecentlyUI;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UiRecentlyBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar has no binding tag, so it is located by id and placed in slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final Button deleteButton;
    /**
     * Pending-work bits: 0x1 optionsVisible, 0x2 recentlyUI, 0x4 full invalidate. The bits
     * 0x8/0x10 are only marked on the local copy in executeBindings, and the constructor replaces
     * the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private RecentlyUI mRecentlyUI;
    private OnClickListenerImpl mRecentlyUIDeleteAndroidViewViewOnClickListener;
    @Nullable
    private ObservableBoolean mOptionsVisible;

    /**
     * Passes one observable slot to super, used by optionsVisible. The constructor resolves four
     * views, and invalidateAll schedules the first full pass.
     */
    public UiRecentlyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[1];
        this.container.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deleteButton = (Button) bindings[2];
        this.deleteButton.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in both masks tested by executeBindings (0x5 and 0x6), so one pass refreshes
            // the container visibility and the delete listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * BR.fragment maps to RecentlyUI and BR.optionsVisible to the boolean; any other id returns
     * false, and a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setRecentlyUI((RecentlyUI) variable);
        }
        else if (BR.optionsVisible == variableId) {
            setOptionsVisible((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecentlyUI(@Nullable RecentlyUI RecentlyUI) {
        this.mRecentlyUI = RecentlyUI;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public void setOptionsVisible(@Nullable ObservableBoolean OptionsVisible) {
        // Registers the boolean as slot 0, so its later changes come back through onFieldChange
        // and mark bit 0x1.
        updateRegistration(0, OptionsVisible);
        this.mOptionsVisible = OptionsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.optionsVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOptionsVisible((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOptionsVisible(android.databinding.ObservableBoolean OptionsVisible, int fieldId) {
        // Only whole-object notifications (BR._all) mark 0x1 and request a rebind;
        // property-specific ones return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so changes made during the pass schedule a
        // new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.maxnina.work.personal.recently.RecentlyUI recentlyUI = mRecentlyUI;
        android.databinding.ObservableBoolean optionsVisible = mOptionsVisible;
        OnClickListenerImpl recentlyUIDeleteListener = null;
        int visibility = 0;

        // On a recentlyUI or full change the cached listener is re-pointed. With a null RecentlyUI
        // the listener variable stays null, and the delete button's click listener is cleared.
        if ((dirtyFlags & 0x6L) != 0 && recentlyUI != null) {
            if (mRecentlyUIDeleteAndroidViewViewOnClickListener == null) {
                mRecentlyUIDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            recentlyUIDeleteListener = mRecentlyUIDeleteAndroidViewViewOnClickListener.setRecentlyUI(recentlyUI);
        }
        // Shows the container only while optionsVisible is true; a null observable counts as
        // false. Example: get() returning false sets local bit 0x8 and visibility View.GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean optionsVisibleGet = false;
            if (optionsVisible != null) {
                optionsVisibleGet = optionsVisible.get();
            }
            if (optionsVisibleGet) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            visibility = optionsVisibleGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.container.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.deleteButton.setOnClickListener(recentlyUIDeleteListener);
        }
    }

    @NonNull
    public static com.dalsalor.maxnina.databinding.UiRecentlyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException naming the tag found unless the root is tagged as this layout.
        if (!"layout/ui_recently_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.dalsalor.maxnina.databinding.UiRecentlyBinding(bindingComponent, view);
    }
    /**
     * Forwards delete clicks to RecentlyUI.onDeleteItemClick, then reports the click to the
     * analytics aspect from finally, so the report is sent even if the handler throws.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private static JoinPoint.StaticPart onClickStaticPart = null;
        private RecentlyUI recentlyUI;

        static {
            initStaticParts();
        }

        private static void initStaticParts() {
            Factory factory = new Factory("UiRecentlyBinding.java", OnClickListenerImpl.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiRecentlyBinding$OnClickListenerImpl",
                    "android.view.View", "arg0", "", "void"), 195);
        }

        /**
         * Returns null for a null RecentlyUI, so the caller can clear the button's listener with
         * the result.
         */
        public OnClickListenerImpl setRecentlyUI(RecentlyUI recentlyUI) {
            this.recentlyUI = recentlyUI;
            return recentlyUI == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
            try {
                recentlyUI.onDeleteItemClick(arg0);
            } finally {
                // report the click to the analytics aspect
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
