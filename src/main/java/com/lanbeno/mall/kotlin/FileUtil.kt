/*
 * Reads a text asset into a single string and compresses an image file with the compress library,
 * reporting the result through a callback. Neither method keeps state between calls. getJson
 * returns whatever text it read before any IOException. compressFile does nothing unless the file
 * exists.
 */
package com.lanbeno.mall.kotlin

import android.content.Context
import android.graphics.Bitmap
import com.lanbeno.mall.base.MyActivity
import me.shouheng.compress.Compress
import me.shouheng.compress.Compressor
import me.shouheng.compress.listener.CompressListener
import me.shouheng.compress.naming.CacheNameFactory
import me.shouheng.compress.strategy.Strategies
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

class FileUtil {

    /**
     * Lines are appended without separators, so the asset's line breaks are lost. A missing or
     * unreadable asset gives an empty or partial string rather than an exception.
     */
    fun getJson(context: Context, fileName: String): String {
        val builder: StringBuilder = StringBuilder()

        //将json数据变成字符串
        try {
            //获取assets资源管理器
            val assetManager = context.assets
            //通过管理器打开文件并读取
            BufferedReader(
                InputStreamReader(
                    assetManager.open(fileName), "UTF-8"
                )
            ).use { bf ->
                var line: String?
                while ((bf.readLine().also { line = it }) != null) {
                    builder.append(line)
                }
            }
        } catch (e: IOException) {
            // The exception is only printed, so callers cannot tell a failed read from an empty
            // asset.
            e.printStackTrace()
        }
        return builder.toString()
    }

    /**
     * @params activity
     * @params file 被压缩那个文件
     * @params onListener 1：回调是否成功，2：回调文字，3：回调压缩后的文件
     */
    fun compressFile(
        activity: MyActivity,
        file: File,
        onListener: (isSuccess: Boolean, msg: String, data: File?) -> Unit?
    ) {
        // When the file is missing, onListener is never invoked, so a caller waiting on it gets no
        // answer.
        if (file.exists()) {
            // The compressed image is written to the app's private files directory. It uses
            // quality 80, a maximum of 1080 by 1920, and width-based scaling. The outcome comes
            // back only through the listener, not as a return value.
            Compress.with(activity, file)
                .setTargetDir(activity.filesDir.absolutePath)//压缩文件输出目录
                .setCompressListener(object :
                    CompressListener {
                    //压缩成功回调，返回压缩后的图片文件
                    override fun onSuccess(it: File) {
                        onListener.invoke(true, "压缩成功", it)
                    }

                    //压缩失败回调，返回压缩失败的异常捕捉
                    override fun onError(e: Throwable) {
                        // The Throwable is dropped; the caller gets only the fixed failure text
                        // and a null file.
                        onListener.invoke(false, "压缩文件失败", null)
                    }

                    //开始压缩回调
                    override fun onStart() {

                    }
                })
                .setCacheNameFactory(object :
                    CacheNameFactory {
                    //压缩输出名称
                    override fun getFileName(format: Bitmap.CompressFormat): String {
                        // The output name is the current time in epoch milliseconds, and the
                        // format argument is ignored.
                        return System.currentTimeMillis().toString()
                    }
                }).setQuality(80)      //压缩质量
                .strategy(Strategies.compressor())         //压缩策略
                .setMaxHeight(1920F)     //最大高度
                .setMaxWidth(1080F)     //最大宽度
                .setScaleMode(Compressor.SCALE_WIDTH)  //缩放
                .launch()
        }
    }
}
