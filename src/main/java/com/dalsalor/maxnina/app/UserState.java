package com.dalsalor.maxnina.app;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * The signed-in user as the "Me" header shows it; the same observables that GlobalStore keeps
 * (login flag, greeting name, bound phone), so the header follows every change made there.
 */
public class UserState {
    /**
     * These are GlideStore's own objects, read once when UserState is first loaded. A later
     * reassignment of those fields in GlobalStore would leave these pointing at the old objects.
     */
    public static ObservableBoolean loggedIn = GlobalStore.loggedInFlag;
    public static ObservableField<String> nickname = GlobalStore.greeting;
    public static ObservableField<String> phone = GlobalStore.mobile;
}
