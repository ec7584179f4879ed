/*
 * Lets the user pick a resume package in a dialog, pays for it with the Pay58 SDK, then asks the
 * server to grant it. alertView fills a radio list and records the checked package twice: as
 * tempResumePackageVo and, by its initnum, in shared preferences under a per-user key, which the
 * buy button reads back. A successful payment starts the server call; if that fails, a retry
 * dialog is offered once, and a failed retry ends in an error dialog. Outcomes reach the proxy's
 * handler as a ProxyEntity with ACTION_BUY_RESUMEPACKAGE and error code 0 or 800002, and clearData
 * resets the stored selection on success, cancel and error.
 */
package com.dortefen.bangjob.job.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.telnetor.sdk.api.Pay58;
import com.telnetor.sdk.api.Pay58ResultCallback;
import com.telnetor.sdk.common.PayResult;
import com.telnetor.sdk.order.Order;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMRadioButton;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.bangjob.common.pay.PayConfig;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.bangjob.common.rx.retrofit.OkHttpResponse;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.model.vo.CommonResumeOrederVo;
import com.dortefen.bangjob.job.model.vo.JobResumeDownloadVo;
import com.dortefen.bangjob.job.utils.JobHttpUtils.IJobHttpCallback;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultType;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultVO;
import com.dortefen.client.hotfix.Hack;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

public class JobBuyResumePackageProxy extends RetrofitProxy {
	public final static String ACTION_BUY_RESUMEPACKAGE = "action_buy_resumepackage";
	
	/**
	 * Package currently checked in the dialog; null after clearData until a radio button is
	 * checked again.
	 */
	private JobResumeDownloadVo.ResumePackageVo tempResumePackageVo;
	private String needMoneyMsg = "";
	/**
	 * Preference key that includes the user id, so a stored selection belongs to one account; a
	 * stored 0 means nothing is selected.
	 */
	private String key = "";

	public JobBuyResumePackageProxy(Handler proxyCallbackHandler, Context context) {
		super(proxyCallbackHandler, context);
		key = "job_buy_resume_package_" + User.getInstance().getUid();
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}


	public void alertView(final JobResumeDownloadVo vo) {
		ReportHelper.report("0f6bbf9398072ca7024c9ecac43a1a5b");
		if (vo == null || mContext == null) {
			return;
		}
		// Starts from an empty selection so a package left over from an earlier dialog cannot be
		// bought.
		clearData();
		LinearLayout SCRollView = (LinearLayout) LayoutInflater
				.from(mContext).inflate(R.layout.job_resumedonwn_paylist, null);

		RadioGroup job_rg_resumedown_paylist = (RadioGroup) SCRollView
				.findViewById(R.id.job_rg_resumedown_paylist);
		needText = (IMTextView) SCRollView
				.findViewById(R.id.job_rg_need_money_txt);
		ArrayList<JobResumeDownloadVo.ResumePackageVo> resumePackageVos = vo
				.getResumePackageVos();
		for (int i = 0; i < resumePackageVos.size(); i++) {
			final JobResumeDownloadVo.ResumePackageVo resumePackageVo = resumePackageVos
					.get(i);
			// Each package becomes one radio button labelled with its filled-in HTML description.
			String job_resume_payitem = generatePackDesc(resumePackageVo);
			final IMRadioButton rb = new IMRadioButton(mContext);
			final RadioGroup.LayoutParams rb_param = new RadioGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			rb_param.bottomMargin = (int) DensityUtil.dip2px(mContext,5);
			rb_param.topMargin = (int) DensityUtil.dip2px(mContext,5);
			rb.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					mContext.getResources().getDimension(R.dimen.size_16_text));
			rb.setText(Html.fromHtml(job_resume_payitem));
			rb.setTextColor(mContext.getResources().getColor(R.color.black));
			rb.setButtonDrawable(R.drawable.job_rb_backselector);
			rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				{
					if (Boolean.FALSE) {
						System.out.println(Hack.class);
					}
				}

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					ReportHelper.report("6656fc259f17b56ca6dbb45b41b4a922");
					if (isChecked) {
						// The remainder shown in the first placeholder, e.g. money 30 and
						// needMoney 20 give "10.00" and "20.00"; when it is 0 or less the note is
						// hidden.
						double haveMoney = resumePackageVo.getMoney()
								- resumePackageVo.getNeedMoney();
						DecimalFormat df = new DecimalFormat("0.00");
						needMoneyMsg = MessageFormat.format(mContext.getResources()
								.getString(R.string.job_resume_need_money),
								"" + df.format(haveMoney),
								"" + df.format(resumePackageVo.getNeedMoney()));
						// Storing initnum here is what the buy button later reads; checking
						// another button overwrites it.
						SharedPreferencesUtil.getInstance(mContext).setInt(
								key, resumePackageVo.getInitnum());
						tempResumePackageVo = resumePackageVo;
						if (needText != null)
							needText.setText(Html.fromHtml(needMoneyMsg));
						if (needText != null)
							needText.setVisibility(haveMoney > 0 ? View.VISIBLE : View.GONE);
					}
				}
			});
			job_rg_resumedown_paylist.addView(rb, rb_param);
			if (i == 0) {
				// Checking after the listener is attached fires it, so the first package is
				// selected and its note filled before the dialog shows.
				rb.setChecked(true);
				SharedPreferencesUtil.getInstance(mContext).setInt(key,
						resumePackageVo.getInitnum());
				tempResumePackageVo = resumePackageVo;
			}
			// tempResumePackageVo is non-null here only because the first iteration assigns it;
			// every later row recomputes visibility from that same selected package.
			double tempMoney = tempResumePackageVo.getMoney()
					- tempResumePackageVo.getNeedMoney();
			if (tempMoney > 0) {
				needText.setVisibility(View.VISIBLE);
			} else {
				needText.setVisibility(View.GONE);
			}
		}
		User.getInstance();
		String title = mContext.getResources().getString(
				R.string.job_resume_payitem_title);
		String mCancel = mContext.getResources()
				.getString(R.string.cancel);
		String mOk = mContext.getResources().getString(
				R.string.job_right_buy);

		// The third argument becomes the dialog message and the package list its content view.
		initializeAlert(null, title, mOk, mCancel, SCRollView, null);
	}

	/**
	 * Fills the placeholders totalMoney, totalNum and perMoney in the resource template;
	 * per-resume price is money divided by count with one decimal, e.g. 30 for 10 gives "3.0".
	 */
	private String generatePackDesc(JobResumeDownloadVo.ResumePackageVo vo) {
		ReportHelper.report("5da3e426f9ba8b5b03ff5e7391d1fb64");
		String job_resume_payitem = mContext.getResources().getString(R.string.job_resume_payitem);
		DecimalFormat df = new DecimalFormat("0.0");
		double mPerMoney = vo.getMoney() / vo.getNum();
		return StringUtils.replaceEach(job_resume_payitem,
				new String[] { "totalMoney", "totalNum", "perMoney" },
				new String[] { "" + vo.getMoney(), "" + vo.getNum(), "" + df.format(mPerMoney) });
	}

	private void initializeAlert(CharSequence headTitle, String message,
                                 String positiveText, String negativeText, View contentView,
                                 final JobResumeDownloadVo resumeVo) {
		ReportHelper.report("f0eed3fc994f025cd777728dea2ea322");
		IMAlert.Builder builder = new IMAlert.Builder(mContext);
		builder.setEditable(false);
		builder.setTitle(headTitle);
		builder.setMessage(message);
		builder.setContentView(contentView);
		builder.setPositiveButton(positiveText, new AlertClickListener(true));
		// The cancel button is added only for non-blank text; otherwise the builder is told to
		// hide it.
		if (StringUtils.isNotBlank(negativeText) && StringUtils.isNotEmpty(negativeText)) {
			builder.setNegativeButton(negativeText, new AlertClickListener(
					false));
		} else {
			builder.setIsShowNegativeButton(8);
		}
		IMAlert imAlert = builder.create();
		imAlert.setOnKeyListener(new DialogInterface.OnKeyListener(){
			{
				if (Boolean.FALSE) {
					System.out.println(Hack.class);
				}
			}

			@Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                ReportHelper.report("b46486d9bd639035a1b1df5d3a91c2d2");
                // Only the first back press, not auto-repeats, dismisses; returning false still
                // lets the dialog handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0){
                    dialog.dismiss();
                }
                return false;
            }
		});
		imAlert.show();
	}

	/**
	 * Charges needMoney, not the full package price. The description must contain "&", because
	 * only the text before its first "&" is sent as the order description.
	 */
	private void buyResumePackage(JobResumeDownloadVo.ResumePackageVo vo) {
		ReportHelper.report("e74698bc13d575f8521c81c814cf387d");
		if (PayConfig.payEnable) {
			String productDesc = generatePackDesc(vo);
			Order order = generateOrder(null,
					mContext.getResources().getString(R.string.resume_order_title),
					productDesc.substring(0, productDesc.indexOf("&")),
					vo.getNeedMoney());
			try {
				// mContext must be a BaseActivity for this cast; payment errors are only logged,
				// so no result is delivered.
				Pay58.getInstance().pay58Recharge((BaseActivity)mContext, order,
						callback);
			} catch (Exception e) {
				e.printStackTrace();
				Logger.d("WebRechargeActivity", "Pay58 has error");
			}
		} else {
			// With payment disabled the user only sees an alert, and the stored selection is kept.
			Crouton.makeText((BaseActivity) mContext,
					mContext.getString(R.string.job_payenable), Style.ALERT).show();
		}
	}

	private IMTextView needText;

	private class AlertClickListener implements
			IMAlert.IOnClickListener {
		/**
		 * True for the buy button, false for cancel.
		 */
		private boolean isPositive = false;

		public AlertClickListener(boolean isPositive) {
			this.isPositive = isPositive;
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}

		@Override
		public void onClick(View view, int which) {
			ReportHelper.report("9605c90582af5c6649adc734fd2db6bb");
			User.getInstance();
			if (!isPositive) {

				clearData();
			} else {
				int initNum = SharedPreferencesUtil.getInstance(
						mContext).getInt(key, 0);
				// A stored 0 means no package is selected or the selection was cleared, so nothing
				// is bought.
				if (initNum > 0) {
					buyResumePackage(tempResumePackageVo);
				} else {
					Logger.d("JobBuyResumePackageUtil", "无简历包数据");
				}
			}
		}
	}

	// 支付结果回调，支付成功后购买简历包
	private Pay58ResultCallback callback = new Pay58ResultCallback() {
		{
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}

		@Override
		public void pay58ResultCallback(PayResult result) {
			// Every result is shown as a toast, but only result 0 counts as paid.
			ReportHelper.report("b1bf44aff33710fac983f4808b689119");
			Toast.makeText(mContext, "支付结果：" + result.message,
					Toast.LENGTH_LONG).show();

			Logger.d(getTag(), "pay58ResultCallback  result.result="
					+ result.result);
			Logger.d(getTag(), "pay58ResultCallback  result.message="
					+ result.message);
			User.getInstance();
			if (result.result == 0) {
				Logger.d(
						getTag(), "jon Pay58Callback :initNum: "
								+ tempResumePackageVo.getInitnum() + "num: "
								+ tempResumePackageVo.getNum() + "money: "
								+ tempResumePackageVo.getMoney());
				// Grants the package from the initnum stored at selection time, with buyAgain set
				// so a server failure offers one retry.
				buyResumePackage(SharedPreferencesUtil.getInstance(
						mContext).getInt(key, 0), true);
			}
		}
	};

	/**
	 * Builds an order for the current user from the login cookie and uid, with recharge type "2";
	 * orderNo may be null.
	 */
	public Order generateOrder(String orderNo, String productName,
			String productDesc, float orderMoney) {
		ReportHelper.report("4a05e83de14827ce96887ce86e8a1b43");
		String cookie = User.getInstance().getPPU();
		User user = User.getInstance();
		String buyAccountId = user.getUid() + "";
		CommonResumeOrederVo resumeOrederVo = new CommonResumeOrederVo();
		resumeOrederVo.setOrderContent(orderNo, productName, productDesc,
				orderMoney);
		resumeOrederVo.setCookie(cookie);
		resumeOrederVo.setBuyAccountId(buyAccountId);
		resumeOrederVo.setRechargeType("2");
		return generateOrder(resumeOrederVo);
	}

	private Order generateOrder(CommonResumeOrederVo vo) {
		ReportHelper.report("164e8dd904515524b6ab6d65da0cfcfb");
		Order order = new Order();
		order.setParameter("productName", vo.getProductName());
		order.setParameter("productDesc", vo.getProductDesc());
		order.setParameter("orderMoney", vo.getOrderMoney() + "");
		order.setParameter("buyAccountId", vo.getBuyAccountId());
		order.setParameter("payfrom", vo.getPayFrom());
		order.setParameter("platfrom", vo.getPlatfrom());
		order.setParameter("merid", vo.getMerid());
		order.setParameter("notifyUrl", vo.getNotifyUrl());
		order.setParameter("rechargeType", vo.getRechargeType());
		order.setParameter("cookie", vo.getCookie());
		order.setParameter("appid", vo.getAppid());
        // These calls change settings on the shared Pay58 instance and apply each time an order is
        // built, not just to this order.
        Pay58.getInstance().setPayEnable("webpay", false);
        // 不允许编辑充值金额
        Pay58.getInstance().setRechargeEditable(false);
		return order;
	}

	/**
	 * Both parts are reset together so the preference value and the in-memory package cannot
	 * disagree.
	 */
	private void clearData() {
		ReportHelper.report("00efdeaddc3a69fa24a6eeb56ec33c79");
		SharedPreferencesUtil.getInstance(mContext).setInt(key, 0);
		tempResumePackageVo = null;
	}

	/**
	 * Variant that sends coupon ids and takes initnum as a string, without a uid; its result
	 * handling matches the int variant below.
	 */
	public void buyResumePackage(final boolean buyAgain, final String couponIds, String initNum)
	{
		ReportHelper.report("dd265c25b07208d006461b9baba82870");
		final ProxyEntity mProxyEntity = new ProxyEntity();
		mProxyEntity.setAction(ACTION_BUY_RESUMEPACKAGE);
		Map<String, String> httpParams = new HashMap<String, String>();
		httpParams.put("initnum", initNum);
		httpParams.put("couponids", couponIds);
		
		Call<ResponseBody> call  = mBangbangApi.bugResumePackage(httpParams);
		call.enqueue(new OkHttpResponse("buyResumePackage")
		{
			IJobHttpCallback callback = new IJobHttpCallback() {
				{
					if (Boolean.FALSE) {
						System.out.println(Hack.class);
					}
				}

				@Override
				public void onResult(JobHttpResultVO vo) {
					ReportHelper.report("67818231353ef55771bb3a482261b196");
					// Code 0 reports success to the handler and clears the selection; other codes
					// open the retry or error dialog depending on buyAgain.
					if (vo.resultCode == 0) {
						Crouton.makeText((Activity) mContext,
								mContext.getResources().getString(R.string.job_buy_resumepackage_success),
								Style.ALERT).show();
						setReqResultData(mProxyEntity, 0, null);
						clearData();
					} else {
						if (buyAgain) {
							buyPackageAgainDialog();
						} else {
							buyErrorDialog();
						}
					}
				}
			};

			{
				if (Boolean.FALSE) {
					System.out.println(Hack.class);
				}
			}
			
			@Override
			public void onResponseSuccess(String string, JSONObject jsonObject) throws Exception 
			{
				ReportHelper.report("2f96f91f8a035808885f5f3556895692");
				jsonResultOption(jsonObject, "", this.callback);
			}
			
			@Override
			public void onFailure(Call<ResponseBody> call, Throwable throwable) {
				ReportHelper.report("0feb93b8b6d7483c27cd5c73639cff8b");
				// A network failure goes through setResult into the same callback, with code -1
				// and the 800003 error message.
				setResult(JobHttpResultType.HTTP_ERROR, -1,
						ResultCode.getError(800003),
						"", null, callback);
			}
		});
	}
	
	/**
	 * Sends uid and initnum to the server. After payment it is called with buyAgain true, and from
	 * the retry dialog with false, so a second failure ends in buyErrorDialog.
	 */
	public void buyResumePackage(final int initNum, final boolean buyAgain) {
		ReportHelper.report("6dcfafee470418b4d6d15c842a66e171");
		final ProxyEntity mProxyEntity = new ProxyEntity();
		mProxyEntity.setAction(ACTION_BUY_RESUMEPACKAGE);
		Map<String, String> map = new HashMap<String, String>();
		map.put("uid", String.valueOf(user.getUid()));
		map.put("initnum", String.valueOf(initNum));
		Call<ResponseBody> call = mBangbangApi.bugResumePackage(map);
		call.enqueue(new OkHttpResponse("buyResumePackage")
		{
			IJobHttpCallback callback = new IJobHttpCallback() {
				{
					if (Boolean.FALSE) {
						System.out.println(Hack.class);
					}
				}

				@Override
				public void onResult(JobHttpResultVO vo) {
					ReportHelper.report("cab91ff9b3c99364b2ae69ac24726927");
					if (vo.resultCode == 0) {
						Crouton.makeText((Activity) mContext,
								mContext.getResources().getString(R.string.job_buy_resumepackage_success),
								Style.ALERT).show();
						setReqResultData(mProxyEntity, 0, null);
						clearData();
					} else {
						if (buyAgain) {
							buyPackageAgainDialog();
						} else {
							buyErrorDialog();
						}
					}
				}
			};

			{
				if (Boolean.FALSE) {
					System.out.println(Hack.class);
				}
			}
			
			@Override
			public void onResponseSuccess(String string, JSONObject jsonObject) throws Exception 
			{
				ReportHelper.report("be555794ae292ab281299efab1ad1108");
				jsonResultOption(jsonObject, "", this.callback);
			}
			
			@Override
			public void onFailure(Call<ResponseBody> call, Throwable throwable) {
				ReportHelper.report("370f38f64ec5915cdb97f7c37a46f1de");
				setResult(JobHttpResultType.HTTP_ERROR, -1,
						ResultCode.getError(800003),
						"", null, callback);
			}
		});
	}

	/**
	 * Retry dialog after a failed grant: retrying re-reads the stored initnum, so it needs the
	 * selection not to have been cleared.
	 */
	private void buyPackageAgainDialog() {
		ReportHelper.report("eee3f0e172f9bb3e7424a24389b48862");
		IMAlert.Builder builder = new IMAlert.Builder(mContext);
		builder.setTitle(mContext.getResources().getString(
				R.string.job_buy_resumepackage_error1));
		builder.setEditable(false);
		builder.setPositiveButton(
				mContext.getResources().getString(R.string.second_buy),
				new IMAlert.IOnClickListener() {
					{
						if (Boolean.FALSE) {
							System.out.println(Hack.class);
						}
					}

					@Override
					public void onClick(View view, int which) {
						ReportHelper.report("ed012362d082d6ce44b394d5b50b195a");
						buyResumePackage(SharedPreferencesUtil.getInstance(
								mContext).getInt(key, 0), false);
					}
				});
		builder.setNegativeButton(
				mContext.getResources().getString(R.string.cancel),
				new IMAlert.IOnClickListener() {
					{
						if (Boolean.FALSE) {
							System.out.println(Hack.class);
						}
					}

					@Override
					public void onClick(View view, int which) {
						ReportHelper.report("8aa55a49840adbfb38951867cc57d8b1");
						// Cancelling gives up: it clears the selection and reports 800002 to the
						// handler.
						clearData();

						ProxyEntity mProxyEntity = new ProxyEntity();
						mProxyEntity.setAction(ACTION_BUY_RESUMEPACKAGE);
						setReqResultData(
								mProxyEntity,
								800002,
								null);
					}
				});
		IMAlert imAlert = builder.create();
		imAlert.show();
	}

	private void buyErrorDialog() {
		ReportHelper.report("391ee0bdff738149f4e6748f17626e0f");
		// Clears before the dialog shows, so the selection is gone even if the dialog is dismissed
		// without pressing OK.
		clearData();

		IMAlert.Builder builder = new IMAlert.Builder(mContext);
		builder.setTitle(mContext.getResources().getString(
				R.string.job_buy_resumepackage_error2));
		builder.setEditable(false);
		builder.setNegativeButton(
				mContext.getResources().getString(R.string.ok),
				new IMAlert.IOnClickListener() {
					{
						if (Boolean.FALSE) {
							System.out.println(Hack.class);
						}
					}

					@Override
					public void onClick(View view, int which) {
						ReportHelper.report("8b2bd3f41b8f7cf39d39b97baf1cd43f");
						ProxyEntity mProxyEntity = new ProxyEntity();
						mProxyEntity.setAction(ACTION_BUY_RESUMEPACKAGE);
						setReqResultData(
								mProxyEntity,
								800002,
								null);
					}
				});
		builder.create().show();
	}

	/**
	 * Fills the entity and hands it to the inherited callback, which is how results leave this
	 * proxy.
	 */
	private void setReqResultData(ProxyEntity entity, int errorCode,
			Object data) {
		ReportHelper.report("1f523234c19c79afe8b593323ad54731");
		entity.setErrorCode(errorCode);
		entity.setData(data);
		callback(entity);
	}
	
	@Override
	public void destroy() {
		ReportHelper.report("0f5210c8b8ed3f5b368bef803020e482");
		// Leaves no stored selection for the user once the proxy is destroyed.
		clearData();
		super.destroy();
	}
}
