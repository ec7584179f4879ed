/*
 * Shows the state of the user's service package: its name and icon, a status line, and remaining
 * counts for invites, featured posts and refreshes. The status line differs for pending, active
 * and expired packages. onCreate inflates the layout, binds views, wires clicks, requests the
 * package info and subscribes to the "auth_success" bus event. handleCateringInfo renders the
 * result and stores status, auth state and service phone in fields that later clicks read. The
 * featured and refresh buttons ask the server whether the user has a valid job, then either jump
 * to the management tab or offer to publish one.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.v2.custom.progressline.ProgressLine;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.authentication.JobAuthenticationHelper;
import com.dortefen.bangjob.job.model.vo.GetHaveJobVo;
import com.dortefen.bangjob.job.model.vo.JobCateringInfoVO;
import com.dortefen.bangjob.job.proxy.GetCateringInfoTask;
import com.dortefen.bangjob.job.proxy.GetValidPositionTask;
import com.dortefen.bangjob.job.proxy.JobCateringProxy;
import com.dortefen.certify.CertifyItem;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.protoconfig.constant.config.JobInterfaceConfig;
import com.dortefen.client.module.job.publish.common.JobCheckPublishHelper;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.ref.WeakReference;

import rx.Subscriber;

public class JobCateringActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {
	private static final String TAG = "JobCateringActivity";
	private IMImageView job_catering_set_button;
	private IMImageView job_catering_dot;
	private IMImageView catering_set_image;
	private IMTextView job_catering_setTypeName_text;
	private IMTextView job_catering_set_state_text;
	private IMTextView job_catering_hotline_text;
	private IMTextView job_catering_time_remain;
	private JobCateringProxy mProxy;
	private IMHeadBar job_catering_headbar;
	private ViewGroup job_catering_no_pass_layout;
	
	private Button catering_invite_btn;
	private IMTextView catering_invite_num_tv;
	private Button catering_jinpin_btn;
	private IMTextView catering_jinpin_num_tv;
	private Button catering_jinpin_refresh_btn;
	private IMTextView catering_jinpin_refresh_num_tv;
	
	/**
	 * Package status from the server. The values 2, 3 and 4 drive updateSetStatus and the set
	 * button, and the value stays -1 until data arrives, so set-button clicks do nothing before
	 * then.
	 */
	private int status = -1;
	/**
	 * Overwritten by handleCateringInfo; the hotline span dials whatever value is current when it
	 * is tapped.
	 */
	private String servicetel = "400-000-0000";
	/**
	 * A value of 0 means the licence is not yet certified. It shows the no-pass layout and changes
	 * the pending status text.
	 */
	private int authstate;
	/**
	 * Records which button asked for the valid-position check, so that recommendPublishDialog can
	 * pick its title.
	 */
	private boolean isRefreshPosition = false;
	private ProgressLine job_catering_progress_line;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job_catering_new_activity);
		// The order matters: initListener needs the views from initView, and the request in
		// initData renders into them.
		initView();
		initListener();
		initData();
		initVerifyVisiableEvent();
		ZCMTrace.trace(pageInfo(), "bjob_combopack_homepage_show");
	}

	private void initView() {
		job_catering_headbar = (IMHeadBar) findViewById(R.id.job_catering_headbar);
		job_catering_setTypeName_text = (IMTextView) findViewById(R.id.job_catering_setTypeName_text);
		job_catering_set_state_text = (IMTextView) findViewById(R.id.job_catering_set_state_text);
		catering_set_image = (IMImageView) findViewById(R.id.catering_set_image);
		job_catering_progress_line = (ProgressLine) findViewById(R.id.job_catering_progress_line);
		job_catering_time_remain = (IMTextView) findViewById(R.id.job_catering_time_remain);
		job_catering_dot = (IMImageView) findViewById(R.id.job_catering_dot);
		job_catering_set_button = (IMImageView) findViewById(R.id.job_catering_set_button);
		// Hidden until the package info shows a status of 2, 3 or 4.
		job_catering_set_button.setVisibility(View.GONE);
		job_catering_hotline_text = (IMTextView) findViewById(R.id.job_catering_hotline_text);
		job_catering_no_pass_layout = (ViewGroup) findViewById(R.id.job_catering_no_pass_layout);
		catering_invite_btn = (Button) findViewById(R.id.catering_invite_btn);
		catering_invite_num_tv = (IMTextView) findViewById(R.id.catering_invite_num_tv);
		catering_jinpin_btn = (Button) findViewById(R.id.catering_jinpin_btn);
		catering_jinpin_num_tv = (IMTextView) findViewById(R.id.catering_jinpin_num_tv);
		catering_jinpin_refresh_btn = (Button) findViewById(R.id.catering_jinpin_refresh_btn);
		catering_jinpin_refresh_num_tv = (IMTextView) findViewById(R.id.catering_jinpin_refresh_num_tv);
	}


	private void initVerifyVisiableEvent () {
		// After a successful certification, the prompt layout is hidden and the status text moves
		// to in-checking, without reloading the package info.
		addSubscription(RxBus.getInstance().toObservableOnMain("auth_success").subscribe(new SimpleSubscriber<Event>() {
			@Override
			public void onNext(Event event) {
				super.onNext(event);
				if (job_catering_no_pass_layout != null) {
					job_catering_no_pass_layout.setVisibility(View.GONE);
				}
				if (job_catering_set_state_text != null) {
					job_catering_set_state_text.setText(R.string.in_checking);
				}
			}
		}));
	}

	private void initData() {
		// Loads the package info behind a busy indicator. An ErrorResult shows its own message as
		// a failure toast; any other error falls back to showErrormsg.
		addSubscription(submitForObservableWithBusy(new GetCateringInfoTask())
				.subscribe(new Subscriber<JobCateringInfoVO>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						if (e instanceof ErrorResult)
							IMCustomToast.makeText(JobCateringActivity.this, ((ErrorResult) e).getMsg(), IMCustomToast.TYPE_FAIL)
									.show();
						else
							showErrormsg();
					}

					@Override
					public void onNext(JobCateringInfoVO jobCateringInfoVO) {
						handleCateringInfo(jobCateringInfoVO);
					}
				}));
	}

	private void initListener() {
		job_catering_headbar.setOnBackClickListener(this);
		job_catering_set_button.setOnClickListener(this);
		job_catering_no_pass_layout.setOnClickListener(this);
		catering_invite_btn.setOnClickListener(this);
		catering_jinpin_btn.setOnClickListener(JobCateringActivity.this);
		catering_jinpin_refresh_btn.setOnClickListener(JobCateringActivity.this);
	}

	@Override
	protected void onResponse(final ProxyEntity resp) {
		super.onResponse(resp);
		final String action = resp.getAction();
		if (resp.getErrorCode() != 0) {
			setOnBusy(false);
			if (resp.getData() != null) {
				IMCustomToast.makeText(this, resp.getData().toString(),
						IMCustomToast.TYPE_FAIL).show();
			}
		} else {
			if ("getCateringInfo".equals(action)) {
				final JobCateringInfoVO jobCateringInfoVO = (JobCateringInfoVO) resp
						.getData();
				handleCateringInfo(jobCateringInfoVO);
			}  else if("getValidPosition".equals(action)){
				int havejob = (Integer) resp.getData();
				if(havejob >0){//跳TAB
					goToTabPage("management");
				}else if(havejob ==0){
					recommendPublishDialog();
				}
			}
		}
	}

	@Override
	public void onClick(final View v) {
		WmdaAgent.onViewClick(v);
		super.onClick(v);
		switch (v.getId()) {
		case R.id.job_catering_set_button:
			ZCMTrace.trace(pageInfo(), "bjob_combopack_set_btn_clk");
			handleCateringSetButtonClick();
			break;
		case R.id.job_catering_no_pass_layout:
			ZCMTrace.trace(pageInfo(), "bjob_combopack_rz_click");
			handlerVerifyLicenceButtonClick();
			break;
		case R.id.catering_invite_btn:
			ZCMTrace.trace(pageInfo(), "bjob_combopack_invite_click");
			goToTabPage("tanlent_talent");
			break;
		case R.id.catering_jinpin_btn:
			ZCMTrace.trace(pageInfo(), "bjob_combopack_jinpin_click");
			// isRefreshPosition is read only when the publish dialog is built, so this assignment
			// decides that dialog's title.
			getValidPosition();
			isRefreshPosition =false;
			break;
		case R.id.catering_jinpin_refresh_btn:
			ZCMTrace.trace(pageInfo(), "bjob_combopack_catering_jinpin_refresh_btn_clk");
			getValidPosition();
			isRefreshPosition = true;
			break;
		default:
			break;
		}
	}

	private void getValidPosition() {
		addSubscription(submitForObservableWithBusy(new GetValidPositionTask())
				.subscribe(new Subscriber<GetHaveJobVo>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						if (e instanceof ErrorResult)
							IMCustomToast.makeText(JobCateringActivity.this, ((ErrorResult) e).getMsg(), IMCustomToast.TYPE_FAIL)
									.show();
						else
							showErrormsg();
					}

					@Override
					public void onNext(GetHaveJobVo getHaveJobVo) {
						// A positive count jumps to the management tab and zero offers to publish
						// a job; a negative count does nothing.
						if (getHaveJobVo.havejob > 0) {//跳TAB
							goToTabPage("management");
						} else if (getHaveJobVo.havejob == 0) {
							recommendPublishDialog();
						}
					}
				}));
	}

	private void handleCateringInfo(final JobCateringInfoVO jobCateringInfoVO) {
		final int inviteNum = jobCateringInfoVO.getInvitenum() ;
		final int jingPinNum = jobCateringInfoVO.getPublishnum();
		final int refreshNum = jobCateringInfoVO.getRefreshnum();
		status = jobCateringInfoVO.getStatus();
		authstate = jobCateringInfoVO.getAuthstate();
		servicetel = jobCateringInfoVO.getServicetel();
		String expirydate = jobCateringInfoVO.getExpirydate();
		final String packageVersion = jobCateringInfoVO.getPackageVersion();
		int dayDiff = jobCateringInfoVO.getDiffDay();
		// Cast to int because the progress handler steps in whole units up to this target.
		int progressRate = (int) jobCateringInfoVO.getProgressRate();
		// The package version is formatted into the name string and parsed as HTML, so the
		// resource can style it.
		job_catering_setTypeName_text.setText(Html.fromHtml(String.format(
				getResources().getString(R.string.catering_set_name), packageVersion)));
		// The icon is changed only when a set name is present; otherwise the layout's image stays.
		if(!TextUtils.isEmpty(jobCateringInfoVO.getSetName()))
			updateSetIcon(jobCateringInfoVO.getSetName());
		if(authstate == 0){
			job_catering_no_pass_layout.setVisibility(View.VISIBLE);
		}else{
			job_catering_no_pass_layout.setVisibility(View.GONE);
		}
		// Uses the same status check as handleCateringSetButtonClick, so the button is visible
		// only when its click does something.
		job_catering_set_button.setVisibility(status == 2 || status == 3 || status == 4 ? View.VISIBLE : View.GONE);
		updateSetStatus(status, expirydate, dayDiff, progressRate);
		// Each count is formatted into the same remain_num string and rendered as HTML.
		setTextWithOneNum(catering_invite_num_tv, R.string.remain_num, inviteNum);
		setTextWithOneNum(catering_jinpin_num_tv, R.string.remain_num, jingPinNum);
		setTextWithOneNum(catering_jinpin_refresh_num_tv, R.string.remain_num, refreshNum);
	}
	
	private void handlerVerifyLicenceButtonClick() {
		JobAuthenticationHelper.startCertify(this, CertifyItem.LICENSE,null);

	}

	private void handleCateringSetButtonClick() {
		// Repeats the status check, so a click made while status is -1 or any other value does
		// nothing.
		if(status == 2 || status == 3 || status == 4){
			ZCMTrace.trace(pageInfo(), "bjob_combopack_service_intro_click");
			Intent intent = new Intent();
			intent.setClass(this,JobMyCatMoneyCommonActivity.class);
			intent.putExtra("mycatmoney_url",JobInterfaceConfig.JOB_CATERING_INTRO_URL);
			intent.putExtra("mycatmoney_title","服务介绍");
			startActivity(intent);
		}
	}
	
	private void updateSetIcon(String setName) {
		// Letters are tested in the order A, B, C, D, so a name containing several takes the first
		// match. For example, "AB" gets the diamond icon, and a name with none of them keeps the
		// current image.
		if(setName.contains("A")){
			catering_set_image.setImageResource(R.drawable.set_diamond);
		}else if(setName.contains("B")){
			catering_set_image.setImageResource(R.drawable.set_platinum);
		}else if(setName.contains("C")){
			catering_set_image.setImageResource(R.drawable.set_gold);
		}else if(setName.contains("D")){
			catering_set_image.setImageResource(R.drawable.set_crown);
		}

	}

	private void updateSetStatus(int status, String expirydate, int dayDiff,
			int progress) {
		final int tempDayDiff = dayDiff;
		switch (status) {
		// 待审核中
		case 2: {
			job_catering_dot.setVisibility(View.VISIBLE);
			if(authstate == 0)
				job_catering_set_state_text.setText(R.string.catering_to_be_verified);
			else
				job_catering_set_state_text.setText(R.string.in_checking);
			job_catering_hotline_text.setVisibility(View.VISIBLE);
			// The prefix is three characters long, which is why the clickable span below starts at
			// index 3 and covers only the number.
			String text = "热线：" + servicetel;
			SpannableString s = new SpannableString(text);
			s.setSpan(new ClickableSpan() {
				@Override
				public void updateDrawState(TextPaint ds) {
					super.updateDrawState(ds);
					ds.setColor(Color.WHITE);
					ds.setUnderlineText(true);

				}
				
				@Override
				public void onClick(View widget) {
					WmdaAgent.onViewClick(widget);
					ZCMTrace.trace(pageInfo(), "bjob_combopack_call_click");
					// servicetel is read at click time, so a later handleCateringInfo changes the
					// number that is dialed.
					AndroidUtil
							.call(servicetel,
									JobCateringActivity.this);
				}

			}, 3, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			job_catering_hotline_text.setText(s, TextView.BufferType.SPANNABLE);
			// LinkMovementMethod is needed for the ClickableSpan to receive taps; the transparent
			// highlight hides the tap colour.
			job_catering_hotline_text.setMovementMethod(LinkMovementMethod.getInstance());
			job_catering_hotline_text.setHighlightColor(Color.TRANSPARENT);
			break;
		}
		// 已开通，显示到期时间和剩余天数
		case 3: {
			job_catering_set_state_text.setText("到期时间 "+expirydate);
			job_catering_time_remain.setText(Html.fromHtml(String.format(
					getResources().getString(R.string.catering_remain_time),tempDayDiff)));
			job_catering_time_remain.setVisibility(View.VISIBLE);
			job_catering_progress_line.setVisibility(View.VISIBLE);
			// A new handler is created on each render. It makes its first step after one second
			// and then steps the bar by one every 40 ms.
			ProgressLineHandler progressLineHandler = new ProgressLineHandler(job_catering_progress_line, progress);
			progressLineHandler.startIncrement();
			break;
		}
		// 已过期
		case 4: {
			job_catering_dot.setVisibility(View.VISIBLE);
			// The text is eight characters long. Indices 4 to 8 are the four characters after the
			// space, which become the white renewal link.
			SpannableString  expiryTimeSpannableString = new SpannableString("已到期 会员续费");
			expiryTimeSpannableString.setSpan( new ClickableSpan() {
											   @Override
											   public void onClick(View widget) {
												   WmdaAgent.onViewClick(widget);
												   Intent intent = new Intent(JobCateringActivity.this, JobCateringPayWebActivity.class);
												   intent.putExtra("buy_page_url",JobInterfaceConfig.JOB_CATERING_URL);
												   startActivity(intent);
												   // The activity finishes after starting the payment
												   // page, so going back from that page does not return
												   // here.
												   finish();
											   }
										   }, 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			expiryTimeSpannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			job_catering_set_state_text.setHighlightColor(Color.TRANSPARENT);
			job_catering_set_state_text.setText(expiryTimeSpannableString, TextView.BufferType.SPANNABLE);
			job_catering_set_state_text.setMovementMethod(LinkMovementMethod.getInstance());
			break;
		}
		}
	}
	private void goToTabPage(String tab) {
		Intent intent = new Intent(JobCateringActivity.this,
				JobMainInterfaceActivity.class);
		// The target tab travels through the shared JobCache field, not an intent extra. CLEAR_TOP
		// clears any activities above an existing main screen in the task, and finish closes this
		// one.
		JobCache.getInstance().mainAcitivtySkipPath = tab;
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public void onBackClick(View v) {
		finish();
	}
	
	private void setTextWithOneNum(IMTextView tv, int formatId, int num) {
		// Formats num into the resource string and parses the result as HTML; for example, a count
		// of 3 fills the string's single number placeholder with 3.
		tv.setText(Html.fromHtml(String.format(getResources().getString(formatId), num)));
	}

	/**
	 * Animates a ProgressLine up to maxNum one unit at a time by posting INCREMENT messages to
	 * itself. It holds the view only weakly, so if the view is collected the next message finds
	 * null and the chain stops.
	 */
	private static class ProgressLineHandler extends Handler {
		private final static int INCREMENT = 0;
		private final static int PLAY_DELAY = 40;
		/**
		 * Delay before the first step; PLAY_DELAY is the gap between the later steps.
		 */
		private final static int DELAY_MILLIS = 1000;
		private int maxNum;
		private final WeakReference<ProgressLine> progressLine;
		
		public ProgressLineHandler(ProgressLine progressLine, int maxNum) {
			this.progressLine = new WeakReference<ProgressLine>(progressLine);
			this.maxNum = maxNum;
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case INCREMENT:
				ProgressLine progressLine = this.progressLine.get();
				if (progressLine != null) {
					// Each step reposts only while the progress is below maxNum. From a progress
					// of 0 with a maxNum of 50, fifty steps run over about 2000 ms after the
					// initial 1000 ms delay. A maxNum at or below the current progress posts
					// nothing further.
					if (progressLine.getProgress() < maxNum)  {
						progressLine.incrementProgressBy(1);
						increment();
					}
				}
				break;
			}
		}
		
		public void startIncrement() {
			Message msg = obtainMessage(INCREMENT);
			sendMessageDelayed(msg, DELAY_MILLIS);
		}
		
		private void increment() {
			Message msg = obtainMessage(INCREMENT);
			sendMessageDelayed(msg, PLAY_DELAY);
		}
	}
	
	
	private void recommendPublishDialog() {
		IMAlert.Builder builder = new IMAlert.Builder(JobCateringActivity.this);
		// The title depends on which button triggered the check, the refresh button or the
		// featured button.
		if(isRefreshPosition){
			builder.setTitle(R.string.need_valid_position_to_set_refresh_position);
		}else {
			builder.setTitle(R.string.need_valid_position_to_set_boutique_position);
		}
		builder.setEditable(false);
		builder.setPositiveButton(getString(R.string.go_publish), new IMAlert.IOnClickListener() {
			@Override
			public void onClick(final View v, final int which) {
				// Publishing is delegated to JobCheckPublishHelper, which is given this page's
				// trace info and a source tag.
				JobCheckPublishHelper jobCheckPublishHelper = new JobCheckPublishHelper(JobCateringActivity.this, pageInfo(), "SourceJobCatering");
				jobCheckPublishHelper.jobPublishLoadData();
			}
		});

		// The cancel button does no work of its own.
		builder.setNegativeButton(getString(R.string.cancel),
				new IMAlert.IOnClickListener() {
					@Override
					public void onClick(final View v, final int which) {
					}
				});
		builder.create().show();
	}
}
