package com.dortefen.hrg.sam;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;

import com.dortefen.hrg.sam.interfaces.IScreenCaptureListener;

/**
 * 截取页面视图并判定白屏：整屏白点占比算法与分块算法
 */
public class SAMScreenHelper {

    private static final int BLOCK_ROWS = 4;
    private static final int BLOCK_COLUMNS = 3;

    /**
     * 一次扫描的结果与耗时
     */
    public static class Result {
        /**
         * 整屏白点占比算法的结果
         */
        public ScreenViewResult type;
        /**
         * 分块算法的结果
         */
        public ScreenViewResult type2 = ScreenViewResult.NoCheck;
        /**
         * 0 页面退出时的普通扫描，1 倒计时扫描
         */
        public int scanType;
        public String errorMsg;
        public long createBitmapTime;
        public long scanBitmapTime;
        public long scanBitmapTime2;
        public float whitePixelProportion;
        public float whiteBlockProportion;
        /**
         * 非白块的序号，逗号分隔
         */
        public String blockNormalIndex = "";
        public String resultId;

        public Result(ScreenViewResult type) {
            this(type, 0);
        }

        public Result(ScreenViewResult type, int scanType) {
            this.type = type;
            this.scanType = scanType;
        }

        public boolean isCommonScan() {
            return scanType == 0;
        }
    }

    private SAMScreenHelper() {
    }

    /**
     * 按 viewScanRatio 缩小后把视图绘制到位图，没有尺寸的视图抛出异常
     */
    public static Bitmap screenAnomalyView(View view, Result result) {
        long start = SystemClock.elapsedRealtime();
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new IllegalStateException("screen scan view has no size");
        }
        int ratio = Math.max(1, ScreenAnomalyMonitorSDK.getConfig().viewScanRatio);
        int width = Math.max(1, view.getWidth() / ratio);
        int height = Math.max(1, view.getHeight() / ratio);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(width / (float) view.getWidth(), height / (float) view.getHeight());
        view.draw(canvas);
        result.createBitmapTime = SystemClock.elapsedRealtime() - start;
        result.resultId = "sam_" + System.currentTimeMillis();
        return bitmap;
    }

    /**
     * 在当前线程截图，在扫描线程回调
     */
    public static void screenAnomalyView(View view, Result result, IScreenCaptureListener listener) {
        Bitmap bitmap = screenAnomalyView(view, result);
        SAMAsyncHolder.INSTANCE.execute(() -> listener.onCaptureFinish(bitmap));
    }

    /**
     * 两种算法都写入 result，返回整屏算法是否判定为白屏
     */
    public static boolean isWhiteScreen(Bitmap bitmap, Result result, String pageName) {
        ScreenAnomalyConfig config = ScreenAnomalyMonitorSDK.getConfig();
        int brightness = config.whiteBrightnessThreshold(pageName);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        long start = SystemClock.elapsedRealtime();
        int white = 0;
        for (int pixel : pixels) {
            if (isWhite(pixel, brightness)) {
                white++;
            }
        }
        result.whitePixelProportion = pixels.length == 0 ? 0 : white * 100f / pixels.length;
        result.type = result.whitePixelProportion >= config.a1whitePixelThreshold(pageName)
                ? ScreenViewResult.Anomaly : ScreenViewResult.Normal;
        result.scanBitmapTime = SystemClock.elapsedRealtime() - start;

        start = SystemClock.elapsedRealtime();
        int blockThreshold = config.a2whitePixelThreshold(pageName);
        int whiteBlocks = 0;
        StringBuilder normalIndex = new StringBuilder();
        for (int row = 0; row < BLOCK_ROWS; row++) {
            for (int column = 0; column < BLOCK_COLUMNS; column++) {
                int left = column * width / BLOCK_COLUMNS;
                int right = (column + 1) * width / BLOCK_COLUMNS;
                int top = row * height / BLOCK_ROWS;
                int bottom = (row + 1) * height / BLOCK_ROWS;
                int total = 0;
                int blockWhite = 0;
                for (int y = top; y < bottom; y++) {
                    for (int x = left; x < right; x++) {
                        total++;
                        if (isWhite(pixels[y * width + x], brightness)) {
                            blockWhite++;
                        }
                    }
                }
                // 没有像素的块（位图过小）按白块计
                if (total == 0 || blockWhite * 100f / total >= blockThreshold) {
                    whiteBlocks++;
                } else {
                    if (normalIndex.length() > 0) {
                        normalIndex.append(',');
                    }
                    normalIndex.append(row * BLOCK_COLUMNS + column);
                }
            }
        }
        result.whiteBlockProportion = whiteBlocks * 100f / (BLOCK_ROWS * BLOCK_COLUMNS);
        result.type2 = result.whiteBlockProportion >= config.a2whitePixelBlockThreshold(pageName)
                ? ScreenViewResult.Anomaly : ScreenViewResult.Normal;
        result.blockNormalIndex = normalIndex.toString();
        result.scanBitmapTime2 = SystemClock.elapsedRealtime() - start;
        return result.type == ScreenViewResult.Anomaly;
    }

    /**
     * 透明像素表示没有绘制内容，与白色同样计为空白
     */
    private static boolean isWhite(int pixel, int brightness) {
        if (Color.alpha(pixel) == 0) {
            return true;
        }
        int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        return luminance >= brightness;
    }
}
