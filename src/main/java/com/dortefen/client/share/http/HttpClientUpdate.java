/*
 * Runs asynchronous form POSTs and query-string GETs over OkHttp and delivers their results on the
 * main thread. get and post store the URL, parameters and callback in instance fields, then start
 * a thread that builds the request from those fields and enqueues it. OkHttp's callback packs the
 * outcome into a Message for HttpHandler, which calls the stored HttpResponseUpdate. Because these
 * fields are shared, one instance serves one request at a time.
 */
package com.dortefen.client.share.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.dortefen.bangjob.permission.LogProxy;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClientUpdate {
	private static final String TAG = "Http";
	private String mUrl;
	private Map<String, String> mReqParams = new HashMap<String, String>();

	private static final int RESPONSE_SUCCESS = 0;
	private static final int RESPONSE_FAILURE = 1;

	private Handler mHandler;
	private OkHttpClient okHttpClient;

	public HttpClientUpdate(Context context) {
		// Bound to the main looper, so HttpResponseUpdate callbacks always run on the main thread,
		// whichever thread made the call.
		mHandler = new HttpHandler(context.getMainLooper());
		okHttpClient = new OkHttpClient();
	}

	/**
	 * Only escapes spaces, so "a b" becomes "a%20b"; null or empty input is returned unchanged.
	 */
	private String encodeUrl(String url) {
		if (!TextUtils.isEmpty(url)) {
			url = url.replace(" ", "%20");
		}
		return url;
	}

	private void sendMessageError(Throwable throwable) {
		Message msg = mHandler.obtainMessage();
		msg.what = RESPONSE_FAILURE;
		msg.obj = throwable;
		msg.sendToTarget();
	}

	/**
	 * Runs on an OkHttp callback thread. The body is read there because it can only be consumed
	 * once. A failed read is delivered as RESPONSE_FAILURE carrying the exception.
	 */
	private void sendMessageSuccess(Response response) {
		Message msg = mHandler.obtainMessage();
		msg.what = RESPONSE_SUCCESS;
		// HttpHandler reads this layout back by index: [0] status code, [1] headers, [2] body
		// text.
		Object[] result = new Object[3];
		int statusCode = response.code();
		Headers header = response.headers();
		String json = "";
		try {
			json = response.body().string();
		} catch (IOException e) {
			sendMessageError(e);
			return;
		}
		result[0] = statusCode;
		result[1] = header;
		result[2] = json;
		msg.obj = result;
		msg.sendToTarget();
	}

	private class HttpHandler extends Handler {
		public HttpHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case RESPONSE_SUCCESS:
				if (mHttpResponse != null) {
					Integer responseStatus = (Integer) ((Object[]) msg.obj)[0];
					Headers headers = (Headers) ((Object[]) msg.obj)[1];
					String json = (String) ((Object[]) msg.obj)[2];
					// Only exactly 200 counts as success; any other code, such as 204 or 404, goes
					// to onFailure with the body and a Throwable naming the code.
					if (responseStatus == 200) {
						mHttpResponse.onSuccess(responseStatus, headers, json.getBytes());
					} else {
						mHttpResponse.onFailure(responseStatus, headers, json.getBytes(), new Throwable("StatusCode :" + responseStatus));
					}
				}
				break;
			case RESPONSE_FAILURE:
				if (mHttpResponse != null && msg.obj instanceof Throwable) {
					// Transport and body-read errors carry no response, so status is -1 and
					// headers and body are null.
					mHttpResponse.onFailure(-1, null, null, (Throwable) msg.obj);
				}
				break;
			}
		}
	}

	/**
	 * Builds a form-encoded body; a null or empty map gives an empty form.
	 */
	private RequestBody setRequestBody(Map<String, String> mRequestParams) {
		FormBody.Builder builder = new FormBody.Builder();
		if (mRequestParams != null) {
			for (Object key : mRequestParams.keySet()) {
				String keyString = key.toString();
				String valueString = mRequestParams.get(keyString);
				builder.add(keyString, valueString);
				LogProxy.d("post http", "post_Params===" + keyString + "====" + mRequestParams.get(keyString));
			}
		}
		return builder.build();
	}

	private void setRequestParams(HttpUrl.Builder builder, Map<String, String> mRequestParams) {
		if (mRequestParams != null && mRequestParams.size() > 0) {
			Set<Entry<String, String>> entrySet = mRequestParams.entrySet();
			for (Entry<String, String> entry : entrySet) {
				builder.addQueryParameter(entry.getKey(), entry.getValue());
			}
		}
	}

	public void get(String reqUrl, HttpResponseUpdate response) {
		get(reqUrl, null, response);
	}

	private Runnable mHttpGetRunnable = new Runnable() {
		public void run() {
			String url = mUrl;
			// Spaces in the URL are escaped only when query parameters are present.
			if (mReqParams != null && mReqParams.size() > 0) {
				url = encodeUrl(url);
			}
			Request.Builder builder = new Request.Builder();
			HttpUrl.Builder httpBuild = HttpUrl.parse(url).newBuilder();
			// Parameters become query parameters, which HttpUrl.Builder percent-encodes.
			setRequestParams(httpBuild, mReqParams);
			Request request = builder.url(httpBuild.build()).build();
			Call call = okHttpClient.newCall(request);
			// enqueue runs the call on OkHttp's dispatcher, so this thread only builds the request
			// and then ends.
			call.enqueue(new okhttp3.Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					sendMessageError(e);
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					sendMessageSuccess(response);
				}
			});
		}
	};

	public void get(String url, Map<String, String> reqParams, HttpResponseUpdate response) {
		mUrl = url;
		// A null map keeps the parameters left by the previous get or post on this instance
		// instead of clearing them.
		if (reqParams != null) {
			mReqParams.clear();
			mReqParams.putAll(reqParams);
		}
		mHttpResponse = response;
		// Each call starts a fresh thread, which reads mUrl and mReqParams when it runs.
		new Thread(mHttpGetRunnable).start();
	}

	public void post(String reqUrl, HttpResponseUpdate response) {
		post(reqUrl, null, response);
	}

	private HttpResponseUpdate mHttpResponse;

	private Runnable mHttpPostRunnable = new Runnable() {
		public void run() {
			RequestBody formBody = setRequestBody(mReqParams);
			Request request = new Request.Builder().post(formBody).url(mUrl).build();
			Call call = okHttpClient.newCall(request);
			call.enqueue(new okhttp3.Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					sendMessageError(e);
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					sendMessageSuccess(response);
				}
			});
		}
	};

	public void post(String url, Map<String, String> mapparams, HttpResponseUpdate response) {
		mUrl = url;
		// Unlike get, post always clears old parameters, so a null map sends an empty form.
		mReqParams.clear();
		if (mapparams != null) {
			mReqParams.putAll(mapparams);
		}
		mHttpResponse = response;
		new Thread(mHttpPostRunnable).start();
	}
}
