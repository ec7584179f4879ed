/*
 * Runs one page of the talent resume search. The filter object supplies the page number, keyword,
 * query-key map and info id. Each page is fixed at 20 rows. The resume API's font parameters are
 * merged in, along with the selected value and invite-limit filter given to the constructor.
 */
package com.dortefen.zpb.resume.search.task;

import android.text.TextUtils;

import com.dortefen.zpb.resume.common.net.ResumeBaseTask;
import com.dortefen.zpb.resume.search.bean.ZpbResumeTalentSearchFilterVo;
import com.dortefen.zpb.resume.search.bean.ZpbSearchBean;
import com.dortefen.zpb.resume.support.ResumeApiFactory;

public class ZpbSearchTask extends ResumeBaseTask<ZpbSearchBean> {
    /**
     * Must not be null: processParams reads its fields directly. Its page number is read at
     * request time, so changing mCurrentPage on the same object before a request changes which
     * page is fetched.
     */
    private final ZpbResumeTalentSearchFilterVo mFilterVo;
    private String mSelectedId;//接收传入的加精值
    private String mCInviteLimitFilter;

    public ZpbSearchTask(ZpbResumeTalentSearchFilterVo filterVo, String selectedId, String cInviteLimitFilter) {
        setUrl("https://resume-api.example/wbpro/resumesearch/search");
        mFilterVo = filterVo;
        mSelectedId = selectedId;
        mCInviteLimitFilter = cInviteLimitFilter;
    }

    @Override
    protected void processParams() {
        super.processParams();
        // A null keyword is sent as an empty string.
        String keyword = TextUtils.isEmpty(mFilterVo.keyword) ? "" : mFilterVo.keyword;
        addParam("pageNum", mFilterVo.mCurrentPage);
        addParam("pageSize", 20);
        addParam("keyWord", keyword);
        addParam("queryKeys", mFilterVo.filterMap);
        addParams(ResumeApiFactory.getResumeApi().getFontParams());
        addParam("jingxuanCheck", mSelectedId);
        addParam("cInviteLimitFilter", mCInviteLimitFilter);
        addParamIgnoreEmpty("infoId", mFilterVo != null ? mFilterVo.infoId : "");
    }
}
