/*
 * Defines the chat page contract that message item generators and BusinessBehavior call back into.
 * It exposes the page context, message list, friend info and page info. It lets callers append
 * messages, scroll, redraw, reset the input bar and pass action requests back to the page. Two
 * methods have defaults that implementations may skip: requestDynamicAction ignores its argument
 * and getCurrentLifecycleOwner returns null.
 */
package com.dortefen.bangjob.common.im.interfaces;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.dortefen.bangjob.common.im.msg.suitable.SuitableGen;
import com.dortefen.bangjob.common.im.msg.superJobInvite.SuperJobInviteViewGen;
import com.dortefen.bangjob.common.im.view.ChatViewModel;
import com.dortefen.bangjob.job.activity.JobChatResumeVo;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.hrg.minicard.render.IMINICardRenderEngine;

import java.util.List;

/**
 * 代表信息列表页
 */
public interface ChatPage {

    /**
     * 获取页面的Context
     */
    Context context();

    /**
     * 获取当前的消息列表
     */
    List<UIMessage> getMessageList();

    FriendInfo getFriendInfo();

    /**
     * 获取 Page 页面的参数信息
     */
    PageInfo getPageInfo();

    /**
     * 添加一条消息
     */
    void add(UIMessage uiMessage);

    /**
     * 添加消息列表
     */
    void add(List<? extends UIMessage> msgList);

    /**
     * 滚动到底部
     */
    void moveToLastItem();

    /**
     * 对页面进行重绘
     */
    void reDrawPage();

    /**
     * 切换至键盘输入
     */
    void retractInputOptBar();

    /**
     * 重新编辑
     */
    void reEditMsg(String message);

    /**
     * 发送简历
     */
    void sendResumeInfo(JobChatResumeVo jobResume);

    /**
     * 显示更多布局
     */
    void showMoreLayout();

    /**
     * 交换微信
     */
    void exchangeWX();

    void showErrormsg();

    /**
     * 设置页面顶部的提示视图
     */
    void setTopPromptView(int type);

    /**
     * 恢复工具条为默认状态
     */
    void setBottomToDefaultView();

    /**
     * 注册页面事件监听
     */
    void registerOnChatPageEvent(OnChatPageEvent event);

    /**
     * The callback type is nested in SuperJobInviteViewGen, so the page reports the result to that
     * card type through it.
     */
    void requestActionParam(String param, SuperJobInviteViewGen.NoNeedOrInterestCB cb);

    void requestDynamicSuitAction(String actionParam, SuitableGen.DisAgreeCallBack cb);

    /**
     * AiAskViewGen passes its card's dynamicAction string here on click; with this empty default,
     * a page that does not override it only records the click trace and nothing else happens.
     */
    default void requestDynamicAction(String action) {
    }

    void showMsg(String msg, int position);

    ChatViewModel getCurrentViewModel();

    /**
     * Callers get null unless the page overrides this, so any lifecycle-bound work must check for
     * null first.
     */
    default LifecycleOwner getCurrentLifecycleOwner(){
        return null;
    }

    void setUnfit(boolean isUnfit);

    void hideSendMessage();

    /**
     * Pages are expected to return their render engine here for card messages drawn through it.
     */
    IMINICardRenderEngine getMINICardRenderEngine();
}
