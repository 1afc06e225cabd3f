/*
 * Binds a product sizing row: three progress bars for small, right and large, plus a reviews
 * label, all driven by four int values. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings then updates only the views whose own bit or the full-rebind
 * bit 16 is set. The max value is the upper bound of all three bars and also the number shown in
 * the reviews label. The sizing containers and their label texts are only located by id and
 * exposed as fields, never written here.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;

public class HolderGoodsDetailsSizingBinding extends ViewDataBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  public final LinearLayout largeSizing;
  // Bits: 1 small, 2 large, 4 right, 8 max, 16 full rebind.
  private long mDirtyFlags = -1L;
  /**
   * Plain ints, so they read 0 until set; the first full rebind therefore shows empty bars and a
   * zero in the reviews label.
   */
  private int mLargeValue;
  private int mMaxValue;
  private int mRightValue;
  private int mSmallValue;

  @NonNull
  public final LinearLayout rightSizing;

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final TextView reviewsText;

  @NonNull
  public final ProgressBar progressLarge;

  @NonNull
  public final ProgressBar progressSmall;

  @NonNull
  public final ProgressBar progressRight;

  @NonNull
  public final TextView tvLargeSizing;

  @NonNull
  public final TextView tvRightSizing;

  @NonNull
  public final TextView tvSizingTitle;

  @NonNull
  public final TextView tvSmallSizing;

  @NonNull
  public final LinearLayout smallSizing;

  static
  {
    // Indices 5 through 11 are found by these ids; indices 0 to 4 are found by binding tag.
    sViewsWithIds.put(R.id.tv_sizing_title, 5);
    sViewsWithIds.put(R.id.llo_small_sizing, 6);
    sViewsWithIds.put(R.id.tv_small_sizing, 7);
    sViewsWithIds.put(R.id.llo_right_sizing, 8);
    sViewsWithIds.put(R.id.tv_right_sizing, 9);
    sViewsWithIds.put(R.id.llo_large_sizing, 10);
    sViewsWithIds.put(R.id.tv_lager_sizing, 11);
  }

  public HolderGoodsDetailsSizingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    super(bindingComponent, root, 0);
    // Twelve slots: 0 the root, 1 to 3 the right, small and large bars, 4 the reviews text, and 5
    // to 11 the id-mapped views.
    Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    // Id-mapped views carry no binding tag, so only the tagged views below have their tags
    // cleared.
    this.largeSizing = ((LinearLayout)bindings[10]);
    this.rightSizing = ((LinearLayout)bindings[8]);
    this.smallSizing = ((LinearLayout)bindings[6]);
    this.rootLayout = ((RelativeLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.reviewsText = ((TextView)bindings[4]);
    this.reviewsText.setTag(null);
    this.progressLarge = ((ProgressBar)bindings[3]);
    this.progressLarge.setTag(null);
    this.progressSmall = ((ProgressBar)bindings[2]);
    this.progressSmall.setTag(null);
    this.progressRight = ((ProgressBar)bindings[1]);
    this.progressRight.setTag(null);
    this.tvLargeSizing = ((TextView)bindings[11]);
    this.tvRightSizing = ((TextView)bindings[9]);
    this.tvSizingTitle = ((TextView)bindings[5]);
    this.tvSmallSizing = ((TextView)bindings[7]);
    setRootTag(root);
    invalidateAll();
  }
  @NonNull
  public static HolderGoodsDetailsSizingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // A view from any other layout throws a RuntimeException showing its tag.
    if (!"layout/holder_goods_details_sizing_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new HolderGoodsDetailsSizingBinding(bindingComponent, view);
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear under the lock, so a setter called during this pass keeps its bit for
      // the next one.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    int smallValue = this.mSmallValue;
    String reviews = null;
    int largeValue = this.mLargeValue;
    int rightValue = this.mRightValue;
    int maxValue = this.mMaxValue;
    // 0x18 is the max bit or the full-rebind bit; the label formats maxValue into the reviews
    // string.
    if ((dirtyFlags & 0x18L) != 0L) {
      reviews = this.reviewsText.getResources().getString(R.string.shopper_reviews_k216, new Object[]{Integer.valueOf(maxValue)});
    }
    if ((dirtyFlags & 0x18L) != 0L) {
      TextViewBindingAdapter.setText(this.reviewsText, reviews);
      // Maxima are set before progress because ProgressBar clamps progress to its range: with max
      // 0, setMaxValue(10) and setLargeValue(7) in one pass leave the large bar at 7 of 10 instead
      // of 0.
      this.progressLarge.setMax(maxValue);
      this.progressSmall.setMax(maxValue);
      this.progressRight.setMax(maxValue);
    }
    // 0x12 is the large bit or full rebind; setLargeValue(7) alone gives flags 2, so only this bar
    // changes.
    if ((dirtyFlags & 0x12L) != 0L) {
      this.progressLarge.setProgress(largeValue);
    }
    // 0x11 pairs the small bit with full rebind.
    if ((dirtyFlags & 0x11L) != 0L) {
      this.progressSmall.setProgress(smallValue);
    }
    // 0x14 pairs the right bit with full rebind.
    if ((dirtyFlags & 0x14L) != 0L) {
      this.progressRight.setProgress(rightValue);
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 16 is in every mask of executeBindings, so a full rebind refreshes every bound view.
      this.mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable fields are bound, so this never requests a rebind.
    return false;
  }

  public void setLargeValue(int value)
  {
    this.mLargeValue = value;
    synchronized (this)
    {
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.largeValue);
    super.requestRebind();
  }

  public void setMaxValue(int value)
  {
    this.mMaxValue = value;
    synchronized (this)
    {
      // Bit 8 refreshes the label and all three maxima, but not the progress values.
      this.mDirtyFlags |= 8L;
    }
    notifyPropertyChanged(BR.maxValue);
    super.requestRebind();
  }

  public void setRightValue(int value)
  {
    this.mRightValue = value;
    synchronized (this)
    {
      this.mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(BR.rightValue);
    super.requestRebind();
  }

  public void setSmallValue(int value)
  {
    this.mSmallValue = value;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.smallValue);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean bool = true;
    // Each value is unboxed, so a null variable for a known id throws NullPointerException;
    // unknown ids return false.
    if (BR.smallValue == variableId)
      setSmallValue(((Integer)variable).intValue());
    else if (BR.largeValue == variableId)
      setLargeValue(((Integer)variable).intValue());
    else if (BR.rightValue == variableId)
      setRightValue(((Integer)variable).intValue());
    else if (BR.maxValue == variableId)
      setMaxValue(((Integer)variable).intValue());
    else
      bool = false;
    return bool;
  }
}
