/*
 * Immutable holder for four time parts (day, hour, minute and second), each kept as a String
 * exactly as passed in, with no parsing or validation here.
 */
package com.lanbeno.mall.entity;

public class Timer {
    private final String mDay;
    private final String mHour;
    private final String mMinute;
    private final String mSecond;

    public Timer(String day, String hour, String minute, String second) {
        mDay = day;
        mHour = hour;
        mMinute = minute;
        mSecond = second;
    }

    public String getDay() {
        return mDay;
    }

    public String getHour() {
        return mHour;
    }

    public String getMinute() {
        return mMinute;
    }

    public String getSecond() {
        return mSecond;
    }
}
