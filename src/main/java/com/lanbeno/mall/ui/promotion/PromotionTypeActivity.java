/*
 * The screen for one promotion type. It loads that type's data over HTTP and shows an optional
 * banner row plus a tab row in one list. initView sets up the list with a loading view, and
 * initData picks the request based on promotionTypeId. onSucceed turns the response into
 * PromotionRow items and keeps the active products, which each tab's fragment later reads by index
 * through getPromotionAt. onFail swaps the loading view for an empty view.
 */
package com.lanbeno.mall.ui.promotion;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.GetActivityToday;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.entity.BannerItem;
import com.lanbeno.mall.kotlin.dataclass.PromotionData;
import com.lanbeno.mall.kotlin.dataclass.PromotionTypeData;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;

import timber.log.Timber;

public class PromotionTypeActivity extends MyActivity implements OnHttpListener<HttpData<PromotionTypeData>> {
  /**
   * Package-private so the ARouter injector can overwrite it from the extras; the value "today"
   * selects a dedicated request.
   */
  String promotionTypeId = "today";
  /**
   * The id of the tab to open first, read by PromotionTabViewHolder; when it is not passed in it
   * stays null and the first tab is shown.
   */
  String promotionTab;

  private PromotionPageAdapter promotionPageAdapter;
  private ArrayList<PromotionData> mPromotionData;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_promotion_type;
  }

  @Override
  protected void initView() {
    promotionPageAdapter = new PromotionPageAdapter(this);
    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    RecyclerView rv = this.findViewById(R.id.parent_rv);
    rv.setAdapter(promotionPageAdapter);
    rv.setLayoutManager(linearLayoutManager);
    promotionPageAdapter.setEmptyView(R.layout.loadding_page);
    Timber.d("onSelect :%s", promotionTab);
  }

  @Override
  protected void initData() {
    // Any other id goes into the request path; for example, "sale" requests /promotion/type/sale.
    if ("today".equals(promotionTypeId)) {
      HttpHandler.getInstance()
              .lifecycle(this)
              .doGet(new GetActivityToday(), this);
    } else {
      HttpHandler.getInstance()
              .lifecycle(this)
              .doGet("/promotion/type/" + promotionTypeId, this);
    }
  }

  @Override
  public void onSucceed(HttpData<PromotionTypeData> data) {
    ArrayList<PromotionRow> list = new ArrayList<>();


    BannerItem bannerItem = data.getData()
            .getBanner();
    setBarTitle(data.getData()
            .getTitle());

    if (bannerItem != null) {
      list.add(new PromotionRow(
              PromotionPageAdapter.BANNER_M9,
              bannerItem
      ));
    }
    // Stored in a field before setList so the tab row's fragments can read their entries through
    // getPromotionAt.
    mPromotionData = data.getData()
            .getActiveProducts();
    // The tab row is always added, so the list ends up with one row or, when there is a banner,
    // two.
    list.add(
            new PromotionRow(
                    PromotionPageAdapter.PRODUCT_TAB,
                    mPromotionData
            )
    );

    promotionPageAdapter.setList(list);
  }

  @Override
  public void onFail(Exception e) {
    toast(e.getMessage());
    // Replace the loader so a failed request does not leave it showing.
    promotionPageAdapter.setEmptyView(R.layout.search_empty);
  }

  public PromotionData getPromotionAt(int index) {

    // Returns null until a response has stored the list. Once it has, the index is used directly
    // and must be within the list's size.
    if (mPromotionData != null) {
      return mPromotionData.get(index);
    }
    return null;
  }

}
