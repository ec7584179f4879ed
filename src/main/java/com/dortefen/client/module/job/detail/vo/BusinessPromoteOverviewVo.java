package com.dortefen.client.module.job.detail.vo;

/**
 * 概览页商业推荐条
 */
public class BusinessPromoteOverviewVo {
    public String isNewStyle;
    public BottomContainer bottomContainer;

    public static class BottomContainer {
        public int bsType;
        public GuideStrategyTemplate guideStrategyTemplate;
    }

    public static class GuideStrategyTemplate {
        public String subtitle;
        public String buttonName;
        public String buttonJumpUrl;
    }
}
