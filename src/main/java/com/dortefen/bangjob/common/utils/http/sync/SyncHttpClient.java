/*
 * Public short name for the synchronous client that sends the PPU cookie and can cache; each
 * constructor forwards its argument to the matching PPUSyncHttpClient one.
 */
package com.dortefen.bangjob.common.utils.http.sync;

import com.dortefen.client.hotfix.Hack;

public class SyncHttpClient extends PPUSyncHttpClient {

	public SyncHttpClient() {
		super();
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	public SyncHttpClient(boolean cache) {
		super(cache);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	public SyncHttpClient(Object data) {
		super(data);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
}
