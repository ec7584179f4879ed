package com.dortefen.bangjob.common.im.msg.superJobInvite;

/**
 * 超级职位邀请卡片：聊天页处理“不感兴趣/感兴趣”请求后回调结果
 */
public class SuperJobInviteViewGen {

    public interface NoNeedOrInterestCB {
        /**
         * @param success 请求是否成功
         */
        void NoNeedOrInterestResult(boolean success);
    }
}
