/*
 * Binds a password screen to a SetPasswordUI and a password string. The title shows a string
 * resource formatted with the password, the edit text shows ui.password, and the confirm button
 * calls ui.onConfirmClick. Edits flow back through an inverse listener that copies the typed text
 * into ui.password. Each setter marks its own dirty bit and requests a rebind, and executeBindings
 * applies only the parts whose bits are set.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.setting.SetPasswordUI;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SetPasswordBinding extends ViewDataBinding {
 	@Nullable private static final IncludedLayouts sIncludes = null;
 	@Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
 		static { sViewsWithIds.put(R.id.toolbar , 4); }
 		@NonNull public final Toolbar toolbar;
 	
 /**
  * Bit 1 means the ui changed, bit 2 means the password changed and bit 4 means a full rebind. The
  * starting value -1 holds until the constructor's invalidateAll sets it to 4.
  */
 private long mDirtyFlags = -1L;
 	@NonNull private final LinearLayout llRoot;
 		@NonNull private final TextView tvTitle;
 		@NonNull private final EditText etPassword;
 		@NonNull private final Button btnConfirm;
 	
 	@Nullable	private SetPasswordUI ui;
 		public void setUi(@Nullable SetPasswordUI ui) {this.ui = ui;
 			synchronized (this) { mDirtyFlags |= 1L; }
 				notifyPropertyChanged(BR.fragment);
 			super.requestRebind(); }
 	@Nullable	private String password;
 		/**
 		 * Sets bit 2, which only the title update (mask 6) reacts to.
 		 */
 		public void setPassword(@Nullable String password) {this.password = password;
 			synchronized (this) { mDirtyFlags |= 2L; }
 				notifyPropertyChanged(BR.password);
 			super.requestRebind(); }
 	
 	public SetPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
 			 // mapBindings fills 5 slots: root, title, edit text and button from tags 0 to 3, and
 			 // the toolbar from the id table.
 			 final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
 		this.llRoot = (LinearLayout) bindings[0];
 			this.llRoot.setTag(null);
 			this.tvTitle = (TextView) bindings[1];
 		this.tvTitle.setTag(null);
 			this.etPassword = (EditText) bindings[2];
 		this.etPassword.setTag(null);
 			this.btnConfirm = (Button) bindings[3];
 		this.btnConfirm.setTag(null);
 		// The toolbar keeps its tag because only views bound by expressions have their lookup tag
 		// cleared.
 		this.toolbar = (Toolbar) bindings[4];
 		setRootTag(root);
 		invalidateAll();
	}
	
	@Override public void invalidateAll() { synchronized(this) {
				// Bit 4 appears in all three masks (5, 6 and 4) in executeBindings, so it alone
				// redoes everything, including installing the text watcher.
				mDirtyFlags = 4L; }
			requestRebind(); }
	
	@Override public boolean hasPendingBindings() { synchronized(this) { return (mDirtyFlags != 0); } }
	
	/**
	 * Routes BR.fragment to setUi and BR.password to setPassword; any other id returns false.
	 */
	@Override public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true; 			if (BR.fragment == variableId) {
				setUi((SetPasswordUI) variable); }
			else if (BR.password == variableId) {
				setPassword((String) variable); }
			else {
				variableSet = false; }
 		return variableSet; 	}
 	
 	@Override
 	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
 	
 		
	@Override
	protected void executeBindings() {
 		long dirtyFlags = 0; synchronized(this) {
 				dirtyFlags = mDirtyFlags;
 			 mDirtyFlags = 0L; }
 		com.dalsalor.maxnina.work.personal.setting.SetPasswordUI ui = this.ui;
 			 		String androidStringAfterSettingYourK864 = null;
 				String uiPassword = null;
 				OnClickListenerImpl uiConfirmClickListenerAndroidViewViewOnClickListener = null;
 				java.lang.String password = this.password;
 			 	OnClickListenerImpl mOnClickListenerImplSetUi = null;
 					// Mask 5 matches a ui change (1) or a full rebind (4). For example, after
 					// setPassword alone the flags are 2, so 2&5 is 0 and the edit text and button
 					// are left alone, while 2&6 is 2 and the title is redone.
 					if ((dirtyFlags & 5L) != 0) {
 				if(ui != null){
 					uiPassword = ui.password;
 					if (mUiConfirmClickListenerAndroidViewViewOnClickListener == null) {
 				uiConfirmClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl();
 				mUiConfirmClickListenerAndroidViewViewOnClickListener = uiConfirmClickListenerAndroidViewViewOnClickListener;
 			} else {
 				uiConfirmClickListenerAndroidViewViewOnClickListener = mUiConfirmClickListenerAndroidViewViewOnClickListener;
 			}
 					mOnClickListenerImplSetUi = uiConfirmClickListenerAndroidViewViewOnClickListener.setUi(ui);
 				}
			}
 		if ((dirtyFlags & 6L) != 0) {
 				// The resource is read through the title view's Resources, with password as the
 				// format argument.
 				androidStringAfterSettingYourK864 = tvTitle.getResources().getString(R.string.after_setting_your_k864, password);
 		}
		if ((dirtyFlags & 6L) != 0) {
 			TextViewBindingAdapter.setText(this.tvTitle, androidStringAfterSettingYourK864);
 		}
		// With ui null, uiPassword and the listener are still null here, so the edit text gets
		// null text and the button loses its listener.
		if ((dirtyFlags & 5L) != 0) {
 			TextViewBindingAdapter.setText(this.etPassword, uiPassword);
 			this.btnConfirm.setOnClickListener(mOnClickListenerImplSetUi);
 		}
		// Bit 4 is set only by invalidateAll, so the watcher that feeds
		// mEtPasswordandroidTextAttrChanged is installed only on full invalidation, not on every
		// ui or password change.
		if ((dirtyFlags & 4L) != 0) {
 			TextViewBindingAdapter.setTextWatcher(
 				this.etPassword, 			(TextViewBindingAdapter.BeforeTextChanged)null, 			(TextViewBindingAdapter.OnTextChanged)null, 			(TextViewBindingAdapter.AfterTextChanged)null, 				mEtPasswordandroidTextAttrChanged);
 		}
	}
	// Listener Stub Implementations
	// callback impls
	// androidTextAttrChanged
	private InverseBindingListener mEtPasswordandroidTextAttrChanged = new InverseBindingListener(){
		@Override
		public void onChange(){
			// Copies the edited text back into ui.password
			SetPasswordUI ui = SetPasswordBinding.this.ui;
 			// ui != null
 			boolean uiJavaLangObjectNull = false;
 			// etPassword.getTextString()
 			java.lang.String etPasswordJavaLangStringTrimGetTextString = null;
 			
 			// The write below sets no dirty bit, so copying the text into ui.password does not
 			// schedule a rebind that would push it back into the field.
 			etPasswordJavaLangStringTrimGetTextString = TextViewBindingAdapter.getTextString(etPassword);
 			
 			uiJavaLangObjectNull = (ui) != (null);
 			if (uiJavaLangObjectNull) {
 				ui.password=(etPasswordJavaLangStringTrimGetTextString);
 			}
 	}
 	};
	private OnClickListenerImpl mUiConfirmClickListenerAndroidViewViewOnClickListener;
	/**
	 * Forwards a tap to ui.onConfirmClick and reports the click to the analytics aspect in
	 * finally, even if the handler throws.
	 */
	public static class OnClickListenerImpl implements android.view.View.OnClickListener{
		private static JoinPoint.StaticPart onClickStaticPart = null;
		private com.dalsalor.maxnina.work.personal.setting.SetPasswordUI ui;
		@Override
		public void onClick(View arg0) {
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
			try {
				this.ui.onConfirmClick(arg0);
			} finally {
				ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
			}
		}
		/**
		 * A null ui yields a null listener, which executeBindings then sets on the button.
		 */
		public OnClickListenerImpl setUi(com.dalsalor.maxnina.work.personal.setting.SetPasswordUI ui) {
			this.ui = ui;
			return ui == null ? null : this;
		}
		static {
			Factory factory = new Factory("UiSetPasswordBinding.java", OnClickListenerImpl.class);
			onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiSetPasswordBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 205);
		}
	}
	@NonNull public static SetPasswordBinding bind( @NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Rejects any view whose root tag does not mark it as inflated from this layout.
		if (!"layout/ui_set_password_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		} return new SetPasswordBinding(bindingComponent, view);
	}
 }
