package com.dalsalor.maxnina;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.home.SelectGenderUI;
import com.dalsalor.maxnina.work.home.SplashUI;
import com.dalsalor.maxnina.work.login.LoginManager;
import com.facebook.appevents.AppEventsLogger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import shop.backend.ShopBackend;

/**
 * Does the host's part for the tests and the start command: runs the shop backend stand-in, points the app at it
 * (shop.host, read when the app builds its URLs), starts screens the way Android would and lets the main looper
 * run until the stand-in's answers have arrived. It must be touched before Robolectric creates the application,
 * e.g. from a test's @BeforeClass.
 */
public final class AppHost {

    public static final ShopBackend backend;

    static {
        // Runs once, when AppHost is first touched. A failed start surfaces as
        // ExceptionInInitializerError, and every later use of AppHost fails with
        // NoClassDefFoundError.
        try {
            backend = ShopBackend.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Set before Robolectric creates the application, so the app builds its URLs against this
        // backend.
        System.setProperty("shop.host", backend.host());
    }

    private AppHost() {
    }

    /** Makes sure the backend runs and the host setting points at it. */
    public static void init() {
    }

    /**
     * Lets the main looper run, with time for network answers, until the condition holds (10 s at most). The
     * looper's clock moves on as real time does, so layout passes and delayed posts run meanwhile.
     */
    public static boolean waitFor(Callable<Boolean> condition) {
        // The condition is always tried at least once. The deadline is checked only after a false
        // result, and an exception thrown by the condition ends the wait instead of counting as
        // false.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // Each round moves the looper clock 20 ms, and the sleep below gives network
                // threads real time to answer.
                ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
                if (condition.call()) {
                    return true;
                }
                if (System.currentTimeMillis() > end) {
                    return false;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets queued and delayed main-thread work (and answers arriving meanwhile) run for the given time. */
    public static void settle(long millis) {
        // Deadline in wall-clock time, so a zero or negative value skips the loop and only runs
        // the final idle.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and skips the final idle. Thread.sleep has
                // already cleared the interrupt flag.
                return;
            }
        }
        // Runs, one last time, whatever became due after the loop's final round.
        ShadowLooper.idleMainLooper();
    }

    /** Starts the activity that the intent names, as Android would, and shows it. */
    public static <T extends Activity> T launch(Intent intent) {
        // Called before every start, since any screen start may reach the analytics SDKs.
        quietAnalytics();
        try {
            // The intent must name a component; an implicit intent fails here with a
            // NullPointerException.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            @SuppressWarnings("unchecked")
            T activity = (T) Robolectric.buildActivity(cls, intent).setup().get();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Keeps the served analytics SDKs from sending anything before a screen starts: AppsFlyer's own stop switch (it
     * would report the launch and the events to its hosts) and Facebook app events sent only when asked (never here).
     */
    private static void quietAnalytics() {
        AppsFlyerLib.getInstance().stopTracking(true, RuntimeEnvironment.getApplication());
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY);
    }

    /** Starts the next screen that the given one asked for, or returns null when it asked for none. */
    public static <T extends Activity> T next(Activity from) {
        // Reading the next started intent consumes it, so a second call sees the following one, or
        // null.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        return intent == null ? null : AppHost.<T>launch(intent);
    }

    /**
     * Launches the app from its launcher icon and follows its own routing to the main screen: splash, then on a
     * first launch the gender choice (the user skips it).
     */
    public static Activity startApp() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.dalsalor.maxnina", SplashUI.class.getName());
        Activity screen = launch(launcher);
        // Gives the splash time to route before reading which screen it asked for.
        settle(400);
        screen = next(screen);
        // The gender choice appears only on some launches; tapping skip makes it ask for the next
        // screen.
        if (screen instanceof SelectGenderUI) {
            ((SelectGenderUI) screen).binding.skipText.performClick();
            screen = next(screen);
        }
        return screen;
    }

    /** Starts the app as a guest, drops the coupon hint that a guest start shows, and waits for the home feed. */
    public static MainActivity openHome() {
        MainActivity main = (MainActivity) startApp();
        // Discards the hint's start request, so later next(main) calls do not pick it up.
        Shadows.shadowOf(main).getNextStartedActivity();
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        // More than 10 items is taken as a loaded feed; the assertion fails after 10 s otherwise.
        assertTrue("feed loaded", waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 10));
        return main;
    }

    /** The seeded demo customer of the backend stand-in. */
    public static final String DEMO_EMAIL = "demo@example.com";
    public static final String DEMO_PASSWORD = "demo1234";

    /**
     * Signs the demo customer in through the app's own e-mail login (LoginManager, as LoginEmailUI does), from the
     * given screen, and waits until the app holds the session.
     */
    public static void signIn(BaseUI screen) {
        new LoginManager(screen, false).loginByEmail(DEMO_EMAIL, DEMO_PASSWORD, false);
        // waitFor's false after 10 s becomes an exception here. The settle lets work started by
        // the sign-in run before callers continue.
        if (!waitFor(() -> GlobalStore.loggedInFlag.get())) {
            throw new IllegalStateException("sign-in did not complete");
        }
        settle(300);
    }

    /** The bindings of the given class held by the view and its descendants, in layout order. */
    public static <B extends ViewDataBinding> List<B> bindings(View view, Class<B> type) {
        List<B> found = new ArrayList<>();
        collectBindings(view, type, found);
        return found;
    }

    private static <B extends ViewDataBinding> void collectBindings(View view, Class<B> type, List<B> found) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        // isInstance(null) is false, so views without a binding are skipped. The walk goes on
        // below a match, so nested bindings are also collected.
        if (type.isInstance(binding)) {
            found.add(type.cast(binding));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectBindings(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** Waits for the main screen's home feed, scrolls it to its first row of the given kind and returns its binding. */
    public static <T> T feedRow(Activity main, Class<T> kind) {
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        // More than 3 items is enough to start searching. The count is re-read each round, so rows
        // that arrive meanwhile are searched too.
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 3);
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            // Scrolling first makes row i bound so its holder can be found; off-screen rows have
            // no holder and are passed over.
            feed.scrollToPosition(i);
            settle(60);
            RecyclerView.ViewHolder holder = feed.findViewHolderForAdapterPosition(i);
            Object binding = holder == null ? null : DataBindingUtil.findBinding(holder.itemView);
            if (kind.isInstance(binding)) {
                return kind.cast(binding);
            }
        }
        throw new AssertionError("no feed row " + kind.getSimpleName());
    }

    /** Reads a field that the app keeps private (declared by the object's class or a superclass). */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        // Walks up from the runtime class. The first declaration found wins, so a subclass field
        // hides a same-named one further up.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field " + name + " in " + owner.getClass());
    }

    /** Taps the view and answers the toast that the tap shows (null when none comes). */
    public static String toastAfter(View view) {
        // Clears earlier toasts so that a stale one is not returned.
        ShadowToast.reset();
        view.performClick();
        // The wait's result is not checked; when no toast comes within 10 s the read below gives
        // null.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the confirm dialog that the tag names and taps its positive button. */
    public static void confirm(Activity screen, String tag) {
        // Looks in the framework fragment manager, so only android.app dialog fragments are found.
        // The assertion fails after 10 s.
        assertTrue(tag + " shown", waitFor(() -> screen.getFragmentManager().findFragmentByTag(tag) != null));
        DialogFragment dialog = (DialogFragment) screen.getFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
    }

    /** The texts that are shown on the screen, in layout order. */
    public static String visibleTexts(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Hidden subtrees are skipped whole, GONE and INVISIBLE alike. Views that are only
        // scrolled off or clipped are still read.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                // Texts are trimmed, blanks are dropped, and the rest are joined with " | ". For
                // example, "A ", " " and "B" give "A | B".
                texts.append(texts.length() == 0 ? "" : " | ").append(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** The shown text view under root whose text is exactly the given one (depth first), or null. */
    public static TextView textView(View root, String text) {
        // isShown also requires every ancestor to be visible and attached. contentEquals compares
        // characters only, so styled text still matches.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = textView(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
