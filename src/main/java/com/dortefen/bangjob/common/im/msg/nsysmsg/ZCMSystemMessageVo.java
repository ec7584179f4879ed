/*
 * Holds one system message's tid and content; doDispose stores messages with tid 201 in the local
 * ZcmSystemMessage table and announces them on RxBus, while other tids get no handling.
 */
package com.dortefen.bangjob.common.im.msg.nsysmsg;

import android.text.TextUtils;

import com.dortefen.bangjob.common.im.msg.AbstractMessage;
import com.dortefen.bangjob.common.model.orm.ZcmSystemMessage;
import com.dortefen.bangjob.common.rx.db.AccesserFactory;
import com.dortefen.bangjob.common.rx.db.ZcmSystemMessageAccesser;
import com.dortefen.client.core.rx.module.bus.RxBus;

/**
 * 系统消息，特殊处理的
 */
public class ZCMSystemMessageVo extends AbstractMessage {
    private int tid;
    private String content;

    public ZCMSystemMessageVo(int tid, String content){
        this.tid = tid;
        this.content = content;
    }

    /**
     * Only tid 201 has a branch, so calling this for any other tid does nothing.
     */
    public void doDispose(){
        if(201 == tid) do201SystemDispose();
    }

    /**
     * Null or empty content writes no row and posts no event; the stored addtime is the moment
     * this runs, not when the message was sent.
     */
    private void do201SystemDispose(){
        if(TextUtils.isEmpty(content))
            return;
        ZcmSystemMessage zcmSystemMessage = new ZcmSystemMessage();
        zcmSystemMessage.setTid(tid);
        zcmSystemMessage.setContent(content);
        zcmSystemMessage.setAddtime(System.currentTimeMillis());
        ZcmSystemMessageAccesser zcmSystemMessageAccesser = AccesserFactory
                                        .createAccesser(ZcmSystemMessageAccesser.class);
        zcmSystemMessageAccesser.insert(zcmSystemMessage);
        RxBus.getInstance().postEmptyEvent("IM_ZCM_SYSTEM_MESSAGE_RECEIVE");
    }
}
