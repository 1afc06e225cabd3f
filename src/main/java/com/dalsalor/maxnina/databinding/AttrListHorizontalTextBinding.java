/*
 * Binds one attribute group to a single TextView. The group's user selection decides the text,
 * text colour, background and end arrow, and the test is whether it has a listSelectId. A tap
 * hands the group to an AttrGroupClickListener. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and applies
 * only the view properties they cover. The group's userSelectBean is observed as slot 0 and its
 * isExpand flag as slot 1, and both are registered again on each pass that reads them. The
 * listener is read only when a tap happens, so replacing it redraws nothing.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;

/**
 * Bits of mDirtyFlags: 0x1 userSelectBean changed as a whole, 0x2 isExpand changed, 0x4 group set,
 * 0x8 listener set, 0x10 and 0x20 userSelectBean field ids 64 and 65, 0x40 full invalidation.
 * During a pass executeBindings adds higher bits to record which branch of the listSelectId and
 * isExpand tests was taken.
 */
public class AttrListHorizontalTextBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor; each tap calls back into _internalCallbackOnClick with
     * source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // views
    @NonNull public final android.widget.TextView textView;
    // variables
    @Nullable private com.dalsalor.maxnina.work.product.domain.AttrListGroupBean mAttrListGroup;
    @Nullable private com.dalsalor.maxnina.work.product.attr.AttrListManager.AttrGroupClickListener mListener;
    // bit mask of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public AttrListHorizontalTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots, 0 for userSelectBean and 1 for isExpand, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // The layout has one bound view, slot 0, which becomes textView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textView = (android.widget.TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Leaves only the 0x40 bit, so the first executeBindings computes every property and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone is enough: it is in every apply mask
                // of executeBindings (0x55, 0x57, 0x75 and the click check).
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting, including one set after the last pass started.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than item and listener, so the caller knows the variable
        // does not belong to this layout.
        if (BR.item == variableId) {
            setAttrListGroup((com.dalsalor.maxnina.work.product.domain.AttrListGroupBean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.dalsalor.maxnina.work.product.attr.AttrListManager.AttrGroupClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAttrListGroup(@Nullable com.dalsalor.maxnina.work.product.domain.AttrListGroupBean AttrListGroup) {
        this.mAttrListGroup = AttrListGroup;
        synchronized(this) {
            // 0x4 is in all three apply masks, so a new group refreshes background, colour, arrow
            // and text together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setListener(@Nullable com.dalsalor.maxnina.work.product.attr.AttrListManager.AttrGroupClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x8 is in no mask of executeBindings, so a new listener changes nothing on screen;
            // the click handler picks up mListener when the tap happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; returning true
        // marks the binding dirty for another pass.
        switch (localFieldId) {
            case 0 :
                return onChangeUserSelectBean((com.dalsalor.maxnina.work.product.domain.UserSelectAttrBean) object, fieldId);
            case 1 :
                return onChangeIsExpand((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserSelectBean(com.dalsalor.maxnina.work.product.domain.UserSelectAttrBean UserSelectBean, int fieldId) {
        // A whole-object change sets 0x1 and refreshes everything tied to the selection. Field 64
        // sets 0x10, which is in all three masks, while field 65 sets 0x20, which is only in the
        // text mask 0x75, so it updates just the text. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsExpand(android.databinding.ObservableBoolean IsExpand, int fieldId) {
        // Only whole-object changes of isExpand count. 0x2 is only in the arrow mask 0x57, so
        // toggling expansion swaps the end drawable and leaves text and colours alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps any bit set by a setter or
            // callback during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.maxnina.work.product.domain.AttrListGroupBean attrListGroup = mAttrListGroup;
        java.lang.String listSelectName = null;
        java.lang.String label = null;
        com.dalsalor.maxnina.work.product.attr.AttrListManager.AttrGroupClickListener listener = mListener;
        com.dalsalor.maxnina.work.product.domain.UserSelectAttrBean userSelectBean = null;
        boolean listSelectIdNull = false;
        int textViewColor;
        android.graphics.drawable.Drawable background;

        // 0x77 covers every bit except the listener's 0x8; when none is set, nothing below needs
        // the selection state.
        if ((dirtyFlags & 0x77L) != 0) {
                if (attrListGroup != null) {
                    // read attrListGroup.userSelectBean
                    userSelectBean = attrListGroup.userSelectBean;
                }
                // Registered even when null, so the observer follows the group's current
                // userSelectBean; a missing group or bean counts as no selection.
                updateRegistration(0, userSelectBean);
                // read attrListGroup.userSelectBean.listSelectId == null
                listSelectIdNull = (userSelectBean != null ? userSelectBean.listSelectId : null) == null;
                if ((dirtyFlags & 0x55L) != 0) {
                    if (listSelectIdNull) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Arrow branch: 0x400 means no selection (grey expand arrows) and 0x200 means a
                // selection (sort arrows). The 0x600 test below reads isExpand only when one of
                // them is set.
                if ((dirtyFlags & 0x57L) != 0) {
                    if (listSelectIdNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Text branch: 0x1000 means the group's label is read, 0x800 means the selected
                // listSelectName is read.
                if ((dirtyFlags & 0x75L) != 0) {
                    if (listSelectIdNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Colour and background are computed only for bits in 0x55. Otherwise they stay 0
                // and null and are never applied, because the apply step uses the same mask.
                if ((dirtyFlags & 0x55L) != 0) {
                    // read attrListGroup.userSelectBean.listSelectId == null ? @color/grey_666 : @color/c1
                    textViewColor = listSelectIdNull ? getColorFromResource(textView, R.color.grey_666) : getColorFromResource(textView, R.color.c1);
                    // read attrListGroup.userSelectBean.listSelectId == null ? @drawable/sp_f5_bg_r8 : @drawable/sp_bg_white_stroke_c1_r8
                    background = listSelectIdNull ? getDrawableFromResource(textView, R.drawable.sp_f5_bg_r8) : getDrawableFromResource(textView, R.drawable.sp_bg_white_stroke_c1_r8);
                }
                else {
                    textViewColor = 0;
                    background = null;
                }
        }
        else {
                textViewColor = 0;
                background = null;
        }
        // The null check covers a group that has no userSelectBean; text then stays null.
        if ((dirtyFlags & 0x800L) != 0 && userSelectBean != null) {
                // read attrListGroup.userSelectBean.listSelectName
                listSelectName = userSelectBean.listSelectName;
        }
        if ((dirtyFlags & 0x1000L) != 0 && attrListGroup != null) {
                // read attrListGroup.label
                label = attrListGroup.label;
        }
        android.graphics.drawable.Drawable sortArrow;
        android.graphics.drawable.Drawable expandArrow;
        // Example: isExpand toggles while a selection exists, so dirtyFlags is 0x2, the 0x57 test
        // sets 0x200, and expanded true gives icon_sort_arrow_up. Text, colour and background are
        // skipped since 0x2 is in neither 0x55 nor 0x75.
        if ((dirtyFlags & 0x600L) != 0) {
                android.databinding.ObservableBoolean isExpand;
                if (attrListGroup != null) {
                        // read attrListGroup.isExpand
                        isExpand = attrListGroup.isExpand;
                }
                else {
                        isExpand = null;
                }
                // Registering isExpand as slot 1 routes its later changes to onChangeIsExpand; a
                // null group registers null and the group is treated as collapsed.
                updateRegistration(1, isExpand);
                boolean expanded;
                if (isExpand != null) {
                        // read attrListGroup.isExpand.get()
                        expanded = isExpand.get();
                }
                else {
                        expanded = false;
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    if (expanded) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x200L) != 0) {
                    if (expanded) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    // read attrListGroup.isExpand.get() ? @drawable/arrow_up_grey : @drawable/arrow_bottom_grey
                    expandArrow = expanded ? getDrawableFromResource(textView, R.drawable.arrow_up_grey) : getDrawableFromResource(textView, R.drawable.arrow_bottom_grey);
                }
                else {
                    expandArrow = null;
                }
                if ((dirtyFlags & 0x200L) != 0) {
                    // read attrListGroup.isExpand.get() ? @drawable/icon_sort_arrow_up : @drawable/icon_sort_arrow_bottom
                    sortArrow = expanded ? getDrawableFromResource(textView, R.drawable.icon_sort_arrow_up) : getDrawableFromResource(textView, R.drawable.icon_sort_arrow_bottom);
                }
                else {
                    sortArrow = null;
                }
        }
        else {
                sortArrow = null;
                expandArrow = null;
        }
        // a group with a selected value shows the sort arrows, otherwise the grey arrows
        android.graphics.drawable.Drawable icon = (dirtyFlags & 0x57L) != 0 ? (!listSelectIdNull ? sortArrow : expandArrow) : null;
        // a group with a selected value shows the selected name, otherwise its label
        java.lang.String text = (dirtyFlags & 0x75L) != 0 ? (listSelectIdNull ? label : listSelectName) : null;

        // Runs on full invalidation only; the same mCallback1 instance stays attached afterwards.
        if ((dirtyFlags & 0x40L) != 0) {
                this.textView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x55L) != 0) {
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.textView, background);
                this.textView.setTextColor(textViewColor);
        }
        if ((dirtyFlags & 0x57L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.textView, icon);
        }
        if ((dirtyFlags & 0x75L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // attrListGroup
        com.dalsalor.maxnina.work.product.domain.AttrListGroupBean attrListGroup = mAttrListGroup;
        // listener
        com.dalsalor.maxnina.work.product.attr.AttrListManager.AttrGroupClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        // Uses the group and listener as they are at tap time; the group is passed even when null,
        // and without a listener the tap does nothing.
        if (listenerJavaLangObjectNull) {


            listener.onGroupClick(attrListGroup);
        }
    }
    @NonNull
    public static com.dalsalor.maxnina.databinding.AttrListHorizontalTextBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        // The view must carry this layout's tag; any other tag makes bind throw a
        // RuntimeException.
        if (!"layout/attr_list_horizontal_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.dalsalor.maxnina.databinding.AttrListHorizontalTextBinding(bindingComponent, view);
    }
}
