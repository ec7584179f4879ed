/*
 * Polling response with a business code and message, a state, and one description entry holding a
 * session id, an index, a key and its values. The constants name result codes 0 to 2.
 */
package com.dortefen.client.module.number.publish.ai.vo;

import java.util.ArrayList;

public class JdDescPollVo {

    /** 成功 */
    public static final int CODE_SUCCESS = 0;
    /** 需要继续轮询 */
    public static final int CODE_CONTINUE = 1;
    /** 超时, 中断(params_error)（other_error） */
    public static final int CODE_TIMEOUT = 2;



    public int bizCode;
    public String bizMsg;
    public JdDescInfo jdDescInfo;
    public int state;

    /**
     * Inner non-static class, so each instance needs an enclosing JdDescPollVo; jobDescValue
     * starts as an empty list.
     */
    public class JdDescInfo{
        public String sessionId;
        public int index;
        public String jobDescKey;
        public ArrayList<String> jobDescValue = new ArrayList<>();
    }
}
