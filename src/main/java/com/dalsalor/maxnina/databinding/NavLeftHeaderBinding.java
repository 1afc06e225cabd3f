/*
 * Drives a navigation header's text from two static observables in GlobalStore, the logged-in flag
 * and the greeting, and accepts no variables. executeBindings registers both observables itself:
 * slot 0 on every pass with any bit set, and slot 1 only when the user is logged in. onFieldChange
 * turns their change events into dirty bits, and the next pass reads them again. When logged in,
 * the text is hi_k139 formatted with the greeting and gains an end drawable. When logged out, it
 * shows sign_in_sign_up_k132 with no drawable.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.GlobalStore;

public class NavLeftHeaderBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id that carries no binding tag into the bindings array; root_layout lands at
     * index 2 and becomes arrowFrame.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final FrameLayout arrowFrame;
    @NonNull
    public final TextView signText;
    @NonNull
    public final LinearLayout root;
    // bits of the bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.root_layout, 2);
    }

    public NavLeftHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the logged-in flag, 1 for the greeting.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.arrowFrame = (FrameLayout) bindings[2];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.signText = (TextView) bindings[1];
        this.signText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. It lies in both the 0x5 and 0x7 masks, so both the
            // drawable and the text are refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, since every value shown comes from
        // GlobalStore.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Slot 0 watches GlobalStore.loggedInFlag, slot 1 GlobalStore.greeting; both are registered
     * inside executeBindings().
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoggedIn((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeUserName((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoggedIn(ObservableBoolean loggedIn, int fieldId) {
        // Bit 0x1 lies in masks 0x5 and 0x7, so a login change refreshes both the drawable and the
        // text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserName(ObservableField<java.lang.String> userName, int fieldId) {
        // Bit 0x2 lies in 0x7 but not 0x5, so a greeting change rebuilds only the text and leaves
        // the drawable as it is.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loggedIn = false;
        java.lang.String signTextLoggedInAndroidStringHiKDNameAndroidStringSignInSignUpK139 = null;
        Drawable signTextLoggedInNullSignTextA = null;
        java.lang.String userName = null;

        // The flag is read and slot 0 re-registered on every pass with any bit set, so a new
        // object assigned to GlobalStore.loggedInFlag is observed from the next pass on.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean loggedInFlag = GlobalStore.loggedInFlag;
            updateRegistration(0, loggedInFlag);
            if (loggedInFlag != null) {
                // read GlobalStore.loggedInFlag.get()
                loggedIn = loggedInFlag.get();
            }
            // Bit 0x40 records the logged-in branch and gates the greeting block below; 0x20
            // records the logged-out branch.
            if ((dirtyFlags & 0x7L) != 0) {
                if (loggedIn) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            if ((dirtyFlags & 0x5L) != 0) {
                // read GlobalStore.loggedInFlag.get() ? @drawable/vector_next_white_ic : null
                signTextLoggedInNullSignTextA = loggedIn ? getDrawableFromResource(signText, R.drawable.vector_next_white_ic) : null;
            }
        }
        // Only when logged in is the greeting observed and formatted. Example: a greeting value X
        // gives getString(hi_k139, X). While logged out this block is skipped, so the greeting is
        // neither read nor re-registered in that pass.
        if ((dirtyFlags & 0x40L) != 0) {
            ObservableField<java.lang.String> greeting = GlobalStore.greeting;
            updateRegistration(1, greeting);
            if (greeting != null) {
                // read GlobalStore.greeting.get()
                userName = greeting.get();
            }
            signTextLoggedInAndroidStringHiKDNameAndroidStringSignInSignUpK139 = signText.getResources().getString(R.string.hi_k139, userName);
        }
        // The logged-out string replaces the text only when loggedIn is false, so the greeting
        // text built above is kept on logged-in passes.
        if ((dirtyFlags & 0x7L) != 0) {
            if (!loggedIn) {
                // read @string/sign_in_sign_up_k132
                signTextLoggedInAndroidStringHiKDNameAndroidStringSignInSignUpK139 = signText.getResources().getString(R.string.sign_in_sign_up_k132);
            }
        } else {
            signTextLoggedInAndroidStringHiKDNameAndroidStringSignInSignUpK139 = null;
        }
        // When logged out the drawable is null, which clears any end icon set on an earlier pass.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.signText, signTextLoggedInNullSignTextA);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.signText, signTextLoggedInAndroidStringHiKDNameAndroidStringSignInSignUpK139);
        }
    }

    @NonNull
    public static NavLeftHeaderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this layout's root tag is rejected with RuntimeException.
        if (!"layout/nav_left_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NavLeftHeaderBinding(bindingComponent, view);
    }

}
