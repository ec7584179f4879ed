package com.dortefen.bangjob.common.im.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.IMInviteVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.zlog.page.PageInfo;

/**
 * 各个APP固有的独立逻辑可以通过该接口来进行扩展
 */
public interface BusinessBehavior {

    /**
     * 处理信息列表页对方头像的点击
     * 己方头像的点击，参见 {@link #executeMyHeadClickEvent(PageInfo, Context)}
     */
    void executeFriendHeadClickEvent(boolean isVipPrivateFlag, ChatPage owner, JobResumeListItemVo jobResume, int index);

    /**
     * 处理信息列表页己方头像的点击
     * 对方头像的点击，参见 {@link #executeFriendHeadClickEvent(boolean, ChatPage, JobResumeListItemVo, int)}
     */
    void executeMyHeadClickEvent(PageInfo pageInfo, Context context);

    /**
     * 职聊点击发送职位
     */
    void doOnSendJobInfoClickListener(PageInfo pageInfo, final Context context, int type, View view, FriendInfo friendInfo);


    /**
     * 跳转至发送招聘信息页面
     */
    void openSendInvitationActivity(Activity activity, FriendInfo friendInfo);


    /**
     * 设置用户自定义消息右边view的相关点击事件
     */
    void setContentResuinviViewLayoutClick(ChatPage page, IMInviteVo data);


    /**
     * 根据消息id返回邀请数据
     */
    IMInviteVo getIMIviteVo(String msgId);

    /**
     * 返回自己的头像地址
     */
    String getMyHeadIcon();

    /**
     * 获取点击IM通知栏时跳转所用的Intent
     *
     * @return 跳转到主页的Intent
     */
    Intent getIMNotifyIntent();

    /**
     * 推送注册
     */
    void bindPush();

}
