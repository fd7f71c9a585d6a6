/*
 * Shares search results and a list-or-grid display flag between components that get the same
 * ViewModel. Observers subscribe through the LiveData getters, and producers push new values
 * through the setters. Because the setters use setValue, they must be called on the main thread.
 */
package com.lanbeno.mall.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanbeno.mall.entity.ProductItem;

import java.util.ArrayList;

/**
 * <p>
 * 功能：组件通信
 */

public class AppViewModel extends ViewModel {
    // LiveData是一个带观察者模式的数据容器类，内部保存一份数据，可以通过get/set方法获取与设置该数据
    // 在数据被动态修改时，可以通知所有观察该数据的观察者
    private final MutableLiveData<ArrayList<ProductItem>> findData = new MutableLiveData<>();

    //区分适配器显示方式
    private final MutableLiveData<Boolean> adapterIsList = new MutableLiveData<>();

    /**
     * isNewSearch and pageSize are plain public fields rather than LiveData, so changing them
     * notifies no observer.
     */
    public boolean isNewSearch = true;

    public int pageSize = 12;


    //观察findData
    public LiveData<ArrayList<ProductItem>> getFindData() {
        return findData;
    }

    //设置findData
    public void setFindData(ArrayList<ProductItem> data) {
        findData.setValue(data);
    }

    //观察adapterIsList
    public LiveData<Boolean> adapterIsList() {
        return adapterIsList;
    }

    //设置adapterIsList
    public void setAdapterIsList(boolean data) {
        adapterIsList.setValue(data);
    }
}
