/*
 * Shows a full-height selectable list, sliding in from the bottom, with a title bar and an
 * optional footer button, and reports taps to one OnListener. The constructor wires the
 * RecyclerView, the row-child click handler and the footer click handler once. Callers then chain
 * setTitle, setData, setFooterTitle and setListener before showing. Row taps only report and leave
 * the dialog open, while the footer and the title bar's left button both dismiss it.
 */
package com.lanbeno.mall.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.common.action.AnimAction;
import com.lanbeno.mall.R;
import com.lanbeno.mall.action.TitleBarAction;
import com.lanbeno.mall.entity.SelectDialogEntity;
import com.lanbeno.mall.ui.flow.adapter.FlowSelectAdapter;
import com.lanbeno.widget.dialog.BaseDialog;
import com.hjq.bar.TitleBar;

import java.util.List;

public class FlowSelectDialog {

    public interface OnListener{

        /**
         * Receives the row's adapter position, the entity at that position in the adapter's
         * current data, and true only when the tap came from the row's edit button.
         */
        void onSelected(int position, SelectDialogEntity<?> entity, boolean isEditBtn);
        /**
         * Receives the tag stored by setFooterTitle, or null if it was never called.
         */
        void onFooterClick(String tag);
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements  Runnable,
            TitleBarAction,
            BaseDialog.OnShowListener,
            BaseDialog.OnDismissListener{

        private final TitleBar mTitleBar;
        private final FlowSelectAdapter mAdapter;
        private final TextView mFooter;

        private OnListener mListener;

        /**
         * Stays null until setFooterTitle runs; the one-argument overload stores "footer".
         */
        private String mFooterTag;

        public Builder(Context context){
            super(context);

            setContentView(R.layout.flow_select_dialog);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            mAdapter = new FlowSelectAdapter();

            mTitleBar = findViewById(R.id.title_item);
            mFooter = findViewById(R.id.dialog_footer_btn);

            mTitleBar.setOnTitleBarListener(this);

            RecyclerView rv = findViewById(R.id.select_item_rv);
            rv.setAdapter(mAdapter);
            rv.setLayoutManager(new LinearLayoutManager(getContext()));

            // Only taps on these four child views reach the handler below; a tap elsewhere on a
            // row is ignored.
            mAdapter.addChildClickViewIds(R.id.select_address_cell,R.id.coupon_row,R.id.express_row,R.id.address_cell_edit_btn);
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (mListener != null){
                    // The edit button is one of the registered child ids, so a tap on it both
                    // selects the row and is flagged as an edit.
                    boolean isEdit = view.getId() == R.id.address_cell_edit_btn;
                    SelectDialogEntity<?> info = (SelectDialogEntity<?>) adapter.getData().get(position);
                    mListener.onSelected(position,info,isEdit);
                }
            });

            mFooter.setOnClickListener(v -> {

                if (mListener != null){
                    mListener.onFooterClick(mFooterTag);
                }
                // Dismissal happens whether or not a listener is set, so the footer always closes
                // the dialog.
                dismiss();
            });

        }

        public Builder setTitle(String text){
            mTitleBar.setTitle(text);
            return this;
        }

        public Builder showFooterBtn(boolean isShow){
            if (isShow){
                mFooter.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE rather than GONE keeps the footer's space in the layout, so the list
                // height does not change when it is hidden.
                mFooter.setVisibility(View.INVISIBLE);
            }
            return this;
        }

        public Builder setFooterTitle(String text){
            // Uses the fixed tag "footer", which onFooterClick then receives.
            return setFooterTitle(text,"footer");
        }

        public Builder setFooterTitle(String text,String tag){
            mFooter.setText(text);
            mFooterTag = tag;
            return this;
        }

        /**
         * 设置数据
         */
        public Builder setData(List<SelectDialogEntity<?>> data){
            if (mAdapter != null){
                mAdapter.setList(data);
            }
            return this;
        }

        /**
         * 刷新列表
         */
        public Builder changeRecycleData(){
            if (mAdapter != null){
                mAdapter.notifyDataSetChanged();
            }
            return this;
        }

        public Builder setListener(OnListener listener){
            mListener = listener;
            return this;
        }


        @Override
        public TitleBar getTitleBar() {
            return mTitleBar;
        }

        @Override
        public void onLeftClick(View view) {
            // The title bar's left button closes the dialog without notifying the listener.
            dismiss();
        }

        @Override
        public void onShow(BaseDialog dialog) {
        }

        @Override
        public void onDismiss(BaseDialog dialog) {

        }

        @Override
        public void run() {
        }
    }
}
