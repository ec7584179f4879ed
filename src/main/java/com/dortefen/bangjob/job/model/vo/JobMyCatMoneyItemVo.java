package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import org.json.JSONObject;

public class JobMyCatMoneyItemVo implements Serializable {
    public String buttontitle;
    public String image;
    public String paycoin;
    public String title;
    public String url;

    public static JobMyCatMoneyItemVo parse(JSONObject json) {
        JobMyCatMoneyItemVo vo = new JobMyCatMoneyItemVo();
        if (json == null) {
            return vo;
        }
        vo.buttontitle = json.optString("buttontitle");
        vo.image = json.optString("image");
        vo.paycoin = json.optString("paycoin");
        vo.title = json.optString("title");
        vo.url = json.optString("url");
        return vo;
    }
}
