package com.dortefen.jobb.information.vo.protoconfig;

import java.util.List;

/**
 * 公司视频
 */
public class CompanyVideoNewVo {
    public List<CommonBean> common;

    public static class CommonBean {
        private String videoPicture;

        public String getVideoPicture() {
            return videoPicture;
        }

        public void setVideoPicture(String videoPicture) {
            this.videoPicture = videoPicture;
        }
    }
}
