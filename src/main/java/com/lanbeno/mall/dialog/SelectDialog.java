/*
 * Builds a bottom-sheet list of CheckedTextView rows from setList, in multi-select mode by default
 * or single-select after setSingleSelect. The chosen items are kept in mSelectSet, keyed by list
 * position. refreshList rebuilds every row from mData and mSelectSet, and onItemClick only flips
 * the check marks on the existing rows. setList must come before setSelect, because setSelect
 * reads mData. Confirm needs at least one selection and hands the listener a copy.
 */
package com.lanbeno.mall.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbeno.common.action.AnimAction;
import com.lanbeno.mall.R;
import com.lanbeno.widget.dialog.BaseDialog;
import com.hjq.toast.ToastUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * desc : 列表选择（单选或多选）
 */
public final class SelectDialog {

    /**
     * Keys in data are list positions and values are the objects passed to setList.
     */
    public interface OnListener<T> {

        /**
         * 选择完成，key 为列表位置
         */
        void onSelected(BaseDialog dialog, HashMap<Integer, T> data);

        /**
         * 点击取消
         */
        void onCancel(BaseDialog dialog);
    }

    /**
     * The listener is held as a raw type so that any OnListener<T> can be passed without making
     * the builder generic. The unchecked and raw-type warnings are suppressed for that reason.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final LinearLayout mListView;
        private final TextView mCancelView;
        private final TextView mConfirmView;

        // A fixed-size list from Arrays.asList, backed by the varargs array.
        private List<Object> mData;
        // HashMap iteration order is not guaranteed to follow position order.
        private final HashMap<Integer, Object> mSelectSet = new HashMap<>();
        private boolean isSingleSelect;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_select);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mTitleView = findViewById(R.id.select_dialog_title);
            mListView = findViewById(R.id.select_dialog_list);
            mCancelView = findViewById(R.id.select_dialog_cancel);
            mConfirmView = findViewById(R.id.select_dialog_confirm);
            setOnClickListener(mCancelView, mConfirmView);
        }

        public Builder setTitle(String text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setList(Object... data) {
            // Calling setList with no arguments gives an empty list, so no rows are drawn.
            mData = Arrays.asList(data);
            refreshList();
            return this;
        }

        // 设置单选模式
        public Builder setSingleSelect() {
            // setSelect only clears older entries once single mode is on. Selections made before
            // this call all stay in mSelectSet.
            isSingleSelect = true;
            refreshList();
            return this;
        }

        // 设置默认选中
        public Builder setSelect(int position) {
            if (isSingleSelect) {
                mSelectSet.clear();
            }
            // mData must already be set and position must be in range, or this throws.
            mSelectSet.put(position, mData.get(position));
            refreshList();
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        private void refreshList() {
            // Rows are rebuilt from scratch so that the row layout and the check marks match the
            // current mode and selection.
            mListView.removeAllViews();
            if (mData == null) {
                return;
            }
            int layoutId = isSingleSelect ? android.R.layout.simple_list_item_single_choice
                    : android.R.layout.simple_list_item_multiple_choice;
            for (int i = 0; i < mData.size(); i++) {
                CheckedTextView itemView = (CheckedTextView) LayoutInflater.from(getContext())
                        .inflate(layoutId, mListView, false);
                itemView.setText(String.valueOf(mData.get(i)));
                // The checked state comes from mSelectSet, so default selections set before this
                // rebuild are shown.
                itemView.setChecked(mSelectSet.containsKey(i));
                final int position = i;
                itemView.setOnClickListener(v -> onItemClick(position));
                mListView.addView(itemView);
            }
        }

        private void onItemClick(int position) {
            // Example: in single mode with row 1 selected, tapping row 1 keeps it and tapping row
            // 2 clears row 1 and selects row 2. In multi mode, tapping a selected row removes it.
            if (mSelectSet.containsKey(position)) {
                // 单选时不能取消选中
                if (!isSingleSelect) {
                    mSelectSet.remove(position);
                }
            } else {
                if (isSingleSelect) {
                    mSelectSet.clear();
                }
                mSelectSet.put(position, mData.get(position));
            }
            // Child index equals data position because refreshList adds the rows in order.
            for (int i = 0; i < mListView.getChildCount(); i++) {
                ((CheckedTextView) mListView.getChildAt(i)).setChecked(mSelectSet.containsKey(i));
            }
        }

        @Override
        public void onClick(View view) {
            if (view == mConfirmView) {
                // With nothing selected, a toast is shown and the dialog stays open.
                if (mSelectSet.isEmpty()) {
                    ToastUtils.show("请至少选择一项");
                    return;
                }
                dismiss();
                if (mListener != null) {
                    // The map is copied so later changes inside the builder don't reach the
                    // listener's map.
                    mListener.onSelected(getDialog(), new HashMap<>(mSelectSet));
                }
            } else if (view == mCancelView) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }
}
