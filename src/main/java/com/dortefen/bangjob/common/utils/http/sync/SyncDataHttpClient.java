/*
 * Attaches a caller-supplied Object to loopj's synchronous client, readable through getData; the
 * library class is named in full because this package declares its own SyncHttpClient.
 */
package com.dortefen.bangjob.common.utils.http.sync;

import com.dortefen.client.hotfix.Hack;

class SyncDataHttpClient extends com.loopj.android.http.SyncHttpClient {

	public Object getData() {
		return mData;
	}

	public SyncDataHttpClient() {
		super();
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	public SyncDataHttpClient(Object data) {
		this.mData = data;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	private Object mData;
}
