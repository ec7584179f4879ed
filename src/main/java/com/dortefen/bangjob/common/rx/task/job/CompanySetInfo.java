/*
 * Saves company profile fields to COMPANY_SET_INFO and, on success, copies some of them into the
 * locally held user info. The same map is both set as the request params and kept in mParams,
 * which updateJobUserInfo later reads by key. The parser can emit three different result types, so
 * subscribers must check the class of the emitted object.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.utils.JobFunctionalUtils;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobComNameContactVo;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoCheckResultVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;

import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class CompanySetInfo extends AbstractEncrptyRetrofitTask<Object> {

	/**
	 * Holds the same map reference the caller passed, so any change the caller makes to that map
	 * before the reply arrives is what gets copied into user info.
	 */
	private Map<String, Object> mParams;
	public CompanySetInfo(Map<String, Object> params) {
		super(JobRetrofitEncrptyInterfaceConfig.COMPANY_SET_INFO);
		mParams = params;
		setParams(params);
	}

	@Override
	public Observable<Object> exeForObservable() {
		return encrptyExeForObservable().map(companyInfo2Parser).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Converts the reply into a String, a JobComNameContactVo or a JobCompanyInfoCheckResultVo, or
	 * throws ErrorResult.
	 */
	private Func1<Wrapper02, Object> companyInfo2Parser= new Func1<Wrapper02, Object>() {
		@Override
		public Object call(Wrapper02 wrapper02) {
			if (wrapper02.resultcode == 0) {
				JSONObject json = (JSONObject) wrapper02.result;
				// Local user info is updated before the reply body is parsed, so it has already
				// changed even if the parse below throws.
				updateJobUserInfo();
				final JobComNameContactVo companyNameVo = JobComNameContactVo.parse(json);
				// A showBind of 0 emits only the server's message string; any other value emits
				// the parsed JobComNameContactVo.
				if (companyNameVo.getShowBind() == 0) {
					return wrapper02.resultmsg;
				}
				return companyNameVo;
			} else {
				// Code -51 is not raised as an error: the comerrors object inside result is parsed
				// into a JobCompanyInfoCheckResultVo, given the message, and emitted normally.
				// Every other non-zero code becomes ErrorResult.
				if (-51 == wrapper02.resultcode) {
					return JobCompanyInfoCheckResultVo.parse(((JSONObject)wrapper02.result).optJSONObject("comerrors")).setMsg(wrapper02.resultmsg);
				}
				throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
			}
		}
	};

	private void updateJobUserInfo() {
		final JobUserInfo userInfo = JobUserInfo.getInstance();
		if (userInfo != null) {
			// String.valueOf turns a missing key into the text "null", and that text is stored in
			// the user info unchanged.
			final String position = String.valueOf(mParams.get("position"));
			final String icon = String.valueOf(mParams.get("icon"));
			final String contact = String.valueOf(mParams.get("contact"));
			final String address = String.valueOf(mParams.get("addr"));
			final String companyname = String.valueOf(mParams.get("entName"));
			userInfo.setIdentity(position);
			userInfo.setIcon(JobFunctionalUtils.getFullPicUrl(icon));
			userInfo.setContact(contact);
			userInfo.setAddress(address);
			userInfo.setCompanyname(companyname);
			// The new values are stored through UserComponent first; only after that is the
			// job_user_info_update event posted.
			UserComponent.INSTANCE.updateZPInfo(userInfo);
			RxBus.getInstance().postEvent(new EmptyEvent("job_user_info_update"));
		}
	}

	@Override
	protected int getRetrofitBaseUrl() {
		return 1;
	}
}
