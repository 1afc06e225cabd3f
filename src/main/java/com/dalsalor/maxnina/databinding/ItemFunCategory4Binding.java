/*
 * Binds a two-image row to a Fun5DoubleImgBean and a DoubleImgClickHandler. setVariable routes
 * BR.item and BR.listener to setters that store the value, set a dirty bit and request a rebind.
 * executeBindings reads the bean's imgBean1 and imgBean2 and loads each cat_image into the left or
 * right ImageView at that image's width and height. Click wrappers are attached on the pass after
 * invalidateAll. Clicks come back through _internalCallbackOnClick with source id 1 or 2, which
 * selects the first or second image bean.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.base.adapter2.ViewSizeHelper;
import com.dalsalor.maxnina.work.home.feed.FunDoubleImgBinder.DoubleImgClickHandler;
import com.dalsalor.maxnina.work.home.fundomain.Fun5DoubleImgBean;
import com.dalsalor.maxnina.work.home.fundomain.FunContentItemBean;

public class ItemFunCategory4Binding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no id-only views, so all three views come from the bound slots.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView leftImage;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private Fun5DoubleImgBean bean;
    @NonNull
    public final ImageView rightImage;
    @Nullable
    private DoubleImgClickHandler listener;
    // bit 0: bean, bit 1: listener, bit 2: click listeners
    private long mDirtyFlags = -1L;

    public ItemFunCategory4Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the container root at 0, the left image at 1 and the right image at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.leftImage = (ImageView) bindings[1];
        this.leftImage.setTag(null);
        this.rightImage = (ImageView) bindings[2];
        this.rightImage.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // The wrappers are built before invalidateAll, so they exist when the first pass attaches
        // them under bit 2.
        this.mCallback5 = new OnClickListener(this, 2);
        this.mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set, yet the image block also runs because its mask 5 includes bit 2.
            // For example, flags 4 give 4&5=4 (images reload) and 4&4=4 (clicks attach).
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id, so the caller can tell the variable was not taken.
        boolean result = true;
        if (BR.item == variableId) {
            setBean((Fun5DoubleImgBean) variable);
        } else if (BR.listener == variableId) {
            setListener((DoubleImgClickHandler) variable);
        } else {
            result = false;
        }
        return result;
    }

    public void setBean(@Nullable Fun5DoubleImgBean Bean) {
        // The field is written before the dirty bit, so the pass that bit triggers reads the new
        // bean.
        this.bean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(@Nullable DoubleImgClickHandler Listener) {
        // Bit 1 drives no view work: flags 2 give 2&5=0 and 2&4=0. The new handler is used because
        // clicks read this.listener when they happen.
        this.listener = Listener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int beanImgBean2Width = 0;
        int beanImgBean1Width = 0;
        int beanImgBean1Height = 0;
        String beanImgBean1CatImage = null;
        DoubleImgClickHandler listener = this.listener;
        String beanImgBean2CatImage = null;
        FunContentItemBean beanImgBean1 = null;
        int beanImgBean2Height = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Fun5DoubleImgBean bean = this.bean;
        FunContentItemBean beanImgBean2 = null;
        // Runs on bit 0 (new bean) or bit 2 (invalidateAll). A null bean or a null image bean
        // leaves the url null and the sizes 0, and those values are still passed to the helpers
        // below.
        if ((dirtyFlags & 5) != 0L) {
            if (bean != null) {
                beanImgBean2 = bean.imgBean2;
                beanImgBean1 = bean.imgBean1;
            }
            if (beanImgBean2 != null) {
                beanImgBean2Width = beanImgBean2.width;
                beanImgBean2CatImage = beanImgBean2.cat_image;
                beanImgBean2Height = beanImgBean2.height;
            }
            if (beanImgBean1 != null) {
                beanImgBean1Width = beanImgBean1.width;
                beanImgBean1Height = beanImgBean1.height;
                beanImgBean1CatImage = beanImgBean1.cat_image;
            }
        }
        // After setBean alone the flags are 1, so 1&4=0 and the click wrappers are not reattached.
        if ((dirtyFlags & 4) != 0L) {
            this.leftImage.setOnClickListener(this.mCallback4);
            this.rightImage.setOnClickListener(this.mCallback5);
        }
        if ((dirtyFlags & 5) != 0L) {
            // Example: imgBean1 of 300x200 and imgBean2 of 300x150 each load at their own size,
            // but the third argument to setViewSize is 200 for both views.
            ImageLoadHelper.loadImageSized(this.leftImage, beanImgBean1CatImage, beanImgBean1Width, beanImgBean1Height);
            ViewSizeHelper.setViewSize(this.leftImage, 0, beanImgBean1Height);
            ImageLoadHelper.loadImageSized(this.rightImage, beanImgBean2CatImage, beanImgBean2Width, beanImgBean2Height);
            // both images take the height of the first image
            ViewSizeHelper.setViewSize(this.rightImage, 0, beanImgBean1Height);
        }
    }

    @NonNull
    public static ItemFunCategory4Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        Object tag = view.getTag();
        if (!"layout/item_fun_category_4_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            return new ItemFunCategory4Binding(component, view);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                Fun5DoubleImgBean handlerBean = this.bean;
                DoubleImgClickHandler listener = this.listener;
                if (listener != null && handlerBean != null) {
                    listener.onImageClick(handlerBean.imgBean1, 1);
                }
                break;
            }
            case 2: {
                Fun5DoubleImgBean handlerBean = this.bean;
                DoubleImgClickHandler listener = this.listener;
                if (listener != null && handlerBean != null) {
                    listener.onImageClick(handlerBean.imgBean2, 2);
                }
                break;
            }
            // Unknown source ids are ignored.
            default:
                break;
        }
    }
}
