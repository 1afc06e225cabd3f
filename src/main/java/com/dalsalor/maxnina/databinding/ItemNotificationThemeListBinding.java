/*
 * Binds a notification theme row: the theme's title and body go into two TextViews, and its count
 * goes into a CircleTextView badge. A tap on the row passes the theme and position to a
 * ThemeItemClickListener. Setters store a value, OR in a dirty bit and request a rebind.
 * executeBindings() copies and clears the bits, derives the badge text and visibility from the
 * count when the theme bit or full-rebind bit is set, and attaches the click callback only on a
 * full rebind. The crow and themeIcon image views are found by id but are never written here, and
 * clicks read the theme, listener and position at tap time.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.notification.NotificationThemeListUI.ThemeItemClickListener;
import com.dalsalor.maxnina.work.notification.domain.NotificationThemeBean;
import com.dalsalor.maxnina.work.widget.CircleTextView;

public class ItemNotificationThemeListBinding extends ViewDataBinding implements OnClickListener.Listener{
   
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    
    @Nullable
    private static final SparseIntArray viewsWithIds;
    
    static {
        
        viewsWithIds = new SparseIntArray();
        // These two views have ids but no binding expression, so they take indices 4 and 5, after
        // the four views that carry binding tags.
        viewsWithIds.put(R.id.iv_theme_icon, 4);
        viewsWithIds.put(R.id.iv_crow, 5);
    }
    
    
    @NonNull
    public final CircleTextView badge;
    @NonNull
    public final ImageView crow;
    @NonNull
    public final ImageView themeIcon;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView body;
    
    @Nullable
    private NotificationThemeBean theme;
    
    
    @Nullable
    private ThemeItemClickListener listener;
    
    
    @Nullable
    private Integer position;
    
    
    // bits: 1 = theme, 2 = listener, 4 = position, 8 = full rebind
    private long dirtyFlags  = -1L;

    public ItemNotificationThemeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six views in all: the root, title, body and badge at indices 0 to 3, plus the two
        // id-mapped images.
        Object[] views = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.badge = (CircleTextView) views[3];
        this.badge.setTag(null);
        this.crow = (ImageView) views[5];
        this.themeIcon = (ImageView) views[4];
        this.root = (ConstraintLayout) views[0];
        this.root.setTag(null);
        this.title = (TextView) views[1];
        this.title.setTag(null);
        this.body = (TextView) views[2];
        this.body.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 8 alone passes both the 0x9 and the 0x8 checks in executeBindings(), so the
                // texts, badge and click listener are all set again.
                dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The theme arrives under the BR.item id; an id matching none of the three returns false.
        if (BR.item == variableId) {
            setTheme((NotificationThemeBean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((ThemeItemClickListener) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(@Nullable NotificationThemeBean theme) {
        this.theme = theme;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setListener(@Nullable ThemeItemClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // executeBindings() never tests bit 2 or bit 4, because the listener and position are
            // read only when a click arrives.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (zero slots in the constructor), so nothing can change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String themeNums = null;
        String themeBody = null;
        String themeTitle = null;
        boolean themeNumsInt0 = false;
        int themeNumsInt = 0;
        // 0 equals View.VISIBLE, so the badge stays visible unless the count turns out to be zero.
        int badgeVisibility = 0;
        NotificationThemeBean theme = this.theme;
        ThemeItemClickListener listener = this.listener;
        Integer position = this.position;
        // 0x9 is the theme bit 1 or the full-rebind bit 8.
        if ((dirtyFlags & 0x9L) != 0) {
            if (theme != null) {
                // With a null theme the count stays 0 and the texts stay null, so the badge shows
                // "0" but is hidden, and the title and body are cleared.
                themeNumsInt = theme.nums;
                themeBody = theme.body;
                themeTitle = theme.title;
            }
            themeNumsInt0 = themeNumsInt == 0;
            // The count is always turned into text; for example, nums 3 gives "3" with a visible
            // badge, and nums 0 gives "0" with the badge GONE.
            themeNums = String.valueOf(themeNumsInt);
            if ((dirtyFlags & 0x9L) != 0) {
                if (themeNumsInt0) {
                        // Bits 0x10 and 0x20 only record which branch was taken; nothing in executeBindings()
                        // reads them afterwards.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // hide the badge when there is nothing to count
            if (themeNumsInt0) {
                badgeVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // All four writes happen together, so the badge's text and visibility always come from
            // the same theme.
            this.badge.setVisibility(badgeVisibility);
            TextViewBindingAdapter.setText(this.badge, themeNums);
            TextViewBindingAdapter.setText(this.title, themeTitle);
            TextViewBindingAdapter.setText(this.body, themeBody);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full rebind, so the same callback stays in place when the theme,
            // listener or position changes.
            this.root.setOnClickListener(mCallback2);
        }
    }
    
    
    
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        NotificationThemeBean theme = this.theme;
        Integer position = this.position;
        ThemeItemClickListener listener = this.listener;
        boolean listenerJavaLangObjectNull = false;
        
        
        // Without a listener a tap does nothing; the theme and position are passed on even when
        // null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
        
        
            listener.onItemClick(theme, position);
        }
    }
    @NonNull
    public static ItemNotificationThemeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag marks the root as inflated from this layout; a mismatch throws.
        if (!"layout/item_notification_theme_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNotificationThemeListBinding(bindingComponent, view);
    }
    /**
     * Created once in the constructor and shared by every rebind of this row.
     */
    private final View.OnClickListener mCallback2;
}
