/*
 * Binds one hint row: the hint string becomes the text of a single TextView, and a tap on that
 * view reports the hint and the row position to a CallbackAdapter. Setters store a value, OR in a
 * dirty bit and request a rebind. executeBindings() copies and clears the bits, writes the text
 * when the hint bit or the full-rebind bit is set, and attaches the click callback only on a full
 * rebind. A click reads listener, hint and position at the moment of the tap, so the listener gets
 * the latest values even when no rebind has run since they were set.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.base.dialog.CallbackAdapter;

public class ItemLoginEmailHintBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final TextView hintView;

    
    private String hint;
    
    private CallbackAdapter listener;
    
    private Integer position;
    
    // bits: 1 = hint, 2 = listener, 4 = position, 8 = full rebind
    private long dirtyFlags = -1L;

    public ItemLoginEmailHintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observer slots are reserved, because none of the variables is observable.
        super(bindingComponent, root, 0);
        Object[] views = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.hintView = (TextView) views[0];
        this.hintView.setTag(null);
        setRootTag(root);

        // The click callback is created once here; executeBindings() attaches it only on a full rebind (bit 8),
        // so it is never replaced afterwards.
        callback = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass of executeBindings() sets both the hint text and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing in, so earlier pending bits are dropped; bit 8 on its
                // own still covers every view because each check in executeBindings() includes it.
                dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set, including the full-rebind bit, counts as pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The hint arrives under the BR.item id; an id matching none of the three returns false.
        if (BR.item == variableId) {
            setHint((String) variable);
        }
        else if (BR.listener == variableId) {
            setListener((CallbackAdapter) variable);
        }
        else if (BR.position == variableId) {
            // The cast accepts null, and a null position is passed on as is to the click listener.
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHint(@Nullable String hint) {
        this.hint = hint;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setListener(@Nullable CallbackAdapter listener) {
        this.listener = listener;
        synchronized (this) {
            // No check in executeBindings() reads bit 2 or bit 4, because the listener and
            // position are read only when a click arrives.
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
        // With no observed fields there is no change to handle, so this always reports false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String hint = this.hint;
        CallbackAdapter listener = this.listener;
        Integer position = this.position;
        // Bit 8 is set only by invalidateAll(), so the callback is attached on the first pass and
        // after each full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.hintView.setOnClickListener(callback);
        }
        // 0x9 is the hint bit 1 or the full-rebind bit 8; for example, after setHint alone the
        // flags are 1, so the text is rewritten but the listener is not re-attached.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.hintView, hint);
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        String hint = this.hint;
        Integer position = this.position;
        CallbackAdapter listener = this.listener;
        // Without a listener a tap does nothing; the hint and position may still be null when they
        // are passed on.
        final boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
                listener.onItemClick(hint, position);
        }
        }
    
    @NonNull
    public static ItemLoginEmailHintBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag marks the root as inflated from this layout; a mismatch throws.
        if (!"layout/item_login_email_hint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLoginEmailHintBinding(bindingComponent, view);
    }
    /**
     * The OnClickListener, given source id 1 in the constructor, routes every tap on hintView to
     * _internalCallbackOnClick().
     */
    private final View.OnClickListener callback;
    

}
