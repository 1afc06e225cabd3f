/*
 * Wraps each DrawerLayout open, close and lock-mode call in a try block, so an exception from the
 * base implementation is printed through the desugar runtime's ThrowableExtension instead of
 * reaching the caller. Every override passes its arguments through unchanged. The only difference
 * from DrawerLayout is that a failed call returns normally and the drawer may not have changed.
 * Callers cannot tell a failure from the return value and must check drawer state afterwards, for
 * example with isDrawerOpen.
 */
package com.dalsalor.maxnina.work.widget.drawer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * DrawerLayout that catches and prints exceptions thrown by drawer operations.
 */

public class DrawerLayoutNoError extends DrawerLayout {

	public DrawerLayoutNoError(@NonNull Context context) {
		super(context);
	}

	public DrawerLayoutNoError(@NonNull Context context,
							   @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public DrawerLayoutNoError(@NonNull Context context,
							   @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Only Exception is caught, so Errors still propagate.
	 */
	@Override public void closeDrawers() {
		try {
			super.closeDrawers();
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	@Override public void closeDrawer(@NonNull View drawerView) {
		try {
			// Passing a view that is not a drawer child makes DrawerLayout throw
			// IllegalArgumentException; here it is printed and the close does nothing.
			super.closeDrawer(drawerView);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	@Override public void closeDrawer(@NonNull View drawerView, boolean animate) {
		try {
			super.closeDrawer(drawerView, animate);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	@Override public void closeDrawer(int gravity) {
		try {
			// DrawerLayout throws IllegalArgumentException when no child drawer matches the
			// gravity; that case becomes a printed stack trace and a no-op.
			super.closeDrawer(gravity);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	@Override public void closeDrawer(int gravity, boolean animate) {
		try {
			super.closeDrawer(gravity, animate);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	@Override public void openDrawer(@NonNull View drawerView) {
		try {
			// As with closing, a non-drawer view makes the base call throw, and the drawer stays
			// shut.
			super.openDrawer(drawerView);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	@Override public void openDrawer(@NonNull View drawerView, boolean animate) {
		try {
			super.openDrawer(drawerView, animate);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	@Override public void openDrawer(int gravity) {
		try {
			super.openDrawer(gravity);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	@Override public void openDrawer(int gravity, boolean animate) {
		try {
			super.openDrawer(gravity, animate);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	@Override public void setDrawerLockMode(int lockMode) {
		try {
			super.setDrawerLockMode(lockMode);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	@Override public void setDrawerLockMode(int lockMode, int edgeGravity) {
		try {
			super.setDrawerLockMode(lockMode, edgeGravity);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	@Override
	public void setDrawerLockMode(int lockMode, @NonNull View drawerView) {
		try {
			super.setDrawerLockMode(lockMode, drawerView);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}
}
