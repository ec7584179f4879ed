/*
 * Stores a non-empty jobid from the packet in JobCache.mJobId, then opens JobMainInterfaceActivity
 * with the "tanlent" key.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

import org.json.JSONObject;

public class JobMainTalentHandleRouter extends AbsUIRouterPathHandler {
	
	@Override
	public void hand(Context context, ZPRouterPacket zpRouterPacket) {
		if (null != zpRouterPacket) {
			try {
				JSONObject jsonObject = zpRouterPacket.getDataJSONNoNull();
				String jobId = jsonObject.optString("jobid");
				if (!TextUtils.isEmpty(jobId)) {
					// A missing or empty jobid leaves the previously cached id in place.
					JobCache.getInstance().mJobId = jobId;
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The activity starts even when the packet is null or reading it throws.
		JobMainInterfaceActivity.startActivity(context, "tanlent");
	}
}
