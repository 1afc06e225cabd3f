/*
 * Binds the product-rating form: a product image, a comment box with two-way text binding, a hint
 * shown or hidden by an observable flag, a rating bar, a list and a submit button. Two variables
 * feed it, a SubmitProductRatingModel and the product being rated; their setters set dirty bits
 * and schedule a pass, and the model's showAddTile flag sets its own bit through onFieldChange.
 * executeBindings snapshots the bits, reads only the inputs those bits cover and updates only the
 * matching views. Typed comment text flows back into the model through the inverse listener, and
 * submit clicks reach the model's listener through a reused OnClickListenerImpl.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.adapter2.ImageLoadHelper;
import com.dalsalor.maxnina.work.personal.ratting.SubmitProductRatingModel;
import com.dalsalor.maxnina.work.personal.ratting.domain.MyRatingBean;
import com.dalsalor.maxnina.work.widget.CustomRatingBar.CustomRatingBar;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UiSubmitProductRatingBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the toolbar, rating bar and list are found by id, in slots 5 to 7; the root (0) and
        // slots 1 to 4 are found by their binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.crb_customer_rating, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    @NonNull
    public final Button submitButton;
    @NonNull
    public final CustomRatingBar ratingBar;
    @NonNull
    public final EditText commentInput;
    @NonNull
    public final ImageView productImage;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView hintView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private SubmitProductRatingModel viewModel;
    @Nullable
    private MyRatingBean.ProductsBean product;
    // reused across rebinds for the submit button
    private UiSubmitProductRatingBinding.OnClickListenerImpl submitListenerImpl;

    /**
     * Bits: 1 showAddTile changed, 2 model set, 4 product set, 8 full invalidation; starting at -1
     * makes a pass pending before invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public UiSubmitProductRatingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The 1 reserves one observed-field slot, index 0, used for the showAddTile
        // ObservableBoolean.
        super(bindingComponent, view, 1);

        final Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        this.ratingBar = (CustomRatingBar) bindings[6];
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintView = (TextView) bindings[3];
        this.hintView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.toolbar = (Toolbar) bindings[5];
        this.commentInput = (EditText) bindings[2];
        this.commentInput.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, but every mask in executeBindings includes 8, so a full
            // invalidation refreshes every view and is the one case that attaches the comment text
            // watcher.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The model arrives under BR.fragment and the product under BR.ratingProduct; a wrong type
        // for either throws ClassCastException, and any other id returns false.
        if (BR.fragment == variableId) {
            setViewModel((SubmitProductRatingModel) variable);
        } else if (BR.ratingProduct == variableId) {
            setProduct((MyRatingBean.ProductsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

        public void setViewModel(@Nullable SubmitProductRatingModel ViewModel) {
            this.viewModel = ViewModel;
            synchronized(this) {
                // Bit 2 makes the next pass reread the comment, the submit listener and
                // showAddTile, but leaves the product image alone.
                dirtyFlags |= 2;
            }
            // The field is stored before the rebind request, so the scheduled pass sees the new
            // model.
            notifyPropertyChanged(BR.fragment);
            super.requestRebind();

    }
        public void setProduct(@Nullable MyRatingBean.ProductsBean Product) {
            this.product = Product;
            synchronized(this) {
                // Bit 4 on its own refreshes only the product image.
                dirtyFlags |= 4;
            }
            notifyPropertyChanged(BR.ratingProduct);
            super.requestRebind();

    }

        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the showAddTile flag registered in executeBindings; other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabled(android.databinding.ObservableBoolean Enabled, int fieldId) {
        // Only a whole-object change sets bit 1; returning true asks for a rebind, which then
        // updates only the hint visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                        dirtyFlags |= 1L;
                    }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int androidXDatabindingViewDataBindingSafeUnboxViewModelEnabledViewVISIBLEViewGONE = 0;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelEnabled = false;
        // These defaults stand when the model is null: the button's click listener and the comment
        // text are set to null and the hint is hidden.
        UiSubmitProductRatingBinding.OnClickListenerImpl androidXDatabindingViewDataBindingSafeUnboxViewModelSubmitListenerActivityOnSubmitClickAndroidViewView = null;
        SubmitProductRatingModel.SubmitClickListener viewModelSubmitListener = null;
        java.lang.String commentandroidXDatabindingViewDataBindingSafeUnboxViewModelComment = null;
        java.lang.String productImageandroidXDatabindingViewDataBindingSafeUnboxProductImage_image = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubmitProductRatingModel viewModel = this.viewModel;
        MyRatingBean.ProductsBean product = this.product;
        // Mask 11 is bits 1, 2 and 8. Example: after setViewModel alone the word is 2, so this
        // block and the mask-10 blocks run, while the mask-12 and mask-8 blocks are skipped.
        if ((dirtyFlags & 11) != 0) {


            if ((dirtyFlags & 10) != 0) {

                    if (viewModel != null) {
                        // read viewModel.comment
                        commentandroidXDatabindingViewDataBindingSafeUnboxViewModelComment = viewModel.comment;
                        // read viewModel.submitListener
                        viewModelSubmitListener = viewModel.submitListener;
                    }


                // When the model has no submit listener, the variable stays null and the button's
                // click listener is cleared.
                if (viewModelSubmitListener != null) {
                    // read viewModel.submitListener::onSubmitClick(view)
                    if (this.submitListenerImpl == null) {
                        this.submitListenerImpl = new UiSubmitProductRatingBinding.OnClickListenerImpl();
                    }
                    androidXDatabindingViewDataBindingSafeUnboxViewModelSubmitListenerActivityOnSubmitClickAndroidViewView = this.submitListenerImpl.setListener(viewModelSubmitListener);
                }
            }


            ObservableBoolean androidXDatabindingViewDataBindingSafeUnboxViewModelShowAddTile = null;
            if (viewModel != null) {
                androidXDatabindingViewDataBindingSafeUnboxViewModelShowAddTile = viewModel.showAddTile;
            }
            // Re-registers slot 0 against the model's current flag, dropping the listener on any
            // previous flag; a null flag just unregisters.
            updateRegistration(0, androidXDatabindingViewDataBindingSafeUnboxViewModelShowAddTile);
            if (androidXDatabindingViewDataBindingSafeUnboxViewModelShowAddTile != null) {
                // read viewModel.showAddTile.get()
                androidXDatabindingViewDataBindingSafeUnboxViewModelEnabled = androidXDatabindingViewDataBindingSafeUnboxViewModelShowAddTile.get();
            }


            if ((dirtyFlags & 11) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxViewModelEnabled) {
                        dirtyFlags |= 32;
                }
                else {
                        dirtyFlags |= 16;
                }
            }


                // read viewModel.showAddTile.get() ? View.VISIBLE : View.GONE
                androidXDatabindingViewDataBindingSafeUnboxViewModelEnabledViewVISIBLEViewGONE = androidXDatabindingViewDataBindingSafeUnboxViewModelEnabled ? View.VISIBLE : View.GONE;
        }
        // Mask 12 is bits 4 and 8; with a null product the image URL stays null and is still
        // passed to ImageLoadHelper.
        if ((dirtyFlags & 12) != 0) {


                if (product != null) {
                    // read product.image
                    productImageandroidXDatabindingViewDataBindingSafeUnboxProductImage_image = product.image;
                }
        }
        if ((dirtyFlags & 10) != 0) {

            // Mask 10 (bits 2 and 8) excludes bit 1, so a flag change never rewrites the comment
            // text or the click listener.
            this.submitButton.setOnClickListener(androidXDatabindingViewDataBindingSafeUnboxViewModelSubmitListenerActivityOnSubmitClickAndroidViewView);
            // Writing the model's comment here and copying typed text back in
            // inverseBindingListener makes the field two-way.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentInput, commentandroidXDatabindingViewDataBindingSafeUnboxViewModelComment);
        }
        if ((dirtyFlags & 12) != 0) {

            ImageLoadHelper.loadImageAsBitmap(this.productImage, productImageandroidXDatabindingViewDataBindingSafeUnboxProductImage_image);
        }
        if ((dirtyFlags & 11) != 0) {
            // VISIBLE when showAddTile is true, GONE when it is false or the model or flag is
            // null.
            this.hintView.setVisibility(androidXDatabindingViewDataBindingSafeUnboxViewModelEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 8) != 0) {

            // The watcher is attached only on a full invalidation, the constructor's first pass
            // included, not on each model or product change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commentInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                  (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inverseBindingListener);
        }
    }
    @NonNull
    public static UiSubmitProductRatingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag differs, or is null, makes bind throw a RuntimeException.
        if (!"layout/ui_submit_product_rating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UiSubmitProductRatingBinding(bindingComponent, view);
    }
    /**
     * Runs on each change in the comment box and copies the current text into viewModel.comment,
     * dropping it when there is no model. No dirty bit is set, so the write does not rewrite the
     * box.
     */
    private android.databinding.InverseBindingListener inverseBindingListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.comment
            //         is viewModel.comment = callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(UiSubmitProductRatingBinding.this.commentInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            SubmitProductRatingModel viewModel = UiSubmitProductRatingBinding.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.comment = callbackArg_0;
            }
        }
    };
    /**
     * Bridges View.OnClickListener to the model's SubmitClickListener so the button can be pointed
     * at a new target without a new listener object.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SubmitProductRatingModel.SubmitClickListener listener;
        public OnClickListenerImpl setListener(SubmitProductRatingModel.SubmitClickListener value) {
            this.listener = value;
            // Returning null for a null target lets a caller clear the button's listener with the
            // result.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Builds a join point for this call before the listener runs, for the click-tracking
            // aspect.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, arg0);
            try {
                listener.onSubmitClick(arg0);
            } finally {
                // In finally, so the aspect is told of the click even when onSubmitClick throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
        /**
         * Filled by the static block when the class loads, before any onClick can use it.
         */
        private static JoinPoint.StaticPart onClickJoinPoint = null;
        static {
            initJoinPoints();
        }
        private static void initJoinPoints() {
            Factory factory = new Factory("UiSubmitProductRatingBinding.java", OnClickListenerImpl.class);
            // Builds the static part of the join point from onClick's declaring class, name,
            // parameter and return types.
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.UiSubmitProductRatingBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 271);
        }
        }
    }
