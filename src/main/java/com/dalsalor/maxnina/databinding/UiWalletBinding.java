/*
 * Keeps the wallet screen's views in step with a WalletUI. Its balance string fills the title
 * text, its hasRecords flag shows or hides the header layout and footer label, and its balanceText
 * fills the hint and shows or hides it. Setters and observable change callbacks only set bits in
 * dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads just the parts they cover, and writes the views. Views with no binding
 * expressions are reached by ID through sViewsWithIds and exposed as public fields.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.wallet.WalletUI;

public class UiWalletBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to their slot in the array that mapBindings returns. Slots 5 to 9 hold views
     * with no expressions, found by ID. The lower slots, with the root at 0, are filled from views
     * that carry binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final TextView footerLabel;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hintText;
    /**
     * Pending work as bits: 0x1 balance changed, 0x2 hasRecords changed, 0x4 balanceText changed,
     * 0x8 a new WalletUI was set, 0x10 rebind everything. Read and written only inside
     * synchronized(this). It starts at -1, but the constructor's invalidateAll call replaces that
     * with 0x10.
     */
    private long dirtyFlags = -1;
    @Nullable
    private WalletUI ui;

    public UiWalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots this binding can watch: 0 for balance, 1 for
        // hasRecords and 2 for balanceText, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Collects the layout's 10 views into one array indexed by slot; the casts below depend on
        // each slot holding the expected widget type.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.constraintLayout = (ConstraintLayout) bindings[7];
        this.ivIcon = (ImageView) bindings[8];
        this.headerLayout = (LinearLayout) bindings[4];
        // Clears the binding tag this view carried now that it has been matched to its slot.
        this.headerLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[0];
        this.footerLayout.setTag(null);
        this.footerLabel = (TextView) bindings[3];
        this.footerLabel.setTag(null);
        this.rootLayout = (LinearLayout) bindings[6];
        this.toolbar = (Toolbar) bindings[5];
        this.tvHeader = (TextView) bindings[9];
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.hintText = (TextView) bindings[2];
        this.hintText.setTag(null);
        // Marks the root view so this binding can later be looked up from it.
        setRootTag(root);
        // Forces a first full pass, so every view gets a value even before a WalletUI is set. With
        // ui null, the title and hint get null text, the hint is GONE, and the header and footer
        // label are INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits rather than adding to them. 0x10 is part of every mask
            // executeBindings tests, so the next pass redoes every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the full-rebind bit left by the
            // constructor.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The WalletUI arrives under the BR.fragment id. Any other id is refused with false and
        // nothing changes.
        if (BR.fragment == variableId) {
            setUi((WalletUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUi(@Nullable WalletUI ui) {
        // The field is written outside the lock; only the dirty bit is guarded. Bit 0x8 makes the
        // next pass re-read balance, hasRecords and balanceText from the new object and move the
        // observer registrations onto its fields.
        this.ui = ui;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each case
        // maps a watched observable to its dirty bit. Returning true asks the base class to
        // schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeUiTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeUiFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeUiHint((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUiTitle(ObservableField<String> UiTitle, int fieldId) {
        // Only a BR._all notification, which set() on an ObservableField or ObservableBoolean
        // sends, marks the title dirty. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUiFlag(ObservableBoolean UiFlag, int fieldId) {
        // Same rule as the title; bit 0x2 drives only the visibility of the header layout and the
        // footer label.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUiHint(ObservableField<String> UiHint, int fieldId) {
        // Same rule again; bit 0x4 drives the hint's text and visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the bits and clears them in one locked step. A change that arrives while the
        // views are being written then sets fresh bits and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String uiBalanceWithPrefix = null;
        ObservableField<String> ui2Balance = null;
        int uiHasRecordsHeaderLayoutAndroidVisibilityInt0FooterLabelAndroidVisibilityInt0 = 0;
        ObservableBoolean ui1HasRecords = null;
        int ui2BalanceTextJavaLangObjectNullHintTextAndroidVisibilityInt0 = 0;
        ObservableField<String> ui2BalanceText = null;
        String uiBalanceTextGetUiBalance = null;
        WalletUI ui = this.ui;

        // 0x1f covers every bit. Each inner block tests its observable's own bit plus 0x8 (new ui)
        // and 0x10 (full rebind). Example: after setUi only 0x8 is set, so all three blocks run.
        // After hasRecords alone changes, only 0x2 is set, which matches 0x1a and no other mask.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (ui != null) {
                    // read ui.balance
                    ui2Balance = ui.balance;

                }
                // Points slot 0 at the current balance field, or at null when ui is null. This
                // stops observing a previous object's field and starts watching the new one.
                updateRegistration(0, ui2Balance);


                if (ui2Balance != null) {
                    // read ui.balance.get()
                    uiBalanceWithPrefix = ui2Balance.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (ui != null) {
                    // read ui.hasRecords
                    ui1HasRecords = ui.hasRecords;
                }
                updateRegistration(1, ui1HasRecords);


                // Defaults to false, so a null ui or a null hasRecords leaves the header and
                // footer label INVISIBLE.
                boolean UiHasRecordsHeaderLayoutAndroidVisibilityInt0FooterLabelAndroidVisibilityInt0 = false;
                if (ui1HasRecords != null) {
                    // read ui.hasRecords.get()
                    UiHasRecordsHeaderLayoutAndroidVisibilityInt0FooterLabelAndroidVisibilityInt0 = ui1HasRecords.get();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (UiHasRecordsHeaderLayoutAndroidVisibilityInt0FooterLabelAndroidVisibilityInt0) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read ui.hasRecords.get() ? View.VISIBLE : View.INVISIBLE
                uiHasRecordsHeaderLayoutAndroidVisibilityInt0FooterLabelAndroidVisibilityInt0 = UiHasRecordsHeaderLayoutAndroidVisibilityInt0FooterLabelAndroidVisibilityInt0 ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (ui != null) {
                    // read ui.balanceText
                    ui2BalanceText = ui.balanceText;
                }
                updateRegistration(2, ui2BalanceText);


                if (ui2BalanceText != null) {
                    // read ui.balanceText.get()
                    uiBalanceTextGetUiBalance = ui2BalanceText.get();
                }


                // Only null hides the hint. Any non-null value, even an empty one, leaves it
                // VISIBLE showing that text.
                boolean uiBalanceTextGetUiBalanceJavaLangObjectNull = uiBalanceTextGetUiBalance == null;
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (uiBalanceTextGetUiBalanceJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }

                }


                // read ui.balanceText.get() == null ? View.GONE : View.VISIBLE
                ui2BalanceTextJavaLangObjectNullHintTextAndroidVisibilityInt0 = uiBalanceTextGetUiBalanceJavaLangObjectNull ? View.GONE : View.VISIBLE;
            }
        }
        // INVISIBLE keeps the header's and footer label's space in the layout, whereas the hint
        // uses GONE and gives its space up.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.headerLayout.setVisibility(uiHasRecordsHeaderLayoutAndroidVisibilityInt0FooterLabelAndroidVisibilityInt0);
            this.footerLabel.setVisibility(uiHasRecordsHeaderLayoutAndroidVisibilityInt0FooterLabelAndroidVisibilityInt0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null balance, or a null ui, is passed through as null text rather than skipped.
            TextViewBindingAdapter.setText(this.titleText, uiBalanceWithPrefix);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.hintText, uiBalanceTextGetUiBalance);
            this.hintText.setVisibility(ui2BalanceTextJavaLangObjectNullHintTextAndroidVisibilityInt0);
        }
    }

    @NonNull
    public static UiWalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view inflated from another layout fails
        // here, and the message includes the tag it actually had.
        if (!"layout/ui_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UiWalletBinding(bindingComponent, view);
    }

    static {
        // Filled once when the class loads, before any constructor passes it to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.root_layout, 6);
        sViewsWithIds.put(R.id.constraintLayout, 7);
        sViewsWithIds.put(R.id.iv1, 8);
        sViewsWithIds.put(R.id.tv1, 9);
    }
}
