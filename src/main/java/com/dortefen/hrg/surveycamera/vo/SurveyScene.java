/*
 * Enumerates survey scenes, each pairing a numeric id from 0 to 4 with a display description; the
 * ids follow declaration order.
 */
package com.dortefen.hrg.surveycamera.vo;

public enum  SurveyScene {
    SignBoard(0, "门头"),
    Stage(1, "前台"),
    Environment(2, "企业环境"),
    EntranceAndExit(3,"门牌号或出入口"),
    OthersData(4, "其他数据材料");

    SurveyScene(int id, String desc) {
        this.id = id;
        this.desc = desc;
    }

    public int id;
    public String desc;
}
