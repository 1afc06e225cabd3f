/*
 * Shows an hour, minute and second countdown in three text views, and hides the whole row while
 * the fragment is not counting down. The fragment and the CountDownBean are set as variables.
 * Their observable members are registered as local fields 0 to 3, so a change to any of them
 * reaches onFieldChange, sets one dirty bit and triggers a rebind. executeBindings maps each dirty
 * bit to the views it affects, re-registers the observable it reads, and then writes text or
 * visibility. The icon found by id is exposed but not bound.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.home.HomeVirtualListFragment;
import com.dalsalor.maxnina.work.home.domain.CountDownBean;

public class HeadVirtualCountDownBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  @NonNull
  public final LinearLayout rootLayout;
  
  @NonNull
  public final ImageView iconView;
  
  @NonNull
  public final FrameLayout frameLayout;
  
  @Nullable
  private HomeVirtualListFragment fragment;
  
  @Nullable
  private CountDownBean countDown;
  
  /**
   * The bits are 0x1 second, 0x2 hour, 0x4 the fragment's isCountingDown, 0x8 minute, 0x10
   * fragment, 0x20 countDown and 0x40 full refresh. The value -1 marks all of them pending until
   * the first pass.
   */
  private long dirtyFlags = -1L;
  
  static {
    // The icon has an android id but no binding tag, so this id-to-index table is how it is found,
    // at index 5.
    sViewsWithIds.put(R.id.iv1, 5);
  }
  
  public HeadVirtualCountDownBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The four local fields match the registration ids 0 to 3 used in executeBindings and
    // dispatched in onFieldChange.
    super(bindingComponent, root, 4);
    Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout)bindings[1];
    this.rootLayout.setTag(null);
    this.iconView = (ImageView)bindings[5];
    this.hourView = (TextView)bindings[2];
    this.hourView.setTag(null);
    this.minuteView = (TextView)bindings[3];
    this.minuteView.setTag(null);
    this.secondView = (TextView)bindings[4];
    this.secondView.setTag(null);
    this.frameLayout = (FrameLayout)bindings[0];
    this.frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @NonNull
  private final TextView hourView;
  
  @NonNull
  private final TextView minuteView;
  
  @NonNull
  private final TextView secondView;
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 64 is bit 0x40, which every mask in executeBindings includes, so a full refresh rewrites
      // the visibility and all three texts.
      this.dirtyFlags = 64L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.dirtyFlags != 0L);
    } 
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.fragment == variableId) {
      setFragment((HomeVirtualListFragment)variable);
    } else if (BR.countDown == variableId) {
      setCountDown((CountDownBean)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  public void setFragment(@Nullable HomeVirtualListFragment Fragment) {
    this.fragment = Fragment;
    synchronized (this) {
      // A new fragment may carry a different isCountingDown observable, which is why bit 0x10 is
      // part of the 0x54 visibility mask.
      this.dirtyFlags |= 0x10L;
    } 
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }
  
  public void setCountDown(@Nullable CountDownBean CountDown) {
    this.countDown = CountDown;
    synchronized (this) {
      // Bit 0x20 appears in the 0x61, 0x62 and 0x68 masks, so a new bean refreshes all three time
      // fields.
      this.dirtyFlags |= 0x20L;
    } 
    notifyPropertyChanged(BR.countDown);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean result = false;
    // The ids are those passed to updateRegistration: 0 second, 1 hour, 2 fragment visibility and
    // 3 minute. Any other id returns false.
    switch (localFieldId) {
      case 0:
        result = onChangeCountDownSecond((ObservableField<String>)object, fieldId);
        break;
      case 1:
        result = onChangeCountDownHour((ObservableField<String>)object, fieldId);
        break;
      case 2:
        result = onChangeFragmentVisible((ObservableBoolean)object, fieldId);
        break;
      case 3:
        result = onChangeCountDownMinute((ObservableField<String>)object, fieldId);
        break;
    } 
    return result;
  }
  
  private boolean onChangeCountDownSecond(ObservableField<String> CountDownSecond, int fieldId) {
    // Only a change reported as BR._all marks the view dirty. Any other property id is ignored and
    // reported as unhandled.
    if (fieldId == BR._all) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }
  
  private boolean onChangeCountDownHour(ObservableField<String> CountDownHour, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
      } 
      return true;
    } 
    return false;
  }
  
  private boolean onChangeFragmentVisible(ObservableBoolean FragmentVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
      } 
      return true;
    } 
    return false;
  }
  
  private boolean onChangeCountDownMinute(ObservableField<String> CountDownMinute, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.dirtyFlags |= 0x8L;
      } 
      return true;
    } 
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    ObservableField<String> CountDownSecond = null;
    ObservableField<String> CountDownHour = null;
    ObservableField<String> CountDownMinute = null;
    String countDownSecondAndroidText = null;
    boolean countDownVisibleFromFragmentVisible = false;
    String countDownHourAndroidText = null;
    String countDownMinuteAndroidText = null;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    HomeVirtualListFragment Fragment = this.fragment;
    CountDownBean CountDown = this.countDown;
    int countDownVisibleFromFragmentVisible2 = 0;
    ObservableBoolean FragmentVisible = null;
    // 0x54 combines three bits: full refresh, a new fragment and an isCountingDown change.
    if ((dirtyFlags & 0x54L) != 0L) {
      if (Fragment != null)
        FragmentVisible = Fragment.isCountingDown; 
      // Re-registering under id 2 moves the listener to the current observable, or drops it when
      // the fragment is null. A replaced fragment's flag then no longer drives this row.
      updateRegistration(2, FragmentVisible);
      if (FragmentVisible != null)
        countDownVisibleFromFragmentVisible = FragmentVisible.get(); 
      // Bits 256 and 128 are added only to the local copy and are not read later in this method.
      if ((dirtyFlags & 0x54L) != 0L) {
        if (countDownVisibleFromFragmentVisible) {
          dirtyFlags |= 256L;
        } else {
          dirtyFlags |= 128L;
        } 
      } 
      // 0 is View.VISIBLE and 8 is View.GONE. For example, a null fragment leaves the flag false,
      // so the row is removed from layout.
      countDownVisibleFromFragmentVisible2 = countDownVisibleFromFragmentVisible ? 0 : 8;
    } 
    // 0x6B is the union of the second, hour and minute masks, so the bean is examined only when at
    // least one of the three texts needs work.
    if ((dirtyFlags & 0x6BL) != 0L) {
      // Each time field is read only when its own bit, the bean bit 0x20 or the full-refresh bit
      // is set. For example, a seconds tick sets only 0x1, which passes 0x61 but not 0x62 or 0x68,
      // so only the seconds view is updated.
      if ((dirtyFlags & 0x61L) != 0L) {
        if (CountDown != null)
          CountDownSecond = CountDown.second; 
        // Registering id 0 follows the bean's current second field, or unregisters it when the
        // bean is null, and a null field yields null text.
        updateRegistration(0, CountDownSecond);
        if (CountDownSecond != null) {
          countDownSecondAndroidText = CountDownSecond.get();
        } else {
          countDownSecondAndroidText = null;
        } 
      } 
      if ((dirtyFlags & 0x62L) != 0L) {
        if (CountDown != null) {
          CountDownHour = CountDown.hour;
        } else {
          CountDownHour = null;
        } 
        updateRegistration(1, CountDownHour);
        if (CountDownHour != null) {
          countDownHourAndroidText = CountDownHour.get();
        } else {
          countDownHourAndroidText = null;
        } 
      } 
      if ((dirtyFlags & 0x68L) != 0L) {
        if (CountDown != null) {
          CountDownMinute = CountDown.minute;
        } else {
          CountDownMinute = null;
        } 
        updateRegistration(3, CountDownMinute);
        if (CountDownMinute != null) {
          countDownMinuteAndroidText = CountDownMinute.get();
        } else {
          countDownMinuteAndroidText = null;
        } 
      } 
    } 
    // The writes reuse the same masks as the reads, so a view is touched only when its value was
    // recomputed in this pass.
    if ((dirtyFlags & 0x54L) != 0L)
      this.rootLayout.setVisibility(countDownVisibleFromFragmentVisible2); 
    if ((dirtyFlags & 0x62L) != 0L)
      TextViewBindingAdapter.setText(this.hourView, countDownHourAndroidText); 
    if ((dirtyFlags & 0x68L) != 0L)
      TextViewBindingAdapter.setText(this.minuteView, countDownMinuteAndroidText); 
    if ((dirtyFlags & 0x61L) != 0L)
      TextViewBindingAdapter.setText(this.secondView, countDownSecondAndroidText); 
  }
  
  @NonNull
  public static HeadVirtualCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static HeadVirtualCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (HeadVirtualCountDownBinding)DataBindingUtil.inflate(inflater, R.layout.head_virtual_count_down, root, attachToRoot, bindingComponent);
  }
  
  @NonNull
  public static HeadVirtualCountDownBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root carrying this layout's binding tag is accepted; any other tag, including null,
    // throws.
    if (!"layout/head_virtual_count_down_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
    return new HeadVirtualCountDownBinding(bindingComponent, view);
  }
}
