/*
 * Loads one promotion by the id handed to the page and shows it in a two-column grid. The
 * promotion name becomes the bar title, an optional banner row comes first, and each product
 * follows as its own row. Rows are PromotionRow items whose type decides both their span in the
 * grid and whether a click opens a product. The empty view moves from the loading layout to the
 * empty-result layout once a response or a failure arrives.
 */
package com.lanbeno.mall.ui.promotion;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.kotlin.dataclass.PromotionData;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.weight.GridRowAndItemDecoration;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;

/**
 * 促销专题：标题为促销名称，横幅占一行，商品两列
 */
public class PromotionActivity extends MyActivity implements OnHttpListener<HttpData<PromotionData>> {

  private String promotionId;
  private PromotionPageAdapter promotionPageAdapter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_promotion;
  }

  @Override
  protected void initView() {
    promotionId = getString("promotionId");
    promotionPageAdapter = new PromotionPageAdapter();
    RecyclerView rv = findViewById(R.id.promotion_rv);
    GridLayoutManager manager = new GridLayoutManager(this, 2);
    // The span lookup reads the adapter's view type per position; for example, a banner at
    // position 0 spans 2, and products at positions 1 and 2 share the next row.
    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // 只有商品占一列，横幅和空布局占满一行
        return promotionPageAdapter.getItemViewType(position) == PromotionPageAdapter.PRODUCT_ITEM ? 1 : 2;
      }
    });
    rv.setLayoutManager(manager);
    rv.addItemDecoration(new GridRowAndItemDecoration(27, 2, 0));
    rv.setAdapter(promotionPageAdapter);
    // The loading layout shows while the list is empty, until a response or failure swaps it out.
    promotionPageAdapter.setEmptyView(R.layout.loadding_page);
    promotionPageAdapter.setOnItemClickListener((adapter, view, position) -> {
      PromotionRow row = (PromotionRow) adapter.getData().get(position);
      if (row.getItemType() == PromotionPageAdapter.PRODUCT_ITEM) {
        // Only product rows react to clicks; the source passed on is "promotion_" plus the id, so
        // id 12 gives promotion_12.
        RouterHelper.openProduct(row.getProductItem().getProductNo(), "promotion_" + promotionId);
      }
    });
  }

  @Override
  protected void initData() {
    // The request path is built by appending the promotion id to /promotion/.
    HttpHandler.getInstance().lifecycle(this).doGet("/promotion/" + promotionId, this);
  }

  @Override
  public void onSucceed(HttpData<PromotionData> data) {
    PromotionData promotionData = data.getData();
    setBarTitle(promotionData.getName());
    ArrayList<PromotionRow> list = new ArrayList<>();
    if (promotionData.getBanner() != null) {
      list.add(new PromotionRow(PromotionPageAdapter.BANNER_ITEM, promotionData.getBanner()));
    }
    // Products keep the server's order and follow the banner.
    for (ProductItem item : promotionData.getProducts()) {
      list.add(new PromotionRow(PromotionPageAdapter.PRODUCT_ITEM, item));
    }
    promotionPageAdapter.setEmptyView(R.layout.search_empty);
    promotionPageAdapter.setList(list);
  }

  @Override
  public void onFail(Exception e) {
    toast(e.getMessage());
    // On failure the loading layout is replaced by the empty layout, so the page does not keep
    // showing a loader.
    promotionPageAdapter.setEmptyView(R.layout.search_empty);
  }
}
