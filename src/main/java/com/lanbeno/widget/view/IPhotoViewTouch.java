/*
 * Callback receiving the raw MotionEvent of a touch.
 */
package com.lanbeno.widget.view;

import android.view.MotionEvent;

public interface IPhotoViewTouch {
    /**
     * 图片被点击
     */
    void onTouch(MotionEvent event);
}
