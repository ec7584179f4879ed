/*
 * Turns NewNotify events into system notifications for incoming chat messages (msg/notify and
 * msg/tmp_notify) and footprint reminders (web/remind_notify). startService registers the
 * singleton for those three cmd/subcmd pairs plus the clean-data key, and closeService unregisters
 * the same four. notifyCallback dispatches on the entity's type or on its cmd/subcmd. A chat
 * message produces an Intent that opens ChatActivity for the sender. That Intent is wrapped in a
 * second Intent from which NotificationUtil reads its text, ticker and target.
 */
package com.dortefen.bangjob.common.model.imservice;

import android.content.Intent;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.im.bin.ChatHelper;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.im.view.ChatActivity;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.newnotify.INotify;
import com.dortefen.bangjob.common.model.newnotify.NewNotify;
import com.dortefen.bangjob.common.model.newnotify.NotifyEntity;
import com.dortefen.bangjob.common.model.orm.PBMessage;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.bangjob.common.utils.NotificationUtil;
import com.dortefen.bangjob.job.activity.JobInterestMeActivity;
import com.dortefen.client.hotfix.Hack;

public class NotificationService extends IMBaseService implements INotify {

    private static NotificationService instance;

    private NotificationService() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static NotificationService getInstance() {
        if (instance == null) {
            instance = new NotificationService();
        }
        return instance;
    }

    @Override
    public void startService() {
        NewNotify.getInstance().registerNotify("FINISH_ALL_ACTIVITY_AND_CLEAN_DATA", this);
        NewNotify.getInstance().registerNotify("msg", "notify", this);
        NewNotify.getInstance().registerNotify("msg", "tmp_notify", this);
        NewNotify.getInstance().registerNotify("web", "remind_notify", this);
    }

    @Override
    public void closeService() {
        NewNotify.getInstance().removeNotify("FINISH_ALL_ACTIVITY_AND_CLEAN_DATA", this);
        NewNotify.getInstance().removeNotify("msg", "notify", this);
        NewNotify.getInstance().removeNotify("msg", "tmp_notify", this);
        NewNotify.getInstance().removeNotify("web", "remind_notify", this);
    }


    @Override
    public void notifyCallback(NotifyEntity entity) {
        if (entity.getType().equals("FINISH_ALL_ACTIVITY_AND_CLEAN_DATA")) {
            // Only drops the singleton reference, so the next getInstance builds a fresh service.
            // The registrations made by startService stay in NewNotify unless closeService runs.
            instance = null;
        } else if (entity.getCmd().equals("msg") && (entity.getSubcmd().equals("notify") || entity.getSubcmd().equals("tmp_notify"))) {
            IMUtils.log("[NotificationService.notifyCallback]C_MSG NOTIFY TMP_NOTIFY");
            // Expects the entity to carry a PBMessage; any other object makes this cast throw
            // ClassCastException.
            PBMessage msg = (PBMessage) entity.getObject();
            Intent intent = new Intent(App.getApp(), ChatActivity.class);
            intent.putExtra("NICKNAME", msg.getFromname());
            intent.putExtra("TOUID", msg.getFromuid());
            // notifyIntent only carries extras for NotificationUtil; the ChatActivity intent
            // travels inside it under the key "intent".
            Intent notifyIntent = new Intent();
            boolean isExistALLInHideList = AndroidUtil.isBackground(App.getApp());
            // Notifies when the app is in the background or the user is not chatting with the
            // sender. For example, in the foreground while chatting with uid 5, a message from 5
            // is suppressed and one from 7 is shown.
            if (isExistALLInHideList || ChatHelper.getCurChatFriendId() != msg.getFromuid()) {
                    /**
                     * 自己的消息不提示
                     */
                    if (msg.getFromuid() != User.getInstance().getUid()) {
                        notifyIntent.putExtra("content_text", "[未读信息] " + msg.getFromname() + ": " + msg.getDescribe());
                        notifyIntent.putExtra("ticker", msg.getFromname() + ": " + msg.getDescribe());
                        notifyIntent.putExtra("intent", intent);
                        NotificationUtil.getInstance(App.getApp()).showNotification(notifyIntent);
                    }
            }

        } else if (entity.getCmd().equals("web") && entity.getSubcmd().equals("remind_notify")) {
            Intent intent = new Intent();
            intent.putExtra("content_text", "您有未读的足迹信息");
            intent.putExtra("ticker", "您收到一条足迹信息");
            intent.putExtra("intent", new Intent(App.getApp(), JobInterestMeActivity.class));

            // The job cache's footprint-remind flag only picks the boolean passed to
            // showNotification; the text and target are the same either way.
            if (!User.getInstance().getJobCache().isFootprintRemind_job()) {
                NotificationUtil.getInstance(App.getApp()).showNotification(intent, false);
            } else {
                NotificationUtil.getInstance(App.getApp()).showNotification(intent, true);
            }
        }

    }

}
