package com.dortefen.bangjob.job.model.vo;

/**
 * 管理页顶部导航信息
 */
public class JobTabManagementHeaderInfo {
    public String url;
    public String actionId;
    public JobManagementPromotionInfo promotioninfo;
    public AiRefreshAlert airefreshalert;

    /**
     * 智能刷新提示，position 为空时不展示
     */
    public static class AiRefreshAlert {
        public String position;
        public String url;
    }
}
