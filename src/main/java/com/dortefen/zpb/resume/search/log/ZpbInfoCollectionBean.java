/*
 * Holds one collected list item for a trace-log report. ZpbCollectUtils.buildContent reads these
 * fields into one JSON entry. Fields defaulting to an empty string keep those keys non-null in the
 * report.
 */
package com.dortefen.zpb.resume.search.log;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class ZpbInfoCollectionBean implements Serializable {
    /**
     * A value for contenttype; buildContent writes contenttype only when it is non-empty.
     */
    public static String CONTENT_TYPE_IM = "imcard";

    public String title = "";
    public String infoId;
    public String cuid;
    public String slot;
    public String tjfrom;
    public String finalCp;
    public int position;
    public long time;
    /**
     * When set, buildContent uses this object as the whole report body, and the separate body
     * fields below are ignored.
     */
    public JSONObject signJson;
    public String traceLogExt;
    public boolean skipExposureDurationCheck;
    public String seriesid;
    public String resumeid;

    public String targetUrl;

    public String tabIndex = "";
    public String pagetype = "";
    public String contenttype = "";
    public String ext;
    public String pid = "";


    public ZpbInfoCollectionBean updateTjfromField(String t) {
        if (StringUtils.isEmpty(t)) {
            return this;
        }

        return this;
    }
}
