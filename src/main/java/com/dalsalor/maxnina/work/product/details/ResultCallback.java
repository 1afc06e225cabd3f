/*
 * Single-method callback that passes three strings and a boolean flag to its implementer.
 */
package com.dalsalor.maxnina.work.product.details;

public interface ResultCallback {
    void onResult(String detail1, String detail2, String finalPriceText, boolean isCompleteSelect);
}
