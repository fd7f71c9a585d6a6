/*
 * Shows a full-height dialog, anchored to the bottom, that swaps one product for another. It shows
 * the chosen product's image, a tagged name, the price, the stock and a buy count above two rows
 * of choice buttons. setProductSkuData reads a SwapPanel, fills the header views and turns its
 * products and skus into a "product" row and a "specification" row for SkuRowAdapter. Each row
 * builds its own SkuButtonAdapter. Button taps flow through OnSkuSelect back into the Builder,
 * which refreshes the stock and buy count and forwards them to the OnSkuPanelClick listener. The
 * row adapter calls its callback with no null check, so setOnSkuSelectedListener has to be set
 * before any button is tapped.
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
import com.lanbeno.mall.kotlin.dataclass.SkuBtnEntity;
import com.lanbeno.mall.kotlin.dataclass.SkuRowMultiItemEntity;
import com.lanbeno.mall.kotlin.dataclass.SwapPanel;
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

public class SkuDialog2 {

    /**
     * Passed as the action key to the listener's onClick when the goods image is tapped, together
     * with the product image URL and the tapped view.
     */
    public static final String OPEN_BIG_IMAGE = "openBigImage";

    /**
     * Draws one choice button. mKey holds the idx of the row that owns the button, so the row's
     * click handler can tell product buttons from specification buttons.
     */
    private static class SkuButtonAdapter extends BaseQuickAdapter<SkuBtnEntity, BaseViewHolder> {
        private final String mKey;
        private final Context mContext;

        public SkuButtonAdapter(Context context, String key) {
            super(R.layout.sku_btn);
            this.mKey = key;
            this.mContext = context;
        }

        public String getKey() {
            return mKey;
        }

        /**
         * Picks the style in this order. A button that can't be selected gets the "nothing"
         * background with dark text. A selectable button that is selected gets the select
         * background with white text. Any other button gets the normal background with dark text.
         */
        @Override
        protected void convert(BaseViewHolder baseViewHolder, SkuBtnEntity skuBtnEntity) {
            baseViewHolder.setText(R.id.sku_btn_txt, skuBtnEntity.getName());
            int whiteColor = ContextCompat.getColor(mContext, R.color.white);
            int blackColor = ContextCompat.getColor(mContext, R.color.app_main_text);
            if (!skuBtnEntity.getCanSelected()) {
                baseViewHolder.setBackgroundResource(R.id.sku_btn_txt, R.drawable.sku_btn_nothing_bg);
                baseViewHolder.setTextColor(R.id.sku_btn_txt, blackColor);
            } else {
                if (skuBtnEntity.isSelected()) {
                    baseViewHolder.setBackgroundResource(R.id.sku_btn_txt, R.drawable.sku_btn_select_bg);
                    baseViewHolder.setTextColor(R.id.sku_btn_txt, whiteColor);
                } else {
                    baseViewHolder.setBackgroundResource(R.id.sku_btn_txt, R.drawable.sku_btn_bg);
                    baseViewHolder.setTextColor(R.id.sku_btn_txt, blackColor);
                }
            }
            // Both badges are hidden first, so a recycled view never keeps a badge from the item
            // it showed before.
            baseViewHolder.setGone(R.id.ys_txt, true);
            baseViewHolder.setGone(R.id.qc_txt, true);
            // If any of the three counts is null, no badge is shown. Product buttons are built
            // with null counts, so they never show one.
            if (skuBtnEntity.getInventoryStock() == null || skuBtnEntity.getStock() == null || skuBtnEntity.getClearStock() == null) {
                return;
            }
            int inventoryStockCount = skuBtnEntity.getInventoryStock();
            int stockCount = skuBtnEntity.getStock();
            // Clearance takes priority over pre-sale. For example, clearStock 2 shows only the
            // clearance badge. Pre-sale shows only for a selectable button with inventory above 0
            // and stock at or below 0, such as inventory 5 and stock 0.
            if (skuBtnEntity.getClearStock() > 0) {
                baseViewHolder.setGone(R.id.qc_txt, false); //清仓
            } else if (skuBtnEntity.getCanSelected() && inventoryStockCount > 0 && stockCount <= 0) {
                baseViewHolder.setGone(R.id.ys_txt, false); //预售
            }
        }
    }

    /**
     * Lets the row adapter report taps to the Builder. onSkuSelect receives a newly picked
     * specification button. onSkuChangeSelect receives the row idx and the chosen value, which is
     * the spec name for the specification row and the product number for the product row.
     */
    interface OnSkuSelect {
        void onSkuSelect(SkuBtnEntity skuBtnEntity);

        void onSkuChangeSelect(String idx,String value);
    }

    /**
     * One item per SKU row, each with its own nested button list. selectedSpecPosition is the
     * position of the selected specification button, -1 when none.
     */
    public static class SkuRowAdapter extends BaseQuickAdapter<SkuRowMultiItemEntity, BaseViewHolder> {
        /**
         * Replaced each time a row binds, so it holds only the adapter of the last row bound. The
         * click handler works on the adapter it is given, not on this field.
         */
        private SkuButtonAdapter btnAdapter;
        private OnSkuSelect mOnSkuSelect;
        private final Context mContext;
        /**
         * Index into the specification row's button list. It is shared by the whole adapter, but
         * only clicks on the specification row read or change it.
         */
        private final ObservableInt selectedSpecPosition = new ObservableInt(-1);

        public SkuRowAdapter(Context context) {
            super(R.layout.sku_select_row);
            mContext = context;
        }

        public void setOnSkuSelect(OnSkuSelect onSkuSelect) {
            this.mOnSkuSelect = onSkuSelect;
        }

        /**
         * Called before new rows are set, so an index left from earlier data is never used to
         * unselect a button in the new list.
         */
        public void initSelectIndex() {
            selectedSpecPosition.set(-1);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, SkuRowMultiItemEntity skuRowMultiItemEntity) {
            baseViewHolder.setText(R.id.table_row_label, skuRowMultiItemEntity.getName());
            String remark = skuRowMultiItemEntity.getRemark();
            if (!"".equals(remark)) {
                baseViewHolder.setVisible(R.id.sku_remark, true);
                baseViewHolder.setText(R.id.sku_remark, remark);
            } else {
                baseViewHolder.setVisible(R.id.sku_remark, false);
            }
            initRV(baseViewHolder, skuRowMultiItemEntity);
        }

        /**
         * Builds a new button adapter and a Flexbox layout manager each time a row binds. Buttons
         * run left to right, wrap onto new lines and are centred vertically in each line. The
         * click listener is attached before setList fills the buttons.
         */
        private void initRV(BaseViewHolder baseViewHolder, SkuRowMultiItemEntity skuRowMultiItemEntity) {
            RecyclerView child_rv = baseViewHolder.getView(R.id.sku_child_rv);
            btnAdapter = new SkuButtonAdapter(mContext, skuRowMultiItemEntity.getIdx());
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setAlignItems(AlignItems.CENTER);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            child_rv.setAdapter(btnAdapter);
            child_rv.setLayoutManager(layoutManager);
            // Taps on buttons that are already selected or can't be selected do nothing. On the
            // specification row the old choice is cleared and the new one marked. For example,
            // with position 0 selected, tapping position 2 sets 0 unselected, sets 2 selected and
            // stores 2. Both callbacks then fire.
            btnAdapter.setOnItemClickListener((adapter, view, position) -> {
                SkuBtnEntity skuBtnEntity = (SkuBtnEntity) adapter.getData().get(position);
                // Defaults to empty, so an adapter of another type matches neither branch below.
                String idx = "";
                if (adapter instanceof SkuButtonAdapter) {
                    idx = ((SkuButtonAdapter) adapter).getKey();
                }
                if (!skuBtnEntity.isSelected() && skuBtnEntity.getCanSelected()) {
                    if ("specification".equals(idx)) {
                        SkuButtonAdapter rowAdapter = (SkuButtonAdapter) adapter;
                        // -1 means nothing was selected yet, so there is no earlier button to
                        // clear.
                        if (selectedSpecPosition.get() != -1) {
                            SkuBtnEntity preSelectEntity = rowAdapter.getData().get(selectedSpecPosition.get());
                            preSelectEntity.setSelected(false);
                            // Putting the changed entity back at its index rebinds that one item,
                            // so convert redraws its colors.
                            rowAdapter.setData(selectedSpecPosition.get(), preSelectEntity);
                        }
                        skuBtnEntity.setSelected(true);
                        rowAdapter.setData(position, skuBtnEntity);
                        selectedSpecPosition.set(position);
                        mOnSkuSelect.onSkuSelect(skuBtnEntity);
                        mOnSkuSelect.onSkuChangeSelect(skuRowMultiItemEntity.getIdx(), skuBtnEntity.getName());
                    }
                    // Product buttons only report their product number. Their selected flags are
                    // not changed here.
                    if ("product".equals(idx)) {
                        mOnSkuSelect.onSkuChangeSelect(skuRowMultiItemEntity.getIdx(), skuBtnEntity.getProductNo());
                    }
                }
            });
            btnAdapter.setList(skuRowMultiItemEntity.getList());
        }

    }

    /**
     * Dialog builder for the swap panel. It handles clicks on its own views and dismisses itself
     * through run().
     */
    public static final class Builder extends BaseDialog.Builder<Builder> implements Runnable, BaseDialog.OnShowListener, BaseDialog.OnDismissListener {

        private final Resources mResources;
        private final Resources.Theme mTheme;

        private final ImageView mSkuGoodsImage;
        private final TextView mSkuGoodsName;
        private final TextView mSkuGoodsPrice;
        private final TextView mStockTv;
        private final TextView mBuyNumberTv;

        private final SkuRowAdapter mSkuRowAdapter;
        private OnSkuPanelClick mListener;

        private SwapPanel.SwapProduct mProductDetail;

        /**
         * The content view must be set before the findViewById calls below. The dialog fills the
         * screen height and slides in from the bottom. Drawables are loaded with the activity
         * theme.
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
            RecyclerView sku_row = findViewById(R.id.sku_row);
            sku_row.setLayoutManager(new LinearLayoutManager(context));
            sku_row.setAdapter(mSkuRowAdapter);
            setOnClickListener(R.id.close_hot, R.id.sku_goods_image, R.id.sub_image_btn, R.id.add_image_btn, R.id.sku_submit);
        }


        /**
         * If no listener is set, every registered click dismisses through run(). If a listener is
         * set, sub, add, submit and image taps go to it, and close_hot falls to the default branch
         * and dismisses. An image tap reads mProductDetail, which setProductSkuData sets.
         */
        @Override
        public void onClick(View v) {

            if (mListener != null) {
                switch (v.getId()) {
                    case R.id.sub_image_btn:
                        mListener.onSub();
                        break;
                    case R.id.add_image_btn:
                        mListener.onAdd();
                        break;
                    case R.id.sku_submit:
                        mListener.onSubmit();
                        break;
                    case R.id.sku_goods_image:
                        mListener.onClick(OPEN_BIG_IMAGE, mProductDetail.getOssImageUrl(), v);
                        break;
                    default:
                        dismiss();
                        break;
                }
            } else {
                run();
            }

        }

        @Override
        public void onShow(BaseDialog dialog) {
        }

        @Override
        public void onDismiss(BaseDialog dialog) {
        }

        /**
         * Dismisses only while the dialog is showing, so calling it again does nothing.
         */
        @Override
        public void run() {
            if (isShowing()) {
                dismiss();
            }
        }

        /**
         * mProductDetail must be assigned first, because the update methods below read it.
         */
        public void setProductSkuData(SwapPanel panelData) {
            mProductDetail = panelData.getProduct();
            updateProductName();
            updatePrice();
            updateImage(mProductDetail.getOssImageUrl());
            updateSkuRvAdapter(panelData);
        }

        /**
         * Wraps the panel listener for the row adapter. Choosing a specification shows its stock,
         * with null shown as 0, resets the buy count to 1 and then forwards the entity.
         */
        public void setOnSkuSelectedListener(OnSkuPanelClick listener) {
            this.mListener = listener;
            mSkuRowAdapter.setOnSkuSelect(new OnSkuSelect() {
                @Override
                public void onSkuSelect(SkuBtnEntity skuBtnEntity) {
                    int stock = skuBtnEntity.getStock() == null ? 0 : skuBtnEntity.getStock();
                    updateStock(stock + "");
                    updateBuyNumber("1");
                    mListener.onSelected(skuBtnEntity);
                }

                @Override
                public void onSkuChangeSelect(String idx, String value) {
                    mListener.onSkuChangeSelect(idx, value);
                }
            });
        }

        // 更新库存
        public void updateStock(String stock) {
            // For example, stock "12" is shown as "剩余 12 件".
            mStockTv.setText(String.format("剩余 %s 件", stock));
        }

        // 更新购买数量
        public void updateBuyNumber(String number) {
            mBuyNumberTv.setText(number);
        }

        /**
         * Uses the ht_tag drawable when shopType is 3 and zy_tag otherwise. The tag is sized to 34
         * by 16 dp and placed with the name as an image span. If the drawable can't be loaded, the
         * name view is left unchanged.
         */
        private void updateProductName() {
            Drawable drawable;
            if (mProductDetail.getShopType() == 3) {
                drawable = ResourcesCompat.getDrawable(mResources, R.drawable.ht_tag, mTheme);
            } else {
                drawable = ResourcesCompat.getDrawable(mResources, R.drawable.zy_tag, mTheme);
            }
            int tag_width = Utils.dp2px(getContext(), 34);
            int tag_height = Utils.dp2px(getContext(), 16);
            if (drawable != null) {
                Spannable spannable = TextSpanHelper.getImageSpan(mProductDetail.getName(), drawable, tag_width, tag_height);
                mSkuGoodsName.setText(spannable);
            }
        }

        /**
         * Formats the product price through TextSpanHelper.getDecimalPointSpan with the sizes 14
         * and 12.
         */
        private void updatePrice() {
            String mPrice = mProductDetail.getPrice();
            Spannable priceText = TextSpanHelper.getDecimalPointSpan(getActivity(), mPrice, 14f, 12f);
            mSkuGoodsPrice.setText(priceText);
        }

        /**
         * Uses the same formatting as updatePrice but takes any string, replacing the product's
         * own price text.
         */
        public void setShowPrice(String fee) {
            Spannable priceText = TextSpanHelper.getDecimalPointSpan(getActivity(), fee, 14f, 12f);
            mSkuGoodsPrice.setText(priceText);
        }

        /**
         * Appends OSS image processing parameters that pad and resize the image to 280 by 280 with
         * a white fill and convert it to WebP. It adds them with "?", so the URL must not already
         * carry a query string.
         */
        private void updateImage(String url) {
            GlideHelper.GlideLoadImg(mSkuGoodsImage, url + "?x-oss-process=image/resize,m_pad,h_280,w_280,color_FFFFFF/format,webp");
        }

        /**
         * The product row always comes first and the specification row second. The selected index
         * is reset before the new list replaces the old one.
         */
        private void updateSkuRvAdapter(SwapPanel panelData) {
            List<SkuRowMultiItemEntity> list = new ArrayList<>();
            list.add(getProductSkuEntity(panelData.getProducts(), panelData.getSwapName()));
            list.add(getSkuEntity(panelData.getSkus(), panelData.getSwapName()));
            mSkuRowAdapter.initSelectIndex();
            mSkuRowAdapter.setList(list);
        }

        /**
         * Every product button is selectable and keeps the product's own selected flag, name and
         * product number. Its stock fields are null, so it shows no badge.
         */
        private SkuRowMultiItemEntity getProductSkuEntity(ArrayList<SwapPanel.Product> products, String swapName) {
            ArrayList<SkuBtnEntity> list = new ArrayList<>();
            for (SwapPanel.Product product : products) {
                SkuBtnEntity entity = new SkuBtnEntity(0,
                        product.isSelected(),
                        product.getName(),
                        null,
                        true,
                        null,
                        null,
                        null,
                        null,
                        product.getProductNo());
                list.add(entity);
            }
            return new SkuRowMultiItemEntity(0, swapName, "product", "", list);
        }

        /**
         * Specification buttons start unselected and can be selected only when stock is above 0.
         * For example, stock 0 gives the "nothing" style and taps on it are ignored.
         */
        private SkuRowMultiItemEntity getSkuEntity(ArrayList<SwapPanel.Sku> skus, String swapName) {
            ArrayList<SkuBtnEntity> list = new ArrayList<>();
            for (SwapPanel.Sku sku : skus) {
                SkuBtnEntity entity = new SkuBtnEntity(
                        0,
                        false,
                        sku.getSpecification(),
                        null,
                        sku.getStock() > 0,
                        sku.getSkuNo(),
                        sku.getStock(),
                        null,
                        null,
                        null);
                list.add(entity);
            }
            return new SkuRowMultiItemEntity(0, swapName, "specification", "", list);
        }
    }
}
