/*
 * Contract each publish-form module implements. A module parses itself from the server's extra and
 * module JSON, shows its editor, and validates through an IZPVerifyDataCallback. It reports its
 * title, value, placeholder, tips and required flag, and accepts AI back-fill. It writes its
 * submit and AI parameters into a caller's map and clears values named in a key list.
 */
package com.dortefen.client.module.number.publish.bean.inter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.client.module.number.publish.Interface.IZPVerifyDataCallback;
import com.dortefen.client.module.number.publish.ai.vo.BackFillVo;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface PublishInter {
    PublishModuleVo parseObject(JSONObject jobjext, JSONObject item);

    void onActivityCreate(FragmentActivity activity, PublishModuleCallback publishModuleCallback);

    void showView(Context mContext, PublishModuleCallback publishModuleCallback);

    void checkModuleValid(Context mContext, IZPVerifyDataCallback callback);

    void checkEditSaveValid(Context mContext, IZPVerifyDataCallback callback);

    List<String> getRequestKey();

    String getModuleTitle();

    String getModuleValue();

    String getTipsContent();

    String getModuleDefaultValue();

    boolean getIsMust();

    void updateValue(BackFillVo backFillVo) ;

    void addParams( Map<String, Object> paramsMap);

    void addAIParams( Map<String, Object> paramsMap);

    void clearCurrentValue(List<String> tips);
}
