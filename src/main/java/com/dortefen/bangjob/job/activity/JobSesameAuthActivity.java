/*
 * Collects a name and an identity card number, checks them locally, and submits them as a
 * SesameAuthWuba task through the busy-indicator observable. The result is handled by
 * SesameResObserver. On success with a returned zhimaUrl it opens the web authentication page. On
 * a non-zero result code or a failed request it shows an alert instead. The subscription is
 * registered with addSubscription, so it belongs to this activity.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.bangjob.common.rx.task.job.SesameAuthWuba;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.component.DeletableEditText;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 芝麻认证页面
 */
public class JobSesameAuthActivity extends RxActivity implements IMHeadBar.IOnBackClickListener{

	private IMHeadBar sesameAuthHeadBar;
	private IMButton btnAuthorization;
	private DeletableEditText etName;
	private DeletableEditText etIdCardNum;

	/**
	 * These are written by checkInfoValid and read right after it by the click handler to build
	 * the task, so validation must run before submission.
	 */
	private String name;
	private String idCardNum;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		Logger.trace("bjob_rz_zhima_page_show");
		initViewById();
		setListener();
	}

	private void initViewById(){
		setContentView(R.layout.activity_job_sesame_auth);

		sesameAuthHeadBar = (IMHeadBar) findViewById(R.id.sesame_auth_headbar);
		btnAuthorization = (IMButton) findViewById(R.id.btn_authorization);
		etName = (DeletableEditText) findViewById(R.id.et_name_content);
		etIdCardNum = (DeletableEditText) findViewById(R.id.et_id_card_num);
	}

	private void setListener(){
		sesameAuthHeadBar.setOnBackClickListener(this);
		// The activity itself receives the button click, which is handled in onClick below.
		btnAuthorization.setOnClickListener(this);
	}

	@Override
	public void onBackClick(View view){
		onBackPressed();
	}

	@Override
	public void onClick(View view){
		WmdaAgent.onViewClick(view);
		switch (view.getId()){
			case R.id.btn_authorization:
				// A request is sent only when both fields pass the checks, but the click is logged
				// in every case.
				if (checkInfoValid()){
					addSubscription(submitForObservableWithBusy(
							new SesameAuthWuba(name,idCardNum))
							.subscribe(new SesameResObserver()));
				}
				Logger.trace("bjob_rz_zhima_auth_click");
				break;
		}
	}

	/**
	 * Checks run in a fixed order, and only the first failure is shown. The card number is read
	 * only when the name is non-empty. For example, a name with a 17-character card number shows
	 * the length alert and returns false. Only the length of exactly 18 is checked, not the
	 * characters.
	 */
	private boolean checkInfoValid(){
		boolean flag = false;
		name = etName.getText().toString();
		if (TextUtils.isEmpty(name)){
			Crouton.makeText(this,"请输入姓名",Style.ALERT).show();
		} else {
			idCardNum = etIdCardNum.getText().toString();
			if (TextUtils.isEmpty(idCardNum)){
				Crouton.makeText(this,"请输入身份证号",Style.ALERT).show();
			} else if (!TextUtils.isEmpty(idCardNum) && 18 != idCardNum.length()){
				Crouton.makeText(this,"身份证号长度不正确",Style.ALERT).show();
			} else {
				flag = true;
			}
		}
		return flag;
	}


	/**
	 * Handles the single response from the auth task. onCompleted does nothing, so all user
	 * feedback comes from onNext and onError.
	 */
	private class SesameResObserver extends Subscriber<Wrapper02>{

		@Override
		public void onCompleted(){

		}

		@Override
		public void onError(Throwable e){
			Logger.trace("bjob_rz_zhima_submit_fail");
			// A failed request shows the generic message looked up by code 800001, the same one
			// used for a null response.
			Crouton.makeText(JobSesameAuthActivity.this, ResultCode.getError(800001), Style.ALERT).show();
		}

		@Override
		public void onNext(Wrapper02 res){
			if (res != null){
				Logger.trace("bjob_rz_zhima_submit_suc");
				// A result code of 0 means success, and the payload is expected to be a
				// JSONObject. If the zhimaUrl key is absent, nothing further happens.
				if (res.resultcode == 0){
					JSONObject jsonResult = (JSONObject) res.result;
					try {
						if (jsonResult != null){
							if (jsonResult.has("zhimaUrl")){
								String zhimaUrl = jsonResult.getString("zhimaUrl");
								Intent intent = new Intent(JobSesameAuthActivity.this, JobSesameAuthWebActivity.class);

								intent.putExtra(JobSesameAuthWebActivity.KEY_FOR_TITLE,
										JobSesameAuthActivity.this.getResources().getString(R.string.sesame_auth));
								// The title and URL are passed under the web activity's own keys,
								// which it reads in its intent handling.
								intent.putExtra(JobSesameAuthWebActivity.KEY_FOR_URL, zhimaUrl);
								JobSesameAuthActivity.this.startActivity(intent);
							}
						}
					} catch (JSONException e){
						e.printStackTrace();
					}
				} else {
					// A non-zero code shows the server's message as the alert text.
					Crouton.makeText(JobSesameAuthActivity.this, res.resultmsg, Style.ALERT).show();
				}
			} else {
				Logger.trace("bjob_rz_zhima_submit_fail");
				Crouton.makeText(JobSesameAuthActivity.this, ResultCode.getError(800001), Style.ALERT).show();
			}
		}
	}
}
