package com.dalsalor.maxnina.helper;

import android.app.FragmentManager;
import android.app.FragmentTransaction;

import com.dalsalor.maxnina.base.BaseFragment;

/**
 * Adds, finds and switches the fragments of a screen; each fragment is tagged with its class name,
 * which is how findFragment finds it again after the screen is recreated.
 */
public class FragmentHelper {

    /**
     * @param position the fragment's index among the screen's fragments
     */
    public static void addFragment(FragmentManager fm, int containerId, int position, BaseFragment fragment) {
        // Tagging by class name means two fragments of one class cannot be told apart by
        // findFragment.
        fm.beginTransaction().add(containerId, fragment, fragment.getClass().getName()).commit();
    }

    /**
     * Adds all fragments and shows only the one at showPosition.
     */
    public static void loadMultipleFragments(FragmentManager fm, int containerId, int showPosition, BaseFragment... fragments) {
        // One transaction, so all fragments are added together and only one shows.
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(containerId, fragments[i], fragments[i].getClass().getName());
            // If showPosition is outside the array, every fragment is hidden.
            if (i != showPosition) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }

    @SuppressWarnings("unchecked")
    public static <T extends BaseFragment> T findFragment(FragmentManager fm, Class<T> clazz) {
        // Null when no fragment has this tag, including right after an add, because commit runs
        // later.
        return (T) fm.findFragmentByTag(clazz.getName());
    }

    public static void showHideFragment(FragmentManager fm, BaseFragment show, BaseFragment hide) {
        FragmentTransaction transaction = fm.beginTransaction().show(show);
        // With hide null or the same as show, the transaction only shows.
        if (hide != null && hide != show) {
            transaction.hide(hide);
        }
        transaction.commit();
    }
}
