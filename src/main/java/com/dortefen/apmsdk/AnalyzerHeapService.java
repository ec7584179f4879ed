package com.dortefen.apmsdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.squareup.haha.perflib.ClassInstance;
import com.squareup.haha.perflib.ClassObj;
import com.squareup.haha.perflib.Instance;
import com.squareup.haha.perflib.Snapshot;
import com.squareup.haha.perflib.io.HprofBuffer;
import com.squareup.haha.perflib.io.MemoryMappedFileBuffer;
import com.squareup.leakcanary.internal.ForegroundService;
import com.dortefen.apmsdk.util.LogUtils;
import com.dortefen.apmsdk.util.PackageUtils;
import com.dortefen.apmsdk.util.Toolkit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Foreground service that parses a heap dump and rebuilds large Bitmap pixel buffers into PNG
 * files under external storage in a folder named after mPkg. It then uploads those files.
 */
public class AnalyzerHeapService extends ForegroundService {

    private String mPkg;
    private String mAppVersion;
    private String mVersionCode;
    private int mSize;
    private String mUrl;
    private int mBitmapCount;

    /**
     * Collects the files written by saveFile. The whole list is passed to the upload at the end of
     * onProcess.
     */
    ArrayList<File> imgList = new ArrayList<>();


    public AnalyzerHeapService() {
        super(AnalyzerHeapService.class.getSimpleName(),
                com.squareup.leakcanary.R.string.leak_canary_notification_analysing);
    }

    /**
     * size is a threshold in KiB, compared against a bitmap's buffer length in onProcess.
     * versionCode is put as a String because onHandleIntentInForeground reads it with
     * getStringExtra.
     */
    public static void runAnalysis(Context context, String dump, int size, String url) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.dortefen.apmsdk.AnalyzerHeapService");
        intent.putExtra("dump", dump);
        intent.putExtra("pkg", context.getPackageName());
        intent.putExtra("appVersion", PackageUtils.getVersionName(context));
        intent.putExtra("versionCode", PackageUtils.getVersionCode(context) + "");
        intent.putExtra("size", size);
        intent.putExtra("url", url);
        ContextCompat.startForegroundService(context, intent);
    }

    @Override public void onCreate() {
        super.onCreate();
        LogUtils.i("AnalyzerHeapService 服务启动");
    }

    @Override protected void onHandleIntentInForeground(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        LogUtils.i("AnalyzerHeapService 线程启动");
        String path = intent.getStringExtra("dump");
        mPkg = intent.getStringExtra("pkg");
        mAppVersion = intent.getStringExtra("appVersion");
        mVersionCode = intent.getStringExtra("versionCode");
        // Without a size extra, only buffers over 100 KiB are considered.
        mSize = intent.getIntExtra("size", 100);
        mUrl = intent.getStringExtra("url");

        HprofBuffer buffer = null;
        try {
            buffer = new MemoryMappedFileBuffer(new File(path));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        HprofParserTmp prof = new HprofParserTmp(buffer);
        Snapshot snapshot = prof.parse();
        onProcess(snapshot);
        LogUtils.i("AnalyzerHeapService 线程结束");

    }

    /**
     * Old images are deleted first, so the folder holds only this run's output. The upload runs
     * even when extraction throws, with whatever files were already written.
     */
    public void onProcess(Snapshot snapshot) {
        try {
            imgList = new ArrayList<>();
            clearImageDir();

            ClassObj someClass = snapshot.findClass("android.graphics.Bitmap");
            if (someClass == null) {
                LogUtils.d("someClasst= null");
                return;
            } else {
                int size = someClass.getInstancesList().size();
                mBitmapCount = size;
                LogUtils.d("mBitmapCount=" + size);
                int index = 0;
                for (Instance instance : someClass.getInstancesList()) {
                    if (instance instanceof ClassInstance) {
                        ClassInstance someClassInstance = (ClassInstance) instance;
                        int mWidth = Toolkit.getIntField(someClassInstance, "mWidth");
                        int mHeight = Toolkit.getIntField(someClassInstance, "mHeight");
                        Object[] mBuffer = Toolkit.getArrayField(someClassInstance, "mBuffer");
                        if (mBuffer == null) {
                            LogUtils.d("mBuffer is null!");
                            continue;
                        }
                        // only large 4-bytes-per-pixel bitmaps, at most 30 of them
                        if (mBuffer.length >> 10 > mSize) {
                            // Example: a 400x300 bitmap with 480000 bytes gives 480000 >> 10 = 468
                            // KiB, and 480000 / 120000 = 4.
                            if (mBuffer.length / (mWidth * mHeight) == 4 && index < 30) {

                                // The snapshot gives the buffer as boxed objects, so it is copied
                                // into a primitive array before unpacking.
                                byte[] bytes = new byte[mBuffer.length];

                                for (int i = 0; i < bytes.length; i++) {
                                    bytes[i] = (byte) mBuffer[i];
                                }

                                int[] colors = new int[mWidth * mHeight];

                                // RGBA bytes to ARGB ints
                                for (int i = 0; i < mWidth * mHeight; i++) {
                                    // Example: bytes 0x11 0x22 0x33 0x44 become 0x44112233. The "&
                                    // 0xff" stops negative bytes from sign-extending over the
                                    // other channels.
                                    colors[i] = (((bytes[i * 4] & 0xff) << 16) | ((bytes[i * 4 + 1] & 0xff) << 8) | (bytes[i * 4 + 2] & 0xff) | ((bytes[i * 4 + 3] & 0xff) << 24));
                                }
                                Bitmap b = Bitmap.createBitmap(colors, mWidth, mHeight, Bitmap.Config.ARGB_8888);
                                LogUtils.i("byte count = " + b.getByteCount() / 1024 + "kb");
                                if (b == null) {
                                    LogUtils.i("bit is null");
                                }
                                // The instance id keeps names unique per heap object, e.g.
                                // "400_300_<id>".
                                saveFile(b, mWidth, mHeight, someClassInstance.getId());
                                // Only saved bitmaps count toward the 30-image cap.
                                index++;
                            }

                        }
                    }
                }
            }

        } catch (Exception e) {
            LogUtils.d("save img Exception" + e.getMessage());
            e.printStackTrace();
        }
        OkHttpUtils.newInstance().uploadImgs(imgList, mPkg, mAppVersion, mVersionCode, mUrl);
    }


    /**
     * Example: 1080, 1920, 12345 gives "1080_1920_12345". createTempFile then appends a random
     * part and ".png".
     */
    public String generateFileName(int mWidth, int mHeight, long startPosition) {
        StringBuilder sb = new StringBuilder();
        sb.append(mWidth)
                .append("_")
                .append(mHeight)
                .append("_")
                .append(startPosition);
        return sb.toString();
    }

    /**
     * Creates the folder if missing. A file is added to imgList only if compressing and closing
     * succeed; errors are printed and swallowed. PNG is lossless, so the quality argument of 100
     * has no effect.
     */
    public void saveFile(Bitmap bm, int mWidth, int mHeight, long startPosition) throws IOException {
        File files = Environment.getExternalStorageDirectory();
        File savePic = new File(files, "/" + mPkg);
        if (!savePic.exists()) {
            savePic.mkdirs();
        }
        try {
            File createTempFile = File.createTempFile(generateFileName(mWidth, mHeight, startPosition), ".png", savePic);
            FileOutputStream fos = new FileOutputStream(createTempFile);
            try {
                bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }

            imgList.add(createTempFile);

            LogUtils.i("bitmap file :" + createTempFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes only top-level files of the same folder saveFile writes to. Does nothing when the
     * folder does not exist.
     */
    public void clearImageDir() {
        File files = Environment.getExternalStorageDirectory();
        File savePic = new File(files, "/" + mPkg);
        if (!savePic.exists()) {
            return;
        } else {
            File[] listFiles = savePic.listFiles();
            for (File f : listFiles) {
                f.delete();
            }
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        LogUtils.i("AnalyzerHeapService 服务关闭");
    }
}
