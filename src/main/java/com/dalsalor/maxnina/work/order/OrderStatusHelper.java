/*
 * Static helpers for order lists: applyStatusStyle sets the status text, button labels and colour
 * on a list item from its status_id, and joinWithSeparator builds the colour/size text shown for
 * each item.
 */
package com.dalsalor.maxnina.work.order;

import android.text.TextUtils;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.work.order.domain.OrderItemBean;

/**
 * 订单状态相关的工具方法
 */

public class OrderStatusHelper
{
	/**
	 * Only the fields set in the matching branch are written; text1 and text2 keep any earlier
	 * values in branches that do not set them. Matching ignores case. Canceled items also get
	 * their status text replaced with the closed string.
	 */
	public static void applyStatusStyle(OrderItemBean item)
	{
		String statusId = item.status_id;
		// A null status becomes empty, which falls to the last branch: Repurchase and grey.
		if (statusId == null) statusId = "";
		if ("canceled".equalsIgnoreCase(statusId))
		{
			item.status = AppUtil.getStringSafe(R.string.closed_k141);
			item.text1 = AppUtil.getStringSafe(R.string.repurchase_k701);// Repurchase
			item.colorValue = AppUtil.getColor(R.color.grey_666);
		}
		else if ("pending_payment".equalsIgnoreCase(statusId))
		{
			item.text2 = AppUtil.getStringSafe(R.string.pay_now_k47);// Pay Now
			item.colorValue = AppUtil.getColor(R.color.color_ffa42f);
			item.text1 = AppUtil.getStringSafe(R.string.repurchase_k701);// Repurchase
		}
		else if ("processing".equalsIgnoreCase(statusId))
		{
			item.colorValue = AppUtil.getColor(R.color.c1);
		}
		else if ("shipped".equalsIgnoreCase(statusId))
		{
			item.text2 = AppUtil.getStringSafe(R.string.track_order_k70);// Track Order
			item.colorValue = AppUtil.getColor(R.color.c1);
		}
		else if ("complete".equalsIgnoreCase(statusId))
		{
			item.text1 = AppUtil.getStringSafe(R.string.repurchase_k701);// Repurchase
			item.text2 = AppUtil.getStringSafe(R.string.track_order_k70);// Track Order
			item.colorValue = AppUtil.getColor(R.color.black_333);
		}
		else if ("closed".equalsIgnoreCase(statusId))
		{
			item.text1 = AppUtil.getStringSafe(R.string.repurchase_k701);// Repurchase
			item.colorValue = AppUtil.getColor(R.color.grey_666);
		}
		else if ("pending_verification".equalsIgnoreCase(statusId))
		{
			item.text1 = AppUtil.getStringSafe(R.string.repurchase_k701);// Repurchase
			item.text2 = AppUtil.getStringSafe(R.string.verify_k85);
			item.colorValue = AppUtil.getColor(R.color.c1);
		}
		else if ("pending_review".equalsIgnoreCase(statusId))
		{
			item.colorValue = AppUtil.getColor(R.color.c1);
		}
		else if ("rejected".equalsIgnoreCase(statusId))
		{
			item.text1 = AppUtil.getStringSafe(R.string.repurchase_k701);// Repurchase
			item.colorValue = AppUtil.getColor(R.color.red_count);
		}
		else
		{
			item.text1 = AppUtil.getStringSafe(R.string.repurchase_k701);// Repurchase
			item.colorValue = AppUtil.getColor(R.color.grey_666);
		}
	}

	/**
	 * Returns null when both inputs are empty and the non-empty one when only one is present. When
	 * both are present it joins them with the gang_k995 string resource; for example, "Red" and
	 * "M" give "Red", then that separator, then "M".
	 */
	public static String joinWithSeparator(String color, String size)
	{
		String text;
		if (TextUtils.isEmpty(color))
		{
			if (TextUtils.isEmpty(size))
			{
				text = null;
			}
			else
			{
				text = size;
			}
		}
		else
		{
			if (!TextUtils.isEmpty(size))
			{
				text = color + AppUtil.getStringSafe(R.string.gang_k995) + size;
			}
			else
			{
				text = color;
			}
		}
		return text;
	}
}
