package com.dortefen.bangjob.module.companydetail.common;

import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoVo;

import org.json.JSONObject;

/**
 * 企业详情接口返回数据解析
 */
public class ParserHelper {

    /**
     * 没有数据时返回null
     */
    public JobCompanyInfoVo getJobCompanyInfoByJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        return new JobCompanyInfoVo(jsonObject);
    }
}
