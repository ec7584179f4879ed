/*
 * Shows a refresh-guide dialog for one job, built from a JobRefreshStateVo by the static show
 * method. Its action button opens JobCommWebActivity on a refresh purchase page for that job, and
 * the close icon only dismisses the dialog. The constructor only stores the five texts; onCreate
 * applies them once the layout and views exist.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.activity.JobCommWebActivity;
import com.dortefen.bangjob.job.model.vo.JobRefreshStateVo;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.CFTracer;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobNewRefreshDlg extends RxDialog implements View.OnClickListener {

	private Context context;

	private IMTextView jobRefreshTitleOne;
	private IMTextView jobRefreshTitleTwo;
	private IMTextView jobRefreshContentTv;
	private IMTextView jobRefreshBtn;
	private IMImageView jobRefreshCloseImg;


	private String infoId;
	private String titleOne;
	private String titleTwo;
	private String content;
	private String refreshBtn;


	/**
	 * infoId is the job id used to build the web page address; the four strings are passed
	 * straight to the text views, with no null or length handling here.
	 */
	public JobNewRefreshDlg(Activity context, int theme, String infoId, String titleOne, String titleTwo, String content, String refreshBtn) {
		super(context, theme);
		this.context = context;
		this.infoId = infoId;
		this.titleOne = titleOne;
		this.titleTwo = titleTwo;
		this.content = content;
		this.refreshBtn = refreshBtn;
	}


	private void initView() {
		jobRefreshTitleOne = (IMTextView) findViewById(R.id.job_refresh_title_one);
		jobRefreshTitleTwo = (IMTextView) findViewById(R.id.job_refresh_title_two);
		jobRefreshContentTv = (IMTextView) findViewById(R.id.job_refresh_ctonent_tv);
		jobRefreshBtn = (IMTextView) findViewById(R.id.job_refresh_btn);
		jobRefreshCloseImg = (IMImageView) findViewById(R.id.job_refresh_close);
	}


	private void initData() {
		jobRefreshTitleOne.setText(titleOne);
		jobRefreshTitleTwo.setText(titleTwo);
		jobRefreshContentTv.setText(content);
		jobRefreshBtn.setText(refreshBtn);
	}


	private void initListener() {
		jobRefreshBtn.setOnClickListener(this);
		jobRefreshCloseImg.setOnClickListener(this);
	}

	public static void show(Activity activity, JobRefreshStateVo response) {
		// Returns without showing anything unless the response exists and all five fields it uses
		// are non-empty, so the dialog never appears with a blank title, body or button.
		if (response == null || StringUtils.isEmpty(response.getJobId()) || StringUtils.isEmpty(response.getSave()) || StringUtils.isEmpty(response.getTips()) || StringUtils.isEmpty(response.getButtonMsg()) || StringUtils.isEmpty(response.getDesc())) {
			return;
		}
		// The fields map in this order: tips becomes the first title, save the second title, desc
		// the body text and buttonMsg the button label.
		JobNewRefreshDlg dialog = new JobNewRefreshDlg(activity, R.style.dialog_goku, response.getJobId(), response.getTips(), response.getSave(), response.getDesc(), response.getButtonMsg());
		// A touch outside the dialog does not close it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_job_refresh_gudie);
		// The show event is traced each time the dialog is created, before its views are filled.
		CFTracer.trace("bjob_new_refresh_dialog_show");
		initView();
		initData();
		initListener();
	}

	@Override
	public void onClick(View v) {
		WmdaAgent.onViewClick(v);
		switch (v.getId()) {
			case R.id.job_refresh_btn:
				CFTracer.trace("bjob_new_refresh_dialog_click");
				doMoreRefreshClick();
				break;
			case R.id.job_refresh_close:
				dismiss();
				break;
		}
	}

	private void doMoreRefreshClick() {
		Intent intent = new Intent(context, JobCommWebActivity.class);
		intent.putExtra("JobCommWebActivity.param_string_title", "购买刷新");
		intent.putExtra("JobCommWebActivity.param_boolean_isppu", true);
		// The page address is built from the job id and a fixed source tag; the title string and
		// boolean extra are passed to the web activity as they are.
		intent.putExtra("JobCommWebActivity.param_string_url", JobFunctionalUtils.getVipRefreshUrl(infoId, "zcm2"));
		context.startActivity(intent);
		// The dialog closes right after the page is launched, so it is not showing when the user
		// returns to the activity.
		dismiss();
	}

}
