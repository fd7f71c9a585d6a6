// Stand-in for the image compressor: names the output file (without extension).
package me.shouheng.compress.naming;

import android.graphics.Bitmap;

public interface CacheNameFactory {

    String getFileName(Bitmap.CompressFormat format);
}
