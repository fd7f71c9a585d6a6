/*
 * Callbacks from a SKU panel: option clicks, quantity add and subtract, submit, and selection
 * changes.
 */
package com.lanbeno.mall.action;

import android.view.View;

import com.lanbeno.mall.kotlin.dataclass.SkuBtnEntity;

public interface OnSkuPanelClick {

    void onClick(String skuName, String skuStr, View view);

    void onAdd();

    void onSub();

    void onSubmit();

    void onSelected(SkuBtnEntity skuBtnEntity);

    void onSkuChangeSelect(String name, String value);


}
