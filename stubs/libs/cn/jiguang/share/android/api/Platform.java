// Stand-in for JShare: a share platform, known by its name (e.g. "Wechat", "WechatMoments").
package cn.jiguang.share.android.api;

public class Platform {
    public static final int ACTION_SHARE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }
}
