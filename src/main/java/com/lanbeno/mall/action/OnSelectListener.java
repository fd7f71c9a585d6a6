/*
 * Callback that reports either a selected id or a cancellation.
 */
package com.lanbeno.mall.action;

public interface OnSelectListener {

    /**
     * 选择完成
     */
    void onSelected(String id);

    /**
     * 取消选择
     */
    void onCancel();

}
