/*
 * Request task for the full category list. It sends the caller's base parameters, then the modify
 * source and info id when they are set, and always the current company id from
 * PublishModuleSingle.
 */
package com.dortefen.client.module.number.publish.view.newcategory;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.PublishModuleSingle;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;
import com.dortefen.client.module.number.publish.view.newcategory.bean.AllCateBean;

import java.util.Map;

public class GetAllCateTask extends ZpPublishBaseTask<AllCateBean> {
    private Map<String, Object> mParam;
    private String modifySource;
    private String infoId;
    public GetAllCateTask(String url, Map<String, Object> param){
        mParam = param;
        setUrl(url);
    }

    /**
     * These setters return this for chaining and must be called before the task builds its
     * parameters in processParams.
     */
    public GetAllCateTask modifySource(String modifySource){
        this.modifySource = modifySource;
        return this;
    }

    public GetAllCateTask infoId(String infoId){
        this.infoId = infoId;
        return this;
    }

    @Override
    protected void processParams() {
        if(mParam != null){
            addParams(mParam);
        }
        // TextUtils.isEmpty is true for both null and an empty string, so an unset value sends no
        // key.
        if( ! TextUtils.isEmpty(modifySource)){
            addParam("modifySource", modifySource);
        }
        if(!TextUtils.isEmpty(infoId)){
            addParam("infoid", infoId);
        }
        // Added on every request, even when no other parameter is set.
        addParam("daizhaogongsiid", PublishModuleSingle.getInstance().getCurCompanyId());

    }
}
