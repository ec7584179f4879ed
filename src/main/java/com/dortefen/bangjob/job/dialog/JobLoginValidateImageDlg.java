package com.dortefen.bangjob.job.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.mvp.BasePresenterDialog;
import com.dortefen.bangjob.mvp.job.p.JobLoginValidateImagePresenter;
import com.dortefen.client.hotfix.Hack;

/**
 * Dialog for typing an image verification code. Every click in it is handled by the presenter, not
 * by the dialog.
 */
public class JobLoginValidateImageDlg extends BasePresenterDialog<JobLoginValidateImagePresenter>{

	private IMEditText validateCodeEt;
	private IMImageView validateCodeImg;
	private IMTextView errorCodeView,cancel,publish;
	private IMImageView clear_text;

	public JobLoginValidateImageDlg(JobLoginValidateImagePresenter presenter, Context context) {
		super(presenter, context, R.style.dialog_goku);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public void initView() {
		setContentView(R.layout.dialog_login_validate_image);
		// Back key and outside taps do not close the dialog, so leaving it goes through the cancel
		// button, whose click the presenter receives.
		setCancelable(false);

		validateCodeEt = (IMEditText) findViewById(R.id.validateCodeEt);
		validateCodeImg = (IMImageView) findViewById(R.id.validateCodeImg);
		errorCodeView = (IMTextView) findViewById(R.id.errorCodeView);
		cancel = (IMTextView) findViewById(R.id.cancel);
		publish = (IMTextView) findViewById(R.id.publish);
		clear_text = (IMImageView) findViewById(R.id.clear_text);

		// One presenter listens to all four views, so it must tell them apart by the clicked view.
		cancel.setOnClickListener(mPresenter);
		clear_text.setOnClickListener(mPresenter);
		publish.setOnClickListener(mPresenter);
		validateCodeImg.setOnClickListener(mPresenter);

	}

	public void setValidateCodeImg(Bitmap bitmap){
		// A null bitmap means no code image. The failure icon replaces whatever image was shown
		// before.
		if(bitmap == null){
			validateCodeImg.setImageResource(R.drawable.icon_goku_imgcode_fail);
		}else{
			validateCodeImg.setImageBitmap(bitmap);
		}
	}

	public String getInputValidateCode(){
		return validateCodeEt.getText().toString();
	}

	public void clearInputValidateCode(){
		validateCodeEt.setText("");
	}

	public void setValidateErrorViewVisiable(boolean isShow){
		if(isShow){
			errorCodeView.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the row's space, so the layout does not jump when
			// the error appears.
			errorCodeView.setVisibility(View.INVISIBLE);
		}
	}


}
