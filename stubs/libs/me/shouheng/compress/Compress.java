// Stand-in for the image compressor: holds the source image and the output settings for a strategy.
package me.shouheng.compress;

import android.content.Context;

import java.io.File;

import me.shouheng.compress.listener.CompressListener;
import me.shouheng.compress.naming.CacheNameFactory;

public final class Compress {
    final Context context;
    final File srcFile;
    String targetDir;
    CompressListener compressListener;
    CacheNameFactory cacheNameFactory;
    int quality = 75;

    private Compress(Context context, File srcFile) {
        this.context = context;
        this.srcFile = srcFile;
    }

    public static Compress with(Context context, File file) {
        return new Compress(context, file);
    }

    public Compress setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Compress setCompressListener(CompressListener compressListener) {
        this.compressListener = compressListener;
        return this;
    }

    public Compress setCacheNameFactory(CacheNameFactory cacheNameFactory) {
        this.cacheNameFactory = cacheNameFactory;
        return this;
    }

    public Compress setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public Compressor strategy(Compressor compressor) {
        compressor.compress = this;
        return compressor;
    }
}
