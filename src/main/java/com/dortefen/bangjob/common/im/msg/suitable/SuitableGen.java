package com.dortefen.bangjob.common.im.msg.suitable;

/**
 * 合适/不合适卡片：聊天页处理“不合适”操作后回调结果
 */
public class SuitableGen {

    public interface DisAgreeCallBack {
        /**
         * @param success 标记不合适是否成功
         */
        void disAgreeResult(boolean success);
    }
}
