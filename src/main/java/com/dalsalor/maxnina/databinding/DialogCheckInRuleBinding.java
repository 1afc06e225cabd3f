/*
 * Binds the check-in rule dialog layout, wiring its rule button to a CheckInRuleMessageDialog and
 * exposing the rules container found by id. setDialog stores the dialog, sets dirty bit 1 and
 * requests a rebind; invalidateAll sets bit 2 for a full rebind. executeBindings attaches or
 * clears the button's listener whenever either bit is set. The listener is cached between passes
 * and reports each click to the analytics aspect after forwarding it to the dialog.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.points.fragment.CheckInRuleMessageDialog;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DialogCheckInRuleBinding extends ViewDataBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  public final ImageView ruleButton;

  @NonNull
  public final LinearLayout rulesLayout;
  @Nullable
  private CheckInRuleMessageDialog mDialog;
  private DialogCheckInRuleClickListener mDialogFunnyRuleClickListener;
  /**
   * -1 keeps hasPendingBindings true until invalidateAll replaces it with the full-rebind bit.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout containerLayout;

  static
  {
    // The rules container has an id rather than a binding tag, so mapBindings finds it by
    // R.id.llo_rules and stores it at index 2.
    sViewsWithIds.put(R.id.llo_rules, 2);
  }

  public DialogCheckInRuleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    super(bindingComponent, root, 0);
    // Index 0 is the root, 1 the rule button found by tag, and 2 the rules layout found through
    // sViewsWithIds.
    Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.ruleButton = ((ImageView)bindings[1]);
    this.ruleButton.setTag(null);
    // Found by id, so it has no binding tag to clear, unlike the other two views.
    this.rulesLayout = ((LinearLayout)bindings[2]);
    this.containerLayout = ((LinearLayout)bindings[0]);
    this.containerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @NonNull
  public static DialogCheckInRuleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // Rejects any view not inflated from dialog_check_in_rule with a RuntimeException naming the
    // tag it found.
    if (!"layout/dialog_check_in_rule_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new DialogCheckInRuleBinding(bindingComponent, view);
  }

  @NonNull
  public static DialogCheckInRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCheckInRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent)
  {
    // DataBindingUtil inflates into the given parent, attaches only if asked, and returns the
    // layout's binding, which is cast here to this type.
    return (DialogCheckInRuleBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_check_in_rule, parent, attachToParent, bindingComponent);
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // Taking and zeroing the flags under the lock means a setDialog call made during this pass
      // is kept for the next one.
      this.mDirtyFlags = 0L;
    }
    DialogCheckInRuleClickListener clickListener = null;
    CheckInRuleMessageDialog dialog = this.mDialog;
    // 0x3 is the dialog bit plus the full-rebind bit; a null dialog leaves clickListener null.
    if ((dirtyFlags & 0x3L) != 0L && dialog != null)
    {
      DialogCheckInRuleClickListener cachedListener;
      // Created on first need and reused afterwards; init only swaps the dialog it forwards to.
      if (this.mDialogFunnyRuleClickListener == null)
      {
        cachedListener = new DialogCheckInRuleClickListener();
        this.mDialogFunnyRuleClickListener = cachedListener;
      }
      else
      {
        cachedListener = this.mDialogFunnyRuleClickListener;
      }
      clickListener = cachedListener.init(dialog);
    }
    if ((dirtyFlags & 0x3L) != 0L)
    {
      // Passing null removes any earlier listener, so a cleared dialog no longer receives clicks.
      this.ruleButton.setOnClickListener(clickListener);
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
      // Bit 2 is inside the 0x3 mask, so a full rebind always resets the button's listener.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Nothing observable is bound here, so field changes are ignored.
    return false;
  }

  public void setDialog(@Nullable CheckInRuleMessageDialog dialog)
  {
    this.mDialog = dialog;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    // Uses BR.fragment, matching the id setVariable routes to this setter.
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean bool = true;
    // Only BR.fragment is accepted; any other id returns false and changes nothing, and a value of
    // the wrong type fails the cast with ClassCastException.
    if (BR.fragment == variableId)
      setDialog((CheckInRuleMessageDialog)variable);
    else
      bool = false;
    return bool;
  }

  public static class DialogCheckInRuleClickListener
    implements View.OnClickListener
  {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private CheckInRuleMessageDialog dialog;

    // Builds the join point that the click-tracking aspect receives.
    private static void ajc$preClinit()
    {
      Factory factory = new Factory("DialogCheckInRuleBinding.java", DialogCheckInRuleClickListener.class);
      onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.DialogCheckInRuleBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 133);
    }

    static
    {
      ajc$preClinit();
    }

    public DialogCheckInRuleClickListener init(CheckInRuleMessageDialog dialog)
    {
      // The dialog is stored even when null, but null is then returned so the caller clears the
      // button's listener.
      this.dialog = dialog;
      if (dialog == null)
        return null;
      return this;
    }

    @Override
    public void onClick(View view)
    {
      JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
      try
      {
        // Runs the dialog's handler first; the finally block still reports the click to the
        // analytics aspect if it throws.
        this.dialog.onClick(view);
      }
      finally
      {
        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
      }
    }
  }
}
