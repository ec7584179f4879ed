package com.dortefen.zpb.settle.in.userguide.industry.task;

import com.dortefen.zpb.settle.in.common.constant.SettleInDomain;
import com.dortefen.zpb.settle.in.common.constant.SettleInUrlPath;
import com.dortefen.zpb.settle.in.common.net.SettleInBaseTask;
import com.dortefen.zpb.settle.in.userguide.industry.bean.IndustryItem;

import java.util.List;

/**
 * 行业搜索：关键字为空时返回全部行业。
 */
public class GetIndustryListTask extends SettleInBaseTask<List<IndustryItem>> {

    public GetIndustryListTask(String keyword) {
        setUrl(SettleInDomain.ZP_DATA_CENTER_DOMAIN + SettleInUrlPath.INDUSTRY_SEARCH);
        addParam("keyword", keyword == null ? "" : keyword);
    }
}
