package com.crashlytics.android.answers;

import java.math.BigDecimal;

/**
 * A stand-in for Answers' StartCheckoutEvent (Crashlytics/Fabric is not served), not the real thing.
 */
public class StartCheckoutEvent extends PredefinedEvent<StartCheckoutEvent> {

    public StartCheckoutEvent putTotalPrice(BigDecimal totalPrice) {
        return put("totalPrice", totalPrice);
    }

    public StartCheckoutEvent putItemCount(int itemCount) {
        return put("itemCount", itemCount);
    }

    @Override
    String getPredefinedType() {
        return "startCheckout";
    }
}
