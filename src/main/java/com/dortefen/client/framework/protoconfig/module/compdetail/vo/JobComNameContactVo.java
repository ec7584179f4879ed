/*
 * Carries the instruction for a company-name binding prompt: whether to show it, whether it may be
 * closed, the list of candidate entries and a query link. Instances are built through the
 * constructors or from JSON by parse, which hands the whole object to Gson; as a Serializable they
 * can also be passed whole.
 */
package com.dortefen.client.framework.protoconfig.module.compdetail.vo;

import com.google.gson.Gson;
import com.dortefen.bangjob.permission.LogProxy;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class JobComNameContactVo implements Serializable {
    private static final long serialVersionUID = -2321070678560131326L;

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_DIALOG_LIST = 1;//list dialog
    public static final int TYPE_DIALOG_URL = 2;//url dialog

    public final static int IS_CAN_CLOSE = 0;//可关闭
    public final static int CANT_CLOSE = 1;//不可关闭

    private int showBind;
    private int canClose;
    private ArrayList<BindComNameListItemVo> bindList;

    private String queryUrl;

    public ArrayList<BindComNameListItemVo> getBindList() {
        return bindList;
    }

    public int getCanClose() {
        return canClose;
    }

    public String getQueryUrl() {
        return queryUrl;
    }

    public int getShowBind() {
        return showBind;
    }

    public void setBindList(ArrayList<BindComNameListItemVo> bindList) {
        this.bindList = bindList;
    }

    public void setCanClose(int canClose) {
        this.canClose = canClose;
    }

    public void setQueryUrl(String queryUrl) {
        this.queryUrl = queryUrl;
    }

    public void setShowBind(int showBind) {
        this.showBind = showBind;
    }

    public JobComNameContactVo() {
    }

    /**
     * Passing a list sets showBind to 1; canClose stays 0, the IS_CAN_CLOSE value.
     */
    public JobComNameContactVo(ArrayList<BindComNameListItemVo> bindList) {
        this.bindList = bindList;
        showBind = 1;
    }

    public JobComNameContactVo(ArrayList<BindComNameListItemVo> bindList, int canClose) {
        this.bindList = bindList;
        showBind = 1;
        this.canClose = canClose;
    }

    /**
     * Returns null for a null object. If the key showBind is absent, it returns a default instance
     * with showBind 0, canClose 0 and no list. Otherwise Gson fills the fields whose names match
     * JSON keys. If Gson throws, the error is logged and the default instance made before the call
     * is returned.
     */
    public static JobComNameContactVo parse(JSONObject jo) {
        JobComNameContactVo result = null;
        if (jo != null) {
            try {
                result = new JobComNameContactVo();
                if (jo.has("showBind")) {
                    String json = jo.toString();
                    Gson gson = new Gson();
                    result = gson.fromJson(json, JobComNameContactVo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogProxy.e("JobComNameContactVo", "类型转换异常~~！！！！！！");
            }
        }
        return result;
    }

}
