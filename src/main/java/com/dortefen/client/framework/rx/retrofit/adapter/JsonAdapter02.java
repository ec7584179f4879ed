/*
 * Turns a JSON object response into a Wrapper02 and accepts two spellings for each field:
 * resultcode or code, resultmsg or msg, and result or data. The raw text is logged, parsed again
 * with org.json, and any org.json error is rethrown as Gson's JsonParseException, so Gson callers
 * see a single exception type.
 */
package com.dortefen.client.framework.rx.retrofit.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonAdapter02 implements JsonDeserializer<Wrapper02>{

    @Override
    public Wrapper02 deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // A response that is not a JSON object fails here with Gson's own exception, which the
            // JSONException catch below does not handle.
            String data = json.getAsJsonObject().toString();
            Logger.dn("Wrapper02", "response : "+data);

            Wrapper02 wrapper = new Wrapper02();
            JSONObject jsonObj = new JSONObject(data);
            // The first spelling wins. If both keys are present, code is ignored. If neither is
            // present, resultcode keeps Wrapper02's default.
            if(jsonObj.has("resultcode")){
                wrapper.resultcode = jsonObj.getInt("resultcode");
            }else if(jsonObj.has("code")){
                wrapper.resultcode = jsonObj.getInt("code");
            }

            if(jsonObj.has("resultmsg"))
                wrapper.resultmsg = jsonObj.getString("resultmsg");
            else if(jsonObj.has("msg"))
                wrapper.resultmsg = jsonObj.getString("msg");

            // result receives the org.json value as it is (a JSONObject, a JSONArray, a primitive
            // or JSONObject.NULL), not a Gson element.
            if(jsonObj.has("result"))
                wrapper.result = jsonObj.get("result");
            else if(jsonObj.has("data"))
                wrapper.result = jsonObj.get("data");
            return wrapper;
        } catch (JSONException e) {
            throw new JsonParseException(e);
        }
    }
}
