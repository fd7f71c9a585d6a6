/*
 * Shows a bottom-anchored, full-height dialog for picking a product's variants: a header with the
 * product image, name, price, stock and quantity, and below it a vertical list of rows, each
 * holding a wrapping grid of option buttons. The Builder's setProductSkuData turns a SkuPanel into
 * three row entities in a fixed order (color, specs, sku) and hands them to SkuRowAdapter. Each
 * row binds its own SkuButtonAdapter. Button taps flow through the OnSkuSelect bridge to the
 * OnSkuPanelClick listener given to setOnSkuSelectedListener, and header taps go to the same
 * listener. The listener should be set before a user can tap a selectable button, and product data
 * should be set before the image is tapped.
 */
package com.lanbeno.mall.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.common.action.AnimAction;
import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.action.OnSkuPanelClick;
import com.lanbeno.mall.helper.TextSpanHelper;
import com.lanbeno.mall.helper.Utils;
import com.lanbeno.mall.kotlin.dataclass.ProductDetail;
import com.lanbeno.mall.kotlin.dataclass.SkuBtnEntity;
import com.lanbeno.mall.kotlin.dataclass.SkuPanel;
import com.lanbeno.mall.kotlin.dataclass.SkuRow;
import com.lanbeno.mall.kotlin.dataclass.SkuRowMultiItemEntity;
import com.lanbeno.widget.dialog.BaseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class SkuDialog {
    /**
     * Passed as the first argument to OnSkuPanelClick.onClick when the product image is tapped,
     * together with the image URL and the tapped view, so the listener can tell this action apart.
     */
    public static final String OPEN_BIG_IMAGE = "openBigImage";

    /**
     * Runnable is implemented so that run() can act as a plain "dismiss if showing" action, which
     * onClick falls back to when no listener is set.
     */
    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements Runnable, BaseDialog.OnShowListener, BaseDialog.OnDismissListener {

        /**
         * Set only by setProductSkuData and read by the name, price, image-tap and delivery-remark
         * code, so those paths depend on that call having happened first.
         */
        private ProductDetail mProductDetail;
        private OnSkuPanelClick mListener;
        private final Resources mResources;
        private final Resources.Theme mTheme;
        private final ImageView mSkuGoodsImage;
        private final TextView mSkuGoodsName;
        private final TextView mSkuGoodsPrice;
        private final TextView mStockTv;
        private final TextView mBuyNumberTv;
        private final SkuRowAdapter mSkuRowAdapter;

        /**
         * Inflates the layout and finds every header view once, then wires the row list to a
         * single SkuRowAdapter that is reused each time new product data arrives.
         */
        public Builder(Context context) {
            super(context);
            setContentView(R.layout.product_sku_dialog);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);

            mResources = getResources();
            mTheme = getActivity().getTheme();
            mSkuGoodsImage = findViewById(R.id.sku_goods_image);
            mSkuGoodsName = findViewById(R.id.sku_goods_name);
            mSkuGoodsPrice = findViewById(R.id.sku_goods_price);
            mStockTv = findViewById(R.id.stock_tv);
            mBuyNumberTv = findViewById(R.id.buy_number_tv);
            mSkuRowAdapter = new SkuRowAdapter(context);
            RecyclerView skuRowView = findViewById(R.id.sku_row);
            skuRowView.setLayoutManager(new LinearLayoutManager(context));
            skuRowView.setAdapter(mSkuRowAdapter);
            // Five ids are registered, but close_hot has no case of its own in onClick and reaches
            // the default branch, which dismisses the dialog.
            setOnClickListener(R.id.close_hot, R.id.sku_goods_image,
                    R.id.sub_image_btn, R.id.add_image_btn, R.id.sku_submit);
        }

        @Override
        public void run() {
            // Guarded so that calling run on a dialog that is not showing does nothing.
            if (isShowing()) {
                dismiss();
            }
        }

        @Override
        public void onShow(BaseDialog dialog) {

        }

        @Override
        public void onDismiss(BaseDialog dialog) {

        }

        /**
         * mProductDetail is assigned before the update calls because updateProductName,
         * updatePrice and getSkuBaseEntity all read it rather than taking it as a parameter.
         */
        public void setProductSkuData(SkuPanel skuPanel) {
            mProductDetail = skuPanel.getProduct();
            updateProductName();
            updatePrice();
            updateImage(mProductDetail.getOssImageUrl());
            updateSkuRvAdapter(skuPanel);
        }

        public void setOnSkuSelectedListener(OnSkuPanelClick listener) {
            mListener = listener;
            // The adapter only knows OnSkuSelect, so this anonymous bridge forwards both callbacks
            // to the panel listener; assigning mListener here also enables the listener branch in
            // onClick.
            mSkuRowAdapter.setOnSkuSelect(new OnSkuSelect() {
                @Override
                public void onSkuSelect(SkuBtnEntity entity) {
                    mListener.onSelected(entity);
                }

                @Override
                public void onSkuChangeSelect(String key, String value) {
                    mListener.onSkuChangeSelect(key, value);
                }
            });
        }

        public void updateStock(String stock) {
            // The stock string is inserted unchanged, so a stock of "12" reads "剩余 12 件".
            mStockTv.setText(String.format("剩余 %s 件", stock));
        }

        public void updateBuyNumber(String buyNumber) {
            mBuyNumberTv.setText(buyNumber);
        }

        /**
         * With a listener, image, minus, plus and submit taps are forwarded and any other
         * registered id dismisses; without a listener every registered tap dismisses through
         * run().
         */
        @Override
        public void onClick(View view) {
            if (mListener != null) {
                switch (view.getId()) {
                    case R.id.sku_goods_image:
                        mListener.onClick(OPEN_BIG_IMAGE, mProductDetail.getOssImageUrl(), view);
                        break;
                    case R.id.sub_image_btn:
                        mListener.onSub();
                        break;
                    case R.id.add_image_btn:
                        mListener.onAdd();
                        break;
                    case R.id.sku_submit:
                        mListener.onSubmit();
                        break;
                    default:
                        dismiss();
                        break;
                }
            } else {
                run();
            }
        }

        private void updateProductName() {
            // Only a shop type equal to "3" gets the ht_tag badge; any other value, including
            // null, gets zy_tag.
            Drawable shopTagDrawable = "3".equals(mProductDetail.getShopType())
                    ? ResourcesCompat.getDrawable(mResources, R.drawable.ht_tag, mTheme)
                    : ResourcesCompat.getDrawable(mResources, R.drawable.zy_tag, mTheme);

            // The badge is scaled to 34 by 16 dp, converted to pixels for the current screen
            // density.
            int width = Utils.dp2px(getContext(), 34f);
            int height = Utils.dp2px(getContext(), 16f);
            // If the drawable cannot be loaded, the name view is left with whatever text it
            // already had.
            if (shopTagDrawable != null) {
                Spannable spannableName = TextSpanHelper.getImageSpan(
                        mProductDetail.getName(), shopTagDrawable, width, height);
                mSkuGoodsName.setText(spannableName);
            }
        }


        private void updatePrice() {
            String price = mProductDetail.getPrice();
            String priceBrand = price;
            // getPriceBrand may hold a decimal number; null, blank, zero or a negative value falls
            // back to the plain price.
            String brand = mProductDetail.getPriceBrand();
            // A brand of "0.00" keeps the plain price, while "59.9" replaces it; a non-numeric
            // brand makes Double.parseDouble throw NumberFormatException.
            if (brand != null && !brand.trim().isEmpty() && Double.parseDouble(brand.trim()) > 0) {
                priceBrand = mProductDetail.getPriceBrand();
            }
            Spannable spannablePrice = TextSpanHelper.getDecimalPointSpan(
                    getActivity(), priceBrand, 14f, 12f);
            mSkuGoodsPrice.setText(spannablePrice);
        }

        /**
         * Overwrites the header price with the given value directly, with no brand fallback; a
         * later setProductSkuData call replaces it again through updatePrice.
         */
        public void setShowPrice(String price) {
            Spannable spannablePrice = TextSpanHelper.getDecimalPointSpan(
                    getActivity(), price, 14f, 12f);
            mSkuGoodsPrice.setText(spannablePrice);
        }


        private void updateImage(String imageUrl) {
            // Appends an OSS image-processing query that pads the image to 280 by 280 on a white
            // background and converts it to webp before Glide loads it.
            GlideHelper.GlideLoadImg(mSkuGoodsImage, imageUrl
                    + "?x-oss-process=image/resize,m_pad,h_280,w_280,color_FFFFFF/format,webp");
        }

        /**
         * Row order is fixed, and the row types 0, 1 and 2 match the types given to each row's
         * buttons.
         */
        private void updateSkuRvAdapter(SkuPanel skuPanel) {
            List<SkuRowMultiItemEntity> skuRows = new ArrayList<>();

            SkuRow<SkuRow.ColorBase> colorBase = skuPanel.getColorBase();
            SkuRow<SkuRow.SpecsBase> specsBase = skuPanel.getSpecsBase();
            SkuRow<SkuRow.SkuBase> skuBase = skuPanel.getSku();

            SkuRowMultiItemEntity colorSkuRow = getSkuColorEntity(colorBase);
            SkuRowMultiItemEntity specSkuRow = getSkuSpecsEntity(specsBase);
            SkuRowMultiItemEntity baseSkuRow = getSkuBaseEntity(skuBase);

            skuRows.add(colorSkuRow);
            skuRows.add(specSkuRow);
            skuRows.add(baseSkuRow);

            // The remembered spec selection is reset before the new list is set, so a position
            // from the previous product is never applied to the new buttons.
            mSkuRowAdapter.initSelectIndex();
            mSkuRowAdapter.setList(skuRows);
        }

        /**
         * Color buttons are always created as selectable and are the only ones that carry an
         * image; their stock fields stay null.
         */
        private SkuRowMultiItemEntity getSkuColorEntity(SkuRow<SkuRow.ColorBase> base) {
            ArrayList<SkuBtnEntity> listColor = new ArrayList<>();
            List<SkuRow.ColorBase> selectList = base.getList();
            for (SkuRow.ColorBase item : selectList) {
                SkuBtnEntity colorSkuBtn = new SkuBtnEntity(0,
                        item.isSelected(), item.getName(), item.getColorImage(),
                        true, null, null, null, null, null);
                listColor.add(colorSkuBtn);
            }
            return new SkuRowMultiItemEntity(0, base.getName(), base.getIdx(), "", listColor);
        }

        /**
         * Spec buttons take selectability from the data, so getCanSelected decides whether a tap
         * only reports or also changes the selection.
         */
        private SkuRowMultiItemEntity getSkuSpecsEntity(SkuRow<SkuRow.SpecsBase> base) {
            ArrayList<SkuBtnEntity> listSpecs = new ArrayList<>();
            List<SkuRow.SpecsBase> selectList = base.getList();
            for (SkuRow.SpecsBase item : selectList) {
                SkuBtnEntity specsSkuBtn = new SkuBtnEntity(1,
                        item.isSelected(), item.getName(), null,
                        item.getCanSelected(), null, null, null, null, null);
                listSpecs.add(specsSkuBtn);
            }
            return new SkuRowMultiItemEntity(1, base.getName(), base.getIdx(), "", listSpecs);
        }

        private SkuRowMultiItemEntity getSkuBaseEntity(SkuRow<SkuRow.SkuBase> base) {
            String timeSendAt = mProductDetail.getTimeSendAt();
            String salesDelivery = "";
            if (timeSendAt != null) {
                // A value shaped "YYYY-MM-DD 00:00:00" loses its time part and splits into three
                // parts, and the month and day go into the remark; any other shape leaves the
                // remark empty, which hides the remark view for this row.
                String[] split = mProductDetail.getTimeSendAt().replace(" 00:00:00", "").split("-");
                if (split.length == 3) {
                    salesDelivery = String.format("预售度数发货时间:%s-%s左右", split[1], split[2]);
                }
            }

            ArrayList<SkuBtnEntity> listBase = new ArrayList<>();
            List<SkuRow.SkuBase> selectList = base.getList();
            for (SkuRow.SkuBase item : selectList) {
                // A SKU counts as selectable when its three stock counts add up to more than zero;
                // for example, 0 + 3 + 0 gives true.
                boolean canSelected = item.getStock() + item.getInventoryStock() + item.getClearStock() > 0;
                // The three stock counts are passed on so that SkuButtonAdapter can choose between
                // the clearance and presale badges.
                SkuBtnEntity baseSkuBtn = new SkuBtnEntity(2,
                        item.isSelected(), item.getName(), null,
                        canSelected, item.getSkuNo(),
                        item.getStock(), item.getInventoryStock(), item.getClearStock(), null);
                listBase.add(baseSkuBtn);
            }
            return new SkuRowMultiItemEntity(2, base.getName(), base.getIdx(), salesDelivery, listBase);
        }
    }

    /**
     * One instance per row, keyed by the row's idx so that the click handler can tell which row a
     * tapped button belongs to.
     */
    private static class SkuButtonAdapter extends BaseQuickAdapter<SkuBtnEntity, BaseViewHolder> {

        private final String mKey;
        private final Context mContext;

        public SkuButtonAdapter(Context context, String key) {
            super(R.layout.sku_btn);
            mKey = key;
            mContext = context;

        }

        public String getKey() {
            return mKey;
        }

        @Override
        protected void convert(BaseViewHolder helper, SkuBtnEntity item) {
            // Look priority is: unselectable first, then selected, then normal, so an unselectable
            // button never shows as selected even if its flag is set.
            helper.setText(R.id.sku_btn_txt, item.getName());

            int selColor = ContextCompat.getColor(mContext, R.color.white);
            int normalColor = ContextCompat.getColor(mContext, R.color.app_main_text);
            if (!item.getCanSelected()) {
                helper.setBackgroundResource(R.id.sku_btn_txt, R.drawable.sku_btn_nothing_bg);
                helper.setTextColor(R.id.sku_btn_txt, normalColor);
            } else if (item.isSelected()) {
                helper.setBackgroundResource(R.id.sku_btn_txt, R.drawable.sku_btn_select_bg);
                helper.setTextColor(R.id.sku_btn_txt, selColor);
            } else {
                helper.setBackgroundResource(R.id.sku_btn_txt, R.drawable.sku_btn_bg);
                helper.setTextColor(R.id.sku_btn_txt, normalColor);
            }

            // Both badges are hidden first because views are recycled; otherwise a badge from an
            // earlier item could remain.
            helper.setGone(R.id.ys_txt, true);
            helper.setGone(R.id.qc_txt, true);
            // Color and spec buttons are built with null stock fields, so they stop here and never
            // show a badge.
            if (item.getInventoryStock() == null || item.getStock() == null || item.getClearStock() == null) {
                return;
            }
            int inventoryStock = item.getInventoryStock();
            int stock = item.getStock();
            // Clearance takes precedence; for example, stock 0, inventory 5 and clearance 0 on a
            // selectable button shows only the presale badge.
            if (item.getClearStock() > 0) {
                //清仓
                helper.setGone(R.id.qc_txt, false);
            } else if (item.getCanSelected() && inventoryStock > 0 && stock <= 0) {
                //预售
                helper.setGone(R.id.ys_txt, false);
            }
        }
    }

    public static class SkuRowAdapter extends BaseQuickAdapter<SkuRowMultiItemEntity, BaseViewHolder> {

        private final Context mContext;
        /**
         * Overwritten on every row bind, so it only refers to the most recently bound row's
         * adapter.
         */
        private SkuButtonAdapter btnAdapter;
        private OnSkuSelect mOnSkuSelect;
        /**
         * Reset by initSelectIndex when new product data is set; it is only read and written for
         * the "specification" row.
         */
        private final ObservableInt selectedSpecPosition = new ObservableInt(-1);

        public SkuRowAdapter(Context context) {
            super(R.layout.sku_select_row);
            mContext = context;
        }

        public void initSelectIndex() {
            selectedSpecPosition.set(-1);
        }

        public void setOnSkuSelect(OnSkuSelect onSkuSelect) {
            this.mOnSkuSelect = onSkuSelect;
        }

        @Override
        protected void convert(BaseViewHolder helper, SkuRowMultiItemEntity item) {
            helper.setText(R.id.table_row_label, item.getName());
            String remark = item.getRemark();
            // Only the SKU row can carry a non-empty remark, which holds the delivery text built
            // in getSkuBaseEntity.
            if (!"".equals(remark)) {
                helper.setVisible(R.id.sku_remark, true);
                helper.setText(R.id.sku_remark, remark);
            } else {
                helper.setVisible(R.id.sku_remark, false);
            }
            initRV(helper, item);
        }

        private void initRV(BaseViewHolder helper, SkuRowMultiItemEntity item) {
            RecyclerView childRV = helper.getView(R.id.sku_child_rv);
            // A new button adapter and flexbox layout manager are created on every bind, so button
            // state lives in the row entity's list and not in the adapter.
            btnAdapter = new SkuButtonAdapter(mContext, item.getIdx());
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
            // 设置主轴排列方式
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            // 设置是否换行
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            // 设置子项对齐方式
            flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
            // 设置所有子项对齐方式
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            childRV.setAdapter(btnAdapter);
            childRV.setLayoutManager(flexboxLayoutManager);
            // Tapping an unselectable button only reports it through onSkuSelect, and tapping an
            // already selected one does nothing. Tapping a selectable, unselected button reports a
            // change through onSkuChangeSelect; in other rows the button is not marked locally,
            // and the listener is expected to supply new data.
            btnAdapter.setOnItemClickListener((adapter, view, position) -> {
                SkuBtnEntity skuBtnEntity = (SkuBtnEntity) adapter.getData().get(position);
                String key = "";
                if (adapter instanceof SkuButtonAdapter) {
                    key = ((SkuButtonAdapter) adapter).getKey();
                }
                if (!skuBtnEntity.getCanSelected()) {
                    if (mOnSkuSelect != null) {
                        mOnSkuSelect.onSkuSelect(skuBtnEntity);
                    }
                } else if (!skuBtnEntity.isSelected()) {
                    if ("specification".equals(key)) {
                        // the clicked row's own adapter, not the last one bound
                        SkuButtonAdapter rowAdapter = (SkuButtonAdapter) adapter;
                        // selectedSpecPosition holds the position of the selected button in the
                        // "specification" row, with -1 meaning none, in which case a button already
                        // selected in the data is looked up; the old button is cleared and redrawn
                        // first so only one stays highlighted.
                        int oldPos = selectedSpecPosition.get();
                        // For example, on the first tap after new data the stored value is -1, the
                        // scan finds the button at index 2 already selected, and that button is
                        // cleared before the new one is marked.
                        if (oldPos == -1) {
                            for (int i = 0; i < rowAdapter.getData().size(); i++) {
                                if (rowAdapter.getData().get(i).isSelected()) {
                                    oldPos = i;
                                    break;
                                }
                            }
                        }
                        if (oldPos != -1) {
                            SkuBtnEntity oldBtn = rowAdapter.getData().get(oldPos);
                            oldBtn.setSelected(false);
                            rowAdapter.setData(oldPos, oldBtn);
                        }
                        skuBtnEntity.setSelected(true);
                        rowAdapter.setData(position, skuBtnEntity);
                        selectedSpecPosition.set(position);
                        // Called without a null check, like the next call, so this path needs
                        // setOnSkuSelect to have been called first.
                        mOnSkuSelect.onSkuSelect(skuBtnEntity);
                    }
                    // Reports the row's idx together with the button's name, for example
                    // ("specification", the tapped name), for every row including the
                    // specification row.
                    mOnSkuSelect.onSkuChangeSelect(item.getIdx(), skuBtnEntity.getName());
                }
            });
            // The list is set after the click listener is attached, and it is the row entity's own
            // list, so setSelected changes above are kept in the entity.
            btnAdapter.setList(item.getList());
        }
    }

    /**
     * Narrow bridge from SkuRowAdapter to the Builder, so the adapter does not depend on
     * OnSkuPanelClick.
     */
    interface OnSkuSelect {
        void onSkuSelect(SkuBtnEntity entity);

        void onSkuChangeSelect(String key, String checkName);
    }
}
