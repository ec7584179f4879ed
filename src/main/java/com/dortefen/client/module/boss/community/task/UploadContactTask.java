/*
 * Uploads a phone-book string to "user.uploadphonebook" over the encrypted task path with base-URL
 * selector 4. It parses the whole reply into a ContactFriendVo, the same result type that the
 * recommendation list uses. The contact string has to be supplied through setContactList before
 * parameters are built.
 */
package com.dortefen.client.module.boss.community.task;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.framework.rx.task.MapFunc2;
import com.dortefen.client.module.boss.community.vo.ContactFriendVo;

public class UploadContactTask extends BaseEncryptTask<ContactFriendVo> {

    private String list;

    public UploadContactTask() {
        super("user.uploadphonebook");
    }

    /**
     * processParams reads this field, so it must be called before the request parameters are
     * assembled. Otherwise "phonelist" is sent as null.
     */
    public void setContactList(String contactList) {
        this.list = contactList;
    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02, ContactFriendVo>() {
            @Override
            public ContactFriendVo transform(Object o) {
                // The payload is converted with toString and no null check, so a null payload
                // throws here.
                return JsonUtils.getDataFromJson(o.toString(), ContactFriendVo.class);
            }
        };
    }

    @Override
    protected void processParams() {
        addParams("phonelist", list);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 4;
    }
}
