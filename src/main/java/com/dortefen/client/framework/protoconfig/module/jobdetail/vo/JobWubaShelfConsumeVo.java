package com.dortefen.client.framework.protoconfig.module.jobdetail.vo;

import java.io.Serializable;

/**
 * 职位上架消耗的结果：jumpCode 决定后续（0打开 jumpUrl，3先弹窗确认，其余交给调用方）
 */
public class JobWubaShelfConsumeVo implements Serializable {
    public int jumpCode;
    public String jumpUrl;
    public int isConsume;
    public String publishResMsg;
    public PopWindow popWindow;

    public static class PopWindow implements Serializable {
        public String popWindowTitle;
        public String popWindowContent;

        @Override
        public String toString() {
            return "PopWindow{popWindowTitle='" + popWindowTitle + "', popWindowContent='" + popWindowContent + "'}";
        }
    }

    @Override
    public String toString() {
        return "JobWubaShelfConsumeVo{jumpCode=" + jumpCode + ", jumpUrl='" + jumpUrl + "', isConsume=" + isConsume
                + ", publishResMsg='" + publishResMsg + "', popWindow=" + popWindow + "}";
    }
}
