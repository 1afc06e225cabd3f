/*
 * Binds one list item that shows up to four tappable icons with labels, a message line and an icon
 * container, taking data from a Fun2IconBean and passing taps to a FunIconBinder. Setters and
 * observable callbacks only record bits in dirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits, reads the bean, and pushes images, text, visibility and click
 * listeners to the views. The bean's msgUrlOb field and iconMap map are registered as observed
 * local fields 0 and 1, so a change to either re-runs only its own part of the binding. Clicks
 * come back through _internalCallbackOnClick, which turns a source id into an icon index.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.work.home.feed.FunIconBinder;
import com.dalsalor.maxnina.work.home.fundomain.Fun2IconBean;
import com.dalsalor.maxnina.work.home.fundomain.FunContentItemBean;

public class FunIconItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    @NonNull
    public final ImageView icon1;
    
    @NonNull
    public final ImageView icon2;
    
    @NonNull
    public final ImageView icon3;
    
    @NonNull
    public final ImageView icon4;
    
    @NonNull
    private final LinearLayout row1;
    
    @NonNull
    private final TextView messageText;
    
    @NonNull
    private final LinearLayout row5;
    
    @NonNull
    private final LinearLayout row2;
    
    @NonNull
    private final LinearLayout row3;
    
    @NonNull
    private final LinearLayout row4;
    
    @NonNull
    public final LinearLayout iconContainer;
    
    @NonNull
    public final TextView label1;
    
    @NonNull
    public final TextView label2;
    
    @NonNull
    public final TextView label3;
    
    @NonNull
    public final TextView label4;
    
    @Nullable
    private final View.OnClickListener clickListener1;
    
    @Nullable
    private final View.OnClickListener clickListener2;
    
    @Nullable
    private final View.OnClickListener clickListener3;
    
    @Nullable
    private final View.OnClickListener clickListener4;
    
    @Nullable
    private Fun2IconBean funIcon;
    
    /**
     * Read only when a click arrives, not during executeBindings, so replacing it needs no view
     * update.
     */
    @Nullable
    private FunIconBinder listener;
    // Bits: 1 msgUrlOb, 2 iconMap, 4 funIcon, 8 listener, 16 full rebind
    private long dirtyFlags = -1;

    public FunIconItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is how many observable local fields this binding may register; ids 0 and 1 are the
        // ones used by updateRegistration in executeBindings and routed in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the 15 views of the layout into an array by index; each cast below depends on
        // that index matching the expected view type.
        Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, sViewsWithIds);
        this.icon1 = (ImageView) bindings[4];
        this.icon1.setTag(null);
        this.icon2 = (ImageView) bindings[7];
        this.icon2.setTag(null);
        this.icon3 = (ImageView) bindings[10];
        this.icon3.setTag(null);
        this.icon4 = (ImageView) bindings[13];
        this.icon4.setTag(null);
        this.row1 = (LinearLayout) bindings[0];
        this.row1.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        this.row5 = (LinearLayout) bindings[12];
        this.row5.setTag(null);
        this.row2 = (LinearLayout) bindings[3];
        this.row2.setTag(null);
        this.row3 = (LinearLayout) bindings[6];
        this.row3.setTag(null);
        this.row4 = (LinearLayout) bindings[9];
        this.row4.setTag(null);
        this.iconContainer = (LinearLayout) bindings[2];
        this.iconContainer.setTag(null);
        this.label1 = (TextView) bindings[5];
        this.label1.setTag(null);
        this.label2 = (TextView) bindings[8];
        this.label2.setTag(null);
        this.label3 = (TextView) bindings[11];
        this.label3.setTag(null);
        this.label4 = (TextView) bindings[14];
        this.label4.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // Source ids are not in row order: id 1 (clickListener3) goes on row2 and means icon 0, id
        // 2 (clickListener1) on row3 means icon 1, id 3 (clickListener2) on row4 means icon 2, and
        // id 4 (clickListener4) on row5 means icon 3.
        this.clickListener1 = new OnClickListener(this, 2);
        this.clickListener2 = new OnClickListener(this, 3);
        this.clickListener3 = new OnClickListener(this, 1);
        this.clickListener4 = new OnClickListener(this, 4);
        // Schedules the first full bind, which is also the only pass that attaches the row click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 16 alone matches every mask tested in executeBindings (23,
            // 21, 22, 20 and 16), so everything is recomputed.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the listener-only bit 8, for which
            // executeBindings updates no view.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        if (BR.item == variableId) {
            setFunIcon((Fun2IconBean) variable);
        } else if (BR.fragment == variableId) {
            setListener((FunIconBinder) variable);
        } else {
            z = false;
        }
        return z;
    }

    public void setFunIcon(@Nullable Fun2IconBean funIcon) {
        // The field is written outside the lock; only the dirty bit is set under synchronization,
        // and executeBindings reads the field after taking its snapshot of the bits.
        this.funIcon = funIcon;
        synchronized (this) {
            // Bit 4 is part of every data mask (23, 21, 22, 20), so a new bean refreshes the
            // message, the icons and the container visibility and re-registers its observables.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable FunIconBinder listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 8 appears in none of executeBindings' masks; the new listener takes effect when
            // a click callback next reads this.listener.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onMsgUrlChanged((ObservableField) object, fieldId);
            case 1:
                return onIconMapChanged((ObservableArrayMap) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onMsgUrlChanged(ObservableField<String> observableField, int fieldId) {
        // Only a whole-object change (BR._all) is acted on; any other property id is ignored and
        // returns false.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onIconMapChanged(ObservableArrayMap<Integer, FunContentItemBean> observableArrayMap, int fieldId) {
        // Same rule as onMsgUrlChanged, but sets bit 2 so that only the icon images and labels are
        // redone.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits under the lock means a change arriving while binding runs
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Fun2IconBean funIcon = this.funIcon;
        FunIconBinder listener = this.listener;
        // These defaults (null text, size 0, visibility 0) are what the views receive when the
        // bean, an observable or a map entry is missing.
        String funIconMsgUrl = null;
        int funIconMsgUrlEmptyViewGONEViewVISIBLE = 0;
        int funIconIsHideIconViewGONEViewVISIBLE = 0;
        String funIconIcon1CatImage = null;
        String funIconIcon1CatName = null;
        int funIconIcon1Width = 0;
        int funIconIcon1Height = 0;
        String funIconIcon2CatImage = null;
        String funIconIcon2CatName = null;
        int funIconIcon2Width = 0;
        int funIconIcon2Height = 0;
        String funIconIcon3CatImage = null;
        String funIconIcon3CatName = null;
        int funIconIcon3Width = 0;
        int funIconIcon3Height = 0;
        String funIconIcon4CatImage = null;
        String funIconIcon4CatName = null;
        int funIconIcon4Width = 0;
        int funIconIcon4Height = 0;
        // 23 = 16|4|2|1: entered for a full rebind, a new bean, or a change in either observable.
        if ((dirtyFlags & 23) != 0) {
            if ((dirtyFlags & 21) != 0) {
                ObservableField<String> observableField;
                if (funIcon != null) {
                    observableField = funIcon.msgUrlOb;
                } else {
                    observableField = null;
                }
                // Registering again with the current bean's field, or null, drops the watch on any
                // previous bean's msgUrlOb, so an old bean's changes stop dirtying this binding.
                updateRegistration(0, observableField);
                funIconMsgUrl = observableField != null ? observableField.get() : null;
                boolean funIconMsgUrlEmpty = TextUtils.isEmpty(funIconMsgUrl);
                if ((dirtyFlags & 21) != 0) {
                    if (funIconMsgUrlEmpty) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE; a null or empty message such as "" gives 8
                // and hides messageText.
                funIconMsgUrlEmptyViewGONEViewVISIBLE = funIconMsgUrlEmpty ? 8 : 0;
            }
            // 22 = 16|4|2: icons are rebuilt for a full rebind, a new bean or an iconMap change,
            // but not for a msgUrlOb change alone.
            if ((dirtyFlags & 22) != 0) {
                ObservableArrayMap<Integer, FunContentItemBean> iconMap;
                if (funIcon != null) {
                    iconMap = funIcon.iconMap;
                } else {
                    iconMap = null;
                }
                updateRegistration(1, iconMap);
                FunContentItemBean iconItem1 = null;
                FunContentItemBean iconItem2 = null;
                FunContentItemBean iconItem3 = null;
                FunContentItemBean iconItem4 = null;
                if (iconMap != null) {
                    // Keys 0 to 3 fill slots 1 to 4; a missing key leaves its slot with null
                    // image, null name and size 0, and keys above 3 are never shown.
                    iconItem1 = iconMap.get(0);
                    iconItem4 = iconMap.get(3);
                    iconItem2 = iconMap.get(1);
                    iconItem3 = iconMap.get(2);
                }
                if (iconItem1 != null) {
                    funIconIcon1Width = iconItem1.width;
                    funIconIcon1CatName = iconItem1.cat_name;
                    funIconIcon1CatImage = iconItem1.cat_image;
                    funIconIcon1Height = iconItem1.height;
                }
                if (iconItem4 != null) {
                    funIconIcon4CatName = iconItem4.cat_name;
                    funIconIcon4Width = iconItem4.width;
                    funIconIcon4Height = iconItem4.height;
                    funIconIcon4CatImage = iconItem4.cat_image;
                }
                if (iconItem2 != null) {
                    funIconIcon2Height = iconItem2.height;
                    funIconIcon2CatName = iconItem2.cat_name;
                    funIconIcon2CatImage = iconItem2.cat_image;
                    funIconIcon2Width = iconItem2.width;
                }
                if (iconItem3 != null) {
                    funIconIcon3Width = iconItem3.width;
                    funIconIcon3CatImage = iconItem3.cat_image;
                    funIconIcon3Height = iconItem3.height;
                    funIconIcon3CatName = iconItem3.cat_name;
                }
            }
            // 20 = 16|4: isHideIcon is a plain field, not an observable, so only a new bean or a
            // full rebind reads it again.
            if ((dirtyFlags & 20) != 0) {
                boolean funIconIsHideIcon = funIcon != null ? funIcon.isHideIcon : false;
                if ((dirtyFlags & 20) != 0) {
                    if (funIconIsHideIcon) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                funIconIsHideIconViewGONEViewVISIBLE = funIconIsHideIcon ? 8 : 0;
            }
        }
        if ((dirtyFlags & 22) != 0) {
            // All four slots are pushed together, so removing one map entry blanks that image and
            // label on the next pass; the width and height passed on are 0 when the entry is
            // absent.
            ImageLoadHelper.loadImageCropped(this.icon1, funIconIcon1CatImage, funIconIcon1Width, funIconIcon1Height);
            ImageLoadHelper.loadImageCropped(this.icon2, funIconIcon2CatImage, funIconIcon2Width, funIconIcon2Height);
            ImageLoadHelper.loadImageCropped(this.icon3, funIconIcon3CatImage, funIconIcon3Width, funIconIcon3Height);
            ImageLoadHelper.loadImageCropped(this.icon4, funIconIcon4CatImage, funIconIcon4Width, funIconIcon4Height);
            TextViewBindingAdapter.setText(this.label1, funIconIcon1CatName);
            TextViewBindingAdapter.setText(this.label2, funIconIcon2CatName);
            TextViewBindingAdapter.setText(this.label3, funIconIcon3CatName);
            TextViewBindingAdapter.setText(this.label4, funIconIcon4CatName);
        }
        // 21 = 16|4|1: a msgUrlOb change updates only the message text and its visibility, leaving
        // the icons alone.
        if ((dirtyFlags & 21) != 0) {
            this.messageText.setVisibility(funIconMsgUrlEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.messageText, funIconMsgUrl);
        }
        // Listeners go on only during a full rebind; they need no refresh later because each one
        // calls back into this binding, which reads the current FunIconBinder at click time.
        if ((dirtyFlags & 16) != 0) {
            this.row5.setOnClickListener(this.clickListener4);
            this.row2.setOnClickListener(this.clickListener3);
            this.row3.setOnClickListener(this.clickListener1);
            this.row4.setOnClickListener(this.clickListener2);
        }
        if ((dirtyFlags & 20) != 0) {
            // isHideIcon true gives 8, View.GONE, hiding the whole icon container; false gives 0,
            // View.VISIBLE.
            this.iconContainer.setVisibility(funIconIsHideIconViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        FunIconBinder listener;
        boolean listenerComponentBindingCompListener;
        switch (sourceId) {
            case 1:
                listener = this.listener;
                if (listener != null) {
                    listenerComponentBindingCompListener = true;
                } else {
                    listenerComponentBindingCompListener = false;
                }
                if (listenerComponentBindingCompListener) {
                    listener.onIconClick(0);
                    return;
                }
                return;
            case 2:
                listener = this.listener;
                if (listener != null) {
                    listenerComponentBindingCompListener = true;
                } else {
                    listenerComponentBindingCompListener = false;
                }
                if (listenerComponentBindingCompListener) {
                    listener.onIconClick(1);
                    return;
                }
                return;
            case 3:
                listener = this.listener;
                if (listener != null) {
                    listenerComponentBindingCompListener = true;
                } else {
                    listenerComponentBindingCompListener = false;
                }
                if (listenerComponentBindingCompListener) {
                    listener.onIconClick(2);
                    return;
                }
                return;
            case 4:
                listener = this.listener;
                if (listener != null) {
                    listenerComponentBindingCompListener = true;
                } else {
                    listenerComponentBindingCompListener = false;
                }
                if (listenerComponentBindingCompListener) {
                    listener.onIconClick(3);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static FunIconItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's tag string and throws otherwise, so
        // the binding is never built over a different layout.
        if ("layout/item_fun_icon_01_0".equals(view.getTag())) {
            return new FunIconItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
