// Stand-in for JVerification one-tap login: no operator service is reachable here, so it reports itself unavailable.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public final class JVerificationInterface {
    public static final int CODE_UNAVAILABLE = -1;
    private static final String MSG_UNAVAILABLE = "当前设备不支持一键登录";
    private static boolean sDebug;

    /**
     * The flag is only stored here, while the SDK uses it to turn on its debug logging.
     */
    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context, RequestCallback<String> callback) {
        callback.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        listener.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE, null);
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        listener.onResult(CODE_UNAVAILABLE, MSG_UNAVAILABLE, null, null);
    }

    public static void clearPreLoginCache() {
    }
}
