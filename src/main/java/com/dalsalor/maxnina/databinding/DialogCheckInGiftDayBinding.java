/*
 * Binds the check-in gift dialog layout: a root container, a points text and an icon whose clicks
 * are forwarded to a CheckInGiftDayMessageDialog. Callers set the dialog and a points value. Each
 * setter records a dirty bit and requests a rebind, and executeBindings later pushes only the
 * changed values into the views. The bits are 1 for the dialog, 2 for the points and 4 for a full
 * rebind, which invalidateAll sets. Clicks go through a cached listener that reports each click to
 * the analytics aspect after calling the dialog.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.points.fragment.CheckInGiftDayMessageDialog;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DialogCheckInGiftDayBinding extends ViewDataBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ImageView ivDialogIcon;

  @NonNull
  private final LinearLayout containerLayout;
  private DialogCheckInGiftDayClickListener mDialogClickListener;
  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to the full-rebind bit.
   */
  private long mDirtyFlags = -1L;

  @Nullable
  private CheckInGiftDayMessageDialog mDialog;

  @Nullable
  private Integer mPoints;

  @NonNull
  private final TextView tvPoints;

  public DialogCheckInGiftDayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    super(bindingComponent, root, 0);
    // Index 0 is the root container, 1 the points text and 2 the icon; with no id table, all three
    // are located through their binding tags.
    Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.ivDialogIcon = ((ImageView)bindings[2]);
    // Clears the tag that mapBindings used to locate this view.
    this.ivDialogIcon.setTag(null);
    this.containerLayout = ((LinearLayout)bindings[0]);
    this.containerLayout.setTag(null);
    this.tvPoints = ((TextView)bindings[1]);
    this.tvPoints.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills every view even if no setter is
    // ever called.
    invalidateAll();
  }
  @NonNull
  public static DialogCheckInGiftDayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // Only a view inflated from this layout carries this tag; any other view is rejected with a
    // RuntimeException naming the tag it found.
    if (!"layout/dialog_check_in_gift_day_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new DialogCheckInGiftDayBinding(bindingComponent, view);
  }

  @NonNull
  public static DialogCheckInGiftDayBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCheckInGiftDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
  {
    // Inflates with no parent and without attaching, so the caller decides where the root view
    // goes.
    return bind(inflater.inflate(R.layout.dialog_check_in_gift_day, null, false), bindingComponent);
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear under the lock: a setter running during this pass sets its bit again
      // and gets a later pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    CheckInGiftDayMessageDialog dialog = this.mDialog;
    Integer points = this.mPoints;
    DialogCheckInGiftDayClickListener clickListener;
    // Mask 0x5 is the dialog bit or the full-rebind bit; with no dialog the listener stays null,
    // which removes any click handler from the icon.
    if ((dirtyFlags & 0x5L) != 0L && dialog != null)
    {
      DialogCheckInGiftDayClickListener cachedListener;
      // One listener instance is reused across passes and only re-pointed at the current dialog.
      if (this.mDialogClickListener == null)
      {
        cachedListener = new DialogCheckInGiftDayClickListener();
        this.mDialogClickListener = cachedListener;
      }
      else
      {
        cachedListener = this.mDialogClickListener;
      }
      clickListener = cachedListener.init(dialog);
    }
    else
    {
      clickListener = null;
    }
    // Mask 0x6 is a points change or a full rebind; for example setPoints(5) sets only bit 2, so
    // this text is rebuilt from the string resource while the icon's listener is left alone.
    String pointsText = (dirtyFlags & 0x6L) != 0L ? this.tvPoints.getResources().getString(R.string.extra_fun_points_k858, new Object[] { points }) : null;
    if ((dirtyFlags & 0x5L) != 0L)
      this.ivDialogIcon.setOnClickListener(clickListener);
    if ((dirtyFlags & 0x6L) != 0L)
      TextViewBindingAdapter.setText(this.tvPoints, pointsText);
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
      // Bit 4 is the full-rebind bit that both masks in executeBindings include.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable fields are bound, so field changes never trigger a rebind.
    return false;
  }

  public void setDialog(@Nullable CheckInGiftDayMessageDialog dialog)
  {
    this.mDialog = dialog;
    synchronized (this)
    {
      // Bit 1 feeds only the 0x5 mask, so just the icon's click listener is rebound.
      this.mDirtyFlags |= 1L;
    }
    // Notifies under BR.fragment, the same id setVariable routes to this setter.
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  public void setPoints(@Nullable Integer points)
  {
    this.mPoints = points;
    synchronized (this)
    {
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.points);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean bool = true;
    // Returns false for any id this layout does not declare, so the caller knows the value was not
    // applied; a value of the wrong type fails its cast with ClassCastException.
    if (BR.fragment == variableId)
      setDialog((CheckInGiftDayMessageDialog)variable);
    else if (BR.points == variableId)
      setPoints((Integer)variable);
    else
      bool = false;
    return bool;
  }

  public static class DialogCheckInGiftDayClickListener
    implements View.OnClickListener
  {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private CheckInGiftDayMessageDialog dialog;

    // Builds the join point that the click-tracking aspect receives.
    private static void ajc$preClinit()
    {
      Factory factory = new Factory("DialogCheckInGiftDayBinding.java", DialogCheckInGiftDayClickListener.class);
      onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.DialogCheckInGiftDayBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 164);
    }

    static
    {
      ajc$preClinit();
    }

    /**
     * Returns null for a null dialog so the caller can pass the result straight to
     * setOnClickListener and clear the handler.
     */
    public DialogCheckInGiftDayClickListener init(CheckInGiftDayMessageDialog dialog)
    {
      this.dialog = dialog;
      if (dialog == null)
        return null;
      return this;
    }

    @Override
    public void onClick(View view)
    {
      JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
      // The finally block reports the click to the analytics aspect even when the dialog's handler
      // throws.
      try
      {
        this.dialog.onClick(view);
      }
      finally
      {
        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
      }
    }
  }
}
