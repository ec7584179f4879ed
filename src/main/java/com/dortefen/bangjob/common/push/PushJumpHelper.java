/*
 * Shows a system notification for a push message, with an image when one can be fetched. It picks
 * the image URL and downloads it through FrescoUtils. A successful download sends a picture
 * notification; a failed download, or a message with no URL, sends a plain one. Both paths use the
 * same notification id.
 */
package com.dortefen.bangjob.common.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.notification.NotifyManager;
import com.dortefen.bangbang.uicomponents.notification.NotifyMsg;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.utils.AndroidUtil;

public class PushJumpHelper {
    private static String TAG = "PushJumpHelper";

    public static void sendPicNotify(final NotifyMsg msg, final Context context) {
        boolean enabled = NotifyManager.checkNotifyEnabled(context);
        // A disabled notification setting is only logged; the method still tries to post.
        if (!enabled) {
            LogProxy.e(TAG, "notification not enable!!!");
        }
        LogProxy.d(TAG, "sendPicNotify:" + msg.toString());
        String picUrl = null;
        // Custom notification layouts prefer the small picture; otherwise, or if that is empty,
        // the full picture URL is used.
        if (NotifyManager.needCustomNotify()) {
            picUrl = msg.getSmallPicUrl();
        }
        if (TextUtils.isEmpty(picUrl)) {
            picUrl = msg.getPicUrl();
        }
        // Milliseconds since the epoch cut down to an int, so each call usually gets a new id and
        // notifications do not replace one another; calls in the same millisecond would share an
        // id, and the value can be negative.
        final int notificationId = (int) System.currentTimeMillis();
        if (!TextUtils.isEmpty(picUrl)) {
            FrescoUtils.download(picUrl, new FrescoUtils.DownloadListener() {
                @Override
                public void onSuccess(String url, Bitmap bitmap) {
                    LogProxy.d(TAG, "download pic succeed");
                    NotifyManager.INSTANCE.sendPicNotify(context, notificationId,
                            msg.getTitle(), msg.getBody(), msg.getSubTitle(),
                            AndroidUtil.getSmallNotificationIcon(), AndroidUtil.getLargeNotificationIcon(), bitmap, msg);
                }

                @Override
                public void onFail(String url) {
                    // Falls back to the text-only notification, so a failed download still shows
                    // the message.
                    LogProxy.e(TAG, "download pic failure");
                    NotifyManager.INSTANCE.sendNormalNotify(context, notificationId,
                            msg.getTitle(), msg.getBody(), msg.getSubTitle(),
                            AndroidUtil.getSmallNotificationIcon(), AndroidUtil.getLargeNotificationIcon(), msg);
                }
            });
        } else {
            NotifyManager.INSTANCE.sendNormalNotify(context, notificationId,
                    msg.getTitle(), msg.getBody(), msg.getSubTitle(),
                    AndroidUtil.getSmallNotificationIcon(), AndroidUtil.getLargeNotificationIcon(), msg);
        }
        Logger.te("PushJumpHelper", "" + notificationId);
    }
}
