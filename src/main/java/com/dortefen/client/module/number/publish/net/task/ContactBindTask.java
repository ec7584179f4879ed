/*
 * Collects contact details, an SMS code and its response ID through setters, then turns them into
 * request parameters when processParams runs. The caller's map goes in first, followed by each
 * field that has a value. The telephone field is the one exception and is sent even when unset.
 */
package com.dortefen.client.module.number.publish.net.task;

import android.text.TextUtils;

import com.dortefen.client.module.number.common.bean.ContactItem;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

public class ContactBindTask extends ZpPublishBaseTask<ContactItem> {
    private String phone;//联系人号码

    private String name;//联系人名称

    /**
     * Stays null until setGenderCode is called, which is how processParams tells an unset gender
     * apart from code 0.
     */
    private Integer genderCode;//性别

    private String telephone;//固定电话

    private String smsCode;//验证码

    private String responseId;//验证码ID;

    private final Map<String, Object> mParam;

    public ContactBindTask(String url, Map<String, Object> method) {
        mParam = method;
        setUrl(url);
    }


    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGenderCode(int i) {
        genderCode = i;
    }

    public void setTelephone(String s) {
        this.telephone = s;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    @Override
    protected void processParams() {
        if (null != mParam) {
            addParams(mParam);
        }
        if (!TextUtils.isEmpty(phone)) {
            addParam("phone", phone);
        }
        if (!TextUtils.isEmpty(name)) {
            addParam("name", name);
        }
        if (genderCode != null) {
            addParam("gender", genderCode);
        }
        // Unlike the other fields, telephone is sent every time: null becomes an empty string, so
        // the key is present even if setTelephone was never called.
        addParam("telephone", telephone == null ? "" : telephone);
        if (!TextUtils.isEmpty(smsCode)) {
            addParam("smsCode", smsCode);
        }
        if (!TextUtils.isEmpty(responseId)) {
            addParam("responseId", responseId);
        }
    }


}
