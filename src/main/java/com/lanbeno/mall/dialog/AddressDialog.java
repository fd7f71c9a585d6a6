/*
 * Shows a bottom-sheet picker that walks the user through province, then city, then area, all in
 * one reused list. The constructor takes the province tree from the HttpCacheData singleton, or
 * requests it and stores the result back there. showLevel fills the list and header tabs for the
 * current level. onItemClick records the chosen row and moves one level down. onClick moves back
 * up when a header tab is tapped. These three methods share mLevel, mProvince and mCity, and a
 * finished pick dismisses the dialog and reports through OnListener.
 */
package com.lanbeno.mall.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.common.action.AnimAction;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.GetProvinceJsonData;
import com.lanbeno.mall.kotlin.dataclass.ProvinceJsonRow;
import com.lanbeno.mall.model.HttpCacheData;
import com.lanbeno.widget.dialog.BaseDialog;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 省市区选择，数据来自 /province_json（HttpCacheData 中没有时再请求）
 */
public final class AddressDialog {

    /**
     * Both callbacks run after the dialog has been dismissed. area is an empty string when the
     * chosen city has no areas.
     */
    public interface OnListener {

        /**
         * 选择完省市区
         */
        void onSelected(BaseDialog dialog, String province, String city, String area);

        /**
         * 点击关闭
         */
        void onCancel(BaseDialog dialog);
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final TextView mCloseView;
        private final TextView mProvinceView;
        private final TextView mCityView;
        private final TextView mAreaView;
        /**
         * One adapter serves all three levels, and showLevel replaces its whole contents each
         * time.
         */
        private final ArrayAdapter<String> mAdapter;

        /**
         * Stays null until the tree comes from the cache or from a successful request.
         */
        private ArrayList<ProvinceJsonRow> mProvinceList;
        /**
         * Set by a level-0 tap, and it must be non-null before showLevel(1) reads its city list.
         */
        private ProvinceJsonRow mProvince;
        /**
         * Set by a level-1 tap, and it must be non-null before showLevel(2) reads its area list.
         */
        private ProvinceJsonRow.CityItem mCity;
        // 0 省，1 市，2 区
        private int mLevel;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_address);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mTitleView = findViewById(R.id.address_dialog_title);
            mCloseView = findViewById(R.id.address_dialog_close);
            mProvinceView = findViewById(R.id.address_dialog_province);
            mCityView = findViewById(R.id.address_dialog_city);
            mAreaView = findViewById(R.id.address_dialog_area);
            ListView listView = findViewById(R.id.address_dialog_list);
            // The adapter is backed by a new mutable ArrayList because ArrayAdapter.clear and
            // addAll change the backing list, and a fixed-size list would throw.
            mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
            listView.setAdapter(mAdapter);
            listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(position));
            // The area tab gets no click handler, since it only shows at the deepest level, where
            // there is nothing to go back to.
            setOnClickListener(mCloseView, mProvinceView, mCityView);

            // A cached tree skips the request. Otherwise the list stays empty until
            // loadProvinceJson succeeds.
            mProvinceList = HttpCacheData.getInstance().getProvinceJson();
            if (mProvinceList != null) {
                showLevel(0);
            } else {
                loadProvinceJson();
            }
        }

        public Builder setTitle(String text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        private void loadProvinceJson() {
            // The cast requires the dialog's activity to be a LifecycleOwner, or it throws
            // ClassCastException.
            HttpHandler.getInstance().lifecycle((LifecycleOwner) getActivity())
                    .doGet(new GetProvinceJsonData(), new OnHttpListener<HttpData<ArrayList<ProvinceJsonRow>>>() {
                        @Override
                        public void onSucceed(HttpData<ArrayList<ProvinceJsonRow>> result) {
                            // The tree is cached so later dialogs built in the same process can
                            // open at level 0 straight away.
                            HttpCacheData.getInstance().setProvinceJson(result.getData());
                            mProvinceList = result.getData();
                            showLevel(0);
                        }

                        @Override
                        public void onFail(Exception e) {
                            // On failure only the message is shown, and mProvinceList stays null.
                            ToastUtils.show(e.getMessage());
                        }
                    });
        }

        // 显示某一级的列表，上方依次显示已选的省、市
        private void showLevel(int level) {
            // mLevel is set first so that onItemClick and onClick read positions and tab taps
            // against the level now shown.
            mLevel = level;
            List<String> names = new ArrayList<>();
            if (level == 0) {
                for (ProvinceJsonRow row : mProvinceList) {
                    names.add(row.getName());
                }
            } else if (level == 1) {
                for (ProvinceJsonRow.CityItem item : mProvince.getCityList()) {
                    names.add(item.getName());
                }
            } else {
                for (ProvinceJsonRow.AreaItem item : mCity.getAreaList()) {
                    names.add(item.getName());
                }
            }
            mAdapter.clear();
            mAdapter.addAll(names);
            // Example: at level 2 the province tab shows the province name, the city tab shows the
            // city name and the area tab shows the placeholder. At level 0 only the province tab
            // is visible, and it shows the placeholder.
            String select = getContext().getString(R.string.address_dialog_select);
            mProvinceView.setText(level > 0 ? mProvince.getName() : select);
            mCityView.setText(level > 1 ? mCity.getName() : select);
            mAreaView.setText(select);
            mCityView.setVisibility(level >= 1 ? View.VISIBLE : View.GONE);
            mAreaView.setVisibility(level >= 2 ? View.VISIBLE : View.GONE);
        }

        /**
         * position indexes the current level's list in the same order that showLevel added the
         * names.
         */
        private void onItemClick(int position) {
            if (mLevel == 0) {
                mProvince = mProvinceList.get(position);
                showLevel(1);
            } else if (mLevel == 1) {
                mCity = mProvince.getCityList().get(position);
                // 没有区的城市直接完成
                if (mCity.getAreaList().isEmpty()) {
                    onSelected("");
                } else {
                    showLevel(2);
                }
            } else {
                onSelected(mCity.getAreaList().get(position).getName());
            }
        }

        private void onSelected(String area) {
            dismiss();
            if (mListener != null) {
                // mProvince and mCity are non-null here, because this point is only reached from
                // level 1 or level 2.
                mListener.onSelected(getDialog(), mProvince.getName(), mCity.getName(), area);
            }
        }

        @Override
        public void onClick(View view) {
            if (view == mCloseView) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            } else if (view == mProvinceView && mLevel > 0) {
                showLevel(0);
            } else if (view == mCityView && mLevel > 1) {
                showLevel(1);
            }
        }
    }
}
