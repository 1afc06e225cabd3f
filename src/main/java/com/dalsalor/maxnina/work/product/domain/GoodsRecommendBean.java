/*
 * Adds no members to BaseListItemBean; it serves only as a separate type.
 */
package com.dalsalor.maxnina.work.product.domain;

public class GoodsRecommendBean extends BaseListItemBean {
}
