/*
 * Public-field holder for one interview's details. It is the result type produced by
 * InterviewDetailTask.
 */
package com.dortefen.bangjob.job.mainmsg.interviewpage.vo;

import com.dortefen.bangjob.job.videointerview.vo.JobMultiResumeItemVo;

import java.util.ArrayList;
import java.util.List;

public class JobInterDetailVo {

    public String interviewId;
    public int interviewState;
    public String interviewTitle;
    public String interviewComment;
    public String interviewPosition;
    public String interviewType;
    public String interviewContactPerson;
    public String interviewContactPhone;
    public String interviewAddress;
    public String interviewRemark;
    public long endTime;
    public long beginTime;
    public String jobProtocol;
    public String positionId;

    /**
     * Initialised to an empty list, so it is non-null unless something assigns null to it.
     */
    public List<JobMultiResumeItemVo> interviewResumeList = new ArrayList<>();
}
