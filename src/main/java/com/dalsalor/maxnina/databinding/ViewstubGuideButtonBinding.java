/*
 * Binds a single Button so that a tap calls clickToMain on a GuideUI. setGuide, called directly or
 * through setVariable with BR.fragment, stores the guide, sets dirty bit 1 and asks for a rebind.
 * executeBindings later takes a snapshot of the bits, points one reused GuideClickListener at the
 * stored guide and installs it on the button, or installs null when no guide is set. Each click
 * builds an AspectJ JoinPoint and passes it to ViewOnClickListenerAspectj after clickToMain
 * finishes.
 */
package com.dalsalor.maxnina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.work.home.GuideUI;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ViewstubGuideButtonBinding extends android.databinding.ViewDataBinding {
    /**
     * With no includes and no id table, mapBindings can collect only tagged views, which here is
     * the single view at index 0.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final Button button;
    private GuideUI guideUI;
    /**
     * Created on the first pass that sees a non-null guide and then kept, so the button keeps the
     * same listener object while only its guide changes.
     */
    private GuideClickListener clickListener;
    private long dirtyFlags;

    public ViewstubGuideButtonBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange can simply return false.
        super(bindingComponent, root, 0);
        // Every bit is set until invalidateAll() runs, so nothing counts as clean before the first full pass.
        this.dirtyFlags = -1L;
        Object[] views = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.button = (Button)views[0];
        this.button.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Bit 2 stands for a full rebind. Bit 1 belongs to the guide, and executeBindings() tests both through mask
     * 3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * True while any bit is still set, that is, until executeBindings() has cleared them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.fragment is accepted, and its value is cast to GuideUI, so another type throws
        // ClassCastException; any other id leaves the binding untouched and returns false.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            this.setGuide((GuideUI)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * The field is written outside the lock. Only the dirty bit is guarded, and executeBindings() reads the
     * field after taking that bit.
     */
    public void setGuide(@Nullable GuideUI guide) {
        this.guideUI = guide;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a setGuide that arrives during this pass sets a
        // fresh bit and causes another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GuideUI guideUI = this.guideUI;
        ViewstubGuideButtonBinding.GuideClickListener guideUIClickToMainAndroidViewViewOnClickListener = null;
        // Example: setGuide(null) sets bit 1, so mask 3 matches but the guide test fails; the
        // listener local stays null and the button's click listener is removed below.
        if(((dirtyFlags & 3L) != 0L) && guideUI != null) {
            if(this.clickListener == null) {
                this.clickListener = new ViewstubGuideButtonBinding.GuideClickListener();
                this.clickListener = this.clickListener;
            } else {
                this.clickListener = this.clickListener;
            }

            // withGuide re-points the shared listener and returns it, or returns null for a null
            // guide.
            guideUIClickToMainAndroidViewViewOnClickListener = this.clickListener.withGuide(guideUI);

        }

        if((dirtyFlags & 3L) != 0L) {
            this.button.setOnClickListener(guideUIClickToMainAndroidViewViewOnClickListener);
        }

    }

    @NonNull
    public static ViewstubGuideButtonBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact tag string; a missing tag also fails the equals test, and
        // the message shows whatever tag was found.
        if(!"layout/viewstub_guide_button_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + root.getTag());
        } else {
            return new ViewstubGuideButtonBinding(bindingComponent, root);
        }
    }


    public static class GuideClickListener implements View.OnClickListener {
        private GuideUI guideUI;

        private static JoinPoint.StaticPart joinPoint = null;

        static {
            createJoinPoint();
        }

        private static void createJoinPoint() {
            Factory factory = new Factory("ViewstubGuideButtonBinding.java", GuideClickListener.class);

            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.dalsalor.maxnina.databinding.ViewstubGuideButtonBinding$OnClickListenerImpl",
                    "android.view.View", "arg0", "", "void"), 125);
        }

        public GuideClickListener withGuide(GuideUI guide) {
            this.guideUI = guide;
            return guide == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The listener itself is passed as both this and target, with the clicked view as the
            // only argument. The finally block runs the aspect callback even when clickToMain
            // throws, and the exception still propagates.
            JoinPoint aspectj = Factory.makeJP(joinPoint, this, this, arg0);
            try {
                this.guideUI.clickToMain(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(aspectj);
            }

        }
    }

}
