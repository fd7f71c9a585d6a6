/*
 * Offers an app update. The update button downloads the package on a ThreadPoolManager worker with
 * OkHttp and streams it through a DigestInputStream, so the MD5 is computed while the file is
 * written to update.apk in the external cache directory. The result is posted back to the main
 * thread in onDownloaded. That method checks the hash against setFileMd5 and opens the installer
 * through a FileProvider URI. isDownloading blocks a second download while one is running.
 */
package com.lanbeno.mall.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.lanbeno.base.AppConfig;
import com.lanbeno.base.ThreadPoolManager;
import com.lanbeno.mall.R;
import com.lanbeno.widget.dialog.BaseDialog;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.DigestInputStream;
import java.security.MessageDigest;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * desc : 版本更新：下载安装包，校验 MD5 后打开安装
 */
public final class UpdateDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mNameView;
        private final TextView mContentView;
        private final TextView mUpdateView;
        private final TextView mCloseView;

        private String mDownloadUrl;
        private String mFileMd5;
        /**
         * Set in download and cleared in onDownloaded.
         */
        private boolean isDownloading;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_update);
            mNameView = findViewById(R.id.update_dialog_name);
            mContentView = findViewById(R.id.update_dialog_content);
            mUpdateView = findViewById(R.id.update_dialog_update);
            mCloseView = findViewById(R.id.update_dialog_close);
            setOnClickListener(mUpdateView, mCloseView);
        }

        public Builder setVersionName(String name) {
            // The version name fills a format argument in the title string.
            mNameView.setText(getContext().getString(R.string.update_dialog_title, name));
            return this;
        }

        public Builder setUpdateLog(String text) {
            mContentView.setText(text);
            return this;
        }

        // 强制更新时不能关闭
        public Builder setForceUpdate(boolean force) {
            mCloseView.setVisibility(force ? View.GONE : View.VISIBLE);
            // Forced mode hides the close button and makes the dialog non-cancelable.
            setCancelable(!force);
            return this;
        }

        public Builder setDownloadUrl(String url) {
            mDownloadUrl = url;
            return this;
        }

        public Builder setFileMd5(String md5) {
            mFileMd5 = md5;
            return this;
        }

        @Override
        public void onClick(View view) {
            if (view == mCloseView) {
                dismiss();
            } else if (view == mUpdateView && !isDownloading) {
                download();
            }
        }

        private void download() {
            isDownloading = true;
            mUpdateView.setText(R.string.update_dialog_downloading);
            // The fixed file name means each download overwrites the previous file.
            File file = new File(getContext().getExternalCacheDir(), "update.apk");
            ThreadPoolManager.getInstance().execute(() -> {
                // md5 stays null on a non-successful response or on any exception, and
                // onDownloaded treats null as a failed download.
                String md5 = null;
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(mDownloadUrl).build()).execute()) {
                    if (response.isSuccessful()) {
                        MessageDigest digest = MessageDigest.getInstance("MD5");
                        // The digest is updated as each byte is read, so the hash covers exactly
                        // the bytes written, with no second pass over the file.
                        try (InputStream in = new DigestInputStream(response.body().byteStream(), digest);
                             OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            int length;
                            while ((length = in.read(buffer)) != -1) {
                                out.write(buffer, 0, length);
                            }
                        }
                        // Signum 1 makes the digest a positive number, and %032x keeps leading
                        // zeros. A 16-byte digest that starts with 0x0a therefore gives 32
                        // lowercase hex characters starting with "0a".
                        md5 = String.format("%032x", new BigInteger(1, digest.digest()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The local copy is effectively final so the lambda can capture it.
                String fileMd5 = md5;
                // Posting to the view runs onDownloaded on the UI thread, where the text and
                // toasts can be changed.
                mUpdateView.post(() -> onDownloaded(file, fileMd5));
            });
        }

        private void onDownloaded(File file, String md5) {
            isDownloading = false;
            mUpdateView.setText(R.string.update_dialog_now);
            if (md5 == null) {
                ToastUtils.show(R.string.update_dialog_fail);
            } else if (mFileMd5 != null && !mFileMd5.equalsIgnoreCase(md5)) {
                file.delete();
                ToastUtils.show(R.string.update_dialog_md5_error);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The authority must match a provider declared as the package name plus
                // ".provider".
                intent.setDataAndType(FileProvider.getUriForFile(getContext(), AppConfig.getPackageName() + ".provider", file),
                        "application/vnd.android.package-archive");
                // The read grant lets the installer open the content URI. NEW_TASK lets
                // startActivity work when the context is not an activity.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        }
    }
}
