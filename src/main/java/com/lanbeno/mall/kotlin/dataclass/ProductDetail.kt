/*
 * Product detail data is held as plain Kotlin data classes that Gson fills from JSON. Properties
 * marked with @SerializedName read the snake_case key given there, and the rest read a key with
 * the exact property name. The nested classes model the parts of the detail: activity, promotion,
 * tags, team users, tiered rules and special explanations. Every field is a read-only val, so an
 * instance is never changed after it is built.
 */
package com.lanbeno.mall.kotlin.dataclass

import com.lanbeno.image.SizeBanner
import com.lanbeno.mall.entity.BannerItem
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Root of the detail response, with scalar fields, image lists and nested entities side by side.
 * Prices are kept as strings, so any sum or comparison must parse them first. userNoticesInfo,
 * banners and properties have no annotation, so the JSON must use those exact camelCase or plain
 * names. The root teamNum is a String, while ActivityEntity.teamNum is an Int, although both use
 * the key team_num.
 */
data class ProductDetail(
        @SerializedName("product_no")
        val productNo: String,
        val remark: String?,
        val sold: String = "",
        @SerializedName("brand_id")
        val brandId: Int,
        @SerializedName("package_no")
        val packageNo: String,
        @SerializedName("shop_type")
        val shopType: String, // 入驻商类型
        @SerializedName("is_deliver_handle")
        val deliverHandle: Boolean,//是否常温配送
        @SerializedName("remark_deliver_handle")
        val remarkDeliverHandle: String?,//常温
        val name: String,// 商品名称
        val price: String,// 商品价格
        @SerializedName("price_underline")
        val priceUnderline: String,// 画线价格
        @SerializedName("price_brand")
        val priceBrand: String,// 品牌直降价格
        @SerializedName("price_clear")
        val priceClear: String,// 品牌清仓价格
        @SerializedName("color_base")
        val colorBase: String,// 默认的颜色系列
        @SerializedName("specs_base")
        val specsBase: String,// 默认的规格系列
        @SerializedName("time_buy_at")
        val timeBuyAt: String?,// 决战时间
        @SerializedName("time_send_at")
        val timeSendAt: String?,// 发货期
        @SerializedName("prime_price")
        val primePrice: String,// 白菜价
        val banners: ArrayList<BannerItem>,  // 产品大图
        @SerializedName("content_images")
        val contentImages: ArrayList<SizeBanner>,// 大图详细内容
        val userNoticesInfo: ArrayList<SizeBanner>,// 用户须知
        @SerializedName("promotion_tags")
        val promotionTags: ArrayList<Tags>,// 标签
        @SerializedName("oss_image_url")
        val ossImageUrl: String,
        @SerializedName("activity")
        val activityEntity: ActivityEntity?, // 活动信息
        val promotion: PromotionEntity?, // 促销信息
        @SerializedName("brand_text")
        val brandText: String,// 品牌
        @SerializedName("category_text")
        val categoryText: String,
        val properties: ArrayList<ProductAttr>,
        val comments: ArrayList<CommentItem>?, // 商品评论
        val coupons: ArrayList<Coupon>?, // 优惠券
        val explain: ArrayList<Explain>?, // 特别说明
        @SerializedName("team_users")
        val teamUsers: ArrayList<TeamUser>?,
        @SerializedName("team_num")
        val teamNum: String,
        @SerializedName("promotion_rules")
        val promotionRules: ArrayList<TieredItem>?,
        @SerializedName("send_remark")
        val sendRemark: String
) {


    /**
     * 多层级别内容
     */
    data class TieredItem(
            val price: String,
            val rule: String
    )


    // Entry in teamUsers, which may be null at the root; each entry carries only the avatar image
    // URL read from oss_avatar.
    data class TeamUser(
            @SerializedName("oss_avatar")
            val ossAvatar: String
    )


    /**
     * 特别说明
     */
    data class Explain(
            val label: String,
            val text: String,
            val tag: String,
            val extras: Extras
    )

    // Extra data for one Explain entry: an image URL, a table of ProductAttr rows, both or
    // neither, since both fields are nullable. The extras object itself is declared non-null on
    // Explain.
    data class Extras(
            @SerializedName("oss_image_url")
            val ossImageUrl: String?,
            val table: ArrayList<ProductAttr>?
    )


    /**
     * 促销信息
     */
    data class PromotionEntity(
            val name: String,
            val tag: String?,
            @SerializedName("tag_remark")
            val tagRemark: String?,
            val remark: String?
    )

    // Element type of promotionTags, where name and text are declared non-null. Unlike
    // PromotionEntity, it has no tag_remark mapping, so remark is read from a key named remark.
    data class Tags(
            val name: String,
            val text: String,
            val tag: String?,
            val remark: String?
    )


    /**
     * 活动信息
     */
    data class ActivityEntity(
            val key: String,
            val name: String,
            val link: String?,
            val tag: String?,
            @SerializedName("tag_remark")
            val tagRemark: String?,
            @SerializedName("oss_image_url")
            val ossImageUrl: String?,
            // 是否为拼团
            @SerializedName("is_team")
            val isTeam: Boolean,
            // 拼团人数
            @SerializedName("team_num")
            val teamNum: Int,
            val remark: String?
    )

}
