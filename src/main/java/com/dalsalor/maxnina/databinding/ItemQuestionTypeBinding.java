/*
 * Binds one question-type row: a FrameLayout root holding a TextView that shows the
 * QuestionTypeBean's theme_name and reports clicks to a
 * QuestionTypeListUI.QuestionTypeClickListener. Each setter stores its value, sets a bit in
 * mDirtyFlags (1 for the bean, 2 for the listener) and requests a rebind. invalidateAll sets bit
 * 4, and executeBindings consumes the bits. Clicks arrive at _internalCallbackOnClick, which reads
 * the bean and listener fields at that moment.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.personal.ticket.QuestionTypeListUI;
import com.dalsalor.maxnina.work.personal.ticket.domain.QuestionTypeBean;

public class ItemQuestionTypeBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView themeNameView;
    @Nullable
    private final View.OnClickListener clickListener;
    @Nullable
    private QuestionTypeBean questionType;
    @Nullable
    private QuestionTypeListUI.QuestionTypeClickListener callback;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemQuestionTypeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Two bound views: index 0 is the FrameLayout root and index 1 is the theme-name TextView.
        final Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.themeNameView = (TextView) bindings[1];
        this.themeNameView.setTag(null);
        setRootTag(view);
        // Source id 1 is the only click source, so the click handler ignores sourceId.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4, the bit that both view updates in executeBindings
            // respond to.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Handles BR.item and BR.listener and returns false for any other id; a value of the wrong
        // type throws in the cast.
        if (BR.item == variableId) {
            setQuestionType((QuestionTypeBean) variable);
            return true;
        } else if (BR.listener != variableId) {
            return false;
        } else {
            setCallback((QuestionTypeListUI.QuestionTypeClickListener) variable);
            return true;
        }
    }

    public void setQuestionType(@Nullable QuestionTypeBean questionType) {
        this.questionType = questionType;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Only bit 2 changes, and no view update reads it; the new listener takes effect on the next
     * click because _internalCallbackOnClick reads the field directly.
     */
    public void setCallback(@Nullable QuestionTypeListUI.QuestionTypeClickListener callback) {
        this.callback = callback;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String themeName = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        QuestionTypeBean questionTypeBean = this.questionType;
        QuestionTypeListUI.QuestionTypeClickListener questionTypeClickListener = this.callback;
        // themeName stays null unless bit 1 or bit 4 is set and a bean is present, so binding a
        // null bean clears the text rather than keeping the old name.
        if (!((dirtyFlags & 5) == 0 || questionTypeBean == null)) {
            themeName = questionTypeBean.theme_name;
        }
        // The click listener goes on the theme-name view, not the root layout, and is attached
        // only on a full refresh.
        if ((dirtyFlags & 4) != 0) {
            this.themeNameView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 5) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.themeNameView, themeName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        QuestionTypeBean questionTypeBean = this.questionType;
        QuestionTypeListUI.QuestionTypeClickListener questionTypeClickListener = this.callback;
        // True when a listener is present; with none the click is dropped. The bean passed on may
        // be null.
        boolean callbackBindingNull = questionTypeClickListener != null;
        if (callbackBindingNull) {
            questionTypeClickListener.onItemClick(questionTypeBean);
        }
    }

    @NonNull
    public static ItemQuestionTypeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's marker; any other tag, null included,
        // throws RuntimeException.
        if ("layout/item_question_type_0".equals(view.getTag())) {
            return new ItemQuestionTypeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
