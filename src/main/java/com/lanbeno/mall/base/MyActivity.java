/*
 * Base activity that gives its subclasses status-bar and title-bar setup, one shared loading
 * dialog, image preview and clipboard copying. initLayout runs route injection, then status-bar
 * setup through initImmersionBar, then registers this as the title bar listener. The title bar and
 * the status-bar config are each created lazily and cached in fields. showDialog and hideDialog
 * keep a counter so overlapping loads share one dialog. onDestroy tears the dialog down and
 * cancels this activity's HTTP requests.
 */
package com.lanbeno.mall.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanbeno.base.BaseActivity;
import com.lanbeno.image.ImagePreviewActivity;
import com.lanbeno.mall.action.ConfirmAction;
import com.lanbeno.mall.action.TitleBarAction;
import com.lanbeno.mall.action.ToastAction;
import com.lanbeno.widget.dialog.WaitDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;

import java.util.ArrayList;

/**
 * 说明：自定义Activity
 */

public abstract class MyActivity extends BaseActivity implements ToastAction, TitleBarAction, ConfirmAction {

    private ImmersionBar mImmersionBar;

    private TitleBar mTitleBar;

    /**
     * Subclasses override these three hooks; createStatusBarConfig and initImmersionBar read them
     * during initLayout.
     */
    protected boolean isStatusBarEnabled() {
        return true;
    }

    protected boolean isStatusBarDarkFont() {
        return true;
    }

    protected boolean isFitsSystemWindows() {
        return false;
    }

    @Override
    public TitleBar getTitleBar() {
        // Cached after the first lookup; if obtainTitleBar finds none, the field stays null and
        // the lookup repeats on every call.
        if (this.mTitleBar == null) {
            this.mTitleBar = obtainTitleBar(getContentView());
        }
        return this.mTitleBar;
    }

    public String getBarTitle() {
        return "";
    }

    @Override
    public void onLeftClick(View v) {
        onBackPressed();
    }

    @Override
    protected void initLayout() {
        super.initLayout();
        ARouter.getInstance().inject(this);
        if (isStatusBarEnabled()) {
            initImmersionBar();
        }
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
    }

    public void initImmersionBar() {
        getStatusBarConfig().init();
        // The title bar gets the status-bar offset only when the window does not fit system
        // windows; otherwise a view from getNavBar is used, and if there is neither, nothing is
        // offset.
        if (getTitleBar() != null && !isFitsSystemWindows()) {
            ImmersionBar.setTitleBar(this, getTitleBar());
        } else if (getNavBar() != null) {
            ImmersionBar.setTitleBar(this, getNavBar());
        }
    }

    public void initImmersionBar(View view) {
        getStatusBarConfig().init();
        ImmersionBar.setTitleBar(this, view);
    }

    public View getNavBar() {
        return null;
    }

    public ImmersionBar getStatusBarConfig() {
        if (this.mImmersionBar == null) {
            this.mImmersionBar = createStatusBarConfig();
        }
        return this.mImmersionBar;
    }

    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this).fitsSystemWindows(isFitsSystemWindows()).statusBarDarkFont(isStatusBarDarkFont()).navigationBarColor(android.R.color.white).autoDarkModeEnable(true, 0.2f);
    }

    private WaitDialog.Builder mDialog;
    /**
     * Count of showDialog calls not yet matched by hideDialog; the delayed show and dismiss tasks
     * read it to decide whether to act.
     */
    private int mDialogTotal;

    public boolean isShowDialog() {
        return this.mDialog != null && this.mDialog.isShowing();
    }

    public void showDialog() {
        showDialog("加载中...");
    }

    public void showDialog(String message) {
        // The count rises at once, but the dialog appears only after 300 ms and only if the count
        // is still positive, so a load that finishes within the delay never flashes the dialog:
        // show, then hide after 100 ms, leaves the count at 0 and the task returns.
        this.mDialogTotal++;
        postDelayed(() -> {
            if (this.mDialogTotal <= 0 || isFinishing()) {
                return;
            }
            if (this.mDialog == null) {
                // Built once and reused; later calls only set the message and show it when it is
                // not already showing.
                this.mDialog =new WaitDialog.Builder(this);
                this.mDialog.create();
            }
            if (!this.mDialog.isShowing()) {
                this.mDialog.setMessage(message).show();
            }
        }, 300);
    }

    @Override
    public Context getContextNotNull() {
        return this.getContext();
    }

    public void hideDialog() {
        // The count never drops below zero, and dismissal waits 300 ms and needs the count at
        // zero, so after two shows and one hide the dialog stays up.
        if (this.mDialogTotal > 0) {
            --this.mDialogTotal;
        }
        postDelayed(() -> {
            if (this.mDialogTotal == 0) {
                if (this.mDialog != null && this.mDialog.isShowing() && !this.isFinishing()) {
                    this.mDialog.dismiss();
                }
            }
        }, 300);

    }

    public View getFooterBottomView(int height) {
        View view = new View(this);
        // Full-width blank spacer; the height is in pixels.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        view.setLayoutParams(layoutParams);
        return view;
    }

    public void showImage(Activity activity, ArrayList<String> imgList, int startPosition) {
        ImagePreviewActivity.start(activity, imgList, startPosition, this.getBarTitle());
    }

    public void showImage(Activity activity, String imgUrl) {
        ImagePreviewActivity.start(activity, imgUrl, this.getBarTitle());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (this.isShowDialog()) {
            this.hideDialog();
        }
        this.mDialog = null;
        // Cancels EasyHttp requests tagged with this activity before the base class finishes
        // teardown.
        EasyHttp.cancel(this);
        super.onDestroy();
    }

    public void copy(String str) {
        ClipboardManager clipboardManager = ContextCompat.getSystemService(getContext(), ClipboardManager.class);
        if (clipboardManager != null) {
            ClipData cd = ClipData.newPlainText("copy", str);
            clipboardManager.setPrimaryClip(cd);
        }
        toast("复制成功");
    }
}
