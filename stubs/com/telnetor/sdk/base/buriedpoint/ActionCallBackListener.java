// Stand-in for the 58 pay SDK's tracking callback (com.telnetor.sdk.base.buriedpoint).
package com.telnetor.sdk.base.buriedpoint;

import java.util.HashMap;

public interface ActionCallBackListener {
    void onActionCallBack(String actionId, String pageId, HashMap<String, String> params, long time);
}
