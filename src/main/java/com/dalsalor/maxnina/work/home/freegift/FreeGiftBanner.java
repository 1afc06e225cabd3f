package com.dalsalor.maxnina.work.home.freegift;

import android.content.Intent;
import android.view.View;

import com.dalsalor.maxnina.work.product.list.FreeGiftListUI;

public class FreeGiftBanner {

	private View closeView;


	/**
	 * Hides the close view when it has been set; the clicked view argument is not used.
	 */
	public void hideCloseView(View view) {
		if (closeView != null) {
			closeView.setVisibility(View.GONE);
		}
	}


	/**
	 * Starts the free gift list screen from the context of the clicked view.
	 */
	public void openFreeGiftList(View view) {
		Intent intent = new Intent(view.getContext(), FreeGiftListUI.class);
		view.getContext().startActivity(intent);
	}
}
