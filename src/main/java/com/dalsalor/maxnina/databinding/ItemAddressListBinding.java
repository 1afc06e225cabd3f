/*
 * Binds one address row of a list to an AddressInfoBean. Each setter stores a value, ORs a bit
 * into mDirtyFlags and requests a rebind; executeBindings later clears the flags and writes the
 * address text, phone, full name and default-address icon into the views. Bit 16 marks a full
 * rebind, bit 2 a new address, bit 4 a new listener and bit 8 a new position, and only bits 2 and
 * 16 lead to view updates. Taps on the row, the inner layout, delete and edit reach the listener
 * through _internalCallbackOnClick, which reads the address, position and listener fields at the
 * moment of the click.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.address.AddressListUI;
import com.dalsalor.maxnina.work.personal.address.domain.AddressInfoBean;
import com.dalsalor.maxnina.tools.FormatUtil;

/**
 * Binds one address row: four clickable views share the _internalCallbackOnClick(int, View) callback, each told apart by
 * the source id passed to its OnClickListener.
 */
public class ItemAddressListBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that have an id but no binding expression to slots 8 and 9 of the array
     * filled by mapBindings, so the constructor can pick them out by index.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_checked, 8);
        sViewsWithIds.put(R.id.v_divider, 9);
    }

    @NonNull
    public final ImageView ivChecked;
    @NonNull
    public final TextView tvShowInfo;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvTelephone;
    @NonNull
    public final TextView tvSummary;
    @NonNull
    public final View divider;
    /**
     * Bit set of pending changes, read and cleared under the instance lock in executeBindings. It
     * starts as -1 (all bits), but invalidateAll in the constructor replaces that with 16.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final LinearLayout layoutItem;
    @NonNull
    private final ImageView ivDefault;
    @NonNull
    private final TextView tvDelete;
    @Nullable
    private final View.OnClickListener editClickListener;
    @Nullable
    private final View.OnClickListener layoutClickListener;
    @Nullable
    private final View.OnClickListener deleteClickListener;
    @Nullable
    private final View.OnClickListener itemClickListener;
    @Nullable
    private AddressInfoBean addressInfo;
    @Nullable
    private AddressListUI.AddressItemListener listener;
    @Nullable
    private ObservableBoolean checked;
    @Nullable
    private Integer position;

    public ItemAddressListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the inflated tree into a 10-slot array: tagged views land in slots 0
        // to 7 and the two id-only views in 8 and 9, which is why ivChecked and divider get no
        // setTag(null).
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivChecked = (ImageView) bindings[8];
        this.layoutRoot = (RelativeLayout) bindings[0];
        // The lookup tag on each bound view is cleared once the view has been found.
        this.layoutRoot.setTag(null);
        this.layoutItem = (LinearLayout) bindings[4];
        this.layoutItem.setTag(null);
        this.ivDefault = (ImageView) bindings[5];
        this.ivDefault.setTag(null);
        this.tvDelete = (TextView) bindings[6];
        this.tvDelete.setTag(null);
        this.tvShowInfo = (TextView) bindings[2];
        this.tvShowInfo.setTag(null);
        this.tvEdit = (TextView) bindings[7];
        this.tvEdit.setTag(null);
        this.tvTelephone = (TextView) bindings[3];
        this.tvTelephone.setTag(null);
        this.tvSummary = (TextView) bindings[1];
        this.tvSummary.setTag(null);
        this.divider = (View) bindings[9];
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Source ids 1 to 4 pick the switch case in _internalCallbackOnClick(int, View), which sends action 0, 2, 1 and 3
        // respectively.
        this.editClickListener = new OnClickListener(this, 4);
        this.layoutClickListener = new OnClickListener(this, 2);
        this.deleteClickListener = new OnClickListener(this, 3);
        this.itemClickListener = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings fills every view and attaches the
        // four click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: any pending bits are replaced by 16, which
            // executeBindings treats as covering both the content (mask 18) and the listener setup
            // (mask 16).
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is waiting; executeBindings resets the flags to 0.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a value by its BR id to the typed setter. An unknown id returns false and changes
        // nothing, and a value of the wrong type fails with ClassCastException at the cast.
        if (BR.item == variableId) {
            setAddressInfo((AddressInfoBean) variable);
        } else if (BR.listener == variableId) {
            setListener((AddressListUI.AddressItemListener) variable);
        } else if (BR.checked == variableId) {
            setChecked((ObservableBoolean) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAddressInfo(@Nullable AddressInfoBean AddressInfo) {
        this.addressInfo = AddressInfo;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Bit 2 is part of mask 18, so the next pass rewrites all three text views and the default
        // icon.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable AddressListUI.AddressItemListener Listener) {
        // Bit 4 is outside both masks in executeBindings, so no view changes. The new listener
        // still takes effect, because the click callback reads this field when a click happens.
        this.listener = Listener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setChecked(@Nullable ObservableBoolean Checked) {
        this.checked = Checked;
    }

    public void setPosition(@Nullable Integer Position) {
        // Bit 8 is outside both masks as well, so this only changes the position handed to the
        // listener on the next click.
        this.position = Position;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the single observed-field slot declared by super(..., 1); any other slot
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeChecked((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeChecked(ObservableBoolean ObservableBoolean, int fieldId) {
        // Only a whole-object notification (BR._all) marks bit 1 and returns true; a change to a
        // named property is ignored.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        Drawable AppCompatResources = null;
        long dirtyFlags;
        String summaryText = null;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String showInfo = null;
        String telephone = null;
        AddressInfoBean AddressInfo = this.addressInfo;
        AddressListUI.AddressItemListener listener = this.listener;
        Integer position = this.position;
        // Mask 18 is bits 2 and 16: a new address or a full rebind recomputes every displayed
        // value.
        if ((18 & dirtyFlags) != 0) {
            String no;
            // With a null address, showInfo and telephone stay null and the default check sees
            // null, so the text views are cleared and the gray shape is shown.
            if (AddressInfo != null) {
                showInfo = AddressInfo.getShowInfo();
                no = AddressInfo.is_default_shipping;
                telephone = AddressInfo.telephone;
            } else {
                no = null;
            }
            summaryText = FormatUtil.getFullName(AddressInfo);
            // Only the exact string "1" counts as default. Null or any other value, for example
            // "0", selects shape_gray_thumb.
            boolean isDefault = "1".equals(no);
            if ((18 & dirtyFlags) != 0) {
                if (isDefault) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if (isDefault) {
                AppCompatResources = getDrawableFromResource(this.ivDefault, R.drawable.default_address_ischecked);
            } else {
                AppCompatResources = getDrawableFromResource(this.ivDefault, R.drawable.shape_gray_thumb);
            }
        }
        // Bit 16 is only set on a full rebind, so the click listeners are attached once.
        if ((16 & dirtyFlags) != 0) {
            this.layoutRoot.setOnClickListener(this.itemClickListener);
            this.layoutItem.setOnClickListener(this.layoutClickListener);
            this.tvDelete.setOnClickListener(this.deleteClickListener);
            this.tvEdit.setOnClickListener(this.editClickListener);
        }
        if ((18 & dirtyFlags) != 0) {
            // Views are written only after all values are computed. With bit 16 alone, the values
            // come from the fields as they stand.
            ImageViewBindingAdapter.setImageDrawable(this.ivDefault, AppCompatResources);
            TextViewBindingAdapter.setText(this.tvShowInfo, showInfo);
            TextViewBindingAdapter.setText(this.tvTelephone, telephone);
            TextViewBindingAdapter.setText(this.tvSummary, summaryText);
        }
    }

    // Each clickable view reports its own action code to the listener.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each case reads the fields at click time and drops the click when no listener is set.
        // For example, a tap on tvDelete (source 3) calls onItemAction(address, position, 1), and
        // a tap on layoutItem (source 2) passes action 2.
        boolean hasListener = false;
        AddressListUI.AddressItemListener listener;
        AddressInfoBean AddressInfo;
        Integer position;
        switch (sourceId) {
            case 1:
                AddressInfo = this.addressInfo;
                // position is null if setPosition was never called, and it is passed to the
                // listener as is.
                position = this.position;
                listener = this.listener;
                if (listener != null) {
                    hasListener = true;
                }
                if (hasListener) {
                    listener.onItemAction(AddressInfo, position, 0);
                    return;
                }
                return;
            case 2:
                AddressInfo = this.addressInfo;
                position = this.position;
                listener = this.listener;
                if (listener != null) {
                    hasListener = true;
                }
                if (hasListener) {
                    listener.onItemAction(AddressInfo, position, 2);
                    return;
                }
                return;
            case 3:
                AddressInfo = this.addressInfo;
                position = this.position;
                listener = this.listener;
                if (listener != null) {
                    hasListener = true;
                }
                if (hasListener) {
                    listener.onItemAction(AddressInfo, position, 1);
                    return;
                }
                return;
            case 4:
                AddressInfo = this.addressInfo;
                position = this.position;
                listener = this.listener;
                if (listener != null) {
                    hasListener = true;
                }
                if (hasListener) {
                    listener.onItemAction(AddressInfo, position, 3);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static ItemAddressListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag names this layout is accepted. Any other tag, including null,
        // throws RuntimeException.
        if ("layout/item_address_list_0".equals(view.getTag())) {
            return new ItemAddressListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
