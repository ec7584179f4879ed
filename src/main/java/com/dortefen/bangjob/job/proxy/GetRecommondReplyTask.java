package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.RecommondReplyVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.google.gson.JsonArray;

/**
 * 根据对方最近的消息获取推荐回复
 */
public class GetRecommondReplyTask extends AbsEncryptTask<RecommondReplyVo> {
    private String scene;
    private String sessioninfo;
    private JsonArray msgList;

    public GetRecommondReplyTask() {
        super("https://zpim.example", "/zcmim/mes/recommendreply");
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setSessioninfo(String sessioninfo) {
        this.sessioninfo = sessioninfo;
    }

    public void setMsgList(JsonArray msgList) {
        this.msgList = msgList;
    }

    @Override
    protected void processParams() {
        super.processParams();
        addParams("scene", scene);
        addParams("sessionInfo", sessioninfo);
        addParams("msgList", msgList == null ? "[]" : msgList.toString());
    }
}
