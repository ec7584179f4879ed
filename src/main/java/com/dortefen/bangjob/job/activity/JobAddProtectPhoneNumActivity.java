/*
 * Form screen for adding or editing a contact name and phone number. The intent extras "action"
 * and "from" choose add or modify mode and which trace event fires on success; modify mode also
 * reads a MyPhoneItemVO from "vo". Two TextWatchers keep the clear icons in sync, cap input length
 * and re-evaluate the confirm button. On a click, the phone text is normalised and written back,
 * checkNameAndNum validates it, and then AddCanPhoneInfo or ModefiyCanPhoneInfo is submitted using
 * the newname and newphone fields shared with the submit methods. Result code 0 means success,
 * GOTO_CONTACT_MANAGER routes to an actionUrl taken from the response, and any other code shows
 * the server message.
 */
package com.dortefen.bangjob.job.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.AddCanPhoneInfo;
import com.dortefen.bangjob.common.rx.task.job.ModefiyCanPhoneInfo;
import com.dortefen.bangjob.job.model.vo.MyPhoneItemVO;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.RegexUtil;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.utils.PhoneUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.json.JSONObject;

public class JobAddProtectPhoneNumActivity extends RxActivity {
	
	/**
	 * Server result code that makes the screen navigate to the URL carried in the response instead
	 * of showing an error.
	 */
	public static final int GOTO_CONTACT_MANAGER = 10109;
	/**
	 * Values of the "action" extra; initData defaults to add mode when the extra is absent.
	 */
	public static final int ACTION_ADD = 0;
	public static final int ACTION_MODIFY = 1;
	
	/**
	 * Values of the "from" extra; they only choose which success trace event fires after an add.
	 */
	public static final int FROM_MY_PHONE = 0;
	public static final int FROM_NODATE_DAILOG = 1;
	public static final int FROM_SECRET_CALL_DAILOG = 2;
	
	
	private int action = ACTION_ADD;
	
    private IMHeadBar mHeadBar;
    private EditText phoneNumET;
    private EditText phoneNameET;
    private Button addOkBT;
    private IMImageView nameDelIV;
    private IMImageView numDelIV;
    String  newname;
    String newphone;
    private MyPhoneItemVO vo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job_add_protect_phone_number_activity);
        initView();
        initData();
        ZCMTrace.trace(pageInfo(), "zcm_job_add_protect_phone_num_page_create");
	}
	
	private void initView() {
		
        mHeadBar = (IMHeadBar) findViewById(R.id.add_phone_num_activity_header) ;
        mHeadBar.setOnBackClickListener(new IMHeadBar.IOnBackClickListener() {
			
			@Override
			public void onBackClick(View v) {
				finish();
			}
		});
		
		phoneNumET = (EditText) this.findViewById(R.id.add_phone_num_et);
		phoneNameET = (EditText) this.findViewById(R.id.add_phone_name_et);
		nameDelIV = (IMImageView) this.findViewById(R.id.delete_name_ic);
		numDelIV = (IMImageView) this.findViewById(R.id.delete_num_ic);
		addOkBT = (Button) this.findViewById(R.id.add_ok_bt);
		// The activity itself is the click listener; the onClick override below dispatches on the
		// view id.
		addOkBT.setOnClickListener(this);
		numDelIV.setOnClickListener(this);
		nameDelIV.setOnClickListener(this);
		phoneNumET.addTextChangedListener(numWatcher);
		phoneNameET.addTextChangedListener(nameWatcher);
	}
	
	@Override
	protected void onDestroy() {
		if (phoneNumET != null)
			phoneNumET.removeTextChangedListener(numWatcher);
		if (phoneNameET != null)
			phoneNameET.removeTextChangedListener(nameWatcher);
		super.onDestroy();
	}
	
	private void initData(){
		Intent  intent = this.getIntent();
		// A missing "from" extra yields 0, which is FROM_MY_PHONE.
		from = intent.getIntExtra("from", 0);
		action = intent.getIntExtra("action", ACTION_ADD);
		
		switch (action) {
		case ACTION_ADD:
			mHeadBar.setTitle(getString(R.string.add_phone_number_title));
			phoneNameET.setText("");
			phoneNumET.setText("");
			nameDelIV.setVisibility(View.GONE);
			numDelIV.setVisibility(View.GONE);
			addOkBT.setEnabled(false);
			break;
		case ACTION_MODIFY:
			vo = (MyPhoneItemVO) intent.getSerializableExtra("vo");
			mHeadBar.setTitle(getString(R.string.modify_phone_number_title));
			// In modify mode with no usable vo, the fields stay empty and only the title changes;
			// onClick will not submit a modify request without a vo.
			if (vo == null || vo.getName() == null || vo.getPhone() == null) {
				break;
			}
			// setText fires the watchers, which run checkIfEnableBT; the explicit enable below
			// then overrides whatever they decided.
			phoneNameET.setText(vo.getName());
			phoneNumET.setText(vo.getPhone());
			nameDelIV.setVisibility(View.VISIBLE);
			numDelIV.setVisibility(View.VISIBLE);
			addOkBT.setEnabled(true);
			break;

		default:
			break;
		}
        
        
		
	}
	@Override
	public void onClick(View v) {
		WmdaAgent.onViewClick(v);
		super.onClick(v);
		// Every click, including the clear icons, first reads the name and normalises the phone
		// text before the view id is examined.
		newname = phoneNameET.getText().toString();
		String optimizePhone = phoneNumET.getText().toString();
		// Text containing '-' is kept as typed in landline form; anything else goes through
		// PhoneUtils.optimize.
		if (optimizePhone.contains("-")) {
			newphone = optimizePhone;
		} else {
			newphone = PhoneUtils.optimize(optimizePhone);
		}
		// Writing the normalised number back fires numWatcher again, which refreshes the clear
		// icon and the button state.
		phoneNumET.setText(newphone);
		switch (v.getId()) {
		case R.id.add_ok_bt:// 提交
			ZCMTrace.trace(pageInfo(), "zcm_job_add_protect_phone_num_confrim_btn_clk");
			// On failure, checkNameAndNum shows its own toast, so nothing is submitted and no
			// further message is needed here.
			if (checkNameAndNum(newname, newphone)) {
				switch (action) {
				case ACTION_ADD:
					addProtectPhoneNum();
					break;
				case ACTION_MODIFY:
					if (vo != null)
						changeProtectPhoneNum();
					break;

				default:
					break;
				}
			}
			break;
		case R.id.delete_name_ic:
			ZCMTrace.trace(pageInfo(), "zcm_job_add_protect_name_clear_clk");
			phoneNameET.setText("");
			// Hides the tapped clear icon at once; the watcher would also hide it because the text
			// is now empty.
			v.setVisibility(View.GONE);
			break;
		case R.id.delete_num_ic:
			ZCMTrace.trace(pageInfo(), "zcm_job_add_protect_phone_num_clear_clk");
			phoneNumET.setText("");
			v.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}
	
	private void addProtectPhoneNum(){
		addSubscription(submitForObservableWithBusy(new AddCanPhoneInfo(newname,newphone)).subscribe(new SimpleSubscriber<Wrapper02>(){
 
			@Override
			public void onNext(Wrapper02 wrapper) {
				if(wrapper.resultcode == 0){
					showMsg(getString(R.string.add_phone_success),1);
					onBackPressed();
					// The success trace is recorded after onBackPressed, and a "from" value
					// outside the three constants records nothing.
					switch (from) {
					case FROM_MY_PHONE:
						ZCMTrace.trace(pageInfo(), "bjob_sc_add_mynumber_success");
						break;
					case FROM_NODATE_DAILOG:
						ZCMTrace.trace(pageInfo(), "bjob_sc_add_nonumber_success");
						break;
					case FROM_SECRET_CALL_DAILOG:
						ZCMTrace.trace(pageInfo(), "bjob_sc_add_scnumber_success");
						break;
					}
				}else if (wrapper.resultcode == GOTO_CONTACT_MANAGER) {
					ZPRouter.navigation(JobAddProtectPhoneNumActivity.this,getActionUrl(wrapper.result));
				}
				else{
					showMsg(wrapper.resultmsg, 2);
				}
			}


			@Override
			public void onError(Throwable throwable) {
				super.onError(throwable);
				showErrormsg(throwable);
				
			}
			
		}));
	}

	/**
	 * Casts the result to a JSONObject and reads "actionUrl"; a null result or a failed cast
	 * leaves the initial empty string as the return value.
	 */
	private String getActionUrl(Object result) {
		String targeUrl  = "" ;
		try {
			JSONObject responseJson = (JSONObject) result;
			if (responseJson != null) {
				targeUrl = responseJson.optString("actionUrl");
			}
		} catch (Exception e) {
		}
		return targeUrl;
	}
	
	private void changeProtectPhoneNum(){
		// The record is identified by vo.getMid(); onClick only reaches this method when vo is
		// non-null.
		addSubscription(submitForObservableWithBusy(new ModefiyCanPhoneInfo(vo.getMid(),newname,newphone)).subscribe(new SimpleSubscriber<Wrapper02>(){
			
			@Override
			public void onNext(Wrapper02 wrapper) {
				if(wrapper.resultcode == 0){
					ZCMTrace.trace(pageInfo(), "bjob_sc_modify_mynumber_success");
					showMsg(getString(R.string.modify_phone_success),1);
					// Only the modify path sets RESULT_OK, so a caller waiting for a result learns
					// that the edit succeeded.
					JobAddProtectPhoneNumActivity.this.setResult(Activity.RESULT_OK);
					onBackPressed();
				}else if (wrapper.resultcode == GOTO_CONTACT_MANAGER) {
					ZPRouter.navigation(JobAddProtectPhoneNumActivity.this,getActionUrl(wrapper.result));
				}
				else{
					showMsg(wrapper.resultmsg, 2);
				}
			}
	
			
			@Override
			public void onError(Throwable throwable) {
				super.onError(throwable);
				showErrormsg(throwable);
				
			}
			
		}));
	}
	
	/**
	 * Numbers with '-' need 11 to 13 characters and must pass checkTelphone; for example,
	 * "010-12345678" has 12 characters. Other numbers need exactly 11 characters and must pass
	 * checkMobile. The phone is checked before the name, so only one toast appears.
	 */
	private boolean checkNameAndNum(String name,String phone){
		if (phone.contains("-")) {
			if(phone.length()<11||phone.length()>13 || !RegexUtil.checkTelphone(phone)){
				IMCustomToast.makeText(this, "请输入正确的号码，如是固话请区号后加-",IMCustomToast.TYPE_FAIL ).show();
				return false;
			}
		} else {
			if(phone.length() != 11|| !RegexUtil.checkMobile(phone)){
				IMCustomToast.makeText(this, "请输入正确的号码，如是固话请区号后加-",IMCustomToast.TYPE_FAIL ).show();
				return false;
			}
		}
		// The name must be 2 to 5 characters long and pass RegexUtil.checkName.
		if(name.length()<2||name.length()>5||!RegexUtil.checkName(name)){
			IMCustomToast.makeText(this, "2-5个字,只能输入汉字、数字、字母",IMCustomToast.TYPE_FAIL ).show();
			return false;
		}
		return true;
	}
	int from = FROM_MY_PHONE;
	
    /**
     * Keeps the name clear icon in sync and trims the name when it exceeds namecount characters
     * while a selection range starts after position 0. It deletes from one before the selection
     * start to the selection end, re-sets the text, which runs this watcher again, and places the
     * cursor at namecount.
     */
    private TextWatcher nameWatcher = new TextWatcher() {  
  
        private int editStart;  
        private int editEnd;  
        private CharSequence temp;  
        private int namecount = 5 ;
   
        @Override  
        public void afterTextChanged(Editable s) {  
        	if (phoneNameET.getText().toString().length() == 0) {
				nameDelIV.setVisibility(View.GONE);
			}else{
				nameDelIV.setVisibility(View.VISIBLE);
			}
            editStart = phoneNameET.getSelectionStart();  
            editEnd = phoneNameET.getSelectionEnd();  
            if (temp.length() > namecount && editStart > 0 && editStart < editEnd) {  
                s.delete(editStart - 1, editEnd);
                phoneNameET.setText(s);
                phoneNameET.setSelection(namecount);
            }
            checkIfEnableBT();
        }  
   
        @Override  
        public void beforeTextChanged(CharSequence s, int start, int count,  
                int after) {  
            temp = s;  
        }  
   
        @Override  
        public void onTextChanged(CharSequence s, int start, int before,  
                int count) {  
  
        }  
    };  
  
    /**
     * Applies the same trimming to the phone field, using 13 characters when the previous text
     * contains '-' or starts with '0', and 11 otherwise. For example, "0101234567890" starts with
     * '0', so it may reach 13 characters.
     */
    private TextWatcher numWatcher = new TextWatcher() {  
  
    	int phonecount = 11 ;
    	int ftelcount = 13 ;
        CharSequence tempS;
   
        @Override  
        public void afterTextChanged(Editable s) {  
        	if (phoneNumET.getText().toString().length() == 0) {
				numDelIV.setVisibility(View.GONE);
			}else{
				numDelIV.setVisibility(View.VISIBLE);
			}
            int  editStart = phoneNumET.getSelectionStart();  
            int editEnd = phoneNumET.getSelectionEnd();
            
        	if (tempS.toString().contains("-")|| tempS.toString().startsWith("0")) {
        		if (tempS.length() > ftelcount  && editStart > 0 && editStart < editEnd) {  
                    s.delete(editStart - 1, editEnd);
                    phoneNumET.setText(s);
                    phoneNumET.setSelection(ftelcount);
                }
			}else{
				if (tempS.length() > phonecount  && editStart > 0 && editStart < editEnd) {  
                    s.delete(editStart - 1, editEnd);
                    phoneNumET.setText(s);
                    phoneNumET.setSelection(phonecount);
                }
					
			}  
            checkIfEnableBT();
        }  
   
        @Override  
        public void beforeTextChanged(CharSequence s, int start, int count,  
                int after) {  
        	tempS = s;  
        }  
   
        @Override  
        public void onTextChanged(CharSequence s, int start, int before,  
                int count) {  
            
        }  
    };
    
    /**
     * Acts as a coarse filter for the confirm button only; checkNameAndNum does the full
     * validation on click. The phone part passes when the length is exactly 11, when it starts
     * with '0', or when it contains '-' and has 11 to 13 characters. For example, "138-0000" has 8
     * characters and keeps the button disabled. The name part needs 2 to 5 characters.
     */
    private void checkIfEnableBT(){
    	boolean enable1 = false ;
    	boolean enable2 = false ;
    	String name = phoneNameET.getText().toString();
    	String num = phoneNumET.getText().toString();
    	if(num.length() != 11 && !num.startsWith("0") && (!num.contains("-") || num.length() > 13 || num.length()<11))
    		enable1 = false ;
    	else
    		enable1 = true ;
    	if(name.length() < 2  || name.length() > 5)
    		enable2 = false ;
    	else
    		enable2 = true ;
    	if (enable1 && enable2)
    		addOkBT.setEnabled(true);
    	else
    		addOkBT.setEnabled(false);
    }

    /**
     * Puts only the "action" and "from" extras; the "vo" extra that modify mode reads is not set
     * here.
     */
    public static void startJobAddProtectPhoneActivity(Context context, int from, int action) {
        Intent intent = new Intent(context, JobAddProtectPhoneNumActivity.class);
        intent.putExtra("action", action);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }
}
