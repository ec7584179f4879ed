/*
 * Holds a coin code, a mission title and message, and a list of missions, all set together by the
 * constructor and exposed as public fields.
 */
package com.dortefen.bangjob.common.model.bean.user;

import java.util.List;

public class LoginMbInfo {
    public int coincode;
    public String missionmsg;
    public String missiontitle;
    public List<CatMissionVO> missionList;

    public LoginMbInfo(int coincode, String missionmsg, String missiontitle,
                       List<CatMissionVO> missionList) {
        this.coincode = coincode;
        this.missionmsg = missionmsg;
        this.missiontitle = missiontitle;
        this.missionList = missionList;
    }
}
