/*
 * Renders the detail alert sheet as one list of mixed rows: label and value rows in full and mini
 * sizes, images, coupons and activity tags. The constructor pairs each type constant with its
 * layout, and convert casts each item by its reported type. So the type an entity reports must
 * match its class: AlertTableEntity for every type except coupons, which must be CouponEntity.
 */
package com.lanbeno.mall.ui.product.adapter;

import android.widget.ImageView;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.kotlin.dataclass.AlertTableEntity;
import com.lanbeno.mall.kotlin.dataclass.CouponEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DetailAlertTableIntoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    /**
     * Type ids returned by getItemType; each one is registered with a layout in the constructor.
     */
    public static final int TABLE_ROW = 0;
    public static final int TABLE_IMAGE = 1;
    public static final int TABLE_COUPON = 2;
    public static final int TABLE_ACTIVE = 3;
    public static final int TABLE_ROW_MINI=4;

    public DetailAlertTableIntoAdapter() {
        super();
        addItemType(TABLE_ROW, R.layout.alert_info_table_row);
        addItemType(TABLE_IMAGE, R.layout.alert_image_row);
        addItemType(TABLE_COUPON, R.layout.alert_coupon_select_row);
        addItemType(TABLE_ACTIVE, R.layout.alert_alert_tag_row);
        addItemType(TABLE_ROW_MINI, R.layout.alert_info_table_mini_row);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int type = item.getItemType();
        // Full and mini rows use the same view ids, so one branch binds both.
        if (type == TABLE_ROW||type == TABLE_ROW_MINI) {
            AlertTableEntity tableEntity = (AlertTableEntity) item;
            helper.setText(R.id.table_row_label, tableEntity.getLabel());
            helper.setText(R.id.table_row_value, tableEntity.getValue());
        } else if (type == TABLE_IMAGE) {
            AlertTableEntity imageEntity = (AlertTableEntity) item;
            ImageView imageView = helper.getView(R.id.image_view);
            // Here the value holds the image URL, and the query asks for a progressive JPEG
            // resized to 750 wide.
            GlideHelper.GlideLoadImg(imageView, imageEntity.getValue()+"?x-oss-process=image/resize,w_750/format,jpg/interlace,1");
        } else if (type == TABLE_COUPON) {//优惠券
            CouponEntity couponEntity = (CouponEntity) item;
            helper.setText(R.id.coupon_name, couponEntity.getName());
            helper.setText(R.id.coupon_remark, couponEntity.getRemark());
            helper.setText(R.id.coupon_time, "");
            // The threshold string is parsed as a float. A value above zero shows the
            // minimum-spend text, so "100" gives 满100可用, while "0" clears the text.
            if (Float.parseFloat(couponEntity.getPriceReachDiscount()) > 0) {
                helper.setText(R.id.coupon_price_reach, String.format("满%s可用", couponEntity.getPriceReachDiscount()));
            } else {
                helper.setText(R.id.coupon_price_reach, "");
            }

            // Shop types "3" and "1" each get their own tag; any other value, including null, gets
            // the general tag.
            String shopTag = "3".equals(couponEntity.getShopType()) ? "海淘" : "1".equals(couponEntity.getShopType()) ? "自营" : "通用";
            helper.setText(R.id.coupon_tag, shopTag);

            // Coupon rows hide the price view and show the check view, whose text then reads
            // claimed or claim depending on isReceived.
            helper.setVisible(R.id.coupon_price,false);
            helper.setVisible(R.id.check_coupon,true);

            if(couponEntity.isReceived()){
                helper.setText(R.id.check_coupon,"已领取");
            }else {

                helper.setText(R.id.check_coupon,"领取");

            }

        } else if (type == TABLE_ACTIVE) {//活动标签
            // Tag rows carry a label and value like table rows but bind them to the tag views.
            AlertTableEntity tagEntity = (AlertTableEntity) item;
            helper.setText(R.id.tag_label, tagEntity.getLabel());
            helper.setText(R.id.tag_value, tagEntity.getValue());
        }
    }
}
