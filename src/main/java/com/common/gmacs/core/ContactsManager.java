package com.common.gmacs.core;

import com.common.gmacs.parse.contact.Contact;
import com.common.gmacs.parse.contact.UserInfo;

import com.dortefen.wchat.api.Client;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 联系人与黑名单
 */
public class ContactsManager {

    public interface GetUserInfoCb {
        void done(int errorCode, String errorMessage, UserInfo userInfo);
    }

    /**
     * blackType：1 对方在本方黑名单中，0 不在
     */
    public interface IsBlackedCb {
        void done(int errorCode, String errorMessage, int blackType);
    }

    /**
     * 联系人变化：changed为有变化的联系人，removed为被移除的联系人
     */
    public interface ContactsChangeCb {
        void onContactsChanged(List<Contact> changed, List<Contact> removed);
    }

    private static final ContactsManager INSTANCE = new ContactsManager();

    private final List<ContactsChangeCb> changeCbs = new CopyOnWriteArrayList<>();

    public static ContactsManager getInstance() {
        return INSTANCE;
    }

    public void regContactsChangeCb(ContactsChangeCb cb) {
        if (cb != null && !changeCbs.contains(cb)) {
            changeCbs.add(cb);
        }
    }

    public void unRegContactsChangeCb(ContactsChangeCb cb) {
        changeCbs.remove(cb);
    }

    void onContactChanged(final String userId, final int userSource) {
        isBlackedAsync(userId, userSource, (errorCode, errorMessage, blackType) -> {
            Contact contact = new Contact(userId, userSource);
            contact.isBlacked = blackType == 1;
            List<Contact> changed = Collections.singletonList(contact);
            for (ContactsChangeCb cb : changeCbs) {
                cb.onContactsChanged(changed, Collections.<Contact>emptyList());
            }
        });
    }

    public void getUserInfoAsync(final String userId, final int userSource, final GetUserInfoCb cb) {
        Client.getContactApi().getUserInfo(userId, userSource, (errorInfo, json) -> {
            UserInfo info = null;
            if (errorInfo.getErrorCode() == 0) {
                info = new UserInfo(userId, userSource);
                try {
                    JSONObject data = new JSONObject(json);
                    info.name = data.optString("name");
                    info.avatar = data.optString("avatar");
                } catch (JSONException ignored) {
                }
            }
            cb.done(errorInfo.getErrorCode(), errorInfo.getErrorMessage(), info);
        });
    }

    public void isBlackedAsync(String userId, int userSource, final IsBlackedCb cb) {
        Client.getContactApi().isBlacked(userId, userSource,
                (errorInfo, blacked) -> cb.done(errorInfo.getErrorCode(), errorInfo.getErrorMessage(), blacked ? 1 : 0));
    }

    public void addBlackListAsync(String userId, int userSource, ClientManager.CallBack cb) {
        Client.getContactApi().setBlacked(userId, userSource, true, RecentTalkManager.callBack(cb));
    }

    public void deleteBlackListAsync(String userId, int userSource, ClientManager.CallBack cb) {
        Client.getContactApi().setBlacked(userId, userSource, false, RecentTalkManager.callBack(cb));
    }
}
