/*
 * AppCompatDialog base class plus a generic Builder that collects a content view and window
 * settings and turns them into a dialog. Builder subclasses pass themselves as B so chained
 * setters return the subclass type. create() builds the dialog through the createDialog hook,
 * applies content, cancel behaviour, animation, size, gravity and dimming, and keeps it. show()
 * creates the dialog only on first use, and dismiss() acts only once a dialog exists. A content
 * view must be set before findViewById, setOnClickListener(int...) or postDelayed, since those
 * read it directly.
 */
package com.lanbeno.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.lanbeno.common.action.AnimAction;
import com.lanbeno.widget.R;

/**
 * 对话框基类，由 Builder 创建
 */
public class BaseDialog extends AppCompatDialog implements AnimAction {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    /**
     * Holds the content view and the window settings; the dialog itself is made on the first
     * create() or show().
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;
        /**
         * The theme is the same for every builder and is passed to createDialog.
         */
        private final int mThemeId = R.style.widget_dialog;
        private int mAnimStyle = ANIM_DEFAULT;
        private int mGravity = Gravity.CENTER;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;
        private boolean mBackgroundDimEnabled = true;

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(int id) {
            // The view is inflated against a throwaway FrameLayout without being attached, so the
            // layout attributes on the XML root are kept.
            return setContentView(LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        public B setAnimStyle(int id) {
            mAnimStyle = id;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            mBackgroundDimEnabled = enabled;
            return (B) this;
        }

        /**
         * Each id is looked up in the content view and wired to this builder's onClick.
         */
        public B setOnClickListener(int... ids) {
            for (int id : ids) {
                findViewById(id).setOnClickListener(this);
            }
            return (B) this;
        }

        public B setOnClickListener(View... views) {
            for (View view : views) {
                view.setOnClickListener(this);
            }
            return (B) this;
        }

        /**
         * Empty here; subclasses override it to react to the views registered through
         * setOnClickListener.
         */
        @Override
        public void onClick(View view) {
        }

        public <V extends View> V findViewById(int id) {
            return mContentView.findViewById(id);
        }

        public Context getContext() {
            return mContext;
        }

        public Resources getResources() {
            return mContext.getResources();
        }

        /**
         * Unwraps ContextWrapper layers until it reaches an Activity, and returns null when the
         * chain ends without one.
         */
        public Activity getActivity() {
            Context context = mContext;
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public boolean postDelayed(Runnable r, long delayMillis) {
            return mContentView.postDelayed(r, delayMillis);
        }

        /**
         * Hook for subclasses to return another BaseDialog type; create() passes mContext and
         * mThemeId.
         */
        protected BaseDialog createDialog(Context context, int themeResId) {
            return new BaseDialog(context, themeResId);
        }

        /**
         * Each call makes a new dialog and replaces mDialog, so builder settings changed after a
         * show take effect only through another create().
         */
        public BaseDialog create() {
            mDialog = createDialog(mContext, mThemeId);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            // Cancelling by touching outside follows the same flag as cancelling with the back
            // key.
            mDialog.setCanceledOnTouchOutside(mCancelable);
            Window window = mDialog.getWindow();
            // Window animations are replaced only when a style other than ANIM_DEFAULT was given.
            if (mAnimStyle != ANIM_DEFAULT) {
                window.setWindowAnimations(mAnimStyle);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            params.gravity = mGravity;
            window.setAttributes(params);
            // The builder can only remove the dim-behind flag; with dimming enabled the window
            // keeps whatever the theme sets.
            if (!mBackgroundDimEnabled) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            return mDialog;
        }

        public BaseDialog show() {
            // Reuses the dialog from an earlier create() or show(), so repeated shows keep the
            // same instance.
            if (mDialog == null) {
                create();
            }
            mDialog.show();
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }
}
