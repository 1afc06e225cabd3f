/*
 * Holds six string fields that describe a product-detail event. They are filled either all at once
 * through the six-argument constructor or one by one through the public fields after using the
 * empty constructor.
 */
package com.dalsalor.maxnina.work.product.details.domain;

public class DetailEventBean {

    public String preseat;
    public String preseatCategoryID;
    public String keyword;
    public String productSKU;
    public String categoryID;
    public String priceOfProduct;

    public DetailEventBean() {
    }

    public DetailEventBean(String preseat, String preseatCategoryID, String keyword, String productSKU, String categoryID, String priceOfProduct) {
        this.preseat = preseat;
        this.preseatCategoryID = preseatCategoryID;
        this.keyword = keyword;
        this.productSKU = productSKU;
        this.categoryID = categoryID;
        this.priceOfProduct = priceOfProduct;
    }
}
