/*
 * Shows a guide dialog that can display a shortened job name and reports the user's choice to an
 * OnButtonClickListener. The action text calls onClickPositive and the close icon calls
 * onClickCancel. The name and listener are stored at construction and read later in onCreate and
 * onClick.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

public class UpShelveTopGuideDialog extends RxDialog implements View.OnClickListener {


	/**
	 * Callback for the dialog's two exits; both calls are skipped when the listener passed in is
	 * null.
	 */
	public  interface  OnButtonClickListener{
		void onClickPositive();
		void onClickCancel();
	}

	private Activity context;
	private IMTextView jobAuthContentTv;
	private IMTextView jobGoAuthTv;
	private IMImageView closeTV;
	private OnButtonClickListener positiveClickListener;

	/**
	 * A null or empty name hides the content line in onCreate, because TextUtils.isEmpty treats
	 * both cases the same.
	 */
	private String jobName = "";


	public UpShelveTopGuideDialog(Activity context, int theme, String name,OnButtonClickListener onButtonClickListener) {
		super(context, theme);
		this.context = context;
		initData(name,onButtonClickListener);
	}

	private void initData(String name,OnButtonClickListener onButtonClickListener) {
		jobName = name;
		positiveClickListener = onButtonClickListener;
	}

	public static void show(Activity activity, String name,OnButtonClickListener text) {
		UpShelveTopGuideDialog dialog = new UpShelveTopGuideDialog(activity, R.style.dialog_goku, name,text);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		WmdaAgent.onViewClick(v);

		switch (v.getId()) {
			case R.id.job_auth_tv : {
				// The positive callback runs before dismiss, while the close path dismisses first
				// and then calls onClickCancel.
				if (positiveClickListener!=null)
					positiveClickListener.onClickPositive();
				dismiss();
				return;
			}
			case R.id.job_auth_close :{
				dismiss();
				if (positiveClickListener!=null){
					positiveClickListener.onClickCancel();
				}
				return;
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_job_top_gudie);
		jobAuthContentTv = (IMTextView) findViewById(R.id.job_auth_content);
		jobGoAuthTv = (IMTextView) findViewById(R.id.job_auth_tv);
		closeTV = (IMImageView) findViewById(R.id.job_auth_close);

		jobGoAuthTv.setOnClickListener(this);
		closeTV.setOnClickListener(this);
		if (TextUtils.isEmpty(jobName)){
			jobAuthContentTv.setVisibility(View.GONE);
		}else{
			jobAuthContentTv.setVisibility(View.VISIBLE);
			String showText = jobName;
			// Names of up to 11 characters are shown whole; a 12-character name keeps its first 10
			// characters plus two dots, giving 12 characters after the label prefix.
			if (showText.length()>11){
			   showText = showText.substring(0,10)+"..";
			}
			jobAuthContentTv.setText("职位:"+showText);
		}
	}


}
