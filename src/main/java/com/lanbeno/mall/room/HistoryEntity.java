/*
 * Holds one search-history keyword, fixed at construction and read through its getter.
 */
package com.lanbeno.mall.room;

/**
 * 搜索历史记录
 */
public class HistoryEntity {
    private final String keyWords;

    public HistoryEntity(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getKeyWords() {
        return keyWords;
    }
}
