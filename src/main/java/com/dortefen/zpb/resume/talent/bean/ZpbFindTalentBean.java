/*
 * Holds the find-talent list response as parsed by Gson. It carries resume cards, guide entries,
 * an empty-state message, block reasons with feedback choices, trace data and font data. Guide
 * entries arrive grouped as GuideListItem objects, each holding GuideListDataItem records. Each
 * record can build one of three card DTOs: an operation card, a top guide or a publish guide. Its
 * isX checks on the sourceType inherited from IFindGuideBean tell which of these applies, and
 * every DTO takes its index from the inherited currentIndex.
 */
package com.dortefen.zpb.resume.talent.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dortefen.zpb.resume.search.bean.ZpbResumeTagItem;
import com.dortefen.zpb.resume.search.log.beans.model.ZpbListDataBean;
import com.dortefen.zpb.resume.talent.interfaces.IFindDataBean;
import com.dortefen.zpb.resume.talent.interfaces.IFindGuideBean;
import com.dortefen.zpb.resume.util.ArrayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZpbFindTalentBean {
    @SerializedName("resumeList")
    public List<ResumeListDTO> resumeList;
    @SerializedName("guideList")
    public List<GuideListItem> guideList;
    /**
     * The JSON key is all lower case: "freshinfo".
     */
    @SerializedName("freshinfo")
    public boolean freshInfo;
    @SerializedName("refreshCode")
    public int refreshCode;
    @SerializedName("emptyMsg")
    public EmptyMsg emptyMsg;
    @SerializedName("infoInvalidToast")
    public String infoInvalidToast;
    /**
     * Read from the all-lower-case key "blockreason".
     */
    @SerializedName("blockreason")
    public BlockReason blockreason;

    @SerializedName("fontData")
    public FontDataDTO fontData;

    @SerializedName("resumeRecommendGray")
    public String resumeRecommendGray;

    @SerializedName("traceLog")
    public ZpbListDataBean.TraceLog traceLog;

    /**
     * True only when refreshCode is exactly 1. A value of 0, which is also what an absent key
     * leaves, or any other number gives false.
     */
    public boolean refreshCodeBlock(){
        return refreshCode == 1 ;
    }

    public static class ResumeListDTO implements IFindDataBean{

        public final static int TYPE_CARD_STYLE = 0;

        public int cardTypeStyle = TYPE_CARD_STYLE;

        @SerializedName("resumeId")
        public String resumeId;
        @SerializedName("confuseUserId")
        public String confuseUserId;
        @SerializedName("seriesId")
        public String seriesId;
        @SerializedName("name")
        public String name;
        @SerializedName("sex")
        public int sex;
        @SerializedName("age")
        public String age;
        @SerializedName("experience")
        public String experience;
        @SerializedName("educational")
        public String  educational ; // 学历
        @SerializedName("professionalAdvantage")
        public String professionalAdvantage;
        @SerializedName("targetArea")
        public String targetArea;
        @SerializedName("targetCate")
        public String targetCate;
        @SerializedName("targetSalary")
        public String targetSalary;
        @SerializedName("recommend") // 推荐理由字段
        public String recommend;
        @SerializedName("actionUrl")
        public String actionUrl;
        @SerializedName("image")
        public String image;
        @SerializedName("letter")
        public String letter;
        @SerializedName("reasonIcon")
        public String reasonIcon;
        @SerializedName("reasonMsg")
        public String reasonMsg;
        /**
         * Read from the key "showTags", not from the field name.
         */
        @SerializedName("showTags")
        public List<ZpbResumeTagItem> showTagList;
        @SerializedName("logParam")
        public HashMap<String, String> logParam;
        @SerializedName("isUserAuthName")
        public int isUserAuthName;

        /**
         * Read under its own field name when present, otherwise null.
         */
        public String fontKey;
    }


    public static class OperationDTO {
        /**
         * The JSON key is all lower case: "actionid".
         */
        @SerializedName("actionid")
        public String actionId;
        @SerializedName("pic")
        public String pic;
        @SerializedName("url")
        public String url;
    }
    public static class OperationListDTO implements IFindDataBean {
        public final static int CLOSE_SHOW = 1;
        public final static int CLOSE_NO_SHOW = 0;

        /**
         * Starts as an empty list, so a response without "activities" leaves it empty rather than
         * null.
         */
        @SerializedName("activities")
        public ArrayList<OperationDTO> operationActionList = new ArrayList<>();
        @SerializedName("showInterval")
        public int showInterval;
        @SerializedName("isShowClose")
        public int isShowClose;
        @SerializedName("index")
        public int index;
        @SerializedName("type")
        public int type;
        @SerializedName("configType")
        public int configType;
        @SerializedName("adPlaceDiv")
        public String adPlaceDiv;
        public int currentShowPosition;
    }

    public static class GuidePublishItem {
        @SerializedName("tagName")
        public String tagName;
        @SerializedName("tagId")
        public int tagId;

    }
    public static class GuidePublishDataListDTO implements IFindDataBean {
        public final static int CLOSE_SHOW = 1;
        public final static int CLOSE_NO_SHOW = 0;

        @SerializedName("index")
        public int index;
        @SerializedName("showText")
        public String showText;
        @SerializedName("labelList")
        public List<GuidePublishItem> labelList;
        @SerializedName("title")
        public String title;
        @SerializedName("moreText")
        public String moreText;
        @SerializedName("url")
        public String url;
        @SerializedName("isShowClose")
        public int isShowClose;
        @SerializedName("infoId")
        public long infoId;

    }

    public static class GuideTopDataListDTO implements IFindDataBean {
        @SerializedName("type")
        public int type;
        @SerializedName("index")
        public int index;
        @SerializedName("iconUrl")
        public String iconUrl;
        @SerializedName("title")
        public String title;
        @SerializedName("buttonTitle")
        public String buttonTitle;
        @SerializedName("routerAction")
        public String routerAction;
    }

    /**
     * One guide record; its inherited sourceType selects which of the three DTO builders below
     * applies.
     */
    public static class GuideListDataItem extends IFindGuideBean{
        @SerializedName("labelList")
        public List<GuidePublishItem> labelList;

        @SerializedName("showText")
        public String showText;

        @SerializedName("title")
        public String title;
        @SerializedName("moreText")
        public String moreText;
        @SerializedName("isShowClose")
        public int isShowClose;

        @SerializedName("url")
        public String url;
        @SerializedName("infoId")
        public long infoId;

        /**
         * Also read from "btnTitle", and routerAction likewise accepts "btnUrl". When both keys
         * are present, Gson keeps the one that comes last.
         */
        @SerializedName(value = "buttonTitle", alternate = "btnTitle")
        public String buttonTitle;

        @SerializedName("iconUrl")
        public String iconUrl;

        @SerializedName(value = "routerAction", alternate = "btnUrl")
        public String routerAction;

        @SerializedName("config")
        public OperationListDTO config;

        @SerializedName("activities")
        public ArrayList<OperationDTO> operationActionList = new ArrayList<>();

        @SerializedName("type")
        public int type;

        @Override
        public boolean isOperation() {
            return 1 == sourceType;
        }

        @Override
        public boolean isGuideTopData() {
            return 2 == sourceType || 3 == sourceType;
        }

        @Override
        public boolean isGuidePublishData() {
            return 4 == sourceType;
        }

        /**
         * Accepts sourceType 1 through 4: 1 is an operation card, 2 or 3 a top guide, and 4 a
         * publish guide. Any other value, such as 0 or 5, is rejected.
         */
        @Override
        public boolean isAcceptCard() {
            return isOperation() || isGuideTopData() || isGuidePublishData();
        }

        @Override
        public OperationListDTO getOperationDTO() {
            // Builds a new DTO on each call. Without config, the DTO's type, configType,
            // isShowClose, showInterval and adPlaceDiv stay 0 or null.
            OperationListDTO operationListDTO = new OperationListDTO();
            if (config != null) {
                operationListDTO.type = config.type;
                operationListDTO.configType = config.configType;
                operationListDTO.isShowClose = config.isShowClose;
                operationListDTO.showInterval = config.showInterval;
                operationListDTO.adPlaceDiv = config.adPlaceDiv;
            }
            // The same list object is assigned, not copied, so changes made through the DTO also
            // show in this item.
            operationListDTO.operationActionList = operationActionList;
            // The index comes from the inherited currentIndex.
            operationListDTO.index = currentIndex;
            return operationListDTO;

        }

        @Override
        public GuideTopDataListDTO getGuideTopDTO() {
            // Copies only the top-guide fields; labelList, showText and the operation fields are
            // not carried over.
            GuideTopDataListDTO guideTopDataListDTO = new GuideTopDataListDTO();
            guideTopDataListDTO.title = title;
            guideTopDataListDTO.buttonTitle = buttonTitle;
            guideTopDataListDTO.routerAction = routerAction;
            guideTopDataListDTO.iconUrl = iconUrl;
            guideTopDataListDTO.type = type;
            guideTopDataListDTO.index = currentIndex;
            return guideTopDataListDTO;
        }

        @Override
        public GuidePublishDataListDTO getGuidePublishDTO() {
            GuidePublishDataListDTO guidePublishDataListDTO = new GuidePublishDataListDTO();
            guidePublishDataListDTO.title = title;
            guidePublishDataListDTO.showText = showText;
            guidePublishDataListDTO.moreText = moreText;
            guidePublishDataListDTO.isShowClose = isShowClose;
            guidePublishDataListDTO.index = currentIndex;
            guidePublishDataListDTO.url = url;
            guidePublishDataListDTO.infoId = infoId;
            // An empty labelList is not copied, so in that case the DTO has null rather than an
            // empty list.
            if (!ArrayUtils.isEmpty(labelList)) {
                guidePublishDataListDTO.labelList = labelList;
            }
            return guidePublishDataListDTO;
        }
    }

    /**
     * The group's sourceType is a separate field from the sourceType that each GuideListDataItem's
     * checks read.
     */
    public static class GuideListItem {
        @SerializedName("sourceType")
        public int sourceType;
        /**
         * Empty list by default, so a missing "data" key gives no items.
         */
        @SerializedName("data")
        public ArrayList<GuideListDataItem> dataList = new ArrayList<>();
    }

    public static class EmptyMsg {
        @SerializedName("title")
        public String title;
        @SerializedName("subTitle")
        public String subTitle;
        @SerializedName("content")
        public String content;
        @SerializedName("buttonTitle")
        public String buttonTitle;
        @SerializedName("buttonAction")
        public String buttonAction;
        @SerializedName("logParam")
        public String logParam;

        /**
         * Valid only when content is non-empty; a title or button alone does not count.
         */
        public boolean isValid() {
            return !TextUtils.isEmpty(content);
        }

    }

    public static class BlockReason {
        /**
         * The JSON keys here are all lower case: "requerylimit" and "cuewords".
         */
        @SerializedName("requerylimit")
        public int requerylimit;
        @SerializedName("cuewords")
        public String cuewords;
        @SerializedName("reasons")
        public List<Reasons> reasons;

        /**
         * One choice shown by ZpbTalentFeedbackAdapter; its reason is the chip text, and the whole
         * object goes to the click listener.
         */
        public static class Reasons {
            @SerializedName("id")
            public int id;
            @SerializedName("reason")
            public String reason;
        }
    }

    /**
     * Font file location and key sent along with the list.
     */
    public static class FontDataDTO {
        @SerializedName("fontUrl")
        public String fontUrl;
        @SerializedName("fontKey")
        public String fontKey;
    }
}
