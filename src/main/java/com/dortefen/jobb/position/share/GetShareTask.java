/*
 * A request task that posts a position's info id to the share-info endpoint and yields a
 * PositionShareBean. Unlike the AI-interview task, it keeps the id in a map under the key "infoId"
 * and adds it in processParams, after the base processParams has run.
 */
package com.dortefen.jobb.position.share;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc: 获取职位分享信息
 */
public class GetShareTask extends ZpBaseTask<PositionShareBean> {

    private String mInfoId;
    private Map<String, Object> mParam = new HashMap<>();

    public GetShareTask(String infoId) {
        mInfoId = infoId;
        mParam.put("infoId", mInfoId);
        method(Constant.POST);
    }

    @Override
    protected void processParams() {
        super.processParams();
        if (mParam != null) {
            addParams(mParam);
        }
    }

    @Override
    public String getBusinessTag() {
        return Constant.ZPB_POSITION_SHARE;
    }

    @Override
    public String getUrl() {
        return Constant.SHARE_INFO_API;
    }
}
