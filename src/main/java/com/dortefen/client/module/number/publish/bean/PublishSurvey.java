package com.dortefen.client.module.number.publish.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 发布问卷：提交时整个对象按字段转成请求参数
 */
public class PublishSurvey implements Serializable {
    public List<PublishSurveyList> pages;
    public long startTime;
    public long endTime;

    public static class PublishSurveyList implements Serializable {
        public List<PublishSurveyBean> questions;

        public static class PublishSurveyBean implements Serializable {
            public String title;
            public List<PublishSurveyItem> options;
            /** 用户填写的其他原因 */
            public List<OtherReasonSurveyItem> blanks;

            public static class PublishSurveyItem implements Serializable {
                public String id;
                public String text;
                public boolean isChecked;
            }

            public static class OtherReasonSurveyItem implements Serializable {
                public String text;

                public OtherReasonSurveyItem(String text) {
                    this.text = text;
                }
            }
        }
    }
}
