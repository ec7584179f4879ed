/*
 * Requests one page of the company's stores, sending pageIndex and pageSize with the command
 * returned by getCmd over the same host and path as the restaurant tasks.
 */
package com.dortefen.bangjob.module.companydetail.task;

import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.jobb.information.vo.protoconfig.CompanyAllStoreVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 获取公司所属店铺列表
 */
public class CompanyGetStoreListTask extends AbsEncryptTask<CompanyAllStoreVo>{
    /**
     * These are stored at construction and only turned into parameters in processParams. There is
     * no range check, so callers decide the indexing base.
     */
    private int pageIndex;
    private int pageSize;

    public CompanyGetStoreListTask(int pageIndex , int pageSize) {
        super("https://user-api.example", "/zcm/user/api/security");
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public String getCmd() {
        return JobRetrofitEncrptyInterfaceConfig.COMPANY_STORE_NAME_INFO;
    }

    @Override
    protected void processParams() {
        addParams("pageIndex",pageIndex);
        addParams("pageSize",pageSize);
    }
}
