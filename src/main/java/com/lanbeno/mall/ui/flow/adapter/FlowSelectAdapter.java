/*
 * Fills the shared selection dialog list for coupons, express options and user addresses, with
 * each SelectDialogEntity's item type choosing the layout and the branch of convert that runs.
 * Each branch casts getData() to the type matching its item type, writes its fields into the cell
 * views, and shows the selection marker from isReceived(). Loading rows match no branch and are
 * left as inflated.
 */
package com.lanbeno.mall.ui.flow.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.SelectDialogEntity;
import com.lanbeno.mall.kotlin.dataclass.Coupon;
import com.lanbeno.mall.kotlin.dataclass.Express;
import com.lanbeno.mall.kotlin.dataclass.UserAddress;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 选择快递，优惠券，地址公用适配器
 */
public class FlowSelectAdapter extends BaseMultiItemQuickAdapter<SelectDialogEntity<?>, BaseViewHolder> {
    public static final int TABLE_LOAD_DING = 0;
    public static final int TABLE_ADDRESS = 1;
    public static final int TABLE_COUPON = 2;
    public static final int TABLE_EXPRESS = 3;

    public FlowSelectAdapter() {
        addItemType(TABLE_LOAD_DING, R.layout.loadding_page);
        addItemType(TABLE_ADDRESS, R.layout.alert_address_select_cell);
        addItemType(TABLE_COUPON, R.layout.alert_coupon_select_row);
        addItemType(TABLE_EXPRESS, R.layout.express_select_cell);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SelectDialogEntity<?> selectDialogEntity) {
        int itemViewType = selectDialogEntity.getItemType();
        if (itemViewType == TABLE_COUPON) {
            Coupon coupon = (Coupon) selectDialogEntity.getData();
            baseViewHolder.setText(R.id.coupon_name, coupon.getName());
            baseViewHolder.setText(R.id.coupon_remark, coupon.getRemark());
            baseViewHolder.setText(R.id.coupon_price, "¥" + coupon.getDiscountPrice());
            baseViewHolder.setText(R.id.coupon_time, String.format("到期时间：%s", coupon.getExpiredAt()));
            String shopTypeTag;
            // Shop type "3" gives the tag "海淘", "1" gives "自营", and any other value, including
            // null, gives "通用"; equals is called on the literal, so a null shop type does not
            // throw.
            if ("3".equals(coupon.getShopType())) {
                shopTypeTag = "海淘";
            } else if("1".equals(coupon.getShopType())){
                shopTypeTag = "自营";
            } else {
                shopTypeTag = "通用";
            }

            // The threshold string must parse as a number: "100" shows "满100可用", while "0" or a
            // negative value clears the text; a null or non-numeric value makes parseFloat throw.
            if (Float.parseFloat(coupon.getPriceReachDiscount()) > 0) {
                baseViewHolder.setText(R.id.coupon_price_reach, String.format("满%s可用", coupon.getPriceReachDiscount()));
            } else {
                baseViewHolder.setText(R.id.coupon_price_reach, "");
            }
            baseViewHolder.setText(R.id.coupon_tag, shopTypeTag);

            baseViewHolder.setVisible(R.id.select_icon , selectDialogEntity.isReceived());
        } else if (itemViewType == TABLE_EXPRESS) {
            Express express = (Express) selectDialogEntity.getData();
            baseViewHolder.setText(R.id.express_name, express.getName());
            baseViewHolder.setText(R.id.express_price, "¥"+express.getPrice());
            baseViewHolder.setText(R.id.express_remark, express.getRemark());

            String expShopName;
            // Background defaults to exp_bc and icon to 0, meaning no icon; only a custom code of
            // exactly "SH" switches to exp_cd and the "海淘快递" label.
            int expShopBg = R.drawable.exp_bc, expIcon = 0;
            if ("SH".equals(express.getCustomCode())) {
                expShopBg = R.drawable.exp_cd;
                expShopName = "海淘快递";
            } else {
                expShopName = "自营快递";
            }

            // The four checks are independent rather than else-if, so when a code contains several
            // of the substrings the last matching check wins: a code containing both "SF" and
            // "YTO" shows ic_yto. getCode() must not be null.
            if (express.getCode().contains("SF")) {
                expIcon = R.drawable.sf;
            }
            if (express.getCode().contains("ZTO")) {
                expIcon = R.drawable.ic_zto;
            }
            if (express.getCode().contains("STO")) {
                expIcon = R.drawable.ic_sto;
            }
            if (express.getCode().contains("YTO")) {
                expIcon = R.drawable.ic_yto;
            }

            // An icon of 0 means no code matched, so the icon view is hidden rather than left with
            // a recycled cell's drawable.
            if (expIcon != 0){
                baseViewHolder.setVisible(R.id.express_icon, true);
                baseViewHolder.setImageDrawable(R.id.express_icon, ContextCompat.getDrawable(getContext(),expIcon));
            }else {
                baseViewHolder.setVisible(R.id.express_icon, false);
            }
            baseViewHolder.setBackgroundResource(R.id.express_shop_name, expShopBg);
            baseViewHolder.setText(R.id.express_shop_name, expShopName);
            baseViewHolder.setVisible(R.id.select_icon , selectDialogEntity.isReceived());
        } else if (itemViewType == TABLE_ADDRESS) {
            UserAddress userAddress = (UserAddress) selectDialogEntity.getData();
            // Joins province, city and street with single spaces, e.g. "A B C".
            String city = userAddress.getProvince() + " " + userAddress.getCity() + " " + userAddress.getStreet();
            baseViewHolder.setText(R.id.address_cell_name, userAddress.getName());
            baseViewHolder.setText(R.id.address_cell_phone, userAddress.getPhone());
            baseViewHolder.setText(R.id.address_cell_city, city);
            baseViewHolder.setText(R.id.address_cell_info, userAddress.getAddress());
            // Address cells use select_image, not select_icon, for the selection marker.
            baseViewHolder.setVisible(R.id.select_image, selectDialogEntity.isReceived());
        }
    }
}
