/*
 * Measures elapsed time per URL in a process-wide singleton: `start` stamps a URL, `stop` adds the
 * time since that stamp to the URL's CostTimesVo, and `logTime` or `printToFile` dump every entry.
 * `match` filters which URLs get stamped.
 */
package com.dortefen.bangjob.common.utils.analyze;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.dortefen.client.core.utils.FileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReportTimeUtils {

	private static ReportTimeUtils utils = new ReportTimeUtils();
	public Map<String, CostTimesVo> map;
	public Map<String, Long> startMap;
	public String match  = "";

	private ReportTimeUtils() {
		// LinkedHashMap keeps the dumps in the order URLs first finished.
		map = new LinkedHashMap<String, CostTimesVo>();
		startMap = new HashMap<String, Long>();
	}

	public static void start(String url) {
		// An empty `match` times every URL; otherwise only URLs containing it are timed.
		if(TextUtils.isEmpty(utils.match) || url.contains(utils.match)) {
			utils.startMap.put(url, System.currentTimeMillis());
		}
	}

	public static void stop(String url) {
		// A stop without a start is ignored. The start stamp is kept, so a second stop measures
		// again from the same start.
		if (utils.startMap.containsKey(url)) {
			long startTime = utils.startMap.get(url);
			long costTime = System.currentTimeMillis() - startTime;
			String key = url;
			if (utils.map.containsKey(key)) {
				CostTimesVo vo = utils.map.get(key);
				vo.times.add(costTime);
			} else {
				CostTimesVo vo = new CostTimesVo();
				vo.completeUrl = url;
				vo.first = costTime;
				vo.times.add(costTime);
				utils.map.put(key, vo);
			}

		}
	}

	public static void logTime() {
		StringBuilder b = new StringBuilder();
		for (String key : utils.map.keySet()) {
			CostTimesVo vo = utils.map.get(key);
			b.append(vo.toString());
		}
		Log.d("ReportTime", b.toString());
	}

	public static void printToFile() {
		File file = new File(Environment.getExternalStorageDirectory(), "analyze.txt");
		StringBuilder b = new StringBuilder();
		for (String key : utils.map.keySet()) {
			CostTimesVo vo = utils.map.get(key);
			b.append(vo.toString());
		}
		FileUtil.writeStringToFile(file, b.toString(), false);
	}
}
