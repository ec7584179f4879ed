/*
 * Turns a JSON object holding a business state, a message, a layout flag, a more-products link and
 * a bizList into a BusinessInfoVO. The static from() is the only way to get one, because the
 * constructor is private. It reads the top-level keys with optional getters, then parses bizList,
 * which arrives as a string containing a JSON array, into BizItem entries in array order. Missing
 * string keys become empty strings and missing numbers become 0.
 */
package com.dortefen.client.framework.protoconfig.module.bangjob.vo;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 包含业务状态，业务信息
 */
public class BusinessInfoVO implements Serializable {

    /**
     * Fixed serialization id: changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 2547929659409532737L;

    public int status;
    public String busmsg;

    /**
     * 是否使用新的排版方式
     */
    public String isNewStyle;
    /**
     * 更多产品的跳转链接
     */
    public String moreProductUrl;
    /**
     * 由 "bizList" 解析出的业务列表
     */
    public List<BizItem> itemList;

    /**
     * One entry of bizList. from() fills every string field with "" rather than null, so only
     * instances built directly can hold nulls here.
     */
    public static class BizItem implements Serializable {

        /**
         * IM消息中与业务包月Item的类型为19时，表示智能聊天
         */
        public static final int SUPER_CHAT_BS_TYPE = 19;

        /**
         * Item的Title
         */
        public String title;
        /**
         * SubTitle
         */
        public String subTitle;
        /**
         * Item的响应BsType枚举
         */
        public int bsType;
        /**
         * 响应BsType枚举后的跳转URL
         */
        public String bsUrl;
        /**
         * 响应BsType枚举后的WebViewTitle
         */
        public String bsPageTitle;
        /**
         * UT统计用标识来源
         */
        public String bsSource;
        /**
         * leftIcon
         */
        public String leftIcon;

        public String recommendTips;

        public String unitPriceInfo;
        public String discountInfo;
        /**
         * 只做特判
         */
        public boolean superInviteInfoSpecialDeal;
    }

    /**
     * Private, so from() is the only way to obtain an instance.
     */
    private BusinessInfoVO() {

    }

    /**
     * A missing or empty bizList leaves itemList null, and so does "[]", so callers must
     * null-check itemList. A malformed bizList, or an element that is not an object, throws
     * JSONException out of this method and no partial result is returned.
     */
    public static BusinessInfoVO from(JSONObject object) throws JSONException {
        BusinessInfoVO vo = new BusinessInfoVO();
        vo.status = object.optInt("busstate");
        vo.busmsg = object.optString("busmsg");
        vo.isNewStyle = object.optString("isNewStyle", "");
        vo.moreProductUrl = object.optString("moreProductUrl", "");

        String bizList = object.optString("bizList", "");
        if (!TextUtils.isEmpty(bizList)) {

            JSONArray array = new JSONArray(bizList);
            // The list is allocated only when there is at least one element, which is why an empty
            // array still leaves itemList null.
            if (array.length() > 0) {

                vo.itemList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jo = array.getJSONObject(i);
                    BizItem item = new BizItem();

                    item.title = jo.optString("title", "");
                    item.subTitle = jo.optString("subTitle", "");
                    // Defaults to 0 when absent, so an item without bsType never matches
                    // SUPER_CHAT_BS_TYPE.
                    item.bsType = jo.optInt("bsType");
                    item.bsUrl = jo.optString("bsUrl", "");
                    item.bsPageTitle = jo.optString("bsPageTitle", "");
                    item.bsSource = jo.optString("bsSource", "");
                    item.leftIcon = jo.optString("leftIcon", "");
                    item.recommendTips = jo.optString("recommendTips", "");
                    item.unitPriceInfo = jo.optString("unitPriceInfo", "");
                    item.discountInfo = jo.optString("discountInfo", "");
                    item.superInviteInfoSpecialDeal = jo.optBoolean("superInviteInfoSpecialDeal", false);

                    vo.itemList.add(item);
                }
            }
        }

        return vo;
    }
}
