/*
 * Opens a chat from a router packet. When the JSON data carries a non-empty sessionInfo, it calls
 * IMChatHelper.openChatWithSession. Otherwise openChat reads user fields from the data. A uid that
 * CommTools.isMbUid accepts opens an IM chat through a FriendInfo, and any other uid starts an
 * InviteAction, which needs an RxActivity context. hand and both helpers catch, print and log
 * their own exceptions, so none reach the router.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dortefen.bangjob.common.im.helper.IMChatHelper;
import com.dortefen.bangjob.common.im.utils.CommTools;
import com.dortefen.bangjob.job.jobaction.action.InviteAction;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;

import org.json.JSONObject;

public class JobImChatHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        try {
            JSONObject jsonObject = zpRouterPacket.getDataJSONNoNull();
            String session = jsonObject.optString("sessionInfo", "");
            // sessionInfo takes precedence, and the user fields are read only when it is missing
            // or empty.
            if (!TextUtils.isEmpty(session)) {
                openChatWithSession(context, jsonObject);
            } else {
                openChat(context, jsonObject);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.td(getTag(), "JsCommand don't have type field~!");
        }
    }

    /**
     * Exceptions here and in openChat are printed and logged, not rethrown.
     */
    private void openChatWithSession(Context context, JSONObject jsonObject) {
        try {
            String sessionInfo = jsonObject.optString("sessionInfo", "");
            String imExtend = jsonObject.optString("imPreExtend", "");

            // extras stays null unless imPreExtend is non-empty, so openChatWithSession gets null
            // rather than an empty Bundle when there is nothing to pass.
            Bundle extras = null;
            if (!TextUtils.isEmpty(imExtend)) {
                extras = new Bundle();
                extras.putString("page_ext_imPreExtend", imExtend);
            }

            IMChatHelper.openChatWithSession(context, sessionInfo, extras);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.td(getTag(), "openChatWithSession failed: " + e.getMessage());
        }
    }

    private void openChat(Context context, JSONObject jsonObject) {
        try {
            // Missing keys give empty strings and 0 from these opt getters, so uid may be empty
            // here.
            String uid = jsonObject.optString("userid");
            int source = jsonObject.optInt("source");
            String img = jsonObject.optString("image");
            String name = jsonObject.optString("name");
            int jobid = jsonObject.optInt("jobid");
            String imPreExtend = jsonObject.optString("mb");
            String rid = jsonObject.optString("rid");

            // If userid is not accepted by isMbUid but mb is, mb replaces uid. For example, an
            // empty userid with an accepted mb opens the chat for mb's id.
            if (!CommTools.isMbUid(uid)
                    && CommTools.isMbUid(imPreExtend)) {
                uid = imPreExtend;
            }

            // After the swap, this is true whenever either value is accepted.
            if (CommTools.isMbUid(uid) || CommTools.isMbUid(imPreExtend)) {
                IMChatHelper.openChat(context, new FriendInfo.Builder()
                        .buildUid(uid)
                        .buildSource(source)
                        .buildName(name)
                        .buildAvatar(img)
                        .buildFromType(4).create());
            } else {
                // InviteAction needs an RxActivity and its proxy callback handler, so any other
                // context ends the call without doing anything.
                if (!(context instanceof RxActivity)) {
                    return;
                }
                // Every invite started from this route uses type "0" and sourceType "1".
                String type = "0";
                JobInviteOrderVo jobInviteOrderVo = new JobInviteOrderVo();
                jobInviteOrderVo.setUserId(uid);
                jobInviteOrderVo.sourceType = "1";
                jobInviteOrderVo.setAppJobId(jobid);
                jobInviteOrderVo.setResumeId(rid);

                InviteAction action = new InviteAction(
                        (RxActivity) context,
                        ((RxActivity) context).getProxyCallbackHandler(), jobInviteOrderVo,
                        type);
                action.exec();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.td(getTag(), "openChat failed: " + e.getMessage());
        }
    }
}
