package com.dortefen.bangjob.job.mainmsg.vo;

import java.io.Serializable;

public class ImIncentiveBean implements Serializable {
    public Btn btn;
    public String content;
    public String picUrl;
    public String subContent;
    public String title;

    public static class Btn implements Serializable {
        public String content;
    }
}
