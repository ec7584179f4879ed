package com.dortefen.bangjob.common.im.conf.socket;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dortefen.bangjob.common.im.conf.media.PathUtils;
import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.client.core.utils.MD5Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 聊天文件处理：发送前把图片压缩后存进聊天图片目录
 */
public final class FileDisposer {

    public static final FileDisposer INSTANCE = new FileDisposer();

    /**
     * 长边不超过此值
     */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private FileDisposer() {
    }

    /**
     * 把图片缩放、压缩成 jpg，以内容的 md5 为名存入 PathUtils.getImageDir()
     *
     * @return 文件名（md5）；图片无法读取或写入失败时返回空串
     */
    public String compressAndCopyImg(File picture) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picture.getPath(), options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(picture.getPath(), options);
            if (bitmap == null) {
                return "";
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            bitmap.recycle();
            byte[] data = out.toByteArray();
            String name = MD5Utils.getMD5(data);
            try (FileOutputStream file = new FileOutputStream(PathUtils.getImagePath(name))) {
                file.write(data);
            }
            return name;
        } catch (Exception e) {
            IMLog.log("压缩图片失败：" + e);
            return "";
        }
    }
}
