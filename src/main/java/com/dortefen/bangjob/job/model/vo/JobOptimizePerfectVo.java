/*
 * Holds one improvement item read from a JSON object: its message, new title and content, a
 * numeric type, and button text derived from that type. parse fills the receiver's fields and
 * returns a separate copy built with the five-argument constructor.
 */
package com.dortefen.bangjob.job.model.vo;

import org.json.JSONObject;

public class JobOptimizePerfectVo {

    public String optimizePerfectTitle;
    public String optimizePerfectBtn;
    public int optimizePerfectType;
    public String optimizePerfectNewTitle;
    public String optimizePerfectNewContent;

    public JobOptimizePerfectVo() {

    }

    public JobOptimizePerfectVo(String optimizePerfectTitle, String optimizePerfectBtn, int optimizePerfectType, String optimizePerfectNewTitle, String optimizePerfectNewContent) {
        this.optimizePerfectTitle = optimizePerfectTitle;
        this.optimizePerfectBtn = optimizePerfectBtn;
        this.optimizePerfectType = optimizePerfectType;
        this.optimizePerfectNewTitle = optimizePerfectNewTitle;
        this.optimizePerfectNewContent = optimizePerfectNewContent;
    }

    /**
     * The object must not be null. Missing strings read as empty and a missing type reads as 0,
     * which getOptimizePerfectBtn turns into the upload label.
     */
    public JobOptimizePerfectVo parse(JSONObject object) {
        optimizePerfectTitle = object.optString("msg");
        optimizePerfectNewTitle = object.optString("newtitle");
        optimizePerfectNewContent = object.optString("newmsg");
        optimizePerfectType = object.optInt("type");
        optimizePerfectBtn = getOptimizePerfectBtn(object.optInt("type"));

        return new JobOptimizePerfectVo(optimizePerfectTitle, optimizePerfectBtn, optimizePerfectType, optimizePerfectNewTitle, optimizePerfectNewContent);
    }


    /**
     * Type 0 gives the upload label and type 1 the complete label. Any other type, such as 2,
     * gives an empty string.
     */
    public String getOptimizePerfectBtn(int type) {
        String optimizeType = "";

        switch (type) {
            case 0:
                optimizeType = "去上传";
                break;
            case 1:
                optimizeType = "去完善";
                break;
        }

        return optimizeType;
    }
}
