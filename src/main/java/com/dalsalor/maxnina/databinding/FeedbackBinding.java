/*
 * Two-way binds the feedback form to a FeedBackUI. Each rebind copies the object's content and
 * email into the two edit texts and points the submit button at its onSubmitBtnClick. A full
 * rebind also attaches text watchers that copy user edits back into content and email. Bit 0x1
 * marks a new FeedBackUI and 0x2 a full rebind; setters set bits and request a rebind, and
 * executeBindings clears them under the lock before updating views. Submit clicks are also
 * reported to the click-tracking aspect.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.setting.FeedBackUI;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FeedbackBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button submitButton;
    public final EditText contentEdit;
    public final LinearLayout contentLayout;
    public final ScrollView scrollView;
    public final Toolbar toolbar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final EditText contactEdit;
    /**
     * Null until setFeedBack is called; while it is null the watchers drop edits, and a pass
     * empties both texts and clears the submit listener.
     */
    @Nullable
    private FeedBackUI feedBack;
    private SubmitClickListener submitClickListener;
    /**
     * Starts with all bits set until invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots 4 to 6 are id-only views; slots 0 to 3 are the tagged root, contentEdit,
        // contactEdit and submitButton.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
    }

    public FeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero watched fields: content and email are plain fields, so changes made to them from
        // code appear only after the next rebind.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        this.contentEdit = (EditText) bindings[1];
        this.contentEdit.setTag(null);
        this.contentLayout = (LinearLayout) bindings[6];

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contactEdit = (EditText) bindings[2];
        this.contactEdit.setTag(null);
        this.scrollView = (ScrollView) bindings[5];
        this.toolbar = (Toolbar) bindings[4];
        setRootTag(root);
        // The first pass both fills the texts and attaches the watchers, because 0x2 is covered by
        // both blocks in executeBindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.fragment is handled, and its value must be a FeedBackUI or null or the cast
        // throws.
        if (BR.fragment == variableId) {
            setFeedBack((FeedBackUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFeedBack(@Nullable FeedBackUI feedBack) {
        this.feedBack = feedBack;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding that the fragment variable changed, then schedules the
        // pass that copies the new object's values into the views.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs after contactEdit's text changes and copies the whole current text into feedBack.email;
     * the edit is dropped when no FeedBackUI is set.
     */
    private InverseBindingListener contactWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // read the current text of contactEdit
            String contactEditAndroidTextStringValue = TextViewBindingAdapter.getTextString(FeedbackBinding.this.contactEdit);
            // feedBack
            com.dalsalor.maxnina.work.personal.setting.FeedBackUI feedBack = FeedbackBinding.this.feedBack;
            // feedBack != null
            boolean feedBackJavaLangObjectNull = false;

            feedBackJavaLangObjectNull = (feedBack) != (null);
            if (feedBackJavaLangObjectNull) {
                feedBack.email = (contactEditAndroidTextStringValue);
            }
        }
    };
    /**
     * Same as contactWatcher, but copies contentEdit's text into feedBack.content.
     */
    private InverseBindingListener contentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // read the current text of contentEdit
            String contentEditAndroidTextStringValue = TextViewBindingAdapter.getTextString(FeedbackBinding.this.contentEdit);
            // feedBack
            com.dalsalor.maxnina.work.personal.setting.FeedBackUI feedBack = FeedbackBinding.this.feedBack;
            // feedBack != null
            boolean feedBackJavaLangObjectNull = false;

            feedBackJavaLangObjectNull = (feedBack) != (null);
            if (feedBackJavaLangObjectNull) {
                feedBack.content = (contentEditAndroidTextStringValue);
            }
        }
    };

    @Override
    protected void executeBindings() {
        // The flags are read and cleared in one locked step, so a change arriving during this pass
        // is kept for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.maxnina.work.personal.setting.FeedBackUI feedBack = this.feedBack;
        java.lang.String feedBackContent = null;
        java.lang.String feedBackEmail = null;
        FeedbackBinding.SubmitClickListener feedBackOnSubmitBtnClickAndroidViewViewOnClickListener = null;

        // Example: setFeedBack gives 0x1, which passes this test and the 0x3 test below but not
        // the 0x2 test, so texts and listener are refreshed while the watchers attached on the
        // first pass stay in place.
        if ((dirtyFlags & 0x3L) != 0) {

            // read feedBack != null ? feedBack::onSubmitBtnClick : null
            feedBackOnSubmitBtnClickAndroidViewViewOnClickListener = (feedBack != null) ? ((submitClickListener == null) ? (submitClickListener = new SubmitClickListener()) : submitClickListener).setFeedBack(feedBack) : null;
            // content and email stay null when feedBack is null, so setText then empties both
            // fields.
            if (feedBack != null) {
                // read feedBack.content
                feedBackContent = feedBack.content;
                // read feedBack.email
                feedBackEmail = feedBack.email;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setOnClickListener(feedBackOnSubmitBtnClickAndroidViewViewOnClickListener);
            // On the first pass the texts are set before the watchers below are attached, so the
            // initial values are not copied back into feedBack.
            TextViewBindingAdapter.setText(this.contentEdit, feedBackContent);
            TextViewBindingAdapter.setText(this.contactEdit, feedBackEmail);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full rebind, and later passes leave them in place; the three null
            // callbacks mean only the inverse listener is notified.
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, contentWatcher);
            TextViewBindingAdapter.setTextWatcher(this.contactEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, contactWatcher);
        }
    }

    @NonNull
    public static FeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not the feedback layout tag, including a null tag, throws
        // RuntimeException.
        if (!"layout/ui_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedbackBinding(bindingComponent, view);
    }

    /**
     * Click target for submitButton; the binding keeps one instance and retargets it through
     * setFeedBack.
     */
    public static class SubmitClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart onClickStaticPart = null;

        static {
            initStaticParts();
        }

        private com.dalsalor.maxnina.work.personal.setting.FeedBackUI feedBack;

        private static void initStaticParts() {
            Factory factory = new Factory("UiFeedbackBinding.java", SubmitClickListener.class);
            // Built once per class and used as the template for every click's join point.
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiFeedbackBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 211);
        }


        public SubmitClickListener setFeedBack(com.dalsalor.maxnina.work.personal.setting.FeedBackUI feedBack) {
            this.feedBack = feedBack;
            // Returns null for a null feedBack, so the result can go straight to
            // setOnClickListener and clear the listener.
            return ((feedBack) == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {

            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
            try {
                {
                    // Forwards the click with the clicked view to the current FeedBackUI.
                    this.feedBack.onSubmitBtnClick(arg0);
                }
            } finally {
                // In finally, so the click is reported even when onSubmitBtnClick throws; the
                // exception still propagates afterwards.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
