/*
 * Base fragment whose loading-dialog methods forward to the attached host activity, so the
 * fragment and the activity share one dialog and one pending count. It also builds spacer views,
 * copies text to the clipboard and cancels its HTTP requests when destroyed.
 */
package com.lanbeno.mall.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lanbeno.base.BaseFragment;
import com.lanbeno.mall.R;
import com.lanbeno.mall.action.ConfirmAction;
import com.lanbeno.mall.action.ToastAction;
import com.hjq.http.EasyHttp;
import com.hjq.toast.ToastUtils;

public abstract class MyFragment<A extends MyActivity> extends BaseFragment<A> implements ToastAction, ConfirmAction {

    public boolean isShowDialog() {
        // With no attached activity the dialog methods do nothing and this returns false.
        MyActivity activity = getAttachActivity();
        if (activity != null) {
            return activity.isShowDialog();
        } else {
            return false;
        }
    }

    public void showDialog() {
        MyActivity activity = getAttachActivity();
        if (activity != null) {
            activity.showDialog();
        }
    }

    public void hideDialog() {
        MyActivity activity = getAttachActivity();
        if (activity != null) {
            activity.hideDialog();
        }
    }

    @Override
    public Context getContextNotNull() {
        // Reads the attached activity without a null check, so the fragment must be attached when
        // this is called.
        return getAttachActivity().getContext();
    }

    public View getFooterBottomView(int height) {
        View view = new View(this.requireContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Like getFooterBottomView, a full-width spacer whose height is in pixels, but filled with the
     * app main background color.
     */
    public View getDisView(int height) {
        View view = new View(this.requireContext());
        view.setBackgroundColor(getColor(R.color.app_main_bg));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void refreshFragment() {

    }

    public void copy(String str) {
        ClipboardManager clipboardManager = this.getSystemService(ClipboardManager.class);
        ClipData cd = ClipData.newPlainText("copy", str);
        clipboardManager.setPrimaryClip(cd);
        ToastUtils.show("复制成功");
    }

    @Override
    public void onDestroy() {
        // Cancels EasyHttp requests tagged with this fragment before the base teardown.
        EasyHttp.cancel(this);
        super.onDestroy();
    }
}
