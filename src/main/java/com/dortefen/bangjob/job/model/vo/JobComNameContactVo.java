/*
 * Holds the account-name binding state: a list of bindings, whether the binding feature is shown,
 * whether it can be closed, and a query URL. parse fills these from JSON only when showBind is
 * present; without it the result keeps the defaults, showBind 0, canClose 0 and a null list. The
 * list constructors instead set showBind to 1 directly for locally built data. BindComNameList
 * parses each entry's code, entId and entName.
 */
package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobComNameContactVo implements Serializable {
    /**
     * canClose values: 1 means the close button is blocked and 0 means it can be used, matching
     * the canClose field comment.
     */
    public static final int CANT_CLOSE = 1;
    public static final int IS_CAN_CLOSE = 0;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_DIALOG_LIST = 1;
    public static final int TYPE_DIALOG_URL = 2;
    private static final long serialVersionUID = -2321070678560131326L;

    /**
     * 描述一组个人号与企业名称的绑定关系
     * 一个个人号在只存在一个账号中
     * 同时支持多个个人号与一个企业名称的绑定
     */
    private ArrayList<BindComNameList> bindList;
    /**
     * 是否需要显示【账号名称绑定功能】
     * 0：不显示，根据业务规则，即使表示不显示，也会存在一组绑定关系
     * 1：显示
     */
    private int showBind;
    /**
     * 是否可以关闭（即是否可以点击关闭按钮）
     * 0：可以,
     * 1：不能
     */
    private int canClose;
    /**
     * 查看账号名称查询地址域名
     */
    private String queryUrl;

    public JobComNameContactVo() {
    }

    /**
     * Forces showBind to 1 while canClose keeps its default 0, the IS_CAN_CLOSE value.
     */
    public JobComNameContactVo(ArrayList<BindComNameList> bindList){
        this.bindList = bindList;
        this.showBind = 1;
    }

    public JobComNameContactVo(ArrayList<BindComNameList> bindList, int canClose){
        this.bindList = bindList;
        this.showBind = 1;
        this.canClose = canClose;
    }

    public static JobComNameContactVo parse(JSONObject jsonObject) {
        JobComNameContactVo companyContactAcctInfo = null;
        // A null input returns null rather than an empty object.
        if (jsonObject == null)
            return companyContactAcctInfo;

        try {
            companyContactAcctInfo = new JobComNameContactVo();
            // showBind gates every other key: e.g. {"bindList":[...]} without showBind yields an
            // object with a null bindList.
            if (jsonObject.has("showBind")) {
                companyContactAcctInfo.showBind = jsonObject.optInt("showBind");
                if (jsonObject.has("bindList")) {
                    // The list is created as soon as the key exists, so a bindList value that is
                    // not an array leaves an empty list, not null.
                    companyContactAcctInfo.bindList = new ArrayList<>();
                    JSONArray array = jsonObject.optJSONArray("bindList");
                    for (int i = 0; array != null && i < array.length(); i++) {
                        // getJSONObject throws if an entry is not an object; the catch below then
                        // returns the object built so far, with earlier entries kept and queryUrl
                        // and canClose not yet read.
                        JSONObject object = array.getJSONObject(i);
                        companyContactAcctInfo.bindList.add(BindComNameList.parse(object));
                    }
                }
                if (jsonObject.has("queryUrl")){
                    companyContactAcctInfo.queryUrl = jsonObject.optString("queryUrl");
                }
                // Read without a has check, so a missing canClose gives 0.
                companyContactAcctInfo.canClose = jsonObject.optInt("canClose");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return companyContactAcctInfo;
    }

    public int getCanClose() {
        return canClose;
    }

    public void setCanClose(int canClose) {
        this.canClose = canClose;
    }

    public int getShowBind() {
        return showBind;
    }

    public void setShowBind(int showBind) {
        this.showBind = showBind;
    }

    public ArrayList<BindComNameList> getBindList() {
        return bindList;
    }

    public void setBindList(ArrayList<BindComNameList> bindList) {
        this.bindList = bindList;
    }

    public String getQueryUrl() {
        return queryUrl;
    }

    public void setQueryUrl(String queryUrl) {
        this.queryUrl = queryUrl;
    }

    /**
     * Serializable like its owner, so a serialized JobComNameContactVo can carry its bindList
     * entries.
     */
    public static class BindComNameList implements Serializable {
        private static final long serialVersionUID = -3701936167261206418L;
        /**
         * 绑定id号
         */
        String code;
        /**
         * 绑定好，有些绑定id号是自己维护，有些绑定id是通过绑定id关联到his
         * 根据是否为一个有效的绑定id号，如果是，就根据具体的绑定id解析企业信息
         * 前端进行全埋点日志，对日志格式进行区分
         * false:自己维护
         * true：从his解析
         */
        boolean showEntId;
        /**
         * 有效的情况下
         */
        String entId;
        /**
         * 个人号登录的名称，10086类似登录信息等
         */
        String entName;

        /**
         * Each key is copied only when present, so absent keys leave null; showEntId is never read
         * here and stays false until setShowEntId is called.
         */
        public static BindComNameList parse(JSONObject jsonObject) {
            BindComNameList bindComNameList = null;
            if (jsonObject == null)
                return bindComNameList;

            bindComNameList = new BindComNameList();
            if (jsonObject.has("code"))
                bindComNameList.code = jsonObject.optString("code");
            if (jsonObject.has("entId"))
                bindComNameList.entId = jsonObject.optString("entId");
            if (jsonObject.has("entName"))
                bindComNameList.entName = jsonObject.optString("entName");
            return bindComNameList;
        }

        public String getEntName() {
            return entName;
        }

        public void setEntName(String entName) {
            this.entName = entName;
        }

        public String getEntId() {
            return entId;
        }

        public void setEntId(String entId) {
            this.entId = entId;
        }

        public boolean isShowEntId() {
            return showEntId;
        }

        public void setShowEntId(boolean showEntId) {
            this.showEntId = showEntId;
        }
    }
}
