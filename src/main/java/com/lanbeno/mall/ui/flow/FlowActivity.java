/*
 * Runs the order confirmation page for the order number in orderNo: it loads the order's flow
 * info, builds the page rows, and lets the user pick an address, a coupon and one express per shop
 * through a single shared select dialog. Each time the page resumes, initData fetches the flow
 * info and initPageData rebuilds flowDataBind, mShopBind, the three selection lists and
 * mExpressEsObj from it. changeSelect updates those same structures, and findNewPrice then asks
 * the server for fresh totals, which setAmountRow shows. The confirm button runs onSubmitBefore,
 * then addressTransport, then submit, which opens payment. The isAjax flag is shared by the page
 * load and the submit chain, so neither starts while the other is running.
 */
package com.lanbeno.mall.ui.flow;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanbeno.base.aop.SingleClick;
import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.GetAddressTransport;
import com.lanbeno.mall.api.GetFlowInfo;
import com.lanbeno.mall.api.GetNewPrice;
import com.lanbeno.mall.api.GetUserAddress;
import com.lanbeno.mall.api.PostSubmitOrder;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.databind.DbCartAdapter;
import com.lanbeno.mall.dialog.FlowSelectDialog;
import com.lanbeno.mall.entity.AddressTransport;
import com.lanbeno.mall.entity.SelectDialogEntity;
import com.lanbeno.mall.kotlin.dataclass.Coupon;
import com.lanbeno.mall.kotlin.dataclass.Express;
import com.lanbeno.mall.kotlin.dataclass.FlowAmount;
import com.lanbeno.mall.kotlin.dataclass.FlowPopup;
import com.lanbeno.mall.kotlin.dataclass.FlowShop;
import com.lanbeno.mall.kotlin.dataclass.KeyValueTag;
import com.lanbeno.mall.kotlin.dataclass.OrderFlowInfo;
import com.lanbeno.mall.kotlin.dataclass.PageComponent;
import com.lanbeno.mall.kotlin.dataclass.UserAddress;
import com.lanbeno.mall.kotlin.dataclass.UserCertify;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.router.myrouter.MyRouter;
import com.lanbeno.mall.ui.flow.adapter.FlowPageAdapter;
import com.lanbeno.mall.ui.flow.adapter.FlowSelectAdapter;
import com.lanbeno.mall.ui.flow.databind.FlowDataBind;
import com.lanbeno.mall.ui.flow.databind.FlowShopBind;
import com.lanbeno.widget.dialog.BaseDialog;
import com.lanbeno.widget.dialog.MessageDialog;
import com.hjq.http.listener.OnHttpListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FlowActivity extends MyActivity implements OnHttpListener<HttpData<OrderFlowInfo>>,
        FlowSelectDialog.OnListener {

    // address(收货地址)、 add_address(添加地址)
    public static final String ADDRESS_BTN = "address",
            ADD_ADDRESS_BTN = "add_address",
            COUPON_BTN = "coupon",
            EXPRESS_BTN = "express";

    /**
     * Filled in by the router's autowiring from the page arguments, and sent with every request
     * this page makes.
     */
    @Autowired
    String orderNo;
    /**
     * Null until the first flow-info request succeeds; initPageData shows only a loading row while
     * it is null.
     */
    private OrderFlowInfo orderFlowInfo;
    private FlowDataBind flowDataBind;
    /**
     * Maps each shop's custom code to the code of the express chosen for that shop, so putting a
     * shop's code again replaces its earlier choice. It is sent as-is to the price and submit
     * requests, and its values are joined for the shipping-rule check.
     */
    private final JSONObject mExpressEsObj = new JSONObject();
    /**
     * Per-shop bindings keyed by shop custom code, so price responses can update the matching shop
     * row in place.
     */
    private HashMap<String, FlowShopBind> mShopBind;
    // 优惠券、快递、地址列表
    private ArrayList<SelectDialogEntity<?>> mExpressArray, mCouponArray, mUserAddressArray;
    // 选择弹窗
    private FlowSelectDialog.Builder mFlowSelectDialog;
    // 实付款
    private TextView mPayPrice;
    /**
     * Holds the page rows; initPageData replaces its whole list on each call.
     */
    private FlowPageAdapter mAdapter;
    /**
     * Set while a request that must not overlap is running. The flow-info load clears it in onEnd,
     * and the submit chain clears it on its failure or stop paths or in submit's onEnd.
     */
    private boolean isAjax;
    // 同意购买协议
    private AppCompatCheckBox htGmXyCheckBox;
    // 购买协议行
    private ConstraintLayout htGmXyRow;
    // 订单类型
    private String shopType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flow;
    }

    @Override
    protected void initView() {
        if (null == orderNo) {
            finish();
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mAdapter = new FlowPageAdapter(this);
        flowDataBind = new FlowDataBind();
        htGmXyRow = findViewById(R.id.ht_gmxy_row);
        mPayPrice = findViewById(R.id.pay_price);
        htGmXyCheckBox = findViewById(R.id.ht_gmxy_check);
        (mFlowSelectDialog = new FlowSelectDialog.Builder(this)).setListener(this);

        setOnClickListener(R.id.confirm_btn, R.id.gmxy_link);
        RecyclerView rv = findViewById(R.id.flow_body_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        mAdapter.addFooterView(getFooterBottomView(27));

        // No flow info exists yet, so this first build shows only the loading row until initData's
        // response arrives.
        initPageData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so changes made on the address page show up after returning.
        // initData skips the fetch while isAjax is set.
        initData();
    }

    @Override
    protected void initData() {
        // Skips the fetch while another load or a submit is in flight.
        if (isAjax) {
            return;
        }
        isAjax = true;
        HttpHandler.getInstance().lifecycle(this)
                .doGet(new GetFlowInfo().setOrderNo(orderNo), this);
    }

    @Override
    public void onEnd(Call call) {
        // Runs after either success or failure, so a failed load still allows the next resume to
        // retry.
        isAjax = false;
    }

    @Override
    public void onSucceed(HttpData<OrderFlowInfo> result) {
        orderFlowInfo = result.getData();
        shopType = orderFlowInfo.getShopType();
        // The server popup is shown on every successful load, which includes each resume.
        showFlowPopup();
        initPageData();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Confirm only starts validation; the requests run from onSubmitBefore.
        if (id == R.id.confirm_btn) {
            onSubmitBefore();
        } else if (id == R.id.gmxy_link) {
            RouterHelper.openWeb("https://www.shop.example/gmxy");
        }
    }

    @SingleClick
    public void onSelectRowClick(String key) {
        if (COUPON_BTN.equals(key)) {
            mFlowSelectDialog.setTitle("选择优惠券").setData(mCouponArray)
                    .showFooterBtn(false).show();
        } else if (EXPRESS_BTN.equals(key)) {
            mFlowSelectDialog.setTitle("选择快递").setData(mExpressArray)
                    .showFooterBtn(false).show();
        } else if (ADDRESS_BTN.equals(key)) {
            // 需要重新计算 isReceived状态
            ArrayList<SelectDialogEntity<?>> array = new ArrayList<>();
            // The address list is fetched lazily the first time the dialog opens. Until the fetch
            // returns, the dialog shows a single loading row, which findUserAddress then replaces.
            if (mUserAddressArray.isEmpty()) {
                array.add(new SelectDialogEntity<>(FlowSelectAdapter.TABLE_LOAD_DING, false, "",
                        ""));
                findUserAddress();
            } else {
                for (SelectDialogEntity<?> item : mUserAddressArray) {
                    // Selection flags are rebuilt into a fresh list on every open, so the tick
                    // follows the current address even after it changed through the price flow.
                    boolean isReceived = flowDataBind.getUserAddress().get() != null
                            && item.getId().equals(flowDataBind.getUserAddress().get().getId());
                    array.add(new SelectDialogEntity<>(FlowSelectAdapter.TABLE_ADDRESS, isReceived, item.getData(),
                            item.getId()));
                }
            }
            // The footer action becomes onFooterClick's argument, which leads back to
            // onSelectRowClick and the add-address page.
            mFlowSelectDialog.setTitle("选择地址").setData(array)
                    .setFooterTitle("添加新地址", ADD_ADDRESS_BTN).showFooterBtn(true).show();
        } else if (ADD_ADDRESS_BTN.equals(key)) {
            RouterHelper.openPage("/app/address/add");
        }
    }

    /**
     * 确认 修改 选择
     *
     * @param data 选择的数据
     */
    private void changeSelect(SelectDialogEntity<?> data) {
        // 地址
        if (FlowSelectAdapter.TABLE_ADDRESS == data.getItemType()) {
            // An address change only needs new prices, so it returns early without refreshing the
            // dialog's list.
            flowDataBind.getUserAddress().set((UserAddress) data.getData());
            findNewPrice();
            mFlowSelectDialog.dismiss();
            return;
        }
        // 优惠券
        if (FlowSelectAdapter.TABLE_COUPON == data.getItemType()) {
            Coupon coupon = (Coupon) data.getData();
            // Tapping the coupon that is already selected clears it; tapping another one ticks
            // only that one across the whole coupon list.
            if (data.isReceived()) {
                data.setReceived(false);
                flowDataBind.getCoupon().set(null);
            } else {
                for (SelectDialogEntity<?> item : mCouponArray) {
                    item.setReceived(item.equals(data));
                }
                flowDataBind.getCoupon().set(coupon);
            }
        }
        // 快递
        if (FlowSelectAdapter.TABLE_EXPRESS == data.getItemType()) {
            Express temp = (Express) data.getData();
            String customCode = temp.getCustomCode();

            putExpress(temp);
            // Only entries belonging to the same shop are re-flagged. For example, with shops A
            // and B, picking an express for A leaves B's choice ticked.
            for (SelectDialogEntity<?> item : mExpressArray) {
                if (customCode.equals(((Express) item.getData()).getCustomCode())) {
                    item.setReceived(item.equals(data));
                }
            }
            setExpressBtnShowName();
        }
        // Coupon and express changes both end here, so totals are recalculated after either one.
        findNewPrice();
        mFlowSelectDialog.changeRecycleData()
                .dismiss();
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }

    public FlowDataBind getDataBind() {
        return this.flowDataBind;
    }

    private void initPageData() {
        ArrayList<PageComponent> list = new ArrayList<>();
        // Reset on each rebuild; the pay row below gets its own value derived from the server's
        // pay type.
        flowDataBind.getPayType().set("alipay");

        if (orderFlowInfo == null) {
            list.add(new PageComponent<>(FlowPageAdapter.LOAD_DING, null, null));
        } else {
            // 协议 + 订购人信息录入
            if ("3".equals(shopType)) {
                // Shop type "3" adds the agreement row and the buyer identity row, pre-filled from
                // the user's certification.
                htGmXyRow.setVisibility(View.VISIBLE);
                UserCertify userCertify = orderFlowInfo.getUserCertify();
                flowDataBind.getIdCard().set(userCertify.getIdCard());
                flowDataBind.getRealName().set(userCertify.getRealName());
                // A stored ID card counts as already agreed, so the agreement box starts checked.
                if (!userCertify.getIdCard().isEmpty()) {
                    htGmXyCheckBox.setChecked(true);
                }
                list.add(new PageComponent<>(FlowPageAdapter.FLOW_HT, null, null));
            }
            // 地址
            UserAddress address = orderFlowInfo.getUserAddress();
            // May be null when the user has no address; onSubmitBefore then blocks submission.
            flowDataBind.getUserAddress().set(address);
            list.add(new PageComponent<>(FlowPageAdapter.FLOW_ADDRESS, null, null));

            // Rebuilt lists prevent duplicate dialog entries when a resume reloads the page.
            // mExpressEsObj is not recreated, but putExpress overwrites each shop's entry.
            initOrderData();
            // 店铺信息
            ArrayList<FlowShop> flowShops = orderFlowInfo.getShops();
            // Starts with the server's express summary text; setExpressBtnShowName later replaces
            // it after the user picks an express.
            setExpressBtnShowName(orderFlowInfo.getExpressText());
            for (FlowShop shop : flowShops) {
                String shopExpressCode = shop.getExpress().getCode();
                // 设置默认选择快递数据
                for (Express itemExpress : shop.getExpresses()) {
                    // The shop's current express is pre-ticked and recorded in mExpressEsObj, so
                    // the first price and submit requests already carry it.
                    boolean isReceived = itemExpress.getCode().equals(shopExpressCode);
                    SelectDialogEntity<Express> entity =
                            new SelectDialogEntity<>(FlowSelectAdapter.TABLE_EXPRESS, isReceived, itemExpress,
                                    itemExpress.getCode());
                    if (isReceived) {
                        putExpress(itemExpress);
                    }
                    mExpressArray.add(entity);
                }

                FlowShopBind shopBind = new FlowShopBind(shop);
                // Stored under the same custom code that findNewPrice's response uses, so that
                // response can find this row.
                mShopBind.put(shop.getCustomCode(), shopBind);
                list.add(new PageComponent<>(FlowPageAdapter.FLOW_SHOP, shopBind, null));
            }
            // 优惠券 数据
            ArrayList<Coupon> coupons = orderFlowInfo.getCoupons();
            if (!coupons.isEmpty()) {
                for (Coupon coupon : coupons) {
                    // The coupon row is added only when the order already has a matching coupon,
                    // and prices are then recalculated with it.
                    boolean received = coupon.getId().equals(orderFlowInfo.getUserCouponId());
                    if (received) {
                        flowDataBind.getCoupon().set(coupon);
                        list.add(new PageComponent<>(FlowPageAdapter.FLOW_COUPON_BTN, null,
                                null));
                        findNewPrice();
                    }
                    SelectDialogEntity<Coupon> entity = new SelectDialogEntity<>(FlowSelectAdapter.TABLE_COUPON, received,
                            coupon, coupon.getId());
                    mCouponArray.add(entity);
                }
            }

            list.add(new PageComponent<>(FlowPageAdapter.FLOW_EXPRESS_BTN, null, null));
            setAmountRow(orderFlowInfo.getAmount());
            list.add(new PageComponent<>(FlowPageAdapter.FLOW_PRICE, null, null));
            // Any pay type other than "alipay", including null, defaults the pay row to "wechat".
            String payType =
                    "alipay".equals(orderFlowInfo.getPayType()) ? "alipay" : "wechat";
            list.add(new PageComponent<>(FlowPageAdapter.FLOW_PAY, payType, null));
            list.add(new PageComponent<>(FlowPageAdapter.FLOW_REMARK, "", null));
        }

        // Replaces every row at once, so each reload redraws the whole page.
        mAdapter.setList(list);
    }

    // 提交订单前验证
    private void onSubmitBefore() {
        // Prevents a second submit, or a submit during a page reload.
        if (isAjax) {
            return;
        }

        String tempIDCard = flowDataBind.getIdCard().get();
        String tempRealName = flowDataBind.getRealName().get();

        // Agreement and buyer-info checks apply only to shop type "3".
        if ("3".equals(shopType)) {
            if (!htGmXyCheckBox.isChecked()) {
                toast("请阅读并同意《购买协议》");
                return;
            }

            if (null != tempIDCard && tempIDCard.isEmpty()) {
                toast("请输入订购人 身份证号");
                return;
            }

            if (null != tempRealName && tempRealName.isEmpty()) {
                toast("请输入订购人 姓名");
                return;
            }
        }

        // An address is required because submit reads its id without a null check.
        if (flowDataBind.getUserAddress().get() == null) {
            toast("请添加收货地址");
            return;
        }

        if (flowDataBind.getUserAddress().get() != null) {
            addressTransport(flowDataBind.getUserAddress().get().getId());
        }
        // Set right after the shipping-rule request is queued; the submit chain clears it again.
        isAjax = true;
    }

    private void initOrderData() {
        // Gives each page build empty selection lists and shop bindings.
        mShopBind = new HashMap<>();
        mExpressArray = new ArrayList<>();
        mCouponArray = new ArrayList<>();
        mUserAddressArray = new ArrayList<>();
    }

    // 重新计算订单费用
    private void findNewPrice() {
        // "0" is sent when there is no coupon or no address.
        String couponId = "0";
        if (flowDataBind.getCoupon().get() != null && flowDataBind.getCoupon().get() != null) {
            couponId = flowDataBind.getCoupon().get().getId();
        }
        String addressId = "0";
        if (flowDataBind.getUserAddress().get() != null) {
            addressId = flowDataBind.getUserAddress().get().getId();
        }
        HttpHandler.getInstance().lifecycle(this).doPost(new GetNewPrice().setOrderNo(orderNo)
                        .setCouponId(couponId)
                        .setAddressId(addressId)
                        .setExpressesCode(mExpressEsObj),
                new OnHttpListener<HttpData<FlowAmount>>() {
                    // 当请求成功时回调
                    @Override
                    public void onSucceed(HttpData<FlowAmount> result) {
                        FlowAmount lastAmount = result.getData();
                        ArrayList<FlowAmount.ExpressAmount> shopsAmount =
                                lastAmount.getShopsAmount();
                        // Shops whose code is not in mShopBind are skipped; order-level totals are
                        // still refreshed below.
                        if (shopsAmount != null) {
                            for (FlowAmount.ExpressAmount item : shopsAmount) {
                                FlowShopBind shopBind =
                                        mShopBind.get(item.getCustomCode());
                                if (null != shopBind) {
                                    shopBind.getExpressPrice().set(showFormatPrice(item.getExpressPrice()));
                                    shopBind.getPromotionAmount().set(showFormatPrice(item.getPromotionAmount()));
                                }
                            }
                        }
                        setAmountRow(lastAmount);
                    }

                    // 请求失败时回调
                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }

    private void putExpress(Express item) {
        try {
            // One entry per shop. A later pick for the same shop overwrites the earlier one.
            mExpressEsObj.put(item.getCustomCode(), item.getCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 设置快递按钮显示的内容
    private void setExpressBtnShowName(String str) {
        flowDataBind.getExpressName().set(str);
    }

    private void setExpressBtnShowName() {
        // 拼单数据 多个快递时
        ArrayList<Express> express = new ArrayList<>();
        // Collects the ticked express of every shop.
        for (SelectDialogEntity<?> item : mExpressArray) {
            if (item.isReceived()) {
                express.add((Express) item.getData());
            }
        }
        int expressLength = express.size();
        String showName = orderFlowInfo.getExpressText();
        // A single ticked express shows its own name. With two or more, as when two shops each
        // have one ticked, the server's summary text is shown instead.
        if (expressLength == 1) {
            showName = express.get(0).getName();
        }
        flowDataBind.getExpressName().set(showName);
    }

    // 格式化 费用显示行
    private void setAmountRow(FlowAmount amount) {
        ArrayList<KeyValueTag> rows = new ArrayList<>();
        // Prime 会员
        if (amount.getCardDiscountAmount() > 0) {
            rows.add(new KeyValueTag("Prime会员专属优惠",
                    showFormatPrice(amount.getCardDiscountAmount()),
                    "vip"));
        }
        // 税费
        if (amount.getTaxAmount() > 0) {
            rows.add(new KeyValueTag("预计税费(已由平台代付)",
                    showFormatPrice(amount.getTaxAmount()),
                    "tax"));
        }
        // 商品金额
        rows.add(new KeyValueTag("商品金额",
                showFormatPrice(amount.getProductAmount()),
                "product"));
        // 运费
        String priceExpress = amount.getPriceExpress() == 0f ? "包邮" : showFormatPrice(amount.getPriceExpress());
        // A shipping fee of exactly zero shows "包邮" instead of "0.00". Product amount and shipping
        // always appear; the other rows appear only when their amount is above zero.
        rows.add(new KeyValueTag("运费", priceExpress, "express"));

        // 促销优惠金额
        if (amount.getPromotionAmount() > 0) {
            rows.add(new KeyValueTag("促销优惠", showFormatPrice(amount.getPromotionAmount()),
                    "promotion"));
        }
        // 满减优惠
        if (amount.getDiscountAmount() > 0) {
            rows.add(new KeyValueTag("满减优惠", showFormatPrice(amount.getDiscountAmount()),
                    "discount"));
        }

        getDataBind().getAmount().set(rows);
        // The payable total shown at the bottom comes from the same amount object as the rows.
        DbCartAdapter.setPrice(mPayPrice, showFormatPrice(amount.getAmountPayable()));
    }

    // 保留两位小数
    private String showFormatPrice(float num) {
        // Always gives two decimals, for example 12.5 becomes "12.50" and 3 becomes "3.00".
        return new DecimalFormat("0.00").format(num);
    }

    /**
     * FlowSelectDialog.OnListener
     */
    @Override
    public void onSelected(int position, SelectDialogEntity<?> data, boolean isEdit) {
        // The edit action only matters for addresses: it opens the editor for that address id.
        // Other rows ignore it.
        if (isEdit) {
            if (FlowSelectAdapter.TABLE_ADDRESS == data.getItemType()) {
                UserAddress temp = (UserAddress) data.getData();
                RouterHelper.openPage("/app/address/add", "addressId", temp.getId());
                mFlowSelectDialog.dismiss();
            }
        } else {
            changeSelect(data);
        }
    }

    /**
     * 点击 Dialog 下方底部
     */
    @Override
    public void onFooterClick(String action) {
        // Footer actions reuse the row-click routing.
        onSelectRowClick(action);
    }

    // 查找改用户 收货地址
    private void findUserAddress() {
        HttpHandler.getInstance().lifecycle(this).doGet(new GetUserAddress(),
                new OnHttpListener<HttpData<ArrayList<UserAddress>>>() {
                    @Override
                    public void onSucceed(HttpData<ArrayList<UserAddress>> result) {
                        // Each address is flagged against the current selection. The list is
                        // filled once per page build, and later dialog opens reuse it.
                        for (UserAddress address : result.getData()) {
                            boolean isReceived = flowDataBind.getUserAddress().get() != null
                                    && address.getId().equals(flowDataBind.getUserAddress().get().getId());
                            mUserAddressArray.add(new SelectDialogEntity<>(FlowSelectAdapter.TABLE_ADDRESS, isReceived, address,
                                    address.getId()));
                        }
                        // Replaces the loading row that onSelectRowClick put into the dialog.
                        mFlowSelectDialog.setData(mUserAddressArray);
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }

    // 地址运输规则
    private void addressTransport(String addressId) {
        ArrayList<String> temp = new ArrayList<>();
        // Collects every shop's chosen express code. For example, {"A":"x1","B":"x2"} is sent as
        // "x1,x2", in the order the JSON keys iterate.
        Iterator<String> it = mExpressEsObj.keys();
        while (it.hasNext()) {
            String key = it.next();
            try {
                temp.add(mExpressEsObj.getString(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // This progress dialog stays up through submit and is hidden in submit's onEnd or on the
        // stop path.
        showDialog();
        // 请求接口
        HttpHandler.getInstance().lifecycle(this).doGet(
                new GetAddressTransport().setAddressId(addressId).setExpressCode(TextUtils.join(",", temp)),
                new OnHttpListener<HttpData<AddressTransport>>() {
                    // 当请求成功时回调
                    @Override
                    public void onSucceed(HttpData<AddressTransport> result) {
                        final AddressTransport transport = result.getData();
                        // When shipping is not stopped, the order goes straight to submit without
                        // asking the user.
                        if (!transport.isStopTransport()) {
                            submit();
                        } else {
                            // The stop path ends the busy state before asking, so the user can
                            // cancel and submit again later.
                            hideDialog();
                            isAjax = false;
                            showConfirm(transport.getRemark(),
                                    transport.getConfirmBtnText(),
                                    transport.getCancelBtnText(),
                                    new MessageDialog.OnListener() {
                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            // Confirming submits anyway, even though the server
                                            // reported a shipping stop.
                                            submit();
                                        }

                                        @Override
                                        public void onCancel(BaseDialog dialog) {
                                            // 如果用户地址错误 引导用户修改
                                            if (transport.getCancelBtnCode() == 401) {
                                                // A cancel code of 401 sends the user to edit the
                                                // address that was checked; other cancel codes just
                                                // close the dialog.
                                                RouterHelper.openPage("/app/address/add",
                                                        "addressId",
                                                        addressId);
                                            }
                                        }
                                    });
                        }
                    }

                    // 请求失败时回调
                    @Override
                    public void onFail(Exception e) {
                        isAjax = false;
                        toast(e.getMessage());
                    }

                    @Override
                    public void onEnd(Call call) {
                        // Not cleared here: the failure and stopped branches clear it, and when
                        // submit runs its onEnd clears it.
                    }
                });
    }


    // 按接口返回显示提示弹窗
    private void showFlowPopup() {
        final FlowPopup popup = orderFlowInfo.getPopup();
        // Confirming leaves this page only when the popup has a link; without one, the dialog just
        // closes.
        if (popup.getShow()) {
            showConfirm(popup.getText(), popup.getSuccess(), popup.getCancel(), dialog -> {
                if (!TextUtils.isEmpty(popup.getLink())) {
                    MyRouter.open(popup.getLink());
                    FlowActivity.this.finish();
                }
            });
        }
    }

    /**
     * Uses the common confirm and cancel texts under the fixed "温馨提示" title.
     */
    private void showConfirm(String text, MessageDialog.OnListener callback) {
        showConfirm("温馨提示",
                text,
                getString(R.string.common_confirm),
                getString(R.string.common_cancel),
                callback);
    }

    /**
     * Lets the server choose the button labels while keeping the fixed title.
     */
    private void showConfirm(String text, String confirm, String cancel,
                             MessageDialog.OnListener callback) {
        showConfirm("温馨提示", text, confirm, cancel, callback);
    }

    private void submit() {
        PostSubmitOrder params = new PostSubmitOrder();
        // Uses the address id, pay type, remark and per-shop express map from the current
        // bindings; the address must be non-null, which onSubmitBefore ensures.
        params.setOrderNo(orderNo)
                .setPayType(flowDataBind.getPayType().get())
                .setUserAddressId(flowDataBind.getUserAddress().get().getId())
                .setRemarkBuyer(flowDataBind.getRemark().get())
                .setExpressesCode(mExpressEsObj);

        // 订购人 信息录入
        if ("3".equals(shopType)) {
            // Buyer identity is sent only for shop type "3", as real_name and id_card.
            JSONObject userCertify = new JSONObject();
            try {
                userCertify.put("real_name", flowDataBind.getRealName().get());
                userCertify.put("id_card", flowDataBind.getIdCard().get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params.setUserCertify(userCertify);
        }

        // The coupon field is left out when no coupon is selected.
        if (flowDataBind.getCoupon().get() != null) {
            params.setUserCouponId(flowDataBind.getCoupon().get().getId());
        }

        HttpHandler.getInstance().lifecycle(this).doPost(params, new OnHttpListener<HttpData<String>>() {
            // 当请求成功时回调
            @Override
            public void onSucceed(HttpData<String> result) {
                // On success, payment opens with the same order number and pay type, and this page
                // closes.
                RouterHelper.pay(orderNo, flowDataBind.getPayType().get());
                finish();
            }

            // 请求失败时回调
            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }

            @Override
            public void onEnd(Call call) {
                // Ends the submit chain started in onSubmitBefore and hides the progress dialog
                // shown by addressTransport.
                isAjax = false;
                hideDialog();
            }
        });
    }
}
