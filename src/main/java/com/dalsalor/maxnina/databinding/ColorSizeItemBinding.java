/*
 * Binds a clickable row with one label: an ObservableField supplies the label text, an
 * ObservableBoolean and an Integer decide its text color, and an ActionHandler receives clicks on
 * the row. Setters and observable callbacks OR bits into dirtyFlags and request a rebind.
 * executeBindings copies the bits, re-reads only what they mark, and writes the click listener,
 * text color and text. The text and selected observables hold slots 0 and 1, registered in their
 * setters, so later changes in them reach onFieldChange. A null text shows a string resource; an
 * unselected row is grey, and a selected one is colored by whether the state equals 1.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.details.GoodsDetailsPresenter;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ColorSizeItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private ObservableField text;
    @Nullable
    private ObservableBoolean selected;
    @Nullable
    private Integer state;
    @NonNull
    private final TextView labelText;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private GoodsDetailsPresenter.ActionHandler handler;
    private OnClickListenerImpl clickListener;
    /**
     * Bit layout: 0x1 text observable, 0x2 selected observable, 0x4 state, 0x8 handler, 0x10 full
     * invalidation. Higher bits (0x20 to 0x400) are only ever set on the local copy inside
     * executeBindings, to record derived choices for that pass.
     */
    private long dirtyFlags = -1;

    public ColorSizeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the text, 1 for the selected flag.
        super(bindingComponent, root, 2);
        // Two tagged views: index 0 is the row layout and index 1 the label.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask executeBindings tests (0x11, 0x16, 0x18), so the next
            // pass refreshes the text, the color and the listener.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown variable ids return false and change nothing.
        boolean variableSet = true;
        if (BR.observableField == variableId) {
            setText((ObservableField) variable);
        } else if (BR.selected == variableId) {
            setSelected((ObservableBoolean) variable);
        } else if (BR.sizeStyle == variableId) {
            setState((Integer) variable);
        } else if (BR.product == variableId) {
            setHandler((GoodsDetailsPresenter.ActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(@Nullable ObservableField Text) {
        // Registering before storing moves slot 0 from the old observable to the new one. With
        // null, the slot is only unregistered, so changes to the old field no longer reach
        // onFieldChange.
        updateRegistration(0, Text);
        this.text = Text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.observableField);
        super.requestRebind();
    }

    public void setSelected(@Nullable ObservableBoolean Selected) {
        // Slot 1 follows the same rule for the selected flag.
        updateRegistration(1, Selected);
        this.selected = Selected;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    public void setState(@Nullable Integer State) {
        // The state is a plain Integer and is not observed, so the color only reacts when this
        // setter is called again.
        this.state = State;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.sizeStyle);
        super.requestRebind();
    }

    public void setHandler(@Nullable GoodsDetailsPresenter.ActionHandler Handler) {
        // Marks 0x8 so the next pass swaps this handler into the shared listener, or clears the
        // listener when the handler is null.
        this.handler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTextChanged((ObservableField) object, fieldId);
            case 1:
                return onSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onTextChanged(ObservableField text, int fieldId) {
        // Only whole-object notifications (BR._all, which set sends) mark the value dirty.
        // Returning true lets the base class schedule a pass.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectedChanged(ObservableBoolean selected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // schedules a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField text = this.text;
        Object textGet = null;
        ObservableBoolean selected = this.selected;
        Integer state = this.state;
        GoodsDetailsPresenter.ActionHandler handler = this.handler;
        boolean selectedGet = false;
        boolean textValueNull = false;
        boolean stateIsOne = false;
        if ((dirtyFlags & 0x11L) != 0) {



            if (text != null) {
                // read text.get()
                textGet = text.get();
            }


            // Null covers both a null observable and a null value; either one selects the fallback
            // string below.
            textValueNull = textGet == null;
            if ((dirtyFlags & 0x11L) != 0) {
                if(textValueNull) {
                        // These derived bits exist only in the local copy and record the null
                        // choice for this pass.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // 0x16 means the selected flag changed, the state changed or a full invalidation was
        // requested. The selected value is read in all three cases because the color depends on
        // both inputs.
        if ((dirtyFlags & 0x16L) != 0) {


            if (selected != null) {
                // read selected.get()
                selectedGet = selected.get();
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if(selectedGet) {
                        // 0x40 (selected true) is the bit that later enables the state-based
                        // color; with 0x20 the color is left for the grey branch.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        OnClickListenerImpl handlerOnBuyClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x18L) != 0) {


            if (handler != null) {
                // read handler::onBuyClick
                if (this.clickListener == null) {
                    this.clickListener = new OnClickListenerImpl();
                }
                // One listener instance is kept and reused. A null handler yields a null listener,
                // which clears the row's click listener below.
                handlerOnBuyClickAndroidViewViewOnClickListener = this.clickListener.setHandler(handler);
            }
        }
        Object textTextNullLabelTextGetResourcesGetStringRNull256Text = null;
        if ((dirtyFlags & 0x11L) != 0) {

            // Example: a text holding null shows the label's R.string.null_k256 string, while a
            // text holding "M" shows "M".
            textTextNullLabelTextGetResourcesGetStringRNull256Text = textValueNull ? this.labelText.getResources().getString(R.string.null_k256) : textGet;
        }
        int labelTextColor = 0;
        if ((dirtyFlags & 0x40L) != 0) {


            // safeUnbox turns a null state into 0, so null counts as not 1. Example: selected true
            // with state 1 gives color_e39d67; selected true with state 2 or null gives c1.
            stateIsOne = safeUnbox(state) == 1;
            if ((dirtyFlags & 0x40L) != 0) {
                if(stateIsOne) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            labelTextColor = stateIsOne ? this.getColorFromResource(this.labelText, R.color.color_e39d67) : this.getColorFromResource(this.labelText, R.color.c1);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // unselected items are always grey, regardless of state
            if (!selectedGet) {
                labelTextColor = this.getColorFromResource(this.labelText, R.color.grey_666);
            }
        } else {
            labelTextColor = 0;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs only when the handler changed or a full invalidation was requested.
            this.rootLayout.setOnClickListener(handlerOnBuyClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Applied only when a 0x16 bit is dirty, so the color computed above for this pass is
            // the one written.
            this.labelText.setTextColor(labelTextColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, (CharSequence) textTextNullLabelTextGetResourcesGetStringRNull256Text);
        }
    }
    // Listener Stub Implementations

    @NonNull
    public static ColorSizeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag names the layout resource, so a view from any other layout is rejected before
        // its children are cast.
        if (!"layout/holder_goods_details_select_color_size_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ColorSizeItemBinding(bindingComponent, view);
    }    public static class OnClickListenerImpl implements View.OnClickListener{
        private GoodsDetailsPresenter.ActionHandler handler;
        public OnClickListenerImpl setHandler(GoodsDetailsPresenter.ActionHandler value){
            this.handler = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        private static  JoinPoint.StaticPart onClickStaticPart = null;

        static{
            // Built once, when the class loads; every click reuses this static part.
            initStaticParts();
        }

        private static  void initStaticParts(){
            Factory factory = new Factory("ColorSizeItemBinding.java", OnClickListenerImpl.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.ColorSizeItemBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 299);
        }

        @Override
        public void onClick(View arg0){
            // Each click gets its own join point, holding this listener and the clicked view,
            // which goes to the analytics aspect once onBuyClick returns or throws.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
            try {
                this.handler.onBuyClick(arg0);
            } finally {
                // click tracking runs after the handler, even if it throws
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
