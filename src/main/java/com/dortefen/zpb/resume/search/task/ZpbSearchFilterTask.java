/*
 * Fetches search filter options parsed as ZpbSearchFilterData. It doesn't override processParams,
 * so only the base task builds parameters.
 */
package com.dortefen.zpb.resume.search.task;

import com.dortefen.zpb.resume.common.net.ResumeBaseTask;
import com.dortefen.zpb.resume.search.bean.ZpbSearchFilterData;

public class ZpbSearchFilterTask extends ResumeBaseTask<ZpbSearchFilterData> {
    public ZpbSearchFilterTask() {
        setUrl("https://resume-api.example/wbpro/resumesearch/optionsV2");
    }
}
