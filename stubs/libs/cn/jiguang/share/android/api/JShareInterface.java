// Stand-in for JShare: no share client app is installed here, so every share reports that error to its listener.
package cn.jiguang.share.android.api;

public final class JShareInterface {
    public static final int ERROR_CLIENT_NOT_INSTALLED = 40009;

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        listener.onError(new Platform(platformName), Platform.ACTION_SHARE, ERROR_CLIENT_NOT_INSTALLED,
                new IllegalStateException(platformName + " client is not installed"));
    }
}
