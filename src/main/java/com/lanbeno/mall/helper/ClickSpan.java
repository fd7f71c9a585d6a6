/*
 * Clickable underlined span whose tap action is chosen by a type string: copy the span text to the
 * clipboard, open a web link, or open the order list page on its wait-send tab. The three-argument
 * constructor uses the text itself as the link, and the four-argument one takes a separate link. A
 * type other than the three constants makes a tap do nothing.
 */
package com.lanbeno.mall.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lanbeno.base.CacheHelper;
import com.lanbeno.mall.router.arouter.RouterHelper;
import com.hjq.toast.ToastUtils;

public class ClickSpan extends ClickableSpan {

    public static final String WX_LINK = "wx";
    public static final String OPEN_WEB = "web";
    public static final String OPEN_ORDER_PAGE = "page";

    private final String mText;
    private final String mType;
    private final String mLink;
    private final Activity mActivity;

    public ClickSpan(String text, String type, Activity activity) {
        mText = text;
        mType = type;
        mLink = text;
        mActivity = activity;
    }

    public ClickSpan(String text, String type, Activity activity, String link) {
        mText = text;
        mType = type;
        mActivity = activity;
        mLink = link;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Uses the paint's link color with an underline, so the span looks like a link whatever
        // the surrounding text color is.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(true);
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (ClickSpan.WX_LINK.equals(mType)) {
            copy(mText);
        } else if (ClickSpan.OPEN_WEB.equals(mType)) {
            openWeb();
        } else if (ClickSpan.OPEN_ORDER_PAGE.equals(mType)) {
            openWaitSendPage();
        }
    }

    public void copy(String string) {
        // When no clipboard service is returned, nothing is copied, yet the success toast still
        // shows.
        ClipboardManager clipboard =  ContextCompat.getSystemService(mActivity, ClipboardManager.class);
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText("copy", string);
            clipboard.setPrimaryClip(clip);
        }

        ToastUtils.show("复制成功");
    }

    private void openWeb() {
        // A uid query parameter in the link is cached under uid with an expiry argument of 7
        // before routing; links without uid skip that save and open directly.
        String uid = UrlUtils.getParam(mLink, "uid");
        if (null != uid) {
            CacheHelper.saveExpiresValue("uid", uid, 7);
        }
        RouterHelper.openWeb(mLink);
    }

    private void openWaitSendPage() {
        RouterHelper.openPage("/app/order/list", "orderType", "/order/wait_send");
    }
}
