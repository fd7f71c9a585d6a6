/*
 * Renders each brand product group as a row holding a nested two-column product grid, and opens a
 * product page when a product is tapped. convert reuses a row's inner adapter when one exists and
 * only swaps its list. A tap goes to onItemClick, which builds a join point and passes a closure
 * wrapping onItemClickBody, together with the method's @SingleClick annotation, to
 * SingleClickAspect.aroundJoinPoint.
 */
package com.lanbeno.mall.ui.brand.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.aop.SingleClick;
import com.lanbeno.base.aop.SingleClickAspect;
import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.kotlin.dataclass.BrandProductRow;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.product.GoodsCell3Adapter;
import com.lanbeno.mall.weight.GridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 品牌商品行列表
 */
public class BrandGoodsRowAdapter extends BaseQuickAdapter<BrandProductRow.BrandProduct, BaseViewHolder> {
    // Cached @SingleClick annotation of onItemClick
    private static Annotation onItemClickAnnotation;
    /**
     * Describes onItemClick's method-execution join point; it is built once in the static
     * initializer and shared by every click.
     */
    private static JoinPoint.StaticPart onItemClickStaticPart = null;
    private final Context mContext;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("BrandGoodsRowAdapter.java", BrandGoodsRowAdapter.class);
        onItemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "onItemClick", "com.lanbeno.mall.ui.brand.adapter.BrandGoodsRowAdapter",
                        "com.lanbeno.mall.entity.ProductItem", "productItem", "", "void"), 58);
    }

    public BrandGoodsRowAdapter(Context context) {
        super(R.layout.brand_goods_row);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, BrandProductRow.BrandProduct item) {
        RecyclerView goodsRv = holder.findView(R.id.brand_goods_rv);
        if (goodsRv != null) {
            GoodsCell3Adapter goodsRvAdapter;
            // A recycled row view keeps the adapter, layout manager and decoration from its first
            // bind, so setup runs once per row view and later binds only replace the product list.
            if (goodsRv.getAdapter() == null) {
                goodsRvAdapter = new GoodsCell3Adapter(mContext);
                goodsRv.setAdapter(goodsRvAdapter);
                goodsRv.setLayoutManager(new GridLayoutManager(mContext, 2));
                // Keeps a second spacing decoration from stacking on the same RecyclerView.
                if (goodsRv.getItemDecorationCount() == 0) {
                    goodsRv.addItemDecoration(new GridItemDecoration(18, 2));
                }
                goodsRvAdapter.setOnItemClickListener((goodsRvAdapter1, view, position) -> {
                    // The product is read from the adapter passed to the callback, so a listener
                    // created once per row view still resolves the row's current list.
                    ProductItem productItem = (ProductItem) goodsRvAdapter1.getData().get(position);
                    onItemClick(productItem);
                });
            } else {
                goodsRvAdapter = (GoodsCell3Adapter) goodsRv.getAdapter();
            }
            goodsRvAdapter.setList(item.getProducts());
        }
    }


    // Runs the click body through SingleClickAspect
    @SingleClick
    private void onItemClick(ProductItem productItem) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onItemClickStaticPart, this, this, productItem);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, productItem, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new BrandGoodsRowAdapter$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            // The annotation is read by reflection on the first click and cached in the static
            // field for later clicks.
            Annotation annotation = onItemClickAnnotation;
            if (annotation == null) {
                annotation = BrandGoodsRowAdapter.class.getDeclaredMethod("onItemClick", ProductItem.class)
                        .getAnnotation(SingleClick.class);
                onItemClickAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onItemClickBody(BrandGoodsRowAdapter adapter, ProductItem productItem, JoinPoint joinPoint) {
        // Products tied to an activity open with that activity's key; the others open by product
        // number alone.
        if (productItem.getActivity() != null) {
            RouterHelper.openProduct(productItem.getProductNo(), productItem.getActivity().getKey());
        } else {
            RouterHelper.openProduct(productItem.getProductNo());
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
