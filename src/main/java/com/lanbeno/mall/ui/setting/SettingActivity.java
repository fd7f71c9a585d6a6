/*
 * Runs the settings screen. initData fills in the cache size, the app version and a cached uid,
 * then fetches the latest version record over HTTP. A successful response is kept in mAppVersion,
 * which both reveals the new-version button and decides what tapping the update bar does; until it
 * arrives, that tap does nothing. After confirmation, cache clearing empties some caches at once
 * and the disk caches on a pool thread, then posts the recomputed size back.
 */
package com.lanbeno.mall.ui.setting;

import android.view.View;
import android.widget.TextView;

import com.lanbeno.base.AppConfig;
import com.lanbeno.base.CacheHelper;
import com.lanbeno.base.ThreadPoolManager;
import com.lanbeno.base.http.HttpData;
import com.lanbeno.base.http.HttpHandler;
import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;
import com.lanbeno.mall.api.GetAppVersion;
import com.lanbeno.mall.base.MyActivity;
import com.lanbeno.mall.dialog.UpdateDialog;
import com.lanbeno.mall.entity.AppVersion;
import com.lanbeno.mall.manager.CacheDataManager;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.lanbeno.widget.layout.SettingBar;
import com.hjq.http.listener.OnHttpListener;

public class SettingActivity extends MyActivity {

    private SettingBar sbSettingUpdate;
    private SettingBar mCleanCacheView;
    private SettingBar mUidView;
    private TextView mFooterVersion;
    private TextView mNewBtn;
    private AppVersion mAppVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {

        sbSettingUpdate = findViewById(R.id.sb_setting_update);
        mCleanCacheView = findViewById(R.id.sb_setting_cache);
        mUidView = findViewById(R.id.sb_setting_uid);
        mFooterVersion = findViewById(R.id.footer_version);
        mNewBtn = findViewById(R.id.new_btn);

        setOnClickListener(R.id.sb_setting_update, R.id.sb_setting_agreement,
                R.id.sb_setting_yhxy, R.id.sb_setting_about,
                R.id.sb_setting_qx, R.id.sb_setting_cache, R.id.sb_setting_certificate);
    }

    @Override
    protected void initData() {
        mCleanCacheView.setRightText(CacheDataManager.getTotalCacheSize(this));
        String version = AppConfig.getVersion();
        sbSettingUpdate.setRightText(version);
        mFooterVersion.setText(String.format(getString(R.string.app_name_footer), version));
        // The uid bar keeps its layout text when getExpiresValue gives null for the uid key.
        if (CacheHelper.getExpiresValue("uid") != null) {
            mUidView.setRightText(CacheHelper.getExpiresValue("uid"));
        }

        GetAppVersion getAppVersion = new GetAppVersion();
        OnHttpListener listener = new OnHttpListener<HttpData<AppVersion>>() {
            @Override
            public void onSucceed(HttpData<AppVersion> result) {
                mAppVersion = result.getData();
                // A higher server version code, say 12 against an installed 11, shows the
                // new-version button; an equal or lower code leaves it as it is.
                if (mAppVersion.getVersionCode() > AppConfig.getVersionCode())
                    mNewBtn.setVisibility(View.VISIBLE);
            }

            // A failed request leaves mAppVersion null, so the update bar stays inert.
            @Override
            public void onFail(Exception e) {
            }

        };
        HttpHandler.getInstance().lifecycle(this).doGet(getAppVersion, listener);
    }

    /**
     * The web entries open fixed pages and the about entry opens an in-app route. The update and
     * cache entries act on state held by this screen.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sb_setting_agreement) {
            RouterHelper.openWeb("https://www.mall.example/ysxy");
        } else if (id == R.id.sb_setting_yhxy) {
            RouterHelper.openWeb("https://www.mall.example/zcxy");
        } else if (id == R.id.sb_setting_about) {
            RouterHelper.openPage("/app/about");
        } else if (id == R.id.sb_setting_qx) {
            RouterHelper.openWeb("https://www.mall.example/qx");
        } else if (id == R.id.sb_setting_certificate) {
            RouterHelper.openWeb("https://www.mall.example/certificate");
        } else if (id == R.id.sb_setting_update) {
            if (mAppVersion != null) {
                // This is the same comparison as at load. A newer version opens UpdateDialog with
                // the server's version name, force flag, remark as the update log, download URL
                // and MD5; otherwise a toast is shown.
                if (mAppVersion.getVersionCode() > AppConfig.getVersionCode())
                    new UpdateDialog.Builder(this)
                            .setVersionName(mAppVersion.getVersion())
                            .setForceUpdate(mAppVersion.isForce())
                            .setUpdateLog(mAppVersion.getRemark())
                            .setDownloadUrl(mAppVersion.getDownloadUrl())
                            .setFileMd5(mAppVersion.getMd5())
                            .show();
                else toast("已经是最新版本了");
            }
        } else if (id == R.id.sb_setting_cache) {
            // clearCache runs only from the dialog's confirm callback.
            showConfirm("清除缓存", "确认清除缓存吗?", dialog -> clearCache());
        }
    }

    /**
     * GlideHelper.clearMemory and CacheHelper.clearNotLogin run on the calling thread. The app
     * cache files and the image disk cache are cleared on a ThreadPoolManager thread, and only
     * after that is the size recomputed and handed to post for the SettingBar.
     */
    private void clearCache(){
        GlideHelper.clearMemory(getContext());
        CacheHelper.clearNotLogin();
        ThreadPoolManager.getInstance().execute(() -> {
            CacheDataManager.clearAllCache(SettingActivity.this);
            GlideHelper.clearDiskCache(getContext());
            post(() -> mCleanCacheView.setRightText(CacheDataManager.getTotalCacheSize(getActivity())));
        });
    }
}
