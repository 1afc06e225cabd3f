/*
 * Binds the head_free_gift header layout to a FreeGiftListUI, so that a coupon button and a rules
 * text forward their clicks to it. setVariable or setFreeGiftList stores the list, sets a dirty
 * bit and requests a rebind. executeBindings later reads and clears the bits, turns the list's
 * notLoggedIn flag into the coupon button's visibility and attaches two reusable click listeners.
 * Each listener calls into the list and then reports the click through ViewOnClickListenerAspectj.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.list.FreeGiftListUI;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HeadFreeGiftBinding extends ViewDataBinding {

	// views for binding
	@NonNull
	public final ImageView couponButton;
	@NonNull
	public final ImageView ivIcon;
	@Nullable
	private FreeGiftListUI freeGiftList;
	@Nullable
	private static final IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Slot 3 (ivIcon) is found by its R.id.iv1 id. The other three slots are found by binding
		// tags, which is why only they get their tags cleared below.
		sViewsWithIds.put(R.id.iv1, 3);
	}

	/**
	 * Bit 1 marks a new freeGiftList and bit 2 a full invalidation. All bits start set until the
	 * first executeBindings clears them.
	 */
	private long dirtyFlags = -1;
	@NonNull
	private final TextView rulesText;
	/**
	 * Each listener is created on the first bind that has a list and is reused afterwards; only
	 * its target list is replaced.
	 */
	private RulesClickListener rulesClickListener;
	private CouponClickListener couponClickListener;
	@NonNull
	private final FrameLayout flContainer;

	public HeadFreeGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Four slots: 0 is the root FrameLayout, 1 the rules text, 2 the coupon button and 3 the
		// icon.
		Object[] arrayOfObject1 = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		ivIcon = ((ImageView) arrayOfObject1[3]);
		couponButton = ((ImageView) arrayOfObject1[2]);
		couponButton.setTag(null);
		flContainer = ((FrameLayout) arrayOfObject1[0]);
		flContainer.setTag(null);
		rulesText = ((TextView) arrayOfObject1[1]);
		rulesText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0)
				return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int paramInt, @Nullable Object paramObject) {
		boolean bool = true;
		switch (paramInt) {
		// The list is registered under the BR.fragment variable id. Any other id is refused by
		// returning false.
		case BR.fragment:
			setFreeGiftList((FreeGiftListUI) paramObject);
			break;
		default:
			return false;
		}
		return bool;
	}

	public void setFreeGiftList(@Nullable FreeGiftListUI paramFreeGiftListUI) {
		freeGiftList = paramFreeGiftListUI;
		synchronized (this) {
			// Sets bit 1 under the same lock that executeBindings uses to read and clear the
			// flags.
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(BR.fragment);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int arg0, Object arg1, int arg2) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long l1 = 0;
		CouponClickListener localClickListener4 = null;
		int i = 0;
		RulesClickListener localClickListener2 = null;
		// Takes and clears the flags in one locked step, so a change made during the bind sets
		// bits again and gets a fresh pass.
		synchronized (this) {
			l1 = dirtyFlags;
			dirtyFlags = 0;
		}
		boolean notLoggedIn = false;
		FreeGiftListUI localFreeGiftListUI1 = freeGiftList;
		// 0x3 matches either a new list (bit 1) or an invalidateAll (bit 2).
		if ((l1 & 0x3) != 0) {
			// listeners are only created once a gift list is bound
			if (localFreeGiftListUI1 != null) {
				notLoggedIn = localFreeGiftListUI1.notLoggedIn;
				RulesClickListener localClickListener3;
				if (rulesClickListener == null) {
					localClickListener3 = new RulesClickListener();
					rulesClickListener = localClickListener3;
				} else {
					localClickListener3 = rulesClickListener;
				}
				// Points the shared listener at the current list. It returns the listener itself
				// because the list is non-null in this branch.
				localClickListener2 = localClickListener3.setFreeGiftList(localFreeGiftListUI1);
				CouponClickListener localClickListener5;
				if (couponClickListener == null) {
					localClickListener5 = new CouponClickListener();
					couponClickListener = localClickListener5;
				} else {
					localClickListener5 = couponClickListener;
				}
				localClickListener4 = localClickListener5.setFreeGiftList(localFreeGiftListUI1);
			}
			if ((l1 & 0x3) != 0) {
				if (notLoggedIn) {
					l1 |= 8;
				} else {
					l1 |= 4;
				}
			}
			// 0 is View.VISIBLE and 8 is View.GONE. For example, notLoggedIn true shows the coupon
			// button and false hides it. With no list bound, notLoggedIn stays false, so the
			// button is hidden.
			if (notLoggedIn) {
				i = 0;
			} else {
				i = 8;
			}
		}
		if ((l1 & 0x3) != 0) {
			// With no list bound, both listeners are still null here, so any earlier click
			// handlers are removed from the views.
			couponButton.setOnClickListener(localClickListener4);
			couponButton.setVisibility(i);
			rulesText.setOnClickListener(localClickListener2);
		}

	}

	@NonNull
	public static HeadFreeGiftBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static HeadFreeGiftBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (HeadFreeGiftBinding) DataBindingUtil.inflate(inflater,
				R.layout.head_free_gift, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static HeadFreeGiftBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		// The root must carry this layout's tag; otherwise a RuntimeException reports the tag that
		// was found.
		if (!"layout/head_free_gift_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new HeadFreeGiftBinding(bindingComponent, view);
	}

	/**
	 * Forwards rules clicks to the bound list. The target is non-null whenever this listener is
	 * attached to a view, because setFreeGiftList returns null otherwise.
	 */
	public static class RulesClickListener implements View.OnClickListener {
		private FreeGiftListUI freeGiftList;
		// static join point used for click tracking
		private static JoinPoint.StaticPart joinPointStaticPart = null;

		static {
			initJoinPoints();
		}

		private static void initJoinPoints() {
			Factory factory = new Factory("HeadFreeGiftBinding.java", com.dalsalor.maxnina.databinding.HeadFreeGiftBinding.RulesClickListener.class);
			// Builds, once per class, the static join point that describes this onClick execution
			// to the tracking aspect.
			joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.HeadFreeGiftBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 159);
		}

		@Override
		public void onClick(View arg0) {
			JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, arg0);
			try {
				freeGiftList.onRulesClick(arg0);
			} finally {
				// Runs in finally, so the click is reported even if the list's handler throws.
				ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
			}
		}

		public RulesClickListener setFreeGiftList(
				FreeGiftListUI freeGiftListUI) {
			freeGiftList = freeGiftListUI;
			// Returning null for a null list lets the binding clear the view's listener instead of
			// attaching one whose target is missing.
			return freeGiftList == null ? null : this;
		}
	}

	/**
	 * Follows the same pattern as RulesClickListener but forwards to onCouponClick, with its own
	 * static join point.
	 */
	public static class CouponClickListener implements View.OnClickListener {
		private FreeGiftListUI freeGiftList;
		// static join point used for click tracking
		private static JoinPoint.StaticPart joinPointStaticPart = null;

		static {
			initJoinPoints();
		}

		private static void initJoinPoints() {
			Factory factory = new Factory("HeadFreeGiftBinding.java", com.dalsalor.maxnina.databinding.HeadFreeGiftBinding.CouponClickListener.class);
			joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.HeadFreeGiftBinding$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 170);
		}

		@Override
		public void onClick(View arg0) {
			JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, arg0);
			try {
				freeGiftList.onCouponClick(arg0);
			} finally {
				ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
			}
		}

		public CouponClickListener setFreeGiftList(
				FreeGiftListUI freeGiftListUI) {
			freeGiftList = freeGiftListUI;
			return freeGiftList == null ? null : this;
		}
	}

}
