/*
 * Binds the logged-in header: a RelativeLayout root with an avatar image, a name text and an
 * action text. The name text shows GlobalStore.greeting, an ObservableField that this binding
 * registers on as local field 0, so setting that field marks bit 0x1 and triggers a rebind without
 * any call from the caller. A FourFragment.ClickHandler set through setVariable(BR.clickEvent) or
 * setClickEvent is wrapped in a reused HeadClickListener on the action text. That listener
 * forwards clicks to onProfileClick and then reports them to the click tracking aspect.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.work.home.FourFragment;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ViewHeadMeLoggedBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the avatar is found by id, in slot 3. The root (0), the name text (1) and the action
     * text (2) are found by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private FourFragment.ClickHandler mClickEvent;
    /**
     * Bit 0x1 means the greeting field notified, 0x2 means the click handler changed and 0x4 means
     * a full rebind.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView avatar;
    @NonNull
    private final TextView actionText;
    /**
     * Created on the first bind that has a non-null handler and reused afterwards, so later binds
     * only swap the inner handler.
     */
    private HeadClickListener mClickListenerImpl;
    @NonNull
    public final TextView nameText;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        ViewHeadMeLoggedBinding.sViewsWithIds.put(R.id.iv_head_photo, 3);
    }

    public ViewHeadMeLoggedBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // The last argument reserves one observable slot, which updateRegistration(0, ...) fills
        // in executeBindings.
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 4, ViewHeadMeLoggedBinding.sIncludes, ViewHeadMeLoggedBinding.sViewsWithIds);
        this.avatar = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.actionText = (TextView) bindings[2];
        this.actionText.setTag((Object) null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only BR.clickEvent is accepted, and its value must be a FourFragment.ClickHandler or the
        // cast throws. Any other id returns false.
        if (BR.clickEvent == variableId) {
            this.setClickEvent((FourFragment.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the handler, sets bit 0x2, notifies observers of BR.clickEvent and schedules a
     * rebind. A null handler removes the action text's click listener on the next pass.
     */
    public void setClickEvent(@Nullable final FourFragment.ClickHandler mClickEvent) {
        this.mClickEvent = mClickEvent;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the greeting field registered in executeBindings. When this returns
        // true, the base class schedules a rebind.
        switch (localFieldId) {
            case 0: {
                return this.onChangeObservableText((ObservableField<String>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeObservableText(final ObservableField<String> observableField, final int fieldId) {
        // Only whole-object notifications, which ObservableField sends as BR._all on set, mark the
        // greeting dirty. Any other property id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        FourFragment.ClickHandler mClickEvent;
        // Flags are snapshotted and reset under the lock, so a greeting notification that arrives
        // during this pass sets 0x1 again for the next one.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        mClickEvent = this.mClickEvent;
        String greetingText = null;
        HeadClickListener listenerImpl = null;
        // Mask 0x6 selects a handler change or a full rebind. A null handler leaves listenerImpl
        // null, and the action text's listener is cleared below.
        if ((mDirtyFlags & 0x6L) != 0x0L && mClickEvent != null) {
            if (this.mClickListenerImpl == null) {
                listenerImpl = new HeadClickListener();
                this.mClickListenerImpl = listenerImpl;
            } else {
                listenerImpl = this.mClickListenerImpl;
            }
            listenerImpl.setListener(mClickEvent);
        }
        // Mask 0x5 selects a greeting change or a full rebind. Re-registering each time follows
        // whatever field GlobalStore.greeting currently holds, and a null field leaves the name
        // text null. Example: greeting.set("Hi") sets 0x1; 0x1 & 0x5 is non-zero, so the name text
        // becomes "Hi", while 0x1 & 0x6 is zero, so the click listener is untouched.
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            final ObservableField<String> greeting = GlobalStore.greeting;
            this.updateRegistration(0, greeting);
            greetingText = (greeting != null) ? greeting.get() : null;
        }
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            this.actionText.setOnClickListener((View.OnClickListener) listenerImpl);
        }
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            TextViewBindingAdapter.setText(this.nameText, greetingText);
        }
    }

    @NonNull
    public static ViewHeadMeLoggedBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's root tag; any other view throws a
        // RuntimeException that names the tag found.
        if ("layout/view_head_me_logged_0".equals(view.getTag())) {
            return new ViewHeadMeLoggedBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Adapts a FourFragment.ClickHandler to View.OnClickListener, sending each click to
     * onProfileClick and reporting it to the tracking aspect.
     */
    public static class HeadClickListener implements View.OnClickListener {
        // Join point reported to the click tracking aspect.
        private static JoinPoint.StaticPart onClickStaticPart = null;
        private FourFragment.ClickHandler listener;

        static {
            initStaticParts();
        }

        private static void initStaticParts() {
            Factory factory = new Factory("ViewHeadMeLoggedBinding.java", HeadClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.ViewHeadMeLoggedBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 167);
        }

        /**
         * Returns null for a null handler and this wrapper otherwise, so the result can be passed
         * directly to setOnClickListener.
         */
        public HeadClickListener setListener(final FourFragment.ClickHandler listener) {
            this.listener = listener;
            if (listener == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(final View view) {
            // The join point is built before the call so that the finally block reports the click
            // even when onProfileClick throws.
            final JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            try {
                this.listener.onProfileClick(view);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
