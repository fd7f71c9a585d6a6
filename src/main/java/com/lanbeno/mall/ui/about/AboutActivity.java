/*
 * Shows the app's version line on the about screen and opens a phone, web or mail link, or calls
 * WxUtils, from four buttons.
 */
package com.lanbeno.mall.ui.about;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.lanbeno.base.AppConfig;
import com.lanbeno.base.BaseActivity;
import com.lanbeno.mall.R;
import com.lanbeno.mall.helper.WxUtils;

public class AboutActivity extends BaseActivity {

    private TextView mBuildText;

    /**
     * Filled by initData with the version, then the version code; for example, 1.2.0 and 12 give
     * "For Android V1.2.0 build 12".
     */
    private String BUILD_TEXT = "For Android V%s build %s";

    @Override
    protected void initView() {
        mBuildText = findViewById(R.id.build_text);

        setOnClickListener(R.id.phone_link_btn, R.id.wx_link_btn, R.id.web_link_btn, R.id.email_link_btn);
    }

    @Override
    protected void initData() {
        // Relies on mBuildText having already been bound in initView.
        mBuildText.setText(String.format(BUILD_TEXT, AppConfig.getVersion(), AppConfig.getVersionCode()));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.phone_link_btn) {
            callWeb("tel:00000000000");
        } else if (id == R.id.wx_link_btn) {
            WxUtils.jumpBiz(this);
        } else if (id == R.id.web_link_btn) {
            callWeb("https://www.shop.example");
        } else if (id == R.id.email_link_btn) {
            callWeb("mailto:service@shop.example");
        }
    }

    private void callWeb(String url) {
        Uri uri = Uri.parse(url);
        // Android picks the app for the tel, https or mailto scheme; if no installed app handles
        // it, startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
