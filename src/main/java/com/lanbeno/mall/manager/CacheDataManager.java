/*
 * Measures and clears the app's internal cache directory and, when external storage is mounted,
 * its external cache directory as well. getTotalCacheSize adds up file lengths recursively through
 * getFolderSize and passes the byte total to getFormatSize to get a readable string. clearAllCache
 * walks the same two roots with deleteDir. The class keeps no state, so these calls can be made in
 * any order.
 */
package com.lanbeno.mall.manager;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 功能：清除应用缓存
 */
public final class CacheDataManager {
    //获取总缓存大小
    public static String getTotalCacheSize(Context context) {
        long cacheSize = CacheDataManager.getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    //清除所有缓存
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    //删除文件；目录只清空其内容，目录本身保留
    private static boolean deleteDir(File dir) {
        if (dir != null) {
            // A directory has its children deleted recursively but is never deleted itself, and
            // then false is returned. A plain file returns the result of File.delete. Null also
            // returns false.
            if (dir.isDirectory()) {
                String[] children = dir.list();
                if (children != null) {
                    for (String child : children) {
                        deleteDir(new File(dir, child));
                    }
                }
            } else {
                return dir.delete();
            }
        }

        return false;
    }

    //获取文件大小
    private static long getFolderSize(File file) {
        long size = 0;
        try {
            // listFiles returns null for a plain file or an unreadable directory, so that entry
            // adds 0. A null argument throws NullPointerException, which the catch turns into a
            // size of 0.
            File[] fileList = file.listFiles();
            if (fileList != null) {
                for (File child : fileList) {
                    // 如果下面还有文件
                    if (child.isDirectory()) {
                        size = size + getFolderSize(child);
                    } else {
                        size = size + child.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 until the value falls below 1024 and rounds half-up to two places. For
     * example, 1572864 bytes gives 1536 K, which becomes 1.5 M and prints as "1.50M". Anything
     * under 1024 bytes prints as "0K".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
