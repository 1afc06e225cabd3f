/*
 * Shows one withdrawal record in a row: title, amount, status and update time from a
 * WithdrawRecordItemBean, each copied as-is into its own TextView. setRecord stores the bean and
 * marks bit 0x1. executeBindings reads the four fields and sets the texts when that bit or the
 * full-invalidation bit 0x2 is present. The bean is not registered as an observable, so changes to
 * its fields show only after setRecord or invalidateAll.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.personal.wallet.domain.WithdrawRecordItemBean;

public class WithdrawRecordItemBinding extends android.databinding.ViewDataBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView timeView;

  // variables
  @Nullable
  private WithdrawRecordItemBean record;

  // dirty flag
  private long mDirtyFlags = -1L;

  public WithdrawRecordItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Five slots found by binding tag: root 0, title 1, time 2, amount 3, status 4.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.amountView = (TextView) bindings[3];
    this.amountView.setTag(null);
    this.statusView = (TextView) bindings[4];
    this.statusView.setTag(null);
    this.timeView = (TextView) bindings[2];
    this.timeView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 marks a full invalidation and 0x1 a new record; mask 0x3 in executeBindings accepts
      // either.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.item is accepted; other ids return false. A value that is not a
    // WithdrawRecordItemBean fails the cast.
    if (BR.item == variableId) {
      setRecord((WithdrawRecordItemBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRecord(@Nullable WithdrawRecordItemBean record) {
    // The views change only later, once requestRebind leads to executeBindings.
    this.record = record;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    java.lang.String recordStatus = null;
    java.lang.String recordTitle = null;
    java.lang.String recordAmount = null;
    java.lang.String recordUpdatedAt = null;

    // The flags are snapshotted and cleared under the lock, so a concurrent setRecord leaves its
    // bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WithdrawRecordItemBean record = this.record;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null record leaves all four strings null, so each TextView is set to null text rather
        // than keeping the previous row's values.
        if (record != null) {
          // read record.status
          recordStatus = record.status;
          // read record.title
          recordTitle = record.title;
          // read record.updated_at
          recordUpdatedAt = record.updated_at;
          // read record.amount
          recordAmount = record.amount;
        }
    }
    // batch finished

    if ((dirtyFlags & 0x3L) != 0) {


        // Texts are written only after all four fields are read, and only when 0x3 was set.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, recordTitle);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, recordAmount);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, recordStatus);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, recordUpdatedAt);
    }
  }

  @NonNull
  public static WithdrawRecordItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Throws unless the root has this layout's tag, a null tag included.
    if (!"layout/item_withdraw_record_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new WithdrawRecordItemBinding(bindingComponent, view);
  }
}
