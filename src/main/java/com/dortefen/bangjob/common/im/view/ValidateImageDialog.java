/*
 * Modal dialog that asks the user to type an image captcha before an IM message is sent again.
 * onCreate builds the view and requests a captcha from IMSDKMgr, which answers through the
 * CaptchaCallBack methods, and tapping the image asks for a new one. Confirm sends the typed text
 * with the stored captcha's responseId. done then either resends the held Message and closes, or
 * resets the input and fetches a fresh captcha.
 */
package com.dortefen.bangjob.common.im.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.common.gmacs.parse.captcha.Captcha;
import com.common.gmacs.parse.message.Message;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.client.framework.base.BaseDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

public class ValidateImageDialog extends BaseDialog implements
		View.OnClickListener,
		IMSDKMgr.CaptchaCallBack{
	private EditText validateCodeEt;
	private IMImageView validateCodeImg;
	private IMTextView errorCodeView;
	
	private IMTextView cancel;
	private IMTextView publish;
	private IMImageView clear_text;
	private Captcha captcha;
	private Message message;
	/**
	 * Cast to Activity when showing toasts, so the dialog must be created with an Activity
	 * context.
	 */
	private Context context;
	public ValidateImageDialog(Context context, Message message) {
		super(context, R.style.dialog_goku);
		this.message = message;
		this.context = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initData();
	}

	private void initData() {
		getCaptcha();
	}

	/**
	 * 获取到验证码信息
	 */
	private void getCaptcha(){
		IMSDKMgr.getCaptcha(this);
	}
	/**
	 * 更新验证码
	 */
	private void updateCaptcha(){
		IMSDKMgr.updateCaptcha(this);
	}

	public void initView() {
		// Not cancelable, so back and outside touches do not close it; only the cancel button or a
		// successful check dismisses it.
		setCancelable(false);
		setContentView(R.layout.dialog_goku_validate_image);
		validateCodeEt = (EditText) findViewById(R.id.validateCodeEt);
		validateCodeImg = (IMImageView) findViewById(R.id.validateCodeImg);
		errorCodeView = (IMTextView) findViewById(R.id.errorCodeView);
		
		cancel = (IMTextView) findViewById(R.id.cancel);
		publish = (IMTextView) findViewById(R.id.publish);
		clear_text = (IMImageView) findViewById(R.id.clear_text);
		cancel.setOnClickListener(this);
		clear_text.setOnClickListener(this);
		publish.setOnClickListener(this);
		validateCodeImg.setOnClickListener(this);
		validateCodeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View arg0, boolean focus) {
				// Text is dark while the field has focus. On losing focus the light colour is set
				// only if the field is empty, so typed text stays dark.
				if (focus) {
					validateCodeEt.setTextColor(Color.parseColor("#030740"));
				} else {
					if(validateCodeEt.getText().length() <= 0){
						validateCodeEt.setTextColor(Color.parseColor("#96A4B5"));
					}
				}
			}
		});
	}
	
	/**
	 * 设置验证码Bitmap
	 * @param bitmap
	 */
	public void setValidateCodeImg(Bitmap bitmap){
		// A null bitmap shows the failure icon; done uses this to replace the old image while a
		// new captcha loads.
		if(bitmap == null){
			validateCodeImg.setImageResource(R.drawable.icon_goku_imgcode_fail);
		}else{
			validateCodeImg.setImageBitmap(bitmap);
		}
	}
	
	/**
	 * get InputValidateCode
	 * @return InputValidateCode
	 */
	public String getInputValidateCode(){
		return validateCodeEt.getText().toString();
	}
	
	/**
	 * clear InputValidateCode
	 */
	public void clearInputValidateCode(){
		validateCodeEt.setText("");
	}
	
	/**
	 * 设置输入验证码是否正确
	 * @param visiable 是否设置为可见
	 */
	public void setValidateErrorViewVisiable(boolean visiable){
		if(visiable){
			errorCodeView.setVisibility(View.VISIBLE);
		}else{
			errorCodeView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View view) {
		WmdaAgent.onViewClick(view);
		switch (view.getId()) {
		case R.id.cancel:
			dismiss();
			break;
		case R.id.clear_text:
			clearInputValidateCode();
			break;
		case R.id.publish:
			confirmClick();
			break;
		case R.id.validateCodeImg://刷新验证码
			updateCaptcha();
			break;
		default:
			break;
		}
	}
	
	private void confirmClick() {
		String inputValidateCode = getInputValidateCode();
		if(TextUtils.isEmpty(inputValidateCode)){
			IMCustomToast.makeText((Activity) context,"请输入图片验证码", IMCustomToast.TYPE_FAIL).show();
			return;
		}
		// Without a captcha from onGetCaptcha or onUpdateCaptcha there is no responseId to check
		// against, so the click does nothing.
		if(captcha == null){
			return;
		}
		IMSDKMgr.validateCaptcha(captcha.responseId, inputValidateCode,this);
	}

	@Override
	public void onGetCaptcha(int result, String reason, Captcha captcha) {
		// captcha is replaced only on result 0 with a bitmap; after any other reply the previous
		// captcha and its responseId stay in use.
		if(result == 0 && captcha != null){
			Bitmap bitmap2 = captcha.bitmap;
			if(bitmap2 == null) return;
			setValidateCodeImg(bitmap2);
			this.captcha = captcha;
		}
	}
	@Override
	public void onUpdateCaptcha(int result, String reason, Captcha captcha) {
		if(result == 0 && captcha != null){
			Bitmap bitmap2 = captcha.bitmap;
			if(bitmap2 == null) return;
			setValidateCodeImg(bitmap2);
			this.captcha = captcha;
		}
	}
	
	@Override
	public void done(int errorCode,String requestId) {
		if(errorCode == 0){
			resendMessage();
			dismiss();
		}else{
			IMCustomToast.makeText((Activity) context,"校验图片验证码失败", IMCustomToast.TYPE_FAIL).show();
			clearInputValidateCode();
			setValidateCodeImg(null);
			updateCaptcha();
		}
	}
	
	private void resendMessage() {
		if(message != null){
			// The update time is set to now before the message is handed to resendIMMsg.
			message.mMsgUpdateTime = System.currentTimeMillis();
			IMMessageMgr.resendIMMsg(message);
		}
	}
}
