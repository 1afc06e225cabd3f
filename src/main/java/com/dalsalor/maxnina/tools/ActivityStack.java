/*
 * Keeps a process-wide stack of open screens: addActivity pushes each BaseUI, removeActivity drops
 * it, and the lookup and finishing methods scan it from the oldest entry to the newest. Finishing
 * an entry does not remove it here; the stack shrinks only through removeActivity. The two
 * startLoginForResult overloads open LoginUI only while the global logged-in flag is false, and
 * they report whether they did.
 */
package com.dalsalor.maxnina.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.base.BaseFragment;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.work.home.MainActivity;
import com.dalsalor.maxnina.work.login.ui.LoginUI;
import com.dalsalor.maxnina.work.personal.setting.LanguageUI;

import java.util.Stack;

/**
 * 描    述：Activity栈管理
 */
public class ActivityStack {
    /**
     * Shared by every caller with no locking; iteration follows insertion order, so index 0 is the
     * first screen added.
     */
    public static final Stack<BaseUI> activities = new Stack<>();

    public ActivityStack() {
    }

    public static void addActivity(BaseUI activity) {
        activities.add(activity);
    }

    public static boolean removeActivity(Activity activity) {
        // A null argument gives false; otherwise the result is true only if that exact instance
        // was in the stack.
        return activity != null && activities.remove(activity);
    }

    public static boolean isActivityOpen(Class<?> cls) {
        boolean open = false;

        for (Activity activity : activities) {
            // Exact class match, so subclasses of cls are not counted.
            if (activity.getClass().equals(cls)) {
                open = true;
                break;
            }
        }

        return open;
    }

    public static void finishActivity(Class cls) {
        for (Activity a : activities) {
            if (a.getClass().equals(cls)) {
                // Only the oldest matching instance is finished; newer ones stay open.
                a.finish();
                break;
            }
        }
    }

    public static void finishExtraInstances(Class cls, int keepCount) {
        int exCount = 0;
        int firstIndex = -1;
        // A keepCount below 1 does nothing. Otherwise the scan counts instances of cls and
        // remembers the oldest one, which is finished once the count reaches keepCount: with
        // keepCount 2 and matches at indices 1, 3 and 5, the count is 3, so the screen at index 1
        // is finished.
        if (keepCount >= 1) {
            for (int i = 0; i < activities.size(); i++) {
                Activity a = activities.get(i);
                if (a.getClass().equals(cls)) {
                    if (firstIndex == -1) {
                        firstIndex = i;
                    }

                    ++exCount;
                }
            }
            if (exCount >= keepCount && activities.size() > firstIndex) {
                activities.get(firstIndex).finish();
            }
        }
    }

    public static boolean startLoginForResult(BaseUI base, String fromNote, int requestCode) {
        // Returns true only when LoginUI was launched; a null base or an already logged-in user
        // gives false and starts nothing. fromNote is passed under the "source" extra.
        if (base != null && !GlobalStore.loggedInFlag.get()) {
            Intent intent = new Intent(base, LoginUI.class);
            intent.putExtra("source", fromNote);
            base.startActivityForResult(intent, requestCode);
            return true;
        } else {
            return false;
        }
    }

    public static boolean startLoginForResult(BaseFragment frag, Context context,String fromNote, int requestCode) {
        if (context != null && frag != null && !GlobalStore.loggedInFlag.get()) {
            Intent intent = new Intent(context, LoginUI.class);
            intent.putExtra("source", fromNote);
            // Launching through the fragment sends the result to the fragment's onActivityResult
            // with requestCode.
            frag.startActivityForResult(intent, requestCode);
            return true;
        } else {
            return false;
        }
    }

    public static void finishAllExcept(Activity except) {
        for (Activity activity : activities) {
            // Every instance of except's class and every MainActivity is kept; each other screen
            // gets RESULT_OK before finishing, so a screen that started it for a result receives
            // RESULT_OK.
            if (!except.getClass().equals(activity.getClass())
                && !MainActivity.class.equals(activity.getClass())) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }

        // except itself is finished last, unless it is a MainActivity.
        if (!MainActivity.class.equals(except.getClass())) {
            except.finish();
        }
    }

    public static void finishAllExceptLanguage() {
        for (Activity activity : activities) {
            // Finishes every entry, MainActivity included, except instances of LanguageUI.
            if (!LanguageUI.class.equals(activity.getClass())) {
                activity.finish();
            }
        }
    }
}
