/*
 * Binds viewstub_clear_apply, a LinearLayout with two TextViews, to a HomeAttrListUI so that
 * tapping them calls its onClearAllClick or onApplyClick. setVariable routes the BR.fragment id to
 * setHomeAttrList, which records the object, marks bit 0x1 dirty and schedules a rebind.
 * executeBindings then snapshots and clears the flags under the lock and installs the two
 * listeners. Each listener is a small holder, reused across rebinds, that forwards the click to
 * the current HomeAttrListUI and then reports it to ViewOnClickListenerAspectj.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.home.ui.HomeAttrListUI;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Binding for viewstub_clear_apply: the clear-all and apply buttons under the attribute list,
 * wired to the bound HomeAttrListUI.
 */
public class ViewstubClearApplyBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView clearButton;
    @NonNull
    private final TextView applyButton;
    // variables
    @Nullable
    private HomeAttrListUI homeAttrList;
    /**
     * Listener holders kept for the binding's lifetime, created lazily on the first rebind that
     * has a non-null homeAttrList; later rebinds only repoint them.
     */
    private OnClickListenerImpl mHomeAttrListOnClearAllClick;
    private OnClickListenerImpl1 mHomeAttrListOnApplyClick;
    // dirty flag: 0x1 homeAttrList, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ViewstubClearApplyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, 1 the clear button and 2 the apply button; each tag is cleared once
        // its view is found.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearButton = (TextView) bindings[1];
        this.clearButton.setTag(null);
        this.applyButton = (TextView) bindings[2];
        this.applyButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, which still passes the 0x3 mask in executeBindings, so the first
            // pass installs the listeners, or null ones while no HomeAttrListUI is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller learns that this layout has no such
        // variable.
        if (BR.fragment == variableId) {
            setHomeAttrList((HomeAttrListUI) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHomeAttrList(@Nullable HomeAttrListUI homeAttrList) {
        this.homeAttrList = homeAttrList;
        synchronized (this) {
            // OR-ing under the lock keeps a bit set by a concurrent invalidateAll. executeBindings
            // reads and clears the flags under the same lock, so a change made after its snapshot
            // stays pending for the next pass.
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeAttrListUI homeAttrList = this.homeAttrList;
        OnClickListenerImpl homeAttrListOnClearAllClick = null;
        OnClickListenerImpl1 homeAttrListOnApplyClick = null;

        // Example: after setHomeAttrList the flags are 0x1, and 0x1 & 0x3 is nonzero. A non-null
        // object then yields both holders pointing at it, while a null object leaves both locals
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (homeAttrList != null) {
                // read homeAttrList::onClearAllClick
                homeAttrListOnClearAllClick = (((mHomeAttrListOnClearAllClick == null) ? (mHomeAttrListOnClearAllClick = new OnClickListenerImpl()) : mHomeAttrListOnClearAllClick).setValue(homeAttrList));
                // read homeAttrList::onApplyClick
                homeAttrListOnApplyClick = (((mHomeAttrListOnApplyClick == null) ? (mHomeAttrListOnApplyClick = new OnClickListenerImpl1()) : mHomeAttrListOnApplyClick).setValue(homeAttrList));
            }
        }
        // Passing null here removes any listener set earlier, so clearing homeAttrList makes both
        // buttons stop forwarding taps.
        if ((dirtyFlags & 0x3L) != 0) {
            this.clearButton.setOnClickListener(homeAttrListOnClearAllClick);
            this.applyButton.setOnClickListener(homeAttrListOnApplyClick);
        }
    }

    @NonNull
    public static ViewstubClearApplyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/viewstub_clear_apply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewstubClearApplyBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0;
        private HomeAttrListUI value;

        static {
            ajc$preClinit();
        }

        /**
         * Runs once from the static initializer and builds the static part that describes onClick
         * for every join point this class creates.
         */
        private static void ajc$preClinit() {
            Factory factory = new Factory("ViewstubClearApplyBinding.java", OnClickListenerImpl.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.ViewstubClearApplyBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 0);
        }

        /**
         * Returns null for a null value, so the button gets no listener instead of one whose
         * onClick would call through null.
         */
        public OnClickListenerImpl setValue(HomeAttrListUI value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The join point describing this onClick call is built before the handler runs, and
            // the finally block reports the click to ViewOnClickListenerAspectj even when
            // onClearAllClick throws.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, arg0);
            try {
                this.value.onClearAllClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0;
        private HomeAttrListUI value;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("ViewstubClearApplyBinding.java", OnClickListenerImpl1.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.ViewstubClearApplyBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 0);
        }

        /**
         * Same contract as OnClickListenerImpl.setValue: null in gives null out, so no listener is
         * installed.
         */
        public OnClickListenerImpl1 setValue(HomeAttrListUI value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Reports the click after onApplyClick returns or throws, using the static part
            // prepared in ajc$preClinit.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, arg0);
            try {
                this.value.onApplyClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
