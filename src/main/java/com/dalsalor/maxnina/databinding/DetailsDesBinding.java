/*
 * Binds a description block from a layout with several root views. It captures the toggle,
 * container and text views and puts a click listener on the toggle that forwards to an
 * ActionHandler's onDetailClick. setClickHandler marks bit 0x2 and requests a rebind, and
 * invalidateAll marks 0x4. executeBindings acts on either bit by rebuilding or clearing the toggle
 * listener. No observable is registered, so only these setters and invalidateAll cause a rebind.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsPresenter.ActionHandler;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DetailsDesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        
        viewsWithIds.put(R.id.tv_details_des_content, 2);
        
    }

    @NonNull
    public final android.widget.FrameLayout descriptionContainer;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView descriptionToggle;

    private  GoodsDetailsBean goodsDetails;

    private  ActionHandler clickHandler;

    private long dirtyFlags = -1L;

    public DetailsDesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The first root stands for the binding, and the 0 means there are no observable slots.
        super(bindingComponent, roots[0], 0);
        // There are 3 mapped views. descriptionText at index 2 is found by id and keeps its tag.
        final Object[] b = mapBindings(bindingComponent, roots, 3, includes, viewsWithIds);
        this.descriptionContainer = ((android.widget.FrameLayout) b[1]);
        this.descriptionContainer.setTag(null);
        this.descriptionToggle = ((TextView) b[0]);
        this.descriptionToggle.setTag(null);
        this.descriptionText = ((TextView) b[2]);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 lies in the 0x6 mask, so the first pass always writes the toggle listener,
                // clearing it if no handler is set yet.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // BR.product is the id that feeds the click handler; ids other than these two return
            // false.
            if (BR.goodsDetails == variableId) {
                setGoodsDetails((GoodsDetailsBean) variable);
            }
            else if (BR.product == variableId) {
                setClickHandler((ActionHandler) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setGoodsDetails(@Nullable GoodsDetailsBean GoodsDetails) {
        // Stores the bean without setting a dirty bit or requesting a rebind, as executeBindings
        // reads nothing from it.
        this.goodsDetails = GoodsDetails;
    }

    public void setClickHandler(@Nullable ActionHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnClickListenerImpl clickHandlerAndroidViewViewOnClickListenerNull = null;
        ActionHandler clickHandler = this.clickHandler;
        // The listener object is made once and reused; a null handler leaves the local null.
        if ((dirtyFlags & 0x6L) != 0 && clickHandler != null) {
            OnClickListenerImpl impl;
            if (this.clickListener == null) {
                impl = new OnClickListenerImpl();
                this.clickListener = impl;
            }
            else {
                impl = this.clickListener;
            }
            clickHandlerAndroidViewViewOnClickListenerNull = impl.setValue(clickHandler);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setClickHandler(null) marks 0x2, this line runs with null, and the toggle
            // loses its click listener.
            this.descriptionToggle.setOnClickListener(clickHandlerAndroidViewViewOnClickListenerNull);
        }
    }

    /**
     * Kept across passes so a new handler only replaces the reference held inside it.
     */
    private  OnClickListenerImpl clickListener;

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Static description of onClick shared by all instances, built once in the static block.
         */
        private static JoinPoint.StaticPart joinPoint = null;
        private  ActionHandler clickHandler;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("DetailsDesBinding.java", com.dalsalor.maxnina.databinding.DetailsDesBinding.OnClickListenerImpl.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.DetailsDesBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 145);
        }

        public OnClickListenerImpl setValue(ActionHandler clickHandler) {
            this.clickHandler = clickHandler;
            // A null result lets the caller clear the view's listener directly.
            return clickHandler == null ? null : this;
        }

        // The click is always reported to the analytics aspect, even if the handler throws.
        @Override
        public void onClick(View arg0) {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, arg0);
            try {
                clickHandler.onDetailClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickJoinPoint);
            }
        }
    }

}
