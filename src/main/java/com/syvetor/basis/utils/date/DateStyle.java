/*
 * Each constant holds a date pattern string, read through getValue(). For example, HH_MM_SS_MERGE
 * gives "HHmmss", with no separators.
 */
package com.syvetor.basis.utils.date;

/**
 * 日期格式样式
 */
public enum DateStyle {

    YYYY_MM_DD("yyyy-MM-dd"),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
    HH_MM_SS_MERGE("HHmmss");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
