/*
 * Holds share-product fields for display, filled by copyData from a FunContentItemBean's
 * share_product. isNoBind is only ever cleared here, never set.
 */
package com.dalsalor.maxnina.work.home.fundomain;

import android.text.TextUtils;

import com.dalsalor.maxnina.tools.AppUtil;

public class Fun9ShareBean {

    public boolean isDoingCountDown;
    public String image;
    public String product_name;
    public String without_currency_share_price;
    public long end_time;
    public String without_currency_final_price;
    public String symbol;
    public int imgHeight;
    public long product_id;

    public boolean isNoBind;

    /**
     * Does nothing when share_product is null, and a null _bean throws NullPointerException. The
     * two checks run before the fields are overwritten, so they compare against the old image and
     * price.
     */
    public void copyData(FunContentItemBean _bean){
        if(_bean.share_product != null){

            if(!TextUtils.equals(_bean.cat_image, image))
                isNoBind = false;

            if(!TextUtils.equals(_bean.share_product.without_currency_share_price, without_currency_share_price))
                isNoBind = false;

            end_time = _bean.share_product.end_time;
            image = _bean.share_product.image;
            product_name = _bean.share_product.product_name;
            without_currency_share_price = _bean.share_product.without_currency_share_price;
            symbol = _bean.share_product.symbol;
            without_currency_final_price = _bean.share_product.without_currency_final_price;
            product_id = _bean.share_product.product_id;
            // On a 1080 px screen this gives (int)(1080 × 0.24) = 259, the fraction dropped by the
            // cast.
            imgHeight = (int) (AppUtil.getScreenWidth()*0.24);
        }
    }

}
