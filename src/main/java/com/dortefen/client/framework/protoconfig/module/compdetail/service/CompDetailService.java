package com.dortefen.client.framework.protoconfig.module.compdetail.service;

import android.content.Context;

import com.dortefen.client.framework.protoconfig.common.CommonRequestListener;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.CompanyBaseInfoResp;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoCheckResultVo;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoVo;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareInfo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;

import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

/**
 * 公司详情模块对外服务，由 Docker 的模块管理登记实现
 */
public interface CompDetailService {

    Observable<CompanyBaseInfoResp> getCompanyBaseInfo();

    Observable<String> saveCompanyBaseInfo(Map<String, String> map);

    Observable<Wrapper02> createCompanyBaseInfo(Map<String, String> map);

    Observable<ShareInfo> getShareCompanyInfo();

    void openCompanyDetailTipsDialog(Context context, JobCompanyInfoCheckResultVo jobCompanyInfoCheckResultVo, boolean cacheCompanyInfoFillingProgress);

    void openCompanyDetailTipsDialog(Context context, JobCompanyInfoCheckResultVo jobCompanyInfoCheckResultVo, boolean cacheCompanyInfoFillingProgress, CommonRequestListener listener);

    JobCompanyInfoVo parseCompanyInfoVo(JSONObject jsonObject);

    Observable<JobCompanyInfoVo> getCompanyInfoRequest();
}
