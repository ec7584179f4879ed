/*
 * Builds the parameters for the contact SMS request from a caller map and four contact fields set
 * beforehand. processParams adds the map, then phone and name only when non-empty, then gender
 * only once set, and telephone in every case.
 */
package com.dortefen.client.module.number.publish.net.task;

import android.text.TextUtils;

import com.dortefen.client.module.number.common.bean.ContactSendSmsResult;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

public class ContactSendSmsTask extends ZpPublishBaseTask<ContactSendSmsResult> {
    private String phone;//联系人号码

    /**
     * Boxed so that null marks a gender that was never set, while setGenderCode(0) still sends
     * gender 0.
     */
    private Integer genderCode;//性别

    private String name;//称呼

    private String telephone;//固定电话

    private final Map<String, Object> mParam;

    public ContactSendSmsTask(String url, Map<String, Object> method) {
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
        // A null telephone is sent as an empty string rather than dropped.
        addParam("telephone", telephone == null ? "" : telephone);
    }


}
