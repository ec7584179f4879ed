/*
 * Holds the icon, texts and competitiveness numbers for a job state card in one of two styles,
 * built through the nested Builder. Callers set values on the Builder, may pick a style from a
 * numeric tab state with getJobStateStyle, and call build, which hands the Builder to the
 * constructor. The constructor switches on the chosen style and copies the Builder's values
 * through one of two private setters. Each setter fixes the icon and records the style, and the
 * authentication setter also replaces the title with a fixed text. The public fields are not
 * changed again by this class.
 */
package com.dortefen.bangjob.job.model.vo;

import com.dortefen.bangjob.R;

public class JobOptimizeContentVo {

    /**
     * Drawable resource id, set by the constructor from one of the two icon constants according to
     * the style.
     */
    public int jobOptimizeImg;
    public String jobOptimizeTitle = "";
    public String jobOptimizeContent = "";
    public String jobOptimizeBtnTv = "";
    public int jobOptimizeCompetitive = 0;
    public int jobOptimizeRevcompetitive = 0;
    public JobStateStyle jobStateStyle;

    /**
     * Icon ids chosen by style: the authentication setter uses the first and the optimize setter
     * the second.
     */
    public static final int JOB_STATE_AUTHENTICATION_ICON = R.drawable.manage_optimize_authentication;
    public static final int JOB_STATE_OPTIMIZE_ICON = R.drawable.manage_optimize_complete;
    /**
     * Fixed texts for the two styles. Of these, this class itself applies only
     * JOB_STATE_AUTHENTICATION_TITLE.
     */
    public static final String JOB_STATE_AUTHENTICATION_TITLE = "未完成认证";
    public static final String JOB_STATE_OPTIMIZE_TITLE1 = "竞争力超过了";
    public static final String JOB_STATE_OPTIMIZE_TITLE2 = "%老板";
    public static final String JOB_STATE_AUTHENTICATION_CONTENT = "认证后才能将职位展示给求职者哦";
    public static final String JOB_STATE_OPTIMIZE_CONTENT = "看看您的竞争力提升方案";
    public static final String JOB_STATE_AUTHENTICATION_BTN = "去认证";
    public static final String JOB_STATE_OPTIMIZE_BTN = "去提升";

    /**
     * Expects a Builder whose style is not null, since a switch on a null enum throws
     * NullPointerException. Both the authentication case and the default go to
     * setAuthenticationDefault, so any style other than JOB_STATE_OPTIMIZE produces the
     * authentication card.
     */
    public JobOptimizeContentVo(Builder builder) {
        switch (builder.jobStateStyle) {
            case JOB_STATE_AUTHENTICATION:
                setAuthenticationDefault(builder.jobOptimizeContent, builder.jobOptimizeBtnTv, builder.jobOptimizeCompetitive, builder.jobOptimizeRevcompetitive);
                break;
            case JOB_STATE_OPTIMIZE:
                setOptimizeDefault(builder.jobOptimizeTitle, builder.jobOptimizeContent, builder.jobOptimizeBtnTv, builder.jobOptimizeCompetitive, builder.jobOptimizeRevcompetitive);
                break;
            default:
                setAuthenticationDefault(builder.jobOptimizeContent, builder.jobOptimizeBtnTv, builder.jobOptimizeCompetitive, builder.jobOptimizeRevcompetitive);
                break;
        }
    }


    /**
     * Ignores the Builder's title and always uses JOB_STATE_AUTHENTICATION_TITLE. Content, button
     * text and both competitiveness numbers are copied unchanged. The style field is set here so
     * that it always matches the icon chosen above.
     */
    private void setAuthenticationDefault(String jobOptimizeContent, String jobOptimizeBtnTv, int jobOptimizeCompetitive, int jobOptimizeRevcompetitive) {
        this.jobOptimizeImg = JOB_STATE_AUTHENTICATION_ICON;
        this.jobOptimizeTitle = JOB_STATE_AUTHENTICATION_TITLE;
        this.jobOptimizeContent = jobOptimizeContent;
        this.jobOptimizeBtnTv = jobOptimizeBtnTv;
        this.jobOptimizeCompetitive = jobOptimizeCompetitive;
        this.jobOptimizeRevcompetitive = jobOptimizeRevcompetitive;
        jobStateStyle = JobStateStyle.JOB_STATE_AUTHENTICATION;
    }

    /**
     * Unlike the authentication path, takes the title from the Builder, so a title that was never
     * set stays an empty string.
     */
    private void setOptimizeDefault(String jobOptimizeTitle, String jobOptimizeContent, String jobOptimizeBtnTv, int jobOptimizeCompetitive, int jobOptimizeRevcompetitive) {
        this.jobOptimizeImg = JOB_STATE_OPTIMIZE_ICON;
        this.jobOptimizeTitle = jobOptimizeTitle;
        this.jobOptimizeContent = jobOptimizeContent;
        this.jobOptimizeBtnTv = jobOptimizeBtnTv;
        this.jobOptimizeCompetitive = jobOptimizeCompetitive;
        this.jobOptimizeRevcompetitive = jobOptimizeRevcompetitive;
        jobStateStyle = JobStateStyle.JOB_STATE_OPTIMIZE;
    }


    public enum JobStateStyle {
        JOB_STATE_AUTHENTICATION,
        JOB_STATE_OPTIMIZE,
        ;
    }


    /**
     * Collects values through chained setters, each of which returns the same Builder. The style
     * starts as JOB_STATE_AUTHENTICATION, so calling build without setJobStateStyle yields the
     * authentication card.
     */
    public static class Builder {
        private int jobOptimizeImg = 0;
        private String jobOptimizeTitle = "";
        private String jobOptimizeContent = "";
        private String jobOptimizeBtnTv = "";
        public int jobOptimizeCompetitive = 0;
        public int jobOptimizeRevcompetitive = 0;
        private JobStateStyle jobStateStyle = JobStateStyle.JOB_STATE_AUTHENTICATION;


        public Builder setJobOptimizeImg(int jobOptimizeImg) {
            this.jobOptimizeImg = jobOptimizeImg;
            return this;
        }


        public Builder setJobOptimizeTitle(String jobOptimizeTitle) {
            this.jobOptimizeTitle = jobOptimizeTitle;
            return this;
        }

        public Builder setJobOptimizeContent(String tip_down_text) {
            this.jobOptimizeContent = tip_down_text;
            return this;
        }

        public Builder setJobOptimizeBtnTv(String btn_text) {
            this.jobOptimizeBtnTv = btn_text;
            return this;
        }

        public Builder setJobOptimizeCompetitive(int jobOptimizeCompetitive) {
            this.jobOptimizeCompetitive = jobOptimizeCompetitive;
            return this;
        }

        public Builder setJobOptimizeRevcompetitive(int jobOptimizeRevcompetitive) {
            this.jobOptimizeRevcompetitive = jobOptimizeRevcompetitive;
            return this;
        }

        public Builder setJobStateStyle(JobStateStyle jobStateStyle) {
            this.jobStateStyle = jobStateStyle;
            return this;
        }

        /**
         * Each call creates a new instance from the Builder's current values, so one Builder can
         * produce several cards.
         */
        public JobOptimizeContentVo build() {
            return new JobOptimizeContentVo(this);
        }
    }


    /**
     * Maps tab state 1 to authentication and 2 to optimize. Any other value, for example 0 or 3,
     * keeps the authentication default assigned before the switch.
     */
    public static JobStateStyle getJobStateStyle(int tabstate) {
        JobStateStyle jobStateStyle = JobStateStyle.JOB_STATE_AUTHENTICATION;

        switch (tabstate) {
            case 1:
                jobStateStyle = JobStateStyle.JOB_STATE_AUTHENTICATION;
                break;
            case 2:
                jobStateStyle = JobStateStyle.JOB_STATE_OPTIMIZE;
                break;
        }

        return jobStateStyle;
    }
}
