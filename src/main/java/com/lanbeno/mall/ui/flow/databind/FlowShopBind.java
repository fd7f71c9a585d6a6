/*
 * Wraps one shop's group in the checkout order for binding. Name, custom code and products are
 * read once from the FlowShop, while express price and promotion amount sit in ObservableFields,
 * so they can be changed later and shown by bound views.
 */
package com.lanbeno.mall.ui.flow.databind;

import androidx.databinding.ObservableField;

import com.lanbeno.mall.kotlin.dataclass.CartProduct;
import com.lanbeno.mall.kotlin.dataclass.FlowShop;

import java.util.ArrayList;

/**
 * @desc 结算页面订单项
 */
public class FlowShopBind {
    private final String shopName;
    private final ArrayList<CartProduct> products;
    private final String customCode;
    private final FlowShop shop;
    private final ObservableField<String> expressPrice = new ObservableField<>();
    private final ObservableField<String> promotionAmount = new ObservableField<>();

    /**
     * flowShop must be non-null; the plain fields keep whatever it returned at construction time.
     */
    public FlowShopBind (FlowShop flowShop) {
        shop = flowShop;
        products = flowShop.getProducts();
        shopName = flowShop.getShop();
        customCode = flowShop.getCustomCode();
        expressPrice.set(flowShop.getExpressPrice());
        promotionAmount.set(flowShop.getPromotionAmount());
    }

    public FlowShop getShop() {
        return shop;
    }
    public ObservableField<String> getExpressPrice() {
        return expressPrice;
    }

    public ObservableField<String> getPromotionAmount() {
        return promotionAmount;
    }

    public String getCustomCode() {
        return customCode;
    }

    public ArrayList<CartProduct> getProducts() {
        return products;
    }

    public String getShopName() {
        return shopName;
    }
}
