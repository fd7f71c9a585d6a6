/*
 * Holds the title, remark and URL of something to share, all fixed at construction, plus two
 * optional bitmaps attached afterwards through chained setters that return the same instance. Only
 * the bitmaps can change later, and both stay null until set.
 */
package com.lanbeno.mall.entity;

import android.graphics.Bitmap;

public class ShareData {
    private final String shareTitle;
    private final String shareRemark;
    private final String shareUrl;
    private Bitmap shareMiniImage;
    private Bitmap shareImage;

    public ShareData(String shareTitle, String shareRemark, String shareUrl) {
        this.shareTitle = shareTitle;
        this.shareRemark = shareRemark;
        this.shareUrl = shareUrl;
    }

    /**
     * Returns this so a call can chain straight into setShareImage on the same object.
     */
    public ShareData setShareMiniImage(Bitmap shareMiniImage) {
        this.shareMiniImage = shareMiniImage;
        return this;
    }

    public ShareData setShareImage(Bitmap shareImage) {
        this.shareImage = shareImage;
        return this;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareRemark() {
        return shareRemark;
    }

    public Bitmap getShareMiniImage() {
        return shareMiniImage;
    }

    public Bitmap getShareImage() {
        return shareImage;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
