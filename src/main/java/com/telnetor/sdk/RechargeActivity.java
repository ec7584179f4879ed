/*
 * Drives a recharge screen: it reads an order and the allowed payment channels from the launching
 * intent, checks the typed amount, may ask the server about an offer, and then posts a recharge
 * order. The server's reply is passed to Alipay or WeChat, or to a web page. Replies come back
 * through the handler objects built in the field initialisers. Payment results arrive through
 * pay58ResultCallback or onActivityResult, and either one queries the order status. The static
 * resultListener receives rechargeResult when the screen closes. The canSubmit flag blocks
 * repeated taps until a result or onPause sets it back to true.
 */
package com.telnetor.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telnetor.sdk.api.Pay58;
import com.telnetor.sdk.api.Pay58ResultCallback;
import com.telnetor.sdk.common.PayResult;
import com.telnetor.sdk.dialog.LoadingDialog;
import com.telnetor.sdk.dialog.RechargeOfferDialog;
import com.telnetor.sdk.order.AgentsInfo;
import com.telnetor.sdk.order.AlipaySignOrder;
import com.telnetor.sdk.order.OfferInfo;
import com.telnetor.sdk.order.Order;
import com.telnetor.sdk.order.WeChatSignOrder;
import com.telnetor.sdk.pay.Alipay;
import com.telnetor.sdk.pay.WeChatPay;
import com.telnetor.sdk.utils.Des3;
import com.telnetor.sdk.utils.JSONUtils;
import com.telnetor.sdk.utils.Utils;
import com.telnetor.sdk.view.NestRadioGroup;
import com.telnetor.sdk.view.NestRadioGroup.OnCheckedChangeListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends ParentActivity implements
		OnClickListener, Pay58ResultCallback {

	/**
	 * Static, so the caller can register it before the activity exists. It is shared by every
	 * instance, and goBack and onActivityResult both report to it.
	 */
	private static Pay58ResultCallback resultListener;

	/**
	 * Starts as a failure (-1 with the fail message) in initData. It is replaced by
	 * onActivityResult or by a successful account-balance settlement in checkAccountType.
	 */
	PayResult rechargeResult = null;

	protected Order mRechargeOrder = null;

	private Button closeButton = null;

	Button rechargeButton = null;

	private EditText moneyInput = null;

	NestRadioGroup payWayGroup = null;

	private RelativeLayout titleLayout = null;

	/**
	 * Comes from the "rechargeeditable" extra; false makes the amount field unfocusable, so the
	 * preset orderMoney stays.
	 */
	private boolean rechargeEditable = true;

	/**
	 * The last amount accepted by submitRecharge, always in the range (0, 1000000]. It is also
	 * shown as the base amount in the offer dialog.
	 */
	private double rechargeMoney = 0;

	/**
	 * checkAccountType settles from the account balance only while this is 0.
	 */
	protected double mPayMoney = 0;

	private String moneyText = null;

	/**
	 * Sent as channelId with the recharge request and used by payment to pick the channel: "119"
	 * Alipay, "117" WeChat, "101" web page.
	 */
	protected String mChannelId = null;

	/**
	 * Cleared on each accepted tap of the recharge button; set back to true in onPause and
	 * pay58ResultCallback.
	 */
	boolean canSubmit = true;

	private PayResult callbackResult = null;

	/**
	 * Boolean flags keyed "wechat", "alipay" and "webpay" from the "payenable" extra. All three
	 * keys must be present, because applyPayWayVisibility unboxes the values directly.
	 */
	private HashMap payEnableMap = null;

	private RechargeOfferDialog offerDialog = null;

	private LoadingDialog loadingDialog = null;

	/**
	 * Receives message 17, posted 6000 ms after each accepted tap and removed in onPause.
	 */
	Handler mHandler = new RechargeHandler(this);

	private OnCheckedChangeListener checkedChangeListener = new CheckedChangeListener(this);

	/**
	 * Each handler is bound to this activity and serves one server call: createrecharge,
	 * checkappbidlimit and getorder respectively.
	 */
	AsyncHttpResponseHandler rechargeResponseHandler = new RechargeResponseHandler(
			this);
	AsyncHttpResponseHandler offerInfoResponseHandler = new OfferInfoResponseHandler(
			this);
	private AsyncHttpResponseHandler queryOrderResponseHandler = new QueryOrderResponseHandler(
			this);

	/**
	 * 启动支付宝支付
	 * 
	 * @param alipaySignOrder
	 */
	private void startAlipay(AlipaySignOrder alipaySignOrder) {
		// A null sign order only shows a toast; the screen stays open and rechargeResult is
		// unchanged.
		if (alipaySignOrder == null) {
			Toast.makeText(this, "充值订单错误", Toast.LENGTH_SHORT).show();
			return;
		}
		// Built on mTopActivity; the payment outcome comes back through pay58ResultCallback on
		// this activity.
		Alipay alipay = new Alipay(mTopActivity);
		alipay.setPayResultListener(this);
		alipay.alipay(alipay.getOrderInfo(alipaySignOrder));
	}

	/**
	 * 启动微信支付
	 * 
	 * @param weChatSignOrder
	 */
	private void startWeChatPay(WeChatSignOrder weChatSignOrder) {
		// A null WeChat order returns silently, with no message to the user.
		if (weChatSignOrder == null) {
			return;
		}
		WeChatPay weChatPay = new WeChatPay(this, weChatSignOrder);
		// The request is sent only when the app is installed and supports payment; otherwise a
		// dialog names whichever check failed.
		if (weChatPay.checkWXAppInstall()) {
			if (weChatPay.checkPaySupported()) {
				weChatPay.sendRequest();
			} else {
				showSimpleDialog(
						this,
						getResources().getString(
								R.string.WXApp_not_supported_pay));
			}
		} else {
			showSimpleDialog(this, getResources().getString(
					R.string.WXApp_not_install));
		}
	}

	/**
	 * 弹出加载框
	 * 
	 * @param tips
	 */
	private void showLoadingDialog(String tips) {
		// If a loading dialog is already visible, the new tips are ignored; a hidden leftover one
		// is dismissed and replaced.
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				return;
			} else {
				loadingDialog.dismiss();
				loadingDialog = null;
			}
		}
		loadingDialog = new LoadingDialog.Builder(this).setMessage(tips)
				.create();
		loadingDialog.show();
	}

	/**
	 * 弹出营销提示对话框
	 * 
	 * @param giftMoney
	 */
	private void showOfferDialog(String giftMoney) {
		// A visible offer dialog blocks a second one, in the same way as showLoadingDialog.
		if (offerDialog != null) {
			if (offerDialog.isShowing()) {
				return;
			} else {
				offerDialog.dismiss();
				offerDialog = null;
			}
		}
		// The continue, cancel and dismiss actions go to listener objects bound to this activity.
		offerDialog = new RechargeOfferDialog.Builder(this).setRechargeGiftAmount(giftMoney)
				.setRechargeAmount(rechargeMoney + "").setCancelable(true)
				.setContinueRechargeButtonListener(new ContinueRechargeListener(this))
				.setCancelButtonListener(new OfferCancelButtonListener(this))
				.setOnCancelListener(new OfferDialogCancelListener(this)).create();
		offerDialog.show();
	}

	/**
	 * 加载视图控件
	 */
	private void bindViews() {
		closeButton = (Button) findViewById(R.id.btn_recharge_close);
		rechargeButton = (Button) findViewById(R.id.btn_recharge_immediately);
		moneyInput = (EditText) findViewById(R.id.edt_recharge_money);
		payWayGroup = (NestRadioGroup) findViewById(R.id.pay_way_group);
		titleLayout = (RelativeLayout) findViewById(R.id.recharge_title_layout);
	}

	/**
	 * Handles the checkappbidlimit reply. An empty gift amount counts as "0". The offer dialog
	 * appears only when data equals "2" and the gift is non-zero; for example, data "2" with gift
	 * "5" shows it, while a gift of "" or "0" goes straight to createRechargeOrder. A non-numeric
	 * gift throws NumberFormatException from Double.parseDouble.
	 */
	final void handleOfferInfo(String response) {
		// 查检营销
		OfferInfo offerInfo = JSONUtils.getOfferInfo(response);
		
		String giftMoney = offerInfo.getGiftMoney();
		if (TextUtils.isEmpty(giftMoney)) {
			giftMoney = "0";
		}
		double gift = Double.parseDouble(giftMoney);

		if (offerInfo.getData().equals("2") && gift != 0) {
			// 有营销弹营销对话框
			showOfferDialog(offerInfo.getGiftMoney());
		} else {
			createRechargeOrder();
		}
	}


	/**
	 * 为控件绑定监听器
	 */
	private void bindListeners() {
		closeButton.setOnClickListener(this);
		rechargeButton.setOnClickListener(this);
		payWayGroup.setOnCheckedChangeListener(checkedChangeListener);
	}

	/**
	 * 获取启动充值Activity的数据信息
	 */
	private void initData() {
		// Failure is the default result, so closing before any payment reports -1.
		rechargeResult = new PayResult();
		rechargeResult.result = -1;
		rechargeResult.message = Utils.failMessage(this);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		mRechargeOrder = (Order) bundle.getSerializable("order");
		payEnableMap = (HashMap) intent.getSerializableExtra("payenable");
		rechargeEditable = intent.getBooleanExtra("rechargeeditable", true);
	}

	/**
	 * Each channel hides a pair of payWayGroup children: wechat hides 0 and 1, alipay hides 1 and
	 * 2, webpay hides 3 and 4. Child 1 therefore disappears when either of the first two channels
	 * is disabled.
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
	 * 视图处理
	 */
	private void setupView() {
		applyPayWayVisibility();
		// A value of -1 from the Pay58 singleton means no custom drawable, so the layout default
		// is kept.
		if (Pay58.getInstance().getReturnBackground() != -1) {
			closeButton
					.setBackgroundResource(Pay58.getInstance()
							.getReturnBackground());
		}
		if (Pay58.getInstance().getTitleBackground() != -1) {
			titleLayout.setBackgroundResource(Pay58.getInstance()
					.getTitleBackground());
		}
		if (!rechargeEditable) {
			moneyInput.setFocusable(false);
		}
		// Without an order, the activity shows an error and closes through goBack, which reports
		// the failure result.
		if (mRechargeOrder == null) {
			showSimpleDialog(this, getResources().getString(R.string.order_error));
			goBack();
		} else {
			// Prefills the amount and puts the cursor at its end.
			String money = mRechargeOrder.getParameter("orderMoney");
			if (!TextUtils.isEmpty(money)) {
				moneyInput.setText(money);
				moneyInput.setSelection(money.length());
			}
		}
	}

	/**
	 * 查检营销信息
	 */
	private void checkAppBidLimit() {
		// Reached only for orders with rechargeType "2". The order's cookie parameter is sent with
		// the request, and offerInfoResponseHandler receives the reply.
		RequestParams requestParams = mRechargeOrder.getOfferInfoReqParams();
		onHttpPost("https://paycenter.example/payservice/checkappbidlimit", mRechargeOrder
				.getParameter("cookie"), requestParams,
				offerInfoResponseHandler);
	}

	/**
	 * 提交充值信息
	 */
	private void submitRecharge() {
		// Amount rules: empty text gives recharge_money_null, above 1000000 gives
		// recharge_money_beyond, and zero, negative or NaN gives recharge_money_error. Unparsable
		// text throws and also shows recharge_money_error. For example, "1000000" passes,
		// "1000000.01" is beyond the limit and "0" is an error.
		moneyText = moneyInput.getText().toString();
		if (!TextUtils.isEmpty(moneyText)) {
			try {
				double inputMoney = Double.parseDouble(moneyText);
				if (!(inputMoney <= 1000000 && inputMoney > 0)) {
					if (inputMoney > 1000000) {
						showSimpleDialog(this, getResources().getString(
								R.string.recharge_money_beyond));
					} else {
						showSimpleDialog(this, getResources().getString(
								R.string.recharge_money_error));
					}
				} else {
					rechargeMoney = inputMoney;
					// 生成充值订单
					mRechargeOrder.setParameter("orderMoney", rechargeMoney
							+ "");
					String rechargeType = mRechargeOrder
							.getParameter("rechargeType");
					// rechargeType "2" checks for offers first; any other value, including null,
					// creates the order directly.
					if ("2".equals(rechargeType)) {
						checkAppBidLimit();
					} else {
						createRechargeOrder();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				showSimpleDialog(this, getResources().getString(
						R.string.recharge_money_error));
			}
		} else {
			showSimpleDialog(this,
					getResources().getString(R.string.recharge_money_null));
		}
	}

	/**
	 * 生成充值订单
	 */
	final void createRechargeOrder() {
		showLoadingDialog(getResources().getString(
				R.string.loading_create_reacher_order));

		// 向服务器发送充值下单请求
		RequestParams requestParams = mRechargeOrder.getRechargeReqParams();
		requestParams.put("channelId", mChannelId);
		// Only when the WeChat radio button is checked is the order's appid added, Des3-encoded.
		// If encoding throws, the request is sent without appid.
		if (payWayGroup.getCheckedRadioButtonId() == R.id.radio_wechat) {
			try {
				requestParams.put("appid", Des3.encode(mRechargeOrder
						.getParameter("appid")));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		onHttpPost("https://paycenter.example/payservice/createrecharge", mRechargeOrder
				.getParameter("cookie"), requestParams, rechargeResponseHandler);
	}

	/**
	 * Dismisses the offer dialog and forgets it, so showOfferDialog builds a fresh one next time.
	 */
	final void dismissOfferDialog() {
		if (offerDialog != null) {
			offerDialog.dismiss();
			offerDialog = null;
		}
	}

	/**
	 * The registration applies to later RechargeActivity instances and stays until it is replaced.
	 */
	public static void setResultListener(Pay58ResultCallback listener) {
		resultListener = listener;
	}
	
	/**
	 * Returns true when the reply's orderinfo has cashmoney, the order's accountpay is "1" and
	 * mPayMoney is 0. In that case rechargeResult becomes a success carrying cashMoney, payid is
	 * stored, and pay58ResultCallback starts the status query. Malformed JSON is logged and yields
	 * false, so payment falls through to channel handling.
	 */
	public boolean checkAccountType(String response) {
		boolean isAccount = false;
		try {
			JSONObject json = new JSONObject(response);
			if (json.has("orderinfo")) {
				JSONObject orderinfo = json.getJSONObject("orderinfo");
				if (orderinfo.has("cashmoney")
						&& mRechargeOrder.getParameter("accountpay")
								.equals("1") && mPayMoney == 0) {
					rechargeResult.result = 0;
					rechargeResult.message = Utils
							.successMessage(mTopActivity);
					rechargeResult.cashMoney = orderinfo.getString("cashmoney");
					mRechargeOrder
							.setParameter("payid", orderinfo.getString("payid"));
					pay58ResultCallback(rechargeResult);
					isAccount = true;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return isAccount;
	}

	/**
	 * Dispatches on the server result code: 0 goes on to payment, 1 shows the server message as a
	 * failure, and 2 shows the agents dialog. Other codes do nothing, and a non-numeric code
	 * throws NumberFormatException.
	 */
	protected void checkResCode(String response) {
		switch (Integer.parseInt(JSONUtils.getResCode(response))) {
		case 0:
			payment(response);
			break;
		case 1:
			showPayFailDialog(this, JSONUtils.getResMsg(response));
			break;
		case 2:
			AgentsInfo agentsInfo = JSONUtils.getAgentsInfo(response);
			showAgentsPayDialog(this,
					getResources().getString(R.string.recharge_dialog_title),
					getResources().getString(R.string.not_recharge_online),
					agentsInfo);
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
	 * Reports rechargeResult before finishing, so the caller sees the failure default unless a
	 * path replaced it.
	 */
	@Override
	public void goBack() {
		if (resultListener != null) {
			resultListener.pay58ResultCallback(rechargeResult);
		}
		finish();
	}

	/**
	 * Other result codes or null data are ignored and the screen stays open. With a payId, the
	 * order status is queried. An empty payId, which is what WebViewActivity sends for none,
	 * reports the web result immediately and closes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK && data != null) {
			rechargeResult.result = data.getIntExtra("result", -1);
			rechargeResult.message = data.getStringExtra("message");
			String payId = data.getStringExtra("payId");
			if (!TextUtils.isEmpty(payId)) {
				mRechargeOrder.setParameter("payid", payId);
				// 充值结果
				showLoadingDialog(getResources().getString(
						R.string.loading_check_order_status));
				RequestParams requestParams = mRechargeOrder
						.getQueryOrderReqParams();
				onHttpPost("https://paycenter.example/payservice/getorder", mRechargeOrder
						.getParameter("cookie"), requestParams,
						queryOrderResponseHandler);
			} else {
				if (resultListener != null) {
					resultListener.pay58ResultCallback(rechargeResult);
				}
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_recharge_close) {
			onCancelRequest();
			goBack();
		} else if (id == R.id.btn_recharge_immediately) {
			// Taps while canSubmit is false are ignored.
			if (canSubmit) {
				canSubmit = false;
				mHandler.sendEmptyMessageDelayed(17,
						6000);
				submitRecharge();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: setupView needs the views from bindViews and the order and payEnableMap
		// from initData.
		setContentView(R.layout.recharge_layout);
		// Passed to WebViewActivity as its tag, which selects the return-URL prefix and the payId
		// key there.
		mTag = "recharge";
		mTopActivity = this;
		bindViews();
		initData();
		bindListeners();
		setupView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back reports the result and finishes, then still passes the key to super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			onCancelRequest();
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Re-enables the button and drops the pending message 17, for example when a payment app
		// comes to the front.
		canSubmit = true;
		if (mHandler.hasMessages(17)) {
			mHandler.removeMessages(17);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Result 0 queries the order status with the stored payid; -1 shows the failure message; other
	 * codes only re-enable the button. The result is kept in callbackResult, and rechargeResult is
	 * left untouched.
	 */
	@Override
	public void pay58ResultCallback(PayResult result) {
		callbackResult = result;
		canSubmit = true;
		switch (callbackResult.result) {
		case 0:
			showLoadingDialog(getResources().getString(
					R.string.loading_check_order_status));
			RequestParams requestParams = mRechargeOrder
					.getQueryOrderReqParams();
			onHttpPost("https://paycenter.example/payservice/getorder", mRechargeOrder
					.getParameter("cookie"), requestParams,
					queryOrderResponseHandler);
			break;
		case -1:
			showPayFailDialog(this, callbackResult.message);
			break;
		default:
			break;
		}
	}

	@Override
	public void payment(String response) {
		// Account-balance settlement takes precedence. Otherwise each channel branch stores the
		// server's payid first, so that the later getorder query refers to this payment. An
		// unknown channel id does nothing.
		if(!checkAccountType(response)) {
			if (mChannelId.equals("119")) {
				// 支付宝充值
				AlipaySignOrder alipaySignOrder = JSONUtils
						.getAlipaySignOrder(response);
				mRechargeOrder.setParameter("payid", alipaySignOrder
						.getPayId());
				startAlipay(alipaySignOrder);
			} else if (mChannelId.equals("117")) {
				// 微信充值
				WeChatSignOrder weChatSignOrder = JSONUtils
						.getWeChatSignOrder(response);
				// With no prepay id, parameter_error is shown instead of starting WeChat.
				if (weChatSignOrder.getPrePayId() != null) {
					mRechargeOrder.setParameter("payid",
							weChatSignOrder.getPayId());
					startWeChatPay(weChatSignOrder);
				} else {
					showAlertDialog(this, R.string.parameter_error);
				}
			} else if (mChannelId.equals("101")) {
				// 网页充值
				webPay(mRechargeOrder.getPayReqParams().toString(), false);
			}
		}
	}

	/**
	 * Uses request code 16. The tag, data, isHtml flag and cookie become extras, and the result
	 * returns through onActivityResult.
	 */
	protected void webPay(String rechargeUrl, boolean isHtml) {
		Intent intent = new Intent();
		intent.setClass(this, WebViewActivity.class);
		intent.putExtra("tag", mTag);
		intent.putExtra("data", rechargeUrl);
		intent.putExtra("isHtml", isHtml);
		intent.putExtra("cookie", mRechargeOrder.getParameter("cookie"));
		startActivityForResult(intent, 16);
	}
}
