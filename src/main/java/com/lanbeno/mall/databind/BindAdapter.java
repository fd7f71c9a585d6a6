/*
 * Static helpers that bind data into Android views. One tints an icon, two load an image from a
 * URL plus a processing suffix, and one inflates a single product tag view from the tag_product
 * layout for a given parent.
 */
package com.lanbeno.mall.databind;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.lanbeno.image.GlideHelper;
import com.lanbeno.mall.R;

public class BindAdapter {
    public static void setTintColor(ImageView iv, Drawable drawable, boolean active, boolean sort) {
        int drawableColor = Color.parseColor("#000000");
        // The highlight color applies only when both flags are true; if either one is false, the
        // icon stays black.
        if (active && sort) {
            drawableColor = Color.parseColor("#f15255");
        }
        // Wrapping and then mutating gives this ImageView its own drawable state, so the tint does
        // not spread to other views that share the same drawable resource.
        Drawable d = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(d, drawableColor);
        iv.setImageDrawable(d);
    }

    /**
     * imageUrl 为接口返回的路径
     * oss 为拼接在路径后的图片处理参数
     */
    public static void loadImage(ImageView iv, String imageUrl, String oss) {
        // No separator is added between the two parts, so oss must carry its own leading character
        // if the URL needs one.
        GlideHelper.GlideLoadImg(iv, imageUrl + oss);
    }

    public static void loadImage(ImageView iv, String imageUrl, String oss, Drawable def) {
        GlideHelper.GlideLoadImg(iv, imageUrl + oss, def);
    }

    static public View createView(String txt, ViewGroup tags) {
        // Inflating with attachToRoot false gives the new view the parent's layout params without
        // adding it; the caller adds it, as DbCartAdapter.setTag does.
        View view = LayoutInflater.from(tags.getContext()).inflate(R.layout.tag_product, tags, false);
        TextView tagText = view.findViewById(R.id.tagText);
        tagText.setText(txt);
        return view;
    }

}
