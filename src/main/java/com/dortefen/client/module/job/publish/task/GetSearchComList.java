/*
 * Searches companies by typed text, posting it as "inputcontent" to the enterprise search path on
 * biz-api, and reports isZpbb as true.
 */
package com.dortefen.client.module.job.publish.task;

import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import java.util.List;

/**
 * 搜索获取企业列表
 */
public class GetSearchComList extends AbsEncryptTask<List<String>> {


    private String inputText;

    public GetSearchComList(String inputText) {
        super("https://biz-api.example", "/zcm/api/v2/enterprise/getsearchcomlist");
        this.inputText = inputText;
    }

    @Override
    protected void processParams() {
        // The parent's parameters are added first, then the input text.
        super.processParams();
        addParams("inputcontent", inputText);
    }

    @Override
    public boolean isZpbb() {
        return true;
    }
}
