/*
 * Binds one attribute group header row from an AttrListGroupBean: a label, the user's selected
 * value name and an expand arrow. Taps on the row go to an ExpandToggleListener. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, then refreshes only the views whose bits are set.
 * The bean's userSelectBean and isExpand are watched in observer slots 0 and 1, and each pass
 * re-registers them so they follow whichever bean is current.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ObservableBoolean;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.attr.AttrFragmentAdapter;
import com.dalsalor.maxnina.work.product.domain.AttrGroupItemBean;
import com.dalsalor.maxnina.work.product.domain.AttrListGroupBean;
import com.dalsalor.maxnina.work.product.domain.UserSelectAttrBean;

import java.util.ArrayList;

public class GroupHeadAttrFragBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    public final TextView selectNameText;
    @NonNull
    public final TextView labelText;
    // view attr variables
    @Nullable
    private AttrFragmentAdapter.ExpandToggleListener listener;
    @Nullable
    private AttrListGroupBean groupBean;
    /**
     * Dirty bits: 0x1 user-selection bean, 0x2 expand flag, 0x4 groupBean, 0x8 listener, 0x10 and
     * 0x20 two single user-selection fields, 0x40 full refresh. Starting at -1 sets every bit, so
     * nothing counts as clean before the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public GroupHeadAttrFragBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View
            root) {
        // The 2 is the number of observable slots, numbered 0 and 1, that onFieldChange and
        // updateRegistration use.
        super(bindingComponent, root, 2);
        // Finds the 4 tagged views; indices 0 to 3 are the root layout, label, selected name and
        // arrow, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.arrowImage = (ImageView) bindings[3];
        // Each bound view's lookup tag is cleared once the view has been found.
        this.arrowImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectNameText = (TextView) bindings[2];
        this.selectNameText.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces rather than ORs the flags with 0x40, and every mask in executeBindings
                // includes 0x40, so the next pass rewrites all views.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.groupBean == variableId) {
            setGroupBean((AttrListGroupBean) variable);
        }
        else if (BR.groupListener == variableId) {
            setListener((AttrFragmentAdapter.ExpandToggleListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGroupBean(@Nullable AttrListGroupBean groupBean) {
        this.groupBean = groupBean;
        synchronized (this) {
            // Bit 0x4 is in every data mask of executeBindings, so a new bean recomputes the
            // label, arrow, selected name and its colour.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.groupBean);
        super.requestRebind();
    }
    public void setListener(@Nullable AttrFragmentAdapter.ExpandToggleListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 0x8 is in no mask that executeBindings reads; the click callback reads the
            // listener field directly when the row is tapped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.groupListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the user-selection bean and slot 1 the expand flag, matching the
        // updateRegistration calls in executeBindings. Returning true tells the base class a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onUserSelectChanged((UserSelectAttrBean) object, fieldId);
            case 1 :
                return onExpandChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onUserSelectChanged(UserSelectAttrBean UserSelectAttrBean, int fieldId) {
        // A whole-object change (BR._all) dirties both the selected name and its colour through
        // bit 0x1; the two numbered field ids below each touch only one of them.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
            return false;
    }
    private boolean onExpandChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String labelEdgeTextPlus = null;
        String drawerSelectName = null;
        boolean isSmall = false;
        int labelEdgeImgPlus = 0;
        UserSelectAttrBean userSelectAttrBean = null;
        ArrayList<AttrGroupItemBean> dataArrayList = null;
        int labelEdgeTextUserObjectsGetSelectAttr = 0;
        ObservableBoolean expand = null;
        // Both variables are read once into locals so the whole pass works on one consistent bean
        // and listener.
        AttrFragmentAdapter.ExpandToggleListener listener = this.listener;
        AttrListGroupBean groupBean = this.groupBean;
        Drawable drawableUtilArrow = null;
        // 0x77 covers every dirty source except the listener bit 0x8; when none of them is set
        // nothing is recomputed and the views keep their values.
        if ((dirtyFlags & 0x77L) != 0) {
            if ((dirtyFlags & 0x44L) != 0) {
                if (groupBean != null) {
                    dataArrayList = groupBean.data;
                    labelEdgeTextPlus = groupBean.label;
                }
                // the arrow is hidden when the group has fewer than 7 items
                isSmall = ( dataArrayList != null ? dataArrayList.size() : 0) < 7;
                if ((dirtyFlags & 0x44L) != 0) {
                    if(isSmall) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Example: a group with 5 items gives isSmall true and View.INVISIBLE, which keeps
                // the arrow's space; 7 or more items show it. A null bean or null list counts as 0
                // items, so the arrow is hidden.
                labelEdgeImgPlus = isSmall ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x75L) != 0) {
                if (groupBean != null) {
                    userSelectAttrBean = groupBean.userSelectBean;
                }
                // Registers the current user-selection bean in slot 0 and replaces any earlier
                // one, so a bean that is no longer current stops triggering rebinds; null leaves
                // the slot empty.
                updateRegistration(0, userSelectAttrBean);
                if ((dirtyFlags & 0x65L) != 0) {
                    // A null user-selection bean counts the same as a null drawerSelectId, meaning
                    // no selection.
                    boolean userObjectsFieldnull = (userSelectAttrBean != null ? userSelectAttrBean.drawerSelectId : null) == null;

                    if ((dirtyFlags & 0x65L) != 0) {
                        if(userObjectsFieldnull) {
                            dirtyFlags |= 0x100L;
                        } else {
                            dirtyFlags |= 0x80L;
                        }
                    }
                    // With no selection the name is grey_999; with any drawerSelectId it is c1.
                    labelEdgeTextUserObjectsGetSelectAttr = userObjectsFieldnull ? getColorFromResource(selectNameText, R.color.grey_999) : getColorFromResource(selectNameText, R.color.c1)  ;
                }
                // With a null bean, drawerSelectName stays null and the text view is cleared.
                if ((dirtyFlags & 0x55L) != 0 && userSelectAttrBean != null) {
                    drawerSelectName = userSelectAttrBean.drawerSelectName;
                }
            }
            if ((dirtyFlags & 0x46L) != 0) {
                if(groupBean != null) {
                    expand = groupBean.isExpand;
                }
                // Slot 1 follows the current isExpand, so calling set on it rebinds only the arrow
                // drawable through bit 0x2.
                updateRegistration(1, expand);
                // A missing expand flag reads as collapsed.
                boolean isExpand = expand != null ? expand.get() : false;
                if ((dirtyFlags & 0x46L) != 0) {
                    if(isExpand) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // Expanded shows the up arrow; collapsed or missing shows the down arrow.
                drawableUtilArrow = isExpand ? getDrawableFromResource(arrowImage, R.drawable.vector_up_arrows_grey_ic)
                        : getDrawableFromResource(arrowImage, R.drawable.vector_down_grey_ic);
            }
        }
        if ((dirtyFlags & 0x46L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrowImage, drawableUtilArrow);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.arrowImage.setVisibility(labelEdgeImgPlus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, labelEdgeTextPlus);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The click listener is attached only on a full refresh because the same instance is
            // used for the binding's whole life.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x55L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.selectNameText, drawerSelectName);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            this.selectNameText.setTextColor(labelEdgeTextUserObjectsGetSelectAttr);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both values are read at tap time, so a listener set after binding is still used. Without
        // a listener the tap is ignored, and a null groupBean is passed on unchanged.
        AttrFragmentAdapter.ExpandToggleListener listener = this.listener;
        AttrListGroupBean groupBean = this.groupBean;
        boolean listenerJavaLangObjectNull = false;
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
                        listener.onGroupClick(groupBean);
                        }
        return;
    }

    @NonNull
    public static GroupHeadAttrFragBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or one with no tag, fails with a
        // RuntimeException showing the tag it found.
        if (!"layout/group_head_attr_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupHeadAttrFragBinding(bindingComponent, view);
    }
}
