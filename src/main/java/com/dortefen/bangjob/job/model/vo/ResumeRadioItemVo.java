/*
 * Builds a radio row whose label is a JobResumeType's display name, plus checked and hint flags.
 * JobResumeType pairs each label with an integer code, and fromCode maps a code back to its
 * constant.
 */
package com.dortefen.bangjob.job.model.vo;

public class ResumeRadioItemVo {

    public String titleName;

    public boolean isCheck;

    public boolean isShowHint;

    public ResumeRadioItemVo(JobResumeType type, boolean isCheck, boolean isShowHint) {
        this.titleName = type.name;
        this.isCheck = isCheck;
        this.isShowHint = isShowHint;
    }

    public enum JobResumeType {

        RESUME_APPLY("投递", 0),
        RESUME_DOWNLOAD("下载", 1),
        RESUME_AI_VIDEO("神奇面试间", 4);

        public String name;
        public int code;

        JobResumeType(String name, int code){
            this.name = name;
            this.code = code;
        }

        /**
         * Codes other than 0, 1 and 4, such as 2 or 3, fall through to RESUME_APPLY rather than
         * failing.
         */
        public static JobResumeType fromCode(int code){
            switch (code){
                case 0:
                    return RESUME_APPLY;
                case 1:
                    return RESUME_DOWNLOAD;
                case 4:
                    return RESUME_AI_VIDEO;
            }
            return RESUME_APPLY;
        }
    }
   
}
