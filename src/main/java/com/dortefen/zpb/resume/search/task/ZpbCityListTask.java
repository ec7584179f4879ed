/*
 * Fetches the full city list as a raw string. Its empty processParams override adds no parameters
 * of its own.
 */
package com.dortefen.zpb.resume.search.task;

import com.dortefen.zpb.resume.common.net.ResumeBaseTask;

public class ZpbCityListTask extends ResumeBaseTask<String> {

    public ZpbCityListTask() {
        setUrl("https://resume-api.example/wbpro/resumesearch/allcities");
    }

    @Override
    protected void processParams() {
    }

}
