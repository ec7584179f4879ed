/*
 * Loads resume list items up to a time cursor. The constructor stores the cache flag and the
 * maximum load time as strings. processParams adds them together with the current user id and the
 * font parameters. exeForObservable turns each entry of the reply's "list" array into a
 * JobResumeListItemVo. A successful reply without "list" yields an empty list.
 */
package com.dortefen.bangjob.common.invite.task;

import com.dortefen.bangjob.job.utils.JobResumeListItemHelper;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.module.font.TemporaryFontKey;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;
import com.dortefen.client.framework.user.UserHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetResumeDataByMaxTimeTask extends DemotionNewBaseEncryptTask<List<JobResumeListItemVo>> {
	/**
	 * Holds maxLoadTime as a decimal string; for example, 12345 becomes "12345" and is sent as
	 * sortid.
	 */
	private String sortid;
	private String cache;

	public GetResumeDataByMaxTimeTask(int cache, long maxLoadTime) {
		super("/mesflow/newzpbiz");
		// Both values are converted once here. The String.valueOf calls in processParams then just
		// return the same strings.
		this.cache = String.valueOf(cache);
		this.sortid = String.valueOf(maxLoadTime);
	}

	@Override
	protected int getRetrofitBaseUrl() {
		return 21;
	}

	@Override
	protected void processParams() {
		// The user id is read from UserHelper when parameters are processed, not when the task is
		// constructed.
		addParams("uid", UserHelper.getUid());
		addParams("cache", String.valueOf(cache));
		addParams("sortid", String.valueOf(sortid));
		addParams("fontKey", TemporaryFontKey.instance().getTemporaryFontKey());
		addParams("format", "1");
		addParams("fontType", "ttf");
	}

	@Override
	public Observable<List<JobResumeListItemVo>> exeForObservable() {

		// observeOn comes before map, so building the list happens on the main thread.
		return encrptyExeForObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.map(new Func1<Wrapper02, List<JobResumeListItemVo>>() {
					@Override
					public List<JobResumeListItemVo> call(Wrapper02 wrapper) {
						if (wrapper.resultcode == 0) {
							List<JobResumeListItemVo> list = new ArrayList<>();

							JSONObject result = (JSONObject) wrapper.result;
							// Without a "list" key the result is an empty list, and an array of
							// length 0 gives the same.
							if (result.has("list")) {
								JSONArray jsonArr = result.optJSONArray("list");
								if (jsonArr.length() > 0) {
									for (int i = 0; i < jsonArr.length(); i++) {
										// Items are parsed in array order, so the returned list
										// keeps the server's order.
										list.add(JobResumeListItemHelper.parse(jsonArr.optJSONObject(i)));
									}
								}
							}
							return list;
						} else {
							throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
						}
					}
				});
	}
}
