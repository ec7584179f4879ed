/*
 * Enum singleton that forwards blacklist queries and edits to ContactsManager, and through init
 * registers contactsChangeCb for contact change notifications. The static methods return at once,
 * and results arrive through the caller's callback.
 */
package com.dortefen.bangjob.common.im.core;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.ContactsManager;
import com.common.gmacs.parse.contact.Contact;

import java.util.List;

public enum IMContactsMgr {

	INSTANCE;

	/**
	 * appendId and type are passed through unchanged; ContactsManager decides how they identify
	 * the contact.
	 */
	public static void isBlackedAsync(String appendId, int type, ContactsManager.IsBlackedCb isBlackedCb){
		ContactsManager.getInstance().isBlackedAsync(appendId, type, isBlackedCb);
	}

	public static void addBlackListAsync(String appendId, int type, ClientManager.CallBack addBlackedCb){
		ContactsManager.getInstance().addBlackListAsync(appendId, type, addBlackedCb);
	}

	public static void deleteBlackListAsync(String appendId, int type, ClientManager.CallBack deleteBlackedCb){
		ContactsManager.getInstance().deleteBlackListAsync(appendId, type, deleteBlackedCb);
	}


    public void init() {
		ContactsManager.getInstance().regContactsChangeCb(contactsChangeCb);
    }

	ContactsManager.ContactsChangeCb contactsChangeCb = new ContactsManager.ContactsChangeCb() {
		@Override
		public void onContactsChanged(List<Contact> list, List<Contact> list1) {

		}
	};

}
