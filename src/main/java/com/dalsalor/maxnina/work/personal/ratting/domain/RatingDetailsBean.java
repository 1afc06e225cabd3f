/*
 * Plain holder for one rating, with its text and timestamp kept as strings.
 */
package com.dalsalor.maxnina.work.personal.ratting.domain;

public class RatingDetailsBean {
    public String rating;
    public String content;
    public String created_at;
}
