/*
 * Gathers a title, text, URL and two bitmaps into one ShareParams. A tap on either share button
 * dismisses the dialog and calls JShareInterface.share with the matching platform name, passing
 * the builder itself as the PlatActionListener. The builder forwards each share result to the
 * caller's listener when one is set. The cancel button only dismisses.
 */
package com.lanbeno.mall.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbeno.common.action.AnimAction;
import com.lanbeno.mall.R;
import com.lanbeno.widget.dialog.BaseDialog;

import java.util.HashMap;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

/**
 * desc : 分享网页到微信好友或朋友圈
 */
public final class ShareDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> implements PlatActionListener {

        private final TextView mTitleView;
        /**
         * The single ShareParams is reused, and its image data is overwritten on each tap with the
         * bitmap for the chosen platform.
         */
        private final ShareParams mShareParams = new ShareParams();
        private Bitmap mBigImage;
        private Bitmap mMiniImage;
        private PlatActionListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_share);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mTitleView = findViewById(R.id.share_dialog_title);
            // The cancel id matches neither branch in onClick, so that tap only dismisses.
            setOnClickListener(R.id.share_dialog_wechat, R.id.share_dialog_moments, R.id.share_dialog_cancel);
        }

        public Builder setTitle(String title) {
            mTitleView.setText(title);
            // The title both labels the dialog and is sent as the share title.
            mShareParams.setTitle(title);
            return this;
        }

        public Builder setShareText(String text) {
            mShareParams.setText(text);
            return this;
        }

        // 朋友圈用大图，微信好友用小图
        public Builder setShareLogo(Bitmap bigImage, Bitmap miniImage) {
            mBigImage = bigImage;
            mMiniImage = miniImage;
            return this;
        }

        public Builder setShareUrl(String url) {
            mShareParams.setUrl(url);
            return this;
        }

        public Builder setListener(PlatActionListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // The dialog is dismissed before the button is checked, so all three buttons close it.
            dismiss();
            int id = view.getId();
            if (id == R.id.share_dialog_wechat) {
                mShareParams.setImageData(mMiniImage);
                // Results come back through onComplete, onError and onCancel below.
                JShareInterface.share("Wechat", mShareParams, this);
            } else if (id == R.id.share_dialog_moments) {
                mShareParams.setImageData(mBigImage);
                JShareInterface.share("WechatMoments", mShareParams, this);
            }
        }

        // 分享结果转给调用方的监听，没有设置时忽略
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            if (mListener != null) {
                mListener.onComplete(platform, action, data);
            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            if (mListener != null) {
                mListener.onError(platform, action, errorCode, error);
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (mListener != null) {
                mListener.onCancel(platform, action);
            }
        }
    }
}
