/*
 * Binds the color and size selection block of a goods details layout. It shows or hides the color
 * and size rows from the bean's observable isHaveColor and isHaveSize flags, fills three hint text
 * views with fallback strings when their observable text is null, and sets the size chart button's
 * color and visibility and sends its clicks to a ClickHandler. Each setter and each observable
 * change ORs a bit into dirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock, then recomputes and writes only the views whose masks those bits
 * touch. bind needs a root view carrying the expected layout tag, and the constructor calls
 * invalidateAll so the first pass updates every view.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;
import com.dalsalor.maxnina.work.product.details.fragment.AddCartBottomDialogFragment.ClickHandler;
import com.dalsalor.maxnina.work.widget.FlowLayout;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DetailsColorSizeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views found by resource id rather than by binding tag; tv_size_title becomes index 9 of the
     * mapped array, after the tagged views at indices 0 to 8.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        
        viewsWithIds.put(R.id.tv_size_title, 9);
        
    }

    @NonNull
    public final FlowLayout colorFlow;

    @NonNull
    private final TextView colorHint;

    @NonNull
    public final TextView colorTitle;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final android.widget.LinearLayout sizeLayout;

    @NonNull
    private final TextView sizeHint;

    @NonNull
    private final TextView sizeChartButton;

    @NonNull
    public final FlowLayout sizeFlow;

    @NonNull
    public final TextView sizeTitle;

    @NonNull
    public final RelativeLayout rootLayout;

    private ClickHandler listener;

    private GoodsDetailsBean goodsDetails;

    private ObservableField hintText;

    private Integer selectedCount;

    private ObservableField sizeHintText;

    private ObservableField colorHintText;

    /**
     * Bit layout: 0x1 isHaveColor, 0x2 hintText, 0x4 isHaveSize, 0x8 sizeHintText, 0x10
     * colorHintText, 0x20 listener, 0x40 goodsDetails, 0x80 selectedCount, 0x100 invalidate-all.
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public DetailsColorSizeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots, matching the local ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] b = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.sizeLayout = ((android.widget.LinearLayout) b[4]);
        // Each tagged view's tag is cleared once it is captured; sizeTitle, found by id, keeps its
        // tag.
        this.sizeLayout.setTag(null);
        this.colorHint = ((TextView) b[2]);
        this.colorHint.setTag(null);
        this.sizeHint = ((TextView) b[5]);
        this.sizeHint.setTag(null);
        this.sizeChartButton = ((TextView) b[6]);
        this.sizeChartButton.setTag(null);
        this.rootLayout = ((RelativeLayout) b[0]);
        this.rootLayout.setTag(null);
        this.colorFlow = ((FlowLayout) b[3]);
        this.colorFlow.setTag(null);
        this.sizeFlow = ((FlowLayout) b[7]);
        this.sizeFlow.setTag(null);
        this.colorTitle = ((TextView) b[1]);
        this.colorTitle.setTag(null);
        this.hintView = ((TextView) b[8]);
        this.hintView.setTag(null);
        this.sizeTitle = ((TextView) b[9]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x100 is part of every mask tested in executeBindings, so this one bit makes the
                // next pass recompute and write every view; it replaces the pending bits rather
                // than ORing into them.
                dirtyFlags = 0x100L;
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
            // The id BR.sizeStyle is the one that feeds setSelectedCount; unknown ids fall through
            // and return false so the caller can tell the variable does not belong to this layout.
            if (BR.addCartListener == variableId) {
                setListener((ClickHandler) variable);
            }
            else if (BR.goodsDetails == variableId) {
                setGoodsDetails((GoodsDetailsBean) variable);
            }
            else if (BR.hintText == variableId) {
                setHintText((ObservableField) variable);
            }
            else if (BR.sizeStyle == variableId) {
                setSelectedCount((Integer) variable);
            }
            else if (BR.sizeHintText == variableId) {
                setSizeHintText((ObservableField) variable);
            }
            else if (BR.colorHintText == variableId) {
                setColorHintText((ObservableField) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setListener(@Nullable ClickHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // 0x20 reaches only the 0x120 block, so a new handler rebuilds the size chart button
            // listener and touches nothing else.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.addCartListener);
        super.requestRebind();
    }

    public void setGoodsDetails(@Nullable GoodsDetailsBean GoodsDetails) {
        this.goodsDetails = GoodsDetails;
        synchronized(this) {
            // 0x40 is in the masks for the color row, the size row and the size chart button
            // visibility, because all three read from the bean.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.goodsDetails);
        super.requestRebind();
    }

    public void setHintText(@Nullable ObservableField HintText) {
        // Slot 1's observer moves from the previous field to this one, so later set calls on it
        // mark 0x2 through onHintTextChanged; passing null just drops the observer.
        updateRegistration(1, HintText);
        this.hintText = HintText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hintText);
        super.requestRebind();
    }

    public void setSelectedCount(@Nullable Integer SelectedCount) {
        this.selectedCount = SelectedCount;
        synchronized(this) {
            // 0x80 triggers only the size chart text color block.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.sizeStyle);
        super.requestRebind();
    }

    public void setSizeHintText(@Nullable ObservableField SizeHintText) {
        // Slot 3 now observes this field, so its later changes mark 0x8 through
        // onSizeHintTextChanged.
        updateRegistration(3, SizeHintText);
        this.sizeHintText = SizeHintText;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.sizeHintText);
        super.requestRebind();
    }

    public void setColorHintText(@Nullable ObservableField ColorHintText) {
        // Slot 4 now observes this field, so its later changes mark 0x10 through
        // onColorHintTextChanged.
        updateRegistration(4, ColorHintText);
        this.colorHintText = ColorHintText;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.colorHintText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 isHaveColor, 1 hintText, 2
        // isHaveSize, 3 sizeHintText, 4 colorHintText. Returning true tells the framework a rebind
        // is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onIsHaveColorChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onHintTextChanged((ObservableField) object, fieldId);
            case 2 :
                return onIsHaveSizeChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onSizeHintTextChanged((ObservableField) object, fieldId);
            case 4 :
                return onColorHintTextChanged((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onIsHaveColorChanged(ObservableBoolean IsHaveColor, int fieldId) {
            // ObservableBoolean and ObservableField announce a new value with BR._all, so any
            // other field id is ignored and returns false.
            if (fieldId == BR._all) {
        	    synchronized(this) {
                dirtyFlags |= 0x1L;
            }
        	    return true;
            }
            return false;
    }

    private boolean onHintTextChanged(ObservableField HintText, int fieldId) {
            if (fieldId == BR._all) {
        	    synchronized(this) {
                dirtyFlags |= 0x2L;
            }
        	    return true;
            }
            return false;
    }

    private boolean onIsHaveSizeChanged(ObservableBoolean IsHaveSize, int fieldId) {
            if (fieldId == BR._all) {
        	    synchronized(this) {
                dirtyFlags |= 0x4L;
            }
        	    return true;
            }
            return false;
    }

    private boolean onSizeHintTextChanged(ObservableField SizeHintText, int fieldId) {
            if (fieldId == BR._all) {
        	    synchronized(this) {
                dirtyFlags |= 0x8L;
            }
        	    return true;
            }
            return false;
    }

    private boolean onColorHintTextChanged(ObservableField ColorHintText, int fieldId) {
            if (fieldId == BR._all) {
        	    synchronized(this) {
                dirtyFlags |= 0x10L;
            }
        	    return true;
            }
            return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and zeroed under the lock, so changes arriving during this pass set
        // fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read into locals once so every view written in this pass sees the same
        // values.
        ClickHandler listener = this.listener;
        GoodsDetailsBean goodsDetails = this.goodsDetails;
        ObservableField hintText = this.hintText;
        Integer selectedCount = this.selectedCount;
        ObservableField sizeHintText = this.sizeHintText;
        ObservableField colorHintText = this.colorHintText;
        OnClickListenerImpl listenerClickListener = null;
        ObservableBoolean isHaveColor = null;
        ObservableBoolean isHaveSize = null;
        boolean isHaveColorget = false;
        boolean isHaveSizeget = false;
        boolean goodsDetailsSizechartUrlIsEmpty = false;
        int colorSpecificationVisibility = 0;
        int colorSizeVisibility = 0;
        int goodsDetailsSizechartUrlIsEmptyVISIBLEGONE = 0;
        Object hintTextget = null;
        boolean hintTextNull = false;
        Object hintTextValue = null;
        boolean selectedCountInt1 = false;
        int sizeChartButtonTextColor = 0;
        Object sizeHintTextget = null;
        boolean sizeHintTextNull = false;
        Object sizeHintValue = null;
        Object colorHintTextget = null;
        boolean colorHintTextNull = false;
        Object colorHintValue = null;
        // A single OnClickListenerImpl is made on first need and then reused. With a null listener
        // the local stays null, and the button's click listener is cleared further down.
        if ((dirtyFlags & 0x120L) != 0 && listener != null) {
            OnClickListenerImpl impl;
            if (this.clickListener == null) {
                impl = new OnClickListenerImpl();
                this.clickListener = impl;
            }
            else {
                impl = this.clickListener;
            }
            listenerClickListener = impl.setValue(listener);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            if (goodsDetails != null) {
                isHaveColor = goodsDetails.isHaveColor;
            }
            // Registering on every pass follows the bean: when goodsDetails changes, slot 0
            // observes the new bean's isHaveColor, and a null bean leaves nothing observed.
            updateRegistration(0, isHaveColor);

            if (isHaveColor != null) {
                isHaveColorget = isHaveColor.get();
            }
            if((dirtyFlags & 0x141L) != 0) {
                if(isHaveColorget) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // A null bean or a null flag reads as false, which makes the color title, hint and
            // flow GONE. Example: setting isHaveColor to true marks 0x1, this block runs again and
            // the three views become VISIBLE.
            colorSpecificationVisibility = (isHaveColorget) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            if (goodsDetails != null) {
                isHaveSize = goodsDetails.isHaveSize;
            }
            updateRegistration(2, isHaveSize);

            if (isHaveSize != null) {
                isHaveSizeget = isHaveSize.get();
            }
            if((dirtyFlags & 0x144L) != 0) {
                if(isHaveSizeget) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // The same rule applies to the size layout and the size flow, driven by isHaveSize in
            // slot 2.
            colorSizeVisibility = (isHaveSizeget) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // TextUtils.isEmpty treats null and empty alike, so a missing bean or a blank
            // sizechart_url hides the size chart button, and any non-empty url shows it.
            goodsDetailsSizechartUrlIsEmpty = TextUtils.isEmpty(goodsDetails != null ? goodsDetails.sizechart_url : null);
            if((dirtyFlags & 0x140L) != 0) {
                if(goodsDetailsSizechartUrlIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            goodsDetailsSizechartUrlIsEmptyVISIBLEGONE = (goodsDetailsSizechartUrlIsEmpty) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            if (hintText != null) {
                hintTextget = hintText.get();
            }
            hintTextNull = hintTextget == null;
            if((dirtyFlags & 0x102L) != 0) {
                if(hintTextNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // A set value is passed on as is. A null value, from either a null field or null
            // content, is replaced by the R.string.null_k256 resource.
            hintTextValue = (hintTextNull) ? (this.hintView.getResources().getString(R.string.null_k256)) : (hintTextget);
        }
        if  ((dirtyFlags & 0x180L) != 0) {
            // safeUnbox turns null into 0, so only a count of exactly 1 picks
            // R.color.color_e39d67; null, 0, 2 and every other value pick R.color.c1.
            if (safeUnbox(selectedCount) == 1) {
                    selectedCountInt1 = true;
            }
            if((dirtyFlags & 0x180L) != 0) {
                if(selectedCountInt1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            sizeChartButtonTextColor = (selectedCountInt1) ? (getColorFromResource(this.sizeChartButton, R.color.color_e39d67)) : (getColorFromResource(this.sizeChartButton, R.color.c1));
        }
        if  ((dirtyFlags & 0x108L) != 0) {
            if(sizeHintText != null) {
                    sizeHintTextget = sizeHintText.get();
            }
            sizeHintTextNull = sizeHintTextget == null;
            if((dirtyFlags & 0x108L) != 0) {
                if(sizeHintTextNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // As with the hint above, null falls back to the R.string.please_select_size_k332
            // resource.
            sizeHintValue = (sizeHintTextNull) ? (this.sizeHint.getResources().getString(R.string.please_select_size_k332)) : (sizeHintTextget);
        }
        if  ((dirtyFlags & 0x110L) != 0) {
            if(colorHintText != null) {
                    colorHintTextget = colorHintText.get();
            }
            colorHintTextNull = colorHintTextget == null;
            if((dirtyFlags & 0x110L) != 0) {
                if(colorHintTextNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            colorHintValue = (colorHintTextNull) ? (this.colorHint.getResources().getString(R.string.please_select_color_k319)) : (colorHintTextget);
        }
        // Views are written only after every value is computed. Each write uses the same mask as
        // its computation, so views whose inputs did not change keep their state.
        if ((dirtyFlags & 0x144L) != 0) {
            this.sizeLayout.setVisibility(colorSizeVisibility);
            this.sizeFlow.setVisibility(colorSizeVisibility);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.colorHint.setVisibility(colorSpecificationVisibility);
            this.colorFlow.setVisibility(colorSpecificationVisibility);
            this.colorTitle.setVisibility(colorSpecificationVisibility);
        }
        if  ((dirtyFlags & 0x110L) != 0) {
            // The observable content is cast to CharSequence, so these fields must hold text or
            // null; any other type throws ClassCastException here.
            TextViewBindingAdapter.setText(this.colorHint, (CharSequence) colorHintValue);
        }
        if  ((dirtyFlags & 0x108L) != 0) {
            TextViewBindingAdapter.setText(this.sizeHint, (CharSequence) sizeHintValue);
        }
        if  ((dirtyFlags & 0x180L) != 0) {
            this.sizeChartButton.setTextColor(sizeChartButtonTextColor);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.sizeChartButton.setVisibility(goodsDetailsSizechartUrlIsEmptyVISIBLEGONE);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // A null listener removes any earlier click handler from the button.
            this.sizeChartButton.setOnClickListener(listenerClickListener);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.hintView, (CharSequence) hintTextValue);
        }
    }
    @NonNull
    public static com.dalsalor.maxnina.databinding.DetailsColorSizeBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout, or an untagged one, is rejected with a RuntimeException
        // naming the tag found.
        if (!"layout/holder_goods_details_size_and_color_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new com.dalsalor.maxnina.databinding.DetailsColorSizeBinding(bindingComponent, root);
    }

    /**
     * Created lazily in executeBindings and kept for the life of the binding; only the handler
     * inside it is swapped.
     */
    private  OnClickListenerImpl clickListener;

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Static description of onClick, built once when the class loads and shared by every
         * instance; each click builds its own join point from it.
         */
        private static JoinPoint.StaticPart joinPoint = null;
        private  ClickHandler clickHandler;
        /**
         * Returning null for a null handler lets the caller pass the result straight to
         * setOnClickListener to clear the listener.
         */
        public OnClickListenerImpl setValue(ClickHandler clickHandler) {
            this.clickHandler = clickHandler;
            return clickHandler == null ? null : this;
        }
        static {
            initJoinPoints();
        }
    
        private static void initJoinPoints() {
            Factory factory = new Factory("DetailsColorSizeBinding.java", com.dalsalor.maxnina.databinding.DetailsColorSizeBinding.OnClickListenerImpl.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.DetailsColorSizeBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 550);
        }

        // The click is always reported to the analytics aspect, even if the handler throws.
        @Override
        public void onClick(View arg0) {
            // The join point records this listener and the clicked view, which the aspect receives
            // after the handler runs.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, arg0);
            try {
                clickHandler.onSizeGuideClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(clickJoinPoint);
            }
        }

}
}
