/*
 * Maps layout resource ids and root-view tags to the data binding classes for 44 app layouts, and
 * maps binding field ids to their names. getDataBinder turns an R.layout id into a dense local
 * number through INTERNAL_LAYOUT_ID_LOOKUP, switches on that number, checks the root view's tag
 * against the single string expected for that layout and constructs the matching BindingImpl.
 * getLayoutId works the other way, from tag string to R.layout id, through InnerLayoutIdLookup,
 * while convertBrIdToString reads names from InnerBrLookup. Every table is static and filled once
 * in a static initializer, so shared state is read-only after class loading, and
 * collectDependencies hands back two further library mappers.
 */
package com.lanbeno.mall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.databinding.ActivityAddAddressBindingImpl;
import com.lanbeno.mall.databinding.CartEmptyBindingImpl;
import com.lanbeno.mall.databinding.CartGroupCellBindingImpl;
import com.lanbeno.mall.databinding.CartGroupClearCellBindingImpl;
import com.lanbeno.mall.databinding.CartGroupRowCellBindingImpl;
import com.lanbeno.mall.databinding.CartGroupRowSwapCellBindingImpl;
import com.lanbeno.mall.databinding.CartGroupSwapAddBtnCellBindingImpl;
import com.lanbeno.mall.databinding.CartGroupTitleCellBindingImpl;
import com.lanbeno.mall.databinding.CategoriesGoodsBindingImpl;
import com.lanbeno.mall.databinding.CategoriesRowBindingImpl;
import com.lanbeno.mall.databinding.CategoriesRowCellBindingImpl;
import com.lanbeno.mall.databinding.CommentCellBindingImpl;
import com.lanbeno.mall.databinding.FlowCellAddressBindingImpl;
import com.lanbeno.mall.databinding.FlowCellClickRowCouponBindingImpl;
import com.lanbeno.mall.databinding.FlowCellClickRowExpressBindingImpl;
import com.lanbeno.mall.databinding.FlowCellHtBindingImpl;
import com.lanbeno.mall.databinding.FlowCellPayTypeBindingImpl;
import com.lanbeno.mall.databinding.FlowCellPriceBindingImpl;
import com.lanbeno.mall.databinding.FlowCellPriceRowBindingImpl;
import com.lanbeno.mall.databinding.FlowCellRemarkBindingImpl;
import com.lanbeno.mall.databinding.FlowCellShopBindingImpl;
import com.lanbeno.mall.databinding.FlowCellShopGoodsBindingImpl;
import com.lanbeno.mall.databinding.JrtjGoodsBindingImpl;
import com.lanbeno.mall.databinding.LoaddingPageBindingImpl;
import com.lanbeno.mall.databinding.MineMenuCellBindingImpl;
import com.lanbeno.mall.databinding.MineOrderCellBindingImpl;
import com.lanbeno.mall.databinding.MinePromotionBindingImpl;
import com.lanbeno.mall.databinding.MineUserCellBindingImpl;
import com.lanbeno.mall.databinding.ProductBannerCellBindingImpl;
import com.lanbeno.mall.databinding.ProductCommentCellBindingImpl;
import com.lanbeno.mall.databinding.ProductExplainCellBindingImpl;
import com.lanbeno.mall.databinding.ProductImageCellBindingImpl;
import com.lanbeno.mall.databinding.ProductPriceCellBindingImpl;
import com.lanbeno.mall.databinding.ProductPromotionCellBindingImpl;
import com.lanbeno.mall.databinding.ProductPromotionCouponBindingImpl;
import com.lanbeno.mall.databinding.ProductRowTitleCellBindingImpl;
import com.lanbeno.mall.databinding.ProductSelectBtnBindingImpl;
import com.lanbeno.mall.databinding.ProductSelectCellBindingImpl;
import com.lanbeno.mall.databinding.ProductSkuBtnBindingImpl;
import com.lanbeno.mall.databinding.ProductTeamCellBindingImpl;
import com.lanbeno.mall.databinding.ProductTieredCellBindingImpl;
import com.lanbeno.mall.databinding.ProductViewRowCellBindingImpl;
import com.lanbeno.mall.databinding.RankEmptyBindingImpl;
import com.lanbeno.mall.databinding.SearchHotBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so any number of instances behave identically; each answer comes from
 * the static tables below. A layout is known here only if it appears in four places that must
 * agree: a LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in the single-view
 * getDataBinder, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run densely from 1 to 44 with no gaps and serve only as switch keys. Zero
   * is deliberately left unused, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not one of this mapper's layouts".
   */
  private static final int LAYOUT_ACTIVITYADDADDRESS = 1;

  private static final int LAYOUT_CARTEMPTY = 2;

  private static final int LAYOUT_CARTGROUPCELL = 3;

  private static final int LAYOUT_CARTGROUPCLEARCELL = 4;

  private static final int LAYOUT_CARTGROUPROWCELL = 5;

  private static final int LAYOUT_CARTGROUPROWSWAPCELL = 6;

  private static final int LAYOUT_CARTGROUPSWAPADDBTNCELL = 7;

  private static final int LAYOUT_CARTGROUPTITLECELL = 8;

  private static final int LAYOUT_CATEGORIESGOODS = 9;

  private static final int LAYOUT_CATEGORIESROW = 10;

  private static final int LAYOUT_CATEGORIESROWCELL = 11;

  private static final int LAYOUT_COMMENTCELL = 12;

  private static final int LAYOUT_FLOWCELLADDRESS = 13;

  private static final int LAYOUT_FLOWCELLCLICKROWCOUPON = 14;

  private static final int LAYOUT_FLOWCELLCLICKROWEXPRESS = 15;

  private static final int LAYOUT_FLOWCELLHT = 16;

  private static final int LAYOUT_FLOWCELLPAYTYPE = 17;

  private static final int LAYOUT_FLOWCELLPRICE = 18;

  private static final int LAYOUT_FLOWCELLPRICEROW = 19;

  private static final int LAYOUT_FLOWCELLREMARK = 20;

  private static final int LAYOUT_FLOWCELLSHOP = 21;

  private static final int LAYOUT_FLOWCELLSHOPGOODS = 22;

  private static final int LAYOUT_JRTJGOODS = 23;

  private static final int LAYOUT_LOADDINGPAGE = 24;

  /**
   * The names loadding, jrtj and ht are used as they stand; each constant only has to match its
   * lookup entry and switch case, not any particular spelling.
   */
  private static final int LAYOUT_MINEMENUCELL = 25;

  private static final int LAYOUT_MINEORDERCELL = 26;

  private static final int LAYOUT_MINEPROMOTION = 27;

  private static final int LAYOUT_MINEUSERCELL = 28;

  private static final int LAYOUT_PRODUCTBANNERCELL = 29;

  private static final int LAYOUT_PRODUCTCOMMENTCELL = 30;

  private static final int LAYOUT_PRODUCTEXPLAINCELL = 31;

  private static final int LAYOUT_PRODUCTIMAGECELL = 32;

  private static final int LAYOUT_PRODUCTPRICECELL = 33;

  private static final int LAYOUT_PRODUCTPROMOTIONCELL = 34;

  private static final int LAYOUT_PRODUCTPROMOTIONCOUPON = 35;

  private static final int LAYOUT_PRODUCTROWTITLECELL = 36;

  private static final int LAYOUT_PRODUCTSELECTBTN = 37;

  private static final int LAYOUT_PRODUCTSELECTCELL = 38;

  private static final int LAYOUT_PRODUCTSKUBTN = 39;

  private static final int LAYOUT_PRODUCTTEAMCELL = 40;

  private static final int LAYOUT_PRODUCTTIEREDCELL = 41;

  private static final int LAYOUT_PRODUCTVIEWROWCELL = 42;

  private static final int LAYOUT_RANKEMPTY = 43;

  /**
   * Highest local number; it equals the number of layouts, which is also the initial capacity
   * given to both layout lookup tables.
   */
  private static final int LAYOUT_SEARCHHOT = 44;

  /**
   * Translates the app's R.layout ids, which are large and sparse, into the small local numbers
   * above so the switch can dispatch on them. Lookups of any id not put here return 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Runs once when the class is initialised, so the table is complete before getDataBinder can
    // read it. Each R.layout id is put exactly once; putting the same id twice would silently
    // overwrite the earlier local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_empty, LAYOUT_CARTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_group_cell, LAYOUT_CARTGROUPCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_group_clear_cell, LAYOUT_CARTGROUPCLEARCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_group_row_cell, LAYOUT_CARTGROUPROWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_group_row_swap_cell, LAYOUT_CARTGROUPROWSWAPCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_group_swap_add_btn_cell, LAYOUT_CARTGROUPSWAPADDBTNCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_group_title_cell, LAYOUT_CARTGROUPTITLECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.categories_goods, LAYOUT_CATEGORIESGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.categories_row, LAYOUT_CATEGORIESROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.categories_row_cell, LAYOUT_CATEGORIESROWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_cell, LAYOUT_COMMENTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flow_cell_address, LAYOUT_FLOWCELLADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flow_cell_click_row_coupon, LAYOUT_FLOWCELLCLICKROWCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flow_cell_click_row_express, LAYOUT_FLOWCELLCLICKROWEXPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flow_cell_ht, LAYOUT_FLOWCELLHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flow_cell_pay_type, LAYOUT_FLOWCELLPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flow_cell_price, LAYOUT_FLOWCELLPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flow_cell_price_row, LAYOUT_FLOWCELLPRICEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flow_cell_remark, LAYOUT_FLOWCELLREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flow_cell_shop, LAYOUT_FLOWCELLSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flow_cell_shop_goods, LAYOUT_FLOWCELLSHOPGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jrtj_goods, LAYOUT_JRTJGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loadding_page, LAYOUT_LOADDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_menu_cell, LAYOUT_MINEMENUCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_order_cell, LAYOUT_MINEORDERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_promotion, LAYOUT_MINEPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_user_cell, LAYOUT_MINEUSERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_banner_cell, LAYOUT_PRODUCTBANNERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_comment_cell, LAYOUT_PRODUCTCOMMENTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_explain_cell, LAYOUT_PRODUCTEXPLAINCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_image_cell, LAYOUT_PRODUCTIMAGECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_price_cell, LAYOUT_PRODUCTPRICECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_promotion_cell, LAYOUT_PRODUCTPROMOTIONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_promotion_coupon, LAYOUT_PRODUCTPROMOTIONCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_row_title_cell, LAYOUT_PRODUCTROWTITLECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_select_btn, LAYOUT_PRODUCTSELECTBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_select_cell, LAYOUT_PRODUCTSELECTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_sku_btn, LAYOUT_PRODUCTSKUBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_team_cell, LAYOUT_PRODUCTTEAMCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_tiered_cell, LAYOUT_PRODUCTTIEREDCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_view_row_cell, LAYOUT_PRODUCTVIEWROWCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_empty, LAYOUT_RANKEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_hot, LAYOUT_SEARCHHOT);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. The layout id picks the
   * binding class; the root view's tag then confirms that the view really came from that layout
   * before the BindingImpl constructor is handed the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.cart_empty is stored against LAYOUT_CARTEMPTY, so this yields 2 and
    // the switch later picks the cart_empty case; an id never put in the table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local numbers start at 1, so a result of 0 means the layout is not handled here and the
    // method falls through to return null instead of inspecting the view.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views from unrelated layouts are never
      // required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked, so this fails hard with a
      // RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 44 has a case here, and each case either returns a binding or
      // throws, so control leaves the switch only for a local number with no case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDADDRESS: {
          // The literal is on the left of equals, so a tag that is not a String, or a String with
          // any other text, simply compares false and leads to the exception below instead of a
          // ClassCastException.
          if ("layout/activity_add_address_0".equals(tag)) {
            return new ActivityAddAddressBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag differs, for instance
          // "layout/cart_empty_0" arriving for activity_add_address; the message names the
          // expected layout and the tag actually received.
          throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
        }
        // Each later case repeats the same shape: compare the tag with exactly one literal, return
        // the matching BindingImpl built from component and view, otherwise throw
        // IllegalArgumentException.
        case  LAYOUT_CARTEMPTY: {
          if ("layout/cart_empty_0".equals(tag)) {
            return new CartEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_CARTGROUPCELL: {
          if ("layout/cart_group_cell_0".equals(tag)) {
            return new CartGroupCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_group_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_CARTGROUPCLEARCELL: {
          if ("layout/cart_group_clear_cell_0".equals(tag)) {
            return new CartGroupClearCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_group_clear_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_CARTGROUPROWCELL: {
          if ("layout/cart_group_row_cell_0".equals(tag)) {
            return new CartGroupRowCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_group_row_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_CARTGROUPROWSWAPCELL: {
          if ("layout/cart_group_row_swap_cell_0".equals(tag)) {
            return new CartGroupRowSwapCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_group_row_swap_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_CARTGROUPSWAPADDBTNCELL: {
          if ("layout/cart_group_swap_add_btn_cell_0".equals(tag)) {
            return new CartGroupSwapAddBtnCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_group_swap_add_btn_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_CARTGROUPTITLECELL: {
          if ("layout/cart_group_title_cell_0".equals(tag)) {
            return new CartGroupTitleCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_group_title_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORIESGOODS: {
          if ("layout/categories_goods_0".equals(tag)) {
            return new CategoriesGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for categories_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORIESROW: {
          if ("layout/categories_row_0".equals(tag)) {
            return new CategoriesRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for categories_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORIESROWCELL: {
          if ("layout/categories_row_cell_0".equals(tag)) {
            return new CategoriesRowCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for categories_row_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTCELL: {
          if ("layout/comment_cell_0".equals(tag)) {
            return new CommentCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOWCELLADDRESS: {
          if ("layout/flow_cell_address_0".equals(tag)) {
            return new FlowCellAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flow_cell_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOWCELLCLICKROWCOUPON: {
          if ("layout/flow_cell_click_row_coupon_0".equals(tag)) {
            return new FlowCellClickRowCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flow_cell_click_row_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOWCELLCLICKROWEXPRESS: {
          if ("layout/flow_cell_click_row_express_0".equals(tag)) {
            return new FlowCellClickRowExpressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flow_cell_click_row_express is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOWCELLHT: {
          if ("layout/flow_cell_ht_0".equals(tag)) {
            return new FlowCellHtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flow_cell_ht is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOWCELLPAYTYPE: {
          if ("layout/flow_cell_pay_type_0".equals(tag)) {
            return new FlowCellPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flow_cell_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOWCELLPRICE: {
          if ("layout/flow_cell_price_0".equals(tag)) {
            return new FlowCellPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flow_cell_price is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOWCELLPRICEROW: {
          if ("layout/flow_cell_price_row_0".equals(tag)) {
            return new FlowCellPriceRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flow_cell_price_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOWCELLREMARK: {
          if ("layout/flow_cell_remark_0".equals(tag)) {
            return new FlowCellRemarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flow_cell_remark is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOWCELLSHOP: {
          if ("layout/flow_cell_shop_0".equals(tag)) {
            return new FlowCellShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flow_cell_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOWCELLSHOPGOODS: {
          if ("layout/flow_cell_shop_goods_0".equals(tag)) {
            return new FlowCellShopGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flow_cell_shop_goods is invalid. Received: " + tag);
        }
        // Tag literals must match the strings in InnerLayoutIdLookup character for character, so
        // jrtj_goods and the other names keep their exact spelling in both places.
        case  LAYOUT_JRTJGOODS: {
          if ("layout/jrtj_goods_0".equals(tag)) {
            return new JrtjGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jrtj_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADDINGPAGE: {
          if ("layout/loadding_page_0".equals(tag)) {
            return new LoaddingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loadding_page is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEMENUCELL: {
          if ("layout/mine_menu_cell_0".equals(tag)) {
            return new MineMenuCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_menu_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEORDERCELL: {
          if ("layout/mine_order_cell_0".equals(tag)) {
            return new MineOrderCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_order_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEPROMOTION: {
          if ("layout/mine_promotion_0".equals(tag)) {
            return new MinePromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEUSERCELL: {
          if ("layout/mine_user_cell_0".equals(tag)) {
            return new MineUserCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_user_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTBANNERCELL: {
          if ("layout/product_banner_cell_0".equals(tag)) {
            return new ProductBannerCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_banner_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTCOMMENTCELL: {
          if ("layout/product_comment_cell_0".equals(tag)) {
            return new ProductCommentCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_comment_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTEXPLAINCELL: {
          if ("layout/product_explain_cell_0".equals(tag)) {
            return new ProductExplainCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_explain_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTIMAGECELL: {
          if ("layout/product_image_cell_0".equals(tag)) {
            return new ProductImageCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_image_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTPRICECELL: {
          if ("layout/product_price_cell_0".equals(tag)) {
            return new ProductPriceCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_price_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTPROMOTIONCELL: {
          if ("layout/product_promotion_cell_0".equals(tag)) {
            return new ProductPromotionCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_promotion_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTPROMOTIONCOUPON: {
          if ("layout/product_promotion_coupon_0".equals(tag)) {
            return new ProductPromotionCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_promotion_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTROWTITLECELL: {
          if ("layout/product_row_title_cell_0".equals(tag)) {
            return new ProductRowTitleCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_row_title_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTSELECTBTN: {
          if ("layout/product_select_btn_0".equals(tag)) {
            return new ProductSelectBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_select_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTSELECTCELL: {
          if ("layout/product_select_cell_0".equals(tag)) {
            return new ProductSelectCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_select_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTSKUBTN: {
          if ("layout/product_sku_btn_0".equals(tag)) {
            return new ProductSkuBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_sku_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTTEAMCELL: {
          if ("layout/product_team_cell_0".equals(tag)) {
            return new ProductTeamCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_team_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTTIEREDCELL: {
          if ("layout/product_tiered_cell_0".equals(tag)) {
            return new ProductTieredCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_tiered_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTVIEWROWCELL: {
          if ("layout/product_view_row_cell_0".equals(tag)) {
            return new ProductViewRowCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_view_row_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKEMPTY: {
          if ("layout/rank_empty_0".equals(tag)) {
            return new RankEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rank_empty is invalid. Received: " + tag);
        }
        // Last case, for local number 44. A new layout needs its own constant, lookup entry, case
        // here and tag entry, or it will either return null or throw.
        case  LAYOUT_SEARCHHOT: {
          if ("layout/search_hot_0".equals(tag)) {
            return new SearchHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_hot is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned only when the layout id is unknown to this mapper, which leaves the data
    // binding runtime free to ask the other mappers listed by collectDependencies.
    return null;
  }

  /**
   * Variant for layouts bound from several root views; it shares the same layout table and tag
   * rule as the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Without this guard views[0] below would throw for an empty array; null or empty input simply
    // yields no binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is examined; the remaining views in the array are not read
      // by this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a known layout with an untagged first view is treated as
        // an error, not as an unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for any layout id, known or not, control reaches the final return
      // and the result is null unless the tag check above has thrown.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check: given the tag string a layout writes on its root view,
   * returns the R.layout id for that layout. Null or unknown tags give 0, which callers can
   * compare against the same "missing" value that SparseIntArray uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so the HashMap is never consulted with a null key, which it would accept and
    // simply miss.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what first initialises that holder class and fills its
    // map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test avoids unboxing a missing entry; for example "layout/rank_empty_0"
    // gives R.layout.rank_empty, while "layout/unknown_0" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the property name for a binding field id, such as 38 giving "vm" or 20 giving "item".
   * Ids outside the range 0 to 38 are not in the table, so SparseArray.get returns null for them.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding fresh instances of two library mappers, so that
   * layouts bound by those libraries can be resolved alongside the ones in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below; the list is built fresh, so callers may
    // change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper for the base adapters of the data binding library itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the com.chad.library package; the fully qualified name is needed because its
    // simple name clashes with this class.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so the Java rules for class initialisation defer building this array
   * until convertBrIdToString first reads sKeys, and make that build happen once.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 39 matches the ids 0 through 38 put below, one name per id with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(39);

    static {
      // Id 0 carries the name "_all" rather than a field name, so a caller asking about id 0 gets
      // that string, not null.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "adapter");
      sKeys.put(3, "adapterList");
      sKeys.put(4, "address");
      sKeys.put(5, "bind");
      sKeys.put(6, "canDelAddress");
      sKeys.put(7, "city");
      sKeys.put(8, "collected");
      sKeys.put(9, "colorBase");
      sKeys.put(10, "count");
      sKeys.put(11, "data");
      sKeys.put(12, "dataBindCount");
      sKeys.put(13, "detail");
      sKeys.put(14, "detailBind");
      sKeys.put(15, "formData");
      sKeys.put(16, "fragment");
      sKeys.put(17, "group");
      sKeys.put(18, "id");
      sKeys.put(19, "isDefault");
      sKeys.put(20, "item");
      sKeys.put(21, "name");
      sKeys.put(22, "onSortAction");
      sKeys.put(23, "pageClick");
      sKeys.put(24, "phone");
      sKeys.put(25, "productTags");
      sKeys.put(26, "province");
      sKeys.put(27, "row");
      sKeys.put(28, "shopBind");
      sKeys.put(29, "showSubAndAddRow");
      sKeys.put(30, "skuName");
      sKeys.put(31, "sort");
      sKeys.put(32, "sortType");
      sKeys.put(33, "specsBase");
      sKeys.put(34, "street");
      sKeys.put(35, "title");
      sKeys.put(36, "translationY");
      sKeys.put(37, "userMine");
      sKeys.put(38, "vm");
    }
  }

  /**
   * Holder for the tag-to-layout map used only by getLayoutId; like InnerBrLookup it is filled on
   * first use, once.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 44 matches the 44 layouts, one entry per tag, with each tag and R.layout id
     * appearing exactly once.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Keys are the same literals that getDataBinder compares against, so renaming a layout means
      // changing the tag here and in its switch case together; otherwise getLayoutId and
      // getDataBinder would disagree.
      sKeys.put("layout/activity_add_address_0", R.layout.activity_add_address);
      sKeys.put("layout/cart_empty_0", R.layout.cart_empty);
      sKeys.put("layout/cart_group_cell_0", R.layout.cart_group_cell);
      sKeys.put("layout/cart_group_clear_cell_0", R.layout.cart_group_clear_cell);
      sKeys.put("layout/cart_group_row_cell_0", R.layout.cart_group_row_cell);
      sKeys.put("layout/cart_group_row_swap_cell_0", R.layout.cart_group_row_swap_cell);
      sKeys.put("layout/cart_group_swap_add_btn_cell_0", R.layout.cart_group_swap_add_btn_cell);
      sKeys.put("layout/cart_group_title_cell_0", R.layout.cart_group_title_cell);
      sKeys.put("layout/categories_goods_0", R.layout.categories_goods);
      sKeys.put("layout/categories_row_0", R.layout.categories_row);
      sKeys.put("layout/categories_row_cell_0", R.layout.categories_row_cell);
      sKeys.put("layout/comment_cell_0", R.layout.comment_cell);
      sKeys.put("layout/flow_cell_address_0", R.layout.flow_cell_address);
      sKeys.put("layout/flow_cell_click_row_coupon_0", R.layout.flow_cell_click_row_coupon);
      sKeys.put("layout/flow_cell_click_row_express_0", R.layout.flow_cell_click_row_express);
      sKeys.put("layout/flow_cell_ht_0", R.layout.flow_cell_ht);
      sKeys.put("layout/flow_cell_pay_type_0", R.layout.flow_cell_pay_type);
      sKeys.put("layout/flow_cell_price_0", R.layout.flow_cell_price);
      sKeys.put("layout/flow_cell_price_row_0", R.layout.flow_cell_price_row);
      sKeys.put("layout/flow_cell_remark_0", R.layout.flow_cell_remark);
      sKeys.put("layout/flow_cell_shop_0", R.layout.flow_cell_shop);
      sKeys.put("layout/flow_cell_shop_goods_0", R.layout.flow_cell_shop_goods);
      sKeys.put("layout/jrtj_goods_0", R.layout.jrtj_goods);
      sKeys.put("layout/loadding_page_0", R.layout.loadding_page);
      sKeys.put("layout/mine_menu_cell_0", R.layout.mine_menu_cell);
      sKeys.put("layout/mine_order_cell_0", R.layout.mine_order_cell);
      sKeys.put("layout/mine_promotion_0", R.layout.mine_promotion);
      sKeys.put("layout/mine_user_cell_0", R.layout.mine_user_cell);
      sKeys.put("layout/product_banner_cell_0", R.layout.product_banner_cell);
      sKeys.put("layout/product_comment_cell_0", R.layout.product_comment_cell);
      sKeys.put("layout/product_explain_cell_0", R.layout.product_explain_cell);
      sKeys.put("layout/product_image_cell_0", R.layout.product_image_cell);
      sKeys.put("layout/product_price_cell_0", R.layout.product_price_cell);
      sKeys.put("layout/product_promotion_cell_0", R.layout.product_promotion_cell);
      sKeys.put("layout/product_promotion_coupon_0", R.layout.product_promotion_coupon);
      sKeys.put("layout/product_row_title_cell_0", R.layout.product_row_title_cell);
      sKeys.put("layout/product_select_btn_0", R.layout.product_select_btn);
      sKeys.put("layout/product_select_cell_0", R.layout.product_select_cell);
      sKeys.put("layout/product_sku_btn_0", R.layout.product_sku_btn);
      sKeys.put("layout/product_team_cell_0", R.layout.product_team_cell);
      sKeys.put("layout/product_tiered_cell_0", R.layout.product_tiered_cell);
      sKeys.put("layout/product_view_row_cell_0", R.layout.product_view_row_cell);
      sKeys.put("layout/rank_empty_0", R.layout.rank_empty);
      // Final entry, for search_hot; with this the map again holds the same 44 layouts, in the
      // same order, as INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/search_hot_0", R.layout.search_hot);
    }
  }
}
