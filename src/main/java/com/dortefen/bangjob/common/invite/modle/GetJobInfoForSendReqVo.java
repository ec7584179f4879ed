package com.dortefen.bangjob.common.invite.modle;

/**
 * 聊天中发送职位信息的请求参数
 */
public class GetJobInfoForSendReqVo {

    public String tomb;
    public String toname;
    public String postId;
    public int source;

    public GetJobInfoForSendReqVo setTomb(String tomb) {
        this.tomb = tomb;
        return this;
    }

    public GetJobInfoForSendReqVo setToname(String toname) {
        this.toname = toname;
        return this;
    }

    public GetJobInfoForSendReqVo setPostId(String postId) {
        this.postId = postId;
        return this;
    }

    public GetJobInfoForSendReqVo setSource(int source) {
        this.source = source;
        return this;
    }
}
