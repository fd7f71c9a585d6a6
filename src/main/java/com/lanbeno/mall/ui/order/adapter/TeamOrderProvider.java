/*
 * Binds one team-purchase order row in a multi-type order list. convert first refreshes the cached
 * context, then fills the status badge, avatar slots, price, nested product list and footer
 * buttons in that order. Each nested RecyclerView keeps the adapter attached on its first bind and
 * later only gets new data, so every bind must overwrite everything the previous order set. The
 * status class name drives both the badge color and which footer actions appear. Footer taps go to
 * the callback passed in the constructor, while product taps open the order detail page directly.
 */
package com.lanbeno.mall.ui.order.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.mall.R;
import com.lanbeno.mall.entity.PageItem;
import com.lanbeno.mall.helper.TextSpanHelper;
import com.lanbeno.mall.kotlin.dataclass.KeyValueTag;
import com.lanbeno.mall.kotlin.dataclass.Order;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TeamOrderProvider extends BaseItemProvider<Order> {
    /**
     * Set at the start of every convert, before any helper runs; the helpers read it for colors,
     * spans and layout managers, so they must only be called from convert.
     */
    private Context mContext;
    private final OrderListAdapter.OnFooterClick mFooterClick;
    public TeamOrderProvider(OrderListAdapter.OnFooterClick onFooterClick) {
        mFooterClick = onFooterClick;
    }

    @Override
    public int getItemViewType() {
        // Type id the parent adapter uses to send Order items to this provider and its layout.
        return OrderListAdapter.TEAM_ORDER_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_team_list_item;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Order order) {
        // Refreshed on each bind because the provider is created before it is attached to an
        // adapter, and the helpers below all depend on this value.
        mContext = getContext();
        initOrderStatus(baseViewHolder,order);
        initUserIcon(baseViewHolder,order);
        initPrice(baseViewHolder,order);
        initProducts(baseViewHolder,order);
        initFooterBtn(baseViewHolder,order);
    }

    private void initOrderStatus(BaseViewHolder baseViewHolder,Order order) {
        baseViewHolder.setText(R.id.order_list_no, order.getOrderNo());
        baseViewHolder.setText(R.id.order_list_state, order.getStatusText().getText());
        TextView stateTextView = baseViewHolder.getView(R.id.order_list_state);
        // The badge text and the badge color both come from the same status object: text from
        // getText, color from getClassName.
        setStatesBgColor(stateTextView, order.getStatusText().getClassName());

        // The presale tag is shown only for presale orders and hidden again when a recycled row
        // binds a normal order.
        baseViewHolder.setVisible(R.id.order_list_ys_tag, order.isPresale());
    }


    // 价格展示
    private void initPrice(BaseViewHolder baseViewHolder,Order order){
        // The payable amount is rendered through TextSpanHelper with two text sizes, 14f and 12f.
        baseViewHolder.setText(R.id.amount_payable, TextSpanHelper.getDecimalPointSpan(mContext, order.getAmountPayable(), 14f, 12f));
    }

    // 消费者头像展示
    private void initUserIcon(BaseViewHolder baseViewHolder,Order order){
        // With no user list the avatar row is cleared on this bind.
        RecyclerView recyclerView = baseViewHolder.findView(R.id.user_icon_rv);
        if(order.getUsers()!=null){
            if(recyclerView!=null){
                TeamUserAdapter teamUserAdapter;
                // The adapter and a horizontal layout manager are created only the first time this
                // view is bound; recycled rows reuse the adapter and just get a new list.
                if(recyclerView.getAdapter()==null){
                    teamUserAdapter = new TeamUserAdapter();
                    recyclerView.setAdapter(teamUserAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
                }else{
                    teamUserAdapter = (TeamUserAdapter)recyclerView.getAdapter();
                }
                // One slot per team member, defaulting to 3 when the team size is unknown. For
                // example, teamNum 5 with 2 users gives [avatar1, avatar2, null, null, null], and
                // the nulls show as empty avatars. Users beyond teamMax are dropped.
                int teamMax = 3;
                if(order.getTeamNum()!=null){
                    teamMax = order.getTeamNum();
                }
                List<String> uItems = new ArrayList<>(teamMax);
                ArrayList<Order.UserItem> users = order.getUsers();
                for (int i = 0; i < teamMax; i++) {
                    if(i<users.size()){
                        uItems.add(users.get(i).getAvatar());
                    }else{
                        uItems.add(null);
                    }
                }
                teamUserAdapter.setList(uItems);
            }
        }else if(recyclerView!=null && recyclerView.getAdapter()!=null){
            ((TeamUserAdapter)recyclerView.getAdapter()).setList(new ArrayList<>());
        }
    }

    // 商品信息
    private void initProducts(BaseViewHolder baseViewHolder,Order order){
        RecyclerView goodsRv = baseViewHolder.findView(R.id.order_goods_rv);
        OrderGoodsAdapter orderGoodsAdapter;
        // Created once per view, like the avatar list, then reused on rebinds.
        if(goodsRv.getAdapter()==null){
            orderGoodsAdapter = new OrderGoodsAdapter(mContext);
            goodsRv.setAdapter(orderGoodsAdapter);
            goodsRv.setLayoutManager(new LinearLayoutManager(mContext));
        }else{
            orderGoodsAdapter= (OrderGoodsAdapter) goodsRv.getAdapter();
        }
        // 每次绑定时更新点击事件，使复用的列表项指向当前订单
        orderGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            RouterHelper.openPage("/app/order/detail","orderNo",order.getOrderNo());
        });
        // Replaces the previous order's products on a recycled row.
        orderGoodsAdapter.setList(order.getProducts());
    }

    // 底部按钮展示
    private void initFooterBtn(BaseViewHolder baseViewHolder,Order order){
        ArrayList<PageItem> items = new ArrayList<>();
        String state = order.getStatusText().getClassName();
        // A missing invite code becomes an empty string, so the share button always gets a
        // non-null key.
        String inviteCode = order.getInviteCode()!=null?order.getInviteCode():"";
        // Each button carries an identifier for its action, a label and an action tag that
        // mFooterClick receives on tap. Payment and refund use the out trade number, sharing uses
        // the invite code, and the rest use the order number. Unpaid orders get pay, cancel and
        // share.
        if("waiting".equals(state)){
            items.add(new PageItem(FooterButtonAdapter.FULL_BTN_RED, new KeyValueTag(order.getOutTradeNo(), "继续支付", "order_btn_pay")));
            items.add(new PageItem(FooterButtonAdapter.BORDER_BTN, new KeyValueTag(order.getOrderNo(), "取消订单", "order_btn_cancel")));
            items.add(new PageItem(FooterButtonAdapter.BORDER_BTN, new KeyValueTag(inviteCode, "分享链接", "order_share")));
        }else{
            items.add(new PageItem(FooterButtonAdapter.BORDER_BTN, new KeyValueTag(inviteCode, "分享链接", "order_share")));
            // Logistics is offered only for numeric status 1 to 3, whatever the status class name.
            if(order.getStatus()>0 && order.getStatus()<4){
                items.add(new PageItem(FooterButtonAdapter.BORDER_BTN, new KeyValueTag(order.getOrderNo(), "查看物流", "order_btn_express")));
            }
            // States with no case here, such as cancel or group_fail, end up with only share and
            // possibly logistics.
            switch (state){
                case "shipping":// 待发货
                    // Refund and address change appear only when declareStatus is 0 or 2.
                    if(order.getDeclareStatus()==0 || order.getDeclareStatus()==2){
                        items.add(new PageItem(FooterButtonAdapter.BORDER_BTN, new KeyValueTag(order.getOutTradeNo(), "申请退款", "order_btn_refund")));
                        items.add(new PageItem(FooterButtonAdapter.BORDER_BTN, new KeyValueTag(order.getOrderNo(), "修改地址", "order_btn_address")));
                    }
                    break;
                case "receiving":// 待收货
                    items.add(new PageItem(FooterButtonAdapter.BORDER_BTN, new KeyValueTag(order.getOrderNo(), "确认收货", "order_btn_receipt")));
                    break;
                case "evaluating":// 待评价
                    items.add(new PageItem(FooterButtonAdapter.BORDER_BTN, new KeyValueTag(order.getOrderNo(), "商品评价", "order_btn_comment")));
                    break;
                case "refunding":// 退货退款中
                    items.add(new PageItem(FooterButtonAdapter.BORDER_BTN, new KeyValueTag(order.getOrderNo(), "取消售后", "order_btn_un_refund")));
                    break;
            }
        }

        RecyclerView footerBtnRv = baseViewHolder.findView(R.id.footer_btn_rv);
        if(footerBtnRv!=null){
            FooterButtonAdapter footerButtonAdapter;
            if(footerBtnRv.getAdapter()==null){
                footerButtonAdapter = new FooterButtonAdapter();
                // reverseLayout true lays the horizontal list out from the end, so the first
                // button added sits at the far edge and later ones stack toward the start.
                footerBtnRv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,true));
                footerBtnRv.setAdapter(footerButtonAdapter);
                // 设置监听
                footerButtonAdapter.setOnItemClickListener((adapter, view, position) -> {
                    PageItem item = (PageItem)adapter.getData().get(position);
                    // Items without a tag are ignored.
                    if(item.getKeyValueTag()!=null){
                        mFooterClick.onFooterBtnClick(item.getKeyValueTag());
                    }
                });
            }else{
                footerButtonAdapter = (FooterButtonAdapter)footerBtnRv.getAdapter();

            }
            footerButtonAdapter.setList(items);
        }
    }
    // 设置标签颜色
    private void setStatesBgColor(View view, String state) {
        // mutate gives this view its own drawable state before recoloring, so other views sharing
        // the background resource keep their color. The background must be a GradientDrawable for
        // the cast to work.
        GradientDrawable bgDrawable = (GradientDrawable) view.getBackground().mutate();
        // The waiting color is the fallback for a null or unmatched state. shipping, receiving,
        // evaluating and commenting all share the commenting color.
        int color = ContextCompat.getColor(mContext, R.color.waiting);
        if (state != null) {
            switch (state) {
                case "group_fail":
                    color = ContextCompat.getColor(mContext, R.color.group_fail);
                    break;
                case "grouping":
                    color = ContextCompat.getColor(mContext, R.color.grouping);
                    break;
                case "cancel":
                    color = ContextCompat.getColor(mContext, R.color.cancel);
                    break;
                case "refunding":
                    color = ContextCompat.getColor(mContext, R.color.refunding);
                    break;
                case "shipping":
                case "receiving":
                case "evaluating":
                case "commenting":
                    color = ContextCompat.getColor(mContext, R.color.commenting);
            }
        }
        bgDrawable.setColor(color);
    }
}
