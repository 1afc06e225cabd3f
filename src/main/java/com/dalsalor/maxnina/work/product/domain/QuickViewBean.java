/*
 * Holds one list of image strings and nothing else.
 */
package com.dalsalor.maxnina.work.product.domain;

import java.util.ArrayList;

public class QuickViewBean {
    public ArrayList<String> images;

}
