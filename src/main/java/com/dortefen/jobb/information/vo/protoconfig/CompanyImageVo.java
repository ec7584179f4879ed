package com.dortefen.jobb.information.vo.protoconfig;

import java.util.List;

/**
 * 公司相册：common 为通用图片，custom 为企业上传并打了标签的图片
 */
public class CompanyImageVo {
    public List<CommonBean> common;
    public List<CustomBean> custom;

    public static class CommonBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class CustomBean {
        private String url;
        private String labelId;
        private String labelName;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLabelId() {
            return labelId;
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }
}
