package com.dortefen.bangjob.job.mainmsg;

/**
 * 消息页子页面真正对用户可见时回调（容器切换到该页时调用）
 */
public interface IPageUserVisible {
    void onPageUserVisible();
}
