/*
 * ImageSpan that centres its drawable on the vertical middle of the text. getSize widens the font
 * metrics reported for the line when the image is taller than the text, and draw places the image
 * so that its middle sits on the text's midpoint.
 */
package com.lanbeno.mall.weight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 与文字垂直居中的图片
 */
public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontFm = paint.getFontMetricsInt();
            int fontHeight = fontFm.descent - fontFm.ascent;
            // top is where the image would start, relative to the baseline, when centred on the
            // text height. Example: ascent -30 and descent 10 give fontHeight 40. A 20px image
            // gets top -20, so ascent stays -30 and descent stays max(10,0)=10. A 60px image gets
            // top -40, so the line grows to ascent -40 and descent 20.
            int top = fontFm.ascent + (fontHeight - rect.height()) / 2;
            fm.ascent = fm.top = Math.min(fontFm.ascent, top);
            fm.descent = fm.bottom = Math.max(fontFm.descent, top + rect.height());
        }
        // The reported width is the right edge of the drawable's bounds.
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // 以文字中线为准居中
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        // Save and restore keep the translation from affecting later drawing on this canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
