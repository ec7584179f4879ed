/*
 * Holds phone-contact data: a secret number with its expiry text and info, a management URL, a
 * contact mode and stop-call details. Some fields have getters, while invalidinfo and managerUrl
 * are read directly. NORMAL_PHONE, PROTECT_PHONE and CONNECT_PHONE equal the 0, 1 and 2 listed for
 * type, and HANDLER_ROUTER is a further value.
 */
package com.dortefen.bangjob.job.model.vo;

public class SecretNumberVo {

    public static final int NORMAL_PHONE = 0;
    public static final int PROTECT_PHONE = 1;

    // 直接弹窗
    public static final int CONNECT_PHONE = 2;

    public static final int HANDLER_ROUTER = 100;

    public int havephone;
    public String secretphone;
    public String invalidtime;
    public String invalidinfo;
    public String managerUrl;
    public int type;          //电话联系方式维护方式[0=普通版，1=保密版，2=不展示弹窗]
    public boolean stopCall;    //是否停机
    public String stopCallMsg;      //停机原因
    public String url;       //停机提示使得跳转地址


    public int getHavephone() {
        return havephone;
    }

    public String getSecretphone() {
        return secretphone;
    }

    public String getInvalidtime() {
        return invalidtime;
    }

    public int getType() {
        return type;
    }

    public boolean isStopCall() {
        return stopCall;
    }

    public String getStopCallMsg() {
        return stopCallMsg;
    }

    public String getUrl() {
        return url;
    }
}
