/*
 * Binds an empty-state layout that has a button: a LinearLayout root with an image, a title, a
 * subtitle and a button, all found by tag. Five variables arrive through setVariable or their
 * setters: title, subtitle, button text, image name and a click listener. Each sets its own dirty
 * bit and requests a rebind. executeBindings compares the flags against a per-view mask and
 * updates only those views. The image falls back to a placeholder name, and the listener is
 * wrapped in a reused OnClickListenerImpl, which forwards each click and then reports it to the
 * click tracking aspect.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.base.adapter2.ViewSizeHelper;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ViewEmptyBtnStyleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private String imageUrl;
    /**
     * The bits are 0x1 title, 0x2 click listener, 0x4 image, 0x8 subtitle, 0x10 button text and
     * 0x20 full rebind. It starts as all ones until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private View.OnClickListener mClickListener;
    // 按钮文本
    @Nullable
    private String buttonText;
    /**
     * Created on the first bind that has a non-null listener and reused afterwards, so later binds
     * only swap the inner listener.
     */
    private OnClickListenerImpl mClickListenerImpl;
    @Nullable
    private String mSubtitle;
    @Nullable
    private String mTitle;
    @NonNull
    private final Button button;
    // 图片
    @NonNull
    public final ImageView image;
    // 根布局
    @NonNull
    public final LinearLayout rootLayout;
    // 描述
    @NonNull
    private final TextView subtitle;
    // 标题
    @NonNull
    private final TextView title;

    public ViewEmptyBtnStyleBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        // Five slots, all found by tag because sViewsWithIds is null: root 0, image 1, title 2,
        // subtitle 3 and button 4.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, ViewEmptyBtnStyleBinding.sIncludes, ViewEmptyBtnStyleBinding.sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.image.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.title = (TextView) bindings[2];
        this.title.setTag((Object) null);
        this.subtitle = (TextView) bindings[3];
        this.subtitle.setTag((Object) null);
        this.button = (Button) bindings[4];
        this.button.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 is enough, because every per-view mask below includes that bit.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Accepts five ids and returns false for any other. Each value must match the setter's
     * parameter type, String or View.OnClickListener, or the cast throws ClassCastException.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (BR.emptyTitle == variableId) {
            this.setTitle((String) variable);
        }
        else if (BR.listener == variableId) {
            this.setClick((View.OnClickListener) variable);
        }
        else if (BR.imageUrl == variableId) {
            this.setImageUrl((String) variable);
        }
        else if (BR.emptySubtitle == variableId) {
            this.setSubtitle((String) variable);
        }
        else if (BR.buttonText == variableId) {
            this.setButtonText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable final String mTitle) {
        this.mTitle = mTitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.emptyTitle);
        super.requestRebind();
    }

    /**
     * A null listener is allowed and removes the button's click handler on the next pass.
     */
    public void setClick(@Nullable final View.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setImageUrl(@Nullable final String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    public void setSubtitle(@Nullable final String mSubtitle) {
        this.mSubtitle = mSubtitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BR.emptySubtitle);
        super.requestRebind();
    }

    public void setButtonText(@Nullable final String buttonText) {
        this.buttonText = buttonText;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(BR.buttonText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        String imageUrl;
        View.OnClickListener mClickListener;
        String buttonText;
        String mSubtitle;
        String mTitle;
        // Flags are taken and reset under the lock, so a setter that runs during this pass is kept
        // for the next one.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        mTitle = this.mTitle;
        mClickListener = this.mClickListener;
        imageUrl = this.imageUrl;
        mSubtitle = this.mSubtitle;
        buttonText = this.buttonText;
        OnClickListenerImpl listenerImpl = null;
        // Mask 0x22 selects a listener change or a full rebind. When the listener is null,
        // listenerImpl stays null and the button's handler is removed below.
        if ((mDirtyFlags & 0x22L) != 0x0L && mClickListener != null) {
            if (this.mClickListenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                this.mClickListenerImpl = listenerImpl;
            } else {
                listenerImpl = this.mClickListenerImpl;
            }
            // The return value is not needed, because this branch only runs with a non-null
            // listener, so setListener returns the same wrapper.
            listenerImpl.setListener(mClickListener);
        }
        // Falls back to the placeholder drawable when no image is set.
        String drawableName = null;
        // Mask 0x24 selects an image change or a full rebind. Example: setImageUrl(null) gives
        // flags 0x4, and 0x4 & 0x24 is non-zero, so the placeholder name is chosen.
        if ((mDirtyFlags & 0x24L) != 0x0L && (imageUrl == null)) {
            drawableName = "empty_product";
            if ((mDirtyFlags & 0x24L) != 0x0L) {
                mDirtyFlags |= 0x80L;
            }
        } else if ((mDirtyFlags & 0x24L) != 0x0L) {
            mDirtyFlags |= 0x40L;
            drawableName = imageUrl;
        }
        String boundDrawableName = null;
        if ((mDirtyFlags & 0x24L) != 0x0L) {
            boundDrawableName = drawableName;
        }
        if ((mDirtyFlags & 0x24L) != 0x0L) {
            ViewSizeHelper.setDrawableByName(this.image, boundDrawableName);
        }
        // Mask 0x21 selects a title change or a full rebind.
        if ((mDirtyFlags & 0x21L) != 0x0L) {
            TextViewBindingAdapter.setText(this.title, mTitle);
        }
        // Mask 0x28 selects a subtitle change or a full rebind.
        if ((mDirtyFlags & 0x28L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitle, mSubtitle);
        }
        // Mask 0x30 selects a button-text change or a full rebind. Example: setSubtitle and then
        // setButtonText give flags 0x18, which updates only the subtitle (0x08) and the button
        // text (0x10); the 0x21, 0x22 and 0x24 tests all give zero.
        if ((mDirtyFlags & 0x30L) != 0x0L) {
            TextViewBindingAdapter.setText(this.button, buttonText);
        }
        // Uses the same 0x22 mask as the wrapper setup above, so the handler is replaced exactly
        // when the listener may have changed.
        if ((mDirtyFlags & 0x22L) != 0x0L) {
            this.button.setOnClickListener((View.OnClickListener) listenerImpl);
        }
    }

    @NonNull
    public static ViewEmptyBtnStyleBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's root tag; any other view throws a
        // RuntimeException that names the tag found.
        if ("layout/view_empty_btn_style_0".equals(view.getTag())) {
            return new ViewEmptyBtnStyleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Adapts a View.OnClickListener so that every click is also reported to the tracking aspect.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        // Join point reported to the click tracking aspect.
        private static JoinPoint.StaticPart onClickStaticPart = null;
        private View.OnClickListener listener;

        static {
            initStaticParts();
        }

        private static void initStaticParts() {
            Factory factory = new Factory("ViewEmptyBtnStyleBinding.java", OnClickListenerImpl.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.ViewEmptyBtnStyleBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 263);
        }

        /**
         * Returns null for a null listener and this wrapper otherwise, so the result can be passed
         * directly to setOnClickListener.
         */
        public OnClickListenerImpl setListener(final View.OnClickListener listener) {
            this.listener = listener;
            if (listener == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(final View view) {
            // The join point is built first so that the finally block reports the click even when
            // the inner listener throws.
            final JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            try {
                this.listener.onClick(view);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
