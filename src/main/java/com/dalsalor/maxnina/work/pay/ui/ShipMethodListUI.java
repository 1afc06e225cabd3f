/*
 * Lists the shipping methods passed in the "list" extra and returns the one the user taps. The
 * current code comes from the "code" extra. Picking a different method sets RESULT_OK with its
 * shipping_code under "data", and picking the current one just finishes, which leaves the
 * activity's default cancelled result.
 */
package com.dalsalor.maxnina.work.pay.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.adapter.Callback;
import com.dalsalor.maxnina.base.adapter.SimpleAdapter;
import com.dalsalor.maxnina.base.dialog2.AdapterFactory;
import com.dalsalor.maxnina.databinding.UiShipMethodListBinding;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.pay.domain.ShippingMethodBean;

import java.util.ArrayList;

/**
 * 运费选中列表
 */
public class ShipMethodListUI extends BaseUI<UiShipMethodListBinding> {

	private String currentCode;
	private ArrayList<ShippingMethodBean> shippingMethods;

	@Override
	public int getLayoutId() {
		return R.layout.ui_ship_method_list;
	}

	@Override
	public void initViews() {
		setupToolbar(binding.toolbar);
		RecyclerView recyclerView = binding.recyclerView;
		// An instance of ShippingMethodSelectListener is given to the adapter factory as the
		// callback for item taps.
		SimpleAdapter simpleAdapter = AdapterFactory.create(this, recyclerView, 1, R.layout.item_ship_method_list, new ShippingMethodSelectListener(), 0);
		recyclerView.setAdapter(simpleAdapter);

		shippingMethods = getIntent().getParcelableArrayListExtra("list");
		currentCode = getIntent().getStringExtra("code");
		// A null or empty list leaves the adapter with no items.
		if (ListUtils.isNotEmpty(shippingMethods)) {
			simpleAdapter.replaceItems(shippingMethods);
		}
	}

	public class ShippingMethodSelectListener implements Callback {

		public void onShippingMethodSelected(ShippingMethodBean bean) {
			// TextUtils.equals treats two nulls as equal, so a null current code and a null bean
			// code also finish without a result.
			if (TextUtils.equals(currentCode, bean.shipping_code)) {
				finish();
			} else {
				Intent intent = new Intent();
				intent.putExtra("data", bean.shipping_code);
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	}
}
