/*
 * Routes manager and job-list jump keys to the main job activity, setting JobCache fields first so
 * that the activity knows which section to open. Job-list keys can also ask for a list refresh,
 * which is posted on RxBus after the activity start.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.jump.router.RouterPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class JobMainMangerHandleRouter extends AbstractHandleRouter {
    @Override
    protected void hand(Context context, RouterPacket routerPacket) {
        String key = routerPacket.getKey();
        // Exact-match keys; they set mSkiptoManage rather than a skip path.
        if ("bjob:manager".equals(key) || "zp_mgr".equals(key)) {
            JobCache.getInstance().mSkiptoManage = true;
            JobMainInterfaceActivity.startActivity(context);
        } else if (key.startsWith("bjob:joblist") || "zp_job".equals(key)) {

            // Any key that starts with bjob:joblist lands here, so suffixed keys pass, while
            // zp_job must match exactly.
            JobCache.getInstance().mainAcitivtySkipPath = "management_job";
            JobMainInterfaceActivity.startActivity(context);
            boolean refreshFlag = false;
            // A refresh=1 in the key wins and the data is not read, so bjob:joblist?refresh=1
            // posts the event.
            if (key.contains("refresh=1")) {
                refreshFlag = true;
            } else {
                // Otherwise only a refresh value of 1 in the JSON data sets the flag; malformed
                // JSON is logged and leaves the flag false.
                if (!TextUtils.isEmpty(routerPacket.getData())) {
                    try {
                        JSONObject  jsonObject = new JSONObject(routerPacket.getData());
                        if (jsonObject.has("refresh")) {
                            int refresh = jsonObject.optInt("refresh");
                            if (1 == refresh) {
                                refreshFlag = true;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (refreshFlag) {
                RxBus.getInstance().postEmptyEvent("update_current_lsit_data");
            }
        }
    }
}
