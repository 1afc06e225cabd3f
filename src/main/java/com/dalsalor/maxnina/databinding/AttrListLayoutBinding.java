/*
 * Binds the attribute-selection panel to an AttrBean and an AttrSelectionBase handler. Setters and
 * observable callbacks set bits in mDirtyFlags and request a rebind. executeBindings then reads
 * those bits under the lock, clears them, and updates only the views whose inputs changed. The
 * handler supplies three ObservableField<UserSelectBean> selections whose attrSelectName fills the
 * size, name and gender texts, plus a panelOpen flag that swaps emptyLayout against recyclerView
 * and sets tvBack's start icon; the bean's three ObservableBoolean flags show or hide the size,
 * color and gender rows. Two nested listener classes forward button clicks to the handler's
 * onConfirm and onReset, then report the click to an analytics aspect.
 */
package com.dalsalor.maxnina.databinding;

import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.list.AttrSelectionBase;

public class AttrListLayoutBinding extends android.databinding.ViewDataBinding {


    /**
     * Confirm-button listener. One instance is cached in mOnClickListener and pointed at the
     * current handler on each rebind instead of being allocated again.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AttrSelectionBase handler;
        /**
         * Returns null when value is null, so executeBindings can pass the result straight to
         * setOnClickListener and clear the button's listener. The handler field is overwritten in
         * both cases.
         */
        public OnClickListenerImpl setHandler(AttrSelectionBase value){
            this.handler = value;
            return value == null ? null : this;
        }
        /**
         * Static description of the onClick execution, built once by ajc$preClinit when the class
         * initializes; each click pairs it with a runtime join point.
         */
        private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AttrListLayoutBinding.java", OnClickListenerImpl.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.AttrListLayoutBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 564);
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Packs this listener and the clicked view into a join point, so the analytics aspect
            // can tell which view was clicked.
            org.aspectj.lang.JoinPoint ajc$tjp_0 = org.aspectj.runtime.reflect.Factory.makeJP(AttrListLayoutBinding.OnClickListenerImpl.ajc$tjp_0, this, this, arg0);
            try{
                // executeBindings attaches this listener only after setHandler received a non-null
                // handler, so the click reaches the handler bound at the last rebind.
                this.handler.onConfirm(arg0);
            }finally {
                // Sits in finally, so the click is reported even when onConfirm throws; the
                // exception still propagates after the report.
                com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(ajc$tjp_0);
            }
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but for the reset button: it forwards to onReset and is
     * cached in mOnClickListener1.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private AttrSelectionBase handler;
        public OnClickListenerImpl1 setHandler(AttrSelectionBase value){
            this.handler = value;
            return value == null ? null : this;
        }
        private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AttrListLayoutBinding.java", OnClickListenerImpl1.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.AttrListLayoutBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 575);
        }

        @Override
        public void onClick(android.view.View arg0) {
            org.aspectj.lang.JoinPoint ajc$tjp_0 = org.aspectj.runtime.reflect.Factory.makeJP(AttrListLayoutBinding.OnClickListenerImpl1.ajc$tjp_0, this, this, arg0);
            try{
                // Reset path. The analytics report in finally runs whether or not onReset throws.
                this.handler.onReset(arg0);
            }finally {
                com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(ajc$tjp_0);
            }
        }
    }

    /**
     * No included layouts and no extra views looked up by id; every view comes from the tagged
     * indices passed to mapBindings.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnReset;
    @android.support.annotation.NonNull
    public final android.widget.Button btnConfirm;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout colorLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout genderLayout;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout emptyLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvSelectedSize;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvSelectedName;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvSelectedGender;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final com.dalsalor.maxnina.work.widget.ll.HomeNavEndLinearLayout navLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout sizeLayout;
    @android.support.annotation.NonNull
    public final com.dalsalor.maxnina.work.widget.tv.TextViewForStartClick tvBack;
    // variables
    @android.support.annotation.Nullable
    private com.dalsalor.maxnina.work.product.list.domain.AttrBean attrBean;
    @android.support.annotation.Nullable
    private com.dalsalor.maxnina.work.product.list.AttrSelectionBase attrHandler;
    /**
     * Listener instances reused across rebinds. They stay null until the first bind with a
     * non-null handler.
     */
    private OnClickListenerImpl mOnClickListener;
    private OnClickListenerImpl1 mOnClickListener1;

    public AttrListLayoutBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 10 is the number of observable slots this binding can register, matching localFieldId 0
        // to 9 in onFieldChange.
        super(bindingComponent, root, 10);
        // Collects 12 tagged views under root into an array by index (0 is navLayout, the root).
        // Each view's tag is cleared once it is captured, so these indices must agree with the
        // layout's tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnReset = (android.widget.Button) bindings[11];
        this.btnReset.setTag(null);
        this.btnConfirm = (android.widget.Button) bindings[10];
        this.btnConfirm.setTag(null);
        this.colorLayout = (android.widget.LinearLayout) bindings[5];
        this.colorLayout.setTag(null);
        this.genderLayout = (android.widget.LinearLayout) bindings[7];
        this.genderLayout.setTag(null);
        this.emptyLayout = (android.widget.LinearLayout) bindings[2];
        this.emptyLayout.setTag(null);
        this.tvSelectedSize = (android.widget.TextView) bindings[4];
        this.tvSelectedSize.setTag(null);
        this.tvSelectedName = (android.widget.TextView) bindings[6];
        this.tvSelectedName.setTag(null);
        this.tvSelectedGender = (android.widget.TextView) bindings[8];
        this.tvSelectedGender.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[9];
        this.recyclerView.setTag(null);
        this.navLayout = (com.dalsalor.maxnina.work.widget.ll.HomeNavEndLinearLayout) bindings[0];
        this.navLayout.setTag(null);
        this.sizeLayout = (android.widget.LinearLayout) bindings[3];
        this.sizeLayout.setTag(null);
        this.tvBack = (com.dalsalor.maxnina.work.widget.tv.TextViewForStartClick) bindings[1];
        this.tvBack.setTag(null);
        // Marks root as owned by this binding. invalidateAll then queues a first full bind, so
        // every view gets its initial value.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Initialized to -1, but the constructor's invalidateAll then replaces it with 0x1000. Bits
     * 0x1 to 0x200 mark observable slots 0 to 9, 0x400 marks attrBean, 0x800 marks attrHandler and
     * 0x1000 marks a full rebind.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1000 is part of every mask executeBindings
                // checks, so this bit alone makes every block run.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * BR.attrBean goes to setAttrBean and BR.fragment to setAttrHandler. Any other id returns
     * false and changes nothing. An object of the wrong type for a known id throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.attrBean == variableId) {
            setAttrBean((com.dalsalor.maxnina.work.product.list.domain.AttrBean) variable);
        } else if (BR.fragment == variableId) {
            setAttrHandler((com.dalsalor.maxnina.work.product.list.AttrSelectionBase) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean and sets 0x400. Its isHaveSize, isHaveColor and isHaveGender observables are
     * not registered here; executeBindings re-registers slots 1, 2 and 5 against the new bean's
     * fields.
     */
    public void setAttrBean(@android.support.annotation.Nullable com.dalsalor.maxnina.work.product.list.domain.AttrBean AttrBean) {
        this.attrBean = AttrBean;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.attrBean);
        // requestRebind schedules executeBindings rather than running inline, so several setter
        // calls in a row are served by one pass over the OR-ed bits.
        super.requestRebind();
    }
    /**
     * Sets 0x800, which is part of every handler-dependent mask. The next bind therefore re-reads
     * all three selections, panelOpen and both button listeners.
     */
    public void setAttrHandler(@android.support.annotation.Nullable com.dalsalor.maxnina.work.product.list.AttrSelectionBase AttrHandler) {
        this.attrHandler = AttrHandler;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * Maps a registered slot to the method that sets its bit. Slot 0 is colorSelection, 1
     * isHaveSize, 2 isHaveColor, 3 panelOpen, 4 sizeSelection, 5 isHaveGender, 6 the gender
     * attrSelectName, 7 the color attrSelectName, 8 the size attrSelectName and 9 genderSelection.
     * Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedItem((android.databinding.ObservableField<com.dalsalor.maxnina.work.product.list.domain.UserSelectBean>) object, fieldId);
            case 1 :
                return onChangeHaveSize((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeHaveColor((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeHandlerFlag((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeSecondItem((android.databinding.ObservableField<com.dalsalor.maxnina.work.product.list.domain.UserSelectBean>) object, fieldId);
            case 5 :
                return onChangeHaveGender((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeGenderName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeSelectedName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeSecondName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeThirdItem((android.databinding.ObservableField<com.dalsalor.maxnina.work.product.list.domain.UserSelectBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method sets one bit, 1 << slot (here 0x1), but only for BR._all, the id that
     * ObservableField and ObservableBoolean send on set. Any other fieldId returns false and
     * leaves the flags untouched.
     */
    private boolean onChangeSelectedItem(android.databinding.ObservableField<com.dalsalor.maxnina.work.product.list.domain.UserSelectBean> SelectedItem, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHaveSize(android.databinding.ObservableBoolean HaveSize, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHaveColor(android.databinding.ObservableBoolean HaveColor, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHandlerFlag(android.databinding.ObservableBoolean HandlerFlag, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondItem(android.databinding.ObservableField<com.dalsalor.maxnina.work.product.list.domain.UserSelectBean> SecondItem, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHaveGender(android.databinding.ObservableBoolean HaveGender, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGenderName(android.databinding.ObservableField<java.lang.String> GenderName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSelectedName(android.databinding.ObservableField<java.lang.String> SelectedName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondName(android.databinding.ObservableField<java.lang.String> SecondName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeThirdItem(android.databinding.ObservableField<com.dalsalor.maxnina.work.product.list.domain.UserSelectBean> ThirdItem, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty bits under the lock, recomputes only the values whose mask
     * overlaps the snapshot, and pushes them to the views. A change that arrives during the bind
     * sets fresh bits and leads to another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int attrBeanHaveSizeGoneGone19Gone = 0;
        int attrBeanHaveColorGoneGone7 = 0;
        android.databinding.ObservableField<java.lang.String> genderSelectionAttrSelectName = null;
        com.dalsalor.maxnina.work.product.list.domain.UserSelectBean colorSelectionGet = null;
        com.dalsalor.maxnina.work.product.list.domain.UserSelectBean sizeSelectionGet = null;
        int attrHandlerPanelOpenGoneGone1b = 0;
        int attrHandlerPanelOpenGoneGone = 0;
        android.databinding.ObservableField<java.lang.String> sizeSelectionAttrSelectName = null;
        OnClickListenerImpl attrHandlerJavaLangObjectNullAttrHandler = null;
        java.lang.String sizeSelectionSizeSelectionAttrSelectNameGet = null;
        android.databinding.ObservableField<java.lang.String> colorSelectionAttrSelectName = null;
        boolean attrBeanHaveColorInt0 = false;
        java.lang.String genderSelectionGenderSelectionAttrSelectNameGet = null;
        android.databinding.ObservableField<com.dalsalor.maxnina.work.product.list.domain.UserSelectBean> sizeSelection = null;
        boolean attrBeanHaveGenderInt0 = false;
        android.databinding.ObservableField<com.dalsalor.maxnina.work.product.list.domain.UserSelectBean> colorSelection = null;
        int attrBeanHaveGenderGoneGonee = 0;
        java.lang.String colorSelectionAttrSelectNameGet = null;
        OnClickListenerImpl1 attrHandlerAndroidViewViewonConfirmJavaLangObjectNullAttrHandlerOnClickListenerImplNullOnClickListenerImpl = null;
        android.graphics.drawable.Drawable attrHandlerPanelOpenDrawable = null;
        android.databinding.ObservableField<com.dalsalor.maxnina.work.product.list.domain.UserSelectBean> genderSelection = null;
        com.dalsalor.maxnina.work.product.list.domain.UserSelectBean genderSelectionGet = null;
        com.dalsalor.maxnina.work.product.list.AttrSelectionBase attrHandler = this.attrHandler;
        android.databinding.ObservableBoolean attrBeanHaveSize = null;
        boolean attrBeanHaveSizeInt0 = false;
        android.databinding.ObservableBoolean attrHandlerPanelOpen = null;
        android.databinding.ObservableBoolean attrBeanHaveColor = null;
        android.databinding.ObservableBoolean attrBeanHaveGender = null;
        com.dalsalor.maxnina.work.product.list.domain.AttrBean attrBean = this.attrBean;
        boolean attrHandlerPanelOpen1 = false;
        // 0x1bd9 is the union of the four handler-dependent masks below, so all handler reads are
        // skipped when only bean bits are set.
        if ((dirtyFlags & 0x1bd9) != 0) {



                // Color text chain, mask 0x1881 (full, handler, slot 7, slot 0). Every step
                // tolerates null: a missing handler, an empty selection or a null attrSelectName
                // each leave the text null.
                if ((dirtyFlags & 0x1881) != 0) {
                        if(attrHandler != null) {
                            // read attrHandler.colorSelection
                            colorSelection = attrHandler.colorSelection;
                        }
                    // Re-registering slot 0 drops the listener on any previous colorSelection and
                    // listens to the current one, so picking a new item later sets 0x1. Passing
                    // null only unregisters.
                    updateRegistration(0, colorSelection);


                    if (colorSelection != null) {
                        // read attrHandler.colorSelection.get()
                        colorSelectionGet = colorSelection.get();
                    }


                    if (colorSelectionGet != null) {
                        // read attrHandler.colorSelection.get().attrSelectName
                        colorSelectionAttrSelectName = colorSelectionGet.attrSelectName;
                    }
                    // The inner attrSelectName is registered on its own in slot 7, so renaming the
                    // current selection refreshes tvSelectedName even when the outer field is
                    // unchanged.
                    updateRegistration(7, colorSelectionAttrSelectName);


                    if (colorSelectionAttrSelectName != null) {
                        // read attrHandler.colorSelection.get().attrSelectName.get()
                        colorSelectionAttrSelectNameGet = colorSelectionAttrSelectName.get();
                    }
                }
                // Same chain for sizeSelection using slots 4 and 8 under mask 0x1910, feeding
                // tvSelectedSize.
                if ((dirtyFlags & 0x1910) != 0) {
                        if(attrHandler != null) {
                            // read attrHandler.sizeSelection
                            sizeSelection = attrHandler.sizeSelection;
                        }
                    updateRegistration(4, sizeSelection);


                    if (sizeSelection != null) {
                        // read attrHandler.sizeSelection.get()
                        sizeSelectionGet = sizeSelection.get();
                    }


                    if (sizeSelectionGet != null) {
                        // read attrHandler.sizeSelection.get().attrSelectName
                        sizeSelectionAttrSelectName = sizeSelectionGet.attrSelectName;
                    }
                    updateRegistration(8, sizeSelectionAttrSelectName);


                    if (sizeSelectionAttrSelectName != null) {
                        // read attrHandler.sizeSelection.get().attrSelectName.get()
                        sizeSelectionSizeSelectionAttrSelectNameGet = sizeSelectionAttrSelectName.get();
                    }
                }
                // Same chain for genderSelection using slots 9 and 6 under mask 0x1a40, feeding
                // tvSelectedGender.
                if ((dirtyFlags & 0x1a40) != 0) {
                        if(attrHandler != null) {
                            // read attrHandler.genderSelection
                            genderSelection = attrHandler.genderSelection;
                        }
                    updateRegistration(9, genderSelection);


                    if (genderSelection != null) {
                        // read attrHandler.genderSelection.get()
                        genderSelectionGet = genderSelection.get();
                    }


                    if (genderSelectionGet != null) {
                        // read attrHandler.genderSelection.get().attrSelectName
                        genderSelectionAttrSelectName = genderSelectionGet.attrSelectName;
                    }
                    updateRegistration(6, genderSelectionAttrSelectName);


                    if (genderSelectionAttrSelectName != null) {
                        // read attrHandler.genderSelection.get().attrSelectName.get()
                        genderSelectionGenderSelectionAttrSelectNameGet = genderSelectionAttrSelectName.get();
                    }
                }
                // panelOpen (slot 3, mask 0x1808) drives three outputs, and a null handler or null
                // panelOpen counts as false. For example, true gives emptyLayout GONE,
                // recyclerView VISIBLE and the back icon; false gives VISIBLE, GONE and no icon.
                if ((dirtyFlags & 0x1808) != 0) {
                        if(attrHandler != null) {
                            // read attrHandler.panelOpen
                            attrHandlerPanelOpen = attrHandler.panelOpen;
                        }
                    updateRegistration(3, attrHandlerPanelOpen);
                    if (attrHandlerPanelOpen != null) {
                        // read attrHandler.panelOpen.get()
                        attrHandlerPanelOpen1 = attrHandlerPanelOpen.get();
                    }
                    if((dirtyFlags & 0x1808) != 0) {
                        if(attrHandlerPanelOpen1) {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x100000L;
                        } else {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x80000L;
                        }
                    }


                        // read attrHandler.panelOpen.get() ? View.GONE : View.VISIBLE
                        attrHandlerPanelOpenGoneGone = ((attrHandlerPanelOpen1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read attrHandler.panelOpen.get() ? View.VISIBLE : View.GONE
                        attrHandlerPanelOpenGoneGone1b = ((attrHandlerPanelOpen1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    if((dirtyFlags & 0x1808) != 0) {
                        if(attrHandlerPanelOpen1) {
                                dirtyFlags |= 0x1000000L;
                        } else {
                                dirtyFlags |= 0x800000L;
                        }
                    }


                        // read attrHandler.panelOpen.get() ? @drawable/vector_back_black_ic : null
                        attrHandlerPanelOpenDrawable = ((attrHandlerPanelOpen1) ? (getDrawableFromResource(tvBack, R.drawable.vector_back_black_ic)) : (null));
                }
        }
        // Bean flags, mask 0x1426 (full, attrBean, slots 1, 2 and 5). A null attrBean or a null
        // flag reads as false, which hides that row.
        if ((dirtyFlags & 0x1426) != 0) {
                // Size row: slot 1, mask 0x1402. isHaveSize true maps to VISIBLE and false to
                // GONE.
                if ((dirtyFlags & 0x1402) != 0) {
                        if(attrBean != null) {
                            // read attrBean.isHaveSize
                            attrBeanHaveSize = attrBean.isHaveSize;
                        }
                    updateRegistration(1, attrBeanHaveSize);
                    if (attrBeanHaveSize != null) {
                        // read attrBean.isHaveSize.get()
                        attrBeanHaveSizeInt0 = attrBeanHaveSize.get()?true:false;
                    }
                    if((dirtyFlags & 0x1402) != 0) {
                        if(attrBeanHaveSizeInt0) {
                                dirtyFlags |= 0x4000L;
                        } else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read attrBean.isHaveSize.get() ? View.VISIBLE : View.GONE
                        attrBeanHaveSizeGoneGone19Gone = ((attrBeanHaveSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Color row: slot 2, mask 0x1404, with the same true-to-VISIBLE mapping.
                if ((dirtyFlags & 0x1404) != 0) {
                        if(attrBean != null) {
                            // read attrBean.isHaveColor
                            attrBeanHaveColor = attrBean.isHaveColor;
                        }
                    updateRegistration(2, attrBeanHaveColor);
                    if (attrBeanHaveColor != null) {
                        // read attrBean.isHaveColor.get()
                        attrBeanHaveColorInt0 = attrBeanHaveColor.get()?true:false;
                    }
                    if((dirtyFlags & 0x1404) != 0) {
                        if(attrBeanHaveColorInt0) {
                                dirtyFlags |= 0x400000L;
                        } else {
                                dirtyFlags |= 0x200000L;
                        }
                    }


                        // read attrBean.isHaveColor.get() ? View.VISIBLE : View.GONE
                        attrBeanHaveColorGoneGone7 = ((attrBeanHaveColorInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Gender row: slot 5, mask 0x1420, with the same true-to-VISIBLE mapping.
                if ((dirtyFlags & 0x1420) != 0) {
                        if(attrBean != null) {
                            // read attrBean.isHaveGender
                            attrBeanHaveGender = attrBean.isHaveGender;
                        }
                    updateRegistration(5, attrBeanHaveGender);
                    if (attrBeanHaveGender != null) {
                        // read attrBean.isHaveGender.get()
                        attrBeanHaveGenderInt0 = attrBeanHaveGender.get()?true:false;
                    }
                    if((dirtyFlags & 0x1420) != 0) {
                        if(attrBeanHaveGenderInt0) {
                                dirtyFlags |= 0x40000L;
                        } else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                        // read attrBean.isHaveGender.get() ? View.VISIBLE : View.GONE
                        attrBeanHaveGenderGoneGonee = ((attrBeanHaveGenderInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Listeners are rebuilt only on a full rebind or a new handler. With a non-null handler,
        // both cached instances are created once and re-pointed; with a null handler, both results
        // are null. The long local whose name mentions onConfirm actually holds the reset
        // listener.
        if ((dirtyFlags & 0x1800) != 0) {


                // read attrHandler.onConfirm(null)
                attrHandlerJavaLangObjectNullAttrHandler = (((attrHandler != null)) ? (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setHandler(attrHandler)) : (null));


                // read attrHandler.onReset(null)
                attrHandlerAndroidViewViewonConfirmJavaLangObjectNullAttrHandlerOnClickListenerImplNullOnClickListenerImpl = (((attrHandler != null)) ? (((mOnClickListener1 == null) ? (mOnClickListener1 = new OnClickListenerImpl1()) : mOnClickListener1).setHandler(attrHandler)) : (null));
        }
        if ((dirtyFlags & 0x1800) != 0) {

            // The reset button gets the onReset forwarder and the confirm button gets the
            // onConfirm one; a null value removes that button's click listener.
            this.btnReset.setOnClickListener(attrHandlerAndroidViewViewonConfirmJavaLangObjectNullAttrHandlerOnClickListenerImplNullOnClickListenerImpl);
            this.btnConfirm.setOnClickListener(attrHandlerJavaLangObjectNullAttrHandler);
        }
        if ((dirtyFlags & 0x1404) != 0) {

            this.colorLayout.setVisibility(attrBeanHaveColorGoneGone7);
        }
        if ((dirtyFlags & 0x1420) != 0) {

            this.genderLayout.setVisibility(attrBeanHaveGenderGoneGonee);
        }
        // Applied in one block, so emptyLayout and recyclerView always take opposite visibilities.
        // setDrawableStart with null removes the back icon.
        if ((dirtyFlags & 0x1808) != 0) {

            this.emptyLayout.setVisibility(attrHandlerPanelOpenGoneGone);
            this.recyclerView.setVisibility(attrHandlerPanelOpenGoneGone1b);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvBack, attrHandlerPanelOpenDrawable);
        }
        // Each text is set only when its own chain was recomputed in this pass; the other texts
        // keep their current values.
        if ((dirtyFlags & 0x1910) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectedSize, sizeSelectionSizeSelectionAttrSelectNameGet);
        }
        if ((dirtyFlags & 0x1881) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectedName, colorSelectionAttrSelectNameGet);
        }
        if ((dirtyFlags & 0x1a40) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectedGender, genderSelectionGenderSelectionAttrSelectNameGet);
        }
        if ((dirtyFlags & 0x1402) != 0) {

            this.sizeLayout.setVisibility(attrBeanHaveSizeGoneGone19Gone);
        }
    }
    @android.support.annotation.NonNull
    public static AttrListLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static AttrListLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates attr_list_layout through DataBindingUtil and casts the returned binding to this
        // class.
        return (AttrListLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dalsalor.maxnina.R.layout.attr_list_layout, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static AttrListLayoutBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string. Any other tag, including null,
        // throws.
        if (!"layout/attr_list_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttrListLayoutBinding(bindingComponent, view);
    }
}
