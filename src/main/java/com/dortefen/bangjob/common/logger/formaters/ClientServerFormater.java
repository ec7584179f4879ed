/*
 * Turns one log event into a single line of key=value pairs joined by '&' and ending in a newline.
 * The caller's map supplies the event key, an optional first value and any extra fields. The
 * method then adds fixed device, app, user, location and network fields. A null map or a missing
 * app context gives an empty string.
 */
package com.dortefen.bangjob.common.logger.formaters;

import android.content.Context;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.logger.configs.ClientServerConfig;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.imservice.IMLocaltionService;
import com.dortefen.bangjob.common.utils.AndroidUtil;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.bangjob.common.utils.JsonUtils;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.bangjob.job.utils.JobUserInfoHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ClientServerFormater implements ILogFormater {

	@Override
	public String format(Map<String, String> dataMap) {
		if (null == dataMap) {
			return  "";
		}
		Context context = App.getApp();
		if (context == null) {
			return  "";
		}

		Map<String, String> formatMap = new HashMap<String, String>();
		//客户端上报的自定义字段
		try {
			// Moves the event key out of the caller's map, so the caller sees it removed. If there
			// is no "k", null is stored and later written as the text null.
			formatMap.put("k", dataMap.get("k"));
			dataMap.remove("k");
			if (dataMap.containsKey("v0")) {
				formatMap.put("ex1", dataMap.get("v0"));
				dataMap.remove("v0");
			}
			// Fields left after k and v0 are removed go together as one JSON value under ex2. For
			// example, {k=a, v0=b, x=c} gives k=a, ex1=b and ex2 built from {x=c}.
			if (!dataMap.isEmpty()) {
				formatMap.put("ex2", JsonUtils.makeDataToJson(dataMap));
			}
		} catch (Exception e) {
		}
		
		formatMap.put("t", ClientServerConfig.clientType);
		formatMap.put("os", "Android");
		formatMap.put("osv", AndroidUtil.getSystemVersion(context));
		formatMap.put("v", AndroidUtil.getAppVersionName(context));
		formatMap.put("model", AndroidUtil.getModel(context));
		formatMap.put("openuuid", "");
		formatMap.put("idfa", "");
		formatMap.put("bundleid", "");
		if(User.getInstance() != null) {
			formatMap.put("uid", "" + User.getInstance().getUid());
		} else {
			formatMap.put("uid", "");
		}
		formatMap.put("mac", AndroidUtil.getDeviceId(context));
		formatMap.put("imei", AndroidUtil.getImei(context));
		String timestamp = DateUtil.getFormatTime(System.currentTimeMillis(), "yyyyMMddHHmmss");
		formatMap.put("timestamp", timestamp);
		formatMap.put("industryid", "");
		formatMap.put("isvip", JobUserInfoHelper.getUserType());
		formatMap.put("token", System.currentTimeMillis() + "");
		formatMap.put("fromid", AndroidUtil.getChannel(context));
		formatMap.put("lat", IMLocaltionService.getInstance().getmLatitude() + "");
		formatMap.put("lon", IMLocaltionService.getInstance().getmLongtitude() + "");
		formatMap.put("nettype", NetworkDetection.getNetworkType(App.getApp()));
		formatMap.put("sim",  NetworkDetection.getProvidersName(App.getApp()));
		formatMap.put("host",  NetworkDetection.getIPAddress(true));

		// Calling next() before hasNext() works because formatMap always holds the fixed fields
		// above. HashMap keeps no order, so the pairs may come out in any sequence.
		Iterator<Map.Entry<String, String>> entryLst = formatMap.entrySet().iterator();
		StringBuilder log = new StringBuilder();
		do {
			Map.Entry<String, String> entry = entryLst.next();
			String k = entry.getKey();
			String v = entry.getValue();

			log.append(k);
			log.append('=');
			log.append(v);
			if (!entryLst.hasNext()) {
				break;
			}

			log.append('&');
		} while (true);
		log.append("\n");

		return log.toString();
	}

}
