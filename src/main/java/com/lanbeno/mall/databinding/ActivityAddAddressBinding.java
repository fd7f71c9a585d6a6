/*
 * Binding class for the activity_add_address layout. It holds final references to the form's
 * views, keeps the bound AddressFormDataBind, and offers inflate and bind factories. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and both bind overloads
 * end in ViewDataBinding.bind. The one-argument forms pass DataBindingUtil's default component.
 * Because the class is abstract, a subclass must implement setFormData to store the variable and
 * refresh the bound views.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;
import com.lanbeno.mall.ui.user.databind.AddressFormDataBind;
import com.hjq.bar.TitleBar;

public abstract class ActivityAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addressBody;

  @NonNull
  public final EditText addressInfoInput;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView cityLabel;

  @NonNull
  public final ConstraintLayout delAddressBtn;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView provinceInput;

  @NonNull
  public final EditText recipientNameInput;

  @NonNull
  public final EditText recipientPhoneInput;

  @NonNull
  public final TextView submitAddress;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Holds the last value passed to setFormData; getFormData returns it, and it may be null.
   */
  @Bindable
  protected AddressFormDataBind mFormData;

  /**
   * Each view reference is stored once here and never changes; _localFieldCount goes to the
   * superclass, which tracks that many observed fields.
   */
  protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addressBody, EditText addressInfoInput, TextView addressLabel,
      TextView cityLabel, ConstraintLayout delAddressBtn, TextView nameLabel, TextView phoneLabel,
      TextView provinceInput, EditText recipientNameInput, EditText recipientPhoneInput,
      TextView submitAddress, TextView textView12, TextView textView33, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressBody = addressBody;
    this.addressInfoInput = addressInfoInput;
    this.addressLabel = addressLabel;
    this.cityLabel = cityLabel;
    this.delAddressBtn = delAddressBtn;
    this.nameLabel = nameLabel;
    this.phoneLabel = phoneLabel;
    this.provinceInput = provinceInput;
    this.recipientNameInput = recipientNameInput;
    this.recipientPhoneInput = recipientPhoneInput;
    this.submitAddress = submitAddress;
    this.textView12 = textView12;
    this.textView33 = textView33;
    this.titleBar = titleBar;
  }

  public abstract void setFormData(@Nullable AddressFormDataBind formData);

  @Nullable
  public AddressFormDataBind getFormData() {
    return mFormData;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation passes a null root and does not attach the view anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, null, false, component);
  }

  public static ActivityAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an activity_add_address layout; the layout id is passed so the
    // matching binding is built, and the result is cast to this type.
    return (ActivityAddAddressBinding)bind(component, view, R.layout.activity_add_address);
  }
}
