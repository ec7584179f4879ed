/*
 * Lets script code trigger in-app navigation through ARouter. call takes the route path as its
 * first argument and dispatches on the argument count: one argument navigates to the path, and
 * three arguments add a single string extra. Any other count does nothing, and an empty route is
 * ignored at every step.
 */
package com.dortefen.bangjob.du.extensible;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.job.dynamicupdate.extensible.ICallback;
import com.dortefen.job.dynamicupdate.extensible.IGeneral;
import com.dortefen.jobb.information.interfaces.ZpBInfoHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ARouter跳转事件
 * 
 */
public class ARouterImpl extends IGeneral {

    private final String TAG = "ARouterImpl";

    @Override
    public void call(ICallback callback, Object... args) throws Exception {
        if (args == null || args.length == 0) {
            return;
        }
        String routerName = (String) args[0];
        if (StringUtils.isEmpty(routerName)) {
            return;
        }


        // Two arguments, or four or more, match neither branch and are dropped without navigating.
        if (1 == args.length) {
            startPathARouter(args);
        } else if (3 == args.length) {
            startKeyARouter(args);
        }
    }

    private void startPathARouter(Object... args) {
        String routerName = (String) args[0];
        if (StringUtils.isEmpty(routerName)) {
            return;
        }

        // This one route bypasses ARouter and opens the info screen through ZpBInfoHelper, using
        // the application context.
        if ("/compdtl/company_main_detail".equals(routerName)) {
            ZpBInfoHelper.enterZpBInfo(Docker.getApplication());
            return;
        }

        ARouter.getInstance().build(routerName).navigation();
    }

    private void startKeyARouter(Object... args) {
        String routerName = (String) args[0];
        if (StringUtils.isEmpty(routerName)) {
            return;
        }
        String keyName = (String) args[1];
        Object resultContent = args[2];
        // The extra defaults to an empty string. A String is passed as is, JSON objects and arrays
        // are serialised with toString, and any other type stays empty. Example: args ("/a/b",
        // "data", new JSONArray("[1]")) sends the extra "data" = "[1]".
        String content = "";
        if (resultContent != null) {
            if (resultContent instanceof String) {
                content = (String) args[2];
            } else if (resultContent instanceof JSONObject) {
                content = ((JSONObject) args[2]).toString();
            }
            if (resultContent instanceof JSONArray) {
                content = ((JSONArray) args[2]).toString();
            }
        }


        ARouter.getInstance().build(routerName).withString(keyName, content).navigation();
    }
}
