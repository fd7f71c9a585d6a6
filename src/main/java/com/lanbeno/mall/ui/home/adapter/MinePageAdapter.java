/*
 * Renders the "mine" page as a multi-type list. The constructor maps each item type to a layout,
 * and onItemViewHolderCreated attaches a data binding to every new row. convert fills that binding
 * from the owning MineFragment according to the item type. The product type instead hosts a nested
 * two-column grid whose adapter is created once per row view. Taps on a nested product go through
 * onItemClick, which wraps the open-product call in an AspectJ join point handled by
 * SingleClickAspect.
 */
package com.lanbeno.mall.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.aop.SingleClick;
import com.lanbeno.base.aop.SingleClickAspect;
import com.lanbeno.mall.R;
import com.lanbeno.mall.databinding.MineMenuCellBinding;
import com.lanbeno.mall.databinding.MineOrderCellBinding;
import com.lanbeno.mall.databinding.MinePromotionBinding;
import com.lanbeno.mall.databinding.MineUserCellBinding;
import com.lanbeno.mall.entity.ProductItem;
import com.lanbeno.mall.helper.Utils;
import com.lanbeno.mall.kotlin.dataclass.PageComponent;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.home.fragment.MineFragment;
import com.lanbeno.mall.weight.GridItemDecoration;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MinePageAdapter extends BaseMultiItemQuickAdapter<PageComponent<?>, BaseViewHolder> {

    /**
     * Item type ids. Each PageComponent's getItemType must equal one of these for convert to bind
     * it, and each id maps to its layout in the constructor.
     */
    public static final int MINE_USER = 0;
    public static final int MINE_ORDER = 1;
    public static final int MINE_MENU = 2;
    public static final int MINE_PRODUCT = 3;
    public static final int BANNER = 4;


    /**
     * Source of all bound data: the user, order and menu cells read getBindData, and the banner
     * reads getBannerItem.
     */
    private final MineFragment mMineFragment;

    public MinePageAdapter(@NonNull MineFragment mineFragment) {
        super();

        addItemType(MINE_USER, R.layout.mine_user_cell);

        addItemType(MINE_ORDER, R.layout.mine_order_cell);

        addItemType(MINE_MENU, R.layout.mine_menu_cell);

        addItemType(MINE_PRODUCT, R.layout.jrtj_goods);

        addItemType(BANNER, R.layout.mine_promotion);

        mMineFragment = mineFragment;
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Creates the binding here, once per row view, so convert can fetch it later with
        // getBinding.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    /**
     * Branches on the item type. Each binding branch sets its variables and calls
     * executePendingBindings so the views update at once rather than on the next frame. A null
     * binding leaves the row unchanged.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, @NonNull PageComponent<?> component) {
        int itemType = component.getItemType();

        if (itemType == MINE_USER) {
            MineUserCellBinding dataBinding = DataBindingUtil.getBinding(holder.itemView);
            if (dataBinding != null) {
                dataBinding.setBind(mMineFragment.getBindData());
                dataBinding.setFragment(mMineFragment);
                dataBinding.executePendingBindings();
            }
        } else if (MINE_ORDER == itemType) {
            MineOrderCellBinding dataBinding = DataBindingUtil.getBinding(holder.itemView);
            if (dataBinding != null) {
                dataBinding.setBind(mMineFragment.getBindData());
                dataBinding.setFragment(mMineFragment);
                dataBinding.executePendingBindings();
            }
        } else if (MINE_MENU == itemType) {
            MineMenuCellBinding dataBinding = DataBindingUtil.getBinding(holder.itemView);
            if (dataBinding != null) {
                dataBinding.setBind(mMineFragment.getBindData());
                dataBinding.setFragment(mMineFragment);
                dataBinding.executePendingBindings();
            }
        } else if (BANNER == itemType) {
            MinePromotionBinding dataBinding = DataBindingUtil.getBinding(holder.itemView);
            if (dataBinding != null) {
                dataBinding.setFragment(mMineFragment);
                dataBinding.setItem(mMineFragment.getBannerItem());
                dataBinding.executePendingBindings();
            }
        } else if (MINE_PRODUCT == itemType) {
            // Nested product grid. The same row view can be bound again when recycled, so the
            // steps below guard against repeating work, while the layout manager is replaced on
            // every bind.
            RecyclerView rv = holder.getView(R.id.cell_rv);
            GridLayoutManager gl = new GridLayoutManager(mMineFragment.getAttachActivity(), 2);

            GridItemDecoration rvItemDecoration = new GridItemDecoration(18, 2);

            rv.setLayoutManager(gl);
            // Adds the spacing only when the list has none, so rebinding does not stack
            // decorations.
            if (rv.getItemDecorationCount() == 0) {
                rv.addItemDecoration(rvItemDecoration);
            }

            ListGoodsAdapter listGoodsAdapter;
            // The inner adapter and its click listener are made on the first bind only; later
            // binds reuse the adapter already set. With null item data the inner list keeps what
            // it showed before.
            if (rv.getAdapter() == null) {
                listGoodsAdapter = new ListGoodsAdapter(ListGoodsAdapter.PRODUCT_CARD, mMineFragment.requireContext());
                rv.setAdapter(listGoodsAdapter);

                listGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
                    onItemClick((ProductItem) adapter.getData().get(position));
                });
            } else {
                listGoodsAdapter = (ListGoodsAdapter) rv.getAdapter();
            }
            if (component.getItemData() != null) {
                listGoodsAdapter.setList((ArrayList) Utils.cast(component.getItemData()));
            }
        }
    }


    /**
     * Static description of the onItemClick execution join point, built once in the static
     * initializer before any click.
     */
    private static JoinPoint.StaticPart tjp;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("MinePageAdapter.java", MinePageAdapter.class);
        tjp = factory.makeSJP("method-execution", factory.makeMethodSig("2", "onItemClick", "com.lanbeno.mall.ui.home.adapter.MinePageAdapter", "com.lanbeno.mall.entity.ProductItem", "item", "", "void"), 113);
    }

    // Runs the click body through SingleClickAspect
    @SingleClick
    private void onItemClick(ProductItem item) {
        try {
            // Builds a runtime join point with this adapter as both this and target and the item
            // as its argument.
            final JoinPoint joinPoint = Factory.makeJP(MinePageAdapter.tjp, this, this, item);
            final SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] obj = new Object[3];
            obj[0] = this;
            obj[1] = item;
            obj[2] = joinPoint;
            // Packs the adapter, item and join point into the closure, which run unpacks in the
            // same order, and links it to a proceeding join point.
            final ProceedingJoinPoint linkClosureAndJoinPoint = new MinePageAdapter$ItemClickClosure(obj).linkClosureAndJoinPoint(69648);
            // The SingleClick annotation is found by reflection on the first click and reused from
            // the static cache afterwards.
            Annotation annotation = MinePageAdapter.cachedAnnotation;
            if (annotation == null) {
                annotation = MinePageAdapter.class.getDeclaredMethod("onItemClick", ProductItem.class).getAnnotation(SingleClick.class);
                MinePageAdapter.cachedAnnotation = annotation;
            }
            // The aspect receives the proceeding join point and the annotation; the product opens
            // only if it proceeds into the closure.
            aspect.aroundJoinPoint(linkClosureAndJoinPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static Annotation cachedAnnotation;

    /**
     * Does the actual click work: opens the product page for the item's product number. The
     * adapter and join point arguments are unused.
     */
    static final void onItemClickBody(MinePageAdapter minePageAdapter, ProductItem item, JoinPoint joinPoint) {
        RouterHelper.openProduct(item.getProductNo());
    }

    /**
     * Casting to the inferred unchecked type T lets checked throwables escape without wrapping.
     * The RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
