package com.dortefen.wchat.api;

/**
 * 会话数据api
 */
public interface DataApi {
    void getTalks(int[] talkTypes, int max, Define.GetTalksCb cb);

    void getTalk(String otherId, int otherSource, Define.GetTalkCb cb);

    void deleteTalk(String otherId, int otherSource, Define.ErrorCb cb);

    /** 告知服务端本方已看到该会话的消息，未读数清零 */
    void ackTalkShow(String otherId, int otherSource);

    /** 设置会话的标志，flag为"top"（置顶）或"silent"（免打扰） */
    void setTalkFlag(String otherId, int otherSource, String flag, boolean value, Define.ErrorCb cb);
}
