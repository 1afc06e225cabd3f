package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * A stand-in for Answers' AddToCartEvent (Crashlytics/Fabric is not served), not the real thing.
 */
public class AddToCartEvent extends PredefinedEvent<AddToCartEvent> {

    public AddToCartEvent putItemPrice(BigDecimal itemPrice) {
        return put("itemPrice", itemPrice);
    }

    public AddToCartEvent putCurrency(Currency currency) {
        return put("currency", currency.getCurrencyCode());
    }

    public AddToCartEvent putItemName(String itemName) {
        return put("itemName", itemName);
    }

    public AddToCartEvent putItemType(String itemType) {
        return put("itemType", itemType);
    }

    public AddToCartEvent putItemId(String itemId) {
        return put("itemId", itemId);
    }

    @Override
    String getPredefinedType() {
        return "addToCart";
    }
}
