/*
 * Fills one cart-product row from a CartProduct: attribute text, buy count, image, a name with a
 * tag drawable, price, a tag container and a send-time text. The row has no observable fields, so
 * only setItem and invalidateAll set bits in mDirtyFlags. executeBindings copies and clears those
 * bits, reads every needed property of the item in one pass and pushes the results into the views
 * through TextView setters and helper adapter methods. No view is mapped by plain id, so
 * mapBindings locates all of them through layout tags.
 */
package com.lanbeno.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbeno.mall.R;

public class FlowCellShopGoodsBindingImpl extends FlowCellShopGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both null: there are no included layouts and no id map, so all child views come from
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FlowCellShopGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots hold the root at index 0 and the seven child views at indices 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FlowCellShopGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.lanbeno.mall.weight.NiceImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shopGoodsAttr.setTag(null);
        this.shopGoodsBuyNum.setTag(null);
        this.shopGoodsImage.setTag(null);
        this.shopGoodsName.setTag(null);
        this.shopGoodsPrice.setTag(null);
        this.shopGoodsTags.setTag(null);
        this.ysTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; together with the item bit it makes up the 0x3
                // mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is accepted; any other id returns false.
        if (20 == variableId) {
            setItem((com.lanbeno.mall.kotlin.dataclass.CartProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lanbeno.mall.kotlin.dataclass.CartProduct Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is the item bit; any new item, including null, rebinds every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered here, so every notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so a setItem that arrives mid-bind sets a new bit and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSkuDetail = null;
        java.lang.String itemShopType = null;
        java.lang.String shopBuyNumGoodsBuyNumAndroidStringBuyNumItemNumInt = null;
        java.lang.String itemImageUrlShopGoodsImageAndroidStringImgOssStringSImageResizeMPadHH280WW280ColorFFFFFFFormatWebpItemImageUrl = null;
        com.lanbeno.mall.kotlin.dataclass.CartProduct item = mItem;
        java.lang.String itemTimeSendAt = null;
        java.lang.String itemName = null;
        java.lang.String itemPrice = null;
        android.graphics.drawable.Drawable drawableShopGoodsNameContextShopGoodsNameContextItemShopTypeEqualsHtStringDrawableHtTagDrawableZyTag = null;
        boolean itemShopTypeEqualsHtString = false;
        // Keeps 0 when the item is null, and that 0 is what reaches the buy_num format.
        int itemNum = 0;

        // 0x3 is item|invalidate; either bit recomputes everything, since nothing is bound in
        // part.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item every string stays null and itemNum stays 0, yet the code after
            // this block still runs. Example: item null gives shopType null, so "3".equals(null)
            // is false, zy_tag is chosen, and buy_num is formatted with Integer 0. Only shopType
            // equal to the string "3" selects ht_tag.
            if (item != null) {
                // read item.imageUrl
                itemImageUrlShopGoodsImageAndroidStringImgOssStringSImageResizeMPadHH280WW280ColorFFFFFFFormatWebpItemImageUrl = item.getImageUrl();
                // read item.timeSendAt
                itemTimeSendAt = item.getTimeSendAt();
                // read item.shopType
                itemShopType = item.getShopType();
                // read item.skuDetail
                itemSkuDetail = item.getSkuDetail();
                // read item.num
                itemNum = item.getNum();
                // read item.name
                itemName = item.getName();
                // read item.price
                itemPrice = item.getPrice();
            }


            // read "3".equals(item.shopType)
            itemShopTypeEqualsHtString = "3".equals(itemShopType);
            // format @string/buy_num with item.num
            shopBuyNumGoodsBuyNumAndroidStringBuyNumItemNumInt = java.lang.String.format(shopGoodsBuyNum.getResources().getString(R.string.buy_num), java.lang.Integer.valueOf(itemNum));
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemShopTypeEqualsHtString) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read "3".equals(item.shopType) ? @drawable/ht_tag : @drawable/zy_tag
            drawableShopGoodsNameContextShopGoodsNameContextItemShopTypeEqualsHtStringDrawableHtTagDrawableZyTag = itemShopTypeEqualsHtString ? androidx.appcompat.content.res.AppCompatResources.getDrawable(shopGoodsName.getContext(), R.drawable.ht_tag) : androidx.appcompat.content.res.AppCompatResources.getDrawable(shopGoodsName.getContext(), R.drawable.zy_tag);
        }
        // Same mask as the computation, so all seven views are updated together from one
        // consistent read of the item.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopGoodsAttr, itemSkuDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopGoodsBuyNum, shopBuyNumGoodsBuyNumAndroidStringBuyNumItemNumInt);
            // The image url and a fixed query string are passed to BindAdapter.loadImage as
            // separate arguments.
            com.lanbeno.mall.databind.BindAdapter.loadImage(this.shopGoodsImage, itemImageUrlShopGoodsImageAndroidStringImgOssStringSImageResizeMPadHH280WW280ColorFFFFFFFormatWebpItemImageUrl, "?x-oss-process=image/resize,m_pad,h_280,w_280,color_FFFFFF/format,webp");
            // The name and the drawable chosen from shopType are handed to
            // DbProductAdapter.setName together.
            com.lanbeno.mall.databind.DbProductAdapter.setName(this.shopGoodsName, itemName, drawableShopGoodsNameContextShopGoodsNameContextItemShopTypeEqualsHtStringDrawableHtTagDrawableZyTag);
            com.lanbeno.mall.databind.DbCartAdapter.setPrice(this.shopGoodsPrice, itemPrice);
            // Receives the whole item, which may be null, not just one field of it.
            com.lanbeno.mall.databind.DbCartAdapter.setTag(this.shopGoodsTags, item);
            com.lanbeno.mall.databind.DbCartAdapter.setYsFhText(this.ysTime, itemTimeSendAt);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): "3".equals(item.shopType) ? @drawable/ht_tag : @drawable/zy_tag
        flag 3 (0x8L): "3".equals(item.shopType) ? @drawable/ht_tag : @drawable/zy_tag
    flag mapping end*/
}
