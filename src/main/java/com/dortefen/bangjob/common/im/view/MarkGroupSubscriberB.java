/*
 * Subscriber for a talent-mark result. When a MarkGroupInfo arrives, it reloads the activity's IM
 * chat settings after the base handling. Errors go only to the base class.
 */
package com.dortefen.bangjob.common.im.view;

import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.zpb.resume.helper.mark.MarkGroupInfo;

/**
 * 人才标记
 */
class MarkGroupSubscriberB extends SimpleSubscriber<MarkGroupInfo> {

    final ChatActivity activity;

    MarkGroupSubscriberB(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(MarkGroupInfo markGroupInfo) {
        super.onNext(markGroupInfo);
        //重新获取IM聊天设置信息
        this.activity.loadIMSettingInfo();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
