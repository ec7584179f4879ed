/*
 * A mutable record of one request: command, id, wrapper and a parameter map. commit passes this
 * instance to DebugNetWorkInfoActivity.addEncrptyHttpInfoModel.
 */
package com.dortefen.client.framework.qa.model;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.qa.DebugNetWorkInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class EncrptyHttpInfoModel {

    public String cmd;

    public String uuid;

    public Wrapper02 wrapper02;

    /**
     * 请求参数
     */
    public Map<String, Object> params = new HashMap<>();

    public void commit(){
        DebugNetWorkInfoActivity.addEncrptyHttpInfoModel(this);
    }
}
