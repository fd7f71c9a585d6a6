/*
 * Contract for a product-finding screen: it exposes the view model, the count binding and the host
 * activity, plus sort, reset, adapter-switch and search actions.
 */
package com.lanbeno.mall.action;

import androidx.fragment.app.FragmentActivity;

import com.lanbeno.mall.databind.DataBindCount;
import com.lanbeno.mall.model.AppViewModel;

public interface OnFindProduct {
    AppViewModel getAppViewModel();

    DataBindCount getDataBind();

    FragmentActivity getFragmentActivity();


    void onSort(String title, String sort);

    void onReset();

    void onChangeAdapter();

    void findProduct();


}
