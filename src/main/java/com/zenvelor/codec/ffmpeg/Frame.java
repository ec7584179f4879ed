/*
 * Wraps a native frame handle as a BaseFrame that can carry video pixels and audio samples. Each
 * constructor allocates native storage, either empty, copied from another Frame, or copied with a
 * new width, height and crop degree, and releaseNativeAllocation frees it. Video enters through
 * copyYUVData or gatherFromGL, which also record the size, pixel type and rotation that toBitmap
 * later needs. Audio set through copyAudio takes precedence over the native samples. The static
 * initializer loads the native libraries before any native method can run, and EntityGenerator
 * builds frames from untyped parameter arrays.
 */
package com.zenvelor.codec.ffmpeg;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Build;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.core.util.BitmapUtils;
import com.zenvelor.core.util.LogUtils;
import com.zenvelor.core.util.OpenGlUtils;
import com.zenvelor.ffmpegloader.FFmpegLoader;
import com.zenvelor.yuv.YUVLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;

public class Frame extends BaseFrame {

    private static final String TAG = "FFmpegFrame";
    /**
     * Only -1 means "no native allocation"; hasNativeAllocation and releaseNativeAllocation both
     * test against this value.
     */
    private int nativeId = -1;

    private int width;
    private int height;
    /**
     * Width, height, pixType, degree and isFront are kept on the Java side only so that toBitmap
     * can pick a conversion path; they are set by copyYUVData and gatherFromGL.
     */
    private int pixType;
    private int degree;
    private boolean isFront;

    /**
     * Kept in Java and separate from the timestamp that the native getTimeStamp and setTimeStamp
     * read and write.
     */
    private long mAbsoluteTimestamp = 0;

    /**
     * Once copyAudio sets this, getAudioData returns it instead of the native samples; null means
     * the native samples are used.
     */
    private short[] mProcessedChunk = null;

    static {
        // Runs once per class load, so the libraries are linked before the first constructor
        // reaches nativeAllocate.
        loadLibrary();
    }

    public Frame() {
        nativeAllocate();
    }

    public Frame(Frame other) {
        nativeCopyAllocate(other);
    }

    /**
     * The result is a copy of other resized to newWidth by newHeight, with cropDegree passed to
     * the native copy.
     */
    public Frame(Frame other, int newWidth, int newHeight, int cropDegree) {
        nativeCopyWHAllocate(other, newWidth, newHeight, cropDegree);
    }

    /**
     * Synchronized with hasNativeAllocation, so concurrent release calls free the memory at most
     * once; resetting nativeId to -1 makes any later call do nothing.
     */
    public synchronized void releaseNativeAllocation() {
        if (hasNativeAllocation()) {
            nativeDeallocate();
            nativeId = -1;
        }
    }

    public synchronized boolean hasNativeAllocation() {
        return nativeId != -1;
    }

    @Override
    public void release() {
        releaseNativeAllocation();
    }

    @Override
    public void setAbsoluteTimeStamp(long time) {
        mAbsoluteTimestamp = time;

    }

    @Override
    public long getAbsoluteTimeStamp() {
        return mAbsoluteTimestamp;
    }

    @Override
    public Bitmap toBitmap(int reqWidth, int reqHeight) {
        Bitmap result = null;
        // The value 28 is the one gatherFromGL stores, so GL-gathered frames go through a
        // temporary texture that is read back and then deleted. Any pixType other than 28 or 26
        // returns null.
        if (pixType == 28) {
            int tid = toTexture(-1);
            result = OpenGlUtils.saveTexture1(tid, reqWidth, reqHeight);
            GLES20.glDeleteTextures(1, new int[]{tid}, 0);
        } else if (pixType == 26) {
            int rw = reqWidth;
            int rh = reqHeight;
            // For a quarter-turn rotation the requested size is swapped before conversion; for
            // example, a 720x1280 request at degree 90 passes rw=1280 and rh=720.
            if (degree == 90 || degree == 270) {
                rh = reqWidth;
                rw = reqHeight;
            }
            byte[] data = getYUVData();
            result = BitmapUtils.dataToBitmap(data, width, height, degree, rw, rh);
        }
        return result;
    }

    @Override
    public void copyAudio(short[] samples) {
        mProcessedChunk = samples;
    }

    @Override
    public short[] getAudioData() {
        // copyAudio stores the caller's array reference, so later changes to that array show up
        // here.
        return mProcessedChunk != null ? mProcessedChunk : getSampleData();
    }

    @Override
    public void copyFrame(BaseFrame other, boolean valid) {
        // Throws ClassCastException when other is a BaseFrame of a different subclass.
        copyFromFrame((Frame) other, valid);
    }

    @Override
    public native int getSampleSize();

    //-----------------------------------------------------------------------------------------------------------------
    private native boolean nativeAllocate();

    private native boolean nativeCopyAllocate(Frame other);

    private native boolean nativeCopyWHAllocate(Frame other, int newWidth, int newHeight, int cropDegree);

    private native boolean nativeDeallocate();

    @Override
    public native byte[] copyDataToParam(byte[] param);

    private native void copySampleDataToParam(short[] param);

    @Override
    public native void fromNioBufferSamples(Buffer[] audioData, int channels, int samples);
    // Audio and Video
    //-----------------------------------------------------------------------------------------------------------------


    //-----------------------------------------------------------------------------------------------------------------
    // Video
    @Override
    public native boolean hasVideoFrame();

    @Override
    public native long getTimeStamp();

    /**
     * Texture ids are not kept on this frame; toTexture creates a texture on demand instead.
     */
    @Override
    public int getTextureId() {
        return -1;
    }

    @Override
    public native int toTexture(int textureId);

    @Override
    public native byte[] getYUVData();

    @Override
    public native void setTimeStamp(long timeStamp);


    @Override
    public void setTextureId(int textureId) {
    }

    @Override
    public void copyYUVData(byte[] yuvBytes, int width, int height, int pixType, int degree, boolean isFront) throws Exception {
        // The fields are updated before the native copy, so they keep the new values even if
        // nativeCopyYUVData throws.
        this.width = width;
        this.height = height;
        this.pixType = pixType;
        this.degree = degree;
        this.isFront = isFront;
        nativeCopyYUVData(yuvBytes, width, height, pixType, degree, isFront);
    }

    @Override
    public void gatherFromGL(int textureId, int fbo, int width, int height) throws FFmpegException {
        this.width = width;
        this.height = height;
        // Degree is forced to 0, so toBitmap uses the texture path without applying any rotation.
        this.pixType = 28;
        this.degree = 0;
        gatherFromGl(textureId, width, height);
    }

    private native void nativeCopyYUVData(byte[] yuvData, int width, int height, int pixType, int degree, boolean isFront) throws FFmpegException;

    private native void copyFromFrame(Frame other, boolean hintStrategyVYVM);

    private native void gatherFromGl(int textureId, int width, int height) throws FFmpegException;


    // Video
    //-----------------------------------------------------------------------------------------------------------------


    //-----------------------------------------------------------------------------------------------------------------
    // Audio
    @Override
    public native boolean hasAudioFrame();

    private native short[] getSampleData();

    public native byte[] getByteSampleData();

    /**
     * FFmpeg and YUV libraries are loaded before the engine library. An UnsatisfiedLinkError is
     * only logged and not rethrown, so class loading still completes.
     */
    public static void loadLibrary() {
        try {
            FFmpegLoader.loadLibrariesOnce();
            YUVLoader.loadLibrariesOnce();
            System.loadLibrary("engine");
            Logging.setLogCallBack(8);
        } catch (UnsatisfiedLinkError err) {
            LogUtils.d(TAG, "load all library failed");
            LogUtils.d(TAG, err.getMessage() + "");
        }
    }

    /**
     * Logs the primary ABI, using Build.CPU_ABI below API 21 because SUPPORTED_ABIS only exists
     * from API 21, then copies the named asset to a file and loads it only if the copy succeeded.
     */
    private static void loadLibrary(Context context, String srcFileName) {

        if (android.os.Build.VERSION.SDK_INT < 21) {
            LogUtils.d("ABI_LESS_21", Build.CPU_ABI);

        } else {
            LogUtils.d("ABI_MORE_21", Build.SUPPORTED_ABIS[0]);
        }
        // The library is loaded from its copy on the device, not from the assets
        File soFile = new File("/storage/emulated/0/Android/data/com.dortefen.wbvideodemo/files/videos" + File.separator + srcFileName);
        String localLibPath = soFile.getAbsolutePath();
        boolean succeed = copyFileFromAssets(context, srcFileName, localLibPath);
        if (succeed) {
            System.load(localLibPath);
        }
    }

    private static boolean copyFileFromAssets(Context context, String assetFileName, String systemFilePath) {
        boolean bRet = false;
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            is = context.getAssets().open(assetFileName);
            File soFile = new File(systemFilePath);
            // createNewFile leaves an existing file in place; the FileOutputStream opened next
            // truncates it, so a stale copy is overwritten.
            soFile.createNewFile();
            fos = new FileOutputStream(soFile);
                /* 用来判断文件是否to end */
            int length = 0;
                /* 宣告byte[] buffer */
            byte[] buffer = new byte[1024];
                // 4. 向内部存储的文件写入资料，建立文件，写入资料
            while ((length = is.read(buffer)) > 0) {
                // Only the bytes actually read are written, so a short final chunk of the
                // 1024-byte buffer adds no padding.
                fos.write(buffer, 0, length);
            }
            // Reached only when every chunk was written without an IOException; any failure leaves
            // the result false.
            bRet = true;
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.e(TAG, "[copyFileFromAssets] IOException " + e.toString());
        } finally {
            // 5. 关闭streams
            try {
                // Each stream is closed only if it was opened. A failure while closing is printed
                // but does not change the returned result.
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        }
        return bRet;
    }
    // Audio
    //-----------------------------------------------------------------------------------------------------------------

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            // A null or empty array, or one whose first element is not a Frame, falls through to
            // an empty new Frame.
            if (params != null && params.length >= 1 && params[0] instanceof Frame) {
                if (params.length == 1) {
                    return (ENTITY) new Frame((Frame) params[0]);
                } else if (params.length == 4) {
                    return (ENTITY) new Frame(
                            (Frame) params[0], (Integer) params[1], (Integer) params[2], (Integer) params[3]);
                } else {
                    // A Frame source with any length other than 1 or 4 produces no entity.
                    return null;
                }
            } else {
                // Empty frame
                return (ENTITY) new Frame();
            }
        }

        /**
         * No static methods are exposed through this generator; every name yields null.
         */
        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] params) throws Exception {
            return null;
        }
    }

}
