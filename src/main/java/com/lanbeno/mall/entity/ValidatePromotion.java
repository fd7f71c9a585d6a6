/*
 * Gson-filled result carrying the JSON is_full flag and a message string; neither field has a
 * setter.
 */
package com.lanbeno.mall.entity;

import com.google.gson.annotations.SerializedName;

public class ValidatePromotion {

    @SerializedName("is_full")
    private boolean isFull;

    private String message;

    public boolean isFull() {
        return isFull;
    }

    public String getMessage() {
        return message;
    }
}
