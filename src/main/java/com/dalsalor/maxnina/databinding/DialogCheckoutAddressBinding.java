/*
 * Binds the checkout address dialog layout to an observable form model: four text fields bound
 * both ways, four error labels whose visibility follows boolean flags, a submit button enabled by
 * a flag, and three click handlers. Changes arrive through setDialog or through observable
 * callbacks in onFieldChange. Both only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, re-reads and re-registers only
 * the model fields whose bits are set, and pushes the values into the views. Typed text flows back
 * through the InverseBindingListener fields into the model, and its change notifications return
 * through onFieldChange. Click handler objects are cached, pointed at the current dialog, and
 * report each click to an AspectJ analytics aspect after the dialog's handler runs.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalsalor.maxnina.BR;

/**
 * Instances come from inflate or bind. The model is attached with setDialog, or with setVariable
 * under BR.fragment, and the views reflect it from the next rebind pass.
 */
public class DialogCheckoutAddressBinding extends android.databinding.ViewDataBinding {

    /**
     * With no include table and no id table, mapBindings returns the twelve views only by their
     * binding index.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Shows dialog.firstName (setText in executeBindings) and writes edits back to it through
     * editFirstandroidTextAttrChanged.
     */
    @NonNull
    public final android.widget.EditText editFirst;
    /**
     * Bound both ways to dialog.lastName; its view sits at binding index 6.
     */
    @NonNull
    public final android.widget.EditText editSecond;
    /**
     * Bound both ways to dialog.middleName; its view sits at binding index 4.
     */
    @NonNull
    public final android.widget.EditText editThird;
    /**
     * Bound both ways to dialog.nationalId.
     */
    @NonNull
    public final android.widget.EditText editFourth;
    /**
     * Root of the layout; nothing is bound to it beyond the root tag.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Receives the cancel click listener that calls dialog.onCancelClick.
     */
    @NonNull
    private final android.widget.ImageButton mboundView1;
    /**
     * Visible only while dialog.nationalIdInvalid is true, otherwise GONE.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Confirm button: its click calls dialog.onConfirmClick and its enabled state follows
     * dialog.submitEnabled.
     */
    @NonNull
    private final android.widget.Button mboundView11;
    /**
     * Visible only while dialog.firstNameInvalid is true.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Visible only while dialog.middleNameInvalid is true.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Visible only while dialog.lastNameInvalid is true.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Receives the listener that calls dialog.onNationalIdHelpClick.
     */
    @NonNull
    private final android.widget.ImageButton mboundView8;
    // listeners
    @Nullable
    private com.dalsalor.maxnina.work.pay.CheckOutAddressDialog mdialog;
    /**
     * Created on the first bind with a non-null dialog and reused afterwards. Later passes only
     * re-point it at the current dialog.
     */
    private com.dalsalor.maxnina.databinding.DialogCheckoutAddressBinding.ThirdClickListener mboundView81;
    /**
     * Cached the same way as mboundView81, for the confirm click.
     */
    private com.dalsalor.maxnina.databinding.DialogCheckoutAddressBinding.SecondClickListenerImpl mboundView111;
    /**
     * Cached the same way as mboundView81, for the cancel click.
     */
    private com.dalsalor.maxnina.databinding.DialogCheckoutAddressBinding.FirstClickListenerImpl mboundView11OnClickDismissFullScreenAdapter;
    /**
     * Attached to editFirst only on a full rebind (bit 0x400). It reads mdialog at call time, so
     * it needs no re-attaching when setDialog swaps the model.
     */
    private android.databinding.InverseBindingListener editFirstandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.firstName.get()
            //         is dialog.firstName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editFirst);
            // localize variables for thread safety
            // dialog.firstName != null
            boolean dialogFirstNameJavaLangObjectNull = false;
            // dialog.firstName
            android.databinding.ObservableField<java.lang.String> dialogFirstName = null;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog
            com.dalsalor.maxnina.work.pay.CheckOutAddressDialog dialog = mdialog;


            // With no dialog attached, the typed text is dropped and nothing reaches the model.
            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogFirstName = dialog.firstName;

                // A dialog whose firstName field is null also drops the edit instead of failing.
                dialogFirstNameJavaLangObjectNull = (dialogFirstName) != (null);
                if (dialogFirstNameJavaLangObjectNull) {




                    // This set notifies the field's observers. That lands in onFieldChange slot 7,
                    // sets bit 0x80, and the next pass calls setText on editFirst with the same
                    // text. The adapter's setText skips text equal to the current contents, so the
                    // edit does not loop.
                    dialogFirstName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as for editFirst, from editSecond into dialog.lastName. Its echo returns
     * through slot 0 and bit 0x1.
     */
    private android.databinding.InverseBindingListener editSecondandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.lastName.get()
            //         is dialog.lastName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editSecond);
            // localize variables for thread safety
            // dialog.lastName != null
            boolean dialogLastNameJavaLangObjectNull = false;
            // dialog.lastName
            android.databinding.ObservableField<java.lang.String> dialogLastName = null;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog
            com.dalsalor.maxnina.work.pay.CheckOutAddressDialog dialog = mdialog;


            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogLastName = dialog.lastName;

                dialogLastNameJavaLangObjectNull = (dialogLastName) != (null);
                if (dialogLastNameJavaLangObjectNull) {




                    // Notifies slot 0 observers, which marks bit 0x1 and re-sends the value to
                    // editSecond.
                    dialogLastName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Write-back from editThird into dialog.middleName. Its echo returns through slot 3 and bit
     * 0x8.
     */
    private android.databinding.InverseBindingListener editThirdandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.middleName.get()
            //         is dialog.middleName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editThird);
            // localize variables for thread safety
            // dialog.middleName != null
            boolean dialogMiddleNameJavaLangObjectNull = false;
            // dialog
            com.dalsalor.maxnina.work.pay.CheckOutAddressDialog dialog = mdialog;
            // dialog.middleName
            android.databinding.ObservableField<java.lang.String> dialogMiddleName = null;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;


            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogMiddleName = dialog.middleName;

                dialogMiddleNameJavaLangObjectNull = (dialogMiddleName) != (null);
                if (dialogMiddleNameJavaLangObjectNull) {




                    // Notifies slot 3 observers, which marks bit 0x8.
                    dialogMiddleName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Write-back from editFourth into dialog.nationalId. Its echo returns through slot 2 and bit
     * 0x4.
     */
    private android.databinding.InverseBindingListener editFourthandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.nationalId.get()
            //         is dialog.nationalId.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editFourth);
            // localize variables for thread safety
            // dialog.nationalId
            android.databinding.ObservableField<java.lang.String> dialogNationalId = null;
            // dialog
            com.dalsalor.maxnina.work.pay.CheckOutAddressDialog dialog = mdialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.nationalId != null
            boolean dialogNationalIdJavaLangObjectNull = false;


            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogNationalId = dialog.nationalId;

                dialogNationalIdJavaLangObjectNull = (dialogNationalId) != (null);
                if (dialogNationalIdJavaLangObjectNull) {




                    // Notifies slot 2 observers, which marks bit 0x4.
                    dialogNationalId.set(callbackArg_0);
                }
            }
        }
    };
    // one bit per observed field (0x1..0x100), 0x200 for the dialog variable, 0x400 for a full rebind
    private long mDirtyFlags = -1L;

    /**
     * The root must be the inflated dialog_checkout_address layout. bind checks its tag before
     * calling here, and DataBindingUtil.inflate reaches here through the framework.
     */
    public DialogCheckoutAddressBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of observable slots, matching registration ids 0 to 8 used in executeBindings() and
        // onFieldChange.
        super(bindingComponent, root, 9);
        // Twelve is the number of tagged views. Each index in the returned array matches the
        // number in the mboundView field name, and the four edit fields take indices 2, 6, 4 and
        // 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.editFirst = ((android.widget.EditText) bindings[2]);
        // Each view's binding tag is cleared once it has been looked up, so the tag no longer
        // marks the view.
        this.editFirst.setTag(null);
        this.editSecond = ((android.widget.EditText) bindings[6]);
        this.editSecond.setTag(null);
        this.editThird = ((android.widget.EditText) bindings[4]);
        this.editThird.setTag(null);
        this.editFourth = ((android.widget.EditText) bindings[9]);
        this.editFourth.setTag(null);
        this.mboundView0 = ((android.widget.ScrollView) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((android.widget.ImageButton) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView10 = ((android.widget.TextView) bindings[10]);
        this.mboundView10.setTag(null);
        this.mboundView11 = ((android.widget.Button) bindings[11]);
        this.mboundView11.setTag(null);
        this.mboundView3 = ((android.widget.TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView5 = ((android.widget.TextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView7 = ((android.widget.TextView) bindings[7]);
        this.mboundView7.setTag(null);
        this.mboundView8 = ((android.widget.ImageButton) bindings[8]);
        this.mboundView8.setTag(null);
        // Marks the root so later lookups of this view find this binding.
        setRootTag(root);
        // All flags start set (-1) and invalidateAll() resets them to a full rebind, so the first pass binds
        // every view and attaches the watchers.
        invalidateAll();
    }

    /**
     * Forces every view to be rewritten and the text watchers to be re-attached on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment rather than OR: any pending field bits are discarded
            // because 0x400 already forces every branch in executeBindings().
            mDirtyFlags = 0x400L;
        }
        // Called after the lock is released, so the scheduled pass can take the lock to read the
        // flags.
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after any setDialog, field
     * change or invalidateAll, because each of these leaves a bit in mDirtyFlags until
     * executeBindings zeroes it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the BR.fragment id and returns false for any other id, so the caller can tell
     * the variable was not taken. A value that is not a CheckOutAddressDialog fails the cast with
     * a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setDialog((com.dalsalor.maxnina.work.pay.CheckOutAddressDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed. The next pass then releases all nine registrations, clears the four texts,
     * hides the four labels, disables the button and removes the three click listeners.
     */
    public void setDialog(@Nullable com.dalsalor.maxnina.work.pay.CheckOutAddressDialog Dialog) {
        this.mdialog = Dialog;
        synchronized (this) {
            // Bit 0x200 is part of every branch mask in executeBindings, so a new dialog re-reads
            // all nine fields and re-points the click listeners.
            mDirtyFlags |= 0x200L;
        }
        // Lets observers of this binding itself learn that the fragment variable changed.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under localFieldId in executeBindings notifies.
     * Returning true asks for a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch cases follow registration slot order, not view order. Each case must cast to
        // the type registered under that slot in executeBindings(), or the cast fails.
        switch (localFieldId) {
            case 0:
                return onDialogLastNameChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onDialogNationalIdInvalidChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onDialogNationalIdChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onDialogMiddleNameChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onDialogFirstNameInvalidChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onDialogMiddleNameInvalidChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onDialogSubmitEnabledChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onDialogFirstNameChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onDialogLastNameInvalidChanged((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0, bit 0x1. Only a whole-object change (BR._all, which ObservableField.set sends)
     * counts. Any other field id is ignored and no rebind follows.
     */
    private boolean onDialogLastNameChanged(android.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, bit 0x2, drives the national id error label.
     */
    private boolean onDialogNationalIdInvalidChanged(android.databinding.ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, bit 0x4, drives the editFourth text.
     */
    private boolean onDialogNationalIdChanged(android.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, bit 0x8, drives the editThird text.
     */
    private boolean onDialogMiddleNameChanged(android.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, bit 0x10, drives the first name error label.
     */
    private boolean onDialogFirstNameInvalidChanged(android.databinding.ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, bit 0x20, drives the middle name error label.
     */
    private boolean onDialogMiddleNameInvalidChanged(android.databinding.ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, bit 0x40, drives the enabled state of the confirm button.
     */
    private boolean onDialogSubmitEnabledChanged(android.databinding.ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, bit 0x80, drives the editFirst text.
     */
    private boolean onDialogFirstNameChanged(android.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, bit 0x100, drives the last name error label.
     */
    private boolean onDialogLastNameInvalidChanged(android.databinding.ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block runs when its field bit, 0x200 (new dialog) or 0x400 (full rebind) is set. For
     * example, dirtyFlags 0x80 passes only the 0x680 tests, so only firstName is read and only
     * editFirst gets setText.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives while this
        // pass runs sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // dialog.lastName
        android.databinding.ObservableField<java.lang.String> dialogLastName = null;
        // dialog::onNationalIdHelpClick
        com.dalsalor.maxnina.databinding.DialogCheckoutAddressBinding.ThirdClickListener dialogNationalIdHelpClick = null;
        // dialog.middleName.get()
        java.lang.String dialogMiddleNameGet = null;
        // dialog::onConfirmClick
        com.dalsalor.maxnina.databinding.DialogCheckoutAddressBinding.SecondClickListenerImpl dialogConfirmClick = null;
        // dialog.lastName.get()
        java.lang.String dialogLastNameGet = null;
        // dialog
        com.dalsalor.maxnina.work.pay.CheckOutAddressDialog dialog = mdialog;
        // dialog.nationalId.get()
        java.lang.String dialogNationalIdGet = null;
        // dialog::onCancelClick
        com.dalsalor.maxnina.databinding.DialogCheckoutAddressBinding.FirstClickListenerImpl dialogCancelClick = null;
        // dialog.nationalIdInvalid.get() ? View.VISIBLE : View.GONE
        int nationalIdInvalidVisibility = 0;
        // dialog.submitEnabled.get()
        boolean dialogSubmitEnabledGet = false;
        // dialog.middleNameInvalid.get() ? View.VISIBLE : View.GONE
        int middleNameInvalidVisibility = 0;
        // dialog.lastNameInvalid.get() ? View.VISIBLE : View.GONE
        int lastNameInvalidVisibility = 0;
        // dialog.firstNameInvalid.get() ? View.VISIBLE : View.GONE
        int firstNameInvalidVisibility = 0;
        // dialog.firstName.get()
        java.lang.String dialogFirstNameGet = null;

        // 0x7ff covers the nine field bits plus 0x200 and 0x400. With none of them set, no model
        // read happens.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is full rebind, new dialog, or the lastName bit.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (dialog != null) {
                        // read dialog.lastName
                        dialogLastName = dialog.lastName;
                    }
                // Moves slot 0's observer to the current field. Passing null releases the slot, so
                // a replaced dialog's field stops triggering rebinds.
                updateRegistration(0, dialogLastName);


                if (dialogLastName != null) {
                    // read dialog.lastName.get()
                    dialogLastNameGet = dialogLastName.get();
                }
            }
            // The click listeners depend only on which dialog is attached, so no field bit takes
            // part here.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (dialog != null) {
                        {
                            // read dialog::onNationalIdHelpClick
                            com.dalsalor.maxnina.databinding.DialogCheckoutAddressBinding.ThirdClickListener thirdListener = mboundView81;
                            if (thirdListener == null) {
                                thirdListener = new ThirdClickListener();
                                mboundView81 = thirdListener;
                            }
                            // Returns the cached listener now aimed at this dialog. The three
                            // assignments in this block all run inside the dialog null check, so
                            // with no dialog they stay null.
                            dialogNationalIdHelpClick = thirdListener.setDialog(dialog);
                        }
                        {
                            // read dialog::onConfirmClick
                            com.dalsalor.maxnina.databinding.DialogCheckoutAddressBinding.SecondClickListenerImpl secondListener = mboundView111;
                            if (secondListener == null) {
                                secondListener = new SecondClickListenerImpl();
                                mboundView111 = secondListener;
                            }
                            dialogConfirmClick = secondListener.setDialog(dialog);
                        }
                        {
                            // read dialog::onCancelClick
                            com.dalsalor.maxnina.databinding.DialogCheckoutAddressBinding.FirstClickListenerImpl firstListener = mboundView11OnClickDismissFullScreenAdapter;
                            if (firstListener == null) {
                                firstListener = new FirstClickListenerImpl();
                                mboundView11OnClickDismissFullScreenAdapter = firstListener;
                            }
                            dialogCancelClick = firstListener.setDialog(dialog);
                        }
                    }
            }
            // A missing dialog or field reads as false. For example, nationalIdInvalid true gives
            // VISIBLE and false gives GONE for mboundView10.
            if ((dirtyFlags & 0x602L) != 0) {
                // dialog.nationalIdInvalid
                android.databinding.ObservableBoolean dialogNationalIdInvalid = null;
                // dialog.nationalIdInvalid.get()
                boolean dialogNationalIdInvalidGet = false;

                    if (dialog != null) {
                        // read dialog.nationalIdInvalid
                        dialogNationalIdInvalid = dialog.nationalIdInvalid;
                    }
                // Slot 1 must be an ObservableBoolean to match the cast in onFieldChange case 1.
                updateRegistration(1, dialogNationalIdInvalid);


                if (dialogNationalIdInvalid != null) {
                    // read dialog.nationalIdInvalid.get()
                    dialogNationalIdInvalidGet = dialogNationalIdInvalid.get();
                }
                if((dirtyFlags & 0x602L) != 0) {
                    if(dialogNationalIdInvalidGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read dialog.nationalIdInvalid.get() ? View.VISIBLE : View.GONE
                    nationalIdInvalidVisibility = ((dialogNationalIdInvalidGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x604 covers the nationalId bit. A missing field leaves dialogNationalIdGet null,
            // which clears editFourth.
            if ((dirtyFlags & 0x604L) != 0) {
                // dialog.nationalId
                android.databinding.ObservableField<java.lang.String> dialogNationalId = null;

                    if (dialog != null) {
                        // read dialog.nationalId
                        dialogNationalId = dialog.nationalId;
                    }
                // Re-registers slot 2 on the current nationalId field.
                updateRegistration(2, dialogNationalId);


                if (dialogNationalId != null) {
                    // read dialog.nationalId.get()
                    dialogNationalIdGet = dialogNationalId.get();
                }
            }
            // 0x608 covers the middleName bit, feeding editThird.
            if ((dirtyFlags & 0x608L) != 0) {
                // dialog.middleName
                android.databinding.ObservableField<java.lang.String> dialogMiddleName = null;

                    if (dialog != null) {
                        // read dialog.middleName
                        dialogMiddleName = dialog.middleName;
                    }
                // Re-registers slot 3 on the current middleName field.
                updateRegistration(3, dialogMiddleName);


                if (dialogMiddleName != null) {
                    // read dialog.middleName.get()
                    dialogMiddleNameGet = dialogMiddleName.get();
                }
            }
            // 0x610 covers the firstNameInvalid bit, feeding the visibility of mboundView3.
            if ((dirtyFlags & 0x610L) != 0) {
                // dialog.firstNameInvalid
                android.databinding.ObservableBoolean dialogFirstNameInvalid = null;
                // dialog.firstNameInvalid.get()
                boolean dialogFirstNameInvalidGet = false;

                    if (dialog != null) {
                        // read dialog.firstNameInvalid
                        dialogFirstNameInvalid = dialog.firstNameInvalid;
                    }
                // Slot 4 holds an ObservableBoolean, as case 4 of onFieldChange expects.
                updateRegistration(4, dialogFirstNameInvalid);


                if (dialogFirstNameInvalid != null) {
                    // read dialog.firstNameInvalid.get()
                    dialogFirstNameInvalidGet = dialogFirstNameInvalid.get();
                }
                if((dirtyFlags & 0x610L) != 0) {
                    if(dialogFirstNameInvalidGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read dialog.firstNameInvalid.get() ? View.VISIBLE : View.GONE
                    firstNameInvalidVisibility = ((dialogFirstNameInvalidGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x620 covers the middleNameInvalid bit, feeding the visibility of mboundView5.
            if ((dirtyFlags & 0x620L) != 0) {
                // dialog.middleNameInvalid
                android.databinding.ObservableBoolean dialogMiddleNameInvalid = null;
                // dialog.middleNameInvalid.get()
                boolean dialogMiddleNameInvalidGet = false;

                    if (dialog != null) {
                        // read dialog.middleNameInvalid
                        dialogMiddleNameInvalid = dialog.middleNameInvalid;
                    }
                // Re-registers slot 5 on the current middleNameInvalid flag.
                updateRegistration(5, dialogMiddleNameInvalid);


                if (dialogMiddleNameInvalid != null) {
                    // read dialog.middleNameInvalid.get()
                    dialogMiddleNameInvalidGet = dialogMiddleNameInvalid.get();
                }
                if((dirtyFlags & 0x620L) != 0) {
                    if(dialogMiddleNameInvalidGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read dialog.middleNameInvalid.get() ? View.VISIBLE : View.GONE
                    middleNameInvalidVisibility = ((dialogMiddleNameInvalidGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A missing dialog or field leaves dialogSubmitEnabledGet false, so the confirm button
            // ends up disabled.
            if ((dirtyFlags & 0x640L) != 0) {
                // dialog.submitEnabled
                android.databinding.ObservableBoolean dialogSubmitEnabled = null;

                    if (dialog != null) {
                        // read dialog.submitEnabled
                        dialogSubmitEnabled = dialog.submitEnabled;
                    }
                // Re-registers slot 6 on the current submitEnabled flag.
                updateRegistration(6, dialogSubmitEnabled);


                if (dialogSubmitEnabled != null) {
                    // read dialog.submitEnabled.get()
                    dialogSubmitEnabledGet = dialogSubmitEnabled.get();
                }
            }
            // 0x680 covers the firstName bit, feeding editFirst.
            if ((dirtyFlags & 0x680L) != 0) {
                // dialog.firstName
                android.databinding.ObservableField<java.lang.String> dialogFirstName = null;

                    if (dialog != null) {
                        // read dialog.firstName
                        dialogFirstName = dialog.firstName;
                    }
                // Re-registers slot 7 on the current firstName field.
                updateRegistration(7, dialogFirstName);


                if (dialogFirstName != null) {
                    // read dialog.firstName.get()
                    dialogFirstNameGet = dialogFirstName.get();
                }
            }
            // 0x700 covers the lastNameInvalid bit, feeding the visibility of mboundView7.
            if ((dirtyFlags & 0x700L) != 0) {
                // dialog.lastNameInvalid
                android.databinding.ObservableBoolean dialogLastNameInvalid = null;
                // dialog.lastNameInvalid.get()
                boolean dialogLastNameInvalidGet = false;

                    if (dialog != null) {
                        // read dialog.lastNameInvalid
                        dialogLastNameInvalid = dialog.lastNameInvalid;
                    }
                // Re-registers slot 8 on the current lastNameInvalid flag.
                updateRegistration(8, dialogLastNameInvalid);


                if (dialogLastNameInvalid != null) {
                    // read dialog.lastNameInvalid.get()
                    dialogLastNameInvalidGet = dialogLastNameInvalid.get();
                }
                if((dirtyFlags & 0x700L) != 0) {
                    if(dialogLastNameInvalidGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read dialog.lastNameInvalid.get() ? View.VISIBLE : View.GONE
                    lastNameInvalidVisibility = ((dialogLastNameInvalidGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x680L) != 0) {

            // Each view write below repeats its block's mask, so values computed above are used
            // only when they were actually read this pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editFirst, dialogFirstNameGet);
        }
        // Watchers are attached only on a full rebind. Re-attaching replaces the previous watcher
        // on the same view rather than adding a second one.
        if ((dirtyFlags & 0x400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editFirst, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editFirstandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSecond, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSecondandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editThird, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editThirdandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editFourth, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editFourthandroidTextAttrChanged);
        }
        // Writes the last name text under the same 0x601 mask that read it.
        if ((dirtyFlags & 0x601L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editSecond, dialogLastNameGet);
        }
        // Writes the middle name text into editThird under mask 0x608.
        if ((dirtyFlags & 0x608L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editThird, dialogMiddleNameGet);
        }
        // Writes the national id text into editFourth under mask 0x604.
        if ((dirtyFlags & 0x604L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editFourth, dialogNationalIdGet);
        }
        // A null listener clears any earlier click handler, which happens when no dialog is
        // attached.
        if ((dirtyFlags & 0x600L) != 0) {

            this.mboundView1.setOnClickListener(dialogCancelClick);
            this.mboundView11.setOnClickListener(dialogConfirmClick);
            this.mboundView8.setOnClickListener(dialogNationalIdHelpClick);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Shows or hides the national id error label.
            this.mboundView10.setVisibility(nationalIdInvalidVisibility);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Enables the confirm button only when submitEnabled reads true.
            this.mboundView11.setEnabled(dialogSubmitEnabledGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Shows or hides the first name error label.
            this.mboundView3.setVisibility(firstNameInvalidVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Shows or hides the middle name error label.
            this.mboundView5.setVisibility(middleNameInvalidVisibility);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // Shows or hides the last name error label.
            this.mboundView7.setVisibility(lastNameInvalidVisibility);
        }
    }
    /**
     * Uses the process-wide default binding component.
     */
    @NonNull
    public static DialogCheckoutAddressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCheckoutAddressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates dialog_checkout_address and returns the binding the framework creates for it.
        // attachToRoot follows the usual LayoutInflater meaning.
        return (DialogCheckoutAddressBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dalsalor.maxnina.R.layout.dialog_checkout_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogCheckoutAddressBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout can be bound. Any other view, including one with no
        // tag, throws before any field is set.
        if (!"layout/dialog_checkout_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCheckoutAddressBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks on mboundView8 to the attached dialog's onNationalIdHelpClick.
     */
    public static class ThirdClickListener implements android.view.View.OnClickListener{
        private com.dalsalor.maxnina.work.pay.CheckOutAddressDialog dialog;


        public com.dalsalor.maxnina.databinding.DialogCheckoutAddressBinding.ThirdClickListener setDialog(com.dalsalor.maxnina.work.pay.CheckOutAddressDialog dialog) {
            this.dialog = dialog;
            // Returns null for a null dialog, so the view then gets no click listener at all.
            return (dialog == null) ? null : this;
        }

        /**
         * Built once per class when the class is initialised, then shared by every click's join
         * point.
         */
        private static org.aspectj.lang.JoinPoint.StaticPart clickStaticPart = null;
        static {
            initClickStaticPart();
        }
        private static void initClickStaticPart() {
            org.aspectj.runtime.reflect.Factory factory= new org.aspectj.runtime.reflect.Factory("DialogCheckoutAddressBinding.java", ThirdClickListener.class);clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.DialogCheckoutAddressBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 677);
        }

        @Override
        public void onClick(android.view.View view) {

            // The join point captures this listener and the clicked view before the dialog handler
            // runs.
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, view);
            try {
                dialog.onNationalIdHelpClick(view);
            } finally {
                // The finally block reports the click to the analytics aspect even when the dialog
                // handler throws. The exception still propagates afterwards.
                com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
    /**
     * Forwards confirm-button clicks to dialog.onConfirmClick, with the same null rule and
     * analytics reporting as ThirdClickListener.
     */
    public static class SecondClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalor.maxnina.work.pay.CheckOutAddressDialog dialog;


        public com.dalsalor.maxnina.databinding.DialogCheckoutAddressBinding.SecondClickListenerImpl setDialog(com.dalsalor.maxnina.work.pay.CheckOutAddressDialog dialog) {
            this.dialog = dialog;
            // Null in gives null out, which clears the confirm button's listener.
            return (dialog == null) ? null : this;
        }

        private static org.aspectj.lang.JoinPoint.StaticPart clickStaticPart = null;
        static {
            initClickStaticPart();
        }
        private static void initClickStaticPart() {
            org.aspectj.runtime.reflect.Factory factory= new org.aspectj.runtime.reflect.Factory("DialogCheckoutAddressBinding.java", SecondClickListenerImpl.class);clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.DialogCheckoutAddressBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 688);
        }

        @Override
        public void onClick(android.view.View view) {

            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, view);
            try {
                dialog.onConfirmClick(view);
            } finally {
                // Reports the confirm click after the handler, whether or not the handler
                // completed normally.
                com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
    /**
     * Forwards clicks on mboundView1 to dialog.onCancelClick, following the same pattern as the
     * other two listeners.
     */
    public static class FirstClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsalor.maxnina.work.pay.CheckOutAddressDialog dialog;

        public com.dalsalor.maxnina.databinding.DialogCheckoutAddressBinding.FirstClickListenerImpl setDialog(com.dalsalor.maxnina.work.pay.CheckOutAddressDialog dialog) {
            this.dialog = dialog;
            // Null in gives null out, which clears the cancel button's listener.
            return (dialog == null) ? null : this;
        }

        private static org.aspectj.lang.JoinPoint.StaticPart clickStaticPart = null;
        static {
            initClickStaticPart();
        }
        private static void initClickStaticPart() {
            org.aspectj.runtime.reflect.Factory factory= new org.aspectj.runtime.reflect.Factory("DialogCheckoutAddressBinding.java", FirstClickListenerImpl.class);clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.DialogCheckoutAddressBinding$OnClickListenerImpl2", "android.view.View", "arg0", "", "void"), 699);
        }

        @Override
        public void onClick(android.view.View view) {


            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, view);
            try {
                dialog.onCancelClick(view);
            } finally {
                // Reports the cancel click after the handler, whether or not the handler completed
                // normally.
                com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
