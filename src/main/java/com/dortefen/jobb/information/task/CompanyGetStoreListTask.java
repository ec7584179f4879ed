package com.dortefen.jobb.information.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.information.vo.protoconfig.CompanyAllStoreVo;

import java.util.Map;

/**
 * 获取公司门店名称列表（分页）
 */
public class CompanyGetStoreListTask extends ZpBaseTask<CompanyAllStoreVo> {

    private final Map<String, Object> mParam;

    public CompanyGetStoreListTask(Map<String, Object> param) {
        this.mParam = param;
    }

    @Override
    protected void processParams() {
        if (mParam != null) {
            addParams(mParam);
        }
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }

    @Override
    public String getCmd() {
        return "ent.getshoplist";
    }

    @Override
    public String getUrl() {
        return "https://user.example/zcm/user/api/security";
    }
}
