package com.lanbeno.common.action;

/**
 * 窗口动画样式
 */
public interface AnimAction {

    /** 默认动画 */
    int ANIM_DEFAULT = -1;

    /** 底部弹出动画 */
    int ANIM_BOTTOM = android.R.style.Animation_InputMethod;
}
