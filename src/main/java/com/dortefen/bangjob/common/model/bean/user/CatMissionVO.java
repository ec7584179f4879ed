package com.dortefen.bangjob.common.model.bean.user;

import java.io.Serializable;

/**
 * 登录后下发的猫币任务：标题、奖励的猫币数和说明。
 */
public class CatMissionVO implements Serializable {

    private String title;
    private int coinNumber;
    private String msg;

    public CatMissionVO(String title, int coinNumber, String msg) {
        this.title = title;
        this.coinNumber = coinNumber;
        this.msg = msg;
    }

    public String getTitle() {
        return title;
    }

    public int getCoinNumber() {
        return coinNumber;
    }

    public String getMsg() {
        return msg;
    }
}
