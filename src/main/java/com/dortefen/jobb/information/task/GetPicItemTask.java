/*
 * POSTs to the multimedia entrance-data endpoint and expects a CompanyImageItem. It sends no
 * parameters of its own, and the empty processParams override keeps the base class's parameter
 * step from running.
 */
package com.dortefen.jobb.information.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.information.vo.protoconfig.CompanyImageItem;

public class GetPicItemTask extends ZpBaseTask<CompanyImageItem> {

    public GetPicItemTask() {
        method("POST");
    }

    @Override
    protected void processParams() {
    }

    @Override
    public String getUrl() {
        return "https://multimedia.example/multimedia/app/getAppEntranceData";
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }
}
