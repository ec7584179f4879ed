/*
 * Requests one page of a tab's job list for the business section, which the base encrypted task
 * maps into BusinessTabJobVo. Callers choose the tab with one of the setBusinessParams overloads
 * before executing. processParams then sends these fields together with the inherited page
 * counters, as they stand when it runs.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.job.model.vo.BusinessTabJobVo;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.framework.utils.AndroidUtil;

public class BusinessJobListTask extends BaseEncryptTask<BusinessTabJobVo> {
    public BusinessJobListTask() {
        super("businessaggreation.joblist");
    }

    public String tabId;
    public String isVip;
    public String imei;
    public String selectListId;

    /**
     * Sets a specific list id and sets isLoadTask to true, but leaves the current page index
     * untouched.
     */
    public void setBusinessParams(String tabId, String isVip, String selectListId) {
        this.tabId = tabId;
        this.isVip = isVip;
        this.selectListId = selectListId;
        isLoadTask = true;
    }

    /**
     * Starts a tab from the beginning: selectListId becomes "-1" and the page index goes back to
     * 1. isLoadTask is not touched, so a true value left by the three-argument overload stays
     * true.
     */
    public void setBusinessParams(String tabId, String isVip) {
        this.tabId = tabId;
        this.isVip = isVip;
        this.selectListId = "-1";
        setPageIndex(1);
    }

    /**
     * Starts false and becomes true only through the three-argument setBusinessParams; nothing in
     * this class sets it back to false.
     */
    public boolean isLoadTask = false;

    @Override
    protected void processParams() {
        addParams("page", pageIndex);
        addParams("pageSize", pageSize);
        addParams("tabId", tabId);
        addParams("isVip", isVip);
        // The imei that is sent is read from the device through the application context each time
        // this runs, not taken from the public imei field.
        addParams("imei", AndroidUtil.getImei(App.getApp()));
        addParams("selectListId", selectListId);
    }

    String text = "{\n" +
            "\t\"selectListId\": \"1\",\n" +
            "\t\"noDataTips\": \"您还没有免费上架的职位\",\n" +
            "\t\"noDataBtn\": \"管理职位\",\n" +
            "\t\"toptips\": \"审核通过的职位才能刷新\",\n" +
            "\t\"tabList\": [{\n" +
            "\t\t\"tabName\": \"推荐置顶职位\",\n" +
            "\t\t\"tabId\": 0\n" +
            "\t}, {\n" +
            "\t\t\"tabName\": \"全部职位\",\n" +
            "\t\t\"tabId\": 1\n" +
            "\t}],\n" +
            "\t\"jobList\": [{\n" +
            "\t\t\t\"jobName\": \"测试员\",\n" +
            "\t\t\t\"rightBtn\": \"开启\",\n" +
            "\t\t\t\"buyUrl\": \"拼接的购买url\",\n" +
            "\t\t\t\"updateTime\": \"2019.8.28更新\",\n" +
            "\t\t\t\"browseNumber\": \"7日浏览 12\",\n" +
            "\t\t\t\"deliverNumber\": \"7日投递 0\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"jobName\": \"测试员2\",\n" +
            "\t\t\t\"rightBtn\": \"开启\",\n" +
            "\t\t\t\"buyUrl\": \"拼接的购买url\",\n" +
            "\t\t\t\"updateTime\": \"2019.9.28更新\",\n" +
            "\t\t\t\"browseNumber\": \"7日浏览 13\",\n" +
            "\t\t\t\"deliverNumber\": \"7日投递 0\"\n" +
            "\t\t}, {\n" +
            "\t\t\t\"jobName\": \"测试员3\",\n" +
            "\t\t\t\"rightBtn\": \"开启\",\n" +
            "\t\t\t\"buyUrl\": \"拼接的购买url\",\n" +
            "\t\t\t\"updateTime\": \"2019.10.28更新\",\n" +
            "\t\t\t\"browseNumber\": \"7日浏览 14\",\n" +
            "\t\t\t\"deliverNumber\": \"7日投递 0\"\n" +
            "\t\t}\n" +
            "\n" +
            "\t]\n" +
            "}";

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
