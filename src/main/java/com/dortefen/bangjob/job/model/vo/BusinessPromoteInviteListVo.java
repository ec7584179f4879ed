package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/**
 * 邀约（附近求职者）列表的商机推广数据：底部浮层和插入列表的推广条目
 */
public class BusinessPromoteInviteListVo implements Serializable {

    public BottomFloatData bottomFloatData;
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
