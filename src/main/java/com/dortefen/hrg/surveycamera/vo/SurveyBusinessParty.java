/*
 * Enumerates business parties, each pairing a numeric id with a display description.
 */
package com.dortefen.hrg.surveycamera.vo;

public enum SurveyBusinessParty {
    TQ(0, "铜墙"),
    DT(1, "地推");

    SurveyBusinessParty(int id, String desc) {
        this.id = id;
        this.desc = desc;
    }

    public int id;
    public String desc;
}
