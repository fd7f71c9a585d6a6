/*
 * RecyclerView subclass that adds no behavior. Its constructors chain down to the three-argument
 * form with null attrs and a defStyleAttr of 0.
 */
package com.lanbeno.mall.kotlin.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 吸顶区域内的列表，滑动先经 ParentRecyclerView 的嵌套滑动处理
 */
public class ChildRecyclerView extends RecyclerView {

    public ChildRecyclerView(Context context) {
        this(context, null);
    }

    public ChildRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChildRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
