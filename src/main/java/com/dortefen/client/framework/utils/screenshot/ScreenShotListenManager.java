package com.dortefen.client.framework.utils.screenshot;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * 截屏监听：观察媒体库新增的图片，路径像截屏且刚刚生成时回调 onShot。PAUSE 状态下不回调。
 */
public class ScreenShotListenManager {

    public enum State {
        RESUME, PAUSE
    }

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "截屏"};
    /** 只认生成时间在此范围内（秒）的图片 */
    private static final long MAX_AGE_SECONDS = 10;

    private final Context mContext;
    private OnScreenShotListener mListener;
    private State mState = State.RESUME;
    private ContentObserver mObserver;
    private String mLastPath;

    private ScreenShotListenManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return context == null ? null : new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        mListener = listener;
    }

    public void setState(State state) {
        mState = state;
    }

    public void startListen() {
        if (mObserver != null) {
            return;
        }
        mObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                handleChange();
            }
        };
        mContext.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mObserver);
    }

    public void stopListen() {
        if (mObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mObserver);
            mObserver = null;
        }
    }

    private void handleChange() {
        String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED};
        try (Cursor cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            onImageAdded(cursor.getString(0), cursor.getLong(1), System.currentTimeMillis() / 1000);
        } catch (Exception ignored) {
            // 无读取媒体库权限时不处理
        }
    }

    void onImageAdded(String path, long dateAddedSeconds, long nowSeconds) {
        if (mState != State.RESUME || mListener == null || path == null || path.equals(mLastPath)) {
            return;
        }
        if (Math.abs(nowSeconds - dateAddedSeconds) > MAX_AGE_SECONDS || !isScreenShotPath(path)) {
            return;
        }
        mLastPath = path;
        mListener.onShot(path);
    }

    static boolean isScreenShotPath(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
