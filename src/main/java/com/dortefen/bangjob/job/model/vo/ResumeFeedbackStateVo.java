/*
 * Holds feedback state for one resume along with a list of mismatch reasons, each with a
 * description and a numeric code. Gson reads the annotated keys. resumeId and bizId have no
 * annotation, so their JSON keys must match the field names.
 */
package com.dortefen.bangjob.job.model.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeFeedbackStateVo {

    public String resumeId;
    public long bizId;

    @SerializedName("hasDeliverOrDownload")
    public int hasDeliverOrDownload; // 0：未下载未投递（self）1：下载或投递

    @SerializedName("feedbacktype")
    public int feedbackType; // 0：未反馈，1：已反馈

    @SerializedName("improperReason")
    public List<MismatchReasonVo> reasonList;


    public class MismatchReasonVo {

        @SerializedName("desc")
        public String desc;

        @SerializedName("code")
        public int code; // 0：符合岗位要求，1：岗位简历与ta不符合，2：实际业务或工作
    }
}
