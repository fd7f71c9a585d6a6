/*
 * Lists a user's orders in a bottom sheet that opens at half the screen height. OrderMiniAdapter
 * binds each ChatOrderRow to a row showing its thumbnail, order number, item count, shipping
 * number and status text. When a row is tapped, the Builder waits 300 ms, passes the dialog,
 * position and row to OnListener, and then dismisses. Call setData to fill the list; when it is
 * empty, an empty-state layout is shown.
 */
package com.lanbeno.mall.dialog;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.kotlin.dataclass.ChatOrderRow;
import com.lanbeno.widget.dialog.BaseDialog;
import com.lanbeno.widget.dialog.BottomSheetDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public final class OrderDialog {

    public interface OnListener{
        void onSelected(BaseDialog dialog, int position, ChatOrderRow info);
    }

    private static final class OrderMiniAdapter extends BaseQuickAdapter<ChatOrderRow,BaseViewHolder>{

        private OrderMiniAdapter(){
            super(R.layout.order_select_item);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, ChatOrderRow info) {
            ImageView imageView = viewHolder.findView(R.id.iv_order_icon);

            // Appends an OSS image-processing query to the stored URL, so the server returns a
            // padded, rounded webp thumbnail instead of the full image.
            GlideHelper.GlideLoadImg(imageView,info.getOssImageUrl()
                    + "?x-oss-process=image/resize,m_pad,h_280,w_280,color_FFFFFF/rounded-corners,r_18/format,webp");

            viewHolder.setText(R.id.tv_order_no,info.getOrderNo());
            String orderSelectTotal = String.format(getContext().getString(R.string.order_select_total), info.getProductsCount());
            viewHolder.setText(R.id.tv_order_count, orderSelectTotal);
            String expressNo = "";
            // An order that has no logistics number yet shows a fixed "not shipped yet" text
            // inside the express_no format.
            if(!info.getLogisticsNo().isEmpty()){
                expressNo =  info.getLogisticsNo();
            } else {
                expressNo =   "暂未发货";
            }
            String expressNoTitle = String.format(getContext().getString(R.string.express_no), expressNo);
            viewHolder.setText(R.id.tv_order_express, expressNoTitle);
            viewHolder.setText(R.id.tv_order_state_text, (info.getStatusText()));

        }
    }


    public static final class Builder
            extends BaseDialog.Builder<Builder>{

        private final OrderMiniAdapter mAdapter;
        private OnListener mListener;

        public Builder(Context context){
            super(context);

            setContentView(R.layout.album_dialog);

            RecyclerView rv = findViewById(R.id.rv_album_list);

            mAdapter = new OrderMiniAdapter();
            // The row is read at tap time; the callback and the dismiss then run together 300 ms
            // later.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                ChatOrderRow info = (ChatOrderRow) adapter.getData().get(position);
               postDelayed(() -> {
                   // The listener is checked when the delayed task runs, so a listener set within
                   // that delay still receives the selection.
                   if (mListener != null){
                       mListener.onSelected(getDialog(),position,info);
                   }
                   dismiss();
               },300);
            });

            rv.setAdapter(mAdapter);
            rv.setLayoutManager(new LinearLayoutManager(context));
        }

        /**
         * 配置订单数据
         */
        public Builder setData(List<ChatOrderRow> data){
            // Set before the list, so an empty result shows the search_order_empty layout instead
            // of a blank sheet.
            mAdapter.setEmptyView(R.layout.search_order_empty);
            mAdapter.setList(data);
            return this;
        }

        public Builder setListener(OnListener listener){
            mListener = listener;
            return this;
        }

        @Override
        protected BaseDialog createDialog(Context context, int themeResId) {
            BottomSheetDialog dialog = new BottomSheetDialog(context,themeResId);
            // Peek height is half the display height, e.g. 2400 px tall gives a sheet that first
            // opens 1200 px high.
            dialog.getBottomSheetBehavior().setPeekHeight(getResources().getDisplayMetrics().heightPixels/2);
            return dialog;
        }
    }
}
