/*
 * Describes the login gift prompt: a feature switch, the prompt type, whether the reward was
 * already claimed, a sign-in task id, and an optional gift bag with title, text, link and its own
 * switch. parse fills it from server JSON, and isShow decides from the gift bag and the claim
 * state whether the prompt is displayed.
 */
package com.dortefen.client.framework.user.login.wuba.vo;

import com.dortefen.client.core.logger.core.Logger;

import org.json.JSONObject;

/**
 * 团队工作页面  登录信息Vo
 */

public class LoginGiftVo {
    //是否开启本次功能
    private boolean enterswitch;
    //开关打开后每次登陆进入显示的类型，首次登陆弹出该浮层，--->第一次领取福袋
    public static final int TYPE_FIRST_LOGIN = 0;
    //	开关打开后每次登陆进入显示的类型，签到后登陆弹出该浮层--->签到
    public static final int TYPE_SIGN_IN = 1;
    private int gifttype;
    //是否已经完成奖励领取
    private boolean giftobtained;
    //签到任务id，用户提交签到会带上特定签到id
    private long giftid;
    //发福袋
    private Gift giftbag;

    /**
     * Returns true only when a gift bag exists, its own switch is on, and the reward is not yet
     * claimed. enterswitch and gifttype play no part. For example, a bag switch of true with
     * giftobtained false shows the prompt, while a missing giftbag never does.
     */
    public boolean isShow() {
        if (giftbag != null && (giftbag.mswitch) && !giftobtained) {
            return true;
        }
        return false;
    }

    public boolean isEnterswitch() {
        return enterswitch;
    }

    public void setEnterswitch(boolean enterswitch) {
        this.enterswitch = enterswitch;
    }

    public int getGifttype() {
        return gifttype;
    }

    public void setGifttype(int gifttype) {
        this.gifttype = gifttype;
    }

    public boolean isGiftobtained() {
        return giftobtained;
    }

    public void setGiftobtained(boolean giftobtained) {
        this.giftobtained = giftobtained;
    }

    public long getGiftid() {
        return giftid;
    }

    public void setGiftid(long giftid) {
        this.giftid = giftid;
    }

    public Gift getGiftbag() {
        return giftbag;
    }

    public void setGiftbag(Gift giftbag) {
        this.giftbag = giftbag;
    }


    /**
     * Each field is set only when its key is present; otherwise it keeps the Java default of
     * false, 0 or null. Any exception stops parsing at that point and is logged, and the partly
     * filled object is still returned, never null.
     */
    public static LoginGiftVo parse(JSONObject jsonObject) {
        LoginGiftVo loginGiftVo = new LoginGiftVo();
        try {
            if (jsonObject.has("enterswitch")) {
                loginGiftVo.enterswitch = jsonObject.optBoolean("enterswitch");
            }
            if (jsonObject.has("gifttype")) {
                loginGiftVo.gifttype = jsonObject.optInt("gifttype");
            }
            if (jsonObject.has("giftobtained")) {
                loginGiftVo.giftobtained = jsonObject.optBoolean("giftobtained");
            }
            if (jsonObject.has("giftid")) {
                loginGiftVo.giftid = jsonObject.optLong("giftid");
            }
            if (jsonObject.has("giftbag")) {
                JSONObject giftbag = jsonObject.optJSONObject("giftbag");
                Gift gift = new Gift();
                gift.title = giftbag.optString("title");
                gift.context = giftbag.optString("context");
                gift.url = giftbag.optString("url");
                // The JSON key "switch" is stored in mswitch, which isShow reads.
                gift.mswitch = giftbag.optBoolean("switch");
                loginGiftVo.giftbag = gift;
            }
        } catch (Exception e) {
            Logger.d("LoginGiftVo", "parse have some error~!");
        }
        return loginGiftVo;
    }

    /**
     * Holder for the gift bag's fields, which start as null or false until parse fills them.
     */
    public static class Gift {
        public String title;
        public String context;
        public String url;
        public boolean mswitch;

    }
}
