/*
 * Requests keyword suggestions for a search box, parsed as a list of suggestion items. The keyword
 * is sent as given.
 */
package com.dortefen.zpb.resume.search.task;

import android.text.TextUtils;

import com.dortefen.zpb.resume.common.net.ResumeBaseTask;
import com.dortefen.zpb.resume.search.bean.ZpbResumeSearchSuggestVo;

import java.util.ArrayList;

public class ZpbSearchSuggestTask extends ResumeBaseTask<ArrayList<ZpbResumeSearchSuggestVo>> {

    private String mKey;
    private String mWorkType;

    public ZpbSearchSuggestTask(String key, String workType) {
        setUrl("https://resume-api.example/wbpro/resumesearch/suggest");
        mKey = key;
        mWorkType = workType;
    }

    @Override
    protected void processParams() {
        addParam("keyword", mKey);
        // A null or empty work type is sent as "0".
        addParam("worktype", TextUtils.isEmpty(mWorkType) ? "0" : mWorkType);
    }
}
