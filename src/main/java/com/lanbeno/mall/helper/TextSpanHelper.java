/*
 * Builds styled text for prices and icons. Each price method puts a yen sign in front of the text
 * and sizes that sign with an absolute size converted from dp, and the image method places a
 * drawable in front of the text. Every call returns a new spannable and none of the methods keeps
 * state.
 */
package com.lanbeno.mall.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;

import com.lanbeno.mall.weight.CenterImageSpan;

public class TextSpanHelper {

    public static SpannableString getTextPriceSpan(Context context, CharSequence text) {
        // Defaults the yen sign size to 12 dp.
        return getTextPriceSpan(context, text, 12);
    }

    public static SpannableString getTextPriceSpan(Context context, CharSequence text, float size) {
        int signSize = Utils.dp2px(context, size);

        // The sign sits at index 0, so the span over 0 to 1 covers only it, and the price digits
        // keep the view's own size.
        SpannableString spannable = new SpannableString('\u00A5' + String.valueOf(text));
        spannable.setSpan(new AbsoluteSizeSpan(signSize), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static Spannable getDecimalPointSpan(Context context, CharSequence text, float fSize, float pSize) {
        int fTextSize = Utils.dp2px(context, fSize);
        int pTextSize = Utils.dp2px(context, pSize);

        Spannable spannable = new SpannableString('\u00A5' + String.valueOf(text));
        spannable.setSpan(new AbsoluteSizeSpan(fTextSize), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String textString = spannable.toString();
        // Everything from the first dot to the end gets the second size. For example, 12.50
        // becomes ¥12.50 with .50 at pSize, while the sign is at fSize and 12 is unchanged.
        if (textString.contains(".")) {
            spannable.setSpan(new AbsoluteSizeSpan(pTextSize), textString.indexOf("."), textString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    public static SpannableString getImageSpan(String text, Drawable drawable, int width, int height) {
        drawable.setBounds(0, 0, width, height);
        // The placeholder character at index 0 is replaced by the drawable, and the space keeps
        // the image apart from the text.
        SpannableString spannable = new SpannableString("i " + text);

        spannable.setSpan(
                new CenterImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannable;
    }
}
