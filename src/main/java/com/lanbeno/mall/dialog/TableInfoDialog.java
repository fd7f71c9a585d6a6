/*
 * Shows a full-height dialog with a title and a list of mixed items drawn by
 * DetailAlertTableIntoAdapter. Callers fill it through the chained setTitle and setData. Tapping a
 * row's check_coupon view asks the server for that coupon, with the request tied to the lifecycle
 * of the MyActivity passed in. Both close views dismiss the dialog.
 */
package com.lanbeno.mall.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.common.action.AnimAction;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.GetExchangeCoupon;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.kotlin.dataclass.CouponEntity;
import com.lanbeno.mall.ui.product.adapter.DetailAlertTableIntoAdapter;
import com.lanbeno.widget.dialog.BaseDialog;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class TableInfoDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> implements Runnable, BaseDialog.OnShowListener, BaseDialog.OnDismissListener {

        private final DetailAlertTableIntoAdapter mAdapter;
        private final TextView mTitle;
        /**
         * The activity passed to the constructor. HttpHandler binds coupon requests to its
         * lifecycle.
         */
        private final LifecycleOwner lifecycleOwner;

        public Builder(MyActivity context) {
            super(context);
            lifecycleOwner = context;
            setContentView(R.layout.table_info_dialog);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            mAdapter = new DetailAlertTableIntoAdapter();
            mTitle = findViewById(R.id.alert_title);
            RecyclerView alertRv = findViewById(R.id.alert_rv);
            alertRv.setAdapter(mAdapter);
            mAdapter.addChildClickViewIds(R.id.check_coupon);
            // The item at the tapped position is cast to CouponEntity, so only rows that hold a
            // CouponEntity may show check_coupon.
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.check_coupon) {
                    receiveCoupon((CouponEntity) adapter.getData().get(position));
                }
            });
            alertRv.setLayoutManager(new LinearLayoutManager(getContext()));
            setOnClickListener(R.id.alert_hot_close, R.id.alert_close_btn);
        }

        /**
         * When logged in, sends a GET with the coupon id and shows the server message on success
         * or the exception message on failure. When logged out, it only shows a login prompt and
         * sends no request.
         */
        private void receiveCoupon(CouponEntity couponEntity) {
            if (CacheHelper.isLogin()) {
                HttpHandler.getInstance().lifecycle(lifecycleOwner).doGet(new GetExchangeCoupon().setId(couponEntity.getId()), new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        ToastUtils.show(result.getMessage());
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
            } else {
                ToastUtils.show("请先登录");
            }
        }

        public Builder setTitle(String title) {
            mTitle.setText(title);
            return this;
        }

        /**
         * Replaces the whole list, not appending to it.
         */
        public Builder setData(List<MultiItemEntity> data) {
            mAdapter.setList(data);
            return this;
        }

        /**
         * Only the two close views react. Any other registered click is ignored.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.alert_close_btn:
                case R.id.alert_hot_close:
                    dismiss();
                    break;
                default:
                    break;
            }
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
