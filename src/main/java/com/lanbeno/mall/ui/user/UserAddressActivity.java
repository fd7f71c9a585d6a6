/*
 * Shows the user's saved addresses in a vertical list and opens the address-editing route, either
 * to add a new address or to edit an existing one. The list is fetched from the server in onResume
 * rather than in initData, which is left empty. Tapping a row's edit control passes that row's id
 * as "addressId", while the add button opens the same route with no id.
 */
package com.lanbeno.mall.ui.user;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.GetUserAddress;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.kotlin.dataclass.UserAddress;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.mall.ui.user.adapter.AddressAdapter;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;

public class UserAddressActivity extends MyActivity {

    /**
     * Created with the activity, before initView attaches it, and reused for every refresh because
     * setList replaces its rows.
     */
    private final AddressAdapter addressAdapter = new AddressAdapter();


    @Override
    protected void initView() {
        RecyclerView mRecyclerView = findViewById(R.id.user_address_rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(addressAdapter);
        addressAdapter.setEmptyView(R.layout.search_empty);
        addressAdapter.addFooterView(getFooterBottomView(27));

        // Child clicks are reported only for registered view ids, so without this line the
        // listener below never sees the edit control.
        addressAdapter.addChildClickViewIds(R.id.address_cell_select_edit);
        addressAdapter.setOnItemChildClickListener((adapter, view, position) ->
                onAdapterClick(view, addressAdapter.getData().get(position)));

        setOnClickListener(R.id.add_address_btn);
    }


    private void onAdapterClick(View view, UserAddress userAddress) {
        if (view.getId() == R.id.address_cell_select_edit) {
            RouterHelper.openPage("/app/address/add", "addressId", userAddress.getId());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_address_btn) {
            RouterHelper.openPage("/app/address/add");
        }
    }

    private void findUserAddress() {
        HttpHandler.getInstance()
                .lifecycle(this)
                .doGet(new GetUserAddress(), new OnHttpListener<HttpData<ArrayList<UserAddress>>>() {
                    @Override
                    public void onSucceed(HttpData<ArrayList<UserAddress>> result) {
                        addressAdapter.setList(result.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here reloads the list each time the page returns to the front, including after
        // coming back from the add/edit page.
        findUserAddress();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_address;
    }

    @Override
    protected void initData() {

    }
}
