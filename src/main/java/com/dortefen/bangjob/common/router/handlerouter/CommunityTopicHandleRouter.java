/*
 * Opens the community topic page. The topic id is taken from the data's "id", or from the common
 * parameter "id" when that is empty, and is passed as topicId.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

public class CommunityTopicHandleRouter extends AbsUIRouterPathHandler {

	@Override
	public void hand(Context context, ZPRouterPacket packet) {

		String infoID = null;
		try {
			infoID = packet.getDataJSONNoNull().optString("id");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If reading the data throws, infoID stays null and this fallback still runs.
		if (TextUtils.isEmpty(infoID)) {
			infoID = packet.commonParamOptString("id", "");
		}

		ARouter.getInstance()
				.build("/community/topic")
				.withString("topicId", infoID)
				.navigation();
	}
}
