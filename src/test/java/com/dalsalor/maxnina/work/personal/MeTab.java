package com.dalsalor.maxnina.work.personal;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.maxnina.AppHost;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.work.home.FourFragment;
import com.dalsalor.maxnina.work.home.MainActivity;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** Starts the app, signs the demo customer in and opens the "Me" tab, whose rows start the account screens. */
public final class MeTab {

    /**
     * Only static helpers; never instantiated.
     */
    private MeTab() {
    }

    /** The main screen, signed in, on the "Me" tab. */
    public static MainActivity open() {
        MainActivity main = (MainActivity) AppHost.startApp();
        AppHost.signIn((BaseUI) main);
        main.selectMeTab();
        // Lets the screens started on launch be queued before the loop below empties the queue.
        // Later tests then see only the screens they start.
        AppHost.settle(300);
        // the coupon hint that the main screen puts up on launch is closed by the user
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) {
        }
        return main;
    }

    /** The row with the given id on the "Me" tab. */
    public static View row(MainActivity main, int rowId) {
        // The last shown "Me" fragment wins; null when none is shown or the id is not in it.
        View row = null;
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (f instanceof FourFragment && f.getView() != null) {
                row = f.getView().findViewById(rowId);
            }
        }
        return row;
    }

    /** Taps the row with the given id on the "Me" tab and starts the screen it asked for. */
    public static <T extends Activity> T tap(MainActivity main, int rowId) {
        // Fails with a NullPointerException when the row is not shown.
        row(main, rowId).performClick();
        return AppHost.next(main);
    }

    /** Waits for the list to hold more than the given rows, then taps the row at the position as a finger would. */
    public static void tapRow(final RecyclerView list, int position, int moreThan) {
        // moreThan 0 means at least one row. The holder must also be bound at the position, or
        // there is no view to tap.
        if (!AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > moreThan
                && list.findViewHolderForAdapterPosition(position) != null)) {
            throw new IllegalStateException("row " + position + " not shown");
        }
        // The row's own view may not listen for taps; a descendant that does is used instead.
        View row = clickable(list.findViewHolderForAdapterPosition(position).itemView);
        // a view that is not clickable takes no tap
        if (row.isClickable()) {
            row.performClick();
        }
    }

    /** The view itself when it listens for taps, else its first descendant that does. */
    private static View clickable(View view) {
        // A leaf is returned even without a listener; the caller's clickable check decides whether
        // it is tapped.
        if (view.hasOnClickListeners() || !(view instanceof ViewGroup)) {
            return view;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            // Depth-first: the first listening view found in child order is returned. Children
            // that don't listen are skipped.
            if (found.hasOnClickListeners()) {
                return found;
            }
        }
        return view;
    }

    /**
     * Starts the screen that the caller asked for with a result, lets the step act on it until it finishes, and
     * hands its result back to the caller, as Android would.
     */
    public static <T extends Activity> T forResult(Activity caller, java.util.function.Consumer<T> step) {
        // Peeked, not taken, so the request is still queued for next(). receiveResult matches this
        // same intent to the caller's request.
        Intent started = Shadows.shadowOf(caller).peekNextStartedActivity();
        T screen = AppHost.next(caller);
        step.accept(screen);
        // Throws rather than hand back a result the screen never set.
        if (!AppHost.waitFor(screen::isFinishing)) {
            throw new IllegalStateException(screen + " did not finish");
        }
        ShadowActivity done = Shadows.shadowOf(screen);
        Shadows.shadowOf(caller).receiveResult(started, done.getResultCode(), done.getResultIntent());
        AppHost.settle(100);
        return screen;
    }

    /** Taps the shown view of the screen whose text is the one with the given string id. */
    public static void tapText(Activity screen, int stringId) {
        AppHost.textView(screen.getWindow().getDecorView(), screen.getString(stringId)).performClick();
    }

    /** The first shown list in the view that holds rows (for lists inside pager pages), or null. */
    public static RecyclerView shownList(View view) {
        // Hidden subtrees are skipped entirely.
        if (view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return null;
        }
        // A list with no rows is passed over, so a filled list further down is found.
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Adds a photo to a form's image list as a user does: puts a new photo in the media store, taps the add tile,
     * chooses "Choose from album" in the picker dialog (tagged as given), grants the storage permission and picks the
     * newest photo in the album screen.
     */
    public static void addAlbumPhoto(Activity form, RecyclerView images, String pickerTag, String photoName) {
        MediaRows.addPhoto(photoName);
        // The add tile is the list's last item.
        tapRow(images, images.getAdapter().getItemCount() - 1, 0);
        AppHost.settle(100);
        ((android.app.DialogFragment) form.getFragmentManager().findFragmentByTag(pickerTag)).getDialog()
                .findViewById(com.dalsalor.maxnina.R.id.tv1).performClick();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(form).getLastRequestedPermission();
        // A zero-filled array grants every requested permission, since PERMISSION_GRANTED is 0.
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        MeTab.<com.dalsalor.maxnina.work.album.AlbumListUI>forResult(form, album -> {
            // The album lists the newest photo first, which is the one just added.
            tapRow(album.binding.recyclerView, 0, 0);
            AppHost.settle(50);
            album.binding.doneButton.performClick();
        });
    }
}
