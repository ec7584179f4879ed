package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import org.json.JSONObject;

public class SubmitLegalPersonInfoVO implements Serializable {
    public int resultcode;
    public String resultmsg;

    public static SubmitLegalPersonInfoVO parse(JSONObject json) {
        SubmitLegalPersonInfoVO vo = new SubmitLegalPersonInfoVO();
        if (json == null) {
            return vo;
        }
        vo.resultcode = json.optInt("resultcode");
        vo.resultmsg = json.optString("resultmsg");
        return vo;
    }
}
