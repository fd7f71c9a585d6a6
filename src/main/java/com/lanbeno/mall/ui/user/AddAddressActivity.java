/*
 * Edits one delivery address in three modes: adding a user address, editing a saved user address,
 * or changing an order's address. The orderNo and addressId fields, filled from intent extras,
 * pick the mode in initData and trigger a load that copies server data into the shared
 * AddressFormDataBind, which the data-bound layout shows. Clicks pass through SingleClickAspect
 * and the title bar's right action through PermissionsAspect; their closures call back into the
 * static aroundBody methods. An approved permission runs a one-shot AMap location that fills
 * province, city and district. Submitting validates the form, sends the request for the current
 * mode and finishes on success.
 */
package com.lanbeno.mall.ui.user;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lanbeno.base.Validator;
import com.lanbeno.base.aop.Permissions;
import com.lanbeno.base.aop.PermissionsAspect;
import com.lanbeno.base.aop.SingleClick;
import com.lanbeno.base.aop.SingleClickAspect;
import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.DelUserAddress;
import com.lanbeno.mall.api.GetOrderAddressInfo;
import com.lanbeno.mall.api.GetUserAddressInfo;
import com.lanbeno.mall.api.PostAddAddress;
import com.lanbeno.mall.api.PostOrderAddress;
import com.lanbeno.mall.api.PutUserAddress;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.databinding.ActivityAddAddressBinding;
import com.lanbeno.mall.dialog.AddressDialog;
import com.lanbeno.mall.kotlin.dataclass.AddressForm;
import com.lanbeno.mall.kotlin.dataclass.AddressInfo;
import com.lanbeno.mall.manager.InputTextManager;
import com.lanbeno.mall.ui.user.databind.AddressFormDataBind;
import com.lanbeno.widget.dialog.BaseDialog;
import com.lanbeno.widget.dialog.MessageDialog;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AddAddressActivity extends MyActivity {

    /**
     * Submit modes held in SUBMIT_TYPE; onSubmit picks the request by comparing against these
     * values.
     */
    private static final int ADD_ADDRESS = 1;
    private static final int EDIT_USER_ADDRESS = 2;
    private static final int EDIT_ORDER_ADDRESS = 3;
    /**
     * Permissions and SingleClick annotations of the two intercepted methods, looked up by
     * reflection on first use and then reused.
     */
    private static Annotation ajc$anno$0;
    private static Annotation ajc$anno$1;
    /**
     * Static join point descriptors built by ajc$preClinit; each intercepted call creates its join
     * point from one of them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private TextView mProvinceInput, mSubmitBtn;
    private View mDelAddressBtn;
    /**
     * Package-private so AddAddressActivity$$ARouter$$Autowired can write them from the intent;
     * when both are null the screen is in add mode.
     */
    String orderNo, addressId;
    /**
     * One form model shared by the layout binding, the two loaders, the location and region
     * callbacks, and every submit request.
     */
    private final AddressFormDataBind addressFormDataBind = new AddressFormDataBind();
    // 提交类型是添加用户接口还是修改用户还是订单地址
    private int SUBMIT_TYPE = ADD_ADDRESS;
    /**
     * Owned by startLocation; it is released after a non-null result arrives, when a new location
     * starts, or in onDestroy.
     */
    private AMapLocationClient mLocationClient;
    /**
     * Set after the first successful fix, so later right clicks do nothing instead of overwriting
     * the region again.
     */
    private boolean isLocationSuccess = false;

    static {
        ajc$preClinit();
    }

    // 切面连接点的静态信息
    private static void ajc$preClinit() {
        // Describes hasLocationPermission and onClick as method executions; the two stored parts
        // feed Factory.makeJP in those methods.
        Factory factory = new Factory("AddAddressActivity.java", AddAddressActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "hasLocationPermission", "com.lanbeno.mall.ui.user.AddAddressActivity",
                "", "", "", "void"), 89);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lanbeno.mall.ui.user.AddAddressActivity",
                "android.view.View", "view", "", "void"), 172);
    }

    @Override
    protected int getLayoutId() {
        // The content view is set by initDataBind through data binding, not from this id.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs right after super.onCreate; its title check reads orderNo and addressId, so
        // the edit title appears only if they are already set at that point.
        initDataBind();
    }

    @Override
    protected void initView() {
        // Adjust-pan moves the window instead of resizing it, so the focused field stays visible
        // above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void onDestroy() {
        // Stops a location still in progress, so its listener cannot touch the form after the
        // activity is gone.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // When both extras are present, the addressId branch runs last and wins: the mode ends as
        // EDIT_USER_ADDRESS even though the order address was also loaded.
        if (orderNo != null) {
            SUBMIT_TYPE = EDIT_ORDER_ADDRESS;
            getAddressInfo();
        }

        if (addressId != null) {
            SUBMIT_TYPE = EDIT_USER_ADDRESS;
            // Only the saved-address mode marks the form as deletable.
            addressFormDataBind.setCanDelAddress(true);
            getAddressForm();
        }
    }

    @Override
    public void onRightClick(View view) {
        // Once a fix has filled the region, the right title action stops asking for location.
        if (isLocationSuccess){
            return;
        }

        hasLocationPermission();
    }

    // 交给权限切面申请定位权限
    @Permissions({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    private void hasLocationPermission() {
        try {
            // The closure carries this and the join point; aroundJoinPoint decides from the
            // Permissions annotation whether to proceed, and proceeding reaches startLocation
            // through AddAddressActivity$AjcClosure1.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new AddAddressActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = AddAddressActivity.class.getDeclaredMethod("hasLocationPermission")
                        .getAnnotation(Permissions.class);
                ajc$anno$0 = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (Permissions) annotation);
        } catch (Throwable throwable) {
            // Anything the aspect throws, checked or not, leaves this method unchanged through
            // rethrow$.
            throw rethrow$(throwable);
        }
    }

    // 权限通过后开始定位
    static final void hasLocationPermission_aroundBody0(AddAddressActivity activity, JoinPoint joinPoint) {
        activity.startLocation();
    }

    private void startLocation() {
        //初始化client
        if (mLocationClient != null) {
            // A previous client is stopped and destroyed before it is replaced, so only the newest
            // client is left running.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // District is stored as street. After any non-null result, successful or not, the client
        // is released, so a failed fix leaves isLocationSuccess false and the next right click
        // starts a fresh attempt.
        AMapLocationListener mLocationListener = aMapLocation -> {
            if (aMapLocation != null) {
                //解析定位结果，
                if (aMapLocation.getErrorCode() == 0) {
                    String province = aMapLocation.getProvince();
                    String city = aMapLocation.getCity();
                    String street = aMapLocation.getDistrict();
                    addressFormDataBind.setProvince(province);
                    addressFormDataBind.setCity(city);
                    addressFormDataBind.setStreet(street);
                    setProvinceAndCityAndStreet(province, city, street);
                    isLocationSuccess = true;
                }
                if (mLocationClient != null) {
                    mLocationClient.stopLocation();
                    mLocationClient.onDestroy();
                    mLocationClient = null;
                }
            } else {
                // A null result leaves the client alive until the next startLocation or onDestroy
                // releases it.
                toast("定位失败");
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Battery-saving mode, address names requested with the fix, and a single fix instead of
        // repeated updates.
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
    }


    private void initDataBind() {
        // Inflates and sets the content view in one step; setFormData gives the layout the shared
        // form model to display.
        ActivityAddAddressBinding addAddressBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_address);
        addAddressBinding.setFormData(addressFormDataBind);
        mSubmitBtn = addAddressBinding.submitAddress;
        mProvinceInput = addAddressBinding.provinceInput;
        TitleBar titleBar = addAddressBinding.titleBar;
        titleBar.setOnTitleBarListener(this);

        mDelAddressBtn = addAddressBinding.delAddressBtn;
        initImmersionBar(addAddressBinding.titleBar);

        // Ties the submit button to the four inputs through InputTextManager, with alpha enabled.
        InputTextManager.with(this)
                .setAlpha(true)
                .addView(addAddressBinding.recipientNameInput)
                .addView(addAddressBinding.recipientPhoneInput)
                .addView(addAddressBinding.addressInfoInput)
                .addView(mProvinceInput)
                .setMain(mSubmitBtn)
                .build();

        // Either extra switches the title to the edit wording; add mode keeps the layout's own
        // title.
        if (orderNo != null || addressId != null) {
            titleBar.setTitle("修改地址");
        }
        // These three views route to onClick, which passes through SingleClickAspect before the
        // dispatch in onClick_aroundBody2.
        setOnClickListener(mSubmitBtn, mProvinceInput, mDelAddressBtn);
    }

    // 防重复点击切面放行后执行的点击逻辑
    static final void onClick_aroundBody2(AddAddressActivity activity, View view, JoinPoint joinPoint) {
        // These are separate ifs rather than else-if, but a view can match at most one of the
        // three fields.
        if (view == activity.mProvinceInput) {
            activity.showSelectDialog();
        }
        if (view == activity.mSubmitBtn) {
            activity.onSubmit();
        }
        if (view == activity.mDelAddressBtn) {
            activity.showDelAddressDialog();
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            // Same pattern as hasLocationPermission: SingleClickAspect receives a closure holding
            // this, the view and the join point, and only a proceed reaches onClick_aroundBody2
            // through AddAddressActivity$AjcClosure3.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new AddAddressActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$1;
            if (annotation == null) {
                annotation = AddAddressActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                ajc$anno$1 = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // 获取用户地址信息
    private void getAddressForm() {
        // Bound to this activity's lifecycle; on success the saved record, including its id and
        // default flag, is copied into the form.
        HttpHandler.getInstance().lifecycle(this)
                .doGet(new GetUserAddressInfo(addressId), new OnHttpListener<HttpData<AddressForm>>() {
                    @Override
                    public void onSucceed(HttpData<AddressForm> result) {
                        initAddressForm(result.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }

    // 获取订单地址信息
    private void getAddressInfo() {
        // Loads the order's address, which, unlike the user record, carries no id or default flag.
        HttpHandler.getInstance().lifecycle(this)
                .doGet(new GetOrderAddressInfo(orderNo), new OnHttpListener<HttpData<AddressInfo>>() {
                    @Override
                    public void onSucceed(HttpData<AddressInfo> result) {
                        initAddressInfo(result.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }

    // 初始化订单地址
    private void initAddressInfo(AddressInfo addressInfo) {
        // Copies each field, then rebuilds the combined region text, because that display string
        // is stored apart from its three parts.
        addressFormDataBind.setAddress(addressInfo.getAddress());
        addressFormDataBind.setPhone(addressInfo.getPhone());
        addressFormDataBind.setName(addressInfo.getName());
        addressFormDataBind.setProvince(addressInfo.getProvince());
        addressFormDataBind.setCity(addressInfo.getCity());
        addressFormDataBind.setStreet(addressInfo.getStreet());
        setProvinceAndCityAndStreet(addressInfo.getProvince(), addressInfo.getCity(), addressInfo.getStreet());
    }

    // 初始化用户地址表单
    private void initAddressForm(AddressForm addressForm) {
        addressFormDataBind.setId(addressForm.getId());
        addressFormDataBind.setDefault(addressForm.getDefault());
        addressFormDataBind.setAddress(addressForm.getRecipientAddress());
        addressFormDataBind.setPhone(addressForm.getRecipientPhone());
        addressFormDataBind.setName(addressForm.getRecipientName());
        addressFormDataBind.setProvince(addressForm.getRecipientProvince());
        addressFormDataBind.setCity(addressForm.getRecipientCity());
        addressFormDataBind.setStreet(addressForm.getRecipientStreet());
        setProvinceAndCityAndStreet(addressForm.getRecipientProvince(), addressForm.getRecipientCity(), addressForm.getRecipientStreet());
    }

    private void setProvinceAndCityAndStreet(String province, String city, String street) {
        // Joins the three parts with the address_city_info format into the single display value of
        // the region field.
        addressFormDataBind.setProvinceAndCityAndStreet(String.format(getString(R.string.address_city_info), province, city, street));
    }

    // 选择省市街道
    private void showSelectDialog() {
        new AddressDialog.Builder(this)
                .setTitle(getString(R.string.rn_city_hint))
                .setListener(new AddressDialog.OnListener() {

                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area) {
                        // The dialog's area goes into the street slot, the same slot the location
                        // result's district uses.
                        addressFormDataBind.setProvince(province);
                        addressFormDataBind.setCity(city);
                        addressFormDataBind.setStreet(area);
                        setProvinceAndCityAndStreet(province, city, area);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        toast("取消了");
                    }
                })
                .show();
    }
    // 检查提交是否合法
    private boolean canSubmit() {
        // Checks run in this order and stop at the first failure, each with its own toast: name,
        // empty phone, phone format, province, detail address. Only the province is checked, not
        // the city or street.
        if (addressFormDataBind.getName().get().isEmpty()) {
            toast("收件人不能为空");
            return false;
        }

        if (addressFormDataBind.getPhone().get().isEmpty()) {
            toast("手机号不能为空");
            return false;
        }

        if (!Validator.isMobile(addressFormDataBind.getPhone().get())) {
            toast("手机号不正确");
            return false;
        }

        if (addressFormDataBind.getProvince().get().isEmpty()) {
            toast("省市区不能为空");
            return false;
        }

        if (addressFormDataBind.getAddress().get().isEmpty()) {
            toast("地址不能为空");
            return false;
        }

        return true;
    }
    // 提交
    private void onSubmit() {
        // An invalid form sends nothing.
        if (!canSubmit()) {
            return;
        }
        // Every mode sends the same form model; only the request class, the HTTP method and the
        // extra order number or address id differ.
        if (SUBMIT_TYPE == ADD_ADDRESS) {
            addUserAddress();
        } else if (SUBMIT_TYPE == EDIT_USER_ADDRESS) {
            editUserAddress();
        } else if (SUBMIT_TYPE == EDIT_ORDER_ADDRESS) {
            editOrderAddress();
        }
    }
    // 添加用户地址
    private void addUserAddress() {
        // On success the server message is toasted and the screen closes; on failure it stays open
        // with the error toasted, so the user can submit again.
        HttpHandler.getInstance().lifecycle(this)
                .doPost(new PostAddAddress().setData(addressFormDataBind), new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        toast(result.getMessage());
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }
    // 编辑用户地址
    private void editUserAddress() {
        HttpHandler.getInstance().lifecycle(this)
                .doPut(new PutUserAddress().setAddressId(addressId).setData(addressFormDataBind), new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        toast(result.getMessage());
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }
    // 编辑订单地址
    private void editOrderAddress() {
        HttpHandler.getInstance().lifecycle(this)
                .doPost(new PostOrderAddress().setOrderNo(orderNo).setData(addressFormDataBind), new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        toast(result.getMessage());
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }
    // 显示删除地址提示
    private void showDelAddressDialog() {
        new MessageDialog.Builder(this)
                .setTitle("删除地址")
                .setMessage("是否要删除该地址")
                .setConfirm("确认")
                .setCancel("取消")
                .setListener(dialog -> delAddress())
                .show();
    }
    // 删除地址
    private void delAddress() {
        // Unlike the other requests, this one goes straight through EasyHttp.delete with the
        // activity as lifecycle owner, and it sends addressId.
        EasyHttp.delete(this).api(new DelUserAddress().setAddressId(addressId)).request(new OnHttpListener<HttpData<Void>>() {
            @Override
            public void onSucceed(HttpData<Void> result) {
                toast(result.getMessage());
                finish();
            }

            @Override
            public void onFail(Exception e) {
                toast(e.getMessage());
            }
        });
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to the type parameter lets a checked Throwable be thrown without a
        // throws clause; the RuntimeException return type only lets callers write throw
        // rethrow$(...), since this method never returns normally.
        throw (T) thrown;
    }

}
