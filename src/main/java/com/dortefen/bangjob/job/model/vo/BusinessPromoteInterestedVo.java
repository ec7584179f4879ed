package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/**
 * “对我感兴趣”列表的商机推广数据：底部浮层、空页面和列表底部条目，
 * 列表底部条目作为一行（showType 6）插入列表
 */
public class BusinessPromoteInterestedVo extends JobInterestMeVo {

    public BottomFloatData bottomFloatData;
    public EmptyViewData emptyViewData;
    public ListBottomItem listBottomItem;

    public static class BottomFloatData implements Serializable {
        public int bsType;
        public TriggerEntity triggerEntity;
        public GuideStrategyTemplate guideStrategyTemplate;

        /**
         * trigger1：上滑多少屏后显示浮层（0 为不显示）；trigger2：每天最多显示次数
         */
        public static class TriggerEntity implements Serializable {
            public int trigger1;
            public int trigger2;
        }

        public static class GuideStrategyTemplate implements Serializable {
            /**
             * 1 为赶集样式
             */
            public int styleType;
            public String iconUrl;
            public String title;
            public String subtitle;
            public String buttonName;
            public String buttonJumpUrl;
        }
    }

    public static class EmptyViewData implements Serializable {
        public int bsType;
        public GuideStrategyTemplateX guideStrategyTemplate;

        public static class GuideStrategyTemplateX implements Serializable {
            public String iconUrl;
            public String title;
            public String subtitle;
            public String buttonName;
            public String buttonJumpUrl;
        }
    }

    public static class ListBottomItem implements Serializable {
        public int bsType;
        public GuideStrategyTemplateX guideStrategyTemplate;

        public static class GuideStrategyTemplateX implements Serializable {
            public String iconUrl;
            public String title;
            public String subtitle;
            public String buttonName;
            public String buttonJumpUrl;
        }
    }
}
