/*
 * Broadcasts extra info for one conversation through NewNotify under
 * NOTIFY_CONVERSATION_ADD_INFO_UPDATE, packing the info and uid into an otherwise empty
 * Conversation.
 */
package com.dortefen.bangjob.job.utils;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.model.newnotify.NewNotify;
import com.dortefen.bangjob.common.model.newnotify.NotifyEntity;
import com.dortefen.bangjob.common.model.orm.Conversation;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.hotfix.Hack;

public class JobChatInfoUtil {

    public JobChatInfoUtil() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static void sentAddInfoNotify(String info, long uid){
        ReportHelper.report("1accd34065a357fa346c16ec07d373e2");
        // Null or empty info, or a uid of zero or less, sends nothing.
        if(StringUtils.isNullOrEmpty(info) || uid <= 0){
            return;
        }
        Conversation tempData = new Conversation();
        tempData.setInfo(info);
        tempData.setUid(uid);

        NotifyEntity entity = new NotifyEntity();
        // This key differs from NOTIFY_CONVERSATION_UPDATE, the one JobChatListProxy registers
        // for.
        entity.setKey("NOTIFY_CONVERSATION_ADD_INFO_UPDATE");
        entity.setObject(tempData);
        NewNotify.getInstance().sendNotify("NOTIFY_CONVERSATION_ADD_INFO_UPDATE", entity);
    }
}
