/*
 * Item provider for the index page card row, under IndexPageAdapter.INDEX_CARD_VIEW. It shows
 * limited-time goods, up to three group-buy goods, promotion images, configured titles and two
 * brand carousels. convert reads its data from the IndexFragment rather than the PageItem, clears
 * the three goods containers and refills them. It also stores the BaseViewHolder in
 * mBaseViewHolder, which initBrands and createBanner use, so createBanner only works after convert
 * has run. A promotion image click goes through openPage into SingleClickAspect's around advice;
 * openPageBody, reached through OpenPageClosure, does the navigation.
 */
package com.lanbeno.mall.ui.home.viewholder;

import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbeno.base.aop.SingleClick;
import com.lanbeno.base.aop.SingleClickAspect;
import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.ActivityEntity;
import com.lanbeno.mall.entity.PageItem;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.entity.PromotionImage;
import com.lanbeno.mall.entity.PromotionImageEntity;
import com.lanbeno.mall.helper.TextSpanHelper;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.home.adapter.BrandCarouselAdapter;
import com.lanbeno.mall.ui.home.adapter.IndexPageAdapter;
import com.lanbeno.mall.ui.home.fragment.IndexFragment;
import com.lanbeno.mall.weight.MyBannerView;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Description: 卡片组件 ，首页更多活动
 */
public class IndexCardViewHolder extends BaseItemProvider<PageItem> {

    /**********************************拦截器 ************************************/
    private static final JoinPoint.StaticPart openPageJoinPoint;
    static {
        // Static join point for execution of openPage, built once when the class loads and reused
        // by every click.
        Factory factory = new Factory("IndexCardViewHolder.java", IndexCardViewHolder.class);
        openPageJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "openPage",
                "com.lanbeno.mall.ui.home.viewholder.IndexCardViewHolder",
                "java.lang.String", "tabId", "", "void"), 194);
    }

    private static Annotation openPageAnnotation;


    public static IndexCardViewHolder getInstance(IndexFragment indexFragment) {
        return new IndexCardViewHolder(indexFragment);
    }

    private final IndexFragment mIndexFragment;
    /**
     * Set on each convert and read by createBanner, so it refers to the most recently bound
     * holder.
     */
    private BaseViewHolder mBaseViewHolder;

    public IndexCardViewHolder(IndexFragment indexFragment) {
        this.mIndexFragment = indexFragment;
    }

    @Override
    public void convert(BaseViewHolder helper, PageItem item) {
        mBaseViewHolder = helper;
        LinearLayout timerGoodList, groupGoodsList, bwbtGoodsLayout;
        timerGoodList = helper.getView(R.id.timer_goods_list);
        groupGoodsList = mBaseViewHolder.getView(R.id.group_goods_list);
        bwbtGoodsLayout = mBaseViewHolder.getView(R.id.bwbt_goods_layout);
        ActivityEntity activityEntity = mIndexFragment.getActivityData();
        ActivityEntity teamActivityEntity = mIndexFragment.getTeamActivityData();
        PromotionImageEntity promotionImageEntity = mIndexFragment.getMillionSubsidy();
        // The containers are cleared before refilling so a rebound or recycled holder does not
        // keep the previous bind's children.
        timerGoodList.removeAllViews();
        groupGoodsList.removeAllViews();
        bwbtGoodsLayout.removeAllViews();
        // 限时购
        if(activityEntity != null) {
            ArrayList<ProductItem> products = activityEntity.getProducts();
            for (ProductItem mGoods : products) {
                View goodCellCardView = createView(mGoods, timerGoodList);
                timerGoodList.addView(goodCellCardView);
            }
        }
        // 拼团
        if(teamActivityEntity != null) {
            ArrayList<ProductItem> products = teamActivityEntity.getProducts();
            for(int i = 0; i < products.size(); i++ ) {
                ProductItem mGoods = teamActivityEntity.getProducts().get(i);
                View goodCellCardView = createView(mGoods, timerGoodList);
                groupGoodsList.addView(goodCellCardView);
                // The check runs after adding, so indices 0, 1 and 2 are added before the loop
                // stops; a list of five products shows three.
                if(i > 1) {
                    break;
                }
            }
        }
        // 百万补贴
        if(promotionImageEntity != null) {
            ArrayList<PromotionImage> promotionImages = promotionImageEntity.getImages();
            for(int i = 0; i < promotionImages.size(); i++) {
                PromotionImage promotionImage = promotionImageEntity.getImages().get(i);
                bwbtGoodsLayout.addView(createBigImageView(promotionImage, timerGoodList));
            }
            helper.setText(R.id.bwbt_title, promotionImageEntity.getName());
            helper.setText(R.id.bwbt_label, promotionImageEntity.getDesc());
        }
        // 设置配置
        helper.setText(R.id.timer_name, mIndexFragment.getItemString("activity_name"));
        helper.setText(R.id.timer_desc, mIndexFragment.getItemString("activity_desc"));
        helper.setText(R.id.group_name, mIndexFragment.getItemString("group_name"));
        helper.setText(R.id.group_desc, mIndexFragment.getItemString("group_desc"));
        helper.setText(R.id.zy_brand_name, mIndexFragment.getItemString("zy_name"));
        helper.setText(R.id.zy_desc, mIndexFragment.getItemString("zy_desc"));
        helper.setText(R.id.ht_brand_name, mIndexFragment.getItemString("ht_name"));
        helper.setText(R.id.ht_desc, mIndexFragment.getItemString("ht_desc"));
        // 品牌推荐
        initBrands();
    }
    // 品牌推荐
    // 初始化 Banners
    private void initBrands() {
        // The ht list feeds ht_brand_image with setDelayed 0, and the zy list feeds zy_brand_image
        // with setDelayed 2500.
        ArrayList<String> brandHt = mIndexFragment.getBrandHt();
        ArrayList<String> brandZy = mIndexFragment.getBrandZy();
        createBanner(R.id.ht_brand_image, brandHt, true);
        createBanner(R.id.zy_brand_image, brandZy, false);
    }

    /**
     * 创建组件
     */
    private View createView(ProductItem mGoods, ViewGroup group) {
        // The view is inflated with the container as parent for layout parameters but is not
        // attached; the caller adds it.
        View view = LayoutInflater.from(mIndexFragment.requireContext()).inflate(R.layout.goods_cell_card, group, false);
        ImageView imageView = view.findViewById(R.id.goods_card_image);
        TextView goods_card_price = view.findViewById(R.id.goods_card_price);
        TextView goods_card_unprice = view.findViewById(R.id.goods_card_unprice);
        GlideHelper.GlideLoadImg(imageView, mGoods.getOssImageUrl() + "?x-oss-process=image/resize,m_pad,h_280,w_280,color_FFFFFF/format,webp");
        Spannable price, unPrice;
        // The struck-through price uses originPrice when it is non-null and falls back to
        // priceUnderline otherwise.
        String underline = mGoods.getOriginPrice() == null ? mGoods.getPriceUnderline() : mGoods.getOriginPrice();
        price = TextSpanHelper.getTextPriceSpan(mIndexFragment.getContext(), mGoods.getPrice());
        unPrice = TextSpanHelper.getTextPriceSpan(mIndexFragment.getContext(), underline);
        goods_card_price.setText(price);
        goods_card_unprice.setText(unPrice);
        return view;
    }

    /**
     * 大图片
     * @param promotionImage 展示的图片信息
     * @param group 父组件
     * @return 组件
     */
    private View createBigImageView(PromotionImage promotionImage, ViewGroup group) {
        View view = LayoutInflater.from(mIndexFragment.requireContext()).inflate(R.layout.goods_cell_card_big, group, false);
        ImageView imageView = view.findViewById(R.id.goods_card_image);
        TextView remark = view.findViewById(R.id.goods_card_remark);
        remark.setText(promotionImage.getRemark());
        GlideHelper.GlideLoadImg(imageView, promotionImage.getOssImageUrl() + "?x-oss-process=image/resize,m_pad,h_280,w_280,color_FFFFFF/format,webp");
        // The promotion id is passed as the tab id, which openPageBody puts under promotionTab.
        view.setOnClickListener(v -> openPage(promotionImage.getPromotionId()));
        return view;
    }

    /**
     * 单数或者双数
     */
    private boolean isOdd(int i) {
        // For example, 5 % 2 is 1, so a list size of 5 counts as odd.
        return i % 2 != 0;
    }

    /**
     * 创建品牌推荐
     */
    private void createBanner(int vId, ArrayList<String> list, boolean isHt) {
        MyBannerView myBannerView = mBaseViewHolder.getView(vId);
        BrandCarouselAdapter brandCarouselAdapter = new BrandCarouselAdapter();
        ArrayList<List<String>> goods = new ArrayList<>();
        // An odd size drops the last entry, and the rest is paired into pages of two. For example,
        // five entries give pages [0,1] and [2,3], and entry 4 is never shown; an empty list gives
        // no pages.
        int length = list.size();
        if(isOdd(length)) {
            length = length - 1;
        }
        for (int i = 0; i < length; i = i + 2) {
            String str = list.get(i);
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(str);
            if (i + 1 < length) {
                String str1 = list.get(i + 1);
                arrayList.add(str1);
            }
            goods.add(arrayList);
        }
        // A new BrandCarouselAdapter is built on every bind. The carousel auto-plays every 5000 ms
        // with 700 ms scrolls, hides its indicator and does not stop looping when detached from
        // the window.
        myBannerView.setDelayed(!isHt ? 2500 : 0)
                .setAdapter(brandCarouselAdapter)
                .setIndicatorVisibility(View.INVISIBLE)
                .setAutoPlay(true)
                .setScrollDuration(700)
                .setRoundRect(18)
                .setInterval(5000)
                .stopLoopWhenDetachedFromWindow(false)
                .setLifecycleRegistry(mIndexFragment.getLifecycle())
                .setOnPageClickListener((clickedView, position) -> {
                    // Both carousels open the brand page; shopType is 3 for the ht carousel and 1
                    // for the zy one.
                    if (isHt) {
                        RouterHelper.openPage("/app/brand", "shopType", "3");
                    } else {
                        RouterHelper.openPage("/app/brand", "shopType", "1");
                    }
                })
                .create(goods);
    }



    @Override
    public int getItemViewType() {
        return IndexPageAdapter.INDEX_CARD_VIEW;
    }

    @Override
    public int getLayoutId() {
        return R.layout.index_card_view;
    }

    @SingleClick
    private void openPage(String tabId) {
        // The holder, tabId and join point are packed into OpenPageClosure in the order its run
        // method unpacks them. The advice receives the linked ProceedingJoinPoint and the
        // @SingleClick annotation, and openPageBody runs only if the advice proceeds.
        try {
            JoinPoint joinPoint = Factory.makeJP(openPageJoinPoint, this, this, tabId);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] objects = {this, tabId, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new OpenPageClosure(objects).linkClosureAndJoinPoint(69648);
            Annotation annotation = openPageAnnotation;
            // The annotation is found by reflection on the first call and cached, so later calls
            // skip getDeclaredMethod.
            if (annotation == null) {
                annotation = IndexCardViewHolder.class.getDeclaredMethod("openPage", String.class).getAnnotation(SingleClick.class);
                openPageAnnotation = annotation;
            }
            singleClickAspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Checked exceptions from reflection or the advice leave openPage unchanged, even
            // though it declares none.
            throw rethrow(throwable);
        }
    }

    static final void openPageBody(IndexCardViewHolder indexCardViewHolder, String tabId, JoinPoint joinPoint) {
        // Navigation depends on the fragment's subsidy data at click time; if that data is null by
        // then, the click does nothing. The bundle carries the subsidy id as promotionTypeId and
        // the tab id as promotionTab.
        if(indexCardViewHolder.mIndexFragment.getMillionSubsidy() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("promotionTypeId", indexCardViewHolder.mIndexFragment.getMillionSubsidy().getId());
            bundle.putString("promotionTab", tabId);
            RouterHelper.openPage("/app/promotion/type", bundle);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...); the method
        // never returns.
        throw (T) thrown;
    }
}
