/*
 * Plain data holder for a points balance and the list of transactions that changed it.
 */
package com.dalsalor.maxnina.work.personal.points.domain;

import java.util.List;

public class PointsRecordBean {

    public String my_points;
    public List<TransactionBean> transaction;

    /**
     * One transaction entry, each field held as a raw string with no parsing or validation here.
     */
    public static class TransactionBean {

        public String title;
        public String date;
        public String balance_change;

    }
}
