/*
 * Holds one search-history keyword, set in the constructor and only read after that.
 */
package com.dalsalor.maxnina.work.personal.search.domain;

/**
 * 搜索历史的一条关键词。
 */
public class SearchDbBean {
    private String keyWord;

    public SearchDbBean(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
