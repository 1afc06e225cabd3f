/*
 * Binds a layout with a man image, a woman image and a skip text to a SelectGenderUI, and routes
 * each tap to that object's onManClick, onWomanClick or onSkipClick. setUi or setVariable stores
 * the object, sets a dirty bit and requests a rebind. executeBindings later takes and clears the
 * dirty bits under the instance lock, then attaches the listeners. Three listener objects are kept
 * in fields and pointed at the current ui on each rebind, and every click is also reported to the
 * analytics aspect. bind checks the root view's layout tag before building the binding.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.home.SelectGenderUI;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SelectGenderBinding extends ViewDataBinding {
 	@Nullable private static final IncludedLayouts sIncludes = null;
 	/**
 	 * Views without binding expressions, found by id; the value is the view's slot in the bindings
 	 * array, so llo_man lands in slot 4 and llo_woman in slot 5.
 	 */
 	@Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
 		static { sViewsWithIds.put(R.id.llo_man , 4); sViewsWithIds.put(R.id.llo_woman , 5); }
 		@NonNull public final LinearLayout llMan;
 		@NonNull public final LinearLayout llWoman;
 	
 /**
  * Bit 1 means the ui changed and bit 2 means everything must be rebound. The starting value -1
  * has all bits set until the constructor's invalidateAll resets it to 2.
  */
 private long mDirtyFlags = -1L;
 	@NonNull private final LinearLayout root;
 		@NonNull private final ImageView manImage;
 		@NonNull private final ImageView womanImage;
 		@NonNull public final TextView skipText;
 	
 	@Nullable	private SelectGenderUI ui;
 		/**
 		 * The flag is set inside the lock, so a concurrent executeBindings either sees bit 1 or
 		 * has already taken its snapshot and will run again. requestRebind schedules the work
 		 * rather than running it here.
 		 */
 		public void setUi(@Nullable SelectGenderUI ui) {this.ui = ui;
 			synchronized (this) { mDirtyFlags |= 1L; }
 				notifyPropertyChanged(BR.fragment);
 			super.requestRebind(); }
 	
 	public SelectGenderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
 			 // mapBindings fills 6 slots: slots 0 to 3 come from tagged views (root, skip text,
 			 // man image, woman image) and slots 4 and 5 come from the id table above.
 			 final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
 		this.llMan = (LinearLayout) bindings[4];
 			this.llWoman = (LinearLayout) bindings[5];
 			this.root = (LinearLayout) bindings[0];
 		// Clears the lookup tag from each view bound by expressions; the root's tag is then
 		// replaced by setRootTag.
 		this.root.setTag(null);
 			this.manImage = (ImageView) bindings[2];
 		this.manImage.setTag(null);
 			this.womanImage = (ImageView) bindings[3];
 		this.womanImage.setTag(null);
 			this.skipText = (TextView) bindings[1];
 		this.skipText.setTag(null);
 		setRootTag(root);
 		// Forces a full first pass of executeBindings.
 		invalidateAll();
	}
	
	/**
	 * This assigns rather than ORs the flags, and 2 alone is enough because both masks in
	 * executeBindings include bit 2.
	 */
	@Override public void invalidateAll() { synchronized(this) {
				mDirtyFlags = 2L; }
			requestRebind(); }
	
	@Override public boolean hasPendingBindings() { synchronized(this) { return (mDirtyFlags != 0); } }
	
	/**
	 * Only BR.fragment is accepted, and it maps to setUi; any other id returns false and changes
	 * nothing. A value of the wrong type fails the cast with a ClassCastException.
	 */
	@Override public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true; 			if (BR.fragment == variableId) {
				setUi((SelectGenderUI) variable); }
			else {
				variableSet = false; }
 		return variableSet; 	}
 	
 	/**
 	 * The super call registers 0 observable fields, so this never asks for a rebind.
 	 */
 	@Override
 	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
 	
 		
	@Override
	protected void executeBindings() {
 		// Copying and clearing the flags under the lock means a change that arrives while the
 		// views are being updated sets fresh bits and leads to another pass.
 		long dirtyFlags = 0; synchronized(this) {
 				dirtyFlags = mDirtyFlags;
 			 mDirtyFlags = 0L; }
 		com.dalsalor.maxnina.work.home.SelectGenderUI ui = this.ui;
 			 	OnClickListenerImpl uiManClickListenerAndroidViewViewOnClickListener = null;
 				OnClickListenerImpl1 uiWomanClickListenerAndroidViewViewOnClickListener = null;
 				OnClickListenerImpl2 uiSkipClickListenerAndroidViewViewOnClickListener = null;
 					// Mask 3 matches a ui change (1) or a full invalidation (2). With ui null, the
 					// three locals stay null, so the click listeners on the views are cleared
 					// below.
 					if ((dirtyFlags & 3L) != 0) {
 				if(ui != null){
 			// Each listener object is created once and reused; later passes only point it at the
 			// current ui.
 			if (mUiManClickListenerAndroidViewViewOnClickListener == null) {
 				uiManClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl();
 				mUiManClickListenerAndroidViewViewOnClickListener = uiManClickListenerAndroidViewViewOnClickListener;
 			} else {
 				uiManClickListenerAndroidViewViewOnClickListener = mUiManClickListenerAndroidViewViewOnClickListener;
 			}
 					uiManClickListenerAndroidViewViewOnClickListener = uiManClickListenerAndroidViewViewOnClickListener.setUi(ui);
			if (mUiWomanClickListenerAndroidViewViewOnClickListener == null) {
 				uiWomanClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl1();
 				mUiWomanClickListenerAndroidViewViewOnClickListener = uiWomanClickListenerAndroidViewViewOnClickListener;
 			} else {
 				uiWomanClickListenerAndroidViewViewOnClickListener = mUiWomanClickListenerAndroidViewViewOnClickListener;
 			}
 					uiWomanClickListenerAndroidViewViewOnClickListener = uiWomanClickListenerAndroidViewViewOnClickListener.setUi(ui);
			if (mUiSkipClickListenerAndroidViewViewOnClickListener == null) {
 				uiSkipClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl2();
 				mUiSkipClickListenerAndroidViewViewOnClickListener = uiSkipClickListenerAndroidViewViewOnClickListener;
 			} else {
 				uiSkipClickListenerAndroidViewViewOnClickListener = mUiSkipClickListenerAndroidViewViewOnClickListener;
 			}
 					uiSkipClickListenerAndroidViewViewOnClickListener = uiSkipClickListenerAndroidViewViewOnClickListener.setUi(ui);
			}
 		}
		if ((dirtyFlags & 3L) != 0) {
			this.manImage.setOnClickListener(uiManClickListenerAndroidViewViewOnClickListener);
			this.womanImage.setOnClickListener(uiWomanClickListenerAndroidViewViewOnClickListener);
			this.skipText.setOnClickListener(uiSkipClickListenerAndroidViewViewOnClickListener);
		}
	}
	// Listener Stub Implementations
	private OnClickListenerImpl mUiManClickListenerAndroidViewViewOnClickListener;
	private OnClickListenerImpl1 mUiWomanClickListenerAndroidViewViewOnClickListener;
	private OnClickListenerImpl2 mUiSkipClickListenerAndroidViewViewOnClickListener;
	/**
	 * Forwards a tap to ui.onManClick. executeBindings only attaches this listener after setUi
	 * with a non-null ui, so the view never holds it with a null ui.
	 */
	public static class OnClickListenerImpl implements android.view.View.OnClickListener{
		private static JoinPoint.StaticPart onClickStaticPart = null;
		private com.dalsalor.maxnina.work.home.SelectGenderUI ui;
		@Override
		public void onClick(View arg0) {
			// The join point is built before the handler runs and is passed to the analytics
			// aspect in finally, so the click is reported even if the handler throws.
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
			try {
				this.ui.onManClick(arg0);
			} finally {
				ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
			}
		}
		/**
		 * Returning null for a null ui lets executeBindings attach no listener rather than one
		 * that would fail on click.
		 */
		public OnClickListenerImpl setUi(com.dalsalor.maxnina.work.home.SelectGenderUI ui) {
			this.ui = ui;
			return ui == null ? null : this;
		}
		static {
			// Builds the static join-point description once per class; every onClick reuses it.
			Factory factory = new Factory("UiSelectGenderBinding.java", OnClickListenerImpl.class);
			onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiSelectGenderBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 155);
		}
	}
	/**
	 * Follows the same pattern as OnClickListenerImpl but forwards to ui.onWomanClick.
	 */
	public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
		private static JoinPoint.StaticPart onClickStaticPart = null;
		private com.dalsalor.maxnina.work.home.SelectGenderUI ui;
		@Override
		public void onClick(View arg0) {
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
			try {
				this.ui.onWomanClick(arg0);
			} finally {
				ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
			}
		}
		public OnClickListenerImpl1 setUi(com.dalsalor.maxnina.work.home.SelectGenderUI ui) {
			this.ui = ui;
			return ui == null ? null : this;
		}
		static {
			Factory factory = new Factory("UiSelectGenderBinding.java", OnClickListenerImpl1.class);
			onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiSelectGenderBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 166);
		}
	}
	/**
	 * Follows the same pattern as OnClickListenerImpl but forwards to ui.onSkipClick.
	 */
	public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
		private static JoinPoint.StaticPart onClickStaticPart = null;
		private com.dalsalor.maxnina.work.home.SelectGenderUI ui;
		@Override
		public void onClick(View arg0) {
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
			try {
				this.ui.onSkipClick(arg0);
			} finally {
				ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
			}
		}
		public OnClickListenerImpl2 setUi(com.dalsalor.maxnina.work.home.SelectGenderUI ui) {
			this.ui = ui;
			return ui == null ? null : this;
		}
		static {
			Factory factory = new Factory("UiSelectGenderBinding.java", OnClickListenerImpl2.class);
			onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiSelectGenderBinding$OnClickListenerImpl2", "android.view.View", "arg0", "", "void"), 177);
		}
	}
	@NonNull public static SelectGenderBinding bind( @NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Rejects any view whose root tag does not mark it as inflated from this layout, and fails
		// fast with the tag in the message.
		if (!"layout/ui_select_gender_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		} return new SelectGenderBinding(bindingComponent, view);
	}
 }
