/*
 * Binds a share-success message layout to a ShareSuccessMessageDialog. Both the confirm button and
 * the image send their clicks to the dialog's onClick through one reusable listener object.
 * Setting the dialog marks the binding dirty, and executeBindings then rebuilds or clears that
 * listener; the layout has no observable fields to track.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.runtime.reflect.Factory;

public class DialogShareSuccessMessageBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null, so the three views are found only through binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private com.dalsalor.maxnina.work.product.details.fragment.ShareSuccessMessageDialog dialog;
    // listeners
    private OnClickListenerImpl dialogClickListener;
    /**
     * Bit 0x1 means the dialog changed and bit 0x2 means a full refresh; the constructor's call to
     * invalidateAll replaces the initial -1.
     */
    private long mDirtyFlags = -1L;

    public DialogShareSuccessMessageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots are reserved because nothing in this layout is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.confirmButton = (android.widget.Button) bindings[1];
        this.confirmButton.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // The dialog is passed under the variable id BR.fragment; any other id returns false.
        if (BR.fragment == variableId) {
            setDialog((com.dalsalor.maxnina.work.product.details.fragment.ShareSuccessMessageDialog) variable);
            variableSet = true;
        }
        return variableSet;
    }

    public void setDialog(@Nullable com.dalsalor.maxnina.work.product.details.fragment.ShareSuccessMessageDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Bit 0x1 is enough to make the next pass rebuild or clear the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, no field change can ever dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl dialogOnClick = null;
        com.dalsalor.maxnina.work.product.details.fragment.ShareSuccessMessageDialog dialog = this.dialog;
        // A listener is prepared only when a dialog exists; with a null dialog, dialogOnClick
        // stays null.
        if ((dirtyFlags & 0x3L) != 0 && dialog != null) {

            if (dialogClickListener == null) {
                dialogClickListener = new OnClickListenerImpl();
            }
            // The same listener instance is reused and only its target dialog changes, so repeated
            // setDialog calls do not create new objects.
            dialogOnClick = dialogClickListener.setValue(dialog);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // On a dialog change or a full refresh, the confirm button and the image get the same
            // listener, so a click on either one calls dialog.onClick(view); with no dialog, both
            // listeners are cleared.
            this.confirmButton.setOnClickListener(dialogOnClick);
            this.imageView.setOnClickListener(dialogOnClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalor.maxnina.work.product.details.fragment.ShareSuccessMessageDialog value;
        /**
         * Returning null for a null dialog lets setOnClickListener clear the click handling.
         */
        public OnClickListenerImpl setValue(com.dalsalor.maxnina.work.product.details.fragment.ShareSuccessMessageDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The join point records this listener and the clicked view for the click aspect.
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            try {
                value.onClick(view);
                
            } finally {
                // Running the aspect in finally reports the click even when dialog.onClick throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
        private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;
        private static void initPointcut() {
            Factory factory = new Factory("DialogShareSuccessMessageBinding.java", com.dalsalor.maxnina.databinding.DialogShareSuccessMessageBinding.OnClickListenerImpl.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.DialogShareSuccessMessageBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 134);
        }
        static {
            // The static part is built once when the class loads, before any onClick can run.
            initPointcut();
        }
    }
    @NonNull
    public static DialogShareSuccessMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShareSuccessMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DialogShareSuccessMessageBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_share_success_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogShareSuccessMessageBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of dialog_share_success_message is accepted; any other
        // view throws.
        if (!"layout/dialog_share_success_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogShareSuccessMessageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
