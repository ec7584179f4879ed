/*
 * Builds a resume search request from a caller-supplied filter and turns the JSON reply into a
 * SearchResumeListResponse. The response holds parsed list items, font data, an exposure trace log
 * and a remaining count. processParams reads the filter, replaces empty or out-of-range values
 * with defaults, and adds each one as a named request parameter. The function returned by
 * getMapFunc parses the reply. It also writes "leftnum" into the shared JobCache singleton, so
 * other readers of that cache see the count from the latest reply that carried the key. The filter
 * is kept by reference and read only inside processParams.
 */
package com.dortefen.bangjob.common.rx.task.job;

import android.text.TextUtils;

import com.dortefen.bangjob.job.model.vo.JobSearchFilterVo;
import com.dortefen.bangjob.job.utils.JobResumeListItemHelper;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.module.font.TemporaryFontKey;
import com.dortefen.client.framework.protoconfig.module.font.vo.FontBean;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.module.tracelog.vo.ExposureLog;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.framework.rx.task.MapFunc2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSearchResumeList extends BaseEncryptTask<SearchResumeListResponse> {

    /**
     * Must be non-null by the time processParams runs, because every parameter dereferences it.
     */
    JobSearchFilterVo mFilterVo;

    public GetSearchResumeList(JobSearchFilterVo filterVO) {
        super(JobRetrofitEncrptyInterfaceConfig.RESUME_SEARCH_LIST);
        mFilterVo = filterVO;
    }

    @Override
    protected void processParams() {
        // A null or empty keyword is sent as an empty string; the other text filters below fall
        // back to "-1" instead.
        String keyword = TextUtils.isEmpty(mFilterVo.keyword) ? "" : mFilterVo.keyword;
        // Paging is clamped rather than rejected: p=0 sends pageNum=1 and ps=-5 sends pageSize=30,
        // while p=3 and ps=20 pass through unchanged.
        int p = mFilterVo.p < 1 ? 1 : mFilterVo.p;
        int ps = mFilterVo.ps < 1 ? 30 : mFilterVo.ps;
        // Each of these filters is sent as "-1" when null or empty, so for example an unset age
        // and an unset gender both go out as "-1".
        String age = TextUtils.isEmpty(mFilterVo.age) ? "-1" : mFilterVo.age;
        String cateid = TextUtils.isEmpty(mFilterVo.cateid) ? "-1" : mFilterVo.cateid;
        String localid = TextUtils.isEmpty(mFilterVo.localid) ? "-1" : mFilterVo.localid;
        String experianceid = TextUtils.isEmpty(mFilterVo.exper) ? "-1" : mFilterVo.exper;
        String gender = TextUtils.isEmpty(mFilterVo.gender) ? "-1" : mFilterVo.gender;
        String edu = TextUtils.isEmpty(mFilterVo.edu) ? "-1" : mFilterVo.edu;
        String updatetime = TextUtils.isEmpty(mFilterVo.updatetime) ? "-1" : mFilterVo.updatetime;
        String resumeSortId = TextUtils.isEmpty(mFilterVo.resumeSortId) ? "-1" : mFilterVo.resumeSortId;

        // Several request names differ from the field names: p goes out as pageNum, ps as
        // pageSize, exper as experience, edu as educational and resumeSortId as resumeSort.
        addParams("keyword", keyword);
        addParams("pageNum", p);
        addParams("pageSize", ps);
        addParams("age", age);
        addParams("cateid", cateid);
        addParams("localid", localid);
        addParams("experience", experianceid);
        addParams("gender", gender);
        addParams("educational", edu);
        addParams("keyword", keyword);
        addParams("updatetime", updatetime);
        addParams("resumeSort", resumeSortId);

        // These two flags are passed as they are, with no defaulting.
        addParams("jingxuan", mFilterVo.jingxuan);
        addParams("cInviteLimitFilter", mFilterVo.cInviteLimitFilter);
        // The font key is read from the TemporaryFontKey singleton at the moment parameters are
        // built. format, fontType and onlyGanJi are fixed values on every request.
        addParams("fontKey", TemporaryFontKey.instance().getTemporaryFontKey());
        addParams("format", "1");
        addParams("fontType", "ttf");
        addParams("onlyGanJi", 0);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        // Every instance returns the same fixed selector.
        return 7;
    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02, SearchResumeListResponse>() {
            @Override
            public SearchResumeListResponse transform(Object t) {
                // The response is created before the try block, so the caller always gets a
                // non-null object, even when parsing stops part-way.
                SearchResumeListResponse response = new SearchResumeListResponse();
                try {
                    response.resumeListItemVos = new ArrayList<>();
                    // The cast expects a JSONObject; any other type throws ClassCastException,
                    // which the catch below does not handle.
                    JSONObject jsonObject = (JSONObject) t;
                    response.fontBean = FontBean.parse(jsonObject);
                    response.traceLog = ExposureLog.parse(jsonObject);

                    // A reply without a "data" array throws JSONException here; fontBean and
                    // traceLog stay set and the item list stays empty.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // Both the cache and the response are updated only when the key exists. optInt
                    // yields 0 for a value that is not a number.
                    if (jsonObject.has("leftnum")) {
                        JobCache.getInstance().mInvitenum = jsonObject.optInt("leftnum");
                        response.leftnum = jsonObject.optInt("leftnum");
                    }
                    for (int index = 0; index < jsonArray.length(); index++) {
                        JobResumeListItemVo listItemVo = JobResumeListItemHelper.parse(jsonArray.getJSONObject(index));
                        // The reply-level font key overrides an item's key only when it is
                        // non-empty; otherwise each item keeps what JobResumeListItemHelper.parse
                        // gave it.
                        if (StringUtils.isNotEmpty(response.fontBean.getFontKey())) {
                            listItemVo.fontKey = response.fontBean.getFontKey();
                        }
                        response.resumeListItemVos.add(listItemVo);
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed, and the items parsed before the failure are
                    // still returned.
                    e.printStackTrace();
                }
                return response;
            }
        };
    }
}
