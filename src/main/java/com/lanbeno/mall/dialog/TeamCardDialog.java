/*
 * Shows a team cart as a bottom sheet whose peek height is half the screen. Each row shows an
 * image, a name and an "attribute x count" line, plus a delete button. A delete removes the row
 * from the list and then tells the optional OnListener. An empty layout appears when the list has
 * no rows. setData replaces the rows and addData appends one.
 */
package com.lanbeno.mall.dialog;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.kotlin.dataclass.TeamCartRow;
import com.lanbeno.widget.dialog.BaseDialog;
import com.lanbeno.widget.dialog.BottomSheetDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Locale;

public final class TeamCardDialog {

    public interface OnListener {

        /**
         * 删除时回调
         */
        void onDel(TeamCartRow item);
    }

    public static final class Builder extends BaseDialog.Builder<Builder>{

        private final TeamCardAdapter mAdapter;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.team_card_dialog);
            final RecyclerView mRecyclerView = findViewById(R.id.rv_album_list);
            mAdapter = new TeamCardAdapter();
            mAdapter.addChildClickViewIds(R.id.team_del);
            // The row is removed from the adapter before the listener runs, so the list has
            // already changed when onDel is called. Without a listener the row is still removed.
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                TeamCartRow data = (TeamCartRow)adapter.getData().get(position);
                if (view.getId() == R.id.team_del) {
                    mAdapter.remove(data);
                    if (mListener != null) {
                        mListener.onDel(data);
                    }
                }
            });
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Shown whenever the adapter has no rows, including after the last row is deleted.
            mAdapter.setEmptyView(R.layout.cart_empty);
        }

        public void setData(ArrayList<TeamCartRow> mData) {
            mAdapter.setList(mData);
        }

        public void addData(TeamCartRow row) {
            mAdapter.addData(row);
        }

        public void setLister(OnListener lister) {
            this.mListener = lister;
        }

        /**
         * Makes a BottomSheetDialog instead of the default dialog. The peek height is half the
         * display height in pixels, for example 1200 on a 2400-pixel-tall screen.
         */
        @Override
        protected BaseDialog createDialog(Context context, int themeResId) {
            BottomSheetDialog dialog = new BottomSheetDialog(context, themeResId);
            dialog.getBottomSheetBehavior().setPeekHeight(getResources().getDisplayMetrics().heightPixels / 2);
            return dialog;
        }
    }

    private static final class TeamCardAdapter extends BaseQuickAdapter<TeamCartRow, BaseViewHolder> {

        private TeamCardAdapter() {
            super(R.layout.team_cart_row);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, TeamCartRow row) {
            // Locale.CHINA fixes the number format. For example, attr "Red" with num 2 gives "Red
            // x2件".
            baseViewHolder.setText(R.id.team_attr, String.format(Locale.CHINA, "%1$s x%2$d件", row.getAttr(), row.getNum()));
            baseViewHolder.setText(R.id.team_name, row.getName());
            final ImageView imageView = baseViewHolder.getView(R.id.team_img);
            // Pads and resizes the image to 280 by 280 with a white fill, rounds the corners with
            // radius 18 and converts it to WebP.
            GlideHelper.GlideLoadImg(imageView, row.getImg() + "?x-oss-process=image/resize,m_pad,h_280,w_280,color_FFFFFF/rounded-corners,r_18/format,webp");
        }
    }
}
