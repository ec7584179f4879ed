package com.dortefen.bangjob.job.poster.vo;

import java.io.Serializable;

public class PosterTemplateVo implements Serializable {
    public int id;
    public String imageurl;
    public boolean isMore;
    public Setting setting;

    /**
     * 模板上职位卡片的配色
     */
    public static class Setting implements Serializable {
        public String titlecolor;
        public String salarycolor;
        public String contentcolor;
        public String bordercolor;
        public String fillcolor;
    }
}
