/*
 * Caches response strings under a key derived from the request URL by getCacheDecodeString. When
 * the SD card is available they are stored as files in the configured cache directory; otherwise
 * they go into a static in-memory map. Every method checks SD availability at call time, so an
 * entry written to one store is not seen while the other store is in use. On Wi-Fi a cached file
 * is only returned within six minutes of its last write; off Wi-Fi its age is not checked, and an
 * empty cached string reads as a miss.
 */
package com.dortefen.bangjob.common.utils.http;

import android.text.TextUtils;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.bangjob.common.utils.Tools;
import com.dortefen.bangjob.common.utils.log.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class HttpCacheUtil {
	/**
	 * 6 * 60 * 1000 = 360000 ms, compared against the file's age in getUrlCache.
	 */
	private static final int CONFIG_CACHE_WIFI_TIMEOUT = 6 * 60 * 1000;//6 分钟内如果是wifi环境则直接读取

	private static final String TAG = HttpCacheUtil.class.getName();
	
	/**
	 * Created lazily by the first write made without an SD card; until then it stays null, which
	 * the read and delete methods check before using it.
	 */
	private static Map<String, String> mCacheMap;//当sd卡不可用时的缓存策略	

	public static void setUrlCache(String urlCacheInfo, String url) {
		if(TextUtils.isEmpty(url)){
			return;
		}
		if (AndroidUtil.isSdcardAvailable()) {
			// The file name is the same derived key that getUrlCache and delCache compute, so all
			// three address the same file for one URL.
			File file = new File(Config.getDir(Config.DIR_CACHE) + File.separator + getCacheDecodeString(url));
			FileUtil.writeStringToFile(file, urlCacheInfo);
		} else {
			if (mCacheMap == null) {
				mCacheMap = new HashMap<String, String>();
			}
			mCacheMap.put(getCacheDecodeString(url), urlCacheInfo);
		}
	}
	
	public static String getUrlCache(String url) {
		if(url == null){
			return null;
		}
		String result = null;
		if (AndroidUtil.isSdcardAvailable()) {
			File file = new File(Config.getDir(Config.DIR_CACHE) + File.separator + getCacheDecodeString(url));
			if (file.exists() && file.isFile()) {
				//判断wifi下的有效期
				boolean isWifi = NetworkDetection.getIsWifiConnected(App.getApp());
				if(isWifi){
					long time = System.currentTimeMillis() - file.lastModified();
					// A negative age means the file's modification time is ahead of the clock, and
					// that is also treated as stale. For example, a file written 7 minutes ago has
					// an age of 420000, which is over 360000, so the method returns null.
					if(time < 0 || time > CONFIG_CACHE_WIFI_TIMEOUT){
						return null;
					}
				}
				result = FileUtil.readFileToString(file);
			}
		} else if (mCacheMap != null) {
			result = mCacheMap.get(getCacheDecodeString(url));
		}
		// An empty stored string counts as a miss, so callers only have to test for null.
		if(TextUtils.isEmpty(result)){
			result = null;
		}else{
			Logger.d(TAG, "命中缓存数据:", url);
		}
		return result;
	}
	
	public static void delAllCache() {
		if (AndroidUtil.isSdcardAvailable()) {
			// Only the directory is removed in this branch, and any in-memory map is left as it
			// is.
			FileUtil.deleteFileDir(Config.getDir(Config.DIR_CACHE));
		} else if (mCacheMap != null) {
			mCacheMap.clear();
		}
	}
	
	public static void delCache(String url) {
		if (AndroidUtil.isSdcardAvailable()) {
			File file = new File(Config.getDir(Config.DIR_CACHE) + File.separator + getCacheDecodeString(url));
			if (file.exists() && file.isFile()) {
				FileUtil.deleteFile(file);
			}
		} else if (mCacheMap != null) {
			mCacheMap.remove(getCacheDecodeString(url));
		}
	}
	
	private static String getCacheDecodeString(String str) {
		if (str != null)
			str = Tools.Md5(str, 32);

		return str;
	}
}
