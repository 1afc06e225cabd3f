package com.crashlytics.android.answers;

import java.math.BigDecimal;

/**
 * A stand-in for Answers' PurchaseEvent (Crashlytics/Fabric is not served), not the real thing.
 */
public class PurchaseEvent extends PredefinedEvent<PurchaseEvent> {

    public PurchaseEvent putItemPrice(BigDecimal itemPrice) {
        return put("itemPrice", itemPrice);
    }

    public PurchaseEvent putSuccess(boolean success) {
        return put("success", success);
    }

    @Override
    String getPredefinedType() {
        return "purchase";
    }
}
