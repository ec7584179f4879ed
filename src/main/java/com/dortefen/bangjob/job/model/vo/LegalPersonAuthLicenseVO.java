package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import org.json.JSONObject;

public class LegalPersonAuthLicenseVO implements Serializable {
    public int authType;
    public String companyName;
    public String companyNum;
    public String enterpriseId;
    public String idCardNum;
    public String name;

    public static LegalPersonAuthLicenseVO parse(JSONObject json) {
        LegalPersonAuthLicenseVO vo = new LegalPersonAuthLicenseVO();
        if (json == null) {
            return vo;
        }
        vo.authType = json.optInt("authType");
        vo.companyName = json.optString("companyName");
        vo.companyNum = json.optString("companyNum");
        vo.enterpriseId = json.optString("enterpriseId");
        vo.idCardNum = json.optString("idCardNum");
        vo.name = json.optString("name");
        return vo;
    }
}
