/*
 * Wraps the loopj asynchronous client so that, when caching is on, each GET or POST first looks up
 * a stored response body and, on a hit, hands it straight to the handler instead of sending the
 * request. Every overridden get and post calls handleByCache before delegating to the parent. On a
 * miss, handleByCache tags the handler, which must be an HttpResponse, with the key so that it can
 * store the body once the real response succeeds. The flag and key are client state and apply to
 * every request until changed.
 */
package com.dortefen.bangjob.common.utils.http;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.dortefen.client.hotfix.Hack;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

public class AsyncCacheHttpClient extends AsyncDataHttpClient {

	/**
	 * Off unless the boolean constructor or setIsUseCache turns it on; the Object constructor
	 * leaves it false.
	 */
	private boolean mIsUseCache = false;
	/**
	 * Once non-empty, every cached request from this client reads and writes this one entry,
	 * whatever its URL.
	 */
	private String mCacheKey ="";
	
	public String getCacheKey() {
		return mCacheKey;
	}

	public void setCacheKey(String cacheKey) {
		this.mCacheKey = cacheKey;
	}

	
	public AsyncCacheHttpClient() {
		super();
		// Boolean.FALSE unboxes to false, so this never prints; it only keeps a reference to Hack.
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	public AsyncCacheHttpClient(Object data) {
		super(data);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	/**
	 * Runs the parent's no-argument constructor implicitly, so getData returns null for clients
	 * built this way.
	 */
	public AsyncCacheHttpClient(boolean cache) {
		this.mIsUseCache = cache;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	public boolean isUseCache() {
		return mIsUseCache;
	}

	public void setIsUseCache(boolean useCache) {
		this.mIsUseCache = useCache;
	}
	
	public void setIsUseCache(boolean useCache, String cacheKey) {
		this.mCacheKey = cacheKey;
		this.mIsUseCache = useCache;
	}
	
	@Override
	public RequestHandle get(Context context, String url,
			RequestParams params, ResponseHandlerInterface responseHandler) {
		RequestHandle handle = null;
		
		// On a cache hit the handler has already received onSuccess and null is returned instead
		// of a request handle, so callers must accept a null handle.
		if(handleByCache(url,responseHandler)){
			return handle;
		}
		
		return super.get(context, url, params, responseHandler);
	}

	@Override
	public RequestHandle get(Context context, String url,
			Header[] headers, RequestParams params,
			ResponseHandlerInterface responseHandler) {
		RequestHandle handle = null;
		
		if(handleByCache(url,responseHandler)){
			return handle;
		}

		return super.get(context, url, headers, params, responseHandler);
	}

	@Override
	public RequestHandle post(Context context, String url,
			HttpEntity entity, String contentType,
			ResponseHandlerInterface responseHandler) {
		RequestHandle handle = null;
		
		if(handleByCache(url,responseHandler)){
			return handle;
		}

		return super.post(context, url, entity, contentType, responseHandler);
	}

	@Override
	public RequestHandle post(Context context, String url,
			Header[] headers, RequestParams params, String contentType,
			ResponseHandlerInterface responseHandler) {
		RequestHandle handle = null;
		
		if(handleByCache(url,responseHandler)){
			return handle;
		}

		return super.post(context, url, headers, params, contentType,
				responseHandler);
	}

	@Override
	public RequestHandle post(Context context, String url,
			Header[] headers, HttpEntity entity, String contentType,
			ResponseHandlerInterface responseHandler) {
		RequestHandle handle = null;
		
		if(handleByCache(url,responseHandler)){
			return handle;
		}

		return super.post(context, url, headers, entity, contentType,
				responseHandler);
	}
	
	/**
	 * Returns true only when caching is on, a body is stored for the key and the handler is
	 * non-null; every other path falls through to the real request. With no key set, the lookup
	 * key is the request URL, and a hit arrives as onSuccess with status 200, null headers and the
	 * body's default-charset bytes.
	 */
	private boolean handleByCache(String url,
			ResponseHandlerInterface responseHandler){
		if(this.mIsUseCache){
			
			// The URL becomes the key only when none is set. It is used for this request only and
			// is not kept on this client.
			String cacheKey = this.getCacheKey();
			if(TextUtils.isEmpty(cacheKey)){
				cacheKey = url;
			}
			
			//使用缓存
			String cacheData = HttpCacheUtil.getUrlCache(cacheKey);
			if(cacheData != null){
				AsyncHttpResponseHandler handler = (AsyncHttpResponseHandler) responseHandler;
				if(handler != null){
					// Calling onSuccess directly skips handleMessage, so HttpResponse does not
					// write the cached body back, and the call runs on the caller's thread rather
					// than through message dispatch.
					handler.onSuccess(200,null, cacheData.getBytes());
					return true;
				}
			}
			
			// On a miss the key goes to the handler, so its handleMessage stores the successful
			// body under the same key this lookup read.
			HttpResponse res = (HttpResponse) responseHandler;
			if(res != null){
				res.setCacheKey(cacheKey);
			}
		}
		return false;
	}
}
