/*
 * Builds the paged request for the downloaded-resume list: the constructor points the task at the
 * list URL and attaches the page number, the page size and the shared font parameters.
 */
package com.dortefen.zpb.resume.download.task;

import com.dortefen.zpb.resume.common.constant.ResumeUrlManager;
import com.dortefen.zpb.resume.common.net.ResumeBaseTask;
import com.dortefen.zpb.resume.deliver.bean.DeliverDownBean;
import com.dortefen.zpb.resume.interf.annotation.ZPBResumeNet;
import com.dortefen.zpb.resume.support.ResumeApiFactory;

public class GetDownloadTask extends ResumeBaseTask<DeliverDownBean> {

    public GetDownloadTask(int currentPage, int pageSize) {
        super();
        setUrl(ResumeUrlManager.getResumeUrl(ZPBResumeNet.DOWNLOAD_RESUME_LIST));
        // Page and size pass through unchanged, so the caller sets where numbering starts.
        addParam("page", currentPage);
        addParam("pageSize", pageSize);
        addParams(ResumeApiFactory.getResumeApi().getFontParams());
    }
}
