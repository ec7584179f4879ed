/*
 * Builds the same key=value&... line as the client-server formatter. It writes device, app, user
 * and Wi-Fi fields straight into the caller's map, so a caller key with the same name is
 * overwritten. A null map or a missing app context gives an empty string.
 */
package com.dortefen.bangjob.common.logger.formaters;

import android.content.Context;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.logger.configs.DefaultLogConfig;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.utils.AndroidUtil;
import com.dortefen.bangjob.job.utils.JobUserInfoHelper;

import java.util.Iterator;
import java.util.Map;

public class DefaultFormater implements ILogFormater {

	@Override
	public String format(Map<String, String> map) {

		if (null == map) {
			return "";
		}
		Context context = App.getApp();
		if (context == null) {
			return "";
		}

		map.put("t", DefaultLogConfig.clientType);
		map.put("os", AndroidUtil.getSystemVersion(context));
		map.put("model", AndroidUtil.getModel(context));
		map.put("mac", AndroidUtil.getDeviceId(context));
		map.put("token", System.currentTimeMillis() + "");
		if (User.getInstance() != null) {
			map.put("uid", "" + User.getInstance().getUid());
		} else {
			// With no user instance the uid is the text 0, where the client-server format leaves
			// it empty.
			map.put("uid", "0");
		}
		map.put("industryid", "4");
		map.put("isvip", JobUserInfoHelper.getUserType());
		map.put("fromid", AndroidUtil.getChannel(context));
		map.put("v", AndroidUtil.getAppVersionName(context));
		map.put("imei", AndroidUtil.getImei(context));

		String[] loginInfo = AndroidUtil.getConnectionWiFiInfo();
		// Wi-Fi fields are added only when exactly two values come back, taken as SSID then BSSID.
		if (loginInfo != null && loginInfo.length == 2) {
			map.put("SSID", loginInfo[0]);
			map.put("BSSID", loginInfo[1]);
		}

		Iterator<Map.Entry<String, String>> entryLst = map.entrySet().iterator();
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
