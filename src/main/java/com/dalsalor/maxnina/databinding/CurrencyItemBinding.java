/*
 * Binds one currency row. The text shows currencyCode, coloured c1 when it equals the value of
 * GlobalStore.title and black_222 otherwise, and a click on the container hands the code to a
 * CurrencySelector. Because GlobalStore.title is observed, a change to it re-colours the row
 * without any setter being called. Setters mark bits in dirtyFlags and request a rebind;
 * executeBindings takes and clears them under the lock and touches only the affected views.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.work.personal.setting.CurrencyListUI;

@SuppressWarnings("unchecked")
public class CurrencyItemBinding extends ViewDataBinding
    implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    public final TextView currencyText;
    @Nullable
    private String currencyCode;
    @Nullable
    private CurrencyListUI.CurrencySelector clickListener;
    @Nullable
    private Integer selectedIndex;
    /**
     * Pending work bits: 0x1 GlobalStore.title changed, 0x2 currency code, 0x4 listener, 0x10 full
     * rebind.
     */
    private long dirtyFlags;
    @NonNull
    private final FrameLayout container;

    public CurrencyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, used as local field id 0 for GlobalStore.title.
        super(bindingComponent, root, 1);
        dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

        // Two views, the container at index 0 and currencyText at index 1, both found by tag since
        // sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.currencyText = ((TextView) bindings[1]);
        this.currencyText.setTag(null);
        this.container = ((FrameLayout) bindings[0]);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit and passes all three masks 0x13, 0x12 and 0x10 in
            // executeBindings.
            dirtyFlags = 0x10L;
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
        // Returns false for ids this layout does not declare; a value of the wrong type fails with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setCurrencyCode((String) variable);
        } else if (BR.listener == variableId) {
            setClickListener((CurrencyListUI.CurrencySelector) variable);
        } else if (BR.position == variableId) {
            setSelectedIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCurrencyCode(@Nullable String CurrencyCode) {
        this.currencyCode = CurrencyCode;
        synchronized (this) {
            // 0x2 refreshes both the text and its colour, because the colour depends on the code.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setClickListener(@Nullable CurrencyListUI.CurrencySelector ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setSelectedIndex(@Nullable Integer SelectedIndex) {
        this.selectedIndex = SelectedIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, registered in executeBindings for GlobalStore.title, is the only one; any other
        // id reports no change.
        switch (localFieldId) {
            case 0: {
                return onCurrencyChanged((ObservableField<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onCurrencyChanged(ObservableField<java.lang.String> Currency, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == BR._all) {
            // 0x1 re-runs only the colour branch; the text is not reset because 0x1 & 0x12 = 0.
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        // A notice for a single property id is ignored; only the all-properties notice schedules a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String currencyCode = this.currencyCode;
        CurrencyListUI.CurrencySelector clickListener = this.clickListener;
        ObservableField<java.lang.String> currencyTitle = null;
        boolean currencyTitleJavaLangStringCurrencyCode = false;
        int currencyTextAndroidColorIntBlack_222Black_222 = 0;


        // 0x13 covers title changed, code changed or full rebind, since any of them can change
        // whether the code matches the title.
        if ((dirtyFlags & 0x13L) != 0) {



            // read GlobalStore.title
            currencyTitle = GlobalStore.title;
            // Re-points slot 0 at whatever object GlobalStore.title holds now, so later changes to
            // that field reach onFieldChange.
            updateRegistration(0, currencyTitle);
            // read TextUtils.equals(currencyCode, GlobalStore.title.get())
            currencyTitleJavaLangStringCurrencyCode = TextUtils.equals(currencyCode, currencyTitle != null ? currencyTitle.get() : null);
            if ((dirtyFlags & 0x13L) != 0) {
                if (currencyTitleJavaLangStringCurrencyCode) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read TextUtils.equals(currencyCode, GlobalStore.title.get()) ? @color/c1 : @color/black_222
            currencyTextAndroidColorIntBlack_222Black_222 = currencyTitleJavaLangStringCurrencyCode ? getColorFromResource(currencyText, R.color.c1) : getColorFromResource(currencyText, R.color.black_222);
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            // 0x12: the text is set only when the code changes or on a full rebind, not when just
            // the title changes.
            TextViewBindingAdapter.setText(this.currencyText, currencyCode);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Example: code "USD" with title "USD" gives c1, and "USD" with "EUR" gives black_222;
            // TextUtils.equals treats two nulls as equal, so a null code with a null title value
            // also gives c1.
            currencyText.setTextColor(currencyTextAndroidColorIntBlack_222Black_222);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full rebind; the selector itself is read at click time.
            this.container.setOnClickListener(this.mCallback1);
        }
    }

    /**
     * Passes the code stored at click time, possibly null, and does nothing when no selector is
     * set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        java.lang.String currencyCodeCallback1ClickListenerOnSelectCurrencyCode = this.currencyCode;
        CurrencyListUI.CurrencySelector callback1ClickListener = this.clickListener;
        boolean callback1ClickListenerJavaLangObjectNull = false;


        callback1ClickListenerJavaLangObjectNull = (callback1ClickListener) != (null);
        if (callback1ClickListenerJavaLangObjectNull) {

            callback1ClickListener.onSelect(currencyCodeCallback1ClickListenerOnSelectCurrencyCode);
        }
    }

    @NonNull
    public static CurrencyItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of item_currency; any other view fails with
        // RuntimeException.
        if (!"layout/item_currency_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CurrencyItemBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        // No view is looked up by id.
        sViewsWithIds = null;
    }

}
