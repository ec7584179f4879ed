/*
 * Shows an action sheet of paid promotion options for one job post and opens the matching purchase
 * web page. start builds the sheet rows from the flags of a BusinessProductDelegateVo and keeps
 * that vo. onOtherButtonClick maps the tapped row back to an option type by its title. A
 * registered listener for that option handles the tap; without one, startWebPage builds a URL and
 * launches BusinessProductWebActivity for result with REQ_CODE. When the result reaches the host
 * BaseActivity, resultListener reloads the post's state through getBusinessState and passes the
 * new vo to the callback set with setStateCallBack.
 */
package com.dortefen.bangjob.business.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.dortefen.bangbang.uicomponents.other.IActionSheetListener;
import com.dortefen.bangbang.uicomponents.v2.actionsheet.RecommendAcitonSheetVo;
import com.dortefen.bangbang.uicomponents.v2.actionsheet.RecommendActionSheet;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.business.activity.BusinessProductWebActivity;
import com.dortefen.bangjob.job.activity.JobCommWebActivity;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.component.trace.CFTracer;
import com.dortefen.bangjob.business.model.vo.BusinessProductDelegateVo;
import com.dortefen.client.framework.protoconfig.serviceapi.api.BangbangApi;
import com.dortefen.client.framework.rx.retrofit.OkHttpResponse;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.StringListValueCheckUtils;
import com.dortefen.client.framework.utils.sp.CouponSPContents;
import com.dortefen.client.framework.utils.sp.SpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * 商业化产品操作代理
 * 
 */
public class BusinessProductDelegate implements IActionSheetListener {

	private String mTag;
	private FragmentActivity mActivity;

	// 精选职位点击时的回调
	private BusinessProductOptionClickListener essenceOptionClickListener;
	// 置顶点击时的回调
	private BusinessProductOptionClickListener topOptionClickListener;
	// 智能推广点击时的回调
	private BusinessProductOptionClickListener advtOptionClickListener;
	// CPC点击时的回调
	private BusinessProductOptionClickListener cpcOptionClickListener;

	/**
	 * These are the rows of the sheet now shown. onOtherButtonClick indexes the list with the
	 * tapped row's position, so its order must match the order start added the rows in.
	 */
	private ArrayList<RecommendAcitonSheetVo> mActionSheetData;

	/**
	 * Holds the vo from the last successful start call. The click handler and resultListener both
	 * read it, and it is null until start runs with a non-null vo.
	 */
	private BusinessProductDelegateVo currentHolderVo = null;

	// 页面状态回调
	public interface BusVoRequester {
		/**
		 * Receives the reloaded state, or null when the request fails or respCode is not 0.
		 */
		void onData(BusinessProductDelegateVo pDelegateVo);
	}

	/**
	 * Set through setStateCallBack and called only on the activity-result path.
	 */
	private BusVoRequester currentStateCallback = null;

	// 操作类型
	public final static String OPTION_ESSENCE = "-1";// 精选	-1
	/**
	 * Option codes are matched with equals in startWebPage. Except for OPTION_CAP and
	 * OPTION_REFRESH, the code also becomes a path segment of the purchase URL and the
	 * "optionType" extra.
	 */
	public final static String OPTION_ADVT = "2";// 智能推广	2
	public final static String OPTION_TOP = "3";// 置顶			3
	public final static String OPTION_CPC = "1";// 精准推广	1
	public final static String OPTION_CAP = "4";// 优选职位
    public final static String OPTION_REFRESH = "5";// 立即刷新
	/**
	 * Request code for purchase-page launches; resultListener reacts to this code only.
	 */
	public static final int REQ_CODE = 37353;

	/**
	 * Registers resultListener with the host so that returning from a purchase page reloads state.
	 * Any activity that is not a BaseActivity throws an Error here.
	 */
	public BusinessProductDelegate(FragmentActivity activity) {
		this.mActivity = activity;
		mTag = this.getClass().getSimpleName();
		if (activity instanceof BaseActivity) {
			((BaseActivity) activity).addActivityResultListner(resultListener);
		} else {
			throw new Error("咦，传入的Activity怎么不是BaseActivity 的子类!!!...说好都用BaseActivity么，谁又弄错了，喵了个咪的~~~~");
		}
	}

	/**
	 * 弹出商业化产品操作列表
	 * 
	 */
	public void start(BusinessProductDelegateVo vo) {
		// A null vo only logs and returns, so the sheet is not shown and the earlier
		// currentHolderVo stays.
		if (vo == null) {
			Logger.te(mTag, "商业产品代理无法启动，缺少有效的数据 BusinessProductDelegateVo！");
			return;
		}
		currentHolderVo = vo;
		Logger.td(mTag, vo.toString());
		// The list object is kept and cleared, so rows from an earlier call never mix with the new
		// ones.
		if (mActionSheetData == null) {
			mActionSheetData = new ArrayList<RecommendAcitonSheetVo>();
		} else {
			mActionSheetData.clear();
		}

		// Rows go in a fixed order: essence, precision (CPC), top, smart promotion, preferred,
		// each only when its flag is set. If only cantop and isShowCap are set, top is index 0 and
		// preferred is index 1. The essence title comes from the vo; the other titles come from
		// string resources that onOtherButtonClick compares against.
		if (vo.isCanEssence()) {
			// 精选
			RecommendAcitonSheetVo recommendAcitonSheetVo = getRecommendItemData(vo.getEssenceBtnStr(),
					mActivity.getString(R.string.business_product_essence_job_desc), R.drawable.essence_job,
					R.drawable.invite_right_arrow, -1);
			new RecommendAcitonSheetVo();
			mActionSheetData.add(recommendAcitonSheetVo);
		}
		if (vo.isCanCpc()) {
			// 精准
			RecommendAcitonSheetVo recommendAcitonSheetVo = getRecommendItemData(mActivity.getString(R.string.business_product_set_precision),
					mActivity.getString(R.string.business_product_set_precision_desc), R.drawable.accurate_recommend,
					R.drawable.invite_right_arrow, -1);
			new RecommendAcitonSheetVo();
			mActionSheetData.add(recommendAcitonSheetVo);
		}
		if (vo.isCanTop()) {
			// -1 means no tip image, the same value the other rows pass.
			int tipPcID = -1;
			// The discount tip is shown only when isShowHui is at least 1 and this job id is not
			// yet in the user's clicked list in "job.coupon". Opening the top page with isShowHui
			// at least 1 adds the id through updateCouponIDRecord, so the tip goes away on the
			// next start.
			if (vo.isShowHui() >= 1) {
				// 需要检测前端是否已经点击过了, 有就不添加tip了.
				String saveKey = User.getInstance().getUid() + CouponSPContents.KEY_COUPON_POSITION_DETAIL_CLICKED_ID_LIST;
				if (!StringListValueCheckUtils.isValueInCheckdStringListBySpKey("job.coupon", saveKey, vo.getJobID())) {
					tipPcID = R.drawable.icon_tip_diacount;
				}
			}
			// 置顶
			RecommendAcitonSheetVo recommendAcitonSheetVo = getRecommendItemData(mActivity.getString(R.string.business_product_set_top),
					mActivity.getString(R.string.business_product_set_top_desc), R.drawable.set_top,
					R.drawable.invite_right_arrow, tipPcID);
			new RecommendAcitonSheetVo();
			mActionSheetData.add(recommendAcitonSheetVo);
		}
		if (vo.isCanAdvt()) {
			// 智能
			RecommendAcitonSheetVo recommendAcitonSheetVo = getRecommendItemData(mActivity.getString(R.string.business_product_set_intelligence),
					mActivity.getString(R.string.business_product_set_intelligence_desc), R.drawable.essence_job,
					R.drawable.invite_right_arrow, -1);
			new RecommendAcitonSheetVo();
			mActionSheetData.add(recommendAcitonSheetVo);
		}
		if (vo.isIsShowCap()) {
			// 优选
			RecommendAcitonSheetVo recommendAcitonSheetVo = getRecommendItemData(mActivity.getString(R.string.business_product_set_cap),
					mActivity.getString(R.string.business_product_set_cap_desc), R.drawable.essence_cap,
					R.drawable.invite_right_arrow, -1);
			new RecommendAcitonSheetVo();
			mActionSheetData.add(recommendAcitonSheetVo);
		}

		// The sheet reports taps back to this object through IActionSheetListener. Cancel or a tap
		// outside only dismisses it.
		RecommendActionSheet.createBuilder(mActivity, mActivity.getSupportFragmentManager()).setCancelButtonTitle(mActivity.getString(R.string.cancel))
				.setRecommendDataList(mActionSheetData) // 加入推荐列表
				.setCancelableOnTouchOutside(true).setListener(this).show();

	}

	/**
	 * Builds one sheet row; iconTopTipID is -1 when the row has no tip.
	 */
	private RecommendAcitonSheetVo getRecommendItemData(String title, String desc, int iconleftId, int iconRightId, int iconTopTipID) {
		RecommendAcitonSheetVo temp = new RecommendAcitonSheetVo();
		temp.setTitleName(title);
		temp.setTitleDesc(desc);
		temp.setLeftImageId(iconleftId);
		temp.setRightImageId(iconRightId);
		temp.setTitleTipImgId(iconTopTipID);
		return temp;
	}

	public void setStateCallBack(BusVoRequester re) {
		currentStateCallback = re;
	}

	@Override
	public void onDismiss(Fragment fragment, boolean flag) {

	}

	@Override
	public void onOtherButtonClick(Fragment fragment, int index) {
		// index is the position of the tapped row in mActionSheetData.
		if (mActionSheetData != null && !mActionSheetData.isEmpty()) {
			String optionType = "";
			RecommendAcitonSheetVo recommendAcitonSheetVo = mActionSheetData.get(index);
			if (null != recommendAcitonSheetVo) {
				String titleName = recommendAcitonSheetVo.getTitleName();
				// CPC is the default, and each branch that matches replaces it. If the title
				// matches no branch, the default stands and the precision page opens.
				optionType = OPTION_CPC;
				// The essence title is checked first, against the vo's own text. In each branch
				// with a listener, a registered listener takes the tap and the method returns
				// without opening a web page.
				if (currentHolderVo.getEssenceBtnStr().equals(titleName)) {
					trace("bjob_gl_zw_jpzw_click");
					optionType = OPTION_ESSENCE;
					Logger.td(mTag, "onOtherButtonClick", "设置精品");
					if (null != getEssenceOptionClickListener()) {
						getEssenceOptionClickListener().onClick(optionType);
						return;
					}
				} else if (mActivity.getString(R.string.business_product_set_top).equals(titleName)) {
					// 置顶
					Logger.td(mTag, "onOtherButtonClick", "置顶");
					trace("bjob_gl_zw_zd_click");
					optionType = OPTION_TOP;
					if (null != getTopOptionClickListener()) {
						getTopOptionClickListener().onClick(optionType);
						return;
					}
				} else if (mActivity.getString(R.string.business_product_set_intelligence).equals(titleName)) {
					// 智能
					Logger.td(mTag, "onOtherButtonClick", "智能");
					trace("bjob_gl_zw_zntg_click");
					optionType = OPTION_ADVT;
					if (null != getAdvtOptionClickListener()) {
						getAdvtOptionClickListener().onClick(optionType);
						return;
					}
				} else if (mActivity.getString(R.string.business_product_set_precision).equals(titleName)) {
					// 精准推广
					Logger.td(mTag, "onOtherButtonClick", "精准推广");
					trace("bjob_gl_zw_jztg_click");
					optionType = OPTION_CPC;
					if (null != getCpcOptionClickListener()) {
						getCpcOptionClickListener().onClick(optionType);
						return;
					}
				} else if (mActivity.getString(R.string.business_product_set_cap).equals(titleName)) {
					// 优选
					Logger.td(mTag, "onOtherButtonClick", "优选职位");
					optionType = OPTION_CAP;
					trace("bjob_gl_zw_cap_click");
				}
				startWebPage(mActivity, currentHolderVo, optionType);
			}
		}
	}
	
	/**
	 * 将刚刚点击的PositionID记录到指定的sp文件中。
	 * @param clickedId
	 */
	private static void updateCouponIDRecord(String clickedId){
		// Uses the same uid-prefixed key that start reads, so each user keeps a separate list.
		String saveKey = User.getInstance().getUid() + CouponSPContents.KEY_COUPON_POSITION_DETAIL_CLICKED_ID_LIST;
		String saveListStr = SpManager.getInstance().getSP("job.coupon").getString(saveKey, "");
		List<String> saveList = StringListValueCheckUtils.addValueToSpStringList(saveListStr, clickedId);
		if(null == saveList){
			saveList = new ArrayList<String>();
		}
		saveList.add(clickedId);
		if(null != saveList){
			// The list is stored as a JSON array string under that key in the "job.coupon"
			// preferences.
			String saveStr = JsonUtils.toJson(saveList);
			SpManager.getInstance().getSP("job.coupon").setString(saveKey, saveStr);
		}
	}

	private void trace(String traceKey) {
		// Tags the event with the user's VIP type under "type", or "-1" when there is no
		// JobUserInfo.
		JobUserInfo info = JobUserInfo.getInstance();
		String temp = "-1";
		if (info != null) {
			temp = info.getUserTypeVip();
		}
		CFTracer.trace(traceKey, "", "type", temp + "");
	}

	/**
	 * 提供给JS调用的方法.
	 * @param activity
	 * @param currentHolderVo
	 * @param optionType
	 */
	public static void jsStartWebPage(Activity activity, BusinessProductDelegateVo currentHolderVo, String optionType){
		// Entry point for JS callers; it only forwards to startWebPage.
		startWebPage(activity, currentHolderVo, optionType);
	}
	
	public static void startWebPage(Context context, BusinessProductDelegateVo currentHolderVo, String optionType) {
		// Essence and smart promotion keep the default source "/2000/"; top and precision replace
		// it. For OPTION_TOP with post id "123", the URL becomes the base + "3" + "/17131401/" +
		// "123" + "?s=" followed by the current time in milliseconds.
		String stringContent = "";
		Intent intent = new Intent(context, BusinessProductWebActivity.class);
		String url = "https://cube.example/cube/m/pm/";
		String source = "/2000/";
		String positionID =  currentHolderVo.getPostId();
		String industryid = "4";
		if (optionType.equals(OPTION_ESSENCE)) {
			// 精选  -1
		} else if (optionType.equals(OPTION_TOP)) {
			// 置顶		3
			intent.putExtra("introduceUrl", "https://intro.example/zcm_intropage/settop");
			url = "https://cube.example/cube/m/pm/";
			stringContent = context.getString(R.string.business_product_set_top);
			optionType = "3";
			source = "/17131401/";
			// When the discount tip applies, this records the job id so start hides the tip next
			// time, and it traces the discount entry click.
			if(currentHolderVo.isShowHui() >= 1){
				updateCouponIDRecord(currentHolderVo.getJobID());
				Map<String,String> params1 = new HashMap<>();
				params1.put("type ", "2");
				CFTracer.trace("job_top_discount_entry_click", "", params1);
			}
			// isvip is "1" only when JobUserInfo exists and reports VIP; otherwise it is "0".
			CFTracer.trace("business_top_clicked", null, "industryid", industryid, "isvip", (JobUserInfo.getInstance()!=null&&JobUserInfo.getInstance().isVip())?"1":"0");
		} else if (optionType.equals(OPTION_ADVT)) {
			// 智能	2
			url = "https://cube.example/cube/m/pm/";
			stringContent = context.getString(R.string.business_product_set_intelligence);
			optionType = "2";
			CFTracer.trace("business_advt_clicked", null, "industryid", industryid, "isvip", (JobUserInfo.getInstance()!=null&&JobUserInfo.getInstance().isVip())?"1":"0");
		} else if (optionType.equals(OPTION_CPC)) {
			// 精准   1
			intent.putExtra("introduceUrl", "https://intro.example/zcm_intropage/precise");
			url = "https://cube.example/cube/m/pm/";
			stringContent = context.getString(R.string.business_product_set_precision);
			optionType = "1";
			source = "/207000/";
			CFTracer.trace("business_cpc_clicked", null, "industryid", industryid, "isvip", (JobUserInfo.getInstance()!=null&&JobUserInfo.getInstance().isVip())?"1":"0");
		}else if(optionType.equals(OPTION_CAP)){
            // 优选
			stringContent = context.getString(R.string.business_product_set_cap);
			url = START_CAP_URL + "?infoid=" + currentHolderVo.getPostId() + "&source=zcm";
			intent.putExtra("title", stringContent);
			currentHolderVo.setUrl(url);
			Bundle bundle = new Bundle();
			bundle.putParcelable("vo", currentHolderVo);
			intent.putExtras(bundle);
            // Only an Activity context launches for result with REQ_CODE, so only then does
            // resultListener reload state.
            if (context instanceof Activity){
				((Activity) context).startActivityForResult(intent, REQ_CODE);
            }else {
				context.startActivity(intent);
			}
			return;
        }else if(optionType.equals(OPTION_REFRESH)) {
			// Refresh opens a different web activity without the vo and not for result, so no
			// state reload follows.
			Intent intent1 = new Intent(context, JobCommWebActivity.class);
			intent1.putExtra("JobCommWebActivity.param_string_title", "购买刷新");
			intent1.putExtra("JobCommWebActivity.param_boolean_isppu", true);
			intent1.putExtra("JobCommWebActivity.param_string_url", JobFunctionalUtils.getVipRefreshUrl(currentHolderVo.getPostId(), "zcm1"));
			context.startActivity(intent1);
			return;
		}

		// This tail is shared by essence, top, smart promotion, precision and any unmatched code;
		// for those the URL is built from the base, code, source and post id.
		intent.putExtra("title", stringContent);
		intent.putExtra("optionType", optionType);
		url += optionType + source + positionID + "?s=" + System.currentTimeMillis();
		currentHolderVo.setUrl(url);
		Bundle bundle = new Bundle();
		bundle.putParcelable("vo", currentHolderVo);
		intent.putExtras(bundle);
		if(context instanceof Activity){
			((Activity) context).startActivityForResult(intent, REQ_CODE);
		}else{
			context.startActivity(intent);
		}

	}

	public static final String START_CAP_URL = "https://cap.example/cpa/zcmindex";

	public BusinessProductOptionClickListener getEssenceOptionClickListener() {
		return essenceOptionClickListener;
	}

	public void setEssenceOptionClickListener(BusinessProductOptionClickListener essenceOptionClickListener) {
		this.essenceOptionClickListener = essenceOptionClickListener;
	}

	public BusinessProductOptionClickListener getTopOptionClickListener() {
		return topOptionClickListener;
	}

	public void setTopOptionClickListener(BusinessProductOptionClickListener topOptionClickListener) {
		this.topOptionClickListener = topOptionClickListener;
	}

	public BusinessProductOptionClickListener getAdvtOptionClickListener() {
		return advtOptionClickListener;
	}

	public void setAdvtOptionClickListener(BusinessProductOptionClickListener advtOptionClickListener) {
		this.advtOptionClickListener = advtOptionClickListener;
	}

	public BusinessProductOptionClickListener getCpcOptionClickListener() {
		return cpcOptionClickListener;
	}

	public void setCpcOptionClickListener(BusinessProductOptionClickListener cpcOptionClickListener) {
		this.cpcOptionClickListener = cpcOptionClickListener;
	}

	/**
	 * Receives the option code. A listener set for an option takes that option's tap in place of
	 * the web page.
	 */
	public interface BusinessProductOptionClickListener {
		void onClick(String optionType);
	}

	private PreferenceManager.OnActivityResultListener resultListener = new PreferenceManager.OnActivityResultListener() {

		@Override
		public boolean onActivityResult(final int requestCode, int resultCode, Intent data) {
			// Reloads with the post id and mvip of the last vo passed to start. The listener
			// returns false for every request code.
			if (requestCode == REQ_CODE) {
				// 需要刷新当前页面状态数据
				if (null != currentHolderVo) {
					getBusinessState(currentHolderVo.getPostId(), currentHolderVo.getMvip(), new BusVoRequester() {

						@Override
						public void onData(BusinessProductDelegateVo pDelegateVo) {
							// A null result, from a failure or a non-zero respCode, is dropped; a
							// callback is needed for the new state to go anywhere.
							if (pDelegateVo != null) {
								Logger.d(mTag, "获取Activity Result,并刷新帖子信息为:" + pDelegateVo.toString());
								if (null != currentStateCallback) {
									currentStateCallback.onData(pDelegateVo);
								}
							}

						}
					});
				}
			}
			return false;

		}

	};

	/**
	 * Runs asynchronously through enqueue and sends the user id, the post id and a constant 13.
	 * The requester is called once, with a vo or with null, on every path shown.
	 */
	public void getBusinessState(final String postId, final int mvip, final BusVoRequester requester) {
		BangbangApi bangbangApi = RetrofitApiFactory.createApi(BangbangApi.class);
		Call<ResponseBody> call = bangbangApi.getBusinessState(User.getInstance().getUid(), postId, 13);
		call.enqueue(new OkHttpResponse("getBusinessState") {
			@Override
			public void onResponseSuccess(String result, JSONObject json) throws Exception {
				// A respCode of 0 is success. If respData has no "bizstate", the vo carries only
				// mvip, the essence flag and the post id.
				if (json.getInt("respCode") == 0) {
					JSONObject jsonObject = json.getJSONObject("respData");
					BusinessProductDelegateVo pDelegateVo = new BusinessProductDelegateVo();
					if (jsonObject.has("bizstate")) {
						JSONObject state = jsonObject.getJSONObject("bizstate");
						// The first six keys use getInt, which throws JSONException when a key is
						// missing. isCap and isShowCap use optInt, so a missing key reads as 0,
						// meaning false.
						pDelegateVo.setAdvt(state.getInt("isadvt") > 0);
						pDelegateVo.setCanAdvt(state.getInt("canadvt") > 0);
						pDelegateVo.setCpc(state.getInt("iscpc") > 0);
						pDelegateVo.setCanCpc(state.getInt("cancpc") > 0);
						pDelegateVo.setTop(state.getInt("istop") > 0);
						pDelegateVo.setCanTop(state.getInt("cantop") > 0);
						pDelegateVo.setIsCap(state.optInt("isCap") > 0);
						pDelegateVo.setIsShowCap(state.optInt("isShowCap") > 0);
					}

					pDelegateVo.setMvip(mvip);
					// Essence does not come from the server; it is allowed when mvip is above 0.
					// With mvip 0, start leaves out the essence row.
					pDelegateVo.setCanEssence(mvip > 0 ? true : false);
					pDelegateVo.setPostId(postId + "");
					requester.onData(pDelegateVo);
				} else {
					Logger.e(mTag, "getQuickBusinessList response error!");
					requester.onData(null);
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				// A network failure reports null to the requester.
				Logger.e(mTag, "getQuickBusinessList response error!");
				requester.onData(null);
			}

		});
	}

	public FragmentActivity getContext() {
		return mActivity;
	}
    
}
