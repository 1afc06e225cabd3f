/*
 * Two-way binds the ticket evaluation form to a TicketsEvaluateModel. The model's comment fills
 * the edit text and edits flow back through mCommentListener, while the model's click event and
 * submit-clickable observable drive the submit button. setEvaluateModel marks the model dirty.
 * executeBindings then re-reads the observable, re-registers it in slot 0 so its changes come back
 * through onFieldChange, and applies the listener, clickability and text according to which bits
 * are set. The text watcher is attached only on a full invalidation, and each submit click is
 * reported to the ViewOnClickListenerAspectj aspect after btnSubmitClick runs.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.ticket.domain.TicketsEvaluateModel;
import com.dalsalor.maxnina.work.widget.CustomRatingBar.CustomRatingBar;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UiTicketsEvaluateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar, rating text and rating bar are found by id and placed in slots 3, 4 and 5. The
     * root, comment field and submit button use slots 0 to 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final FrameLayout mRootLayout;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etComment;
    @NonNull
    public final CustomRatingBar ratingBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCustomerRating;
    // Writes the edited comment text back into the model
    private InverseBindingListener mCommentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text and stores it in the public comment field, but only
            // when a model is bound. This sets no dirty bit, so typing does not cause the text to
            // be written back into the field.
            String comment = TextViewBindingAdapter.getTextString(etComment);
            TicketsEvaluateModel evaluateModel = mEvaluateModel;
            boolean evaluateModelNotNull = (evaluateModel != null);
            if (evaluateModelNotNull) {
                evaluateModel.comment = comment;
            }
        }
    };
    private OnClickListenerImpl mClickListener;
    @Nullable
    private TicketsEvaluateModel mEvaluateModel;
    /**
     * Bit 0x1 is the submit-clickable observable, 0x2 the model and 0x4 a full invalidation.
     * Starting at -1 keeps all bits set until the constructor resets them.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_customer_rating, 4);
        sViewsWithIds.put(R.id.crb_customer_rating, 5);
    }

    public UiTicketsEvaluateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, and executeBindings fills it with the model's
        // submit-clickable observable.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[2];
        this.btnSubmit.setTag(null);
        this.ratingBar = (CustomRatingBar) bindings[5];
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.etComment = (EditText) bindings[1];
        this.etComment.setTag(null);
        this.tvCustomerRating = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 satisfies the 0x7 and 0x6 masks, and it is the only bit that passes the 0x4 test
            // that attaches the text watcher.
            mDirtyFlags = 0x4;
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
        // The model arrives under the fragment variable id, and a value of another type fails at
        // the cast.
        if (BR.fragment == variableId) {
            setEvaluateModel((TicketsEvaluateModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEvaluateModel(@Nullable TicketsEvaluateModel EvaluateModel) {
        this.mEvaluateModel = EvaluateModel;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the submit-clickable observable, and any other slot returns false.
                return onChangeSubmitClickable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSubmitClickable(ObservableBoolean SubmitClickable, int fieldId) {
        // Only whole-object notifications set bit 0x1, and returning true asks the base class to
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean evaluateModelSubmitClickable = false;
        String evaluateModelComment = null;
        TicketsEvaluateModel evaluateModel = mEvaluateModel;
        OnClickListenerImpl evaluateModelTicketsEvaluateViewClickEventAndroidViewViewOnClickListener = null;
        TicketsEvaluateModel.TicketsEvaluateViewClickEvent evaluateModelTicketsEvaluateViewClickEvent = null;
        // Mask 0x7 covers an observable change, a new model or an invalidation. With no model, the
        // registration in slot 0 is cleared, the flag stays false and the listener stays null.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean evaluateModelSubmitClickable1 = null;
            if (evaluateModel != null) {
                evaluateModelSubmitClickable1 = evaluateModel.mSubmitClickableObs;
                evaluateModelTicketsEvaluateViewClickEvent = evaluateModel.mTicketsEvaluateViewClickEvent;
            }
            // Re-registering on each pass moves the change listener to the current model's
            // observable, so an old model's observable no longer triggers rebinds.
            updateRegistration(0, evaluateModelSubmitClickable1);
            if (evaluateModelSubmitClickable1 != null) {
                evaluateModelSubmitClickable = evaluateModelSubmitClickable1.get();
            }
            if (evaluateModelTicketsEvaluateViewClickEvent != null) {
                evaluateModelTicketsEvaluateViewClickEventAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).withEvent(evaluateModelTicketsEvaluateViewClickEvent));
            }
        }
        // The comment is read only when the model changed or on invalidation, so a change to
        // clickability alone (0x1) leaves the typed text untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            if (evaluateModel != null) {
                evaluateModelComment = evaluateModel.comment;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter sets both the click listener and clickability, so the button stops
            // responding while the observable is false or absent.
            ViewBindingAdapter.setOnClick(this.btnSubmit, evaluateModelTicketsEvaluateViewClickEventAndroidViewViewOnClickListener, evaluateModelSubmitClickable);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The adapter skips the write when the text has not changed, which avoids resetting
            // the field while the user types.
            TextViewBindingAdapter.setText(this.etComment, evaluateModelComment);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached once, on the initial full invalidation, and later passes
            // with only 0x1 or 0x2 set do not add it again.
            TextViewBindingAdapter.setTextWatcher(this.etComment, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mCommentListener);
        }
    }

    @NonNull
    public static UiTicketsEvaluateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/ui_tickets_evaluate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UiTicketsEvaluateBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        //插桩 - aop
        private static JoinPoint.StaticPart sJoinPoint;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory jpf = new Factory("UiTicketsEvaluateBinding.java", OnClickListenerImpl.class);
            sJoinPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiTicketsEvaluateBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 214);
        }

        private TicketsEvaluateModel.TicketsEvaluateViewClickEvent mClickEvent;

        public OnClickListenerImpl withEvent(TicketsEvaluateModel.TicketsEvaluateViewClickEvent value) {
            this.mClickEvent = value;
            // A null event yields a null listener, so the button then has no click handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The join point is built before the handler so the finally block reports the click
            // even if btnSubmitClick throws.
            JoinPoint jp = Factory.makeJP(sJoinPoint, this, this, arg0);
            try {
                this.mClickEvent.btnSubmitClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(jp);
            }
        }
    }
}
