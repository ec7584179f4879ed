/*
 * Gets the device position from the Baidu LocationClient, then resolves it over HTTP into city,
 * district and business-area data, which it caches and persists. A caller passes an
 * OnLocationListener to getLocation, which starts the client or asks it for a new fix.
 * MyBDLocationListener takes the fix, stops the client, stores any changed coordinates and calls
 * request58LocationInfo. That method reuses mLastLocationInfo when the coordinates match exactly,
 * and otherwise builds a new LocationInfo from the response. Each outcome is posted as a code
 * through callbackHandler, so the single stored callback runs on the main thread; init must run
 * before getLocation can do anything.
 */
package com.dortefen.bangjob.common.model.imservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.model.vo.LocationInfo;
import com.dortefen.bangjob.common.rx.retrofit.OkHttpResponse;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.client.framework.protoconfig.serviceapi.api.FreedomApi;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.wmda.api.WMDA;

import java.text.DecimalFormat;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 描述：定位服务 <br>
 */
public class IMLocaltionService {

	private final String TAG = "IMLocaltionService";

	// 公用上下文
	private Context mContext;
	// 定位服务
	private LocationClient mLocationClient = null;
	// 定位监听
	private MyBDLocationListener mMyLocationListener;
	// 定位纬度
	private double mLatitude = 0.0;
	// 定位经度
	private double mLongtitude = 0.0;
	// 当前位置所在地
	private String mAddrss = "";
	// 服务单例
	private static IMLocaltionService instance;
	// 回调函数
	private OnLocationListener mCallback;
	// 上次定位成功缓存的数据
	private LocationInfo mLastLocationInfo;

	// 回调结果码
	private final int SUCCESS = 1;
	/**
	 * These codes travel in Message.what to callbackHandler: SUCCESS selects onSuccess, and any
	 * other value goes to onFailure along with the code.
	 */
	private static final int FAIL_GPS = 0;
	private final int FAIL_INFO = 9;


	/**
	 * Seeds the coordinates from the last persisted fix, which is stored as strings with a default
	 * of "0.0". A later fix at the same spot is then treated as unchanged and is not written
	 * again.
	 */
	public IMLocaltionService() {
        mLatitude = Double.valueOf(SharedPreferencesUtil
                .getInstance(App.getApp().getApplicationContext())
                .getString("locate_last_lat", "0.0"));
        mLongtitude = Double.valueOf(SharedPreferencesUtil
                .getInstance(App.getApp().getApplicationContext())
                .getString("locate_last_lon", "0.0"));
	}

	/**
	 * Creates the shared instance on the first call and returns that same object afterwards.
	 */
	public static IMLocaltionService getInstance() {

		if (instance == null) {
			instance = new IMLocaltionService();
		}
		return instance;
	}

	/** 初始化 */
	public void init(Context context) {

		// The client is bound to the context returned by App.getApp().
		mContext = App.getApp();

		mLocationClient = new LocationClient(mContext.getApplicationContext());

		mMyLocationListener = new MyBDLocationListener();
		mLocationClient.registerLocationListener(mMyLocationListener);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);// 设置定位模式
		option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
		option.setOpenGps(false);// 不打开gps
		option.setNeedDeviceDirect(false);
		option.setProdName(mContext.getPackageName());// 产品指定名称
		option.setCoorType("bd09ll");// 设置返回结果坐标类型为百度
		// A 500 ms span would normally repeat fixes, but onReceiveLocation stops the client on
		// each fix, so every start yields one fix.
		option.setScanSpan(500);// 定位间隔500毫秒

		// Options must be applied before the first start. That start, below, passes a no-op
		// listener only to fill the coordinates and the area cache before any caller asks.
		mLocationClient.setLocOption(option);// 配置定位参数


		// 手动启动一次定位
		getLocation(new OnLocationListener() {

			@Override
			public void onSuccess(LocationInfo fatherPos) {
				// 无需执行操作
			}

			@Override
			public void onFailure(int resultCode) {
				// 无需执行操作
			}
		});
	}

	/***
	 * 获取定位数据
	 * 
	 * @param callback
	 *            定位回调
	 */

	public void getLocation(OnLocationListener callback) {
		// A null callback is ignored and no fix is requested. Otherwise it replaces any earlier
		// callback, so when requests overlap only the latest caller is notified.
		if (null != callback) {

			this.mCallback = callback;

			startLocation();
		}

	}

	/** 调用第三方定位接口定位 */
	private void startLocation() {
		// Before init the client is null, so nothing starts and the callback never fires. A
		// stopped client is started; a running client is asked for a fresh fix.
		if (mLocationClient != null) {
			if (!mLocationClient.isStarted()) {
				// 使用定位
				mLocationClient.start();
			} else {
				// 重新发送定位更新
				mLocationClient.requestLocation();
			}
		}
	}

	/**
	 * 定位监听器
	 */
	class MyBDLocationListener implements BDLocationListener {

		/**
		 * Stopping the client first turns each getLocation call into exactly one delivered fix.
		 */
		@Override
		public void onReceiveLocation(BDLocation location) {
			// 关闭定位
			mLocationClient.stop();
			// 地址定位
			if (null != location) {

				// 存放新定位的纬度经度临时变量
				double lat = location.getLatitude();
				double lng = location.getLongitude();

				// Coordinates are stored and persisted only when they differ exactly from the
				// current ones, so mAddrss changes only on movement. The area lookup below runs in
				// either case.
				if (lat != mLatitude || lng != mLongtitude) {

					mLatitude = lat;
					mLongtitude = lng;
					mAddrss = location.getAddrStr();

					// 记录此次定位成功后的纬度经度
					SharedPreferencesUtil
                            .getInstance(App.getApp().getApplicationContext())
                            .setString("locate_last_lat", mLatitude + "");
					SharedPreferencesUtil
                            .getInstance(App.getApp().getApplicationContext())
                            .setString("locate_last_lon", mLongtitude + "");
					Logger.d(TAG, "自动定位获取数据:", mLatitude, mLongtitude);
				}

				request58LocationInfo();
			} else {
				// A null fix reports FAIL_GPS (0) to the callback.
				invokeCallback(FAIL_GPS);
			}

		}
	}

	// ---------------------------------------------------------------

	/** 获取经纬度对应的城区、商圈信息 */
	private void request58LocationInfo() {

		// 记录最近一次城区、商圈信息
		if (mLastLocationInfo != null
				&& mLastLocationInfo.getLatitude() == mLatitude
				&& mLastLocationInfo.getLongtitude() == mLongtitude) {
			// When the cached lookup has exactly the same coordinates, the network call is skipped
			// and the cached LocationInfo is reported.
			invokeCallback(SUCCESS);

		} else {

			// 根据经、纬度获取城区、商圈信息
			// 调用外网服务器
			DecimalFormat df = new DecimalFormat("0.0000000");
			// Seven fixed decimals are used; for example, longitude 116.4 becomes "116.4000000".
			// The path carries longitude before latitude.
			String logitude = df.format(mLongtitude);
			String latitude = df.format(mLatitude);
			String url = "https://api.maps.example/api/map/zbForBang/"
					+ logitude + "/" + latitude;
			FreedomApi freedomApi = RetrofitApiFactory.createApi(FreedomApi.class);
			Call<ResponseBody> call = freedomApi.getLoadData(url);
			call.enqueue(new OkHttpResponse("request58LocationInfo") {
				@Override
				public void onResponseSuccess(String method, JSONObject json) throws Exception {

					// The coordinates and address are read when the response arrives, so they
					// reflect any fix stored since the request was sent.
					LocationInfo locationInfo = new LocationInfo();

					locationInfo.setLatitude(mLatitude);
					locationInfo.setLongtitude(mLongtitude);
					locationInfo.setAddrss(mAddrss);

					JSONObject resultJSON = json.getJSONObject("result");

					// 城市
					JSONArray cityJsonArray = resultJSON.optJSONArray("city");
					// Each of the city, area and buss arrays is read as index 0 = id, 1 = code and
					// 2 = name; optString gives an empty string for an absent index.
					locationInfo.setCityId(cityJsonArray.optString(0));
					locationInfo.setCityCode(cityJsonArray.optString(1));
					locationInfo.setCityName(cityJsonArray.optString(2));
					//记录定位城市的经纬度及城市名
					SharedPreferencesUtil.getInstance().setString("KEY_DIMENSION_LONGITUDE",String.valueOf(mLongtitude));
					SharedPreferencesUtil.getInstance().setString("KEY_DIMENSION_LATITUDE",String.valueOf(mLatitude));
					SharedPreferencesUtil.getInstance().setString("KEY_DIMENSION_CITY_NAME",cityJsonArray.optString(2));
					// 城区
					JSONArray areaJsonArray = resultJSON.optJSONArray("area");
					locationInfo.setAreaId(areaJsonArray.optString(0));
					locationInfo.setAreaCode(areaJsonArray.optString(1));
					locationInfo.setAreaName(areaJsonArray.optString(2));
					// 商圈
					JSONArray bussJsonArray = resultJSON.optJSONArray("buss");
					locationInfo.setBussId(bussJsonArray.optString(0));
					locationInfo.setBussCode(bussJsonArray.optString(1));
					locationInfo.setBussName(bussJsonArray.optString(2));
					// The cache is replaced before SUCCESS is posted, because the handler reads
					// mLastLocationInfo only when it delivers the message.
					mLastLocationInfo = locationInfo;

					invokeCallback(SUCCESS);
					SharedPreferencesUtil.getInstance(App.getApp().getApplicationContext()).setString("locate_city", locationInfo.getCityName());
					SharedPreferencesUtil.getInstance(App.getApp().getApplicationContext()).setString("locate_city_id", locationInfo.getCityId());
					SharedPreferencesUtil.getInstance(App.getApp().getApplicationContext()).setString("locate_district", locationInfo.getAreaName());
					SharedPreferencesUtil.getInstance(App.getApp().getApplicationContext()).setString("locate_district_id", locationInfo.getAreaId());
					SharedPreferencesUtil.getInstance(App.getApp().getApplicationContext()).setString("locate_buss", locationInfo.getBussName());
					SharedPreferencesUtil.getInstance(App.getApp().getApplicationContext()).setString("locate_buss_id", locationInfo.getBussId());

					// Errors from WMDA.setLocation are caught so they cannot leave
					// onResponseSuccess after SUCCESS has already been posted.
					try {
						String latString = "" + locationInfo.getLatitude();
						String lngString = "" + locationInfo.getLongtitude();
						WMDA.setLocation(latString,lngString);
					} catch (Exception e) {

					}

				}


				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					Logger.w(TAG,
							"定位失败",t);
					// A failed request reports FAIL_INFO (9).
					invokeCallback(FAIL_INFO);
				}

			});
		}
	}

	// ---------------------------------------------------------------------

	/** 回调，销毁 */
	public void destory() {
		// Only the callback is dropped, so pending and later results are discarded by the handler;
		// the location client itself is left as it is.
		mCallback = null;
	}

	// -----------------------------------------------------------------------

	@SuppressLint("HandlerLeak")
	private final Handler callbackHandler = new Handler(
			Looper.getMainLooper()) {
		// Runs on the main looper, so listener methods are invoked on the UI thread. With no
		// registered callback the message is dropped.
		public void handleMessage(android.os.Message msg) {
			if (mCallback == null || null == msg) {
				return;
			}
			if (msg.what == SUCCESS) {
				// 定位成功
				mCallback.onSuccess(mLastLocationInfo);

			} else {
				// 定位失败， 失败原因由错误码给出
				mCallback.onFailure(msg.what);
			}
		};
	};

	/** 反馈至主线程 */
	private void invokeCallback(int code) {
		// obtainMessage takes a pooled Message that is already targeted at callbackHandler.
		Message msg = callbackHandler.obtainMessage();
		msg.what = code;
		msg.sendToTarget();
	}

	public interface OnLocationListener {

		/**
		 * 定位成功
		 * 
		 * @param locationInfo
		 *            定位对应的城区、商圈
		 */
		public void onSuccess(LocationInfo locationInfo);

		/**
		 * 定位失败
		 * 
		 * @param resultCode
		 *            错误码
		 */
		public void onFailure(int resultCode);

	}

	public double getmLatitude() {
		return mLatitude;
	}

	/**
	 * Changing the coordinates changes what the next fix is compared against and whether the
	 * cached area info counts as a match.
	 */
	public void setmLatitude(double mLatitude) {
		this.mLatitude = mLatitude;
	}

	public double getmLongtitude() {
		return mLongtitude;
	}

	public void setmLongtitude(double mLongtitude) {
		this.mLongtitude = mLongtitude;
	}

	public LocationInfo getmLastLocationInfo() {
		return mLastLocationInfo;
	}

	public void setmLastLocationInfo(LocationInfo mLastLocationInfo) {
		this.mLastLocationInfo = mLastLocationInfo;
	}

}
