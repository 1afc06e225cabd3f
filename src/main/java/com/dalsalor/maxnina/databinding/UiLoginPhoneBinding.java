/*
 * Binds the phone-login screen's views to two models. A VerifyCodeController supplies the phone,
 * the code, and the send button's text and enabled state. A LoginPhoneUI supplies the country
 * name, the phone prefix, the password, the password-or-SMS mode flag and the click handlers.
 * Setters and observable callbacks OR bits into mDirtyFlags under this object's lock;
 * executeBindings takes and clears those bits, re-reads only the affected fields, re-registers
 * their observers and writes the views. Three inverse listeners carry typed text back into
 * password, phone and code, and each click listener reports its click to an AspectJ click aspect
 * after calling its handler.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.login.LoginPhoneUI;
import com.dalsalor.maxnina.work.personal.wallet.VerifyCodeController;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UiLoginPhoneBinding extends ViewDataBinding
{
  
  /**
   * Null because this layout includes no other bound layouts, so mapBindings has no included
   * bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Holds views found by id rather than by binding tag; the static block below maps only the
   * toolbar, to slot 14.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * The six click listeners are created lazily on the first bind with a LoginPhoneUI. Later binds
   * reuse them and re-point them with withLoginPhoneUi.
   */
  private EmailClearClickListener emailClearListener;
  
  @Nullable
  private VerifyCodeController mwalletModel;
  
  @Nullable
  private LoginPhoneUI mloginPhoneUi;
  
  private LoginWithPwClickListener loginWithPwListener;
  
  private SendSmsClickListener sendSmsListener;
  
  private ForgotPwClickListener forgotPwListener;
  
  private SelectAreaClickListener selectAreaListener;
  
  private LoginBtClickListener loginBtListener;
  
  /**
   * Two-way binding for nickname: its typed text is stored in loginPhoneUi.password, not in a
   * field named after the view. The edit is dropped while no LoginPhoneUI is set or its password
   * field is null.
   */
  private InverseBindingListener nicknameandroidTextAttrChanged = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      // Reads the current text of the EditText as a String at the moment of the change.
      String text = TextViewBindingAdapter.getTextString(UiLoginPhoneBinding.this.nickname);
      LoginPhoneUI loginPhoneUi = UiLoginPhoneBinding.this.mloginPhoneUi;
      if (loginPhoneUi != null)
      {
        ObservableField<String> password = loginPhoneUi.password;
        if (password != null) {
          password.set(text);
        }
      }
    }
  };
  
  /**
   * Two-way binding for codeEdit: the typed text goes into walletModel.phone. The edit is
   * ignored while no VerifyCodeController is set.
   */
  private InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String text = TextViewBindingAdapter.getTextString(UiLoginPhoneBinding.this.codeEdit);
      VerifyCodeController walletModel = UiLoginPhoneBinding.this.mwalletModel;
      if (walletModel != null)
      {
        ObservableField<String> phone = walletModel.phone;
        if (phone != null) {
          phone.set(text);
        }
      }
    }
  };
  
  /**
   * Two-way binding for mboundView6: its typed text goes into walletModel.code. The edit is
   * dropped while no VerifyCodeController is set or its code field is null.
   */
  private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String text = TextViewBindingAdapter.getTextString(UiLoginPhoneBinding.this.mboundView6);
      VerifyCodeController walletModel = UiLoginPhoneBinding.this.mwalletModel;
      if (walletModel != null)
      {
        ObservableField<String> code = walletModel.code;
        if (code != null) {
          code.set(text);
        }
      }
    }
  };
  
  // bit flags marking which bindings have to be evaluated again
  private long mDirtyFlags = -1L;
  
  @NonNull
  public final Button loginButton;
  
  @NonNull
  public final EditText nickname;
  
  @NonNull
  public final EditText codeEdit;
  
  @NonNull
  public final ImageView clearEmailButton;
  
  @NonNull
  private final LinearLayout mboundView0;
  
  @NonNull
  private final TextView mboundView1;
  
  @NonNull
  private final FrameLayout mboundView11;
  
  @NonNull
  private final TextView mboundView12;
  
  @NonNull
  private final TextView mboundView2;
  
  @NonNull
  private final LinearLayout mboundView5;
  
  @NonNull
  private final EditText mboundView6;
  
  @NonNull
  private final Button mboundView7;
  
  @NonNull
  public final Toolbar toolbar;
  
  @NonNull
  public final TextView loginWithPwText;
  
  @NonNull
  public final TextView registerText;
  
  /**
   * Registers the toolbar id so that mapBindings places that view at index 14.
   */
  static
  {
    sViewsWithIds.put(R.id.toolbar, 14);
  }
  
  /**
   * Finds all 15 views in one pass, keeps typed references and schedules the first full bind.
   * Callers reach it through bind, which checks the root tag first.
   */
  public UiLoginPhoneBinding(@NonNull DataBindingComponent param, @NonNull View paramView)
  {
    // The 8 is the number of observable slots, 0 to 7, used by updateRegistration and
    // onFieldChange below.
    super(param, paramView, 8);
    // Returns an array of 15 views indexed by binding slot, so each index cast below must match
    // the layout's slot numbering.
    Object[] arrayOfObject = mapBindings(param, paramView, 15, sIncludes, sViewsWithIds);
    this.loginButton = ((Button)arrayOfObject[9]);
    // Clearing the binding tag after lookup frees the view's tag for other uses; the same is done
    // for every view found by tag.
    this.loginButton.setTag(null);
    this.nickname = ((EditText)arrayOfObject[8]);
    this.nickname.setTag(null);
    this.codeEdit = ((EditText)arrayOfObject[3]);
    this.codeEdit.setTag(null);
    this.clearEmailButton = ((ImageView)arrayOfObject[4]);
    this.clearEmailButton.setTag(null);
    this.mboundView0 = ((LinearLayout)arrayOfObject[0]);
    this.mboundView0.setTag(null);
    this.mboundView1 = ((TextView)arrayOfObject[1]);
    this.mboundView1.setTag(null);
    this.mboundView11 = ((FrameLayout)arrayOfObject[11]);
    this.mboundView11.setTag(null);
    this.mboundView12 = ((TextView)arrayOfObject[12]);
    this.mboundView12.setTag(null);
    this.mboundView2 = ((TextView)arrayOfObject[2]);
    this.mboundView2.setTag(null);
    this.mboundView5 = ((LinearLayout)arrayOfObject[5]);
    this.mboundView5.setTag(null);
    this.mboundView6 = ((EditText)arrayOfObject[6]);
    this.mboundView6.setTag(null);
    this.mboundView7 = ((Button)arrayOfObject[7]);
    this.mboundView7.setTag(null);
    // The toolbar is found by id rather than by tag, so there is no tag to clear.
    this.toolbar = ((Toolbar)arrayOfObject[14]);
    this.loginWithPwText = ((TextView)arrayOfObject[10]);
    this.loginWithPwText.setTag(null);
    this.registerText = ((TextView)arrayOfObject[13]);
    this.registerText.setTag(null);
    // Tags the root with this binding so it can be looked up from the view again.
    setRootTag(paramView);
    // Sets the full-rebind bit, so the first executeBindings pass writes every view and installs
    // the text watchers.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 1024 is 0x400, the full-rebind bit, and every mask tested in executeBindings contains it,
      // so one pass rewrites everything. It replaces the flags instead of ORing into them, because
      // a full pass already covers any partial bits.
      this.mDirtyFlags = 1024L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean bool = false;
      // True while any bit is set, including the full-rebind bit left by the constructor until the
      // first pass runs.
      if (this.mDirtyFlags != 0L) {
        bool = true;
      }
      return bool;
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // Routes by BR id: walletViewModel goes to the VerifyCodeController setter and fragment to the
    // LoginPhoneUI setter. An object of the wrong type throws ClassCastException, and unknown ids
    // return false.
    if (BR.walletViewModel == paramInt)
    {
      setWalletModel((VerifyCodeController)paramObject);
      return true;
    }
    if (BR.fragment == paramInt)
    {
      setLoginPhoneUi((LoginPhoneUI)paramObject);
      return true;
    }
    return false;
  }
  
  public void setWalletModel(@Nullable VerifyCodeController paramVerifyCodeController)
  {
    this.mwalletModel = paramVerifyCodeController;
    synchronized (this)
    {
      // 0x100 is contained in the 0x504, 0x508, 0x540 and 0x580 masks, so a new model refreshes
      // code, button text, phone and send state together.
      this.mDirtyFlags |= 0x100L;
    }
    // Notifies observers of this binding, then schedules a rebind that runs executeBindings later
    // instead of updating views here.
    notifyPropertyChanged(BR.walletViewModel);
    super.requestRebind();
  }
  
  public void setLoginPhoneUi(@Nullable LoginPhoneUI paramLoginPhoneUI)
  {
    this.mloginPhoneUi = paramLoginPhoneUI;
    synchronized (this)
    {
      // 0x200 is contained in every LoginPhoneUI mask (0x600, 0x601, 0x602, 0x610, 0x620), so a
      // new UI object re-points the click listeners and refreshes all of its fields.
      this.mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }
  
  /**
   * The first argument is the slot number passed to updateRegistration, and slot n sets bit 1<<n.
   * For example, a change in slot 5, the password field, sets 0x20, and only the 0x620 block then
   * rewrites nickname.
   */
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean bool;
    switch (paramInt1)
    {
    case 0: 
      bool = onChangeLoginPhoneUiCountryName((ObservableField<String>)paramObject, paramInt2);
      break;
    case 1: 
      bool = onChangeLoginPhoneUiCountryCode((ObservableField<String>)paramObject, paramInt2);
      break;
    case 2: 
      bool = onChangeWalletModelCode((ObservableField<String>)paramObject, paramInt2);
      break;
    case 3: 
      bool = onChangeWalletModelButtonText((ObservableField<String>)paramObject, paramInt2);
      break;
    case 4: 
      bool = onChangeLoginPhoneUiUsePasswordLogin((ObservableBoolean)paramObject, paramInt2);
      break;
    case 5: 
      bool = onChangeLoginPhoneUiPassword((ObservableField<String>)paramObject, paramInt2);
      break;
    case 6: 
      bool = onChangeWalletModelPhone((ObservableField<String>)paramObject, paramInt2);
      break;
    case 7: 
      bool = onChangeWalletModelSendEnabled((ObservableBoolean)paramObject, paramInt2);
      break;
    default: 
      bool = false;
      break;
    }
    return bool;
  }
  
  /**
   * Only a whole-object notification (BR._all) marks the field dirty. Any other property id
   * returns false, so it causes no rebind.
   */
  private boolean onChangeLoginPhoneUiCountryName(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == BR._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeLoginPhoneUiCountryCode(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == BR._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeWalletModelCode(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == BR._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeWalletModelButtonText(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == BR._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeLoginPhoneUiUsePasswordLogin(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == BR._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x10;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeLoginPhoneUiPassword(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == BR._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x20;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeWalletModelPhone(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == BR._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x40;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeWalletModelSendEnabled(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == BR._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x80;
        return true;
      }
    }
    return false;
  }
  
  @Override
  protected void executeBindings()
  {
    // Takes and clears the flags under the lock. A change that arrives while views are being
    // written sets new bits and schedules another pass instead of being lost.
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Model references are read once into locals, so a setter called mid-pass cannot mix two
    // models within one pass.
    VerifyCodeController walletModel = this.mwalletModel;
    ObservableField<String> walletModelCode = null;
    String buttonTextValue = null;
    boolean sendEnabledValue = false;
    String codeValue = null;
    String phoneValue = null;
    LoginPhoneUI loginPhoneUi = this.mloginPhoneUi;
    // 0x5CC = 0x400 | 0x100 | 0x80 | 0x40 | 0x08 | 0x04: a full rebind, a new wallet model, or any
    // of its four fields. Example: editing only the phone sets 0x40, so only the 0x540 block runs
    // and only codeEdit is rewritten.
    if ((0x5CCL & dirtyFlags) != 0L)
    {
      if ((0x504L & dirtyFlags) != 0L)
      {
        // When the model is null, walletModelCode stays null. updateRegistration then drops the
        // old observer for slot 2, and codeValue stays null.
        if (walletModel != null) {
          walletModelCode = walletModel.code;
        }
        // Re-registers slot 2 on the current code field, so later changes to it come back through
        // onFieldChange as bit 0x4.
        updateRegistration(2, walletModelCode);
        if (walletModelCode != null) {
          codeValue = walletModelCode.get();
        }
      }
      if ((0x508L & dirtyFlags) != 0L)
      {
        ObservableField<String> walletModelButtonText = null;
        if (walletModel != null) {
          walletModelButtonText = walletModel.buttonText;
        }
        updateRegistration(3, walletModelButtonText);
        if (walletModelButtonText != null) {
          buttonTextValue = walletModelButtonText.get();
        }
      }
      if ((0x540L & dirtyFlags) != 0L)
      {
        ObservableField<String> walletModelPhone = null;
        if (walletModel != null) {
          walletModelPhone = walletModel.phone;
        }
        updateRegistration(6, walletModelPhone);
        if (walletModelPhone != null) {
          phoneValue = walletModelPhone.get();
        }
      }
      if ((0x580L & dirtyFlags) != 0L)
      {
        ObservableBoolean walletModelSendEnabled = null;
        if (walletModel != null) {
          walletModelSendEnabled = walletModel.sendEnabled;
        }
        updateRegistration(7, walletModelSendEnabled);
        if (walletModelSendEnabled != null) {
          sendEnabledValue = walletModelSendEnabled.get();
        }
      }
    }
    LoginWithPwClickListener loginWithPwValue = null;
    SendSmsClickListener sendSmsValue = null;
    ForgotPwClickListener forgotPwValue = null;
    SelectAreaClickListener selectAreaValue = null;
    LoginBtClickListener loginBtValue = null;
    EmailClearClickListener emailClearValue = null;
    int passwordVisibility = 0;
    int smsVisibility = 0;
    String countryNameValue = null;
    String countryCodeValue = null;
    String passwordValue = null;
    // 0x633 combines 0x400, 0x200, 0x20, 0x10, 0x02 and 0x01: a full rebind, a new LoginPhoneUI or
    // any of its four observed fields.
    if ((0x633L & dirtyFlags) != 0L)
    {
      // The listeners are only re-pointed on a new UI object or a full rebind. With a null
      // LoginPhoneUI, all six values stay null, and the 0x600 block below clears the click
      // listeners.
      if ((0x600L & dirtyFlags) != 0L && loginPhoneUi != null)
      {
        if (this.loginWithPwListener == null) {
          this.loginWithPwListener = new LoginWithPwClickListener();
        }
        loginWithPwValue = this.loginWithPwListener.withLoginPhoneUi(loginPhoneUi);
        if (this.sendSmsListener == null) {
          this.sendSmsListener = new SendSmsClickListener();
        }
        sendSmsValue = this.sendSmsListener.withLoginPhoneUi(loginPhoneUi);
        if (this.forgotPwListener == null) {
          this.forgotPwListener = new ForgotPwClickListener();
        }
        forgotPwValue = this.forgotPwListener.withLoginPhoneUi(loginPhoneUi);
        if (this.selectAreaListener == null) {
          this.selectAreaListener = new SelectAreaClickListener();
        }
        selectAreaValue = this.selectAreaListener.withLoginPhoneUi(loginPhoneUi);
        if (this.loginBtListener == null) {
          this.loginBtListener = new LoginBtClickListener();
        }
        loginBtValue = this.loginBtListener.withLoginPhoneUi(loginPhoneUi);
        if (this.emailClearListener == null) {
          this.emailClearListener = new EmailClearClickListener();
        }
        emailClearValue = this.emailClearListener.withLoginPhoneUi(loginPhoneUi);
      }
      if ((0x601L & dirtyFlags) != 0L)
      {
        ObservableField<String> loginPhoneUiCountryName = null;
        if (loginPhoneUi != null) {
          loginPhoneUiCountryName = loginPhoneUi.countryName;
        }
        updateRegistration(0, loginPhoneUiCountryName);
        if (loginPhoneUiCountryName != null) {
          countryNameValue = loginPhoneUiCountryName.get();
        }
      }
      if ((0x602L & dirtyFlags) != 0L)
      {
        ObservableField<String> loginPhoneUiCountryCode = null;
        if (loginPhoneUi != null) {
          loginPhoneUiCountryCode = loginPhoneUi.phonePrefix;
        }
        // Slot 1 observes loginPhoneUi.phonePrefix, and its text is written to mboundView2.
        updateRegistration(1, loginPhoneUiCountryCode);
        if (loginPhoneUiCountryCode != null) {
          countryCodeValue = loginPhoneUiCountryCode.get();
        }
      }
      if ((0x610L & dirtyFlags) != 0L)
      {
        ObservableBoolean loginPhoneUiUsePasswordLogin = null;
        if (loginPhoneUi != null) {
          loginPhoneUiUsePasswordLogin = loginPhoneUi.usePasswordLogin;
        }
        // Slot 4 observes the mode flag, so toggling it sets 0x10 and only the visibility block
        // below runs again.
        updateRegistration(4, loginPhoneUiUsePasswordLogin);
        boolean usePasswordLoginValue = false;
        if (loginPhoneUiUsePasswordLogin != null) {
          usePasswordLoginValue = loginPhoneUiUsePasswordLogin.get();
        }
        if ((0x610L & dirtyFlags) != 0L)
        {
          if (usePasswordLoginValue) {
            dirtyFlags = dirtyFlags | 0x1000L | 0x4000L;
          } else {
            dirtyFlags = dirtyFlags | 0x800L | 0x2000L;
          }
        }
        // password views are shown in password mode, the SMS views otherwise
        passwordVisibility = usePasswordLoginValue ? 0 : 8;
        smsVisibility = usePasswordLoginValue ? 8 : 0;
      }
      if ((0x620L & dirtyFlags) != 0L)
      {
        ObservableField<String> loginPhoneUiPassword = null;
        if (loginPhoneUi != null) {
          loginPhoneUiPassword = loginPhoneUi.password;
        }
        updateRegistration(5, loginPhoneUiPassword);
        if (loginPhoneUiPassword != null) {
          passwordValue = loginPhoneUiPassword.get();
        }
      }
    }
    // Runs only when the LoginPhoneUI changed or on a full rebind. Passing a null listener removes
    // any earlier one from the view.
    if ((0x600L & dirtyFlags) != 0L)
    {
      this.loginButton.setOnClickListener(loginBtValue);
      this.clearEmailButton.setOnClickListener(emailClearValue);
      this.mboundView1.setOnClickListener(selectAreaValue);
      this.mboundView12.setOnClickListener(forgotPwValue);
      this.mboundView7.setOnClickListener(sendSmsValue);
      this.loginWithPwText.setOnClickListener(loginWithPwValue);
      this.registerText.setOnClickListener(loginWithPwValue);
    }
    if ((0x610L & dirtyFlags) != 0L)
    {
      // With usePasswordLogin true, passwordVisibility is 0 (VISIBLE) and smsVisibility is 8
      // (GONE): nickname and mboundView11 show, while mboundView5 and loginWithPwText are removed
      // from the layout. A false flag does the reverse.
      this.nickname.setVisibility(passwordVisibility);
      this.mboundView11.setVisibility(passwordVisibility);
      this.mboundView5.setVisibility(smsVisibility);
      this.loginWithPwText.setVisibility(smsVisibility);
    }
    if ((0x620L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.nickname, passwordValue);
    }
    if ((0x400L & dirtyFlags) != 0L)
    {
      // The watchers only need installing on a full rebind, because the three listener objects are
      // fixed fields that read the current model when they fire.
      TextViewBindingAdapter.setTextWatcher(this.nickname, null, null, null, this.nicknameandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, this.phoneInputandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, this.mboundView6androidTextAttrChanged);
    }
    if ((0x540L & dirtyFlags) != 0L) {
      // Phone text from walletModel.phone goes into codeEdit, the view that
      // phoneInputandroidTextAttrChanged reads back from.
      TextViewBindingAdapter.setText(this.codeEdit, phoneValue);
    }
    if ((0x601L & dirtyFlags) != 0L) {
      // The country name is written to mboundView1, which also receives the select-area click
      // listener.
      TextViewBindingAdapter.setText(this.mboundView1, countryNameValue);
    }
    if ((0x602L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView2, countryCodeValue);
    }
    if ((0x504L & dirtyFlags) != 0L) {
      // The code field's text goes into mboundView6, which feeds walletModel.code back through its
      // inverse listener.
      TextViewBindingAdapter.setText(this.mboundView6, codeValue);
    }
    if ((0x580L & dirtyFlags) != 0L) {
      // The send button's enabled state follows walletModel.sendEnabled. It is false when there is
      // no model or the field is null.
      this.mboundView7.setEnabled(sendEnabledValue);
    }
    if ((0x508L & dirtyFlags) != 0L) {
      // The send button's label comes from walletModel.buttonText, in the same pass as its enabled
      // state when both are dirty.
      TextViewBindingAdapter.setText(this.mboundView7, buttonTextValue);
    }
  }
  
  /**
   * Builds the binding for an inflated root view. It throws RuntimeException unless the root
   * carries this layout's tag, so a binding for the wrong layout fails at once.
   */
  @NonNull
  public static UiLoginPhoneBinding bind(@NonNull View paramView, @Nullable DataBindingComponent paramd)
  {
    if (!"layout/ui_login_phone_0".equals(paramView.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + paramView.getTag());
    }
    return new UiLoginPhoneBinding(paramd, paramView);
  }
  
  /**
   * Forwards clicks on clearEmailButton to LoginPhoneUI.onEmailClearClick and reports each click
   * to the click aspect.
   */
  public static class EmailClearClickListener
    implements View.OnClickListener
  {
    /**
     * Built once in the static initializer and shared by every instance; onClick passes it to each
     * join point it creates.
     */
    private static JoinPoint.StaticPart pointcut = null;
    private LoginPhoneUI value;
    
    static
    {
      initPointcut();
    }
    
    private static void initPointcut()
    {
      Factory localFactory = new Factory("UiLoginPhoneBinding.java", EmailClearClickListener.class);
      pointcut = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiLoginPhoneBinding$OnClickListenerImpl5", "android.view.View", "arg0", "", "void"), 681);
    }
    
    /**
     * Stores the target and returns this instance, or null when given null, so the caller sets no
     * listener on the view.
     */
    public EmailClearClickListener withLoginPhoneUi(LoginPhoneUI paramLoginPhoneUI)
    {
      this.value = paramLoginPhoneUI;
      if (paramLoginPhoneUI == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      // The join point is built before the handler runs, so it captures this listener and the
      // clicked view as its arguments.
      JoinPoint localJoinPoint = Factory.makeJP(pointcut, this, this, paramView);
      try
      {
        this.value.onEmailClearClick(paramView);
      }
      finally
      {
        // Runs in finally, so the click is reported even when the handler throws; the exception
        // still propagates after the report.
        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(localJoinPoint);
      }
    }
  }
  
  /**
   * Forwards clicks on loginButton to LoginPhoneUI.onLoginBtClick, wrapped with the same
   * join-point reporting as the other listeners.
   */
  public static class LoginBtClickListener
    implements View.OnClickListener
  {
    private static JoinPoint.StaticPart pointcut = null;
    private LoginPhoneUI value;
    
    static
    {
      initPointcut();
    }
    
    private static void initPointcut()
    {
      Factory localFactory = new Factory("UiLoginPhoneBinding.java", LoginBtClickListener.class);
      pointcut = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiLoginPhoneBinding$OnClickListenerImpl4", "android.view.View", "arg0", "", "void"), 670);
    }
    
    /**
     * Returns null for a null UI, so no listener is set, and returns this instance otherwise.
     */
    public LoginBtClickListener withLoginPhoneUi(LoginPhoneUI paramLoginPhoneUI)
    {
      this.value = paramLoginPhoneUI;
      if (paramLoginPhoneUI == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      JoinPoint localJoinPoint = Factory.makeJP(pointcut, this, this, paramView);
      try
      {
        this.value.onLoginBtClick(paramView);
      }
      finally
      {
        // Reports the click in finally, so it is recorded even if onLoginBtClick throws.
        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(localJoinPoint);
      }
    }
  }
  
  /**
   * Forwards clicks on mboundView1, the country-name text, to LoginPhoneUI.onGotoSelectArea.
   */
  public static class SelectAreaClickListener
    implements View.OnClickListener
  {
    private static JoinPoint.StaticPart pointcut = null;
    private LoginPhoneUI value;
    
    static
    {
      initPointcut();
    }
    
    private static void initPointcut()
    {
      Factory localFactory = new Factory("UiLoginPhoneBinding.java", SelectAreaClickListener.class);
      pointcut = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiLoginPhoneBinding$OnClickListenerImpl3", "android.view.View", "arg0", "", "void"), 659);
    }
    
    /**
     * Same rule as the other listeners: it returns null for a null UI and this instance otherwise.
     */
    public SelectAreaClickListener withLoginPhoneUi(LoginPhoneUI paramLoginPhoneUI)
    {
      this.value = paramLoginPhoneUI;
      if (paramLoginPhoneUI == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      JoinPoint localJoinPoint = Factory.makeJP(pointcut, this, this, paramView);
      try
      {
        this.value.onGotoSelectArea(paramView);
      }
      finally
      {
        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(localJoinPoint);
      }
    }
  }
  
  /**
   * Forwards clicks on mboundView12 to LoginPhoneUI.onForgotPwClick.
   */
  public static class ForgotPwClickListener
    implements View.OnClickListener
  {
    private static JoinPoint.StaticPart pointcut = null;
    private LoginPhoneUI value;
    
    static
    {
      initPointcut();
    }
    
    private static void initPointcut()
    {
      Factory localFactory = new Factory("UiLoginPhoneBinding.java", ForgotPwClickListener.class);
      pointcut = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiLoginPhoneBinding$OnClickListenerImpl2", "android.view.View", "arg0", "", "void"), 648);
    }
    
    /**
     * Returns null for a null UI, which makes the caller set no listener.
     */
    public ForgotPwClickListener withLoginPhoneUi(LoginPhoneUI paramLoginPhoneUI)
    {
      this.value = paramLoginPhoneUI;
      if (paramLoginPhoneUI == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      JoinPoint localJoinPoint = Factory.makeJP(pointcut, this, this, paramView);
      try
      {
        this.value.onForgotPwClick(paramView);
      }
      finally
      {
        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(localJoinPoint);
      }
    }
  }
  
  /**
   * Forwards clicks on mboundView7, the send button whose label and enabled state come from the
   * wallet model, to LoginPhoneUI.onSendSmsToPhoneClick.
   */
  public static class SendSmsClickListener
    implements View.OnClickListener
  {
    private static JoinPoint.StaticPart pointcut = null;
    private LoginPhoneUI value;
    
    static
    {
      initPointcut();
    }
    
    private static void initPointcut()
    {
      Factory localFactory = new Factory("UiLoginPhoneBinding.java", SendSmsClickListener.class);
      pointcut = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiLoginPhoneBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 637);
    }
    
    /**
     * Returns null for a null UI and this instance otherwise.
     */
    public SendSmsClickListener withLoginPhoneUi(LoginPhoneUI paramLoginPhoneUI)
    {
      this.value = paramLoginPhoneUI;
      if (paramLoginPhoneUI == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      JoinPoint localJoinPoint = Factory.makeJP(pointcut, this, this, paramView);
      try
      {
        this.value.onSendSmsToPhoneClick(paramView);
      }
      finally
      {
        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(localJoinPoint);
      }
    }
  }
  
  /**
   * Forwards clicks to LoginPhoneUI.onLoginWithPwClick, and executeBindings attaches one instance
   * to loginWithPwText.
   */
  public static class LoginWithPwClickListener
    implements View.OnClickListener
  {
    private static JoinPoint.StaticPart pointcut = null;
    private LoginPhoneUI value;
    
    static
    {
      initPointcut();
    }
    
    private static void initPointcut()
    {
      Factory localFactory = new Factory("UiLoginPhoneBinding.java", LoginWithPwClickListener.class);
      pointcut = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiLoginPhoneBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 626);
    }
    
    /**
     * Returns null for a null UI and this instance otherwise.
     */
    public LoginWithPwClickListener withLoginPhoneUi(LoginPhoneUI paramLoginPhoneUI)
    {
      this.value = paramLoginPhoneUI;
      if (paramLoginPhoneUI == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View paramView)
    {
      JoinPoint localJoinPoint = Factory.makeJP(pointcut, this, this, paramView);
      try
      {
        this.value.onLoginWithPwClick(paramView);
      }
      finally
      {
        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(localJoinPoint);
      }
    }
  }
}
