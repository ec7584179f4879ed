/*
 * Request task for category search. It merges the caller's base parameters with the modify source
 * and info id when set, and adds the search word under "name" when one is given. Unlike the
 * full-list task, it sends no company id.
 */
package com.dortefen.client.module.number.publish.view.newcategory;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;
import com.dortefen.client.module.number.publish.view.newcategory.bean.SearchPositionBean;

import java.util.Map;

/**
 * 搜索分类
 */
public class GetSearchCateTask extends ZpPublishBaseTask<SearchPositionBean> {
    private Map<String, Object> mParam;

    /**
     * Starts empty, so a task built without searchWord carries no name key.
     */
    private String mSearchWord = "";

    private String modifySource;
    private String infoId;

    public GetSearchCateTask(String url, Map<String, Object> param) {
        mParam = param;

        setUrl(url);
    }

    /**
     * Chainable. A null or empty word is accepted and simply leaves the name key out.
     */
    public GetSearchCateTask searchWord(String word) {
        mSearchWord = word;
        return this;
    }

    public GetSearchCateTask modifySource(String modifySource){
        this.modifySource = modifySource;
        return this;
    }
    public GetSearchCateTask infoId(String infoId){
        this.infoId = infoId;
        return this;
    }

    @Override
    protected void processParams() {
        if (mParam != null) {
            addParams(mParam);
        }
        if (!TextUtils.isEmpty(mSearchWord)) {
            addParam("name", mSearchWord);
        }
        if( ! TextUtils.isEmpty(modifySource)){
            addParam("modifySource", modifySource);
        }
        if(!TextUtils.isEmpty(infoId)){
            addParam("infoid", infoId);
        }
    }
}
