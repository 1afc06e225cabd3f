/*
 * Binds a guide page: a FrameLayout root holding a background image and a ViewStub for an enter
 * button. A GuideUI set through setVariable(BR.fragment) or setGuide is stored. On each
 * executeBindings pass it is forwarded under the same id to the binding of the inflated stub,
 * whose pending bindings then run too. The static inflate methods build the layout without a
 * parent and pass it to bind, which checks the root tag.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.home.GuideUI;

public class ViewGuidePageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private GuideUI mGuide;
    /**
     * Bit 0x1 means the guide changed and bit 0x2 means a full rebind; the forwarding step tests
     * both with mask 0x3.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView bgImage;
    @NonNull
    public final ViewStubProxy btnEnterStub;
    @NonNull
    public final FrameLayout rootLayout;

    static {
        ViewGuidePageBinding.sViewsWithIds.put(R.id.vs_btn_enter_app, 1);
        ViewGuidePageBinding.sViewsWithIds.put(R.id.iv_bg, 2);
    }

    public ViewGuidePageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 3, ViewGuidePageBinding.sIncludes, ViewGuidePageBinding.sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.bgImage = (ImageView) bindings[2];
        // Wrapping the stub lets its inflated layout get its own binding; setContainingBinding
        // links that binding to this one.
        this.btnEnterStub = new ViewStubProxy((ViewStub) bindings[1]);
        this.btnEnterStub.setContainingBinding(this);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
        // Only BR.fragment is accepted, and its value must be a GuideUI or the cast throws. Any
        // other id returns false.
        if (BR.fragment == variableId) {
            this.setGuide((GuideUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the guide, sets bit 0x1, notifies observers of BR.fragment and schedules a rebind.
     */
    public void setGuide(@Nullable final GuideUI mGuide) {
        this.mGuide = mGuide;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        GuideUI mGuide;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        mGuide = this.mGuide;
        // Passes the guide on to the inflated enter button layout.
        if ((mDirtyFlags & 0x3L) != 0x0L && this.btnEnterStub.isInflated()) {
            // The isInflated check keeps this call from running before the stub has a layout. A
            // guide set before inflation is forwarded on the first pass after inflation that still
            // has bit 0x1 or 0x2 set.
            this.btnEnterStub.getBinding().setVariable(BR.fragment, mGuide);
        }
        // Runs the stub layout's pending bindings on every pass once it exists, regardless of this
        // binding's own flags.
        if (this.btnEnterStub.getBinding() != null) {
            this.executeBindingsOn(this.btnEnterStub.getBinding());
        }
    }

    @NonNull
    public static ViewGuidePageBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Uses the application's default DataBindingComponent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGuidePageBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot set to false, so the caller must add the
        // returned binding's root view to a container.
        return bind(layoutInflater.inflate(R.layout.view_guide_page, null, false), bindingComponent);
    }

    @NonNull
    public static ViewGuidePageBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's root tag; any other view throws a
        // RuntimeException that names the tag found.
        if ("layout/view_guide_page_0".equals(view.getTag())) {
            return new ViewGuidePageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
