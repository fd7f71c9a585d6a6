/*
 * Gson-filled wrapper for a single count, left at zero when the JSON lacks the field.
 */
package com.lanbeno.mall.entity;

public class UserCartCount {
    private int count;

    public int getCount() {
        return count;
    }
}
