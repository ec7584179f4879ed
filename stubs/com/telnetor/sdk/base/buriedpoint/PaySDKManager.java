// Stand-in for the 58 pay SDK's tracking manager: holds the listener; no pay page sends events here.
package com.telnetor.sdk.base.buriedpoint;

public class PaySDKManager {
    private static final PaySDKManager INSTANCE = new PaySDKManager();
    private ActionCallBackListener listener;

    public static PaySDKManager getInstance() {
        return INSTANCE;
    }

    public void setCallBackListener(ActionCallBackListener listener) {
        this.listener = listener;
    }
}
