/*
 * Routes operation-slot requests through one process-wide instance: for each page type it resolves
 * a data strategy and a show strategy, caching them when OperationConfig.needCacheClass() allows,
 * and hands them the view holder to load into. It also keeps an in-memory map of the latest
 * Advertisement per type, which the strategies read and write. User and device parameters are
 * forwarded from an installed ParamCallBack, with empty or zero defaults when none is set.
 * getInstance(Context) must run before the no-arg getInstance(), and clicks reach the app only
 * through the handler given to setSkipHandler.
 */
package com.dortefen.bangjob.operations.core;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangjob.operations.callback.LoadDataCallback;
import com.dortefen.bangjob.operations.callback.OperationsSkipCallBack;
import com.dortefen.bangjob.operations.callback.ParamCallBack;
import com.dortefen.bangjob.operations.core.strategy.ViewDataStrategy;
import com.dortefen.bangjob.operations.core.strategy.ViewShowStrategy;
import com.dortefen.bangjob.operations.model.Advertisement;
import com.dortefen.bangjob.operations.model.OperationConfig;
import com.dortefen.bangjob.operations.operate.AdCache;
import com.dortefen.bangjob.operations.view.OpViewHolder;
import com.dortefen.bangjob.permission.LogProxy;

import java.util.HashMap;
import java.util.Map;

public class OperationManager implements ParamCallBack {

	public static final String TAG = "OperationManager";

	public Context mContext;
	private static OperationManager mManager = null;
	/**
	 * Latest ad per type, filled by data strategies from network responses; reads and writes
	 * synchronize on the map itself.
	 */
	private Map<String, Advertisement> adMap = new HashMap<String, Advertisement>();
	/**
	 * Strategy caches keyed by page type; bindView and getOperationsData fill them only when
	 * needCacheClass() is true, while preLoad and changeShowStrategy always write.
	 */
	private Map<String, ViewDataStrategy> dataMap = new HashMap<String, ViewDataStrategy>();
	private Map<String, ViewShowStrategy> showMap = new HashMap<String, ViewShowStrategy>();

	ParamCallBack pCallback;
	OperationsSkipCallBack skipCallback;

	private OperationManager() {
	}

	public static OperationManager getInstance() {
		// Throws unless getInstance(Context) ran earlier with a non-null context; the strategies
		// use this form, so the manager must be initialized first.
		if (mManager == null || mManager.mContext == null) {
			throw new IllegalStateException("请调用带参数的方法");
		}
		if (mManager == null) {
			mManager = new OperationManager();
		}
		return mManager;
	}

	public static OperationManager getInstance(Context oContext) {
		if (mManager == null) {
			mManager = new OperationManager();
		}
		// Every call replaces the stored context, so the last caller's context is used for later
		// strategy creation and AdCache access.
		OperationManager.mManager.mContext = oContext;
		return mManager;
	}

	/**
	 * Resolution order is the cached entry, then the strategy supplied by the holder's parent,
	 * then OperationConfig's default for the type.
	 */
	private ViewShowStrategy getShowStrategy(String type, OpViewHolder holder) {
		ViewShowStrategy showStrategy = showMap.get(type);
		if (showStrategy == null) {
			ViewShowStrategy viewShowStrategy = holder.parent.getShowStrategy();
			if (viewShowStrategy == null) {
				viewShowStrategy = OperationConfig.getShowStrategy(type, mContext);
			}
			showStrategy = viewShowStrategy;
			if (OperationConfig.needCacheClass()) {
				showMap.put(type, showStrategy);
			}
		}
		return showStrategy;
	}

	@Override
	public String IsVip() {
		if (pCallback != null) {
			String IsVip = pCallback.IsVip();
			if (!TextUtils.isEmpty(IsVip)) {
				return IsVip;
			}
		}
		return "";
	}

	public void bindView(String type, OpViewHolder holder) {

		// Hides the slot before loading; it becomes visible again only when the show strategy
		// calls opShow.
		holder.parent.opClose();

		ViewDataStrategy dataStrategy = dataMap.get(type);

		if (dataStrategy == null) {
			ViewDataStrategy viewDataStrategy = holder.parent.getDataStrategy();
			if (viewDataStrategy == null) {
				viewDataStrategy = OperationConfig.getDataStrategy(type, mContext);
			}
			dataStrategy = viewDataStrategy;
			if (OperationConfig.needCacheClass()) {
				dataMap.put(type, dataStrategy);
			}
		}

		// The "launch" type goes to the four-argument load with isLaunch true; every other type
		// uses the three-argument load.
		if ("launch".equals(type)) {
			dataStrategy.load(type, getShowStrategy(type, holder), holder, true);
		} else {
			dataStrategy.load(type, getShowStrategy(type, holder), holder);
		}
	}

	/**
	 * Same resolution and dispatch as bindView, except that the slot is not closed first.
	 */
	public void bindViewForLaunch(String type, OpViewHolder holder) {

		ViewDataStrategy dataStrategy = dataMap.get(type);

		if (dataStrategy == null) {
			ViewDataStrategy viewDataStrategy = holder.parent.getDataStrategy();
			if (viewDataStrategy == null) {
				viewDataStrategy = OperationConfig.getDataStrategy(type, mContext);
			}
			dataStrategy = viewDataStrategy;
			if (OperationConfig.needCacheClass()) {
				dataMap.put(type, dataStrategy);
			}
		}

		if ("launch".equals(type)) {
			dataStrategy.load(type, getShowStrategy(type, holder), holder, true);
		} else {
			dataStrategy.load(type, getShowStrategy(type, holder), holder);
		}
	}

	/**
	 * A null strategy is ignored; otherwise it overrides the type's show strategy regardless of
	 * needCacheClass(), until clearShowCache().
	 */
	public void changeShowStrategy(String type, ViewShowStrategy strategy) {
		if (strategy != null) {
			showMap.put(type, strategy);
		}
	}

	/**
	 * Clears only the persistent AdCache; adMap and the strategy maps keep their entries.
	 */
	public void clearCache() {
		AdCache.from(mContext).clearAll();
	}

	public void clearDataCache() {
		dataMap.clear();
	}

	public void clearShowCache() {
		showMap.clear();
	}

	public Advertisement getAdvertisement(String type) {
		synchronized (adMap) {
			return adMap.get(type);
		}
	}

	@Override
	public String getChannel() {
		if (pCallback != null) {
			String channel = pCallback.getChannel();
			if (!TextUtils.isEmpty(channel)) {
				return channel;
			}
		}
		return "";
	}

	@Override
	public String getCityName() {
		if (pCallback != null) {
			String cityName = pCallback.getCityName();
			if (!TextUtils.isEmpty(cityName)) {
				return cityName;
			}
		}
		return "";
	}

	@Override
	public String getCookie() {
		if (pCallback != null) {
			String cookie = pCallback.getCookie();
			if (!TextUtils.isEmpty(cookie)) {
				return cookie;
			}
		}
		return "";
	}

	@Override
	public String getDeviceId() {
		// Unlike the string getters above, this returns the callback's value unchanged, even if it
		// is empty or null.
		if (pCallback != null) {
			return pCallback.getDeviceId();
		}
		return "";
	}

	@Override
	public String getImei() {
		if (pCallback != null) {
			return pCallback.getImei();
		}
		return "";
	}

	@Override
	public double getLat() {
		if (pCallback != null) {
			return pCallback.getLat();
		}
		return 0;
	}

	@Override
	public double getLon() {
		if (pCallback != null) {
			return pCallback.getLon();
		}
		return 0;
	}

	/**
	 * Does nothing for a null callback; the strategy comes from the map or OperationConfig only,
	 * never from a holder.
	 */
	public void getOperationsData(String pageType, LoadDataCallback callBack) {
		if (callBack != null) {
			ViewDataStrategy dataStrategy = dataMap.get(pageType);
			if (dataStrategy == null) {
				dataStrategy = OperationConfig.getDataStrategy(pageType, mContext);
				if (OperationConfig.needCacheClass()) {
					dataMap.put(pageType, dataStrategy);
				}
			}
			dataStrategy.load(pageType, callBack);
		}

	}

	@Override
	public String getSource() {
		if (pCallback != null) {
			String source = pCallback.getSource();
			if (!TextUtils.isEmpty(source)) {
				return source;
			}
		}
		return "";
	}

	@Override
	public long getUid() {
		if (pCallback != null) {
			return pCallback.getUid();
		}
		return 0;
	}

	@Override
	public String getZcmType() {
		if (pCallback != null) {
			return pCallback.getZcmType();
		}
		// Returns "0" rather than "" when no callback is installed.
		return "0";
	}

	/**
	 * Caches each strategy unconditionally, so later binds for the same type reuse the instance
	 * whose preload flag the response may set.
	 */
	public void preLoad(String... pageType) {
		for (String type : pageType) {
			ViewDataStrategy dataStrategy = dataMap.get(type);
			if (dataStrategy == null) {
				dataStrategy = OperationConfig.getDataStrategy(type, mContext);
				dataMap.put(type, dataStrategy);
			}
			dataStrategy.preLoad(type);

		}
	}

	/**
	 * Works only after bindView, preLoad or getOperationsData has cached a data strategy for the
	 * type; otherwise it just logs.
	 */
	public void reload(String type, OpViewHolder holder) {
		ViewDataStrategy viewDataStrategy = dataMap.get(type);
		if (viewDataStrategy != null) {
			viewDataStrategy.reload(type, getShowStrategy(type, holder), holder);
		} else {
			LogProxy.d(TAG, "reload error");
		}
	}

	/**
	 * Returns the ad previously stored under the key, or null if there was none.
	 */
	public Advertisement setAdvertisement(String key, Advertisement value) {
		synchronized (adMap) {
			return adMap.put(key, value);
		}
	}

	public void setParams(ParamCallBack paramCallBack) {
		this.pCallback = paramCallBack;
	}

	public void setSkipHandler(OperationsSkipCallBack skipCallBack) {
		this.skipCallback = skipCallBack;
	}

	/**
	 * Without a skip handler the click is dropped silently.
	 */
	public void skipPage(Context context, String currentPageType, String linkUrl) {
		if (skipCallback != null) {
			skipCallback.onOperationsClick(context, currentPageType, linkUrl);
		}
	}

}
