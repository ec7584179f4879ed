/*
 * Searches titles with a query text on top of the base parameters from the constructor, and parses
 * the reply as PublishSearchTitleVo.
 */
package com.dortefen.client.module.number.publish.net.task;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.title.PublishSearchTitleVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

public class ZpSearchTitleTask extends ZpPublishBaseTask<PublishSearchTitleVo> {

    private Map<String, Object> mParam;
    private String queryText;

    public ZpSearchTitleTask(String url, Map<String, Object> param) {
        this.mParam = param;
        setUrl(url);
    }

    public void setQueryText(String queryText) {
        this.queryText = queryText;
    }

    @Override
    protected void processParams() {
        if (mParam != null){
            addParams(mParam);
        }

        // A null or empty query leaves the key out, so the request then holds only the base map.
        if (!TextUtils.isEmpty(queryText)){
            addParam("queryText", queryText);
        }
    }
}
