/*
 * Adds to the loopj asynchronous client an arbitrary Object that the caller attaches at
 * construction and reads back through getData.
 */
package com.dortefen.bangjob.common.utils.http;

import com.loopj.android.http.AsyncHttpClient;
import com.dortefen.client.hotfix.Hack;

class AsyncDataHttpClient extends AsyncHttpClient {

	public Object getData() {
		return mData;
	}

	public AsyncDataHttpClient() {
		super();
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	public AsyncDataHttpClient(Object data) {
		this.mData = data;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	/**
	 * Set only by the Object constructor; null otherwise.
	 */
	private Object mData;
}
