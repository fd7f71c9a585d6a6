/*
 * Static helpers that build one Glide request per call, starting from Glide.with and ending in
 * into, so each load follows the ImageView's lifecycle. The String constants are query suffixes a
 * caller appends to a bare image URL, as ImagePreviewAdapter does. getBitMap loads a bitmap
 * synchronously, isDestroy checks an Activity before a load, and the clear methods empty Glide's
 * caches. No state is kept between calls.
 */
package com.lanbeno.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class GlideHelper {


    /**
     * Every suffix begins with '?', so it only forms a valid URL when the base URL has no query
     * string yet; the w_, h_ and r_ numbers are the pixel sizes and corner radii asked of the
     * server.
     */
    public final static String OSS_FORMAT_WEBP_RESIZE_W750_H750 = "?x-oss-process=image/resize,m_pad,h_750,w_750,color_FFFFFF/format,webp";
    public final static String OSS_FORMAT_WEBP_RESIZE_W480 = "?x-oss-process=image/resize,m_pad,h_480,w_480,color_FFFFFF/format,webp";
    public final static String OSS_FORMAT_WEBP_RESIZE_W280 = "?x-oss-process=image/resize,m_pad,h_280,w_280,color_FFFFFF/format,webp";
    public final static String OSS_FORMAT_WEBP_RESIZE_W280_R18 = "?x-oss-process=image/resize,m_pad,h_280,w_280,color_FFFFFF/rounded-corners,r_18/format,webp";
    public final static String OSS_FORMAT_WEBP_RESIZE_W350_R9 = "?x-oss-process=image/resize,w_350/rounded-corners,r_9/format,webp";
    public final static String OSS_FORMAT_WEBP_BANNER_R18 = "?x-oss-process=image/resize,w_714,h_320/rounded-corners,r_18/format,webp";
    public final static String OSS_FORMAT_WEBP_BANNER = "?x-oss-process=image/resize,w_714,h_320/format,webp";
    public final static String OSS_FORMAT_WEBP_400 = "?x-oss-process=image/resize,m_pad,h_400,w_400/format,webp";
    public final static String OSS_FORMAT_WEBP_RESIZE_W690_R18 = "?x-oss-process=image/resize,w_690/rounded-corners,r_18/format,webp";
    public final static String OSS_FORMAT_WEBP_RESIZE_W460 = "?x-oss-process=image/resize,w_460/format,webp";
    public final static String OSS_FORMAT_WEBP_RESIZE_COMMENT_334 = "?x-oss-process=image/resize,h_334,w_334,m_fill/format,webp";


    /**
     * ImagePreviewAdapter appends OSS_PRODUCT_WEBP_1080 from this group for full-screen previews.
     */
    public final static String OSS_FORMAT_WEBP = "?x-oss-process=image/format,webp";
    public final static String OSS_PRODUCT_JPG_750_INTERLACE = "?x-oss-process=image/resize,w_750/format,jpg/interlace,1";
    public final static String OSS_FORMAT_JPG_750 = "?x-oss-process=image/resize,m_pad,h_750,w_750,color_FFFFFF/format,jpg";
    public final static String OSS_FORMAT_JPG_132 = "?x-oss-process=image/resize,m_pad,h_132,w_132,color_FFFFFF/format,jpg";
    public final static String OSS_PRODUCT_WEBP_1080 = "?x-oss-process=image/resize,w_1080/format,webp";
    public final static String OSS_PRODUCT_WEBP_750 = "?x-oss-process=image/resize,w_750/format,webp";


    /**
     * Shows loadding_img_bg while the URL loads; the overloads below change only the source and
     * which placeholder is set, if any.
     */
    public static void GlideLoadImg(ImageView imageView, String url) {
        Glide
                .with(imageView)
                .load(url)
                .placeholder(R.drawable.loadding_img_bg)
                .into(imageView);
    }

    /**
     * Loads a local drawable resource with no placeholder and no size override.
     */
    public static void GlideLoadImg(ImageView imageView, int resId) {
        Glide
                .with(imageView)
                .load(resId)
                .into(imageView);
    }

    public static void GlideLoadImg(ImageView imageView, String url, int defaultid) {
        Glide
                .with(imageView)
                .load(url)
                .placeholder(defaultid)
                .into(imageView);
    }


    public static void GlideLoadImg(ImageView imageView, String url, Drawable defaultid) {
        Glide
                .with(imageView)
                .load(url)
                .placeholder(defaultid)
                .into(imageView);
    }

    /**
     * override(w, h) makes Glide decode to w×h instead of the view's measured size, and
     * dontAnimate turns off any transition, so the image replaces the placeholder at once.
     */
    public static void GlideOverride(ImageView imageView, String url, int w, int h) {
        Glide
                .with(imageView)
                .load(url)
                .placeholder(R.drawable.loadding_img_bg)
                .override(w, h)
                .dontAnimate()
                .into(imageView);
    }


    /**
     * The (int) casts drop any fraction of the banner's size, so 714.6 becomes 714; unlike the URL
     * overload, this one does not call dontAnimate.
     */
    public static void GlideOverride(ImageView imageView, SizeBanner sizeLiveBanner) {
        Glide
                .with(imageView)
                .load(sizeLiveBanner.getOssImageUrl())
                .placeholder(R.drawable.loadding_img_bg)
                .override((int) sizeLiveBanner.getWidth(), (int) sizeLiveBanner.getHeight())
                .into(imageView);
    }


    public static void GlideDoNtAnimate(ImageView imageView, String url) {
        Glide
                .with(imageView)
                .load(url)
                .placeholder(R.drawable.loadding_img_bg)
                .dontAnimate()
                .into(imageView);
    }


    /**
     * Blocks the calling thread until the URL is decoded and center-cropped to w×h, so call it off
     * the main thread; a failed or interrupted load prints the stack trace and returns null, which
     * callers must handle.
     */
    public static Bitmap getBitMap(Context mContext, String url, int w, int h) {
        FutureTarget<Bitmap> futureTarget
                = Glide.with(mContext)
                .asBitmap()
                .load(url)
                .centerCrop()
                .submit(w, h);
        try {
            return futureTarget.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A radius of 132 / 2 = 66 is half of the 132×132 override, so a 132-pixel square bitmap comes
     * out as a circle; bitmapTransform replaces Glide's default scaling, and icon_x200_y is shown
     * if the load fails.
     */
    public static void getUserIcon(ImageView imageView, int resId) {
        Glide.with(imageView).load(resId)
                .placeholder(R.drawable.loadding_img_bg)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(132 / 2)))
                .error(R.drawable.icon_x200_y)
                .override(132, 132)
                .into(imageView);
    }

    /**
     * Square thumbW×thumbW thumbnail with a fixed radius of 18 whatever its size, so thumbW 200
     * gives a 200×200 image with slightly rounded corners.
     */
    public static void overrideImage(ImageView imageView, String url, int thumbW) {
        Glide.with(imageView).load(url)
                .placeholder(R.drawable.loadding_img_bg)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(18)))
                .error(R.drawable.icon_x200_y)
                .override(thumbW, thumbW)
                .into(imageView);
    }

    /**
     * The same round 132-pixel icon, loaded from a URL.
     */
    public static void getUserIcon(ImageView imageView, String url) {
        Glide.with(imageView).load(url)
                .placeholder(R.drawable.loadding_img_bg)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(132 / 2)))
                .error(R.drawable.icon_x200_y)
                .override(132, 132)
                .into(imageView);
    }

    /**
     * The same round icon, loaded from a local file.
     */
    public static void getUserIcon(ImageView imageView, File file) {
        Glide.with(imageView).load(file)
                .placeholder(R.drawable.loadding_img_bg)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(132 / 2)))
                .error(R.drawable.icon_x200_y)
                .override(132, 132)
                .into(imageView);
    }

    /**
     * True for a null, finishing or destroyed Activity, so a caller can skip a Glide load for it.
     */
    public static boolean isDestroy(Activity mActivity) {
        return mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed();
    }


    /**
     * Empties Glide's in-memory cache; Glide requires this on the main thread.
     */
    public static void clearMemory(Context context) {
        Glide.get(context).clearMemory();

    }


    /**
     * Deletes Glide's disk cache; Glide requires this off the main thread because it does file
     * I/O.
     */
    public static void clearDiskCache(Context context) {
        Glide.get(context).clearDiskCache();

    }


}
