package com.dortefen.client.framework.protoconfig.module.jobpublish.vo;

import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoCheckResultVo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *  Released permission
 *
 */
public class PublishAuthorityVO implements Serializable {
    /**
     * Serializable with no declared serialVersionUID. Adding or removing fields changes the
     * computed id, so instances serialized before the change fail to deserialize. Nested types
     * must also be Serializable, or writing throws NotSerializableException.
     */
    public ArrayList<JobMiniRelJobListVo> jobsList;
    public int orderNumber;    //Dozens residue
    /**
     * The permission flags are numeric codes held as Strings, so compare them as text.
     */
    public String canPublishJob;//Can the page release a job2 for all positions, 1 for maps only
    public String canpublishquick;//Can the job quickly release 1 to open an authority
    public String canPulishJz;//Have permission to highlight the job (2: the page does not display the highlight job, 1: the page does not display the highlight job) 3:clao
    public String jzurl;
    public int ptcode;
    public String ptresultmsg;
    public String errorMsg;    //Cannot be published, error message
    public JobCompanyInfoCheckResultVo jobCompanyInfoCheckResultVo;
    public boolean hasKZOrder;//Have you opened a ZAO order，true：Open box
    public String publishMsg;
    /**
     * 0 is the default and means no error code was set.
     */
    public int errorcode = 0;  //1-enterprise certification error
    public boolean createfirm;//Get the signed company name instead of adding a company name

    /* Whether the enterprise is allowed to issue job*/
    public int showLive;//show live entry
    public int showLiveGift;//show tip on live entry
    public String giftStrategy;//Live gift copy
    public int isShowJZNew;//show the new part-time entry
    public String tjfrom;//Exposure book

    @Override
    public String toString() {
        // Lists every field, so a new field should be added here too. giftStrategy and tjfrom are
        // printed without quotes, unlike the other strings.
        return "PublishAuthorityVO{" +
                "jobsList=" + jobsList +
                ", orderNumber=" + orderNumber +
                ", canPublishJob='" + canPublishJob + '\'' +
                ", canpublishquick='" + canpublishquick + '\'' +
                ", canPulishJz='" + canPulishJz + '\'' +
                ", jzurl='" + jzurl + '\'' +
                ", ptcode=" + ptcode +
                ", ptresultmsg='" + ptresultmsg + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                ", jobCompanyInfoCheckResultVo=" + jobCompanyInfoCheckResultVo +
                ", hasKZOrder=" + hasKZOrder +
                ", publishMsg='" + publishMsg + '\'' +
                ", errorcode=" + errorcode +
                ", createfirm=" + createfirm +
                ", showLive=" + showLive +
                ", showLiveGift=" + showLiveGift +
                ", giftStrategy=" + giftStrategy +
                ", tjfrom=" + tjfrom +
                '}';
    }
}
