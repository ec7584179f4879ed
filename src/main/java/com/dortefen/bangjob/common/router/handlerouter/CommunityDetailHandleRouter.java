/*
 * Opens a community post. Push jumps go to the community main page and all others go to the detail
 * page, with the post id passed as INFO_ID.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;

public class CommunityDetailHandleRouter extends AbsUIRouterPathHandler {

	@Override
	public void hand(Context context, ZPRouterPacket packet) {
		String path = packet.getSourceType() == RouterSourceType.PUSH
				? "/community/main" : "/community/detail";

		String infoID = null;
		try {
			infoID = packet.getDataJSONNoNull().optString("id");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An empty or missing "id" in the data falls back to the common parameter "id", with an
		// empty string as its default.
		if (TextUtils.isEmpty(infoID)) {
			infoID = packet.commonParamOptString("id", "");
		}

		ARouter.getInstance()
				.build(path)
				.withString("INFO_ID", infoID)
				.navigation();
	}
}
