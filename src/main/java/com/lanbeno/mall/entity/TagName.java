/*
 * Gson-filled record of a tag's name, tag, remark and key; it has no setters, so its values arrive
 * only through deserialization.
 */
package com.lanbeno.mall.entity;

import com.google.gson.annotations.SerializedName;

public class TagName {
    private String name;
    private String tag;
    @SerializedName("tag_remark")
    private String tagRemark;
    private String key;

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getTagRemark() {
        return tagRemark;
    }

    public String getKey() {
        return key;
    }
}
