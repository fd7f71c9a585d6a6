/*
 * Holds the checkout page's bindable state, each value in its own ObservableField so that bound
 * views refresh when it changes. Text from the ID card, remark and real-name inputs arrives
 * through the Editable callbacks, and the pay type arrives through changePayType. Coupon, address,
 * courier name and amount rows have no setter here, so they change only through the
 * ObservableField that their getter returns.
 */
package com.lanbeno.mall.ui.flow.databind;

import android.text.Editable;

import androidx.databinding.ObservableField;

import com.lanbeno.mall.kotlin.dataclass.Coupon;
import com.lanbeno.mall.kotlin.dataclass.KeyValueTag;
import com.lanbeno.mall.kotlin.dataclass.UserAddress;

import java.util.ArrayList;

/**
 * @desc 结算页面
 */
public class FlowDataBind {

    private final ObservableField<String> payType = new ObservableField<>();
    private final ObservableField<String> idCard = new ObservableField<>();
    private final ObservableField<String> remark = new ObservableField<>();
    private final ObservableField<String> realName = new ObservableField<>();
    private final ObservableField<String> expressName = new ObservableField<>();
    private final ObservableField<Coupon> coupon = new ObservableField<>();
    private final ObservableField<UserAddress> userAddress = new ObservableField<>();
    /**
     * Amount breakdown rows as key/value tags; editing the list in place does not notify
     * observers, and only a set call does.
     */
    private final ObservableField<ArrayList<KeyValueTag>> amount = new ObservableField<>();

    public ObservableField<String> getPayType() { return payType; }
    public ObservableField<String> getIdCard() { return idCard; }
    public ObservableField<String> getRealName() { return realName; }
    public ObservableField<String> getRemark() {
        return remark;
    }
    public ObservableField<UserAddress> getUserAddress() {
        return userAddress;
    }
    public ObservableField<String> getExpressName() {
        return expressName;
    }
    public ObservableField<ArrayList<KeyValueTag>> getAmount() {
        return amount;
    }

    public ObservableField<Coupon> getCoupon() {
        return coupon;
    }

    /**
     * Stores the full current text on every edit, so the field holds an empty string once the
     * input is cleared.
     */
    public void onCardChange(Editable editable) { idCard.set(editable.toString()); }

    public void onRemarkChange(Editable editable)  { remark.set(editable.toString()); }

    public void onRealNameChange(Editable editable)  { realName.set(editable.toString()); }

    public void changePayType(String type) { payType.set(type);}

}
