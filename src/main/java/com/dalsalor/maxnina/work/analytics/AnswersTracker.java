/*
 * Builds Answers add-to-cart, start-checkout and purchase events from goods details or price text,
 * turning each price string into a BigDecimal through price.
 */
package com.dalsalor.maxnina.work.analytics;

import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.PurchaseEvent;
import com.crashlytics.android.answers.StartCheckoutEvent;
import com.dalsalor.maxnina.tools.FormatUtil;
import com.dalsalor.maxnina.work.product.details.domain.GoodsDetailsBean;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Answers (Crashlytics) events, handed to Answers. The add to cart carries the base price (USD).
 */
public class AnswersTracker {

    public static void logAddToCartEvent(GoodsDetailsBean goods) {
        // base_price is text and goes through price; category_id serves as the item type.
        Answers.getInstance().logAddToCart(new AddToCartEvent()
                .putItemPrice(price(goods.base_price))
                .putCurrency(Currency.getInstance("USD"))
                .putItemName(goods.product_name)
                .putItemType(goods.category_id)
                .putItemId(goods.product_id));
    }

    public static void logCheckoutEvent(String price, int itemCount) {
        Answers.getInstance().logStartCheckout(new StartCheckoutEvent()
                .putTotalPrice(price(price))
                .putItemCount(itemCount));
    }

    public static void logPurchaseEvent(String price, int itemCount) {
        // Every purchase is reported as successful, and the item count travels as a custom
        // attribute.
        Answers.getInstance().logPurchase(new PurchaseEvent()
                .putItemPrice(price(price))
                .putSuccess(true)
                .putCustomAttribute("itemCount", itemCount));
    }

    /** The first number in the price text, e.g. "$12.50" gives 12.5. */
    private static BigDecimal price(String price) {
        // Going through String.valueOf gives BigDecimal the short decimal form, e.g. 0.1 becomes
        // "0.1" rather than the long binary expansion a direct numeric constructor would keep.
        return new BigDecimal(String.valueOf(FormatUtil.parseFirstFloat(price)));
    }
}
