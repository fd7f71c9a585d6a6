/*
 * Shows product items as rows or as cards. A single field holds the type for the whole list,
 * changeItemType switches it, and the adapter supports load-more paging.
 */
package com.lanbeno.mall.ui.home.adapter;

import android.content.Context;

import com.lanbeno.mall.entity.ProductItem;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * 商品卡片
 */
public class ListGoodsAdapter extends BaseProviderMultiAdapter<ProductItem> implements LoadMoreModule {

  public final static int PRODUCT_ROW = 1; // 商品列表
  public final static int PRODUCT_CARD = 3; // 商品卡片.

  private int itemType;

  public ListGoodsAdapter(int itemType, Context context) {

    this.itemType = itemType;

    addItemProvider(new ListGoodsCardProvider(context));
    addItemProvider(new ListGoodsRowProvider(context));
  }

  public void changeItemType(int itemType) {

    // Only stores the value; rows already bound keep their layout until the adapter rebinds them.
    this.itemType = itemType;
  }

  @Override
  protected int getItemType(List<? extends ProductItem> list, int i) {

    // Position is ignored, so the value should be PRODUCT_ROW or PRODUCT_CARD, the two types with
    // registered providers.
    return itemType;
  }
}
