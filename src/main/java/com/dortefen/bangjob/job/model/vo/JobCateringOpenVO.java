package com.dortefen.bangjob.job.model.vo;

import org.json.JSONObject;

/**
 * 招聘套餐开通状态：0 去完善企业信息，1、2 只提示，3 去购买，4 已开通
 */
public class JobCateringOpenVO {
    private int status = -1;
    private String msg;

    public static JobCateringOpenVO parse(JSONObject json) {
        JobCateringOpenVO vo = new JobCateringOpenVO();
        if (json != null) {
            vo.status = json.optInt("status", -1);
            vo.msg = json.optString("msg");
        }
        return vo;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
