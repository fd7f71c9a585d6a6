/*
 * Parcelable value that holds a page path and two strings. getKey returns params and getValue
 * returns referrer. writeToParcel and the Parcel constructor write and read the three strings in
 * the same order: path, params, referrer.
 */
package com.lanbeno.mall.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录前访问的页面，登录后重新打开。params 和 referrer 即打开页面时的 key 和 value。
 */
public class PathHistory implements Parcelable {
    private final String path;
    private final String params;
    private final String referrer;

    public PathHistory(String path, String params, String referrer) {
        this.path = path;
        this.params = params;
        this.referrer = referrer;
    }

    /**
     * The read order must match writeToParcel, or the fields get swapped.
     */
    protected PathHistory(Parcel in) {
        this(in.readString(), in.readString(), in.readString());
    }

    public String getPath() {
        return path;
    }

    public String getKey() {
        return params;
    }

    public String getValue() {
        return referrer;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(params);
        dest.writeString(referrer);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Creator<PathHistory> CREATOR = new Creator<PathHistory>() {
        @Override
        public PathHistory createFromParcel(Parcel in) {
            return new PathHistory(in);
        }

        @Override
        public PathHistory[] newArray(int size) {
            return new PathHistory[size];
        }
    };
}
