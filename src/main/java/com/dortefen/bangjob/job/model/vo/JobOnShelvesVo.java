/*
 * Result of putting a job on shelves, parsed from JSON: the target code, message, URL, top flag,
 * package counts and the job's id and name. The constants group status codes (0 for success and
 * negatives for failures), dialog type codes from -101 to -104, and 1 and 2 for selecting or using
 * a resource.
 */
package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

import org.json.JSONObject;

public class JobOnShelvesVo implements Serializable {

    public static final int TYPE_FAIL = -1;// 上架错误
    public static final int TYPE_SUCCESS = 0;
    public static final int TYPE_SOURCE_SHORT = -2;//上架资源不足
    public static final int TYPE_SOURCE_NOT_ENOUGHT_SET_TOP = -3;//上架资源不足
    public static final int ERROR_NEED_AUTHENTICATE = -100;
    public static final int DIALOG_TYPE1 = -101;//1.开封置顶
    public static final int DIALOG_TYPE2 = -102;//2.资源不足去上架
    public static final int DIALOG_TYPE3 = -103;//3.资源不足去升级置顶
    public static final int DIALOG_TYPE4 = -104;//4.VIP置顶
    public static final int SELECT_ON_SHELVES_SOURCE = 1;//选择
    public static final int USE_ON_SHELVES_SOURCE = 2;//使用

    private static final long serialVersionUID = 7197809939866236074L;

    public String onshelvesurl;// 上架地址
    public int targetcode;// 状态码0,代表成功
    public String codemsg;// 消息提示或错误提示
    public int istop;//1表示上架成功并置顶，0表示上架成功未置顶
    public int shelvenum;//上架普通包表示的个数
    public int totalFreeNum = 0;//剩余上架普通包个数和置顶包个数
    public String jobid;//上架岗位id
    public String jobname;//上架岗位名称

    public static JobOnShelvesVo parse(JSONObject jsonObject) {
        JobOnShelvesVo v = null;
        try {

            // A null input returns null; any exception inside is swallowed and the object built so
            // far is returned.
            if (jsonObject != null) {
                v = new JobOnShelvesVo();
                // onshelvesurl, targetcode and codemsg are set only when present, so absent keys
                // leave null, 0 and null; a missing targetcode therefore reads as 0, the same as
                // TYPE_SUCCESS.
                if (jsonObject.has("onshelvesurl"))
                    v.onshelvesurl = jsonObject.optString("onshelvesurl");
                if (jsonObject.has("targetcode"))
                    v.targetcode = jsonObject.optInt("targetcode");

                if (jsonObject.has("codemsg"))
                    v.codemsg = jsonObject.optString("codemsg");
                v.istop = jsonObject.optInt("istop", 0);
                v.shelvenum = jsonObject.optInt("shelvenum", 0);
                v.jobid = jsonObject.optString("jobid");
                v.jobname = jsonObject.optString("jobname");
                if (jsonObject.has("totalFreeNum"))
                    v.totalFreeNum = jsonObject.optInt("totalFreeNum");
            }
        } catch (Exception e) {
        }
        return v;
    }


}
