/*
 * Lets the user pick a personal identity in one of two ways: by tapping one of the options fetched
 * by GetSearchJobList, or by typing into an edit text and pressing the head bar's right button.
 * Both paths return the text as the "value" extra with RESULT_OK. onCreate reads the Intent,
 * builds the views, then loads the options, which are inflated into the cell container when they
 * arrive. Typed text is validated by JobPublishParamsCheckUtils.checkIdentity. Tracing of
 * edit-text log events and validation errors happens only when the Intent asks for it, and is
 * tagged with the Intent's user type.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.RegularEditText;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.v2.custom.CellViewGroup;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.GetSearchJobList;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.utils.JobPublishParamsCheckUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class JobPersonalIdentitySelActivity extends RxActivity implements IMHeadBar.IOnRightBtnClickListener {

	public static final String PARAM_STRING_INIT_VALUE = "param_string_init_value";

	public final static String COULD_BE_EMPTY = "could_be_empty";

	public static final String PARAM_IS_NEED_IDENTITY_LOG = "JobAreaSelectorWithMapActivity.param_is_need_identity_log";

	public static final String PARAM_IDENTITY_LOG_USER_TYPE = "JobAreaSelectorWithMapActivity.param_identity_log_user_type";

	private IMHeadBar						headBar;

	private CellViewGroup					containerView;

	private RegularEditText					editText;

	/**
	 * Prefilled into the edit text; getStringExtra yields null when the extra is absent.
	 */
	private String							initValue				= "";

	/**
	 * When true, an empty entry is returned without showing the validation message.
	 */
	private boolean							couldBeEmpty;

	private boolean isNeedIdentityLog = false;

	private String identityLogUserType = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initData must come first, because initView prefills the edit text from initValue.
		// loadData comes last, because its callback adds views to containerView.
		initData();
		initView();
		loadData();

		ZCMTrace.trace(pageInfo(), "mine_companyinfo_position_page_create");
	}

	private void initData() {
		initValue = getIntent().getStringExtra(PARAM_STRING_INIT_VALUE);
		couldBeEmpty = getIntent().getBooleanExtra(COULD_BE_EMPTY,false);
		isNeedIdentityLog = getIntent().getBooleanExtra(PARAM_IS_NEED_IDENTITY_LOG, false);
		identityLogUserType = getIntent().getStringExtra(PARAM_IDENTITY_LOG_USER_TYPE);
	}

	private void loadData() {
		loadJobList();
	}

	private void loadJobList() {
		// Only onNext is overridden, so the options appear when the list arrives and nothing is
		// shown if the task fails.
		submitForObservable(new GetSearchJobList()).subscribe(new SimpleSubscriber<List<String>>(){
			@Override
			public void onNext(List<String> list) {
				setContainerView(list);
			}
		});

	}

	private void initView() {
		setContentView(R.layout.activity_personal_indentity_sel);
		headBar = (IMHeadBar) findViewById(R.id.headBar);
		editText = (RegularEditText) findViewById(R.id.editText);
		// The edit text's log hook only produces a trace when isNeedIdentityLog was requested.
		editText.setLogInterface(new RegularEditText.LogInterface() {
			@Override
			public void onLog() {
				if (isNeedIdentityLog) {
					ZCMTrace.trace(pageInfo(), "bjob_grzl_person_identity_max", identityLogUserType);
				}
			}
		});
		editText.setText(initValue);
		containerView = (CellViewGroup) findViewById(R.id.containerView);

		headBar.enableDefaultBackEvent(this);
		headBar.setOnRightBtnClickListener(this);
	}

	private void setContainerView(List<String> list) {
		// A null or empty list leaves the container untouched. Otherwise each string gets its own
		// inflated cell and its own listener holding that text.
		if (null != list && list.size() != 0) {
			for (int i = 0; i < list.size(); i++) {
				View view = LayoutInflater.from(this).inflate(R.layout.job_personal_indentity_sel_item, null);
				TextView textView = (TextView) view.findViewById(R.id.textView);
				String text = list.get(i);
				textView.setText(text);
				textView.setOnClickListener(new CardViewOnClickListener(text));
				containerView.addView(view);
			}
		}
	}

	@Override
	public void onRightBtnClick(View view) {
		doSaveAction();
	}

	private void doSaveAction() {
		String value = editText.getText().toString();
		String result = JobPublishParamsCheckUtils.checkIdentity(value);
		// A non-empty result from checkIdentity is an error message. Example: with couldBeEmpty
		// true and empty input, the first clause is false, so "" is returned as the value. In
		// every other case an error message is toasted, logged when enabled, and the activity
		// stays open.
		if (!(couldBeEmpty && TextUtils.isEmpty(value)) && !TextUtils.isEmpty(result)) {
			if (isNeedIdentityLog) {
				JobPublishParamsCheckUtils.identityLogger(pageInfo(), result, identityLogUserType);
			}
			IMCustomToast.makeText(this, result, IMCustomToast.TYPE_FAIL).show();
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("value", value);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Maps the ten fixed option labels to codes 1 to 10 for the click trace; any other label gives
	 * -1.
	 */
	private int getLogType(String selName) {
		if ("老板".equals(selName)) {
			return 1;
		} else if ("店长".equals(selName)) {
			return 2;
		} else if ("主管".equals(selName)) {
			return 3;
		} else if ("领班".equals(selName)) {
			return 4;
		} else if ("总经理".equals(selName)) {
			return 5;
		} else if ("经理".equals(selName)) {
			return 6;
		} else if ("人事经理".equals(selName)) {
			return 7;
		} else if ("大堂经理".equals(selName)) {
			return 8;
		} else if ("总监".equals(selName)) {
			return 9;
		} else if ("副总监".equals(selName)) {
			return 10;
		}
		return -1;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**点击事件处理
	 *
	 */
	private class CardViewOnClickListener implements View.OnClickListener{

		private String text;

		public CardViewOnClickListener(String text) {
			this.text = text;
		}

		@Override
		public void onClick(View view) {
			WmdaAgent.onViewClick(view);
			Intent intent = new Intent();
			intent.putExtra("value", text);
			setResult(RESULT_OK, intent);
			// A tapped option skips checkIdentity, and its label code is sent to the trace as a
			// string.
			ZCMTrace.trace(pageInfo(), "bjob_grzl_person_identity_type_click", getLogType(text) + "");
			finish();
		}

	}

}
