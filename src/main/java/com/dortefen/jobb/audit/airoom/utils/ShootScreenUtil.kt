/*
 * Captures a View into a Bitmap and can compress that capture into a file in a given cache
 * directory. captureView uses getBitmap for a TextureView and draws any other view onto a canvas,
 * laying out zero-sized views first. captureViewToFileObservable captures on the main thread,
 * compresses on the IO scheduler and delivers the result on the main thread, recycling the bitmap
 * afterwards. A failed capture or compression comes through as a null value, not as an error. The
 * WithSound variant only delegates.
 */
package com.dortefen.jobb.audit.airoom.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.TextureView
import android.view.View
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.jobb.audit.constant.Config
import com.dortefen.jobb.audit.utils.CompressUtils
import java.io.File
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * AI审核专用截屏工具类
 * 支持截取普通View和TextureView，提供异步截图功能
 */
object ShootScreenUtil {

    /** 日志标签 */
    private const val TAG = "ShootScreenUtil"

    /**
     * 截取View为Bitmap（同步方法，必须在主线程调用）
     * @param view 需要截屏的View
     * @param config 位图配置，默认为RGB_565
     * @return 截屏后的Bitmap，失败时返回null
     */
    @JvmStatic
    @JvmOverloads
    fun captureView(view: View, config: Bitmap.Config = Bitmap.Config.RGB_565): Bitmap? {
        return try {
            // 对于TextureView，直接使用getBitmap()API
            if (view is TextureView) {
                // The config parameter does not apply in this branch; the bitmap comes from
                // TextureView.getBitmap at the view's current size.
                view.getBitmap(view.width, view.height)
            } else {
                // 确保View已经完成布局
                if (view.width == 0 || view.height == 0) {
                    // A view that has not been laid out is measured with UNSPECIFIED specs, which
                    // gives its natural content size. It is then laid out at the origin so that
                    // width and height are set before createBitmap.
                    view.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                }
                
                // If the size is still zero, createBitmap throws and the catch below returns null.
                // With the RGB_565 default each pixel takes 2 bytes, so a 1080x1920 view needs
                // about 4.1 MB.
                val bitmap = Bitmap.createBitmap(view.width, view.height, config)
                val canvas = Canvas(bitmap)
                view.draw(canvas)
                bitmap
            }
        } catch (e: Exception) {
            // Exceptions are logged and turned into null, so callers handle a single failure case.
            Logger.e(TAG, "截图失败", e)
            null
        }
    }

    /**
     * 截屏并将图片压缩后保存到本地文件（异步方法）
     * @param view 需要截屏的View
     * @param targetWidth 压缩后的目标宽度，默认使用Config.IMAGE_WIDTH
     * @param targetHeight 压缩后的目标高度，默认使用Config.IMAGE_HEIGHT
     * @param compressCacheDir 压缩图片的缓存目录
     * @return Observable<File> 压缩后的文件
     */
    @JvmStatic
    @JvmOverloads
    fun captureViewToFileObservable(
        view: View,
        targetWidth: Float = Config.IMAGE_WIDTH,
        targetHeight: Float = Config.IMAGE_HEIGHT,
        compressCacheDir: String
    ): Observable<File?> {
        // startTime is taken when the Observable is built, not when it is subscribed, so the
        // logged duration also includes any wait before subscription.
        val startTime = System.currentTimeMillis()
        // fromCallable defers the capture until subscription. subscribeOn runs it on the main
        // thread because the view is read and drawn there.
        return Observable.fromCallable {
            captureView(view, Bitmap.Config.RGB_565)
        }.subscribeOn(AndroidSchedulers.mainThread()) // Bitmap生成必须在主线程
        .observeOn(Schedulers.io()) // 文件操作切换到IO线程
        .map { bitmap ->
            if (bitmap == null) {
                // A null bitmap is passed on as a null value rather than an error, so subscribers
                // must check the emitted File.
                Logger.e(TAG, "[拍摄] Bitmap为null")
                Logger.d(TAG, "[拍摄] 完成, 耗时=${System.currentTimeMillis() - startTime}ms")
                return@map null
            }
            
            // 压缩图片并保存为文件
            try {
                // Compression runs on the IO scheduler and yields the compressed file or null.
                val compressedFile = CompressUtils.getCompressedBitmapSyc(
                    bitmap,
                    targetWidth,
                    targetHeight,
                    compressCacheDir
                )
                if (compressedFile == null) {
                    Logger.e(TAG, "[拍摄] 压缩失败")
                }
                compressedFile
            } finally {
                // The bitmap is recycled whether compression returns or throws, so it must not be
                // used after this map. A compression exception still reaches the subscriber as an
                // error.
                bitmap.recycle()
                Logger.d(TAG, "[拍摄] 完成, 耗时=${System.currentTimeMillis() - startTime}ms")
            }
        }.observeOn(AndroidSchedulers.mainThread()) // 返回结果时切回主线程
    }

    /**
     * 截屏压缩后保存到本地，与 captureViewToFileObservable 相同
     * @param view 需要截屏的View
     * @param targetWidth 压缩后的目标宽度，默认使用Config.IMAGE_WIDTH
     * @param targetHeight 压缩后的目标高度，默认使用Config.IMAGE_HEIGHT
     * @param compressCacheDir 压缩图片的缓存目录
     * @return Observable<File> 压缩后的文件
     */
    @JvmStatic
    @JvmOverloads
    fun captureViewToFileWithSoundObservable(
        view: View,
        targetWidth: Float = Config.IMAGE_WIDTH,
        targetHeight: Float = Config.IMAGE_HEIGHT,
        compressCacheDir: String
    ): Observable<File?> {
        // 开始截图和压缩，不播放提示音
        return captureViewToFileObservable(view, targetWidth, targetHeight, compressCacheDir)
    }
}
