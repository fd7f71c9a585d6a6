/*
 * Makes Timber debug tags of the form "(File.java:line)" so each log line points at its source;
 * below Android N the tag is cut to 23 characters.
 */
package com.lanbeno.mall.manager;

import android.os.Build;

import timber.log.Timber;

/**
 * 功能：调试日志输入
 */
public final class DebugLoggerTree extends Timber.DebugTree {
    private static final int MAX_TAG_LENGTH = 23;

    @Override
    protected String createStackElementTag(StackTraceElement element) {
        String tag = "(" + element.getFileName() + ":" + element.getLineNumber() + ")";
        // Tag 长度不能超过 23 个字符
        return (tag.length() > MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }
}
