// Stand-in for JShare: what to share (a web page with title, text and image).
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

public class ShareParams {
    public String title;
    public String text;
    public String url;
    public Bitmap imageData;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }
}
