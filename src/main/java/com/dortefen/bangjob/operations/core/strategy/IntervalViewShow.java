/*
 * Show strategy that keeps an ad hidden for a configured number of hours after the user closes it,
 * tracked separately per ad type and user id. close stores the current time in SharedPreferences,
 * and handleShow checks isPastInterval after the on/off test and before the image steps of the
 * base class.
 */
package com.dortefen.bangjob.operations.core.strategy;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangjob.operations.core.OperationManager;
import com.dortefen.bangjob.operations.model.Advertisement;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.bangjob.operations.view.OpViewHolder;
import com.dortefen.bangjob.permission.LogProxy;

public class IntervalViewShow extends BaseViewShow {

	/**
	 * Prefix of the stored key; the full key is prefix_type_uid.
	 */
	public static final String OPERATIONS_CLOSE_TIME_KEY = "operations_close_time_key";

	public IntervalViewShow(Context context) {
		super(context);
	}

	@Override
	public void close(Advertisement ad, OpViewHolder holder) {
		super.close(ad, holder);
		// The close time is recorded after the base close has hidden the slot and reported the
		// click.
		setClosetime(ad.getType());
	}

	@Override
	public void handleShow(Advertisement ad, OpViewHolder holder) {

		LogProxy.d("OperationShow", "handleShow() ad = [" + ad.getType() + "]");

		if (ad == null) {
			return;
		}

		if (ad.getOn().equals("0")) {
			dontShow(ad.getType(), holder);//假如传进来的数据为off，那么不再展示
			return;
		}

		if (!isPastInterval(ad)) {//判断当前时间 是否大于 关闭时间+间隔时间，否则不再展示
			dontShow(ad.getType(), holder);
			return;
		}

		if (TextUtils.isEmpty(ad.getPicUrl())) {
			noImageData(ad, holder);
			return;
		}

		if (holder.image != null) {
			loadImage(ad, holder);
			handleClick(ad, holder);
			return;
		}

		dontShow(ad.getType(), holder);

	}

	/**
	 * 用户手动关闭后，在配置的间隔小时数内不再展示，按用户区分
	 */
	protected boolean isPastInterval(Advertisement ad) {
		// Without a ParamCallBack the uid is 0, so all such calls share the "_0" key.
		String uid = String.valueOf(OperationManager.getInstance().getUid());
		SharedPreferencesUtil sharedPreferences = SharedPreferencesUtil.getInstance(mContext);
		String key = OPERATIONS_CLOSE_TIME_KEY + "_" + ad.getType() + "_" + uid;
		long lastCloseTime = sharedPreferences.getLong(key, 0);

		boolean result = false;
		// Only an "on" value of exactly "1" can pass; any other value returns false.
		if (ad != null && "1".equals(ad.getOn())) {
			// An ad that was never closed is shown at once.
			if (lastCloseTime == 0) {
				return true;
			}

			String interval = ad.getInterval();
			// After a close, a missing interval keeps the ad hidden indefinitely.
			if (interval == null) {
				return false;
			}
			long intervalMillis = 0;
			try {
				// Example: interval "24" gives 3,600,000 × 24 = 86,400,000 ms, so the ad returns
				// one day after closing; an unparsable value leaves 0, and the ad shows again
				// immediately.
				intervalMillis = 60 * 60 * 1000 * Long.parseLong(interval);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (System.currentTimeMillis() >= (lastCloseTime + intervalMillis)) {
				result = true;
			}
		}

		return result;
	}

	protected void setClosetime(String type) {
		String uid = String.valueOf(OperationManager.getInstance().getUid());
		SharedPreferencesUtil.getInstance(mContext)
				.setLong(OPERATIONS_CLOSE_TIME_KEY + "_" + type + "_" + uid, System.currentTimeMillis());
	}

}
