/*
 * Saves one AI reply or ask template. The constructor fills the template fields and picks the path
 * from dataType, and the setters may overwrite any sent field afterwards. processParams then sends
 * the current values of id, infoId, state, title, content and type.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.common.im.vo.AIResultInfoVo;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

/**
 * 保存AI 回复/提问模板
 */
public class GetAIReplySaveTemplateTask extends NewBaseEncryptTask<AIResultInfoVo> {
    private long id;
    private long infoId;
    /**
     * Used only to choose the path in the constructor; it is not itself sent as a parameter.
     */
    private int dataType;
    private int state;
    private String title;
    private String content;
    /**
     * Stays 0 unless setType is called, because the constructor does not take it.
     */
    private int type;

    @Override
    protected void processParams() {
        addParams("id", id);
        addParams("infoId", infoId);
        addParams("state", state);
        addParams("title", title);
        addParams("content", content);
        addParams("type", type);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 20;
    }

    /**
     * Sets four fields at once; infoId and type keep whatever values they already had.
     */
    public void setVOParams(long id, int state, String title, String content) {
        this.id = id;
        this.state = state;
        this.title = title;
        this.content = content;
    }

    public void setInfoId(long infoId) {
        this.infoId = infoId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The argument order here differs from setVOParams: infoId and dataType come first, then id,
     * state, title and content.
     */
    public GetAIReplySaveTemplateTask(long infoId, int dataType, long id, int state, String title, String content) {
        super("/saveReplyInfo");
        this.infoId = infoId;
        this.dataType = dataType;
        this.id = id;
        this.state = state;
        this.title = title;
        this.content = content;
        // dataType 2 saves an ask template instead of a reply template
        if (dataType == 2) {
            path = "/saveAskInfo";
        }
    }
}
