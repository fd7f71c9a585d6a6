/*
 * Shows a bottom-animated, full-height consent dialog whose text has two bracketed titles turned
 * into clickable, restyled links, and passes the confirm and cancel clicks to an optional
 * listener. The constructor inflates the layout, lets the text view handle link touches, and sets
 * the text built by getXySpan, which calls getClickText once per title. Neither button closes the
 * dialog itself; the listener gets the dialog from getDialog() and decides. The show, dismiss and
 * Runnable callbacks do nothing.
 */
package com.lanbeno.mall.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbeno.common.action.AnimAction;
import com.lanbeno.mall.R;
import com.lanbeno.mall.helper.ClickSpan;
import com.lanbeno.widget.dialog.BaseDialog;

/**
 * desc : 隐私协议弹窗
 */
public class PrivacyDialog {

    public interface OnListener {

        /**
         * 点击确定
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消
         */
        void onCancel(BaseDialog dialog);
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements Runnable,
            BaseDialog.OnShowListener,
            BaseDialog.OnDismissListener {

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.privacy_dialog);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            TextView textView = findViewById(R.id.web_text_view);
            // Without a link movement method the ClickSpan ranges would draw but never receive
            // taps.
            textView.setMovementMethod(new LinkMovementMethod());
            textView.setText(getXySpan());
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Both ids are routed to onClick below.
            setOnClickListener(R.id.yes_btn, R.id.cancel_btn);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        // OnShowListener
        @Override
        public void onShow(BaseDialog dialog) {
        }

        @Override
        public void onDismiss(BaseDialog dialog) {
        }

        // Runnable
        @Override
        public void run() {
        }

        /**
         * With no listener set, either click is ignored and the dialog stays open.
         */
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.yes_btn) {
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }
            } else if (view.getId() == R.id.cancel_btn) {
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            }
        }

        /**
         * The range is found in WEB_LINK_TEXT, not in ss, so ss must have been built from that
         * same string. Only the first occurrence is covered, and j is the exclusive end, so the
         * span covers the title and its brackets. If clickText is absent, i is -1 and setSpan
         * throws IndexOutOfBoundsException.
         */
        private SpannableString getClickText(SpannableString ss, String clickText, String url) {
            //设置可点击文本
            int i = WEB_LINK_TEXT.indexOf(clickText);
            int j = i + clickText.length();
            // The click span and the colour span cover the same range, so the link looks different
            // from the text around it.
            ss.setSpan(
                    new ClickSpan(
                            clickText, "web", getActivity(), url),
                    i, j, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            //设置文本颜色
            ss.setSpan(
                    new TextAppearanceSpan(
                            getActivity(), R.style.search_color_style),
                    i, j, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This is the same instance that was passed in, changed in place, so the reassignments
            // in getXySpan are harmless.
            return ss;
        }

        private SpannableString getXySpan() {
            //最外层的文本
            SpannableString spannableString = new SpannableString(WEB_LINK_TEXT);
            // Each title must match a substring of WEB_LINK_TEXT character for character, brackets
            // included.
            spannableString = getClickText(spannableString, "《Hexamall隐私政策》", "https://www.hexamall.example/ysxy");
            spannableString = getClickText(spannableString, "《Hexamall用户注册协议》", "https://www.hexamall.example/zcxy");
            return spannableString;
        }

        /**
         * Any change to this text must keep both titles used by getXySpan unchanged.
         */
        private static final String WEB_LINK_TEXT =
                "感谢您对Hexamall一直以来的信任！\n" +
                        "为了保护您的隐私与信息安全，请充分阅读并理解《Hexamall隐私政策》与《Hexamall用户注册协议》及以下约定：\n" +
                        "1、为向您提供交易相关功能，我们会收集、使用必要的信息；\n" +
                        "2、基于您的明示授权，我们会收集您的终端用户的个人信息，包括设备信息、OAID、ANDROID ID（用来帮您在遇到技术问题时进行故障诊断）、网络信息、位置信息、应用信息 （仅用于极光推送和极光安全认证）。" +
                        "以及您根据移动应用的类型和您对开发者服务的具体要求，补充提供的您的终端用户的其他个人信息，包括电话号码（仅用于极光短信和极光安全认证）、" +
                        " 用户聊天信息 （仅用于极光IM）、" +
                        " APP应用页面信息 （仅用于极光联盟和极光统计）、" +
                        " APP功能事件相关信息 （仅用于极光统计）、" +
                        " 用户分享信息内容 （仅用于极光分享）。您有权拒绝或取消授权；\n" +
                        "3、我们会采取符合业界标准的安全措施保护您的信息安全；\n" +
                        "4、未经您的同意我们不会从第三方处获取、共享或向其提供您的信息；\n" +
                        "5、您可以查询、更正、删除您的个人信息，我们一提供账号注销的渠道;";
    }
}
