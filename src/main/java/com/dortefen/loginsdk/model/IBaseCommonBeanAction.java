package com.dortefen.loginsdk.model;

import org.json.JSONObject;

public interface IBaseCommonBeanAction {

    void decode(JSONObject jsonObject);

    void encode(JSONObject jsonObject);
}
