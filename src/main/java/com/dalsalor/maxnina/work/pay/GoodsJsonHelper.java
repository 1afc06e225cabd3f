/*
 * Serialises cart items to a JSON array string, one object per item in list order holding id,
 * quantity and item_price. A list that ListUtils.isNotEmpty rejects gives null, and toContentJson
 * returns the same string.
 */
package com.dalsalor.maxnina.work.pay;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dalsalor.maxnina.tools.ListUtils;
import com.dalsalor.maxnina.work.home.domain.HomeItemBean;

import java.util.List;

public class GoodsJsonHelper {
    public static String toGoodsJson(List<HomeItemBean> items) {
        String externalItems=null;
        if(ListUtils.isNotEmpty(items)){
            JsonArray jArr = new JsonArray();

            for (int i = 0; i < items.size(); i++) {
                HomeItemBean homeItem = items.get(i);
                JsonObject item1 = new JsonObject();
                // Long.valueOf makes id a JSON number rather than a string.
                item1.addProperty("id", Long.valueOf(homeItem.product_id));
                item1.addProperty("quantity", homeItem.nums);
                item1.addProperty("item_price", homeItem.final_price);
                jArr.add(item1);
            }

            externalItems = jArr.toString();
        }
        return externalItems;
    }

    /**
     * Content JSON of the goods for the purchase events; the same array as toGoodsJson.
     */
    public static String toContentJson(List<HomeItemBean> items) {
        return toGoodsJson(items);
    }
}
