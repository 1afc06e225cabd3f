/*
 * Pairs a review count string with a list of reviews.
 */
package com.dalsalor.maxnina.work.product.details.domain;

import java.util.List;

public class UserEstimateBean {
    public String count;
    public List<GoodsDetailsBean.ReviewsBean> reviews;
}
