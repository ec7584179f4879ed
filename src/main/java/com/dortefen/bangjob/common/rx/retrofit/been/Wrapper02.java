/*
 * Turns a response envelope holding resultcode, resultmsg and result into a Wrapper02, through a
 * Gson deserializer named by the JsonAdapter annotation. The deserializer turns the Gson tree back
 * into text, logs it and parses it again with org.json. As a result, result holds an org.json
 * value, such as a JSONObject, which callers cast. A missing resultcode or resultmsg raises
 * JSONException, which is rethrown as JsonParseException so Gson reports it as a parse failure.
 */
package com.dortefen.bangjob.common.rx.retrofit.been;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.dortefen.bangjob.common.utils.log.Logger;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

@com.google.gson.annotations.JsonAdapter(Wrapper02.JsonAdapter.class)
public class Wrapper02 {
    public int resultcode;
    public String resultmsg;
    public Object result;

    public static class JsonAdapter implements JsonDeserializer<Wrapper02> {

        @Override
        public Wrapper02 deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                String jsonRoot = json.getAsJsonObject().toString();
                Logger.d("Wrapper02", "response : " + jsonRoot);
                Wrapper02 wrapper = new Wrapper02();
                JSONObject jsobRespData = new JSONObject(jsonRoot);
                // getInt also accepts a numeric string such as "0", but any non-numeric value
                // throws.
                wrapper.resultcode = jsobRespData.getInt("resultcode");
                wrapper.resultmsg = jsobRespData.getString("resultmsg");
                // JSONObject.opt returns null when result is absent, so an envelope without
                // result keeps its code and message.
                wrapper.result = jsobRespData.opt("result");
                return wrapper;
            } catch (JSONException e) {
                throw new JsonParseException(e);
            }

        }
    }
}
