/*
 * Holds the observable state for a count-and-sort bar: a list-mode flag plus strings for the
 * count, sort and sort type, each in an observable holder so bound views update when its value is
 * set.
 */
package com.lanbeno.mall.databind;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class DataBindCount extends BaseObservable {
    @Bindable
    public ObservableBoolean adapterList;
    @Bindable
    public ObservableField<String> count;
    @Bindable
    public ObservableField<String> sortType;
    @Bindable
    public ObservableField<String> sort;

    /**
     * The argument order differs from the field order: sort comes before sortType here, so callers
     * must pass them in that order.
     */
    public DataBindCount(String count, String sort, String sortType, boolean adapterList) {
        this.count = new ObservableField<>(count);
        this.sortType = new ObservableField<>(sortType);
        this.sort = new ObservableField<>(sort);
        this.adapterList = new ObservableBoolean(adapterList);
    }
}
