/*
 * Models the Gson-mapped response of the delivered-resume list: a page of candidate items plus
 * font data, an unread count and a list-level gray flag. Each DataDTO item holds one candidate's
 * resume summary, contact state and button setup. An item can build a ResumeDetailVo from its
 * detail URL and resume id. Its equals and hashCode use the same set of fields, so items compare
 * by content in lists and hash-based collections. The list-level groupGray has no per-item JSON
 * key and is copied onto each item after parsing by GetDeliverTask.
 */
package com.dortefen.zpb.resume.deliver.bean;

import com.google.gson.annotations.SerializedName;
import com.dortefen.zpb.resume.detail.vo.ResumeDetailVo;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class DeliverDownBean {

    /**
     * Items of the current page; this stays null when the key is absent from the JSON, so callers
     * must check before iterating.
     */
    @SerializedName("data")
    public List<DataDTO> data;
    @SerializedName("fontData")
    public FontDataDTO fontData;
    /**
     * Boxed Integer, so a missing count stays null instead of reading as zero.
     */
    @SerializedName("unReadCount")
    public Integer unReadCount;
    /**
     * Boxed, so "not sent" (null) can be told apart from false; GetDeliverTask copies this value,
     * null included, into each item.
     */
    @SerializedName("groupGray")
    public Boolean groupGray;
    @SerializedName("unableCallToast")
    public String unableCallToast;

    /**
     * Small display piece holding a text, a color string and an icon reference; it is used here as
     * an item's recommendMsg.
     */
    public static class LetterItem implements Serializable {
        @SerializedName("name")
        public String name;
        @SerializedName("textColor")
        public String textColor;
        @SerializedName("icon")
        public String icon;
    }

    /**
     * One candidate entry of the list; the int constants below give the meanings of its type,
     * receivedStatus and unableCall values.
     */
    public static class DataDTO  {
        /**
         * Values for type; the value 2 has no constant here.
         */
        public static final int RESUME_STYLE_DEFAULT = 0;// 默认
        public static final int RESUME_STYLE_DOWN = 1; // 简历下载 -- 直接下载
        public static final int RESUME_STYLE_PHONE = 3;// 电话

        /**
         * Values for receivedStatus.
         */
        public static final int RESUME_UNRECEIVED = 0;// 未接收
        public static final int RESUME_HAS_RECEIVED = 1;// 已接收

        /**
         * Values for unableCall, matching the comment on that field.
         */
        public static final int UNABLE_CALL_CAN_CONTACT = 0;// 可以沟通
        public static final int UNABLE_CALL_CANNOT_CONTACT = 1;// 不可沟通

        @SerializedName("id")
        public String id;
        @SerializedName("resumeid")
        public String resumeid;
        @SerializedName("seriesid")
        public String seriesid;
        @SerializedName("name")
        public String name;
        @SerializedName("phone")
        public String phone;
        @SerializedName("headImg")
        public String headImg;
        @SerializedName("targetLocal")
        public String targetLocal;
        @SerializedName("targetSalary")
        public String targetSalary;
        @SerializedName("age")
        public String age;
        @SerializedName("educational")
        public String educational;
        @SerializedName("experience")
        public String experience;
        @SerializedName("advantages")
        public List<String> advantages;
        @SerializedName("infoId")
        public long infoId;
        @SerializedName("resumePosition")
        public String resumePosition;
        @SerializedName("detailUrl")
        public String detailUrl;
        @SerializedName("sex")
        public int sex;
        @SerializedName("sortId")
        public long sortId;
        @SerializedName("readflag")
        public int readflag;
        @SerializedName("letter")
        public String letter;
        @SerializedName("targetInfo")
        public String targetInfo;
        @SerializedName("type")
        public int type;

        @SerializedName("del")
        public int del;
        @SerializedName("confuseUserId")
        public String confuseUserId;

        @SerializedName("addtime")
        public long addtime;
        /**
         * Separate from FontDataDTO.fontKey; it is compared in equals and hashed, so two items
         * that differ only in fontKey are unequal.
         */
        public String fontKey;

        @SerializedName("workType")
        public String workType;
        /**
         * Still compared in equals and hashed, so it affects item equality despite being
         * deprecated.
         */
        @Deprecated
        @SerializedName("feedback")
        public int feedback;
        @SerializedName("headAction")
        public String headAction;
        @SerializedName("cardAction")
        public String cardAction;
        @SerializedName("aiReportScore")
        public int aiReportScore;
        @SerializedName("videoDuration")
        public String videoDuration;
        @SerializedName("cardType")
        public String cardType;
        @SerializedName("hasAiInter")
        public boolean hasAiInter;
        @SerializedName("buryJson")
        public String buryJson;
        @SerializedName("linkType")
        public int linkType;
        @SerializedName("defaultTxt")
        public String defaultTxt;
        @SerializedName("consumeTxt")
        public String consumeTxt;
        @SerializedName("cSelectedCity")
        public String cSelectedCity;
        // 是否可以沟通 1 不可以 0 可以
        @SerializedName("unableCall")
        public int unableCall;
        // 简历状态 0 未接收；1：已接收
        @SerializedName("receivedStatus")
        public int receivedStatus = RESUME_UNRECEIVED;

        @SerializedName("btnConfig")
        public List<BtnConfigItem> btnConfig;

        @SerializedName("groupId")
        public int groupId;
        @SerializedName("groupName")
        public String groupName;
        @SerializedName("recommendMsg")
        public LetterItem recommendMsg;
        /**
         * Set after parsing from the response's groupGray by GetDeliverTask.exec1. It is left out
         * of equals and hashCode, so a change in gray state alone does not make two items unequal.
         */
        public Boolean groupGray;
        @SerializedName("applyPosition")
        public String applyPosition;
        @SerializedName("resumeTagList")
        public List<String> resumeTagList;
        @SerializedName("infoTagList")
        public List<String> infoTagList;
        @SerializedName("resumeBrandIcon")
        public String resumeBrandIcon;
        @SerializedName("infoCity")
        public String infoCity;

        /**
         * Only the detail URL and the resume id are passed on; no other item field reaches the
         * detail object.
         */
        public ResumeDetailVo toResumeDetailVo() {
            return new ResumeDetailVo(detailUrl, resumeid);
        }

        /**
         * Compares the primitive fields first, then strings and lists with Objects.equals, which
         * treats two nulls as equal. Fields such as phone, btnConfig, unableCall, receivedStatus,
         * groupId, groupName, recommendMsg and groupGray are not compared, so items that differ
         * only there count as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            DataDTO dataDTO = (DataDTO) o;

            if (infoId != dataDTO.infoId) return false;
            if (sex != dataDTO.sex) return false;
            if (del != dataDTO.del) return false;
            if (type != dataDTO.type) return false;
            if (readflag != dataDTO.readflag) return false;
            if (sortId != dataDTO.sortId) return false;
            if (addtime != dataDTO.addtime) return false;
            if (!Objects.equals(educational, dataDTO.educational)) return false;
            if (!Objects.equals(experience, dataDTO.experience)) return false;
            if (!Objects.equals(resumeid, dataDTO.resumeid)) return false;
            if (!Objects.equals(name, dataDTO.name)) return false;
            if (!Objects.equals(applyPosition, dataDTO.applyPosition))
                return false;
            if (!Objects.equals(id, dataDTO.id)) return false;
            if (!Objects.equals(detailUrl, dataDTO.detailUrl)) return false;
            if (!Objects.equals(confuseUserId, dataDTO.confuseUserId))
                return false;
            if (!Objects.equals(age, dataDTO.age)) return false;
            if (!Objects.equals(fontKey, dataDTO.fontKey)) return false;
            if (!Objects.equals(resumeBrandIcon, dataDTO.resumeBrandIcon))
                return false;
            if (!Objects.equals(targetLocal, dataDTO.targetLocal))
                return false;
            if (!Objects.equals(targetSalary, dataDTO.targetSalary))
                return false;
            if (!Objects.equals(advantages, dataDTO.advantages))
                return false;
            if (!Objects.equals(letter, dataDTO.letter)) return false;
            if (!Objects.equals(resumePosition, dataDTO.resumePosition))
                return false;
            if (!Objects.equals(workType, dataDTO.workType)) return false;
            // Objects.equals autoboxes the int and boolean fields here, so the check still
            // compares values; for example, feedback 2 against 2 is equal.
            if (!Objects.equals(feedback, dataDTO.feedback)) return false;
            if (!Objects.equals(hasAiInter, dataDTO.hasAiInter)) return false;
            if (!Objects.equals(headImg, dataDTO.headImg)) return false;
            if (!Objects.equals(headAction, dataDTO.headAction)) return false;
            if (!Objects.equals(cardAction, dataDTO.cardAction)) return false;
            if (!Objects.equals(aiReportScore, dataDTO.aiReportScore)) return false;
            if (!Objects.equals(videoDuration, dataDTO.videoDuration)) return false;
            if (!Objects.equals(cardType, dataDTO.cardType)) return false;
            if (!Objects.equals(cSelectedCity, dataDTO.cSelectedCity))
                return false;
            if (!Objects.equals(targetInfo, dataDTO.targetInfo)) return false;
            return Objects.equals(infoCity, dataDTO.infoCity);
        }

        @Override
        public int hashCode() {
            // Hashes the same fields that equals compares, so equal items always produce equal
            // hash codes.
            return Objects.hash(educational, infoId, headImg, sex, del, type, experience, readflag, resumeid,
                    sortId, addtime, name, applyPosition, id, detailUrl, confuseUserId, age, fontKey, resumeBrandIcon,
                    targetLocal, targetSalary, advantages, letter, resumePosition, workType, feedback, hasAiInter,
                    headImg, headAction, cardAction, aiReportScore, videoDuration, cardType, cSelectedCity, targetInfo,
                    infoCity);
        }

        /**
         * Only del == 1 counts as deleted; 0 or any other value returns false.
         */
        public boolean isDel() {
            return del == 1;
        }

        /**
         * One configured button; btnType is a string matched against TYPE_MESSAGE "1" or
         * TYPE_PHONE "2", not an int.
         */
        public static class BtnConfigItem implements Serializable {
            @SerializedName("btnType")
            public String btnType;
            public static final String TYPE_MESSAGE = "1";
            public static final String TYPE_PHONE = "2";
        }
    }

    /**
     * Font data for the whole response: the URL to fetch the font from and its key.
     */
    public static class FontDataDTO {
        @SerializedName("fontUrl")
        public String fontUrl;
        @SerializedName("fontKey")
        public String fontKey;
    }
}
