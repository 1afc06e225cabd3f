/*
 * Bottom dialog that lets the user edit four identity fields (first, middle and last name, and
 * national ID) for a checkout address and send them to the server. The values arrive as a
 * parcelable under "data" in the arguments, are copied into observable fields on attach, and are
 * written back into the same arguments on dismiss, so a reshown instance keeps what was typed.
 * After inflation, text watchers set or clear a per-field invalid flag and recompute
 * submitEnabled, while focus listeners can only set flags and disable submit. Confirm posts the
 * fields through the API service and, on success, dismisses and runs the save listener.
 */
package com.dalsalor.maxnina.work.pay;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.Action;
import com.dalsalor.maxnina.base.dialog.MessageDialogFragment;
import com.dalsalor.maxnina.databinding.DialogCheckoutAddressBinding;
import com.dalsalor.maxnina.http.ApiServiceProvider;
import com.dalsalor.maxnina.http.BaseObserver;
import com.dalsalor.maxnina.rxlifecycle2.android.ActivityEvent;
import com.dalsalor.maxnina.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.pay.domain.DialogCheckoutAddressBean;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CheckOutAddressDialog extends DialogFragment {
    private DialogCheckoutAddressBinding binding;
    /**
     * Starts false and only becomes true in updateSubmitState, which runs from the text watchers,
     * so the first edit that leaves all four flags clear is what enables submit.
     */
    public ObservableBoolean submitEnabled = new ObservableBoolean();
    /**
     * Each invalid flag can be set by markInvalidFields, the text watchers and the focus
     * listeners, but only the text watchers ever clear one.
     */
    public ObservableBoolean firstNameInvalid = new ObservableBoolean();
    public ObservableBoolean middleNameInvalid = new ObservableBoolean();
    public ObservableBoolean lastNameInvalid = new ObservableBoolean();
    public ObservableBoolean nationalIdInvalid = new ObservableBoolean();
    private EditText firstNameEdit;
    private EditText lastNameEdit;
    private EditText middleNameEdit;
    private EditText nationalIdEdit;
    /**
     * The fields start as empty strings, and loadArguments maps null bean values to empty, because
     * the validation code calls get().length() with no null check.
     */
    public ObservableField<String> firstName = new ObservableField<>("");
    public ObservableField<String> middleName = new ObservableField<>("");
    public ObservableField<String> lastName = new ObservableField<>("");
    public ObservableField<String> nationalId = new ObservableField<>("");
    /**
     * Runs after a successful save, once the dialog has been dismissed; it may stay null.
     */
    private Action onSaveListener;
    /**
     * The same bean object is read in loadArguments and mutated in saveToArguments; confirm does
     * nothing while it is null.
     */
    private DialogCheckoutAddressBean addressBean;
    /**
     * Created on the first confirm and then reused; each confirm overwrites all five keys.
     */
    private HashMap<String, Object> requestParams;
    /**
     * Host activity, used to end the save request's subscription at the activity's DESTROY event.
     */
    private RxAppCompatActivity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not an RxAppCompatActivity, so this
        // dialog can only be attached to such activities.
        this.activity = (RxAppCompatActivity) activity;
        // Loading here, before onCreateView, means the fields already hold the saved values when
        // the binding is set and validation runs.
        loadArguments();
        LogUtils.logDebug("onAttach()。。。。。11111111.。。。。。"+submitEnabled.get());

    }

    /**
     * Copies the bean from the "data" argument into the observable fields, turning each null into
     * an empty string; with no arguments or no bean, the fields keep their current values.
     */
    private void loadArguments() {
        if (getArguments() != null) {
            addressBean = getArguments().getParcelable("data");
            if (null != addressBean) {
                firstName.set(addressBean.firstName == null ? "" : addressBean.firstName);
                lastName.set(addressBean.lastName == null ? "" : addressBean.lastName);
                middleName.set(addressBean.middleName == null ? "" : addressBean.middleName);
                nationalId.set(addressBean.nationalId == null ? "" : addressBean.nationalId);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar and the custom bottom style; configureWindow later anchors the window to
        // the bottom edge.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.bottom_dialog_custom);
        LogUtils.logDebug("onCreate()。。。33333。。。 ");
    }

    /**
     * Static description of onCreateView, built once in the static initializer and used to create
     * a join point on every onCreateView call.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Describes onCreateView's owner class, parameter types and names, and View return type to the
     * AspectJ Factory; the numeric arguments are passed as they stand.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("CheckOutAddressDialog.java", com.dalsalor.maxnina.work.pay.CheckOutAddressDialog.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.dalsalor.maxnina.work.pay.CheckOutAddressDialog", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 108);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Packs this dialog and the three arguments into a join point, then hands an invoker
        // closure holding them to the FragmentAspectj aspect; the View returned is whatever that
        // aspect returns, and createView does the inflation.
        JoinPoint nev = Factory.makeJP(joinPoint,  this, this, new Object[]{inflater, container, savedInstanceState});
        return (View) FragmentAspectj.aspectOf().fragmentOnCreateViewMethod2(new CheckOutAddressDialogInvoker(new Object[]{this, inflater, container, savedInstanceState, nev}).linkClosureAndJoinPoint(69648));
    }

    // Actual body of onCreateView, run through the analytics aspect
    static final View createView(CheckOutAddressDialog dialog, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState, JoinPoint thisJoinPoint) {
        LogUtils.logDebug("onCreateView()。。。2222222。。。mBinding="+ dialog.binding);
        // Inflates a new binding on every call, replacing any earlier one and the four EditText
        // references taken from it below.
        dialog.binding = DialogCheckoutAddressBinding.inflate(inflater, container, false);
        dialog.firstNameEdit = dialog.binding.editFirst;
        dialog.lastNameEdit = dialog.binding.editSecond;
        dialog.middleNameEdit = dialog.binding.editThird;
        dialog.nationalIdEdit = dialog.binding.editFourth;
        dialog.binding.setDialog(dialog);
        // Relies on getDialog() already returning this fragment's dialog at this point, since
        // configureWindow dereferences it.
        dialog.configureWindow();
        // Watchers and focus listeners must be attached after the four EditText fields are
        // assigned above, because they dereference them.
        dialog.setTextWatchers();
        dialog.setFocusListeners();
        // Posted with a 100 ms delay, so it runs on the main thread after createView has returned
        // the view rather than during inflation.
        dialog.firstNameEdit.postDelayed(() -> dialog.focusFirstInvalidField(), 100);
        // Only sets flags, never clears them, so submitEnabled stays false until a text watcher
        // runs.
        dialog.markInvalidFields();
        return dialog.binding.getRoot();
    }


    /**
     * Uses the untrimmed length and a 2-character limit for every field, national ID included; for
     * example, " A" (length 2) is not marked here, but a watcher later trims it to "A" and marks
     * it invalid.
     */
    private void markInvalidFields() {
        if (firstName.get().length() < 2) {
            firstNameInvalid.set(true);
        }
        if (lastName.get().length() < 2) {
            lastNameInvalid.set(true);
        }
        if (middleName.get().length() < 2) {
            middleNameInvalid.set(true);
        }
        if (nationalId.get().length() < 2) {
            nationalIdInvalid.set(true);
        }
    }

    /**
     * Checks first, middle and last name in that order and puts the cursor at the end of the first
     * one whose trimmed length is under 2, falling through to the national ID when all three pass.
     * For example, first "Ana" and middle "" send the cursor to the middle name. In the first-name
     * case only the selection is set, without requestFocus.
     */
    private void focusFirstInvalidField() {
        if (firstName.get().trim().length() > 1) {
            if (middleName.get().trim().length() > 1) {
                if (lastName.get().trim().length() > 1) {
                    nationalIdEdit.requestFocus();
                    nationalIdEdit.setSelection(nationalIdEdit.getText().length());
                } else {
                    lastNameEdit.requestFocus();
                    lastNameEdit.setSelection(lastNameEdit.getText().length());
                }
            } else {
                middleNameEdit.requestFocus();
                middleNameEdit.setSelection(middleNameEdit.getText().length());
            }
        } else {
            firstNameEdit.setSelection(firstNameEdit.getText().length());
        }
    }

    /**
     * Removes the decor padding and makes the window full width, content height and anchored to
     * the bottom. The soft input flags keep the keyboard hidden at first and resize the window
     * when it appears. A null window keeps the defaults.
     */
    private void configureWindow() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.BOTTOM;
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(windowParams);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Validates a field only when it loses focus, using the trimmed length: names need at least 2
     * characters and the national ID at least 10. A failed check forces submitEnabled to false
     * directly, without consulting the other flags.
     */
    private void setFocusListeners() {
        firstNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && firstName.get().trim().length() < 2) {
                    firstNameInvalid.set(true);
                    submitEnabled.set(false);
                }
            }
        });

        lastNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && lastName.get().trim().length() < 2) {
                    lastNameInvalid.set(true);
                    submitEnabled.set(false);
                }
            }
        });

        middleNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && middleName.get().trim().length() < 2) {
                    middleNameInvalid.set(true);
                    submitEnabled.set(false);
                }
            }
        });

        nationalIdEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Example: "123456789" trims to 9 characters, which is under 10, so the flag is
                // set and submit is disabled.
                if (!hasFocus && nationalId.get().trim().length() < 10) {
                    nationalIdInvalid.set(true);
                    submitEnabled.set(false);
                }
            }
        });

    }

    /**
     * Revalidates a field on every edit using its trimmed length, then recomputes submitEnabled
     * from all four flags. For example, "  Li " trims to "Li", which has 2 characters and passes.
     */
    private void setTextWatchers() {
        firstNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 1) {
                    firstNameInvalid.set(false);
                } else {
                    firstNameInvalid.set(true);
                }
                updateSubmitState();
            }
        });

        lastNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 1) {
                    lastNameInvalid.set(false);
                } else {
                    lastNameInvalid.set(true);
                }
                updateSubmitState();
            }
        });

        middleNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 1) {
                    middleNameInvalid.set(false);
                } else {
                    middleNameInvalid.set(true);
                }
                updateSubmitState();
            }
        });

        nationalIdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // More than 9 means at least 10 characters, which matches the focus listener's
                // under-10 check.
                if (s.toString().trim().length() > 9) {
                    nationalIdInvalid.set(false);
                } else {
                    nationalIdInvalid.set(true);
                }
                updateSubmitState();
            }
        });
    }

    /**
     * Submit is enabled only when none of the four invalid flags is set; a single set flag
     * disables it.
     */
    private void updateSubmitState() {
        if (firstNameInvalid.get() || lastNameInvalid.get() || middleNameInvalid.get() || nationalIdInvalid.get()) {
            submitEnabled.set(false);
        } else {
            submitEnabled.set(true);
        }
    }

    /**
     * Dismissing still runs onDismiss, so the typed values are saved into the arguments even on
     * cancel.
     */
    public void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 确定
     */
    public void onConfirmClick(View view) {
        // Nothing is sent when no bean was passed in, because the address id comes from the bean.
        if (null != addressBean) {
            if (null == requestParams) {
                requestParams = new HashMap<>(5);
            }
            // The values are sent exactly as typed, without trimming.
            requestParams.put("address_id", addressBean.addressId);
            requestParams.put("firstname", firstName.get());
            requestParams.put("middlename", middleName.get());
            requestParams.put("lastname", lastName.get());
            requestParams.put("nation_id", nationalId.get());

            // The response is observed on the main thread, and the subscription ends at the host
            // activity's DESTROY event.
            ApiServiceProvider.getApiService().appendAddress(requestParams)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        public void onNext1(Object o) {
                            // Dismissing first saves the values into the arguments; the listener,
                            // if set, runs afterwards.
                            CheckOutAddressDialog.this.dismiss();
                            if (null != onSaveListener) {
                                onSaveListener.execute();
                            }
                        }

                        @Override
                        protected void onError1(Throwable t) {
                            // On error the throwable's toString is shown as a toast and the dialog
                            // stays open, so the user can confirm again.
                            if (null != t) {
                                AppUtil.showToast(t.toString());
                            }
                        }
                    });
        }
    }

    public void onNationalIdHelpClick(View view) {
        // Shows the explanatory message in a separate dialog on the same fragment manager, under a
        // fixed tag.
        MessageDialogFragment dialogFragment = MessageDialogFragment.newInstance(getString(R.string.please_provide_k267));
        dialogFragment.show(getFragmentManager(), "nation_id_dialog");
    }

    public void setOnSaveListener(Action action) {
        onSaveListener = action;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Saving before super.onDismiss keeps the typed values in the arguments whichever way the
        // dialog closes.
        saveToArguments();
        super.onDismiss(dialog);
    }

    /**
     * Writes the current fields into the same bean and puts it back under "data", so a later
     * onAttach on this instance reloads them; it is skipped when there are no arguments or no
     * bean.
     */
    private void saveToArguments() {
        if (getArguments() != null && addressBean != null) {
            addressBean.firstName = firstName.get();
            addressBean.lastName = lastName.get();
            addressBean.middleName = middleName.get();
            addressBean.nationalId = nationalId.get();
            getArguments().putParcelable("data", addressBean);
        }
    }

    /**
     * Stores the bean as the "data" argument that loadArguments reads; if the bean is null,
     * confirm does nothing.
     */
    public static CheckOutAddressDialog newInstance(DialogCheckoutAddressBean dialogCheckoutAddressBean) {
        CheckOutAddressDialog addressDialog = new CheckOutAddressDialog();
        Bundle args = new Bundle();
        args.putParcelable("data", dialogCheckoutAddressBean);
        addressDialog.setArguments(args);
        return addressDialog;
    }
}
