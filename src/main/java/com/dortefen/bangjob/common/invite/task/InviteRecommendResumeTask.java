/*
 * Requests resumes recommended after an invite from "/rec/afterinvite" for a given resume, job and
 * scene. processParams adds these values with the font parameters. The transform in getMapFunc
 * builds an InviteRecommendResumeVo from the result: font data, a list of recommended resumes and
 * the exposure log. Each resume in the list is tagged with the shared recommendData key and the
 * font key. Parse errors are printed, and the partly filled value object is still returned.
 */
package com.dortefen.bangjob.common.invite.task;

import com.dortefen.bangjob.job.model.vo.InviteRecommendResumeVo;
import com.dortefen.bangjob.job.model.vo.JobPushOtherVo;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.module.font.TemporaryFontKey;
import com.dortefen.client.framework.protoconfig.module.font.vo.FontBean;
import com.dortefen.client.framework.protoconfig.module.tracelog.vo.ExposureLog;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.MapFunc2;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 简历推荐
 */

public class InviteRecommendResumeTask extends NewBaseEncryptTask<InviteRecommendResumeVo> {

	private String resumeid;
	private long infoid;
	private String recScene;
	public static final String INVITE_SINGLE = "zcm_singleinvite";
	public static final String INVITE_BATCH = "zcm_batchinvite";

	public InviteRecommendResumeTask(String resumeid, long infoid, String mRecScene) {
		super("/rec/afterinvite");
		this.resumeid = resumeid;
		this.infoid = infoid;
		recScene = mRecScene;
	}

	@Override
	protected int getRetrofitBaseUrl() {
		return 21;
	}

	@Override
	protected void processParams() {
		// infoid is sent as a long.
		addParams("resumeid", resumeid);
		addParams("infoid", infoid);
		addParams("recScene", recScene);

		addParams("fontKey", TemporaryFontKey.instance().getTemporaryFontKey());
		addParams("format", "1");
		addParams("fontType", "ttf");
	}

	@Override
	public MapFunc2 getMapFunc() {
		return new MapFunc2<Wrapper02, InviteRecommendResumeVo>() {

			@Override
			public InviteRecommendResumeVo transform(Object o) {
				// Created before the try block, so a value object is always returned; any field
				// not reached keeps its default.
				InviteRecommendResumeVo recommendResumeVo = new InviteRecommendResumeVo();
				try {
					JSONObject result = (JSONObject) o;
					// A null result returns the empty value object without parsing anything.
					if (result != null)  {

						FontBean fontBean = FontBean.parse(result);
						recommendResumeVo.fontData = fontBean;

						// optString yields an empty string when the key is missing, and the same
						// key is then copied into every recommended item.
						String key = result.optString("recommendData");

						// Without "recResumes", otherdatas is left untouched; an empty array sets
						// it to an empty list.
						if (result.has("recResumes")) {
							//后台返回的推荐简历列表
							JSONArray jsonArray = result.getJSONArray("recResumes");
							ArrayList<JobPushOtherVo> data = new ArrayList<>();
							int len = jsonArray.length();
							if (len > 0) {
								for (int i = 0; i < len; i++) {
									JobPushOtherVo o1 = JobPushOtherVo.parse(jsonArray.getJSONObject(i));
									o1.recommendData = key;
									// The reply's font key replaces an item's own font key only
									// when it is non-empty.
									if (StringUtils.isNotEmpty(fontBean.getFontKey())) {
										o1.fontKey = fontBean.getFontKey();
									}
									data.add(o1);
								}
							}
							// The list is assigned only after the loop finishes, so a failure
							// partway through leaves otherdatas unset.
							recommendResumeVo.otherdatas = data;
						}
						//埋点数据解析
						recommendResumeVo.exposureLog = ExposureLog.parse(result);

					}
				} catch (Exception e) {
					// Any JSON error ends parsing here; fields set before the error stay filled,
					// and the exposure log is skipped.
					e.printStackTrace();
				}
				return recommendResumeVo;
			}
		};
	}
}
