/*
 * Declares an empty class that has no fields or methods.
 */
package com.dalsalor.maxnina.work.product.details.domain;

public class GoodsDetailsBeanTemp {
}
