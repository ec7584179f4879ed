/*
 * Starts a recharge payment from a router jump. It works out a source tag, fetches order info for
 * that source, then on the main thread opens the payment SDK with that order. Nothing is requested
 * unless the context is an Activity, and the subscription is handed to the activity when it is an
 * RxActivity.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangjob.common.pay.Pay58SDKManager;
import com.dortefen.bangjob.job.model.vo.JobOrderInfo;
import com.dortefen.bangjob.job.proxy.JobPayInfoTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CallPayViewHandleRouterImpl extends AbsUIRouterPathHandler {

	@Override
	public void hand(final Context context, ZPRouterPacket packet) {
		if (!(context instanceof Activity)) {
			return;
		}
		final Activity activity = (Activity)context;
		// The source defaults to the numeric source type. Operation and system-message jumps get
		// fixed tags instead, and any other jump may replace it with a non-empty "source" from the
		// data; for example, {"source":"x"} gives "x".
		String source = String.valueOf(packet.getSourceType());
		if (packet.getSourceType() == RouterSourceType.OPERATION) {
			source = "tc";
		}else if (packet.getSourceType() == RouterSourceType.SYSMSG) {
			source = "zs";
		}else{
			try {
				JSONObject data = packet.getDataJSONNoNull();
				if (data.has("source")) {
					String from = data.optString("source");
					if (!TextUtils.isEmpty(from)) {
						source = from;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		Subscription subscription = new JobPayInfoTask(source).exeForObservable()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SimpleSubscriber<JobOrderInfo>(){
					@Override
					public void onError(Throwable throwable) {
						super.onError(throwable);
					}

					@Override
					public void onNext(JobOrderInfo jobOrderInfo) {
						super.onNext(jobOrderInfo);
						// The editable flag is set on the shared manager before pay58Recharge is
						// called with the returned order.
						Pay58SDKManager.getInstance().setRechargeEditable(jobOrderInfo.isEdit);
						Pay58SDKManager.getInstance().pay58Recharge(activity,jobOrderInfo.order,null);
					}
				});
		if (activity instanceof RxActivity) {
			((RxActivity) activity).addSubscription(subscription);
		}
	}

}
