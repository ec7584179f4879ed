/*
 * Stores each successful response body in HttpCacheUtil under the key set by the caching client,
 * before normal dispatch to onSuccess.
 */
package com.dortefen.bangjob.common.utils.http;

import android.os.Message;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.dortefen.client.hotfix.Hack;

public abstract class HttpResponse extends AsyncHttpResponseHandler {

	private String mCacheKey = "";

	public HttpResponse() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	public void setCacheKey(String key){
		this.mCacheKey = key;
	}
	
	@Override
	protected void handleMessage(Message msg) {
		if(msg.what == AsyncHttpResponseHandler.SUCCESS_MESSAGE){
			Object[] response = (Object[]) msg.obj;
			
            // A success message carries {status, headers, body}; index 2 is the body, cached
            // before super hands it to onSuccess.
            if (response != null && response.length >= 3 && response[2] != null) {
            	String successResponse = new String((byte[])response[2]);
        		HttpCacheUtil.setUrlCache(successResponse,this.mCacheKey);
            }
		}
		
		super.handleMessage(msg);
	}
}
