/*
 * Fetches operations ads by type from three tiers in order: the in-memory map in OperationManager,
 * the persistent cache from AdCacheAsyn, then the network through OperationsProxy, whose XML
 * OperationsXmlParser parses. Cached data is delivered at once, and a network result later
 * overwrites both tiers and is delivered again, so a caller can be reached twice for one request.
 * The methods and their async callbacks share the fields ad and isPreLoad. preLoad sets the flag,
 * and the next load call skips its network request when a cached ad exists, then clears the flag.
 */
package com.dortefen.bangjob.operations.core.strategy;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangjob.operations.callback.LoadDataCallback;
import com.dortefen.bangjob.operations.core.OperationManager;
import com.dortefen.bangjob.operations.model.Advertisement;
import com.dortefen.bangjob.operations.model.OperationItem;
import com.dortefen.bangjob.operations.operate.AdCacheAsyn;
import com.dortefen.bangjob.operations.operate.ICache;
import com.dortefen.bangjob.operations.operate.IParser;
import com.dortefen.bangjob.operations.operate.OperationsProxy;
import com.dortefen.bangjob.operations.operate.OperationsXmlParser;
import com.dortefen.bangjob.operations.operate.ProxyResponse;
import com.dortefen.bangjob.operations.view.OpViewHolder;
import com.dortefen.bangjob.permission.LogProxy;

import java.util.ArrayList;

import org.json.JSONObject;

public class ViewDataAsyn implements ViewDataStrategy {

    public static final String TAG = "OperationsData";
    OperationsProxy mProxy;
    IParser mParser;
    /**
     * Persistent per-type store; callbacks write to it on a matching result and clear a type when
     * the response holds no ads.
     */
    ICache<Advertisement> dataCache;
    /**
     * Last ad delivered by load or reload. The network callbacks read and replace it when the
     * response arrives, so other calls on this instance in the meantime change what they compare
     * against.
     */
    Advertisement ad;
    /**
     * Separate from ad, so the launch path leaves the field compared in load untouched.
     */
    Advertisement launchAd;
    /**
     * Set by a successful preLoad for any type, since the flag is not per type, and cleared at the
     * end of each load call, so only the next load can skip the network when data is cached.
     */
    boolean isPreLoad = false;

    public ViewDataAsyn(Context context) {
        mProxy = new OperationsProxy(context);
        mParser = new OperationsXmlParser();
        dataCache = AdCacheAsyn.from(context);
    }

    /**
     * 加载数据
     *
     * @param type
     * @param callback
     */
    @Override
    public void load(final String type, final LoadDataCallback callback) {
        LogProxy.d(TAG, "load() called with: type = [" + type + "]");
        final OperationManager manager = OperationManager.getInstance();
        // Memory is checked first, then the persistent cache; unlike the holder variant, a cache
        // hit here is not copied into the manager's map.
        ad = manager.getAdvertisement(type);
        if (ad == null) {
            //如果缓存中没有内存数据, 从缓存中读取数据
            ad = dataCache.readData(type);
        }
        if (ad != null) {
            callback.onLoadComplete(ad.getType(), OperationItem.change(ad));
        }

        // The request is skipped only when a cached ad exists and a preload has completed; with
        // nothing cached it always goes to the network.
        if (ad == null || !isPreLoad) {
            LogProxy.d(TAG, "[ViewDataAsyn] ==== >  getOperationsByType");
            mProxy.getOperationsByType(
                    new ProxyResponse() {
                        @Override
                        public void onResponse(String xml) {
                            ArrayList<Advertisement> ads = mParser.parse(xml);
                            if (ads != null && ads.size() >= 1) {
                                Advertisement parsAd = ads.get(0);
                                // A first ad of another type is dropped without touching the
                                // cache, while an empty or null list clears the cached entry for
                                // this type.
                                if (type.equals(parsAd.getType())) {
                                    //相等，处理
                                    ad = parsAd;
                                    //Operations中维护了一个map, 全部设置
                                    manager.setAdvertisement(parsAd.getType(), parsAd);
                                    dataCache.writeData(parsAd.getType(), parsAd);
                                    // This can be the second onLoadComplete for the same call,
                                    // after the cached one above.
                                    callback.onLoadComplete(parsAd.getType(), OperationItem.change(parsAd));
                                }
                            } else {
                                //清空该类型的缓存
                                dataCache.clearCache(type);
                            }
                        }

                        @Override
                        public void onFailed(Exception e) {
                            LogProxy.d(TAG, "load " + type + " error");
                        }
                    }, manager.getLat(), manager.getLon(), manager.getUid(), type);

        }
        // The flag is reset right after the request is started, not when it completes, so it
        // covers only this one call.
        isPreLoad = false;
    }


    /**
     * 加载数据
     *
     * @param type     数据类型
     * @param handler  回调处理, 根据类型自定义实现{@link ViewShowStrategy}
     * @param _holder  需要填充的视图
     */
    @Override
    public void load(final String type, final ViewShowStrategy handler, final OpViewHolder _holder) {

        LogProxy.d(TAG, "load() called with: type = [" + type + "]");
        final OperationManager manager = OperationManager.getInstance();
        ad = manager.getAdvertisement(type);
        if (ad == null) {
            //如果缓存中没有内存数据, 从缓存中读取数据
            ad = dataCache.readData(type);
            //首次从缓存中读取数据, 放入全局缓存
            if (ad != null) {
                // Promoting the cached ad into the map means later lookups for this type skip the
                // disk read.
                manager.setAdvertisement(type, ad);
            }
        }
        if (ad != null) {
            LogProxy.d(TAG, "[ViewDataAsyn]  load   handleShow");
            // Cached data is shown before the request, so the view fills without waiting for the
            // network.
            handler.handleShow(ad, _holder);
        }

        if (ad == null || !isPreLoad) {
            LogProxy.d(TAG, "[ViewDataAsyn]  ad==== >  null");

            mProxy.getOperationsByType(
                    new ProxyResponse() {
                        @Override
                        public void onResponse(String xml) {
                            LogProxy.d(TAG, "[ViewDataAsyn]  onResponse ==== > " + xml);
                            ArrayList<Advertisement> ads = mParser.parse(xml);
                            if (ads != null) {
                                for (Advertisement item : ads) {
                                    LogProxy.d(TAG, "[ViewDataAsyn] parsed ===> " + item.toString());
                                }
                            }
                            if (ads != null && ads.size() >= 1) {
                                Advertisement parsAd = ads.get(0);
                                if (type.equals(parsAd.getType())) {
                                    //相等，处理
                                    //Operations中维护了一个map, 全部设置
                                    manager.setAdvertisement(parsAd.getType(), parsAd);
                                    dataCache.writeData(parsAd.getType(), parsAd);

                                    //广告没有变化，则不重复展示
                                    if(ad != null && ad.equals(parsAd)) {
                                        LogProxy.d(TAG, "Operations " + parsAd.getType() + " dont change");
                                        return;
                                    }

                                    LogProxy.d(TAG, "Operations " + parsAd.getType() + " changed");
                                    ad = parsAd;
                                    handler.handleShow(parsAd, _holder);
                                    return;
                                }
                            }
                            //清空该类型的缓存
                            dataCache.clearCache(type);
                        }

                        @Override
                        public void onFailed(Exception e) {
                            LogProxy.d("Operations", "load " + type + " error");
                        }
                    }, manager.getLat(), manager.getLon(), manager.getUid(), type);
        }
        isPreLoad = false;
    }

    /**
     * Shows whatever launch ad is already known, then always requests the newest launch data. The
     * fetched ad is only stored, so it appears on a later call, not this one. The disk cache is
     * read only when isLaunch is true.
     */
    @Override
    public void load(String type, final ViewShowStrategy handler, final OpViewHolder _holder, boolean isLaunch) {

        OperationManager manager = OperationManager.getInstance();

        //先读取内存
        launchAd = manager.getAdvertisement(type);

        if (launchAd == null && isLaunch) {
            //如果缓存中没有内存数据, 从缓存中读取数据
            launchAd = dataCache.readData(type);
            if (launchAd != null) {
                manager.setAdvertisement(type, launchAd);
            }
        }


        if (launchAd != null) {
            handler.handleShow(launchAd, _holder);
            // The persisted entry is removed once shown, while the copy in the manager's map
            // stays, so a later call in the same process still finds it in memory.
            dataCache.clearCache(type);
        }

        mProxy.getNewLaunchOperation(manager.getUid(), new ProxyResponse() {
            @Override
            public void onResponse(String xml) {
                try {
                    // optJSONObject returns null for a missing key, so an absent result or launch
                    // object throws on the next lookup and lands in the catch below without
                    // storing anything.
                    JSONObject jsonObject = new JSONObject(xml);
                    JSONObject resultObject = jsonObject.optJSONObject("result");
                    JSONObject launchObject = resultObject.optJSONObject("launch");
                    String pic = launchObject.optString("pic");
                    String url = launchObject.optString("url");
                    String times = launchObject.optString("times");
                    String actionId = launchObject.optString("actionid");
                    String duration = launchObject.optString("duration");
                    // url and duration may be empty; only pic, times and actionid are required.
                    if (TextUtils.isEmpty(pic) || TextUtils.isEmpty(times) || TextUtils.isEmpty(actionId)) {
                        //广告数据不完整
                        return;
                    }
                    Advertisement launch = new Advertisement();
                    launch.setPicUrl(pic);
                    launch.setLinkUrl(url);
                    launch.actionId = actionId;
                    launch.times = times;
                    launch.duration = duration;
                    // The ad is stored under the fixed key launch whatever type was passed in, so
                    // the next call finds it in memory only when its type argument is launch.
                    launch.setType("launch");
                    //Operations中维护了一个map, 全部设置
                    manager.setAdvertisement("launch", launch);
                    dataCache.writeData("launch", launch);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Exception e) {
                LogProxy.d("Operations", "新启动页请求失败");
            }
        });
    }


    /**
     * 预加载数据，此方法只初始化数据，不操作UI，所以加载时上下文可为ApplicationContext
     * 通过控制isPreLoad标志位, 来控制实际请求数据方式
     *
     * @param type
     */
    @Override
    public void preLoad(final String type) {
        final OperationManager manager = OperationManager.getInstance();

        LogProxy.d(TAG, "[ViewDataAsyn] preLoad ==== >  getOperationsByType");

        // The callback accepts only a response with exactly one ad and stores it under that ad's
        // own type, without comparing it to the requested type. Nothing is shown, and isPreLoad is
        // set only on this success path.
        mProxy.getOperationsByType(
                new ProxyResponse() {
                    @Override
                    public void onResponse(String xml) {
                        ArrayList<Advertisement> ads = mParser.parse(xml);
                        if (ads != null && ads.size() == 1) {
                            Advertisement parsAd = ads.get(0);
                            //缓存，后续直接从缓存中取即可. 不需要进行后续操作
                            //Operations中维护了一个map, 全部设置
                            manager.setAdvertisement(parsAd.getType(), parsAd);
                            dataCache.writeData(parsAd.getType(), parsAd);
                            isPreLoad = true;
                        }
                    }

                    @Override
                    public void onFailed(Exception e) {
                        LogProxy.d("Operations", "load " + type + " error");
                    }
                }, manager.getLat(), manager.getLon(), manager.getUid(), type);
    }


    /**
     * 重新加载数据
     * 不管缓存中有无数据都会重新请求一次，并更新数据和缓存
     *
     * @param type
     * @param handler
     * @param _holder
     */
    @Override
    public void reload(final String type, final ViewShowStrategy handler, final OpViewHolder _holder) {
        LogProxy.d(TAG, "reload() called with: type = [" + type + "]");

        final OperationManager manager = OperationManager.getInstance();
        // Unlike load, the network request is made whatever the cache or isPreLoad holds, and the
        // flag is left unchanged.
        ad = manager.getAdvertisement(type);
        if (ad == null) {
            //如果缓存中没有内存数据, 从缓存中读取数据
            ad = dataCache.readData(type);
        }
        // Cached data is shown first, so the handler can receive both the cached and the fetched
        // ad for one call.
        if (ad != null) {
            LogProxy.d(TAG, "[ViewDataAsyn]  reload   handleShow ");
            handler.handleShow(ad, _holder);
        }

        LogProxy.d("lzq", "[ViewDataAsyn]  reload ==== >  getOperationsByType");

        mProxy.getOperationsByType(new ProxyResponse() {
            @Override
            public void onResponse(String xml) {
                ArrayList<Advertisement> ads = mParser.parse(xml);
                // Only the first parsed ad is used; it is ignored if its type differs from the
                // request. Otherwise it is always passed to handleShow, even when it equals the
                // cached one.
                if (ads != null && ads.size() >= 1) {
                    Advertisement parsAd = ads.get(0);
                    if (!type.equals(parsAd.getType())) {
                        return;
                    }
                    ad = parsAd;
                    //Operations中维护了一个map, 全部设置
                    manager.setAdvertisement(parsAd.getType(), parsAd);
                    dataCache.writeData(parsAd.getType(), parsAd);

                    LogProxy.d(TAG, "[ViewDataAsyn]  reload   onResponse " + 4);
                    handler.handleShow(parsAd, _holder);
                } else {
                    //清空该类型的缓存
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
