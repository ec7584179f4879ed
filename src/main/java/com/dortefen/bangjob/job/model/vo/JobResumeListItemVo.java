/*
 * Holds one resume entry of a list, filled from a server JSON object by the static parse and read
 * through public fields. Every field starts with a default, and parse overwrites a field only when
 * its key is present, so an absent key leaves the default in place. A value of the wrong type
 * makes org.json throw; the catch prints the stack trace and returns the object with the fields
 * read before the failure.
 */
package com.dortefen.bangjob.job.model.vo;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class JobResumeListItemVo implements Serializable {
    private static final long serialVersionUID = -1197998339016211841L;

    public String resumeID = "";
    public String name = "";
    public String district = "";
    public String sex = "";
    public int age = 0;
    public String phone = "";
    public String portraitUrl = "";
    public String experience = "";
    public String currentJob = "";
    public String applyJob = "";
    public String sendDate = "";
    public String updateDate = "";
    public String educational = "";
    public String url = "";
    public String evaluation = "";
    /**
     * Defaults to true, not false, and parse overwrites it from the isfree key.
     */
    public boolean isGive = true;
    public boolean isClose = false;
    public boolean isRead = false;
    public boolean isDownload = false;
    public boolean isGroup = false;
    public long sortDate = 0;
    public String ruserId = "";
    public long id = 0;
    public int type = 0;
    /**
     * Defaults to -1, so a list item whose JSON lacks status can be told apart from one that sends
     * 0.
     */
    public int status = -1;
    public String distance = "";
    public long serverTime = 0;
    public long infoId = 0;
    public boolean isBangPushed = false;
    /**
     * selected through showAnable, together with isDownload, isGroup, jlssguide, extParams and
     * operationId, are not read by parse and keep their defaults until a caller changes them.
     */
    public boolean selected = false;
    public boolean showReceive = true;
    public boolean showTalk = true;
    public int roboffstatus = 0;
    public boolean showAnable = false;
    public long robtime = 0;
    public long applyjobid = 0;
    /**
     * A string holding "0" by default, not a number; parse replaces it with the sid text as sent.
     */
    public String sid = "0";
    /**
     * Unlike most string fields it has no default, so it stays null when the salary key is absent.
     */
    public String salary;
    public int protectphone = 0;
    public long createTime = 0;
    public String icon = "";
    public boolean jlssguide = false;
    public String extParams;
	public String operationId = "";

    /**
     * Always returns a non-null object, even when the input throws partway through.
     */
    public static JobResumeListItemVo parse(JSONObject value) {
        JobResumeListItemVo result = new JobResumeListItemVo();
        try {
            if (value.has("resumeid")) {
                result.resumeID = value.getString("resumeid");
            }
            if (value.has("name")) {
                result.name = value.getString("name");
            }
            // The business key fills district.
            if (value.has("business")) {
                result.district = value.getString("business");
            }
            if (value.has("sex")) {
                // Maps the numeric sex code to display text: 1 gives 男 and 2 gives 女.
                switch (value.getInt("sex")) {
                    case 1:
                        result.sex = "男";
                        break;
                    case 2:
                        result.sex = "女";
                        break;
                    default:
                        result.sex = "女";
                }
            }
            if (value.has("age")) {
                result.age = value.getInt("age");
            }
            if (value.has("experience")) {
                result.experience = value.getString("experience");
            }
            // currentposition and applyposition fill currentJob and applyJob.
            if (value.has("currentposition")) {
                result.currentJob = value.getString("currentposition");
            }
            if (value.has("applyposition")) {
                result.applyJob = value.getString("applyposition");
            }
            if (value.has("updatedate")) {
                result.updateDate = value.getString("updatedate");
            }
            if (value.has("senddate")) {
                result.sendDate = value.getString("senddate");
            }
            if (value.has("phone")) {
                result.phone = value.getString("phone");
            }
            if (value.has("educational")) {
                result.educational = value.getString("educational");
            }
            if (value.has("url")) {
                result.url = value.getString("url");
            }
            if (value.has("type")) {
                result.type = value.getInt("type");
            }
            // sortid is read as a long into sortDate.
            if (value.has("sortid")) {
                result.sortDate = value.getLong("sortid");
            }

            // ruserid takes priority; userid is read only when ruserid is absent, so a JSON with
            // both keeps the ruserid value.
            if (value.has("ruserid")) {
                result.ruserId = value.getString("ruserid");
            } else if (value.has("userid")) {
                result.ruserId = value.getString("userid");
            }

            if (value.has("evaluation")) {
                result.evaluation = value.getString("evaluation");
            }

            // getBoolean accepts a JSON boolean or the strings true and false; any other value
            // throws and ends the parse here.
            if (value.has("isfree")) {
                result.isGive = value.getBoolean("isfree");
            }

            if (value.has("isread")) {
                result.isRead = value.getBoolean("isread");
            }

            // The isdel key fills isClose.
            if (value.has("isdel")) {
                result.isClose = value.getBoolean("isdel");
            }
            if (value.has("id")) {
                result.id = value.getLong("id");
            }
            if (value.has("isBangPushed")) {
                result.isBangPushed = value.getBoolean("isBangPushed");
            }
            if (value.has("status")) {
                result.status = value.getInt("status");
            }
            if (value.has("distance")) {
                result.distance = value.getString("distance");
            }

            if (value.has("infoid")) {
                result.infoId = value.getLong("infoid");
            }

            if (value.has("robtime")) {
                result.robtime = value.getLong("robtime");
            }

            if (value.has("applyjobid")) {
                result.applyjobid = value.getLong("applyjobid");
            }

            if (value.has("sid")) {
                result.sid = value.getString("sid");
            }

            if (value.has("salary")) {
                result.salary = value.getString("salary");
            }

            if (value.has("usericon")) {
                result.portraitUrl = value.getString("usericon");
            }
            // pic is used only when usericon was absent or empty; for example, usericon "" with a
            // pic URL gives the pic URL, while a non-empty usericon wins.
            if (value.has("pic") && TextUtils.isEmpty(result.portraitUrl)) {
                result.portraitUrl = value.optString("pic");
            }
            // The phoneProtected key fills protectphone as an int.
            if (value.has("phoneProtected")) {
                result.protectphone = value.getInt("phoneProtected");
            }
            
            // Read with optLong outside any has check, so a missing or non-numeric servertime
            // gives 0 and never throws.
            result.serverTime = value.optLong("servertime", 0);
            if (value.has("addtime")) {
            	result.createTime = value.optLong("addtime", 0);
            }
            
            if (value.has("icon")) {
            	result.icon = value.optString("icon");
            }
            
        } catch (Exception e) {
            // Logs the failure and falls through, so the caller still gets the partly filled
            // object.
            e.printStackTrace();
        }
        return result;
    }
}
