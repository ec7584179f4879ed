package com.dortefen.bangjob.job.noble.model;

import java.util.List;

/**
 * 贵族状态提醒接口返回；isshow 为 1 时展示
 */
public class NobleStatusRespVo {
    private int isshow;
    private List<NobleStatusMsg> operationinfo;

    public int getIsshow() {
        return isshow;
    }

    public void setIsshow(int isshow) {
        this.isshow = isshow;
    }

    public List<NobleStatusMsg> getOperationinfo() {
        return operationinfo;
    }

    public void setOperationinfo(List<NobleStatusMsg> operationinfo) {
        this.operationinfo = operationinfo;
    }
}
