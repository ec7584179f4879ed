// Stand-in for the anti-bot (captcha) SDK's challenge settings
// (com.dortefen.wsplatformsdk.model.WSPChallengeOption): what the app passes to startChallenge.
package com.dortefen.wsplatformsdk.model;

import org.json.JSONObject;

public class WSPChallengeOption {
    public String namespace;
    public String sceneRange;
    public String serilId;
    public String registerCn;
    public int verifyType;
    public JSONObject extend = new JSONObject();

    @Override
    public String toString() {
        return "WSPChallengeOption{namespace=" + namespace + ", sceneRange=" + sceneRange
                + ", serilId=" + serilId + ", verifyType=" + verifyType + "}";
    }
}
