package com.dortefen.bangjob.job.live.source;

import com.dortefen.bangjob.job.model.vo.LiveMsgflowVo;

import java.util.List;

public interface ILiveMsgContractView {
    void onLiveMsgCompleted(List<LiveMsgflowVo> list);

    void onLiveMsgError(int errorCode, String msg);
}
