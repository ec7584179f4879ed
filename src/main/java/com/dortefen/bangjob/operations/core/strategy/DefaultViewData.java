/*
 * Default data strategy that loads the ad for a type in two phases. First it delivers any ad
 * already in the manager's map or in AdCache, then it requests fresh data through OperationsProxy,
 * parses it with OperationsXmlParser, and stores the first item in both places. The field ad holds
 * the last ad handled. The isPreLoad flag, set by a successful preLoad and cleared at the end of
 * each load, lets one load skip the network request when cached data exists.
 */
package com.dortefen.bangjob.operations.core.strategy;

import android.content.Context;

import com.dortefen.bangjob.operations.callback.LoadDataCallback;
import com.dortefen.bangjob.operations.core.OperationManager;
import com.dortefen.bangjob.operations.model.Advertisement;
import com.dortefen.bangjob.operations.model.OperationItem;
import com.dortefen.bangjob.operations.operate.AdCache;
import com.dortefen.bangjob.operations.operate.ICache;
import com.dortefen.bangjob.operations.operate.IParser;
import com.dortefen.bangjob.operations.operate.OperationsProxy;
import com.dortefen.bangjob.operations.operate.OperationsXmlParser;
import com.dortefen.bangjob.operations.operate.ProxyResponse;
import com.dortefen.bangjob.operations.view.OpViewHolder;
import com.dortefen.bangjob.permission.LogProxy;

import java.util.ArrayList;

public class DefaultViewData implements ViewDataStrategy {

	/**
	 * Last ad handled by this instance; the load methods and the response callbacks both overwrite
	 * it.
	 */
	Advertisement ad;
	public static final String TAG = "OperationsData";
	OperationsProxy mProxy;
	IParser mParser;
	ICache<Advertisement> dataCache;
	/**
	 * Set only by a preLoad response with exactly one item, and reset synchronously by every load.
	 */
	boolean isPreLoad = false;

	public DefaultViewData(Context context) {
		this.mProxy = new OperationsProxy(context);
		this.mParser = new OperationsXmlParser();
		this.dataCache = AdCache.from(context);
	}

	@Override
	public void load(final String type, final LoadDataCallback callback) {
		LogProxy.d(TAG, "load() called with: type = [" + type + "]");
		final OperationManager manager = OperationManager.getInstance();

		ad = manager.getAdvertisement(type);
		if (ad == null) {
			ad = dataCache.readData(type);
		}

		if (ad != null) {
			callback.onLoadComplete(ad.getType(), OperationItem.change(ad));
		}

		// Example: after preLoad stores an ad and sets the flag, the next load finds it in the
		// map, delivers it, and skips the request; the flag then resets, so the following load
		// fetches again.
		if (ad == null || !isPreLoad) {
			mProxy.getOperationsByType(new ProxyResponse() {

				@Override
				public void onFailed(Exception e) {
					LogProxy.d(TAG, "load " + type + " error");
				}

				@Override
				public void onResponse(String response) {
					// Only the first parsed item is used; a null or empty result clears the
					// AdCache entry for the requested type but leaves the manager's map entry.
					ArrayList<Advertisement> data = mParser.parse(response);
					if (data != null && data.size() >= 1) {
						final Advertisement advertisement = data.get(0);
						ad = advertisement;
						manager.setAdvertisement(advertisement.getType(), advertisement);
						dataCache.writeData(advertisement.getType(), advertisement);
						// The callback can therefore fire twice for one load, once with cached
						// data and once with the fresh ad.
						callback.onLoadComplete(advertisement.getType(), OperationItem.change(advertisement));
					} else {
						dataCache.clearCache(type);
					}
				}

			}, manager.getLat(), manager.getLon(), manager.getUid(), type);
		}

		// Runs before any response arrives, so a preLoad response that lands later can set the
		// flag again.
		isPreLoad = false;

	}

	@Override
	public void load(final String type, final ViewShowStrategy showStrategy, final OpViewHolder holder) {
		LogProxy.d(TAG, "load() called with: type = [" + type + "]");
		final OperationManager manager = OperationManager.getInstance();
		ad = manager.getAdvertisement(type);
		if (ad == null) {
			ad = dataCache.readData(type);
		}

		if (ad != null) {
			showStrategy.handleShow(ad, holder);
		}

		if (ad == null || !isPreLoad) {
			mProxy.getOperationsByType(new ProxyResponse() {

				@Override
				public void onFailed(Exception e) {
					LogProxy.d("Operations", "load " + type + " error");
				}

				@Override
				public void onResponse(String response) {
					ArrayList<Advertisement> data = mParser.parse(response);
					if (data != null && data.size() >= 1) {
						final Advertisement advertisement = data.get(0);
						// A response for another type is neither stored nor shown.
						if (advertisement.getType().equals(type)) {
							manager.setAdvertisement(advertisement.getType(), advertisement);
							dataCache.writeData(advertisement.getType(), advertisement);
							// The fresh ad is always written to both caches, but it is redisplayed
							// only when it differs, by equals, from the ad last handled.
							if (ad != null && ad.equals(advertisement)) {
								LogProxy.d(TAG, "Operations " + advertisement.getType() + " dont change");
							} else {
								LogProxy.d(TAG, "Operations " + advertisement.getType() + " changed");
								ad = advertisement;
								showStrategy.handleShow(advertisement, holder);
							}
						}
					} else {
						dataCache.clearCache(type);
					}
				}
			}, manager.getLat(), manager.getLon(), manager.getUid(), type);
		}

		isPreLoad = false;

	}

	@Override
	public void load(String pageType, ViewShowStrategy showStrategy, OpViewHolder holder, boolean isLaunch) {

	}

	/**
	 * Fills the caches ahead of display without showing anything or calling a callback.
	 */
	@Override
	public void preLoad(final String type) {
		final OperationManager manager = OperationManager.getInstance();
		mProxy.getOperationsByType(new ProxyResponse() {
			@Override
			public void onFailed(Exception e) {
				LogProxy.d("Operations", "load " + type + " error");
			}

			@Override
			public void onResponse(String response) {
				ArrayList<Advertisement> data = mParser.parse(response);
				// Stores only when the parse yields exactly one item, and never clears the cache
				// on an empty result.
				if (data != null && data.size() == 1) {
					final Advertisement advertisement = data.get(0);
					manager.setAdvertisement(advertisement.getType(), advertisement);
					dataCache.writeData(advertisement.getType(), advertisement);
					isPreLoad = true;
				}
			}
		}, manager.getLat(), manager.getLon(), manager.getUid(), type);
	}

	/**
	 * Unlike load, this always requests and always shows the response, without a type check or
	 * equals comparison, and leaves isPreLoad untouched.
	 */
	@Override
	public void reload(final String type, final ViewShowStrategy showStrategy, final OpViewHolder holder) {

		LogProxy.d(TAG, "reload() called with: type = [" + type + "]");
		final OperationManager manager = OperationManager.getInstance();
		ad = manager.getAdvertisement(type);
		if (ad == null) {
			ad = dataCache.readData(type);
		}
		if (ad != null) {
			showStrategy.handleShow(ad, holder);
		}

		mProxy.getOperationsByType(new ProxyResponse() {

			@Override
			public void onResponse(String response) {
				ArrayList<Advertisement> data = mParser.parse(response);
				if (data != null && data.size() >= 1) {
					final Advertisement advertisement = data.get(0);
					ad = advertisement;
					manager.setAdvertisement(advertisement.getType(), advertisement);
					dataCache.writeData(advertisement.getType(), advertisement);
					showStrategy.handleShow(advertisement, holder);
				} else {
					dataCache.clearCache(type);
				}
			}

			@Override
			public void onFailed(Exception e) {
				LogProxy.d("Operations", "reload " + type + " error");
			}

		}, manager.getLat(), manager.getLon(), manager.getUid(), type);
	}

}
