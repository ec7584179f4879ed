/*
 * Gives a short public name to the asynchronous client that sends the PPU cookie and can cache;
 * each constructor only forwards to the matching PPUAsyncHttpClient one.
 */
package com.dortefen.bangjob.common.utils.http;

import com.dortefen.client.hotfix.Hack;

public class HttpClient extends PPUAsyncHttpClient {

	public HttpClient() {
		super();
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	public HttpClient(boolean cache) {
		super(cache);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	public HttpClient(Object data) {
		super(data);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
}
