/*
 * Carries the reasons a resume can be marked unsuitable, each either a list of enum choices or a
 * numeric range, plus the action URL for one-click contact. The type checks test both valueType
 * and the presence of the matching data, so callers can branch without a separate null check.
 * WheelType holds the keys and units for the age and height wheels.
 */
package com.dortefen.jobb.information.interview.bean;

import com.google.gson.annotations.Expose;
import com.dortefen.hrg.utils.CollectionUtil;

import java.util.List;

/**
 * 不合适简历
 */
public class AiInappropriateReasonBean {

    public List<InappropriateBean> popWindowResList;
    /**
     * 一键沟通的Action
     */
    public String actionUrl;

    public static class InappropriateBean {
        /**
         * cd1982
         */
        public String key;
        /**
         * 原因：
         */
        public String text;
        /**
         * 0表示枚举型；1表示范围型
         */
        public int valueType;

        public interface ValueType {
            int ENUM = 0;
            int RANGE = 1;
        }

        /**
         * Only used for ENUM reasons; rangeValue is the one used for RANGE reasons.
         */
        public List<ContentItem> enumValues;
        public RangeValueDTO rangeValue;

        public static class ContentItem {
            /**
             * 不能说普通话
             */
            public String desc;
            /**
             * 不能说普通话的类型，SELECT_WARN_TYPE
             */
            public String type;

            /**
             * 是否选中
             */
            @Expose
            public boolean isSelected;
        }

        public static class RangeValueDTO {
            /**
             * leftBound : 22
             * rightBound : 31
             */
            public String leftBound;
            public String rightBound;
        }

        /**
         * A reason with valueType 0 but an empty or missing enumValues list returns false here,
         * and also false from isRangeType.
         */
        public boolean isEnumType() {
            return valueType == ValueType.ENUM && !CollectionUtil.isEmpty(enumValues);
        }

        public boolean isRangeType() {
            return valueType == ValueType.RANGE && rangeValue != null;
        }
    }


    public interface WheelType {
        String AGE = "age";
        String HEIGHT = "height";
        String AGE_UNITS = "岁";
        String HEIGHT_UNITS = "cm";
    }
}
