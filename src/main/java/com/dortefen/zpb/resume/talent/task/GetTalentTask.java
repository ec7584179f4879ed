/*
 * Requests one page of recommended resumes. The constructor fixes the endpoint and stores the
 * query values. processParams then adds, after the base parameters, the page number, the job info
 * id, the selection and series ids, the invite-limit filter, the font parameters from the resume
 * API and finally the caller's filter map.
 */
package com.dortefen.zpb.resume.talent.task;

import com.dortefen.zpb.resume.common.net.ResumeBaseTask;
import com.dortefen.zpb.resume.support.ResumeApiFactory;
import com.dortefen.zpb.resume.talent.bean.ZpbFindTalentBean;

import java.util.Map;

public class GetTalentTask extends ResumeBaseTask<ZpbFindTalentBean> {
    private final int mPageIndex;
    private final String infoId;
    private final String mSelectedId;
    private final String seriesId;
    private final String cInviteLimitFilter;
    private final Map<String, Object> selectFilterParam;

    public GetTalentTask(int pageIndex, String infoId,
                         String selectedId, String seriesId,
                         String cInviteLimitFilter, Map<String, Object> selectFilterParam) {
        setUrl("https://jllist.example/wbpro/resumelist/recommend");
        this.mPageIndex = pageIndex;
        this.infoId = infoId;
        this.mSelectedId = selectedId;
        this.seriesId = seriesId;
        this.cInviteLimitFilter = cInviteLimitFilter;
        this.selectFilterParam = selectFilterParam;
    }

    @Override
    protected void processParams() {
        super.processParams();
        addParam("pageIndex", mPageIndex);
        // A null infoId is sent as "0"; the other values are passed as given, including null.
        addParam("infoId", infoId == null ? "0" : infoId);
        addParam("jingxuanCheck", mSelectedId);
        addParam("seriesId", seriesId);
        addParam("cInviteLimitFilter", cInviteLimitFilter);
        addParams(ResumeApiFactory.getResumeApi().getFontParams());
        // The filter map is added last, after the fixed fields and the font parameters.
        addParams(selectFilterParam);
    }

}
