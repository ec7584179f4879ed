/*
 * Lets the user edit the company introduction and save it to the server. The text box starts with
 * the "names" extra, while a switch button cycles a fixed set of sample introductions shown below
 * it for reference. Saving posts the box text through ZpbbApi.setSummary on an IO thread and
 * handles the reply on the main thread. On resultcode 0 the saved text goes back to the caller
 * with result code -1 and the activity finishes. Going back returns the opening text with result
 * code 6, so unsaved edits are dropped. Both paths go through setBackResult, which answers either
 * through DynamicUpdateApi or through the intent.
 */
package com.dortefen.bangjob.job.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.job.dynamicupdate.DynamicUpdateApi;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JobCompanySummaryActivity extends RxActivity implements
		IMHeadBar.IOnBackClickListener, View.OnClickListener {

	private IMHeadBar mHeadBar;
	private EditText mEditText;
	private Button mCompleteBtn;

	private IMTextView switchButton;
	private IMTextView switchText;

	/**
	 * Position in descriptList of the sample now shown; it starts at 0 to match the first sample
	 * that onCreate puts on screen.
	 */
	private int index = 0;
	/**
	 * Only the exact string "true" sends results through DynamicUpdateApi. A missing "fromjs"
	 * extra makes this null, which falls through to the intent branch.
	 */
	private String fromjs = "false";
	/**
	 * Sample introductions are shown one at a time in switchText as reference only; the shown code
	 * never copies them into the edit box.
	 */
	private String[] descriptList = new String[] {
			"东北一家人家常菜馆位于北京市昌平区半截塔村464公交车站向西600米，目前有员工20人，是一家正宗东北家常菜馆，以东北特色杀猪菜为招牌，深受附近顾客喜爱。",
			"坚果多超市于2012年开业，主营干果、坚果、小零食业务，目前有5家店面，员工100人。坚果多本着坚持品质、薄利经营、做大流量、比较优势等经营理念，深受京城广大顾客的喜爱。",
			"天生丽美是一家大型SPA国际直营专业美容连锁机构，2004年成立，现已发展了200多家直营连锁护理中心。现天生丽美面向全国招聘，工资待遇可观，现大量储备经理，美容师，前台！如果你有梦想，天生丽美会给你展示自己的平台！",
			"丰城无缝钢管厂，常年经营成钢、冶钢、鞍钢等长生产的优质无缝钢管，规格齐全，保质保量，钢管厂常年招聘普工、搬运工，有意向者欢迎加入。",
			"秒美时尚沙龙提供发型设计、美睫美甲等服务，位于海淀区五道口华联购物中心三楼F3-365，目前有员工20人，致力于为爱美人士提供最专业的美的服务。" };

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		setContentView(R.layout.job_company_descript);

		mHeadBar = ((IMHeadBar) findViewById(R.id.job_company_descript_header));
		mHeadBar.setRightButtonText("完成");
		// The head bar's right button logs the same trace event and runs the same save as the
		// bottom button.
		mHeadBar
				.setOnRightBtnClickListener(new IMHeadBar.IOnRightBtnClickListener() {

					@Override
					public void onRightBtnClick(View view) {
						ZCMTrace.trace(pageInfo(),
								"bjob_infooptimization_company_saveintroduce_click");
						doCompleteAction();
					}
				});
		mEditText = ((EditText) findViewById(R.id.job_company_descript_text));
		mCompleteBtn = ((Button) findViewById(R.id.job_company_descript_button));
		switchButton = (IMTextView) findViewById(R.id.job_company_switch_button);

		switchButton.setOnClickListener(this);
		switchText = (IMTextView) findViewById(R.id.job_company_switch_text);

		if (descriptList != null && descriptList.length > 0) {
			switchText.setText(descriptList[0]);
		}

		// Kept as the text the screen opened with, because a back press returns this value rather
		// than whatever is in the box.
		mExtraIntro = getIntent().getStringExtra("names");
		fromjs = getIntent().getStringExtra("fromjs");

		mEditText.setText(mExtraIntro);
		mHeadBar.setTitle("公司介绍");
		mCompleteBtn.setOnClickListener(this);
		mHeadBar.setOnBackClickListener(this);
		ZCMTrace.trace(pageInfo(),"bjob_qyzl_gsjj_show");

		/*进入页面时隐藏输入法*/
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	@Override
	public void onBackClick(View paramView) {
		ZCMTrace.trace(pageInfo(), "bjob_qyzl_gsjjfh_click");
		// Returns the unedited intro with result code 6, distinct from the -1 (RESULT_OK) sent
		// after a successful save.
		setBackResult(mExtraIntro, 6);
	}

	/**
	 * fromJS 标识，是否从JS调用而进入该Activity。
	 */
	void setBackResult(String value, int resultCode) {
		// The activity finishes in every branch. A JSONException is only logged, so the caller may
		// then get no value.
		if ("true".equals(fromjs)) {
			try {
				DynamicUpdateApi.setResult(this, resultCode,
						new JSONObject().put("value", value));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			// Reuses the launching intent as result data, so the caller gets its own extras back
			// along with "value".
			getIntent().putExtra("value", value);
			setResult(resultCode, getIntent());
		}
		this.finish();
	}

	private String mExtraIntro;

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		// Key code 4 is KeyEvent.KEYCODE_BACK. It is routed through onBackClick so a hardware back
		// returns the same result as the head bar, and super is not called for it.
		if (paramInt == 4) {
			onBackClick(null);
			return false;
		}
		return super.onKeyDown(paramInt, paramKeyEvent);
	}

	@Override
	public void onClick(View v) {
		WmdaAgent.onViewClick(v);
		switch (v.getId()) {
		case R.id.job_company_descript_button:
			ZCMTrace.trace(pageInfo(),
					"bjob_infooptimization_company_saveintroduce_click");
			doCompleteAction();
			break;
		case R.id.job_company_switch_button:
			ZCMTrace.trace(pageInfo(), "bjob_qyzl_gsjjhyg_click");
			switchDescript();
			break;

		default:
			break;
		}
	}

	private void switchDescript() {
		if (descriptList != null && descriptList.length > 0) {
			// Wraps around: with 5 samples, index 4 becomes 5, which exceeds 4, so it resets to 0
			// and the first sample shows again.
			index++;
			if (index > descriptList.length - 1) {
				index = 0;
			}
			switchText.setText(descriptList[index]);
		}
	}

	private void doCompleteAction() {
		// The busy state stays on until onCompleted or onError clears it.
		this.setOnBusy(true);

		// Captured once before the request, so the value returned on success is exactly what was
		// sent.
		final String intro = mEditText.getText().toString();

		addSubscription(RetrofitApiFactory.createApi(ZpbbApi.class)
				.setSummary(UserHelper.getUidLong(), intro)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<Wrapper02>() {
					@Override
					public void onCompleted() {
						setOnBusy(false);
					}

					@Override
					public void onError(Throwable e) {
						setOnBusy(false);
						JobFunctionalUtils
								.showCommError(JobCompanySummaryActivity.this);
					}

					@Override
					public void onNext(Wrapper02 wrapper) {
						// On success the text is returned with RESULT_OK and the activity
						// finishes, then "job_user_info_refresh" is broadcast so other screens can
						// reload profile data.
						if (wrapper.resultcode == 0) {
							setBackResult(intro, -1);

							DynamicUpdateApi.sendNotify("job_user_info_refresh","");
						} else if (wrapper.resultcode == -51) {
							try {
								JSONObject jo = (JSONObject) wrapper.result;
								JSONObject errors = jo.getJSONObject("comerrors");
								String errStr = errors.optString("intro");
								IMCustomToast.makeText(JobCompanySummaryActivity.this, errStr, IMCustomToast.TYPE_FAIL).show();
							} catch (JSONException e) {
								e.printStackTrace();
							}
						} else if (!TextUtils.isEmpty(wrapper.resultmsg)) {
							showMsg(wrapper.resultmsg, 3);
						} else {
							JobFunctionalUtils
									.showCommError(JobCompanySummaryActivity.this);
						}
					}
				})
		);
	}

}
