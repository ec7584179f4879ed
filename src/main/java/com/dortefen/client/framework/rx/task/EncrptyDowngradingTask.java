/*
 * Fetches the zpbbRefers table from the downgrading endpoint and installs it in
 * JobEncryptInterceptor. On resultcode 0, each entry of zpbbRefers becomes an EncrptyZpbbRefres
 * holding its domainName and cmd, and the whole map is handed to the interceptor and written to a
 * file. On any other code, the map last written to that file is read back and installed instead.
 * The wrapper itself is returned unchanged either way.
 */
package com.dortefen.client.framework.rx.task;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.EncrptyZpbbRefres;
import com.dortefen.client.framework.rx.retrofit.JobEncryptInterceptor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EncrptyDowngradingTask extends AbsEncryptTask<Wrapper02> {

    public EncrptyDowngradingTask() {
        // Base address and path passed to AbsEncryptTask.
        super("https://user.service.example/user/api", "/downgrading");
    }

    @Override
    public Wrapper02 deserializeByGenericType(Wrapper02 wrapper02, String json) {
        if (wrapper02.resultcode == 0) {
            try {
                JSONObject jsonObject = new JSONObject(wrapper02.result.toString());
                if (jsonObject.has("zpbbRefers")) {
                    JSONObject zpbbRefers = jsonObject.optJSONObject("zpbbRefers");
                    // A missing or empty zpbbRefers leaves the interceptor's current map and the
                    // saved file untouched.
                    if (zpbbRefers != null && zpbbRefers.length() != 0) {
                        Iterator<String> keys = zpbbRefers.keys();
                        Map<String, EncrptyZpbbRefres> map = new HashMap<>();
                        while (keys.hasNext()) {
                            EncrptyZpbbRefres encrptyZpbbRefres = new EncrptyZpbbRefres();
                            String next = keys.next();
                            String domainName = "";
                            String cmd = "";
                            // An entry that is not an object still gets a mapping with empty
                            // domain and cmd; for {"k":{"domainName":"d","cmd":"c"}}, the map
                            // holds k with domain d and cmd c.
                            JSONObject end = zpbbRefers.optJSONObject(next);
                            if (end != null) {
                                domainName = end.optString("domainName");
                                cmd = end.optString("cmd");
                            }
                            encrptyZpbbRefres.setCmd(cmd);
                            encrptyZpbbRefres.setDomain(domainName);
                            map.put(next, encrptyZpbbRefres);
                        }
                        JobEncryptInterceptor.setEncrptyZpbbRefresMap(map);
                        EncrptyZpbbRefres.writeObjectToFile(map);
                        Logger.d(TAG,"map:"+map);
                    }
                }
            } catch (JSONException e) {
                // A malformed result is only printed; the wrapper is still returned.
                e.printStackTrace();
            }
        }else {
            Object object = EncrptyZpbbRefres.readObjectFromFile();
            // Nothing is installed when the file read gives anything other than a Map.
            if (object instanceof Map) {
                Map<String, EncrptyZpbbRefres> map = (Map<String, EncrptyZpbbRefres>) object;
                Logger.d(TAG,"error.map:"+ JsonUtils.toJson(map));
                JobEncryptInterceptor.setEncrptyZpbbRefresMap(map);
            }
        }
        return wrapper02;
    }

    @Override
    public boolean isEncrypt() {
        return false;
    }
}
