/*
 * OkHttp interceptor that stamps outgoing requests with device, location, network and client
 * headers. It adds a Cookie and an `isvip` header only when the user has a PPU. It then sends the
 * request, times it, and rewrites cache headers on successful responses when the request asked for
 * public caching. Timing is reported per URL path through `Logger.trace`, along with status and
 * address details for failures. Unsuccessful statuses, IO failures and `NoSuchElementException`
 * all call `RetrofitApiFactory.initOkHttpClient`, and thrown exceptions leave wrapped in an
 * `IOException`.
 */
package com.dortefen.bangjob.common.rx.retrofit;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.imservice.IMLocaltionService;
import com.dortefen.bangjob.common.utils.AndroidUtil;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.ganji.common.model.user.GanJiUserInfoHelper;
import com.dortefen.bangjob.job.utils.JobUserInfoHelper;
import com.dortefen.job.dynamicupdate.utils.GSonUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class JobInterceptor implements Interceptor {

	private String TAG = "JobInterceptor";
	private String TAGS = "JobInterceptorMonitor";

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		// `getCookie` returns null when there is no PPU, which sends requests down the header set
		// without Cookie. It is called again inside `getRequestBuilder`, so user state is read
		// twice per request.
		if (!TextUtils.isEmpty(getCookie())) {
			// If building the headers throws, the error is printed and the original, unstamped
			// request is sent.
			try {
				request = getRequestBuilder(request).build();

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Logger.d(TAG, "ppu's length is zero");

			try {
				request = getRequestBuilderWithOutPPU(request).build();

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		String requestUrl = request.url().url().toString();

		Logger.d(TAG,"[intercept] request :" + requestUrl);

		Response response = null;
		// The start time is taken just before `proceed`. The interval therefore covers the network
		// call, the cache-header rewrite and the path lookup, but not header stamping.
		long startTime = System.currentTimeMillis();
		Map<String, String> reportMap = new HashMap<>();
		try {
			response = chain.proceed(request);
			if (!response.isSuccessful()) {
				// A status outside 200–299 reinitialises the shared client, but the response is
				// still returned to the caller.
				RetrofitApiFactory.initOkHttpClient();
			} else {
				int maxAge = request.cacheControl().maxAgeSeconds();
				if (request.cacheControl().isPublic() && maxAge > 1) {
					response = response.newBuilder()
							.removeHeader("Pragma")
							.removeHeader("Cache-Control")
							.header("Cache-Control", "public, max-age=" + maxAge)
							.build();
				}
			}

			// The trace key is the URL path prefixed with `request_`: `/api/list` becomes
			// `request_/api/list`. An empty path leaves `k` empty, and tracing is skipped.
			String k = request.url().url().getPath();
			if (!StringUtils.isNullOrEmpty(k)) {
				k = "request_" + k;
			}

			reportMap.put("host", request.url().url().getHost());
			reportMap.put("scheme", request.url().scheme());
			long timeInterval = System.currentTimeMillis() - startTime;
			DecimalFormat df = new DecimalFormat("0.000000");
			// Milliseconds are converted to seconds with six decimals; for example, 1234 ms is
			// reported as `1.234000`.
			reportMap.put("timeInterval", df.format(timeInterval / 1000f));

			if (!response.isSuccessful()) {
				// Resolving the host can throw `UnknownHostException`, which is an `IOException`.
				// The catch below handles it like a network failure: it reinitialises the client,
				// closes the body and rethrows.
				InetAddress address = InetAddress.getByName(request.url().host());
				Log.e(TAG, "intercept: network error. requestUrl=" + requestUrl + ", code="
						+ response.code() + ", host_ip=" + address.getHostAddress() + ", device_net_info="
						+ NetworkDetection.getNetWorkInfo(App.getApp()));

				// Failures are always logged through `Log.e` and the `bjob_http_error` trace, even
				// when the path key is empty.
				Logger.trace("bjob_http_error", "requestUrl=" + requestUrl + ", code="
						+ response.code() + ", host_ip=" + address.getHostAddress() + ", device_net_info="
						+ NetworkDetection.getNetWorkInfo(App.getApp()));

				reportMap.put("code", "" + response.code());
				reportMap.put("deviceIP", address.getAddress().toString());
				reportMap.put("hostIP", address.getHostAddress());

				Logger.d(TAG,"[intercept] map :" + GSonUtils.toJson(reportMap));
				if (!StringUtils.isNullOrEmpty(k)) {
					Logger.trace(k, "", reportMap);
				}
			} else {
				// Successful calls are traced with only host, scheme and `timeInterval`.
				if (!StringUtils.isNullOrEmpty(k)) {
					Logger.d(TAG,"[intercept] map :" + GSonUtils.toJson(reportMap));
					Logger.trace(k, "", reportMap);
				}
			}
		} catch (IOException e) {
			// The body of a response already received is closed before rethrowing, so its
			// connection is released.
			RetrofitApiFactory.initOkHttpClient();
			if (response != null && response.body() != null) {
				response.body().close();
			}
			// The original exception is kept as the cause of the `IOException` thrown to OkHttp.
			throw new IOException(e);
		} catch (NoSuchElementException e) {
			// This is reported and rethrown wrapped in an IOException, so the method never
			// returns null.
			RetrofitApiFactory.initOkHttpClient();
			CrashReport.postCatchedException(e);
			throw new IOException(e);
		}
		return response;
	}

	/**
	 * Builds the Cookie value in the form
	 * `PPU;uid=…;source=13;isvip=…;imei=…;token=…;zp-version=…`, where `token` is the device id.
	 * It returns null, not an empty string, when no PPU is present. `isVip` is computed even when
	 * no cookie results.
	 */
	public static String getCookie() {
		String deviceId = AndroidUtil.getDeviceId(App.getApp());
		String phoneImei = AndroidUtil.getImei(App.getApp());
		String isVip = "";
		// user group 2: Ganji user
		if (2 == User.getInstance().getUserGroup()) {
			isVip = GanJiUserInfoHelper.getUserType();
		} else {
			isVip = JobUserInfoHelper.getUserType();
		}
		User user = User.getInstance();
		String result = null;
		if (user != null && !TextUtils.isEmpty(User.getInstance().getPPU())) {
			result = User.getInstance().getPPU() + ";uid=" + user.getUid() + ";source=13"
					+ ";isvip=" + isVip + ";imei=" + phoneImei + ";token=" + deviceId + ";zp-version=" + AndroidUtil.getVersionName(App.getApp());
		}

		return result;
	}

	/**
	 * `addHeader` appends rather than replaces, so a same-named header already on the request is
	 * sent alongside these. `zp-imei` and `zp-token` both carry the device id, and `zp-ROM` and
	 * `zp-phone` both carry `getRom()`.
	 */
	private Request.Builder getRequestBuilder(Request request) {
		return request.newBuilder()
				.addHeader("Cookie", getCookie())
				.addHeader("zp-uuid", AndroidUtil.getDeviceId(App.getApp()))
				.addHeader("zp-osversion", AndroidUtil.getSystemVersion(App.getApp()))
				.addHeader("zp-channelid", AndroidUtil.getChannel(App.getApp()))
				.addHeader("zp-version", AndroidUtil.getVersionName(App.getApp()))
				.addHeader("zp-imei", AndroidUtil.getDeviceId(App.getApp()))
				.addHeader("zp-ROM", AndroidUtil.getRom())
				.addHeader("zp-phone", AndroidUtil.getRom())
				.addHeader("zp-lat", String.valueOf(IMLocaltionService.getInstance().getmLatitude()))
				.addHeader("zp-lon", String.valueOf(IMLocaltionService.getInstance().getmLongtitude()))
				.addHeader("zp-netstatus", AndroidUtil.getNetypeString())
				.addHeader("zp-token", AndroidUtil.getDeviceId(App.getApp()))
				.addHeader("zp-source",String.valueOf(13))
				.addHeader("zp-uid-enc-v", "2")
				.addHeader("isvip", 2 == User.getInstance().getUserGroup()
						? GanJiUserInfoHelper.getUserType() : JobUserInfoHelper.getUserType())
				.addHeader("clientAgent", "samsung/GT-I9500#1080*1920#3.0#4.4.2")
				.addHeader("customerId", "2001")
				.addHeader("platform", "Android")
				.addHeader("model", "applack")
				.addHeader("userId", "YOUR_USER_ID")
				.addHeader("versionId", "7.8.0");
	}

	/**
	 * Builds the same headers as `getRequestBuilder` minus Cookie and `isvip`. The list is
	 * duplicated, so a header added to one builder is not sent by the other.
	 */
	private Request.Builder getRequestBuilderWithOutPPU(Request request) {
		return request.newBuilder()
				.addHeader("zp-uuid", AndroidUtil.getDeviceId(App.getApp()))
				.addHeader("zp-osversion", AndroidUtil.getSystemVersion(App.getApp()))
				.addHeader("zp-channelid", AndroidUtil.getChannel(App.getApp()))
				.addHeader("zp-version", AndroidUtil.getVersionName(App.getApp()))
				.addHeader("zp-imei", AndroidUtil.getDeviceId(App.getApp()))
				.addHeader("zp-ROM", AndroidUtil.getRom())
				.addHeader("zp-phone", AndroidUtil.getRom())
				.addHeader("zp-lat", String.valueOf(IMLocaltionService.getInstance().getmLatitude()))
				.addHeader("zp-lon", String.valueOf(IMLocaltionService.getInstance().getmLongtitude()))
				.addHeader("zp-netstatus", AndroidUtil.getNetypeString())
				.addHeader("zp-token", AndroidUtil.getDeviceId(App.getApp()))
				.addHeader("zp-source", String.valueOf(13))
				.addHeader("zp-uid-enc-v", "2")
				.addHeader("clientAgent", "samsung/GT-I9500#1080*1920#3.0#4.4.2")
				.addHeader("customerId", "2001")
				.addHeader("platform", "Android")
				.addHeader("model", "applack")
				.addHeader("userId", "YOUR_USER_ID")
				.addHeader("versionId", "7.8.0");
	}

}
