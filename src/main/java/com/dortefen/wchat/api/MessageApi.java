package com.dortefen.wchat.api;

/**
 * 消息api
 */
public interface MessageApi {
    /** 发送消息，结果中的msg带上服务端分配的msg_id与时间 */
    void sendMsg(Define.Msg msg, Define.SendMsgCb cb);

    /** 插入一条只属于本方的本地消息 */
    void insertLocalMsg(Define.Msg msg, Define.SendMsgCb cb);

    /** 按msg_id更新一条本方消息的内容与状态 */
    void updateLocalMsg(Define.Msg msg, Define.ErrorCb cb);

    /** 取与对方的历史消息，beginMsgId之前（不含）的count条，beginMsgId<=0时从最新一条取起 */
    void getHistory(String otherId, int otherSource, long beginMsgId, int count, Define.GetMsgsCb cb);

    /** 发送指令，指令内容为json串 */
    void sendCommand(String toId, int toSource, String data, Define.ErrorCb cb);
}
