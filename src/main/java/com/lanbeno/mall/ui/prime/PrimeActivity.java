/*
 * Shows the membership page: on start it fetches the current user's profile, and the reply decides
 * whether the expiry row and the buy button read as a first purchase or a renewal. A fixed list of
 * six benefit rows is built from resources and placed in the recycler. Tapping buy needs the
 * agreement box checked, then opens the pay dialog. The chosen payment type is stored in a field,
 * an order number is requested, and both are handed to the payment route. The activity itself
 * listens for the profile request, while the order request uses its own anonymous listener.
 */
package com.lanbeno.mall.ui.prime;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.aop.SingleClick;
import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.action.OnSelectListener;
import com.lanbeno.mall.api.GetOpenPrimeOrderNo;
import com.lanbeno.mall.api.GetUserMine;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.dialog.PaySelectDialog;
import com.lanbeno.mall.kotlin.dataclass.OrderNo;
import com.lanbeno.mall.kotlin.dataclass.UserMine;
import com.lanbeno.mall.kotlin.dataclass.VipRow;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.prime.adapter.PrimeTextAdapter;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PrimeActivity extends MyActivity implements OnHttpListener<com.lanbeno.base.http.HttpData<UserMine>> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prime;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return false;
    }

    TextView mExpiredAtView;
    TextView mBuyBtn;
    CheckBox vipCheckBox;
    /**
     * Set by the pay dialog just before submit runs and read when the order number arrives; it
     * stays null until a type is chosen.
     */
    String mPayType;

    @Override
    protected void initView() {
        mBuyBtn = findViewById(R.id.buy_btn);
        mExpiredAtView = findViewById(R.id.expired_at_value);
        vipCheckBox = findViewById(R.id.vipCheckBox);
        initRv();
        setOnClickListener(R.id.buy_btn, R.id.xy_btn);

    }

    @Override
    protected void initData() {
        // The request is tied to this activity's lifecycle, and its result comes back to onSucceed
        // or onFail below.
        HttpHandler.getInstance()
                .lifecycle(this)
                .doGet(new GetUserMine(), this);
    }

    @Override
    public void onSucceed(HttpData<UserMine> httpData) {
        UserMine.User user = httpData.getData().getUser();
        // These defaults describe a user with no card. They are replaced only when the user has a
        // card that is not an agent card, so an agent card still shows the not-opened text and the
        // first-purchase price.
        String expiredAt = "尚未开通";
        String buyBtnText = "立即开通 88/元 年";
        if (null != user) {
            UserMine.UserCard userCard = user.getUserCard();
            if (null != userCard && !userCard.isAgent()) {
                expiredAt = userCard.getExpiredAt();
                buyBtnText = "立即续费 88/元 年";
            }
        }
        mExpiredAtView.setText(expiredAt);
        mBuyBtn.setText(buyBtnText);
    }

    private void initRv() {
        PrimeTextAdapter adapter = new PrimeTextAdapter();
        RecyclerView row = findViewById(R.id.vip_cell_rv);
        row.setAdapter(adapter);
        row.setLayoutManager(new LinearLayoutManager(this));
        // The order of these adds is the order the rows are shown in.
        List<VipRow> list = new ArrayList<>();

        // 添加6个项目
        list.add(this.getVipRow(R.drawable.v5, R.string.vip_l_1, R.string.vip_v_1));
        list.add(this.getVipRow(R.drawable.vy, R.string.vip_l_2, R.string.vip_v_2));
        list.add(this.getVipRow(R.drawable.v7, R.string.vip_l_3, R.string.vip_v_3));
        list.add(this.getVipRow(R.drawable.vkf, R.string.vip_l_4, R.string.vip_v_4));
        list.add(this.getVipRow(R.drawable.vj, R.string.vip_l_5, R.string.vip_v_5));
        list.add(this.getVipRow(R.drawable.vm, R.string.vip_l_6, R.string.vip_v_6));

        // 设置数据到适配器
        adapter.setNewInstance(list);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xy_btn:
                RouterHelper.openWeb("https://www.shop.example/vip/accept");
                break;
            case R.id.buy_btn:
                // Purchase is blocked until the agreement box is checked, so the dialog opens only
                // after that.
                if (!vipCheckBox.isChecked()) {
                    toast("请阅读并同意《EXAMPLEMALL会员服务协议》");
                    return;
                }
                showPaySelect();
                break;
        }
    }

    @Override
    public void onFail(Exception e) {
        // Shows the message from a failed profile request, and the expiry and button views keep
        // their layout text.
        this.toast(e.getMessage());
    }

    private void showPaySelect() {
        new PaySelectDialog.Builder(this)
                .setOnSelectedListener(new OnSelectListener() {
                    @Override
                    public void onSelected(String selectPayType) {
                        // The type is stored before submit because the order callback reads it
                        // later, after the dialog has closed.
                        mPayType = selectPayType;
                        submit();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }


    /**
     * Resolves both string resources to text up front, while the icon stays a drawable id for the
     * adapter to set.
     */
    private VipRow getVipRow(int iconId, int titleId, int labelId) {
        String title = getResources().getString(titleId);
        String label = getResources().getString(labelId);
        return new VipRow(iconId, title, label);
    }


    private void submit() {

        // Each tap that passes the checkbox and gets a dialog choice requests a fresh order
        // number.
        HttpHandler.getInstance().lifecycle(this).doGet(new GetOpenPrimeOrderNo(), new OnHttpListener<HttpData<OrderNo>>() {
            @Override
            public void onSucceed(HttpData<OrderNo> httpData) {
                Timber.d(httpData.getData().getOrderNo());
                // The order number from the reply and the stored payment type go together to the
                // payment route.
                RouterHelper.pay(httpData.getData().getOrderNo(), mPayType);
            }

            @Override
            public void onFail(Exception e) {
                PrimeActivity.this.toast(e.getMessage());
            }
        });

    }
}
