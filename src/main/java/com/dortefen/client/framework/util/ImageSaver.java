/*
 * Downloads or Base64-decodes a list of image links into bitmaps and writes each one into the
 * device's shared image collection, emitting the saved locations as one list. saveBitmapToLocal
 * sends each link through getBitmapAndSaveObservable, which first gets a Bitmap via
 * getBitmapFromImageStringObservable and then stores it via saveBitmapToGalleryObservable. Storage
 * takes one of two routes chosen by API level: a MediaStore insert plus an output stream on
 * Android 10 and later, or a file in the public DCIM directory plus a MediaStore row on older
 * versions. The work runs on the IO scheduler, and results are delivered on the Android main
 * thread.
 */
package com.dortefen.client.framework.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ImageSaver {
    public static final String TAG = ImageSaver.class.getSimpleName();

    /**
     * 将图片保存到本地
     *
     * @param context   上下文
     * @param imageList 图片列表
     * @return 保存成功的图片地址列表
     */
    public static Observable<List<String>> saveBitmapToLocal(final Context context, List<String> imageList) {

        // flatMap lets the per-link streams, each subscribed on IO, finish in any order, so the
        // list follows completion order and not the order of imageList. Links that yield nothing
        // add no entry. An error from any single link is rethrown by getBitmapAndSaveObservable
        // and ends the whole stream, so no list is emitted. An empty imageList gives an empty
        // list.
        return Observable.fromIterable(imageList)
                .flatMap(imageUrl -> getBitmapAndSaveObservable(context, imageUrl))
                .filter(filePath -> !TextUtils.isEmpty(filePath))
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static Observable<String> getBitmapAndSaveObservable(Context context, String imageLink) {
        // Only links that produced a bitmap reach the save step; an empty bitmap stream completes
        // without saving anything.
        return getBitmapFromImageStringObservable(imageLink)
                .flatMap(bitmap -> saveBitmapToGalleryObservable(context, bitmap, imageLink))
                .onErrorResumeNext(throwable -> {
                    // The failure is logged and then passed on unchanged, so the subscriber still
                    // receives the error.
                    Logger.e(TAG, "Failed to save image: " + throwable.getMessage());
                    return Observable.error(throwable);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * defer postpones the network or decode work until subscription, and that work runs on the IO
     * scheduler. HTTP(S) is checked before Base64, so a URL is never treated as Base64 text.
     */
    private static Observable<Bitmap> getBitmapFromImageStringObservable(String imageLink) {
        return Observable.defer(() -> {
                    try {
                        if (StringUtils.isHttpOrHttpsUrl(imageLink)) {
                            URL url = new URL(imageLink);
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            final Bitmap bitmap;
                            try {
                                conn.setDoInput(true);
                                // Connecting and reading each give up after 5000 ms; a read
                                // timeout surfaces as the SocketTimeoutException caught below.
                                conn.setConnectTimeout(5000);
                                conn.setReadTimeout(5000);
                                conn.connect();
                                try (InputStream is = conn.getInputStream()) {
                                    // decodeStream returns null for data that is not a decodable
                                    // image, and that null is turned into an error below rather
                                    // than an empty emission.
                                    bitmap = BitmapFactory.decodeStream(is);
                                }
                            } finally {
                                // Disconnect runs even if connecting or decoding throws;
                                // try-with-resources has already closed the input stream by then.
                                conn.disconnect();
                            }
                            if (bitmap != null) {
                                return Observable.just(bitmap);
                            } else {
                                return Observable.error(new RuntimeException("Failed to decode bitmap from stream"));
                            }
                        } else if (isBase64String(imageLink)) {
                            final Bitmap bitmap = decodeBase64ToBitmap(imageLink);
                            if (bitmap != null) {
                                return Observable.just(bitmap);
                            }
                            return Observable.error(new RuntimeException("Failed to decode bitmap from Base64"));
                        } else {
                            // Links in neither form complete without a value, so they are skipped
                            // rather than failing the batch.
                            return Observable.empty();
                        }
                    } catch (SocketTimeoutException e) {
                        // Timeouts are wrapped with a readable message; any other IOException,
                        // including a malformed URL, is passed through as is.
                        return Observable.error(new RuntimeException("Network timeout", e));
                    } catch (IOException e) {
                        return Observable.error(e);
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Emits the saved location at most once and then always completes. A null from the chosen save
     * routine means no value, so a failed save drops that image without an error.
     */
    public static Observable<String> saveBitmapToGalleryObservable(Context context, Bitmap bitmap, String imageLink) {
        return Observable.<String>create(emitter -> {
                    final String result;
                    // Build.VERSION_CODES.Q is API 29; from there on the MediaStore route is used,
                    // and below it the legacy file route.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        result = saveImageToGalleryAndroid10(context, bitmap, imageLink);
                    } else {
                        result = saveImageToGalleryLegacy(context, bitmap, imageLink);
                    }

                    if (result != null) {
                        emitter.onNext(result);
                    }
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io());
    }


    /**
     * 通过 MediaStore 保存图片到相册（Android 10+）
     */
    private static String saveImageToGalleryAndroid10(Context context, Bitmap bitmap, String imageLink) {
        // Inserts a MediaStore row first, then streams the compressed bitmap into the URI the
        // insert returned, and returns that URI as a string. It returns null when the insert or
        // the stream opening yields null, or when any exception is caught.
        ContentResolver resolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, generateFileName());
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, getImageMimeType(imageLink));
        // DATE_ADDED is stored in seconds while DATE_TAKEN is in milliseconds, hence the division
        // by 1000 on one and not on the other.
        contentValues.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        if (uri != null) {
            try {
                OutputStream outputStream = resolver.openOutputStream(uri);
                if (outputStream != null) {
                    // 判断是png还是jpg
                    if (isPng(imageLink)) {
                        // Quality 100 is passed for both formats; PNG is lossless, so the value
                        // only affects the JPEG branch.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    } else {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    }
                    outputStream.close();
                    // 通知媒体库刷新
                    notifyMediaScanner(context, uri);
                    // notifyMediaScanner only scans file URIs, so for this content URI it does
                    // nothing.
                    return uri.toString();
                }
            } catch (Exception e) {
                Logger.e(TAG, "Failed to save image to gallery: " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * 传统方式保存图片到相册（Android 10以下）
     */
    private static String saveImageToGalleryLegacy(Context context, Bitmap bitmap, String imageLink) {
        // Writes into the public DCIM directory, creating it if absent. The bitmap is compressed
        // as JPEG here whatever the link's extension, and the absolute file path is returned, or
        // null on any exception.
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // 生成文件名
        String fileName = generateFileName();
        File file = new File(directory, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // 将图片添加至相册
            addImageToGallery(context, file, imageLink);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 添加图片到媒体库
     */
    private static void addImageToGallery(Context context, File file, String imageLink) {
        // Registers the already written file by its absolute path in the DATA column, then asks
        // the media scanner to scan that same file.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, getImageMimeType(imageLink));
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // 通知媒体库刷新
        notifyMediaScanner(context, Uri.fromFile(file));
    }

    /**
     * 通知媒体库刷新
     */
    private static void notifyMediaScanner(Context context, Uri uri) {
        // Only file-scheme URIs are scanned, using their filesystem path; URIs with any other
        // scheme are ignored.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            MediaScannerConnection.scanFile(context, new String[]{uri.getPath()}, null, null);
        }
    }

    /**
     * 解码Base64为Bitmap
     *
     * @param base64 Base64字符串
     * @return 解码后的Bitmap
     */
    private static Bitmap decodeBase64ToBitmap(String base64) {
        // Input that is not valid Base64 makes decode throw. getBitmapFromImageStringObservable
        // only calls this after isBase64String accepted the same string with the same flag, so
        // that throw does not occur on that path. decodeByteArray returns null when the bytes are
        // not an image.
        byte[] decodedBytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    /**
     * 判断字符串是否是Base64格式
     *
     * @param base64Str Base64字符串
     * @return 是否是Base64格式
     */
    public static boolean isBase64String(String base64Str) {
        // Accepts the string exactly when Base64.decode with the same DEFAULT flag does not throw.
        // It says nothing about whether the bytes form an image; decodeBase64ToBitmap checks that
        // later.
        try {
            Base64.decode(base64Str, Base64.DEFAULT);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 生成文件名
     *
     * @return 文件名
     */
    private static String generateFileName() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The yyyyMMdd_HHmmss stamp is followed directly by the text of a Math.random() double,
        // such as 0.52 followed by many more digits. Two saves in the same second therefore still
        // get different names. The suffix is always .jpg.
        return "IMG_" + timeStamp + Math.random() + ".jpg";
    }

    /**
     * 根据 URL 判断图片类型
     *
     * @param url 图片链接
     * @return 图片类型
     */
    private static String getImageMimeType(String url) {
        // The .png match ignores case, as in isPng. Any other ending falls back to
        // image/jpeg.
        if (url.toLowerCase().endsWith(".png")) {
            // Example: "a.PNG" gives image/png, while "a.JPG" falls through to the default, which
            // is also image/jpeg.
            return "image/png";
        } else if (url.endsWith(".jpg") || url.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "image/jpeg"; // 默认类型
    }

    /**
     * 判断是否是png
     *
     * @param input 输入字符串
     * @return 是否是png
     */
    private static boolean isPng(String input) {
        // The input is lower-cased before the check, so "photo.PNG" counts as PNG. Text after the
        // extension, as in "x.png?w=1", makes it not count.
        return input.toLowerCase().endsWith(".png");
    }
}
