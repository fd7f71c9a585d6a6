/*
 * Declares a typed holder for the views of the categories_goods layout: the sort row buttons and
 * labels, the result count, a list-style toggle and the ViewPager2 that pages the goods. It stores
 * two bindable variables. A DataBindCount supplies the count and sort state, and an OnFindProduct
 * receives the button actions. Both are set through abstract setters that the implementation
 * overrides to schedule a rebind. The static inflate and bind methods either create an instance
 * from a LayoutInflater or attach one to an existing root view, always for
 * R.layout.categories_goods and with the default binding component unless one is passed.
 */
package com.lanbeno.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbeno.mall.R;
import com.lanbeno.mall.action.OnFindProduct;
import com.lanbeno.mall.databind.DataBindCount;

/**
 * Every view field is final and assigned once in the constructor, so the references stay fixed for
 * the life of the binding; only the two variables change afterwards, through their setters.
 */
public abstract class CategoriesGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout changeStyleBtn;

  @NonNull
  public final ConstraintLayout countRow;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView filterLabel1;

  @NonNull
  public final TextView filterLabel2;

  /**
   * Its text is the count string of the DataBindCount variable, replaced on each rebind that
   * follows a change to that count.
   */
  @NonNull
  public final TextView filterLabelTotal;

  /**
   * No bound expression writes to this pager during a rebind, so its adapter and pages have to be
   * set up directly by the caller.
   */
  @NonNull
  public final ViewPager2 goodsViewPage;

  /**
   * Shows one of two drawables, chosen by the adapterList flag of the DataBindCount variable.
   */
  @NonNull
  public final ImageView imageView45;

  /**
   * lessIcon and moreIcon are both tinted from the price-sort state: lessIcon is passed the
   * ascending flag and moreIcon the descending flag.
   */
  @NonNull
  public final ImageView lessIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final ConstraintLayout sortBtn;

  @NonNull
  public final TextView sortMainText;

  @NonNull
  public final ConstraintLayout sortNewBtn;

  @NonNull
  public final TextView sortNewText;

  @NonNull
  public final ConstraintLayout sortPriceBtn;

  @NonNull
  public final TextView sortPriceText;

  @NonNull
  public final LinearLayout sortRow;

  @NonNull
  public final ConstraintLayout sortSoldBtn;

  @NonNull
  public final TextView sortSoldText;

  /**
   * Current count and sort state; null is allowed, and then the bound text, image and colors fall
   * back to their defaults on the next rebind.
   */
  @Bindable
  protected DataBindCount mDataBindCount;

  /**
   * Receives the reset, sort and layout-change clicks; it is read at click time, so while it is
   * null those buttons do nothing.
   */
  @Bindable
  protected OnFindProduct mOnSortAction;

  /**
   * _localFieldCount is the number of observable slots the base class tracks (the implementation
   * passes 5); the view arguments come in a fixed order from the mapped view array and are only
   * stored here.
   */
  protected CategoriesGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout changeStyleBtn, ConstraintLayout countRow, View divider4,
      TextView filterLabel1, TextView filterLabel2, TextView filterLabelTotal,
      ViewPager2 goodsViewPage, ImageView imageView45, ImageView lessIcon, ImageView moreIcon,
      TextView resetBtn, ConstraintLayout sortBtn, TextView sortMainText,
      ConstraintLayout sortNewBtn, TextView sortNewText, ConstraintLayout sortPriceBtn,
      TextView sortPriceText, LinearLayout sortRow, ConstraintLayout sortSoldBtn,
      TextView sortSoldText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeStyleBtn = changeStyleBtn;
    this.countRow = countRow;
    this.divider4 = divider4;
    this.filterLabel1 = filterLabel1;
    this.filterLabel2 = filterLabel2;
    this.filterLabelTotal = filterLabelTotal;
    this.goodsViewPage = goodsViewPage;
    this.imageView45 = imageView45;
    this.lessIcon = lessIcon;
    this.moreIcon = moreIcon;
    this.resetBtn = resetBtn;
    this.sortBtn = sortBtn;
    this.sortMainText = sortMainText;
    this.sortNewBtn = sortNewBtn;
    this.sortNewText = sortNewText;
    this.sortPriceBtn = sortPriceBtn;
    this.sortPriceText = sortPriceText;
    this.sortRow = sortRow;
    this.sortSoldBtn = sortSoldBtn;
    this.sortSoldText = sortSoldText;
  }

  /**
   * The override stores the value, re-registers change listeners on it and requests a rebind;
   * writing mDataBindCount directly would skip all three.
   */
  public abstract void setDataBindCount(@Nullable DataBindCount dataBindCount);

  @Nullable
  public DataBindCount getDataBindCount() {
    return mDataBindCount;
  }

  /**
   * The override stores the action and requests a rebind; clicks pick up the new value the next
   * time a button is tapped.
   */
  public abstract void setOnSortAction(@Nullable OnFindProduct onSortAction);

  @Nullable
  public OnFindProduct getOnSortAction() {
    return mOnSortAction;
  }

  /**
   * Uses the default component; when attachToRoot is true the new tree is added to root, otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static CategoriesGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoriesGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoriesGoodsBinding>inflateInternal(inflater, R.layout.categories_goods, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view has no layout parameters from a
   * container until it is added to one.
   */
  @NonNull
  public static CategoriesGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoriesGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoriesGoodsBinding>inflateInternal(inflater, R.layout.categories_goods, null, false, component);
  }

  /**
   * The view must be the root of an inflated categories_goods layout, since the result is cast to
   * this type.
   */
  public static CategoriesGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoriesGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (CategoriesGoodsBinding)bind(component, view, R.layout.categories_goods);
  }
}
