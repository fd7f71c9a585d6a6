/*
 * Keeps the user's profile as JSON in CacheHelper under two keys, user_info and user_info_mine,
 * and reads them back with the shared Gson. The fetch methods all call the GetUserInfo API. update
 * and the listener form of getUserInfo write the response into user_info, while getUserMine only
 * passes the result to its listener, so saveUserMine has to be called separately to cache it. The
 * readers return null when the stored string is empty or missing.
 */
package com.lanbeno.mall.helper;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.mall.api.GetUserInfo;
import com.lanbeno.mall.kotlin.dataclass.UserInfo;
import com.lanbeno.mall.kotlin.dataclass.UserMine;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

public class UserHelper {
    /**
     * Returns null when nothing is cached, and getPhone relies on this to fall back to null.
     */
    public static UserInfo getUserInfo() {
        UserInfo userInfo = null;

        String userJson = CacheHelper.getValue("user_info");

        if (!TextUtils.isEmpty(userJson)) {
            userInfo = GsonFactory.getSingletonGson().fromJson(userJson, UserInfo.class);
        }

        return userInfo;
    }

    public static String getPhone() {
        String phone = null;

        UserInfo userInfo = getUserInfo();
        if (null != userInfo) {
            phone = userInfo.getPhone();
        }

        return phone;
    }

    public static void update(LifecycleOwner lifecycleOwner) {
        HttpHandler.getInstance()
                .lifecycle(lifecycleOwner)
                .doGet(new GetUserInfo(), new OnHttpListener<HttpData<UserInfo>>() {
                    @Override
                    public void onSucceed(HttpData<UserInfo> result) {
                        // Overwrites user_info with whatever data arrived; a failure leaves the
                        // cached copy untouched.
                        saveUserInfo(result.getData());
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    public static void getUserInfo(LifecycleOwner lifecycleOwner, OnHttpListener<HttpData<UserInfo>> listener) {
        EasyHttp.get(lifecycleOwner)
                .api(new GetUserInfo())
                .request(new OnHttpListener<HttpData<UserInfo>>() {
                    @Override
                    public void onSucceed(HttpData<UserInfo> result) {
                        // Caches before notifying the listener, so a listener that calls
                        // getUserInfo() sees the new data.
                        saveUserInfo(result.getData());
                        listener.onSucceed(result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        listener.onFail(e);
                    }
                });
    }

    private static void saveUserInfo(UserInfo userInfo) {
        CacheHelper.setValue("user_info", GsonFactory.getSingletonGson().toJson(userInfo));
    }

    // 我的界面的数据
    public static void saveUserMine(UserMine.User info) {
        // Stored under its own key, so removeUserMine clears this copy and leaves user_info in
        // place.
        CacheHelper.setValue("user_info_mine", GsonFactory.getSingletonGson().toJson(info));
    }

    public static void removeUserMine() {
        CacheHelper.removeValue("user_info_mine");
    }

    public static UserMine.User getUserMine() {
        UserMine.User user = null;

        String userJson = CacheHelper.getValue("user_info_mine");

        if (!TextUtils.isEmpty(userJson)) {
            user = GsonFactory.getSingletonGson().fromJson(userJson, UserMine.User.class);
        }

        return user;
    }

    /**
     * Hits the same endpoint as the user info fetch but is typed as UserMine, and it passes the
     * response straight through without touching the cache.
     */
    public static void getUserMine(LifecycleOwner lifecycleOwner, OnHttpListener<HttpData<UserMine>> listener) {
        EasyHttp.get(lifecycleOwner)
                .api(new GetUserInfo())
                .request(new OnHttpListener<HttpData<UserMine>>() {
                    @Override
                    public void onSucceed(HttpData<UserMine> result) {
                        listener.onSucceed(result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        listener.onFail(e);
                    }
                });
    }
}
