/*
 * Supplies a custom toolbar menu action view by inflating the ProviderMainTopMenu binding layout
 * with the provider's context and returning its root view.
 */
package com.dalsalor.maxnina.work.home;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.LayoutInflater;
import android.view.View;

import com.dalsalor.maxnina.databinding.ProviderMainTopMenuBinding;

public class ProviderMainTopBag extends android.support.v4.view.ActionProvider {

	public ProviderMainTopBag(Context context) {
		super(context);
	}

	@Override
	public View onCreateActionView() {
		return ProviderMainTopMenuBinding.inflate(LayoutInflater.from(getContext())).getRoot();
	}

}
