/*
 * Plain holder for a caller-supplied view that needs no data binding.
 */
package com.dalsalor.maxnina.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SimpleHolder extends RecyclerView.ViewHolder {

	public SimpleHolder(View itemView) {
		super(itemView);
	}
}
