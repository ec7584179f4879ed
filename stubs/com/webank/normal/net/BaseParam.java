// Stand-in for the WeBank face-verification SDK's request parameters: public fields as JSON.
package com.webank.normal.net;

import com.google.gson.Gson;

import java.io.Serializable;

public class BaseParam implements Serializable {
    public String toJson() {
        return new Gson().toJson(this);
    }
}
