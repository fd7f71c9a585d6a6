/*
 * Lays out a mixed product feed whose rows choose one of four layouts by item type: a loading
 * page, a banner image, a recommended-goods row and a ranking row. convert passes every row to
 * initWeight. initWeight sizes and loads the banner itself and hands the other two types to
 * IndexGoods2Holder and RankGoods3Holder, each with the row's recommended goods.
 */
package com.lanbeno.mall.ui.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.entity.BannerItem;
import com.lanbeno.mall.entity.IndexHotRow;
import com.lanbeno.mall.helper.Utils;
import com.lanbeno.mall.ui.home.viewholder.IndexGoods2Holder;
import com.lanbeno.mall.ui.rank.RankGoods3Holder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 *  商品列表 adapter
 */
public class GoodsListAdapter extends BaseMultiItemQuickAdapter<IndexHotRow, BaseViewHolder> {

  /**
   * 加载中
   */
  public final static int LOAD_DING = -1;
  /**
   * 首页图片
   */
  public final static int GOODS_IMAGE = 0;
  /**
   * 活动商品
   */
  public final static int GOODS_RECOMMEND = 1;
  /**
   * 排行榜
   */
  public final static int GOODS_RANK = 2;

  private final MyActivity mHomeActivity;

  public GoodsListAdapter(MyActivity activity) {

    addItemType(LOAD_DING, R.layout.loadding_page);
    addItemType(GOODS_IMAGE, R.layout.index_goods_cell_1);
    addItemType(GOODS_RECOMMEND, R.layout.index_goods_cell_2);
    addItemType(GOODS_RANK, R.layout.index_goods_cell_3);

    this.mHomeActivity = activity;
  }

  /**
   * 填充单行数据
   *
   * @param baseViewHolder baseViewHolder
   * @param indexRow       单行数据
   */
  @Override
  protected void convert(BaseViewHolder baseViewHolder, IndexHotRow indexRow) {

     initWeight(baseViewHolder, indexRow);
  }

  private void initWeight(BaseViewHolder helper, IndexHotRow indexRow) {

    // LOAD_DING has no case, so the loading layout shows as inflated, with nothing bound.
    switch (helper.getItemViewType()) {

      case GOODS_IMAGE:

        ImageView view = helper.getView(R.id.indexGoodsImage1);

        BannerItem banner = indexRow.getBannerItem();

        int screenWidth = Utils.getScreenWidth(getContext().getResources());
        // Sizes are designed against a 750-wide screen: on a 1080 px screen scaleSize is 1.44 and
        // imageWidth is 1028.
        float scaleSize = screenWidth / 750f;
        // 714 宽的 图片
        int imageWidth = (int) (scaleSize * 714);

        if (banner != null) {

          ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

          int showHeight = banner.getShowHeight();

          // A height of 0 means it has not been computed yet; the result is stored on the banner
          // so later binds of the same item skip this step.
          if (showHeight == 0) {

            float width = banner.getWidth();
            float height = banner.getHeight();

            float scaleSize1 = imageWidth / width;

            // Keeps the banner's aspect ratio at imageWidth: a 514 x 200 banner with imageWidth
            // 1028 scales by 2.0 and gets height 400.
            showHeight = (int) (height * scaleSize1);

            banner.setShowHeight(showHeight);
          }

          layoutParams.height = showHeight;

          view.setLayoutParams(layoutParams);

          // The OSS processing query asks for width 690, corner radius 18 and WebP format.
          String metUrl = banner.getOssImageUrl() + "?x-oss-process=image/resize,w_690/rounded-corners,r_18/format,webp";

          GlideHelper.GlideOverride(view, metUrl, imageWidth, showHeight);
        }
        break;

      case GOODS_RECOMMEND:
        IndexGoods2Holder.getInstance(helper, mHomeActivity, indexRow.getRecommendGoods());
        break;

      case GOODS_RANK:
        RankGoods3Holder.getInstance(helper, mHomeActivity, indexRow.getRecommendGoods());
        break;
    }
  }
}
