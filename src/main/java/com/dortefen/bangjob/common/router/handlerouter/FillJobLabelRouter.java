/*
 * Shows the publish-tag dialog for a job, prefilled with the selected labels. When the dialog
 * reports a refresh, it shows an optional hint toast and posts the "fill_job_tag_msg" event on the
 * bus so listeners can react.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.zpb.settle.in.helper.SettleInHelper;
import com.dortefen.zpb.settle.in.tagguide.bean.TagAlertVo;

import org.json.JSONObject;

public class FillJobLabelRouter extends AbsUIRouterPathHandler {

	@Override
	public void hand(Context context, ZPRouterPacket zpRouterPacket) {
		// Any exception is swallowed, so a failure here leaves no log.
		try {
			// Only a FragmentActivity can host the dialog; any other context ends the route.
			if(context == null || !(context instanceof FragmentActivity)) {
				return;
			}
			JSONObject jsonObject = zpRouterPacket.getDataJSONNoNull();
			String selectedLabels = jsonObject.optString("selLabel");
			String source = jsonObject.optString("source");
			// A missing infoId reads as 0, and a missing source becomes "source_talent".
			long infoId = jsonObject.optLong("infoId");
			TagAlertVo tagAlertVo = new TagAlertVo();
			tagAlertVo.infoId = infoId;
			tagAlertVo.tagIds = selectedLabels;
			tagAlertVo.source = TextUtils.isEmpty(source) ? "source_talent" : source;
			SettleInHelper.showPublishTagDialog((FragmentActivity) context, tagAlertVo,
					(dialogResult) -> {
						// When refresh is false, the dialog's result is ignored.
						if (dialogResult.refresh) {
							if (!TextUtils.isEmpty(dialogResult.hintContent)) {
								IMCustomToast.show(context, dialogResult.hintContent);
							}
							RxBus.getInstance().postEmptyEvent("fill_job_tag_msg");
						}
					});
		}catch (Exception ignore) {
		}
	}
}
