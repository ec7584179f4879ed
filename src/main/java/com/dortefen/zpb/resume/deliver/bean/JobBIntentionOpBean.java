/*
 * Maps an operations config whose activity list sits under either the "wb_chattab_receive_resume"
 * key or the "gj_chattab_receive_resume" key. Each activity carries button text, content, a
 * tracking string and a URL.
 */
package com.dortefen.zpb.resume.deliver.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobBIntentionOpBean {

    public static final String WB_CHATTAB_RECEIVE_RESUME = "wb_chattab_receive_resume";
    public static final String GJ_CHATTAB_RECEIVE_RESUME = "gj_chattab_receive_resume";

    /**
     * Gson reads either key into this field, but when serializing it writes only under the wb
     * name.
     */
    @SerializedName(value = WB_CHATTAB_RECEIVE_RESUME, alternate = GJ_CHATTAB_RECEIVE_RESUME)
    public OperationVo operationVo;

    public static class OperationVo {
        @SerializedName("activities")
        public List<OperationActivity> activities;
    }

    public static class OperationActivity {

        @SerializedName("confirmButtonText")
        public String confirmButtonText;
        @SerializedName("content")
        public String content;
        @SerializedName("actiontrack")
        public String actiontrack;
        @SerializedName("url")
        public String url;
    }
}
