/*
 * Serializable holder for the result of a job publishing permission check. It carries error codes
 * and messages, a related job list, publish flags kept as strings or booleans, an order count and
 * a company info check result. Being Serializable lets it travel whole in an Intent or Bundle,
 * provided its nested types are serializable too.
 */
package com.dortefen.bangjob.job.model.vo;

import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoCheckResultVo;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobMiniRelJobListVo;

import java.io.Serializable;
import java.util.ArrayList;

public class PublishAuthorityVO implements Serializable {

    public int errorcode;
    public String errorMsg;
    public int ptcode;
    public String ptresultmsg;
    public ArrayList<JobMiniRelJobListVo> jobsList;
    public String publishMsg;
    public String jzurl;
    public String canPulishJz;
    public String canPublishJob;
    public int orderNumber;
    public JobCompanyInfoCheckResultVo jobCompanyInfoCheckResultVo;
    public String canpublishquick;
    public boolean hasKZOrder;
    public boolean createfirm;

}
