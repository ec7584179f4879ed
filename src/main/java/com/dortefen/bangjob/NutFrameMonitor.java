/*
 * Watches frame timing through a Choreographer frame callback and posts a notification when the
 * gap between two frames exceeds about half a second. NutFrameCallback keeps the last frame time
 * and re-registers itself on every frame. It reports through show, which uses the application
 * context that invoke stores in mContext. Until invoke has stored a context, show returns without
 * posting anything, and no notification is posted below API 20.
 */
package com.dortefen.bangjob;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Choreographer;

public class NutFrameMonitor {

    private static final String TAG = "NutFrameMonitor";
    private static Context mContext;

    /**
     * be invoked ,when initializing
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void invoke(Context context) {
        mContext = context.getApplicationContext();
        int version = 0;
        try {
            version = Build.VERSION.SDK_INT;
        } catch (Exception e) {
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    private static void show(Context context, String title, String reason) {
        // KITKAT_WATCH is API 20; earlier devices and a null context get no notification.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) return;
        if (context == null) return;
        try {
            Notification notification;
            NotificationManager notificationManager
                    = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            PackageManager packageManager = context.getPackageManager();
            // Tapping the notification opens this package's launch activity.
            Intent notificationIntent = packageManager.getLaunchIntentForPackage("com.dortefen.bangjob");
            PendingIntent contentIntent = PendingIntent
                    .getActivity(context, 1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification.Builder notificationBuilder = new Notification.Builder(context)
                    .setSmallIcon(R.drawable.app_icon)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(title)
                    .setContentText(reason)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setDefaults(Notification.DEFAULT_SOUND);
            notification = notificationBuilder.build();
            // The notification id is fixed, so each new report replaces the previous notification
            // instead of stacking.
            notificationManager.notify(0xdeafbeff, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static class NutFrameCallback implements Choreographer.FrameCallback {

        /**
         * A single shared instance; doFrame posts this same object again.
         */
        final static NutFrameCallback callback = new NutFrameCallback();

        //最后一次帧绘制时间（单位：ns）
        private long mLastFrameTimeNanos = 0;
        //帧间隔超过该值即视为丢帧（单位：ns）
        private long mFrameIntervalNanos = 499999999L;

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void doFrame(long frameTimeNanos) {
            //第一帧只记录时间
            if (mLastFrameTimeNanos != 0) {
                //与上一帧的渲染时间差
                long intervalNanos = frameTimeNanos - mLastFrameTimeNanos;
                // For example, a 600,000,000 ns gap passes the threshold, integer division gives
                // 600000000 / 100000000 = 6, and 6 * 6 = 36 frames are reported; gaps up to
                // 499,999,999 ns are not reported.
                if (intervalNanos > mFrameIntervalNanos) {
                    show(NutFrameMonitor.mContext, "\u4e22\u5e27\u54af", "丢了 " + (intervalNanos / 100000_000 * 6) + "帧");
                }
            }
            // Stored on every frame, so the next gap is measured from this frame.
            mLastFrameTimeNanos = frameTimeNanos;
            // Registered again each time, because a posted Choreographer frame callback runs only
            // once.
            Choreographer.getInstance().postFrameCallback(callback);
        }
    }
}
