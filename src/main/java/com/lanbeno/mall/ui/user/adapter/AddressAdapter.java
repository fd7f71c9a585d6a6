/*
 * Binds each UserAddress to an address_select_cell row, putting name and phone in their own views,
 * joining the four location parts into one line, and showing a marker only for the default
 * address.
 */
package com.lanbeno.mall.ui.user.adapter;

import androidx.annotation.NonNull;

import com.lanbeno.mall.R;
import com.lanbeno.mall.kotlin.dataclass.UserAddress;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AddressAdapter extends BaseQuickAdapter<UserAddress, BaseViewHolder> {
    public AddressAdapter() {
        super(R.layout.address_select_cell);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, UserAddress userAddress) {
        baseViewHolder.setText(R.id.address_cell_select_name,userAddress.getName());
        baseViewHolder.setText(R.id.address_cell_select_phone,userAddress.getPhone());
        // Positional format joins province, city, street and detail address with single spaces,
        // and a null part prints as "null".
        baseViewHolder.setText(R.id.address_cell_select_info,String.format
                ("%1$s %2$s %3$s %4$s",userAddress.getProvince(),userAddress.getCity(),userAddress.getStreet(),userAddress.getAddress()));
        // setVisible switches between visible and invisible, so a hidden marker still keeps its
        // space in the row.
        baseViewHolder.setVisible(R.id.is_def,userAddress.getDefault());
    }
}
