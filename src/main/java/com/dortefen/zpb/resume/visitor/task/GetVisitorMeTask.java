/*
 * Configures one request for a page of visitors, parsed into VisitMeBean: the URL at index 4 of
 * ResumeUrlManager, the page number sent both as page and pageIndex, readStatus fixed at -1, and
 * the font parameters from the resume API.
 */
package com.dortefen.zpb.resume.visitor.task;

import com.dortefen.zpb.resume.common.constant.ResumeUrlManager;
import com.dortefen.zpb.resume.common.net.ResumeBaseTask;
import com.dortefen.zpb.resume.support.ResumeApiFactory;
import com.dortefen.zpb.resume.visitor.bean.VisitMeBean;

/**
 * 获取访客列表
 */
public class GetVisitorMeTask extends ResumeBaseTask<VisitMeBean> {

    public GetVisitorMeTask(int page, int pageSize) {
        setUrl(ResumeUrlManager.getResumeUrl(4));
        addParam("page", page);
        addParam("pageSize", pageSize);
        addParam("pageIndex", page);
        addParam("readStatus", -1);
        addParams(ResumeApiFactory.getResumeApi().getFontParams());
    }
}
