/*
 * Binds a single TextView row to a string, and turns taps on it into a callback that carries that
 * string and a position. Each setter stores its value, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the flags under the lock, and touches only the
 * views whose bits are set. The bits are 1 text, 2 dialog, 4 index and 8 full invalidation; dialog
 * and index never reach a view and are read only when the row is clicked.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.base.dialog.CallbackAdapter;

public class ItemTextBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener clickListener;
    @Nullable
    private CallbackAdapter dialog;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll() narrows it to the
     * full-invalidation bit.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private Integer index;
    @NonNull
    private final TextView textView;
    @Nullable
    private String text;

    public ItemTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The one bound view is the root TextView itself, which lands in bindings[0]; its layout
        // tag is cleared before setRootTag stores this binding on the root.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        // Source id 1 names this listener in _internalCallbackOnClick; there is only one clickable
        // view, so the id is not checked there.
        this.clickListener = new OnClickListener(this, 1);
        // Sets the full-invalidation bit so the first pass attaches the click listener and writes
        // the text, even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setText((String) variable);
        } else if (BR.listener == variableId) {
            setDialog((CallbackAdapter) variable);
        } else if (BR.position == variableId) {
            setIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setDialog(@Nullable CallbackAdapter Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setIndex(@Nullable Integer Index) {
        this.index = Index;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass ORs
            // into a fresh zero and schedules its own rebind, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String text = this.text;
        CallbackAdapter dialog = this.dialog;
        Integer index = this.index;
        // Bit 8 is only set on full invalidation: attach the click listener once
        if ((8 & dirtyFlags) != 0) {
            this.textView.setOnClickListener(this.clickListener);
        }
        // 9 is text bit 1 plus full bit 8. Example: after construction the flags are 8, setText
        // makes them 9, and one pass both attaches the listener and writes the text; a later
        // setIndex alone gives 4, which matches neither test, so no view changes.
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Fields are read at click time, so the callback gets the latest values even if executeBindings() has
        // not run since they changed.
        String text = this.text;
        Integer index = this.index;
        CallbackAdapter dialog = this.dialog;
        // With no dialog set, a click does nothing.
        if ((dialog != null ? 1 : 0) != 0) {
            dialog.onItemClick(text, index);
        }
    }

    @NonNull
    public static ItemTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag this binding was made for; any other tag, null
        // included, throws.
        if ("layout/item_text_0".equals(view.getTag())) {
            return new ItemTextBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
