/*
 * Holds the state of the add or edit address form for data binding. Each text value and flag lives
 * in its own ObservableField or ObservableBoolean, so layouts see changes from the setters, the
 * Editable handlers and the switch toggle without this class calling notifyPropertyChanged. Text
 * fields start as the empty string and both flags start as false; the id is a plain field and is
 * not observed.
 */
package com.lanbeno.mall.ui.user.databind;

import android.text.Editable;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * @desc 添加/编辑地址表单
 */
public class AddressFormDataBind extends BaseObservable {

    /**
     * Plain field outside the observables, so nothing is notified when it changes.
     */
    private String id;
    private final ObservableField<String> name = new ObservableField<>("");
    private final ObservableField<String> phone = new ObservableField<>("");
    private final ObservableField<String> province = new ObservableField<>("");
    private final ObservableField<String> city = new ObservableField<>("");
    private final ObservableField<String> street = new ObservableField<>("");
    private final ObservableField<String> address = new ObservableField<>("");
    /**
     * Combined region text set as a whole; it is not rebuilt when province, city or street change.
     */
    private final ObservableField<String> provinceAndCityAndStreet = new ObservableField<>("");
    /**
     * Changed both by setDefault and by onSwitch, which flips it.
     */
    private final ObservableBoolean isDefault = new ObservableBoolean(false);
    private final ObservableBoolean canDelAddress = new ObservableBoolean(false);

    public void setId(String id) { this.id = id; }

    @Bindable
    public ObservableField<String> getName() { return name; }

    @Bindable
    public ObservableField<String> getPhone() { return phone; }

    @Bindable
    public ObservableField<String> getProvince() { return province; }

    @Bindable
    public ObservableField<String> getCity() { return city; }

    @Bindable
    public ObservableField<String> getStreet() { return street; }

    @Bindable
    public ObservableField<String> getAddress() { return address; }

    public ObservableField<String> getProvinceAndCityAndStreet() { return provinceAndCityAndStreet; }

    @Bindable
    public ObservableBoolean getIsDefault() { return isDefault; }

    @Bindable
    public ObservableBoolean getCanDelAddress() { return canDelAddress; }

    public void setName(String name) { this.name.set(name); }

    public void setPhone(String phone) { this.phone.set(phone); }

    public void setProvince(String province) { this.province.set(province); }

    public void setCity(String city) { this.city.set(city); }

    public void setStreet(String street) { this.street.set(street); }

    public void setAddress(String address) { this.address.set(address); }

    public void setProvinceAndCityAndStreet(String text) { provinceAndCityAndStreet.set(text); }

    public void setDefault(boolean isDefault) { this.isDefault.set(isDefault); }

    public void setCanDelAddress(boolean canDelAddress) { this.canDelAddress.set(canDelAddress); }

    // 默认地址开关
    public void onSwitch(View view) { isDefault.set(!isDefault.get()); }

    /**
     * Takes an Editable, as an afterTextChanged binding supplies, and copies its text into the
     * field. Province, city and street have no such handlers and change only through their
     * setters.
     */
    public void onNameChange(Editable editable) { name.set(editable.toString()); }

    public void onPhoneChange(Editable editable) { phone.set(editable.toString()); }

    public void onAddressChange(Editable editable) { address.set(editable.toString()); }
}
