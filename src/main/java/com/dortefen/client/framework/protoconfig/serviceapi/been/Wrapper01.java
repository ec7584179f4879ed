/*
 * Decodes an outer envelope with respCode and respData, where respData arrives as a JSON string
 * that itself holds resultcode, resultmsg and result. The deserializer reads respCode from the
 * Gson tree, then parses the respData string with org.json into an inner RespData. The class has
 * no JsonAdapter annotation, so Gson uses this deserializer only when it is registered as a type
 * adapter.
 */
package com.dortefen.client.framework.protoconfig.serviceapi.been;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.dortefen.client.core.logger.core.Logger;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class Wrapper01 {
    public int respCode;
    public RespData respData;

    /**
     * RespData is an inner, non-static class, so every instance belongs to a Wrapper01 and is
     * created with wrapper.new RespData().
     */
    public class RespData {
        public int resultcode;
        public String resultmsg;
        public Object result;
    }

    public static class JsonAdapter implements JsonDeserializer<Wrapper01> {

        @Override
        public Wrapper01 deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                JsonObject jsonObject = json.getAsJsonObject();
                Logger.d("Wrapper01", " response : " + jsonObject);
                Wrapper01 wrapper = new Wrapper01();
                wrapper.respCode = jsonObject.get("respCode").getAsInt();

                wrapper.respData = wrapper.new RespData();
                // respData must be a JSON string containing the inner object, such as
                // "{\"resultcode\":0,...}"; a nested object is not read this way.
                String respDataStr = jsonObject.get("respData").getAsString();
                JSONObject jsobRespData = new JSONObject(respDataStr);
                wrapper.respData.resultcode = jsobRespData.getInt("resultcode");
                wrapper.respData.resultmsg = jsobRespData.getString("resultmsg");
                // Unlike opt, get throws JSONException when result is missing, so the whole
                // envelope fails with JsonParseException.
                wrapper.respData.result = jsobRespData.get("result");

                return wrapper;
            } catch (JSONException e) {
                throw new JsonParseException(e);
            }

        }
    }
}
