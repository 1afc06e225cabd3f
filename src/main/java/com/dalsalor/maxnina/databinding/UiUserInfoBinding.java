/*
 * Binds the user-info form layout to a UserInfoUI. It keeps dateView in step with the object's
 * birthDateText observable, colours the female and male frames by its gender value, and routes
 * clicks on five views to UserInfoUI handlers. Setting the variable sets dirty bit 4, changes
 * inside the two observables arrive through onFieldChange as bits 1 and 2, and invalidateAll sets
 * bit 8. executeBindings snapshots those bits and redoes only the parts whose mask they hit,
 * registering the observables in local slots 0 and 1 so later changes come back here. Each click
 * listener holds the UserInfoUI and reports the click to the ViewOnClickListenerAspectj aspect
 * after its handler runs.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.login.ui.UserInfoUI;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Dirty bits: 1 is the birth-date observable, 2 the gender observable, 4 the userInfo variable, 8
 * invalidateAll. Higher bits are only set on a local copy inside executeBindings.
 */
public class UiUserInfoBinding extends ViewDataBinding {private static final ViewDataBinding.IncludedLayouts sIncludes = null;private static final SparseIntArray sViewsWithIds;private long dirtyFlags = -1L;@NonNull
 private final LinearLayout rootLayout;
  @NonNull
  private final TextView shipView;
  @NonNull
  private final FrameLayout femaleView;
  @NonNull
  private final FrameLayout maleView;
  @NonNull
  private final Button createAccountButton;
  /**
   * Looked up by id only, and executeBindings never touches it. dateView below is the view that
   * shows the text and takes date clicks.
   */
  @NonNull
  public final TextView tvDate;
  @NonNull
  public final TextView dateView;
  @Nullable
  private UserInfoUI userInfo;
  /**
   * One listener per clickable view, each created on the first non-null bind and reused
   * afterwards.
   */
  private OnClickListenerImpl4 createAccountListener;
  private OnClickListenerImpl femaleListener;
  private OnClickListenerImpl1 dateListener;
  private OnClickListenerImpl2 maleListener;
  private OnClickListenerImpl3 shipListener;
  
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_date, 6);
  }
  
  public UiUserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two observables are watched: slot 0 holds the birth-date text field and slot 1 the gender
    // value.
    super(bindingComponent, root, 2);
    // Seven slots. Slot 6 comes from the id map and keeps its tag, while the tagged views have
    // their tags cleared below.
    Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.shipView = (TextView) bindings[1];
    this.shipView.setTag(null);
    this.femaleView = (FrameLayout) bindings[3];
    this.femaleView.setTag(null);
    this.maleView = (FrameLayout) bindings[4];
    this.maleView.setTag(null);
    this.createAccountButton = (Button) bindings[5];
    this.createAccountButton.setTag(null);
    this.tvDate = (TextView) bindings[6];
    this.dateView = (TextView) bindings[2];
    this.dateView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 8 alone is enough because every mask in executeBindings (0xf, 0xc, 0xd, 0xe) includes it.
      dirtyFlags = 8L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.fragment is accepted, and its value is cast to UserInfoUI, so an object of another
    // type throws ClassCastException. Other ids return false.
    if (BR.fragment == variableId) {
      setUserInfo((UserInfoUI) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  public void setUserInfo(@Nullable UserInfoUI userInfo) {
    this.userInfo = userInfo;
    synchronized (this) {
      // Bit 4 is in every mask, so a new UserInfoUI rebinds listeners, text and backgrounds
      // together.
      dirtyFlags |= 4L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the slot passed to updateRegistration in executeBindings: 0 for
    // birthDateText, 1 for gender. Unknown slots return false.
    switch (localFieldId) {
      case 0:
        return onChangeUserInfoName((ObservableField<String>) object, fieldId);
      case 1:
        return onChangeUserInfoGender((android.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUserInfoName(ObservableField<String> UserInfoName, int fieldId) {
    // field id 0 stands for a change of any property
    if (fieldId == BR._all) {
      synchronized (this) {
        // Bit 1 lies only in masks 0xd and 0xf, so a text change redoes just the date text.
        dirtyFlags |= 1L;
      }
      // Returning true tells the framework a rebind is needed. Specific field ids are ignored.
      return true;
    }
    return false;
  }
  private boolean onChangeUserInfoGender(android.databinding.ObservableInt UserInfoGender, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        // Bit 2 lies only in masks 0xe and 0xf, so a gender change redoes just the two
        // backgrounds.
        dirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Locals start as null, 0 or false, so a section skipped by its mask passes these defaults on.
    // Each setter below runs only under the mask that computed its value.
    android.databinding.ObservableField<String> userInfoName = null;
    ObservableInt userInfoGenderObservable = null;
    int userInfoGender = 0;
    String userInfoName1 = null;
    com.dalsalor.maxnina.work.login.ui.UserInfoUI userInfo = this.userInfo;
    android.graphics.drawable.Drawable maleUserInfoGender0 = null;
    android.graphics.drawable.Drawable femaleUserInfoGender = null;
    com.dalsalor.maxnina.databinding.UiUserInfoBinding.OnClickListenerImpl userInfoFemaleViewAndroidViewViewOnClickListener = null;
    com.dalsalor.maxnina.databinding.UiUserInfoBinding.OnClickListenerImpl1 userInfoDateViewAndroidViewViewOnClickListener = null;
    com.dalsalor.maxnina.databinding.UiUserInfoBinding.OnClickListenerImpl2 userInfoMaleViewAndroidViewViewOnClickListener = null;
    com.dalsalor.maxnina.databinding.UiUserInfoBinding.OnClickListenerImpl3 userInfoShipViewAndroidViewViewOnClickListener = null;
    boolean userInfoGenderInt2 = false;
    com.dalsalor.maxnina.databinding.UiUserInfoBinding.OnClickListenerImpl4 userInfoCreateAccountButtonAndroidViewViewOnClickListener = null;
    boolean userInfoGenderInt1 = false;
    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0xfL) != 0) {
        // Listeners depend only on the userInfo reference, so they are rebuilt for bit 4 or 8 and
        // not for observable changes.
        if ((dirtyFlags & 0xcL) != 0) {
          // With a null userInfo all five locals stay null and the views' click listeners are
          // cleared.
          if (userInfo != null) {
            if (this.femaleListener == null) {
              this.femaleListener = new OnClickListenerImpl();
            }
            userInfoFemaleViewAndroidViewViewOnClickListener = this.femaleListener.setUserInfo(userInfo);
            if (this.dateListener == null) {
              this.dateListener = new OnClickListenerImpl1();
            }
            userInfoDateViewAndroidViewViewOnClickListener = this.dateListener.setUserInfo(userInfo);
            if (this.maleListener == null) {
              this.maleListener = new OnClickListenerImpl2();
            }
            userInfoMaleViewAndroidViewViewOnClickListener = this.maleListener.setUserInfo(userInfo);
            if (this.shipListener == null) {
              this.shipListener = new OnClickListenerImpl3();
            }
            userInfoShipViewAndroidViewViewOnClickListener = this.shipListener.setUserInfo(userInfo);
            if (this.createAccountListener == null) {
              this.createAccountListener = new OnClickListenerImpl4();
            }
            userInfoCreateAccountButtonAndroidViewViewOnClickListener = this.createAccountListener.setUserInfo(userInfo);
          }
        }
      }
      // 0xd is bits 1, 4 and 8: the text observable fired, or its owner was replaced or
      // invalidated.
      if ((dirtyFlags & 0xdL) != 0) {
        if (userInfo != null) {
          // The value shown in dateView comes from userInfo.birthDateText.
          userInfoName = userInfo.birthDateText;
        }
        else {
          userInfoName = null;
        }
        // Registering even a null observable drops the earlier registration in slot 0, so a
        // replaced UserInfoUI stops driving this view.
        updateRegistration(0, userInfoName);
        if (userInfoName != null) {
          // When there is no observable, userInfoName1 stays null and that null is what reaches
          // setText.
          userInfoName1 = userInfoName.get();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {
        if (userInfo != null) {
          userInfoGenderObservable = userInfo.gender;
        }
        else {
          userInfoGenderObservable = null;
        }
        // Slot 1 is re-pointed the same way for the gender observable.
        updateRegistration(1, userInfoGenderObservable);
        if (userInfoGenderObservable != null) {
          // Without an observable the gender stays 0, which matches neither case below.
          userInfoGender = userInfoGenderObservable.get();
        }
        // Example: gender 2 gives the male frame sp_c1_stroke1_r2 and the female frame
        // sp_grey_e5_stroke1_r2, and gender 1 gives the reverse. 0 or any other value leaves both
        // grey.
        userInfoGenderInt2 = (userInfoGender == 2);
        userInfoGenderInt1 = (userInfoGender == 1);
        if ((dirtyFlags & 0xeL) != 0) {
          if (userInfoGenderInt2) {
            dirtyFlags |= 128L;
          } else {
            dirtyFlags |= 64L;
          }
        }
        if ((dirtyFlags & 0xeL) != 0) {
          if (userInfoGenderInt1) {
            dirtyFlags |= 32L;
          } else {
            dirtyFlags |= 16L;
          }
        }
        if (userInfoGenderInt2) {
          maleUserInfoGender0 = getDrawableFromResource(this.maleView, R.drawable.sp_c1_stroke1_r2);
        }
        else {
          maleUserInfoGender0 = getDrawableFromResource(this.maleView, R.drawable.sp_grey_e5_stroke1_r2);
        }
        if (userInfoGenderInt1) {
          femaleUserInfoGender = getDrawableFromResource(this.femaleView, R.drawable.sp_c1_stroke1_r2);
        }
        else {
          femaleUserInfoGender = getDrawableFromResource(this.femaleView, R.drawable.sp_grey_e5_stroke1_r2);
        }
      }
    }
    // Applied under 0xc, the same mask that built the listeners, so a null userInfo passes null
    // and removes all five.
    if ((dirtyFlags & 0xcL) != 0) {
      this.shipView.setOnClickListener(userInfoShipViewAndroidViewViewOnClickListener);
      this.femaleView.setOnClickListener(userInfoFemaleViewAndroidViewViewOnClickListener);
      this.maleView.setOnClickListener(userInfoMaleViewAndroidViewViewOnClickListener);
      this.createAccountButton.setOnClickListener(userInfoCreateAccountButtonAndroidViewViewOnClickListener);
      this.dateView.setOnClickListener(userInfoDateViewAndroidViewViewOnClickListener);
    }
    // Both frames are set together from the drawables chosen in the 0xe section above.
    if ((dirtyFlags & 0xeL) != 0) {
      android.databinding.adapters.ViewBindingAdapter.setBackground(this.femaleView, femaleUserInfoGender);
      android.databinding.adapters.ViewBindingAdapter.setBackground(this.maleView, maleUserInfoGender0);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, userInfoName1);
    }
  }
  @NonNull
  public static UiUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Accepts only a root tagged for this layout; any other tag, including null, throws.
    if (!"layout/ui_user_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new UiUserInfoBinding(bindingComponent, view);
  }
  /**
   * Forwards clicks on femaleView to onFemaleClick. The four classes after it differ only in the
   * handler they call and in their join-point data.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private UserInfoUI userInfo;
    /**
     * Returns null for a null userInfo, so the view gets no listener instead of one holding
     * nothing to call.
     */
    public OnClickListenerImpl setUserInfo(UserInfoUI userInfo) {
      this.userInfo = userInfo;
      return userInfo == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // The finally block reports the click to the aspect even when the handler throws.
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, arg0);
      try {
        this.userInfo.onFemaleClick(arg0);
      } finally {
        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
      }
    }
    /**
     * Its null initializer precedes the static block, so initJoinPoints runs after it and the
     * value it sets is kept.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static void initJoinPoints() {
      {
        Factory inf = new Factory("UiUserInfoBinding.java", OnClickListenerImpl.class);
        clickJoinPoint = inf.makeSJP("method-execution", inf.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiUserInfoBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 268);
      }
    }
    static { initJoinPoints(); }
  }
  /**
   * Same pattern, calling onDateClick; installed on dateView.
   */
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
    private UserInfoUI userInfo;
    public OnClickListenerImpl1 setUserInfo(UserInfoUI userInfo) {
      this.userInfo = userInfo;
      return userInfo == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, arg0);
      try {
        this.userInfo.onDateClick(arg0);
      } finally {
        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
      }
    }
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static void initJoinPoints() {
      {
        Factory inf = new Factory("UiUserInfoBinding.java", OnClickListenerImpl1.class);
        clickJoinPoint = inf.makeSJP("method-execution", inf.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiUserInfoBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 279);
      }
    }
    static { initJoinPoints(); }
  }
  /**
   * Same pattern, calling onMaleClick; installed on maleView.
   */
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
    private UserInfoUI userInfo;
    public OnClickListenerImpl2 setUserInfo(UserInfoUI userInfo) {
      this.userInfo = userInfo;
      return userInfo == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, arg0);
      try {
        this.userInfo.onMaleClick(arg0);
      } finally {
        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
      }
    }
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static void initJoinPoints() {
      {
        Factory inf = new Factory("UiUserInfoBinding.java", OnClickListenerImpl2.class);
        clickJoinPoint = inf.makeSJP("method-execution", inf.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiUserInfoBinding$OnClickListenerImpl2", "android.view.View", "arg0", "", "void"), 290);
      }
    }
    static { initJoinPoints(); }
  }
  /**
   * Same pattern, calling onShipClick; installed on shipView.
   */
  public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
    private UserInfoUI userInfo;
    public OnClickListenerImpl3 setUserInfo(UserInfoUI userInfo) {
      this.userInfo = userInfo;
      return userInfo == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, arg0);
      try {
        this.userInfo.onShipClick(arg0);
      } finally {
        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
      }
    }
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static void initJoinPoints() {
      {
        Factory inf = new Factory("UiUserInfoBinding.java", OnClickListenerImpl3.class);
        clickJoinPoint = inf.makeSJP("method-execution", inf.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiUserInfoBinding$OnClickListenerImpl3", "android.view.View", "arg0", "", "void"), 301);
      }
    }
    static { initJoinPoints(); }
  }
  /**
   * Same pattern, calling onCreateAccountClick; installed on createAccountButton.
   */
  public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
    private UserInfoUI userInfo;
    public OnClickListenerImpl4 setUserInfo(UserInfoUI userInfo) {
      this.userInfo = userInfo;
      return userInfo == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, arg0);
      try {
        this.userInfo.onCreateAccountClick(arg0);
      } finally {
        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
      }
    }
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static void initJoinPoints() {
      {
        Factory inf = new Factory("UiUserInfoBinding.java", OnClickListenerImpl4.class);
        clickJoinPoint = inf.makeSJP("method-execution", inf.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiUserInfoBinding$OnClickListenerImpl4", "android.view.View", "arg0", "", "void"), 312);
      }
    }
    static { initJoinPoints(); }
  }
}
