/*
 * Runs a checkout screen for one order: it checks the order with the pay service, lets the user
 * choose a pay channel and optionally spend account balance, creates the pay order, and hands it
 * to Alipay, WeChat or a web-pay screen. Each network step posts through onHttpPost and answers in
 * one of three response handlers, which dismiss the shared loading dialog. A channel result comes
 * back through pay58ResultCallback or onActivityResult, which queries order status. Once that
 * query ends, the result goes to the static resultCallback and the activity finishes. mPayMoney,
 * mChannelId and payClickable are shared by the click, checkbox and radio listeners.
 */
package com.telnetor.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telnetor.sdk.api.Pay58;
import com.telnetor.sdk.api.Pay58ResultCallback;
import com.telnetor.sdk.common.PayResult;
import com.telnetor.sdk.dialog.LoadingDialog;
import com.telnetor.sdk.order.AgentsInfo;
import com.telnetor.sdk.order.AlipaySignOrder;
import com.telnetor.sdk.order.Order;
import com.telnetor.sdk.order.WeChatSignOrder;
import com.telnetor.sdk.pay.Alipay;
import com.telnetor.sdk.pay.WeChatPay;
import com.telnetor.sdk.utils.Arith;
import com.telnetor.sdk.utils.Des3;
import com.telnetor.sdk.utils.JSONUtils;
import com.telnetor.sdk.utils.Utils;
import com.telnetor.sdk.view.NestRadioGroup;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends ParentActivity implements View.OnClickListener, Pay58ResultCallback {

	/**
	 * Starts as a failure result in readIntentExtras, so goBack reports failure unless
	 * onActivityResult has filled it in.
	 */
	PayResult result = null;

	protected Order mPayOrder = null;
	Button immediatePayButton = null;
	private Button closeButton = null;

	private TextView amountText = null;
	private TextView needToPayText = null;
	TextView orderTitleText = null;
	private TextView orderDetailsText = null;
	TextView accountBalanceText = null;
	CheckBox accountBalanceCheckBox = null;

	private RelativeLayout titleLayout = null;
	private LinearLayout accountInformationLayout = null;

	/**
	 * Must hold Boolean values under "wechat", "alipay" and "webpay"; a missing key fails on
	 * unboxing in applyPayWayVisibility.
	 */
	private HashMap payEnableMap = null;

	/**
	 * Amount still owed after any balance deduction; it is shown in needToPayText and tested for
	 * zero in checkAccountType.
	 */
	protected double mPayMoney = 0.0;
	/**
	 * One of "119", "117" or "101", matching the alipay, wechat and webpay radio buttons; null
	 * when the balance covers the whole amount.
	 */
	protected String mChannelId = null;
	protected double mAccountBalance = 0.0;

	NestRadioGroup payWayGroup = null;

	/**
	 * Cleared on each pay click and set again when a reply arrives, on pause, or in
	 * pay58ResultCallback, so repeated taps do not send duplicate create requests.
	 */
	boolean payClickable = true;
	boolean accountInfoAvailable = true;

	/**
	 * Static, so a listener set before launch via setResultListener is shared by every instance
	 * and outlives any one activity.
	 */
	private static Pay58ResultCallback resultCallback;

	/**
	 * Result held until the order-status query finishes; queryOrderHandler forwards it only when
	 * it is non-null.
	 */
	private PayResult callbackResult = null;
	
	private LoadingDialog loadingDialog = null;
	
	/**
	 * Registers this activity as the Alipay result listener, so the outcome comes back through
	 * pay58ResultCallback.
	 */
	private void startAlipay(AlipaySignOrder payOrder) {
		if (payOrder == null) { 
			Toast.makeText(this, "支付订单错误", 0).show();
		} else {
			Alipay alipay = new Alipay(this);
			alipay.setPayResultListener(this);
			String orderInfo = alipay.getOrderInfo(payOrder);
			alipay.alipay(orderInfo);
		}
	}

	/**
	 * The WeChat app must be installed and support payment before the request is sent; otherwise
	 * only a dialog explains why.
	 */
	private void startWeChatPay(WeChatSignOrder payOrder) {
		if (payOrder == null) {
			Toast.makeText(this, "支付订单错误", 0).show();
		} else {
			WeChatPay weChatPay = new WeChatPay(mTopActivity, payOrder);
			if (weChatPay.checkWXAppInstall()) {
				if (weChatPay.checkPaySupported()) {
					weChatPay.sendRequest();
				} else {
					showSimpleDialog(this,
							getResources()
									.getString(R.string.WXApp_not_supported_pay));
				}
			} else {
				showSimpleDialog(this, getResources().getString(R.string.WXApp_not_install));
			}
		}
	}
	
	/**
	 * If a dialog is already showing, it is kept and the new message is ignored; a dialog that is
	 * no longer showing is replaced.
	 */
	private void showLoadingDialog(String strMsg) {
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				return;
			} else {
				loadingDialog.dismiss();
				loadingDialog = null;
			}
		}
		LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
		builder.setMessage(strMsg);
		loadingDialog = builder.create();
		loadingDialog.show();
	}

	/**
	 * Checked subtracts the balance from the current amount: order 50 with balance 20 gives 30.
	 * With balance 60 it gives -10, which is clamped to 0. The channel is then cleared and the
	 * pay-way group is disabled, while the button stays usable.
	 */
	private void updatePayAmount(boolean isCheck) {

		if (isCheck) {
			mPayMoney = Arith.sub(mPayMoney, mAccountBalance);
			if (mPayMoney <= 0) {
				mPayMoney = 0.0;
				mChannelId = null;
				payWayGroup.setEnabled(false);
				immediatePayButton.setEnabled(true);
			} else {
				payWayGroup.setEnabled(true);
				if (!TextUtils.isEmpty(mChannelId)) {
					immediatePayButton.setEnabled(true);
				} else {
					immediatePayButton.setEnabled(false);
				}
			}
		} else {
			// Unchecking re-enables the group and takes the channel back from whichever radio is
			// selected; the button stays disabled when none is.
			if (!payWayGroup.isEnabled()) {
				payWayGroup.setEnabled(true);
			}

			if (payWayGroup.getCheckedRadioButtonId() != -1) {
				int id = payWayGroup.getCheckedRadioButtonId();

				if (id == R.id.radio_alipay) {
					mChannelId = "119";
				} else if (id == R.id.radio_wechat) {
					mChannelId = "117";
				} else if (id == R.id.radio_webpay) {
					mChannelId = "101";
				}

				immediatePayButton.setEnabled(true);
			} else {
				immediatePayButton.setEnabled(false);
			}

			// Restored from the order amount rather than by adding the balance back, so repeated
			// toggles cannot drift.
			mPayMoney = Double.parseDouble(mPayOrder
					.getParameter("orderMoney"));
		}
		needToPayText.setText("￥" + mPayMoney);
	}

	private void bindViews() {
		closeButton = (Button) findViewById(R.id.btn_pay_close);
		immediatePayButton = (Button) findViewById(R.id.btn_pay_immediately);
		amountText = (TextView) findViewById(R.id.tv_amount);
		needToPayText = (TextView) findViewById(R.id.tv_need_to_pay);
		orderTitleText = (TextView) findViewById(R.id.tv_order_title);
		orderDetailsText = (TextView) findViewById(R.id.tv_order_details);
		accountBalanceText = (TextView) findViewById(R.id.tv_account_balance);
		accountBalanceCheckBox = (CheckBox) findViewById(R.id.chx_account_balance);
		titleLayout = (RelativeLayout) findViewById(R.id.pay_title_layout);
		accountInformationLayout = (LinearLayout) findViewById(R.id.account_information_layout);
		payWayGroup = (NestRadioGroup) findViewById(R.id.pay_way_group);
	}

	private void bindListeners() {
		closeButton.setOnClickListener(this);
		immediatePayButton.setOnClickListener(this);
		payWayGroup.setOnCheckedChangeListener(checkedChangeListener);
		accountBalanceCheckBox.setOnCheckedChangeListener(balanceCheckedListener);
	}

	/**
	 * The default result is failure with a fail message; the order, channel switches and
	 * account-info flag come from the launching intent.
	 */
	private void readIntentExtras() {
		result = new PayResult();
		result.result = -1;
		result.message = Utils.failMessage(this);

		Intent intent = getIntent();
		mPayOrder = (Order) intent.getExtras().getSerializable("order");
		payEnableMap = (HashMap) intent.getSerializableExtra("payenable");
		accountInfoAvailable = intent.getBooleanExtra("AccountInformationAvailable", true);
	}

	/**
	 * Needs the views bound and the intent extras read first. It applies any custom backgrounds
	 * from Pay58, then fills in the amounts and starts the order check.
	 */
	private void initView() {
		applyPayWayVisibility();
		
		if (Pay58.getInstance().getReturnBackground() != -1) {
			closeButton
					.setBackgroundResource(Pay58.getInstance().getReturnBackground());
		}

		if (Pay58.getInstance().getTitleBackground() != -1) {
			titleLayout
					.setBackgroundResource(Pay58.getInstance().getTitleBackground());
		}

		if (mPayOrder != null) {
			mPayMoney = Double.parseDouble(mPayOrder.getParameter("orderMoney"));
			if (!accountInfoAvailable) {
				accountInformationLayout.setVisibility(View.GONE);
			}
			needToPayText.setText("￥" + mPayMoney);
			amountText.setText("￥" + mPayMoney);
			orderDetailsText.setText(mPayOrder.getParameter("productName")); 
			checkOrderInfo();
		} else {
			// 没有订单信息，提示用户退出
			showSimpleDialog(this, getResources().getString(R.string.order_error));
			// With no order, the dialog is followed at once by goBack, which reports the default
			// failure result and finishes.
			goBack();
		}

	}
	
	/**
	 * Each disabled flag hides two children of the group by index; the flags are applied in order,
	 * so a child hidden by an earlier flag stays hidden.
	 */
	private void applyPayWayVisibility() {
		if (!(Boolean) payEnableMap.get("wechat")) {
			payWayGroup.getChildAt(0).setVisibility(View.GONE);
			payWayGroup.getChildAt(1).setVisibility(View.GONE);
		} 
		
		if (!(Boolean) payEnableMap.get("alipay")) {
			payWayGroup.getChildAt(1).setVisibility(View.GONE);
			payWayGroup.getChildAt(2).setVisibility(View.GONE);
		}
		
		if (!(Boolean) payEnableMap.get("webpay")) {
			payWayGroup.getChildAt(3).setVisibility(View.GONE);
			payWayGroup.getChildAt(4).setVisibility(View.GONE);
		}
	}
	
	/**
	 * The reply goes to orderInfoHandler, which may complete a balance-only payment or move on to
	 * checkResCode.
	 */
	private void checkOrderInfo() {
		
		showLoadingDialog(getResources().getString(R.string.loading_check_order_info));
		
		RequestParams params = mPayOrder.getBusinessInfoReqParams();

		String uri = "https://paycenter.example/payservice/getinfo";
		String cookie = mPayOrder.getParameter("cookie");
		onHttpPost(uri, cookie, params, orderInfoHandler);
	}
	
	
	/**
	 * The accountpay value is also stored on the order because checkAccountType later reads it
	 * from there: "1" uses the balance and "2" does not, and "2" is forced when account info is
	 * unavailable.
	 */
	private void createPayOrder() {
		showLoadingDialog(getResources().getString(R.string.loading_create_pay_order));
		
		RequestParams params = mPayOrder.getPayReqParams();
		params.put("channelId", mChannelId);
		
		if (accountInfoAvailable) {
			mPayOrder.setParameter("accountpay", accountBalanceCheckBox.isChecked() ? "1" : "2");
			params.put("accountpay", accountBalanceCheckBox.isChecked() ? "1" : "2");
		} else {
			mPayOrder.setParameter("accountpay", "2");
			params.put("accountpay", "2");
		}
		
		// Only the WeChat channel sends the appid, Des3-encoded; if encoding throws, the request
		// goes out without it.
		if (payWayGroup.getCheckedRadioButtonId() == R.id.radio_wechat) {
			try {
				params.put("appid", Des3.encode(mPayOrder.getParameter("appid")));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		String uri = "https://paycenter.example/payservice/createpay"; 
		String cookie = mPayOrder.getParameter("cookie");
		onHttpPost(uri, cookie, params, createPayHandler);
	}

	public static void setResultListener(Pay58ResultCallback callback) {
		resultCallback = callback;
	}

	/**
	 * Treats a reply as a finished balance-only payment when it has orderinfo.cashmoney, the order
	 * was sent with accountpay "1", and nothing is left to pay. It then reports success with the
	 * cash amount and stored payid through pay58ResultCallback and returns true so callers skip
	 * channel payment.
	 */
	public boolean checkAccountType(String resMsg) {
		boolean paySuccess = false;

		try {
			JSONObject obj = new JSONObject(resMsg);
			if (obj.has("orderinfo")) {
				JSONObject info = obj.getJSONObject("orderinfo");
				if (info.has("cashmoney") && mPayOrder.getParameter("accountpay").equals("1")
					&& mPayMoney == 0) {
					PayResult result = new PayResult();
					result.result = 0;
					result.message = Utils.successMessage(mTopActivity);
					result.cashMoney = info.getString("cashmoney");

					mPayOrder.setParameter("payid", info.getString("payid"));

					pay58ResultCallback(result);
					paySuccess = true; 
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return paySuccess;
	}

	/**
	 * Response code 0 continues to channel payment only if a channel is chosen, 1 shows the server
	 * message as a failure, and 2 shows the agents dialog; any other code is ignored.
	 */
	protected void checkResCode(String resCode) {
		switch (Integer.parseInt(JSONUtils.getResCode(resCode))) {
		case 0:
			if (!TextUtils.isEmpty(mChannelId)) {
				payment(resCode);
			}
			break;
		case 1:
			showPayFailDialog(this, JSONUtils.getResMsg(resCode));
			break;
		case 2:
			AgentsInfo info = JSONUtils.getAgentsInfo(resCode);
			showAgentsPayDialog(this, getResources().getString(R.string.payment_dialog_title),
					getResources().getString(R.string.not_payment_online), info);
			break;
		default:
			break;
		}
	}

	@Override
	protected void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/**
	 * Reports whatever result holds, the failure default unless replaced, before finishing.
	 */
	@Override
	public void goBack() {

		if (resultCallback != null) {
			resultCallback.pay58ResultCallback(result);
		}

		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK && null != data) {
			result.result = data.getIntExtra("result", -1);
			result.message = data.getStringExtra("message");
			String payID = data.getStringExtra("payId");

			if (!TextUtils.isEmpty(payID)) {
				mPayOrder.setParameter("payid", payID);
				callbackResult = result;
				
				showLoadingDialog(getResources().getString(R.string.loading_check_order_status));
				RequestParams params = mPayOrder.getQueryOrderReqParams();
				onHttpPost("https://paycenter.example/payservice/getorder", 
						mPayOrder.getParameter("cookie"), params, queryOrderHandler);
			} else {
				resultCallback.pay58ResultCallback(result);
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_pay_close) {
			onCancelRequest();
			goBack();
		} else if (id == R.id.btn_pay_immediately && payClickable) {
			// The delayed message 17 fires after 6000 ms unless createPayHandler removes it on a
			// reply or onPause does; when it fires, it shows a "too frequent" dialog.
			payClickable = false;
			mHandler.sendEmptyMessageDelayed(17, 6000);
			createPayOrder();
		}
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.payment_layout);

		mTag = "pay";
		mTopActivity = this;
		
		bindViews();
		readIntentExtras();
		bindListeners();
		initView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			onCancelRequest();
			goBack();
		}
		// After reporting and finishing, the back key still goes to the superclass.
		return super.onKeyDown(keyCode, event);
	}

	

	@Override
	protected void onPause() {
		super.onPause();
		// Reopens the pay button and drops any pending message 17, so that dialog does not fire
		// after the screen has left the foreground.
		payClickable = true;
		
		if (mHandler.hasMessages(17)) {
			mHandler.removeMessages(17);
		}
	}

	

	@Override
	protected void onResume() {
		super.onResume();
	}

	private CompoundButton.OnCheckedChangeListener balanceCheckedListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			
			// Ticking the balance with no channel chosen selects WeChat first, so a channel exists
			// if some amount is still owed.
			if (payWayGroup.getCheckedRadioButtonId() < 0 && mChannelId == null) {
				payWayGroup.check(R.id.radio_wechat);
			}
			
			updatePayAmount(isChecked);
		}
	};

	@Override
	public void pay58ResultCallback(PayResult result) {
		callbackResult = result;
		payClickable = true;
		switch (callbackResult.result) {
		case -1:
			showPayFailDialog(this, callbackResult.message);
			break;
		case 0:
			showLoadingDialog(getResources().getString(R.string.loading_check_order_status));
			RequestParams params = mPayOrder.getQueryOrderReqParams();
			onHttpPost("https://paycenter.example/payservice/getorder", 
					mPayOrder.getParameter("cookie"), params, queryOrderHandler);
			break;
		default:
			break;
		}
	}

	@Override
	public void payment(String orderInfo) {

		// Channel payment is skipped when the reply already shows a balance-only payment.
		if (!checkAccountType(orderInfo)) {
			if (mChannelId.equals("119")) {
				AlipaySignOrder payOrder = JSONUtils.getAlipaySignOrder(orderInfo);

				// The payid is stored before launching Alipay so the later order-status query uses
				// this payment.
				mPayOrder.setParameter("payid", payOrder.getPayId());

				startAlipay(payOrder);
			} else if (mChannelId.equals("117")) {
				WeChatSignOrder payOrder = JSONUtils.getWeChatSignOrder(orderInfo);
				
				if (payOrder.getPrePayId() == null) {
					showAlertDialog(this, R.string.parameter_error);
				} else {
					mPayOrder.setParameter("payid", payOrder.getPayId());
					startWeChatPay(payOrder);
				}
			} else if (mChannelId.equals("101")) {

				// 准备网银支付参数
				String payString = mPayOrder.getPayReqParams().toString();

				// 执行网银支付
				webPay(payString, false);
			}
		}
	}

	/**
	 * The request code 16 result is handled in onActivityResult, and the cookie is passed so the
	 * web page shares the session.
	 */
	protected void webPay(String url, boolean isHtml) {
		Intent intent = new Intent();
		intent.setClass(this, WebViewActivity.class);
		intent.putExtra("tag", mTag);
		intent.putExtra("data", url);
		intent.putExtra("isHtml", isHtml);
		intent.putExtra("cookie", mPayOrder.getParameter("cookie"));
		startActivityForResult(intent, 16);
	}

	
	private NestRadioGroup.OnCheckedChangeListener checkedChangeListener = new NestRadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(NestRadioGroup group, int checkedId) {
			// The group's current selection sets the channel. When the balance is positive and
			// ticked, the amount is recomputed from the order amount: 50 minus 20 gives 30,
			// clamped to 0 if negative.
			int id = payWayGroup.getCheckedRadioButtonId();

			if (id == R.id.radio_alipay) {
				mChannelId = "119";
			} else if (id == R.id.radio_wechat) {
				mChannelId = "117";
			} else if (id == R.id.radio_webpay) {
				mChannelId = "101";
			}

			if (mAccountBalance > 0 && accountBalanceCheckBox.isChecked()) { 
				mPayMoney = Arith
						.sub(Double.parseDouble(mPayOrder
								.getParameter("orderMoney")),
								mAccountBalance);

				if (mPayMoney < 0) {
					mPayMoney = 0.0;
				}

				needToPayText.setText("￥" + mPayMoney);
			}

			immediatePayButton.setEnabled(true);
		}
	};

	// Message 17 fires when a pay request is still pending after the click delay
	private Handler mHandler = new Handler() {
    // Message 17 closes the loading dialog and shows a non-cancelable notice; payClickable stays
    // false until a reply or onPause resets it.
    public void handleMessage(android.os.Message msg) {
    	switch (msg.what) {
		case 17:
		{
			dismissLoadingDialog();
			AlertDialog.Builder pdialog = new AlertDialog.Builder(PayActivity.this);
			pdialog.setMessage("您的操作太频繁，请稍后再试")
			.setNegativeButton("确认",null)
			.setCancelable(false).show();
		}
		break;
		default:
			break;
		}
    
    };
};
	
	private AsyncHttpResponseHandler orderInfoHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, String content) {
			super.onSuccess(statusCode, content);
			dismissLoadingDialog();
			// A balance-only payment is finished here; otherwise the response code decides the
			// next step.
			if (!checkAccountType(content)) {
				checkResCode(content);
			}
		}

		@Override
		public void onFailure(Throwable error, String content) {
			super.onFailure(error, content);
			onHttpError(error, content);
			dismissLoadingDialog();
		}
		
	};
	
	private AsyncHttpResponseHandler createPayHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, String content) {
			super.onSuccess(statusCode, content);
			dismissLoadingDialog();
			// A reply of either kind cancels the pending message 17.
			mHandler.removeMessages(17);
			if (!checkAccountType(content)) {  
				int responseCode = Integer.parseInt(JSONUtils.getResCode(content));
				
				if (responseCode == 0) {
					// A code-0 reply sets payid from the Alipay-shaped parse whatever the channel;
					// payment then sets it again for Alipay and WeChat.
					AlipaySignOrder payOrder = JSONUtils.getAlipaySignOrder(content);
					mPayOrder.setParameter("payid", payOrder.getPayId());
					payment(content);
				} else {
					dismissLoadingDialog();
					payClickable = true;
					AlertDialog pDialog = null;
					AlertDialog.Builder pdialog = new AlertDialog.Builder(PayActivity.this);
					pdialog.setTitle("支付失败")
					.setMessage("支付失败,请重新发起支付！")
					.setNegativeButton("确认",null);
					pDialog = pdialog.create();
					pDialog.setCancelable(false);
					pDialog.show();
				}
			}
		}

		@Override
		public void onFailure(Throwable error, String content) {
			super.onFailure(error, content);
			mHandler.removeMessages(17);
			payClickable = true;
			onHttpError(error, content);
			dismissLoadingDialog();
		}
		
	}; 
	
	/**
	 * Success and failure both forward callbackResult and finish, so the channel outcome is
	 * reported even if the status query fails.
	 */
	private AsyncHttpResponseHandler queryOrderHandler = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, String content) {
			super.onSuccess(content);
			dismissLoadingDialog();
			if (callbackResult != null) {
				resultCallback.pay58ResultCallback(callbackResult);
				finish();
			}
		}

		@Override
		public void onFailure(Throwable error, String content) {
			super.onFailure(error, content);
			onHttpError(error, content);
			dismissLoadingDialog();
			if (callbackResult != null) {
				resultCallback.pay58ResultCallback(callbackResult);
				finish();
			}
		}
		
	};
	
}
