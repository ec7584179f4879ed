/*
 * Base type for one module of the publish form. It holds the fields parsed from a server JSON
 * module description and supplies default behaviour for the PublishInter hooks. parseObject fills
 * the common fields and returns this. getModuleAndUiType and its static JSON counterpart build the
 * type string that PublishModuleSingle uses to split pages and find modules. By default, addParams
 * adds only infoId, both checks report success, and the other hooks do nothing or return null.
 */
package com.dortefen.client.module.number.publish.bean;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.client.module.number.publish.Interface.IZPVerifyDataCallback;
import com.dortefen.client.module.number.publish.ai.vo.BackFillVo;
import com.dortefen.client.module.number.publish.bean.contentError.ModuleErrorVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishInter;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class PublishModuleVo implements PublishInter, Serializable {
    public boolean isAutoClick;

    /**
     * The codes are distinct powers of two. The default checks below pass only the success code,
     * 2, to the callback.
     */
    public enum ZPPublishVerifyDataType {
        ZPPublishVerifyDataTypeFailed(1), //数据校验失败
        ZPPublishVerifyDataTypeSuccess(2), //数据校验成功
        ZPPublishVerifyDataTypeNeedRefresh(4), //数据需要重新刷新
        ZPPublishVerifyDataTypeNeedToast(8), //数据需要弹出提示
        ;
        private final int dataType;

        ZPPublishVerifyDataType(int type) {
            this.dataType = type;
        }

        public int getDataType() {
            return dataType;
        }
    }

    public static final String TYPE_PUBLISH = "publish";
    public static final String TYPE_EDIT = "edit";
    public static final String LAYOUT_STYLE_DEFAULT = "";
    public static final String LAYOUT_STYLE_TAG_TITLE = "tagTile";
    public static final String LAYOUT_STYLE_VERTICAL = "vertical";
    public static final String LAYOUT_STYLE_CHECKBOX_TILE = "checkBoxTile";
    public static final String LAYOUT_STYLE_DESCRIPT = "viewMoreDesc";
    public static final String LAYOUT_STYLE_STORE = "viewStore";
    /**
     * isSingleOpenAction compares singleModuleEffectType with this value.
     */
    public static final String SINGLE_PAGE_STYLE = "halfPopupEffect";

    public String keyName;
    public String uiType;
    public String cateId;//分类Id
    public String modelType;//控件类型
    public String modelTitle;//控件名
    public String modulePlaceholder;//提醒文案
    public String actionTitle;//选项组别名
    public String moduleLayout;//布局
    public String ejectKeyName;//触发子业务keyName
    public String childModules;//保存子业务的具体keyName
    public String viewChildModule;
    public String headImgUrl;
    public String headText;
    public String infoId;//帖子ID
    public String infoTip;
    public String buttonName;
    public String lbsAddressTip;//岗位地址提示
    public String cityModulePlaceholder;
    public String cityModuleTitle;
    //是否必填
    public boolean isMust;
    private ModuleErrorVo moduleErrorVo; //上一次操作错误记录
    public boolean isEditable = true;//是否支持编辑 默认支持
    public boolean isChildListShow;//是否展示子list列表
    public boolean isHide;//是否为隐藏模块
    //每一步的填充值
    public List<String> stepFillValueList = new ArrayList<>();
    //单页打开效果类型
    public String singleModuleEffectType;

    public PublishModuleVo() {

    }

    public PublishModuleVo(String keyName, String modelType, String modelTitle, String modulePlaceholder, String actionTitle, String uiType) {
        this.keyName = keyName;
        this.modelType = modelType;
        this.modelTitle = modelTitle;
        this.modulePlaceholder = modulePlaceholder;
        this.actionTitle = actionTitle;
        this.uiType = uiType;
    }

    @Override
    public void addParams(Map<String, Object> paramsMap) {
        if (paramsMap != null) {
            if (!TextUtils.isEmpty(infoId)) {
                paramsMap.put("infoId", infoId);
            }
        }
    }

    @Override
    public void addAIParams(Map<String, Object> paramsMap) {
        addParams(paramsMap);
    }

    @Override
    public PublishModuleVo parseObject(JSONObject jsonObject, JSONObject modeJob) {
        this.keyName = jsonObject.optString("keyName");

        String moduleType = jsonObject.optString("moduleType");
        if (moduleType.contains("$")) {
            // The -1 limit keeps trailing empty parts, so "a$" still has two parts and arr[1] is
            // "" instead of out of range. With "a$b$c", only "b" becomes the layout.
            String[] arr = moduleType.split("\\$", -1);
            this.modelType = arr[0];
            this.moduleLayout = arr[1];
        } else {
            this.modelType = moduleType;
            this.moduleLayout = "";
        }
        JSONObject extendObj = jsonObject.optJSONObject("extend");
        if (extendObj != null) {
            this.uiType = extendObj.optString("uiType");
        }
        this.modulePlaceholder = jsonObject.optString("modulePlaceholder");
        this.actionTitle = jsonObject.optString("actionTitle");
        this.modelTitle = jsonObject.optString("moduleTitle");
        this.isMust = jsonObject.optBoolean("isMust", false);
        this.isHide = jsonObject.optBoolean("isHide", false);
        this.singleModuleEffectType = jsonObject.optString("singleModuleEffectType", "");
        JSONObject ext = jsonObject.optJSONObject("extend");
        if (ext != null) {
            this.childModules = ext.optString("childModules");
            this.ejectKeyName = ext.optString("ejectKeyName");
            this.viewChildModule = ext.optString("viewChildModule");
            this.headImgUrl = ext.optString("headImgUrl", "");
            this.headText = ext.optString("headText", "");
            this.infoTip = ext.optString("infoTip");
            this.lbsAddressTip = ext.optString("lbsAddressTip", "");
            this.buttonName = ext.optString("buttonName", "");
            this.cityModulePlaceholder = ext.optString("cityModulePlaceholder", "");
            this.cityModuleTitle = ext.optString("cityModuleTitle", "");
            // Empty or missing entries are dropped, so the list holds only non-empty fill values.
            // Without an "extend" object the existing list is kept.
            JSONArray fillArray = ext.optJSONArray("stepFillValue");
            List<String> fillValues = new ArrayList<>();
            if (fillArray != null) {
                for (int i = 0; i < fillArray.length(); i++) {
                    String stepValue = fillArray.optString(i);
                    if (!TextUtils.isEmpty(stepValue)) {
                        fillValues.add(stepValue);
                    }
                }
            }
            this.stepFillValueList = fillValues;
            // parseObject never assigns infoId, so this sets the flag only when infoId was set
            // before the call. The flag is never reset to false here.
            if (!TextUtils.isEmpty(this.infoId)) {
                isChildListShow = true;
            }
        }
        return this;
    }

    @Override
    public void updateValue(BackFillVo backFillVo) {

    }

    /**
     * A non-empty infoId means an existing post is being edited.
     */
    public String getType() {
        if (!TextUtils.isEmpty(infoId)) {
            return TYPE_EDIT;
        }
        return TYPE_PUBLISH;
    }

    /**
     * Example: modelType "title" and uiType "v3" give "title_v3". If either part is empty,
     * modelType alone is returned, which may be null or empty.
     */
    public String getModuleAndUiType() {
        if (TextUtils.isEmpty(modelType) || TextUtils.isEmpty(uiType)) {
            return modelType;
        }
        return modelType + "_" + uiType;
    }

    public boolean isSingleOpenAction() {
        return !TextUtils.isEmpty(singleModuleEffectType) && SINGLE_PAGE_STYLE.equals(singleModuleEffectType);
    }


    /**
     * Builds the same string as getModuleAndUiType directly from JSON, before a module object
     * exists. For example, moduleType "title$x" with extend.uiType "v3" gives "title_v3". Null
     * JSON gives "".
     */
    public static String getModuleAndUiTypeFromJson(JSONObject json) {
        if (json == null) {
            return "";
        }
        String moduleType = json.optString("moduleType");
        if (moduleType.contains("$")) {
            String[] arr = moduleType.split("\\$");
            moduleType = arr[0];
        }
        String uiType = "";
        JSONObject extendObj = json.optJSONObject("extend");
        if (extendObj != null) {
            uiType = extendObj.optString("uiType");
            if (!TextUtils.isEmpty(uiType)) {
                uiType = "_" + uiType;
            }
        }
        if (TextUtils.isEmpty(moduleType) || TextUtils.isEmpty(uiType)) {
            return moduleType;
        }
        return moduleType + uiType;
    }

    /**
     * 清除错误的记录
     */
    public void clearModuleErrorVo() {
        setModuleErrorVo(null);
    }

    public void setModuleErrorVo(ModuleErrorVo moduleErrorVo) {
        this.moduleErrorVo = moduleErrorVo;
    }

    public ModuleErrorVo getModuleErrorVo() {
        return moduleErrorVo;
    }

    //检查当前Module是否合法
    @Override
    public void checkModuleValid(Context context, IZPVerifyDataCallback dataVerifyCallback) {
        if (context == null || dataVerifyCallback == null) {
            return;
        }
        dataVerifyCallback.callback(ZPPublishVerifyDataType.ZPPublishVerifyDataTypeSuccess.getDataType(), null);
    }

    @Override
    public void checkEditSaveValid(Context context, IZPVerifyDataCallback verifyDataCallback) {
        if (context == null || verifyDataCallback == null) {
            return;
        }
        verifyDataCallback.callback(ZPPublishVerifyDataType.ZPPublishVerifyDataTypeSuccess.getDataType(), null);
    }

    @Override
    public String getTipsContent() {
        return lbsAddressTip;
    }

    @Override
    public void clearCurrentValue(List<String> keyNames) {

    }

    @Override
    public List<String> getRequestKey() {
        return null;
    }

    @Override
    public void onActivityCreate(FragmentActivity activity, PublishModuleCallback callback) {

    }
}
