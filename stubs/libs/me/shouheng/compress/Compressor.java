// Stand-in for the image compressor: scales the image down within the maximum size and writes it as JPEG, off the main thread.
package me.shouheng.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Compressor {
    /** Scale modes: fit both maximums, fit the nearer one, fit the width, fit the height. */
    public static final int SCALE_LARGER = 0;
    public static final int SCALE_SMALLER = 1;
    public static final int SCALE_WIDTH = 2;
    public static final int SCALE_HEIGHT = 3;

    Compress compress;
    private float maxWidth = 1080f;
    private float maxHeight = 1920f;
    private int scaleMode = SCALE_LARGER;

    public Compressor setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public Compressor setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public Compressor setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
        return this;
    }

    public void launch() {
        if (compress.compressListener != null) compress.compressListener.onStart();
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File result = compress();
                if (compress.compressListener != null) handler.post(() -> compress.compressListener.onSuccess(result));
            } catch (Throwable e) {
                if (compress.compressListener != null) handler.post(() -> compress.compressListener.onError(e));
            }
        }).start();
    }

    private File compress() throws IOException {
        String path = compress.srcFile.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) throw new IOException("Not an image: " + path);
        float ratioW = maxWidth / width;
        float ratioH = maxHeight / height;
        float scale;
        switch (scaleMode) {
            case SCALE_SMALLER: scale = Math.max(ratioW, ratioH); break;
            case SCALE_WIDTH: scale = ratioW; break;
            case SCALE_HEIGHT: scale = ratioH; break;
            default: scale = Math.min(ratioW, ratioH);
        }
        scale = Math.min(1f, scale);
        // Decodes at the largest power-of-two reduction that stays above the target size
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (options.inSampleSize * 2 * scale <= 1f) options.inSampleSize *= 2;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) throw new IOException("Cannot decode: " + path);
        int targetW = Math.max(1, Math.round(width * scale));
        int targetH = Math.max(1, Math.round(height * scale));
        Bitmap bitmap = decoded.getWidth() == targetW && decoded.getHeight() == targetH
                ? decoded : Bitmap.createScaledBitmap(decoded, targetW, targetH, true);

        File dir = compress.targetDir != null ? new File(compress.targetDir) : compress.context.getCacheDir();
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        // Output is always JPEG with a .jpg name in this stub, while the library's Compress lets
        // setFormat choose another format.
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        String name = compress.cacheNameFactory != null ? compress.cacheNameFactory.getFileName(format)
                : String.valueOf(System.currentTimeMillis());
        File out = new File(dir, name + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(format, compress.quality, os)) throw new IOException("Cannot write " + out);
        }
        return out;
    }
}
