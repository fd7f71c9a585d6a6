/*
 * Item provider for the main carousel row of the index page, under
 * IndexPageAdapter.INDEX_CAROUSEL_VIEW. Each bind builds a new CarouselAdapter and sets the
 * BannerViewPager's auto-play, timing, indicator and page style. It then hands the pager the
 * platform banners from the IndexFragment. A page click looks the banner up in that same list and
 * passes it to the attached activity's onBannerClick.
 */
package com.lanbeno.mall.ui.home.viewholder;

import android.content.res.Resources;

import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.BannerItem;
import com.lanbeno.mall.entity.PageItem;
import com.lanbeno.mall.ui.home.adapter.CarouselAdapter;
import com.lanbeno.mall.ui.home.adapter.IndexPageAdapter;
import com.lanbeno.mall.ui.home.fragment.IndexFragment;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

/**
 * 轮播
 */
public class IndexCarouselHolder extends BaseItemProvider<PageItem> {
    public static IndexCarouselHolder getInstance(IndexFragment indexFragment) {
        return new IndexCarouselHolder(indexFragment);
    }

    private final IndexFragment mIndexFragment;

    public IndexCarouselHolder(IndexFragment indexFragment) {
        this.mIndexFragment = indexFragment;
    }

    @Override
    public void convert(BaseViewHolder helper, PageItem item) {
        BannerViewPager bannerViewPager = helper.getView(R.id.index_main_banner);
        CarouselAdapter carouselAdapter  = new CarouselAdapter();
        List<BannerItem> platform = mIndexFragment.getPlatform();
        Resources resources = mIndexFragment.getResources();
        bannerViewPager.setIndicatorSlideMode(4);
        bannerViewPager.setIndicatorStyle(4);
        bannerViewPager.setAdapter(carouselAdapter);
        // Pages auto-advance every 5000 ms with a 700 ms scroll animation.
        bannerViewPager.setAutoPlay(true).setScrollDuration(700).setInterval(5000).setIndicatorGravity(4);
        bannerViewPager.setOnPageClickListener((clickedView, position) -> {
            // position indexes the list captured at bind time, so it matches the pages given to
            // create below.
            BannerItem bannerItem = platform.get(position);
            mIndexFragment.getAttachActivity().onBannerClick(bannerItem);
        });
        bannerViewPager.setPageStyle(8);
        bannerViewPager.setIndicatorSliderWidth(resources.getDimensionPixelOffset(R.dimen.dp_4), resources.getDimensionPixelOffset(R.dimen.dp_10));
        // Slider widths are the pixel offsets of dp_4 and dp_10, and the gap is dp_4. create then
        // receives the same platform list that the click handler reads.
        bannerViewPager.setIndicatorSliderGap(resources.getDimensionPixelOffset(R.dimen.dp_4)).create(platform);
    }

    @Override
    public int getItemViewType() {
        return IndexPageAdapter.INDEX_CAROUSEL_VIEW;
    }

    @Override
    public int getLayoutId() {
        return R.layout.index_carousel_view;
    }

}
