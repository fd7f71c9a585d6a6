/*
 * Builds the tab section of a promotion page: a grid of buttons, one per PromotionData entry,
 * above a ViewPager2 holding one PromotionTypeFragment per entry. The constructor does all setup
 * through initWeight. That method makes the fragments and buttons, picks the starting tab from the
 * activity's promotionTab, then wires up the grid and the pager. Button clicks and pager swipes
 * both go through updateSelect, which keeps current and the buttons' selected flags in step so
 * both views show the same tab.
 */
package com.lanbeno.mall.ui.promotion;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.PromotionBtn;
import com.lanbeno.mall.kotlin.dataclass.PromotionData;
import com.lanbeno.mall.ui.promotion.adapter.PromotionSelectBtnAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class PromotionTabViewHolder {

  private ArrayList<Fragment> fragments = new ArrayList<>();

  private final BaseViewHolder mBaseViewHolder;
  private final ArrayList<PromotionData> mPromotionData;
  private final PromotionTypeActivity mPromotionTypeActivity;
  private PromotionSelectBtnAdapter mAdapter;
  private ArrayList<PromotionBtn> mPromotionBtn = new ArrayList<>();
  /**
   * The index of the selected tab, shared by the button grid and the pager; it stays 0 until
   * initWeight finds the requested tab.
   */
  private int current = 0;
  private ViewPager2 viewPager;

  public PromotionTabViewHolder(BaseViewHolder baseViewHolder, PromotionTypeActivity promotionTypeActivity, ArrayList<PromotionData> promotionData
  ) {
    this.mBaseViewHolder = baseViewHolder;
    this.mPromotionData = promotionData;
    mPromotionTypeActivity = promotionTypeActivity;
    initWeight();
  }

  public static PromotionTabViewHolder getInstance(BaseViewHolder baseViewHolder, PromotionTypeActivity promotionTypeActivity, ArrayList<PromotionData> promotionData
  ) {
    return new PromotionTabViewHolder(baseViewHolder, promotionTypeActivity, promotionData);
  }

  /**
   * Order matters here: initTabView must run before updateViewPage, because viewPager is null
   * until initTabView assigns it.
   */
  private void initWeight() {
    mPromotionBtn = new ArrayList<PromotionBtn>();
    fragments = new ArrayList<>();
    int size = mPromotionData.size();

    for (int index = 0; index < size; index++) {
      PromotionTypeFragment fragment = PromotionTypeFragment.newInstance(index);
      PromotionData data = mPromotionData.get(index);
      // The start tab moves from 0 to the entry whose id equals promotionTab. With no match, or a
      // null promotionTab, the first tab stays selected.
      if (data.getId() != null && data.getId()
              .equals(mPromotionTypeActivity.promotionTab) && current == 0) {
        current = index;
      }

      fragments.add(fragment);
      mPromotionBtn.add(new PromotionBtn(data.getName(), data.getId()));
    }

    initBtnRv();
    initTabView();
    // Here index equals current, so updateSelect takes its else branch and only marks that one
    // button as selected.
    updateViewPage(current);
    updateSelect(current);
  }

  private void initBtnRv() {
    RecyclerView rv = mBaseViewHolder.getView(R.id.tab_btn_rv);
    mAdapter = new PromotionSelectBtnAdapter();
    int size = mPromotionBtn.size();
    // Columns are capped at 3, so four or more buttons wrap onto extra rows. An empty list still
    // gets one column, because GridLayoutManager rejects a span count of 0.
    size = size > 3 ? 3 : Math.max(size, 1);
    final GridLayoutManager layoutManager = new GridLayoutManager(mPromotionTypeActivity, size);
    rv.setAdapter(mAdapter);
    rv.setLayoutManager(layoutManager);
    mAdapter.setList(mPromotionBtn);
    // A click marks the button first, then moves the pager. Any onPageSelected that follows finds
    // index equal to current and only marks the same button again.
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      // select
      updateSelect(position);
      updateViewPage(position);
    });
  }

  /**
   * Moves the selected flag from current to index and refreshes both rows.
   */
  private void updateSelect(int index) {
    // Example: current is 0 and button 2 is tapped. Button 0 is cleared, button 2 is set, rows 0
    // and 2 are bound again, and current becomes 2.
    if (index != current) {
      PromotionBtn oldBtn = mPromotionBtn.get(current);
      PromotionBtn newBtn = mPromotionBtn.get(index);

      if (oldBtn != null && newBtn != null) {
        oldBtn.setCurrent(false);
        newBtn.setCurrent(true);
      }

      mAdapter.setData(current, oldBtn);
      mAdapter.setData(index, newBtn);

      this.current = index;
    } else if (index < mPromotionBtn.size()) {
      PromotionBtn promotionBtn = mPromotionBtn.get(index);

      if (promotionBtn != null) {
        promotionBtn.setCurrent(true);
        mAdapter.setData(index, promotionBtn);
      }
    }
  }


  private void updateViewPage(int position) {
    // Passing false jumps straight to the page without the smooth-scroll animation.
    viewPager.setCurrentItem(position, false);
  }

  private void initTabView() {
    viewPager = mBaseViewHolder.getView(R.id.viewPager);
    FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(
            mPromotionTypeActivity
    ) {
      @Override
      public Fragment createFragment(int position) {
        // Returns the fragment built in initWeight, so a pager position is also the PromotionData
        // index that fragment was given.
        return fragments.get(position);
      }

      @Override
      public int getItemCount() {
        return fragments.size();
      }
    };
    viewPager.setAdapter(
            fragmentStateAdapter
    );

    viewPager.registerOnPageChangeCallback(
            new ViewPager2.OnPageChangeCallback() {
              @Override
              public void onPageSelected(int position) {
                // update
                super.onPageSelected(position);
                // A swipe only updates the buttons, because the pager is already on the chosen
                // page.
                updateSelect(position);
              }
            }
    );
  }

}
