/*
 * Drives the points page as one multi-type list in which each PageComponent's item type picks a
 * layout registered in the constructor, and convert casts the payload to the matching data class.
 * The coupon row and the sign-in row each host a nested grid RecyclerView whose adapter is rebuilt
 * on every bind, while product rows fill name, price and image directly. Coupon taps are reported
 * back to the ScoreActivity passed in, which also supplies context, resources and theme.
 */
package com.lanbeno.mall.ui.user.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.helper.TextSpanHelper;
import com.lanbeno.mall.helper.Utils;
import com.lanbeno.mall.kotlin.dataclass.Coupon;
import com.lanbeno.mall.kotlin.dataclass.PageComponent;
import com.lanbeno.mall.kotlin.dataclass.ScoreBtn;
import com.lanbeno.mall.kotlin.dataclass.ScoreShop;
import com.lanbeno.mall.ui.user.ScoreActivity;
import com.lanbeno.mall.weight.GridItemDecoration;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class ScorePageAdapter extends BaseMultiItemQuickAdapter<PageComponent<?>, BaseViewHolder> {
    /**
     * Kept to forward coupon clicks; the same activity backs mContext, and its resources and theme
     * are cached once for the tag drawables.
     */
    private final ScoreActivity mActivity;
    private final Context mContext;
    private final Resources mResources;
    private final Resources.Theme mTheme;
    public ScorePageAdapter(ScoreActivity activity) {
        super();
        // Each type constant maps to one layout; the loading type only inflates loadding_page,
        // since convert has no branch for it.
        addItemType(SCORE_LOAD_DING, R.layout.loadding_page);
        addItemType(SCORE_COUPON, R.layout.rv_cell);
        addItemType(SCORE_QD, R.layout.score_qd_cell);
        addItemType(SCORE_PRODUCT, R.layout.card_goods_cell);

        mActivity = activity;
        mContext = activity;
        mResources = activity.getResources();
        mTheme = activity.getTheme();
    }
    public static final int SCORE_LOAD_DING = -1;
    public static final int SCORE_COUPON = 0;
    public static final int SCORE_QD = 1;
    public static final int SCORE_PRODUCT = 2;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PageComponent<?> obj) {
        // The item type decides the cast: coupons expect a ScoreShop, sign-in a
        // ScoreShop.ScoreDetail and products a ProductItem, while a null payload leaves the row
        // unfilled.
        int type = obj.getItemType();
        if(type == SCORE_COUPON){
            ScoreShop scoreShop = (ScoreShop)obj.getItemData();
            if(scoreShop != null){
                scoreCoupon(baseViewHolder,scoreShop.getCoupons());
            }
        }else if(type == SCORE_QD){
            ScoreShop.ScoreDetail detail = (ScoreShop.ScoreDetail)obj.getItemData();
            if(detail != null){
                buildQd(baseViewHolder,detail);
            }
        }else if(SCORE_PRODUCT == type){
            ProductItem productItem = (ProductItem) obj.getItemData();
            if(productItem != null){
                scoreGoods(baseViewHolder,productItem);
            }
        }
    }
    /** 积分商城 **/
    private void scoreCoupon(BaseViewHolder baseViewHolder, ArrayList<Coupon> coupons){
        // A new adapter and a three-column layout manager are created on each bind and replace
        // whatever the recycled view held.
        RecyclerView rvView = baseViewHolder.getView(R.id.rv_cell);
        ScoreCouponAdapter scoreCouponAdapter = new ScoreCouponAdapter();
        GridLayoutManager gGridLayoutManager = new GridLayoutManager(mActivity,3);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(18,3);
        rvView.setAdapter(scoreCouponAdapter);
        rvView.setLayoutManager(gGridLayoutManager);
        // Decorations accumulate rather than replace, so spacing is added only on the first bind;
        // without the guard every rebind would widen the gaps.
        if(rvView.getItemDecorationCount() == 0){
            rvView.addItemDecoration(gridItemDecoration);
        }
        scoreCouponAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Reads the tapped coupon from the nested adapter's data by position and reports it to
            // the activity with code 0 and the coupon id.
            Coupon coupon = (Coupon) baseQuickAdapter.getData().get(i);
            mActivity.onClick(0,coupon.getId());
        });
        scoreCouponAdapter.setList(coupons);
    }
    /** 打卡签到 **/
    private void buildQd(BaseViewHolder baseViewHolder,ScoreShop.ScoreDetail scoreCount){
        // Shows the points balance, a streak line such as "- 连续3天签到 -" for three days, and 已签到
        // (signed) or 今日签到 (sign in today) from getSigned().
        baseViewHolder.setText(R.id.score_count,scoreCount.getUserScores());
        baseViewHolder.setText(R.id.qd_text,"- 连续"+scoreCount.getContinueCount()+"天签到 -");
        //已签到 | 今日签到
        baseViewHolder.setText(R.id.qd_btn,scoreCount.getSigned()?
                "已签到":"今日签到");

        // Eight fixed rewards run from +5 to +35 in steps of five, plus a final 连续 (consecutive)
        // entry at +35; button k counts as signed when getContinueCount() is at least k, so a
        // streak of 3 marks the first three and a streak of 8 or more marks all eight.
        ArrayList<ScoreBtn> btns = new ArrayList<>(8);
        btns.add(new ScoreBtn("+5","1天",scoreCount.getContinueCount()>0));
        btns.add(new ScoreBtn("+10","2天",scoreCount.getContinueCount()>1));
        btns.add(new ScoreBtn("+15","3天",scoreCount.getContinueCount()>2));
        btns.add(new ScoreBtn("+20","4天",scoreCount.getContinueCount()>3));
        btns.add(new ScoreBtn("+25","5天",scoreCount.getContinueCount()>4));
        btns.add(new ScoreBtn("+30","6天",scoreCount.getContinueCount()>5));
        btns.add(new ScoreBtn("+35","7天",scoreCount.getContinueCount()>6));
        btns.add(new ScoreBtn("+35","连续",scoreCount.getContinueCount()>7));

        RecyclerView dayQdRV = baseViewHolder.getView(R.id.day_qd_btn_rv);
        ScoreDayBtnAdapter scoreDayBtnAdapter = new ScoreDayBtnAdapter();
        // Eight columns fit all buttons in one row, rebuilt per bind like the coupon grid.
        GridLayoutManager gGridLayoutManager = new GridLayoutManager(mActivity,8);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(12,8);
        dayQdRV.setAdapter(scoreDayBtnAdapter);
        dayQdRV.setLayoutManager(gGridLayoutManager);
        if(dayQdRV.getItemDecorationCount() == 0){
            dayQdRV.addItemDecoration(gridItemDecoration);
        }
        scoreDayBtnAdapter.setList(btns);
    }
    /** 积分商品 **/
    private void scoreGoods(BaseViewHolder baseViewHolder, ProductItem productItem){
        this.initShop(baseViewHolder, productItem);
        this.initPrice(baseViewHolder, productItem);
        this.initProductImage(baseViewHolder, productItem);
    };
    private void initShop(BaseViewHolder baseViewHolder, ProductItem productItem) {
        Drawable tag;
        // Shop type "3" picks ht_tag and any other value, including null, picks zy_tag.
        if("3".equals(productItem.getShopType())){
            tag = ResourcesCompat.getDrawable(mResources, R.drawable.ht_tag, mTheme);
        }else{
            tag = ResourcesCompat.getDrawable(mResources, R.drawable.zy_tag, mTheme);
        }
        // The tag span is 34dp wide and 16dp high. If the drawable is null, the name is left unset.
        int width = Utils.dp2px(mContext,34.0f);
        int height = Utils.dp2px(mContext,16.0f);
        if(tag != null){
            SpannableString span = TextSpanHelper
                    .getImageSpan(productItem.getName(),tag,width,height);
            baseViewHolder.setText(R.id.goods_name,span);
        }
    }
    private void initPrice(BaseViewHolder baseViewHolder, ProductItem productItem) {
        // findView returns null when the layout has no brand_tag, so visibility is only changed
        // when the view exists.
        TextView priceBrand = baseViewHolder.findView(R.id.brand_tag);
        String showPrice = getShowPrice(productItem);
        if(priceBrand != null){
            // The tag shows only when a brand price replaced the regular one: price "99" with
            // brand price "80" shows 80 with the tag, while an empty or "0" brand price shows 99
            // without it.
            baseViewHolder.setVisible(R.id.brand_tag, !showPrice.equals(productItem.getPrice()));
        }
        baseViewHolder.setText(R.id.goods_price, TextSpanHelper.
                getDecimalPointSpan(mContext,showPrice,12f,12f));
    }
    /**
     * Returns the brand price when it is non-empty and parses above zero, and otherwise
     * getPrice(); initPrice compares the result with getPrice() as strings.
     */
    private @NotNull String getShowPrice(@NotNull ProductItem mItem) {
        String showPrice = mItem.getPrice();
        // A non-empty brand price must be a numeric string, such as "80" or "79.9".
        if(!TextUtils.isEmpty(mItem.getPriceBrand())
                && Double.parseDouble(mItem.getPriceBrand()) > 0){
            showPrice = mItem.getPriceBrand();
        }
        return showPrice;
    }
    private void initProductImage(BaseViewHolder baseViewHolder, ProductItem productItem) {
        ImageView goodsImg = baseViewHolder.findView(R.id.goods_img);
        // The OSS URL is preferred, and getImageUrl() is used only when it is null; an empty
        // string does not count as missing.
        String urlImg = productItem.getOssImageUrl();
        if(urlImg == null){
            urlImg = productItem.getImageUrl();
        }
        // The query asks for a 480 by 480 padded resize on white, delivered as webp.
        String url = urlImg+
        "?x-oss-process=image/resize,m_pad,h_480,w_480,color_FFFFFF/format,webp";
        GlideHelper.GlideDoNtAnimate(goodsImg, url);
    }

    @Override
    public void setData(int index, PageComponent<?> entity) {
        // super replaces the item at index, then every row is rebound, so the nested coupon and
        // sign-in grids are rebuilt too.
        super.setData(index, entity);
        notifyDataSetChanged();
    }
}
