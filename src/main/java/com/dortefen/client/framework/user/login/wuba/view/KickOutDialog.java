/*
 * Shows a non-cancelable alert telling the user their account was signed in elsewhere, and keeps
 * track of whether that alert is up. show persists a kick-out flag when it has no activity.
 * Otherwise it asks KickOutOrPPUInstance whether a kick dialog is already showing, and if not it
 * schedules one and sets that shared mark. close dismisses the dialog, clears the shared mark and
 * can reset the persisted flag; the OK button calls close with the reset. A sequence counter
 * shared by showInner and close lets a close that comes before the posted task runs cancel that
 * task.
 */
package com.dortefen.client.framework.user.login.wuba.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.utils.MMKVHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 被踢出登录时，显示的对话框
 */

public class KickOutDialog {

    /**
     * Key of the boolean that show reads from MMKV only for its log line.
     */
    public static String KICK_OUT_STATE = "kick_out_state";

    private static final String Tag = "KickOutDialog";

    private IMAlert dialog = null;

    /**
     * Incremented by each showInner and each close; a posted show task builds the dialog only if
     * the counter still holds the value that task captured.
     */
    private final AtomicInteger showSeq = new AtomicInteger();

    /**
     * 显示被踢出对话框
     *
     * @param activity
     */
    public void show(Activity activity) {
        Logger.d(Tag, String.format("KickoutDialog show:%s,%s, %s,isKickShowing:%s", MMKVHelper.getKV().decodeBool(KICK_OUT_STATE, false), activity, false, KickOutOrPPUInstance.INSTANCE.isKickShowing()));

        // With no activity no dialog can be built, so only the kick-out flag is persisted as true.
        // The showing mark stays unset, so a later show with an activity can still display the
        // dialog.
        if (activity == null) {
            MMKVHelper.getKV().encode("key_user_kickout_flag", true);
            return;
        }
        // The shared mark is set right after scheduling, not when the dialog appears, so a second
        // show before close is ignored. If showInner throws, the mark is not set.
        if (!KickOutOrPPUInstance.INSTANCE.isKickShowing()) {
            try {
                showInner(activity);
                KickOutOrPPUInstance.INSTANCE.setKickShowing();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 关闭弹框
     *
     * @param updateFlag 是否更新被踢状态
     */
    public void close(boolean updateFlag) {
        // Incrementing first invalidates any show task still queued on the main looper, so a close
        // that runs ahead of it stops the dialog from appearing later.
        showSeq.incrementAndGet();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // Clearing the shared mark lets the next show display a dialog again.
        KickOutOrPPUInstance.INSTANCE.clearShowing();

        // With false the persisted kick-out flag is left as it is; with true it is reset to false.
        if (updateFlag) {
            MMKVHelper.getKV().encode("key_user_kickout_flag", false);
        }
    }

    /**
     * Used by the OK button, so a user dismissal always resets the persisted flag.
     */
    private void close() {
        close(true);
    }

    /**
     * Building and showing run on the main looper, so show may be called from any thread. The
     * dialog field is assigned only when the posted task runs, so a close before then cancels
     * the pending task instead.
     */
    private void showInner(final Activity activity) {
        // Ties this task to this call. For example, seq 3 is taken here, a close moves the counter
        // to 4, and the task then returns at the check below.
        final int seq = showSeq.incrementAndGet();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (seq != showSeq.get()) {
                    return;
                }
                // The time shown is when the task runs on the main thread, formatted in the
                // default locale.
                String dateString = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault()).format(new Date());
                String tip = String.format("您的账号于%s在其他端登录，请您重新登录", dateString);

                IMAlert.Builder builder = new IMAlert.Builder(activity);
                builder.setEditable(false);
                builder.setMessage(tip);
                builder.setPositiveButton("确定", new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View view, int which) {
                        Logger.d(Tag, "KickoutDialog click ok");
                        close();
                    }
                });
                dialog = builder.create();
                // Not cancelable, and the key listener below consumes back, so the OK button is
                // the only way for the user to close it.
                dialog.setCancelable(false);
                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog = null;
                    KickOutOrPPUInstance.INSTANCE.clearShowing();
                    return;
                }

                Logger.d(Tag, "KickoutDialog dialog show.");
                // Returning true for KEYCODE_BACK consumes it; any other key is passed on.
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int i, KeyEvent keyEvent) {
                        if (i == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                });
            }
        });
    }
}
