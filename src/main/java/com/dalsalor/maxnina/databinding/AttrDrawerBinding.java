/*
 * Binds a drawer layout made of two buttons, a title text and a RecyclerView, and routes the
 * buttons' clicks to an AttrDrawerFragment1. The constructor resolves the views into a five-slot
 * array and schedules a first binding; setAttrDrawerFragment stores the fragment, marks it dirty
 * and asks for a rebind. executeBindings later takes and clears the dirty bits under the object
 * lock and, while a fragment is set, points two cached listener objects at it: the first forwards
 * clicks to onApplyClick, the second to onResetClick. Each listener passes a join point to
 * ViewOnClickListenerAspectj after forwarding, even if the forwarded call throws.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.work.product.attr.AttrDrawerFragment1;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AttrDrawerBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    
    @NonNull
    public final Button firstButton;
    /**
     * Created the first time a fragment is bound and then kept, so later rebinds only retarget it
     * at the current fragment instead of allocating a new listener.
     */
    private AttrDrawerFirstClickListener firstClickListener;
    @NonNull
    public final Button secondButton;
    private AttrDrawerSecondClickListener secondClickListener;
    /**
     * Bit 1 means the fragment changed and bit 2 means a full invalidate; executeBindings acts
     * when either is set (mask 3). The -1 start value is replaced by 2 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleView;
    
    @Nullable
    private AttrDrawerFragment1 attrDrawerFragment;

    static {
        viewsWithIds.put(R.id.tv1, 3);
        viewsWithIds.put(R.id.recyclerView, 4);
    }

    public AttrDrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed here is the number of observable fields this binding listens to, which is
        // why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // Five slots: root, second button, first button, title and list, in the order the casts
        // below read them.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.firstButton = (Button) bindings[2];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[1];
        this.secondButton.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        setRootTag(root);
        // Schedules the first pass so the buttons get their listeners (or none) as soon as the
        // binding runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier fragment bit is folded into the single
            // "everything" bit; both fall under mask 3 in executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidate until executeBindings clears the flags.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the fragment variable is accepted; any other id returns false so the caller can
        // tell it was not applied. A value of another type fails the cast.
        if (BR.fragment == variableId) {
            setAttrDrawerFragment((AttrDrawerFragment1) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAttrDrawerFragment(@Nullable AttrDrawerFragment1 AttrDrawerFragment) {
        this.attrDrawerFragment = AttrDrawerFragment;
        // The flag is set under the same lock executeBindings uses to take and clear it, so a
        // change made during a running pass is not lost.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        AttrDrawerFirstClickListener attrDrawerFragment1OnApplyClickGetValue = null;
        synchronized (this) {
            // Taking a snapshot and zeroing it at once lets a setter that runs mid-pass mark the
            // binding dirty again for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AttrDrawerSecondClickListener attrDrawerFragment1OnResetClickGetValue = null;
        AttrDrawerFragment1 attrDrawerFragment = this.attrDrawerFragment;
        // Example: after setAttrDrawerFragment(f) the flags are 1, and 1 & 3 is 1, so both
        // listeners are pointed at f. With a null fragment this block is skipped and both locals
        // stay null.
        if ((dirtyFlags & 3) != 0 && attrDrawerFragment != null) {
            if (this.firstClickListener == null) {
                attrDrawerFragment1OnApplyClickGetValue = new AttrDrawerFirstClickListener();
                this.firstClickListener = attrDrawerFragment1OnApplyClickGetValue;
            } else {
                attrDrawerFragment1OnApplyClickGetValue = this.firstClickListener;
            }
            // setDrawerFragment hands back the listener itself for a non-null fragment, so the
            // local ends up as the listener to attach.
            attrDrawerFragment1OnApplyClickGetValue = attrDrawerFragment1OnApplyClickGetValue.setDrawerFragment(attrDrawerFragment);
            if (this.secondClickListener == null) {
                attrDrawerFragment1OnResetClickGetValue = new AttrDrawerSecondClickListener();
                this.secondClickListener = attrDrawerFragment1OnResetClickGetValue;
            } else {
                attrDrawerFragment1OnResetClickGetValue = this.secondClickListener;
            }
            attrDrawerFragment1OnResetClickGetValue = attrDrawerFragment1OnResetClickGetValue.setDrawerFragment(attrDrawerFragment);
        }
        // Runs even when the fragment is null; the listeners are then null, which detaches click
        // handling from both buttons.
        if ((dirtyFlags & 3) != 0) {
            this.firstButton.setOnClickListener(attrDrawerFragment1OnApplyClickGetValue);
            this.secondButton.setOnClickListener(attrDrawerFragment1OnResetClickGetValue);
        }
    }

    @NonNull
    public static AttrDrawerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; any other view, including an
        // untagged one, gets a RuntimeException carrying the tag it had.
        if ("layout/frag_attr_drawer_0".equals(view.getTag())) {
            return new AttrDrawerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Second-button listener: forwards each click to the current fragment's onResetClick.
     */
    public static class AttrDrawerSecondClickListener implements View.OnClickListener {
        // Join point reported to the click-tracking aspect on every click.
        private static JoinPoint.StaticPart staticPart = null;
        private AttrDrawerFragment1 drawerFragment;

        static {
            initStaticPart();
        }

        private static void initStaticPart() {
            // Built once per class, in the static initializer, and shared by every instance; only
            // the per-click join point is made in onClick.
            Factory factory = new Factory("FragAttrDrawerBinding.java", AttrDrawerSecondClickListener.class);
            staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.FragAttrDrawerBinding$OnClickListenerImpl1",
                    "android.view.View", "arg0", "", "void"), 157);
        }

        /**
         * Returns null when given null so the caller can pass the result straight to
         * setOnClickListener and clear the button's handler.
         */
        public AttrDrawerSecondClickListener setDrawerFragment(AttrDrawerFragment1 DrawerFragment) {
            this.drawerFragment = DrawerFragment;
            return DrawerFragment == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The join point records this listener as both caller and target, with the clicked
            // view as the argument.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            try {
                drawerFragment.onResetClick(view);
            } finally {
                // In a finally block, so the aspect is told about the click even when the
                // fragment's handler throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * First-button listener: forwards each click to the current fragment's onApplyClick.
     */
    public static class AttrDrawerFirstClickListener implements View.OnClickListener {
        // Join point reported to the click-tracking aspect on every click.
        private static JoinPoint.StaticPart staticPart = null;
        private AttrDrawerFragment1 drawerFragment;

        static {
            initStaticPart();
        }

        private static void initStaticPart() {
            // Shared static part, made once when the class loads, like the one in the second
            // listener.
            Factory factory = new Factory("FragAttrDrawerBinding.java", AttrDrawerFirstClickListener.class);
            staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.FragAttrDrawerBinding$OnClickListenerImpl",
                    "android.view.View", "arg0", "", "void"), 146);
        }

        /**
         * Returns this for a non-null fragment and null otherwise, matching what executeBindings
         * expects to attach.
         */
        public AttrDrawerFirstClickListener setDrawerFragment(AttrDrawerFragment1 DrawerFragment) {
            this.drawerFragment = DrawerFragment;
            return DrawerFragment == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            try {
                // The aspect call below runs after this handler, whether it returns normally or
                // throws.
                drawerFragment.onApplyClick(view);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
