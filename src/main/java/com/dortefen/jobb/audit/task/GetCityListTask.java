/*
 * Request task that fetches the full city list as a String; it sends no parameters and defines no
 * command name.
 */
package com.dortefen.jobb.audit.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;

public class GetCityListTask extends ZpBaseTask<String> {
    @Override
    protected void processParams() {

    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_AUDIT";
    }

    @Override
    public String getUrl() {
        return "https://post.example/zcm/ajax/allcities";
    }
}
