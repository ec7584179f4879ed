/*
 * Routes the three chat context menu entries to actions on the holder's activity: the talent mark
 * entry records a trace and calls toMark, the greeting entry opens the greetings list, and the
 * settings entry opens chat settings for the current friend.
 */
package com.dortefen.bangjob.common.im.view;

import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.zpb.imchatquick.greetings.GreetingsListActivity;

/**
 * 招聘者头部聊天工具栏点击回调
 */
class HeadBarMenuListener implements ChatContextMenu.OnMenuItemClickListener {

    final ChatActivity.HeadBarHolder holder;

    HeadBarMenuListener(ChatActivity.HeadBarHolder holder) {

        this.holder = holder;
    }

    @Override
    public void onTalentMarkClick() {
        //人才标记
        ZCMTrace.trace(holder.activity.pageInfo(), "b_chat_detail_sign_click");
        holder.activity.toMark();
    }

    @Override
    public void onGreetingClick() {
        //最新招呼语
        GreetingsListActivity.startGreetingsPage(holder.activity);
    }

    @Override
    public void onMoreSettingsClick() {
        //更多设置
        ChatSettingActivity.startActivity(holder.activity, holder.activity.mFriendInfo);
    }
}
