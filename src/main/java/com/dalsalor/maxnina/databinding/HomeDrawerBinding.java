/*
 * Binds a drawer layout made of two buttons, a title text and a RecyclerView, and routes the
 * buttons' clicks to a HomeDrawerFragment. The constructor resolves the views into a five-slot
 * array and schedules a first pass; setHomeDrawerFragment stores the fragment, sets dirty bit 1
 * and requests a rebind. executeBindings takes and clears the dirty bits under the object lock
 * and, while a fragment is set, points two cached listeners at it: the first calls
 * onAppButtonClick, the second onClearClick. Each click also produces a join point passed to
 * ViewOnClickListenerAspectj after the handler, even when the handler throws.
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
import com.dalsalor.maxnina.work.product.attr.HomeDrawerFragment;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HomeDrawerBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    
    @NonNull
    public final Button firstButton;
    /**
     * Kept across rebinds, so a new fragment only retargets the existing listener instead of
     * creating another.
     */
    private HomeDrawerFirstClickListener firstClickListener;
    @NonNull
    public final Button secondButton;
    private HomeDrawerSecondClickListener secondClickListener;
    /**
     * Bit 1 marks a new fragment and bit 2 a full invalidate; executeBindings rebinds the buttons
     * when either is set (mask 3).
     */
    private long dirtyFlags = -1;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleView;
    
    @Nullable
    private HomeDrawerFragment homeDrawerFragment;

    static {
        viewsWithIds.put(R.id.tv1, 3);
        viewsWithIds.put(R.id.recyclerView, 4);
    }

    public HomeDrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields (count 0), so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Five slots, read below as root 0, second button 1, first button 2, title 3, list 4.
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
        // Queues the first pass, which attaches listeners if a fragment is already set or clears
        // them otherwise.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2, dropping any pending fragment bit; that is harmless because mask 3 covers
            // both bits.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidate until executeBindings zeroes the flags.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the fragment variable; other ids return false, and a value of another type
        // fails the cast.
        if (BR.fragment == variableId) {
            setHomeDrawerFragment((HomeDrawerFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHomeDrawerFragment(@Nullable HomeDrawerFragment homeDrawerFragment) {
        this.homeDrawerFragment = homeDrawerFragment;
        // Uses the same lock as executeBindings, so a fragment set during a running pass still
        // leaves the binding dirty.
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
        HomeDrawerFirstClickListener homeDrawerFragment1OnAppButtonClickGetValue = null;
        synchronized (this) {
            // Snapshot and reset together, so anything marked dirty after this point triggers
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeDrawerSecondClickListener homeDrawerFragment1OnClearClickGetValue = null;
        HomeDrawerFragment homeDrawerFragment = this.homeDrawerFragment;
        // Example: after setHomeDrawerFragment(h) the flags are 1, 1 & 3 = 1, so both listeners
        // are aimed at h. If the fragment is null the locals stay null.
        if ((dirtyFlags & 3) != 0 && homeDrawerFragment != null) {
            if (this.firstClickListener == null) {
                homeDrawerFragment1OnAppButtonClickGetValue = new HomeDrawerFirstClickListener();
                this.firstClickListener = homeDrawerFragment1OnAppButtonClickGetValue;
            } else {
                homeDrawerFragment1OnAppButtonClickGetValue = this.firstClickListener;
            }
            // Returns the listener itself for a non-null fragment, so it can be attached directly.
            homeDrawerFragment1OnAppButtonClickGetValue = homeDrawerFragment1OnAppButtonClickGetValue.setDrawerFragment(homeDrawerFragment);
            if (this.secondClickListener == null) {
                homeDrawerFragment1OnClearClickGetValue = new HomeDrawerSecondClickListener();
                this.secondClickListener = homeDrawerFragment1OnClearClickGetValue;
            } else {
                homeDrawerFragment1OnClearClickGetValue = this.secondClickListener;
            }
            homeDrawerFragment1OnClearClickGetValue = homeDrawerFragment1OnClearClickGetValue.setDrawerFragment(homeDrawerFragment);
        }
        // Also runs when the fragment is null, attaching null listeners and so removing click
        // handling from both buttons.
        if ((dirtyFlags & 3) != 0) {
            this.firstButton.setOnClickListener(homeDrawerFragment1OnAppButtonClickGetValue);
            this.secondButton.setOnClickListener(homeDrawerFragment1OnClearClickGetValue);
        }
    }

    @NonNull
    public static HomeDrawerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This layout's tag is the only one accepted; any other tag raises a RuntimeException that
        // names it.
        if ("layout/frag_attr_home_drawer_0".equals(view.getTag())) {
            return new HomeDrawerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Second-button listener: forwards each click to the current fragment's onClearClick.
     */
    public static class HomeDrawerSecondClickListener implements View.OnClickListener {
        // Join point reported to the click-tracking aspect on every click.
        private static JoinPoint.StaticPart staticPart = null;
        private HomeDrawerFragment drawerFragment;

        static {
            initStaticPart();
        }

        private static void initStaticPart() {
            // The static part is built once when the class loads and shared by all instances; only
            // the join point is created per click.
            Factory factory = new Factory("FragAttrHomeDrawerBinding.java", HomeDrawerSecondClickListener.class);
            staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.FragAttrHomeDrawerBinding$OnClickListenerImpl1",
                    "android.view.View", "arg0", "", "void"), 157);
        }

        /**
         * Null in gives null out, letting executeBindings clear the button's listener with the
         * same call.
         */
        public HomeDrawerSecondClickListener setDrawerFragment(HomeDrawerFragment DrawerFragment) {
            this.drawerFragment = DrawerFragment;
            return DrawerFragment == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Records this listener as both the executing object and the target, and the clicked
            // view as the single argument.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            try {
                drawerFragment.onClearClick(view);
            } finally {
                // Placed in finally so the aspect still receives the join point if onClearClick
                // throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * First-button listener: forwards each click to the current fragment's onAppButtonClick.
     */
    public static class HomeDrawerFirstClickListener implements View.OnClickListener {
        // Join point reported to the click-tracking aspect on every click.
        private static JoinPoint.StaticPart staticPart = null;
        private HomeDrawerFragment drawerFragment;

        static {
            initStaticPart();
        }

        private static void initStaticPart() {
            // Shared static part, created once in the static initializer, as in the second
            // listener.
            Factory factory = new Factory("FragAttrHomeDrawerBinding.java", HomeDrawerFirstClickListener.class);
            staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.FragAttrHomeDrawerBinding$OnClickListenerImpl",
                    "android.view.View", "arg0", "", "void"), 146);
        }

        /**
         * Gives back this for a non-null fragment and null otherwise, which executeBindings
         * attaches as is.
         */
        public HomeDrawerFirstClickListener setDrawerFragment(HomeDrawerFragment DrawerFragment) {
            this.drawerFragment = DrawerFragment;
            return DrawerFragment == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            try {
                // The aspect call that follows runs whether this handler returns or throws.
                drawerFragment.onAppButtonClick(view);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
