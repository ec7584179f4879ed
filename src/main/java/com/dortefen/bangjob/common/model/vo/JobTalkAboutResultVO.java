package com.dortefen.bangjob.common.model.vo;

import java.io.Serializable;

/**
 * “聊聊这个职位”卡片的接口返回：result 为所聊职位的摘要。
 */
public class JobTalkAboutResultVO implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private String jobid;
        private String jobtitle;
        private String cityname;
        private String jobtype;
        private String years;
        private String sal;
        private String companyname;
        private long updatetime;

        public String getJobid() {
            return jobid;
        }

        public String getJobtitle() {
            return jobtitle;
        }

        public String getCityname() {
            return cityname;
        }

        public String getJobtype() {
            return jobtype;
        }

        public String getYears() {
            return years;
        }

        public String getSal() {
            return sal;
        }

        public String getCompanyname() {
            return companyname;
        }

        public long getUpdatetime() {
            return updatetime;
        }
    }
}
