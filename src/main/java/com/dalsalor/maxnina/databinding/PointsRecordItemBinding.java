/*
 * Binds one points-history row from a PointsRecordBean.TransactionBean, an income flag and a
 * divider type string. The date and title come from the transaction. The balance text is the
 * balance_change value, prefixed with "+" for income, and its colour is picked by the same flag.
 * The divider type picks the row background. No fields are observed, so only the three setters and
 * invalidateAll mark dirty bits.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.points.domain.PointsRecordBean;

/**
 * dirtyFlags bits are 1 for the transaction, 2 for the income flag, 4 for the divider type and 8
 * for a full refresh. Masks 9, 10, 11 and 12 combine the full-refresh bit with the inputs each
 * view group depends on.
 */
public class PointsRecordItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout itemLayout;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView balanceText;
    @NonNull
    public final TextView titleText;
    private long dirtyFlags = -1;
    @Nullable
    private Boolean isIncome;
    @Nullable
    private PointsRecordBean.TransactionBean transaction;
    @Nullable
    private String dividerType;

    public PointsRecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 reserves no observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.balanceText = (TextView) bindings[3];
        this.balanceText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 lies inside every mask tested in executeBindings, so the next pass sets every
            // view.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setTransaction((PointsRecordBean.TransactionBean) variable);
        } else if (BR.income == variableId) {
            setIncome((Boolean) variable);
        } else if (BR.dividerType == variableId) {
            setDividerType((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTransaction(@Nullable PointsRecordBean.TransactionBean transaction) {
        this.transaction = transaction;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setIncome(@Nullable Boolean isIncome) {
        this.isIncome = isIncome;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.income);
        super.requestRebind();
    }

    public void setDividerType(@Nullable String dividerType) {
        this.dividerType = dividerType;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.dividerType);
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
            // Taking and clearing the bits under the lock leaves changes made during this pass for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PointsRecordBean.TransactionBean transaction = this.transaction;
        String balanceChange = null;
        Boolean isIncome = this.isIncome;
        String dividerType = this.dividerType;
        Drawable itemLayoutBackground = null;
        String title;
        String date;
        if ((9 & dirtyFlags) != 0 && transaction != null) {
            date = transaction.date;
            title = transaction.title;
        } else {
            title = null;
            date = null;
        }
        int balanceTextViewColor;
        boolean isIncomeValue;
        if ((11 & dirtyFlags) != 0) {
            // safeUnbox turns a null flag into false, so a row with no flag is shown as not
            // income: no "+" and the red_count colour.
            isIncomeValue = safeUnbox(isIncome);
            if ((11 & dirtyFlags) != 0) {
                if (isIncomeValue) {
                    // Bit 32 (income) or bit 16 (not income) selects the balance text below, and
                    // mask 48 tests that one of them was set in this pass.
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((10 & dirtyFlags) != 0) {
                if (isIncomeValue) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // The colour is chosen only when the flag changed or on a full refresh. A
            // transaction-only pass leaves it at 0, but then it isn't applied.
            if ((10 & dirtyFlags) != 0) {
                if (isIncomeValue) {
                    balanceTextViewColor = getColorFromResource(this.balanceText, R.color.c1);
                } else {
                    balanceTextViewColor = getColorFromResource(this.balanceText, R.color.red_count);
                }
            } else {
                balanceTextViewColor = 0;
            }
        } else {
            isIncomeValue = false;
            balanceTextViewColor = 0;
        }
        if ((12 & dirtyFlags) != 0) {
            // TextUtils.equals accepts null, so a null divider type gets the solid bottom divider,
            // like any value other than "0".
            boolean isEquals = TextUtils.equals("0", dividerType);
            if ((12 & dirtyFlags) != 0) {
                if (isEquals) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if (isEquals) {
                itemLayoutBackground = getDrawableFromResource(this.itemLayout, R.drawable.layer_list_divider_default);
            } else {
                itemLayoutBackground = getDrawableFromResource(this.itemLayout, R.drawable.layer_list_divider_solid_f5_bottom_1dp);
            }
        }
        String balanceValue;
        // For example, a balance_change of "20" with income true gives "+20". With income false,
        // the next step uses the value unchanged as "20".
        if ((48 & dirtyFlags) != 0) {
            if (transaction != null) {
                balanceChange = transaction.balance_change;
            }
            if ((32 & dirtyFlags) != 0) {
                balanceValue = "+" + balanceChange;
            } else {
                balanceValue = null;
            }
        } else {
            balanceValue = null;
            balanceChange = null;
        }
        // Any pass without bit 8, 2 or 1 leaves balanceValue null, and it is then not applied.
        if ((11 & dirtyFlags) != 0) {
            if (!isIncomeValue) {
                balanceValue = balanceChange;
            }
        } else {
            balanceValue = null;
        }
        if ((12 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.itemLayout, itemLayoutBackground);
        }
        if ((9 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.dateText, date);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((11 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, balanceValue);
        }
        if ((dirtyFlags & 10) != 0) {
            this.balanceText.setTextColor(balanceTextViewColor);
        }
    }

    @NonNull
    public static PointsRecordItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for the item_points_record layout is accepted; any other tag throws.
        if ("layout/item_points_record_0".equals(view.getTag())) {
            return new PointsRecordItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
