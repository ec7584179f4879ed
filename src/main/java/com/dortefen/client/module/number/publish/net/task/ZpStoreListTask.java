/*
 * Fetches one page of stores, parsed as PublishStoreVo, and always asks for PAGE_SIZE entries. It
 * adds a store id and a page number when they are set, and getPage lets callers read back the page
 * last set.
 */
package com.dortefen.client.module.number.publish.net.task;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.store.PublishStoreVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

public class ZpStoreListTask extends ZpPublishBaseTask<PublishStoreVo> {
    public static final int PAGE_SIZE = 20;
    private Map<String, Object> mParam;
    private String storeId;
    private int page;

    public ZpStoreListTask(String url, Map<String, Object> param) {
        this.mParam = param;
        setUrl(url);
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    protected void processParams() {
        if (mParam != null){
            addParams(mParam);
        }
        addParam("pageSize", PAGE_SIZE);
        if (!TextUtils.isEmpty(storeId)) {
            addParam("storeId", storeId);
        }
        // Page 0, the default, sends no page key; setPage(2) sends page 2 with pageSize 20.
        if (page != 0) {
            addParam("page", page);
        }
    }
}
