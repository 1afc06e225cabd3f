/*
 * Plain holder for one FAQ entry's title and content text, with public fields and no logic.
 */
package com.dalsalor.maxnina.work.personal.ticket.domain;

/**
 * 常见问题详情bean
 */
public class FaqDetailBean {
    public String title;
    public String content;
}
