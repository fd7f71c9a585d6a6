/*
 * Holds the current user's profile in one observable field, which is empty until a value is set,
 * so views bound to it refresh when it changes.
 */
package com.lanbeno.mall.databind;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.lanbeno.mall.kotlin.dataclass.UserMine;

public class UserBind extends BaseObservable {
    @Bindable
    public ObservableField<UserMine> userMine = new ObservableField<>();
}
