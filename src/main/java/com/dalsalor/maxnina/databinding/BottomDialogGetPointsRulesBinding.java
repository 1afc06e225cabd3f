/*
 * Wires the layout's views to a close listener and to a fragment whose two ObservableField<String>
 * values fill two TextViews. Setters and observable callbacks OR bits into dirtyFlags and request
 * a rebind. executeBindings later takes those bits, re-reads only the affected values,
 * re-registers the observables it found and writes them to the views. The close button gets one
 * reused OnClickListenerImpl that forwards clicks to the handler and then reports each click to
 * the Sensors Analytics aspect. Instances come from inflate, or from bind, which first checks the
 * root view's layout tag.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.personal.points.fragment.GetPointsRulesBottomDialogFragment;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BottomDialogGetPointsRulesBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView contentText;
    @NonNull
    private final ImageView closeButton;
    @Nullable
    private GetPointsRulesBottomDialogFragment.CloseListener handler;
    @Nullable
    private GetPointsRulesBottomDialogFragment fragment;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    public final TextView titleText;
    private OnClickListenerImpl clickListener;
    /**
     * Bit layout: 0x1 content observable changed, 0x2 title observable changed, 0x4 handler set,
     * 0x8 fragment set, 0x10 full invalidation. The field starts at -1, but the constructor's
     * invalidateAll replaces it with 0x10.
     */
    private long dirtyFlags = -1;

    public BottomDialogGetPointsRulesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: slot 0 follows fragment.content and slot 1
        // fragment.title, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the layout's 4 tagged views into an array indexed by their binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.scrollView = (ScrollView) bindings[0];
        // Each view's binding tag is cleared once the view has been captured in a field.
        this.scrollView.setTag(null);
        this.closeButton = (ImageView) bindings[1];
        this.closeButton.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so the views are filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is included in every mask that executeBindings tests (0x14, 0x1b, 0x19, 0x1a),
            // so the next pass refreshes the listener and both texts.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether it came from a setter, an observable callback or invalidateAll,
            // means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setHandler((GetPointsRulesBottomDialogFragment.CloseListener) variable);
        } else if (BR.fragment == variableId) {
            setFragment((GetPointsRulesBottomDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable GetPointsRulesBottomDialogFragment.CloseListener Handler) {
        this.handler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public void setFragment(@Nullable GetPointsRulesBottomDialogFragment Fragment) {
        // The 0x8 bit is in both text masks, so both observables are re-read and re-registered
        // from the new fragment. With null, both slots are unregistered and both texts become
        // null.
        this.fragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable notifies. localFieldId is the slot given to
        // updateRegistration: 0 for content, 1 for title.
        switch (localFieldId) {
            case 0:
                return onContentChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onContentChanged(ObservableField<String> content, int fieldId) {
        // Only a whole-object notification (BR._all, which ObservableField.set sends) marks the
        // value dirty. Returning true lets the base class schedule a pass; any other field id is
        // reported as not handled.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> title, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GetPointsRulesBottomDialogFragment.CloseListener handler = this.handler;
        String contentValue = null;
        String titleValue = null;
        GetPointsRulesBottomDialogFragment fragment = this.fragment;
        OnClickListenerImpl handlerOnCloseAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> titleFragment = null;
        android.databinding.ObservableField<java.lang.String> contentFragment = null;

        // 0x14 means the handler changed or a full invalidation was requested.
        if ((dirtyFlags & 0x14L) != 0) {


            if (handler != null) {
                // read handler::onClose
                if (this.clickListener == null) {
                    this.clickListener = new OnClickListenerImpl();
                }
                // One listener instance is kept and only its handler is swapped. When the handler
                // is null, the local stays null and the button's listener is cleared further down.
                handlerOnCloseAndroidViewViewOnClickListener = this.clickListener.setHandler(handler);
            }
        }
        // 0x1b groups every bit that can change either text, so the fragment is consulted only
        // when one of them is dirty.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (fragment != null) {
                        // read fragment.content
                        contentFragment = fragment.content;
                    }
                // Registering after the re-read moves slot 0 to whichever observable the current
                // fragment holds, so later set calls on it reach onContentChanged.
                updateRegistration(0, contentFragment);


                if (contentFragment != null) {
                    // read fragment.content.get()
                    contentValue = contentFragment.get();
                }
            }
            // 0x1a covers the title slot, the fragment and full invalidation; these are the same
            // steps as above, using slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (fragment != null) {
                        // read fragment.title
                        titleFragment = fragment.title;
                    }
                updateRegistration(1, titleFragment);


                if (titleFragment != null) {
                    // read fragment.title.get()
                    titleValue = titleFragment.get();
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Passing null here removes any listener set in an earlier pass.
            this.closeButton.setOnClickListener(handlerOnCloseAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs when any 0x19 bit (content slot, fragment or full invalidation) is set, using
            // the value read from fragment.content.
            TextViewBindingAdapter.setText(this.titleText, contentValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.contentText, titleValue);
        }
    }
    // Listener Stub Implementations

    @NonNull
    public static BottomDialogGetPointsRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomDialogGetPointsRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout resource and returns its binding; root and
        // attachToRoot behave as they do in LayoutInflater.
        return DataBindingUtil.<BottomDialogGetPointsRulesBinding>inflate(inflater, R.layout.bottom_dialog_get_points_rules, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BottomDialogGetPointsRulesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag does not match is not this layout's root, and the constructor would
        // cast the wrong views, so it is rejected up front.
        if (!"layout/bottom_dialog_get_points_rules_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomDialogGetPointsRulesBinding(bindingComponent, view);
    }    public static class OnClickListenerImpl implements View.OnClickListener{
        private GetPointsRulesBottomDialogFragment.CloseListener handler;
        public OnClickListenerImpl setHandler(GetPointsRulesBottomDialogFragment.CloseListener value){
            this.handler = value;
            // Returning null for a null handler lets executeBindings pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }

        private static  JoinPoint.StaticPart onClickStaticPart = null;

        static{
            // The static part is built once, when the class loads, and is shared by all clicks.
            initStaticParts();
        }

        private static  void initStaticParts(){
            Factory factory = new Factory("BottomDialogGetPointsRulesBinding.java", OnClickListenerImpl.class);
            // Describes onClick as a method-execution join point of this class that takes one View
            // and returns void.
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.BottomDialogGetPointsRulesBinding$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 223);
        }

        @Override
        public void onClick(View arg0){
            // A join point is made for each click, carrying this listener and the clicked view,
            // for the analytics aspect.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
            try {
                this.handler.onClose(arg0);
            } finally {
                // click tracking runs after the handler, even if it throws
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
