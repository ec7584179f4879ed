/*
 * Shows a talent search screen inside a BaseActivity: a keyword box, a chosen city, the user's
 * remaining resume points and balance, a hot list and a recent search list. On inflation, init
 * reads the host intent, looks up the views, asks JobResumeSearchProxy for location, remaining
 * counts and the hot list, then attaches click listeners. The proxy's results come back through
 * onResponse, which fills the counts and the hot list. Each search path (button, hot item, recent
 * item) writes the keyword into the User job cache and then opens JobResumeFilterActivity with the
 * current city. City changes return through onActivityResult and replace mCityVo.
 */
package com.dortefen.bangjob.job.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.common.view.activity.SelectCityActivity;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.activity.JobResumeFilterActivity;
import com.dortefen.bangjob.job.model.vo.JobFilterJobVo;
import com.dortefen.bangjob.job.model.vo.JobHotResumeVo;
import com.dortefen.bangjob.job.model.vo.JobResumeRemainVo;
import com.dortefen.bangjob.job.proxy.JobResumeSearchProxy;
import com.dortefen.bangjob.job.utils.JobSharedPrefencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be placed in a layout whose Context is a BaseActivity, because every constructor casts the
 * context to it and the code relies on its keyboard, busy flag and activity-start methods.
 */
public class JobTalentSearchView extends IMLinearLayout implements IJobActivityProxy,
		View.OnClickListener {

	public final static String BACK_TO_TOP = "back_to_top";

	public final static String IS_FROM_SEARCHRESUME = "is_from_searchresume";
	public final static String RESUME_SEARCH_CITYVO = "resume_search_cityvo";

	private IMEditText job_et_resum_search;
	private IMButton job_bt_resum_search;

	private IMLinearLayout job_bt_resum_search_view;
	private IMTextView job_bt_resum_search_locate_city;
	private IMTextView job_tv_recent_search_lable;

	private IMTextView job_tv_present_resume_point;

	private IMTextView job_tv_remain_promote_account;

	private TableButtonGroup job_ll_hot_resume;
	private TableButtonGroup job_ll_recent_search_content;

	/**
	 * These three hold text templates with a "$" placeholder; handleRemains replaces the
	 * placeholder with real values.
	 */
	private String job_present_resume_point;
	private String job_remain_promote_account;
	private String job_remain_promote_money;

	private BaseActivity mContext;
	private JobResumeSearchProxy mRemSearchProxy;

	private String resumeKeyWord = null;

	/**
	 * City sent with every search; set from saved preferences at start and replaced when the user
	 * picks a city.
	 */
	private JobFilterJobVo mCityVo = new JobFilterJobVo();

	/**
	 * Set to 1 when the host intent carries BACK_TO_TOP, otherwise left at 0.
	 */
	private int backType = 0;

	private Intent intent = null;

	public JobTalentSearchView(Context context) {
		super(context);
		mContext = (BaseActivity) context;
	}

	public JobTalentSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = (BaseActivity) context;
	}

	public JobTalentSearchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = (BaseActivity) context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		init();
	}

	private void init() {
		intent = mContext.getIntent();
		if (intent.hasExtra(BACK_TO_TOP)) {
			backType = 1;
		}

		Logger.trace("bjob_jlss_jianlssy_show", "");

		// Views are looked up before the proxy requests are made, because the proxy callbacks
		// write into these views.
		initializeView();
		initializeData();
		setListener();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

	}

	@Override
	public void onPause() {
		// Clears the busy state that the search button sets before leaving for the filter screen.
		mContext.setOnBusy(false);
	}

	@Override
	public void onResume() {
		// Reloads the recent list each time the screen returns, so searches saved while away
		// appear.
		setRecentSearchView();
	}

	@Override
	public void onDestroy() {

	}

	private void initializeData() {

		mRemSearchProxy = new JobResumeSearchProxy(
				JobProxyCallbackHandlerProvider.get(this), mContext);
		mRemSearchProxy.getLocation();
		mRemSearchProxy.getRemainData();
		mRemSearchProxy.getHotPositionList();
	}

	/**
	 * The templates are rendered with "0" in a local copy, leaving the fields with their "$"
	 * intact for handleRemains to fill later.
	 */
	private void initializeView() {
		job_present_resume_point = getResources().getString(
				R.string.zp_present_resume_point);
		job_remain_promote_account = getResources().getString(
				R.string.zp_remain_promote_account);
		job_remain_promote_money = getResources().getString(
				R.string.zp_remain_promote_money);
		job_tv_present_resume_point = (IMTextView) findViewById(R.id.job_tv_present_resume_point);
		job_tv_remain_promote_account = (IMTextView) findViewById(R.id.job_tv_remain_promote_account);
		job_bt_resum_search_locate_city = (IMTextView) findViewById(R.id.job_bt_resum_search_locate_city);
		job_et_resum_search = (IMEditText) findViewById(R.id.job_et_resum_search_first);
		job_et_resum_search
				.setOnFocusChangeListener(new OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						// Redraws the parent when the box gains or loses focus, so parent drawing
						// that depends on focus is refreshed.
						View parent = (View) v.getParent();
						parent.postInvalidate();
					}
				});
		job_et_resum_search.setOnClickListener(this);
		job_bt_resum_search = (IMButton) findViewById(R.id.job_bt_resum_search);
		job_ll_hot_resume = (TableButtonGroup) findViewById(R.id.job_ll_hot_resume);
		job_bt_resum_search_view = (IMLinearLayout) findViewById(R.id.job_bt_resum_search_view);

		job_tv_present_resume_point.setText(Html.fromHtml(StringUtils.replace(
				job_present_resume_point, "$", "0")));
		job_tv_remain_promote_account.setText(Html
				.fromHtml(StringUtils.replace(job_remain_promote_account, "$",
						"0")));
		job_ll_recent_search_content = (TableButtonGroup) findViewById(R.id.job_ll_recent_search_content);
		job_ll_recent_search_content
				.setOnItemClickListener(recentItemOnClickListener);
		job_tv_recent_search_lable = (IMTextView) findViewById(R.id.job_tv_recent_search_lable);
		setLoacateCity();
		// 设置最近搜索数据
		setRecentSearchView();
	}

	/**
	 * 设置最近搜索过滤数据
	 */
	private void setRecentSearchView() {
		String recentSearchList = JobSharedPrefencesUtil.getInstance()
				.getTalentSearchRecentList();
		// Empty and all-comma strings are both hidden; for example ",," splits to zero items
		// because split drops trailing empty strings.
		if (TextUtils.isEmpty(recentSearchList)) {
			job_ll_recent_search_content.setVisibility(View.INVISIBLE);
			job_tv_recent_search_lable.setVisibility(View.INVISIBLE);
		} else {
			String[] ss = recentSearchList.split(",");
			if (ss == null || ss.length == 0) {
				job_ll_recent_search_content.setVisibility(View.INVISIBLE);
				job_tv_recent_search_lable.setVisibility(View.INVISIBLE);
			} else {
				job_ll_recent_search_content.setVisibility(View.VISIBLE);
				job_tv_recent_search_lable.setVisibility(View.VISIBLE);
				List<JobHotResumeVo> list = new ArrayList<JobHotResumeVo>();
				// Each comma-separated entry becomes one item; a stored value of "java,sales"
				// gives two items, which the padding below then raises to three.
				for (int i = 0; i < ss.length; i++) {
					JobHotResumeVo vo = new JobHotResumeVo();
					vo.setCatename(ss[i]);
					list.add(vo);
				}

				// 不足三项时用空项补齐
				if (list.size() == 1) {
					JobHotResumeVo vo = new JobHotResumeVo();
					vo.setCatename("");
					list.add(vo);
					JobHotResumeVo vo2 = new JobHotResumeVo();
					vo2.setCatename("");
					list.add(vo2);
				} else if (list.size() == 2) {
					JobHotResumeVo vo = new JobHotResumeVo();
					vo.setCatename("");
					list.add(vo);
				}

				job_ll_recent_search_content.setDataList(list);
			}
		}
	}

	/**
	 * 读取保存的定位城市并显示，没有时默认北京
	 */
	private void setLoacateCity() {
		String locate = SharedPreferencesUtil.getInstance(mContext).getString(
				"locate_city");
		String cityId = SharedPreferencesUtil.getInstance(mContext).getString(
				"locate_city_id");
		// When nothing is saved yet, a fixed city name with id "1" is used and written back, so
		// later reads find it.
		if (StringUtils.isBlank(locate) || StringUtils.isEmpty(locate)) {
			locate = "北京";
			cityId = "1";
			SharedPreferencesUtil.getInstance(mContext).setString(
					"locate_city", locate);
			SharedPreferencesUtil.getInstance(mContext).setString(
					"locate_city_id", "1");
		}
		mCityVo.setmId(cityId);
		mCityVo.setmName(locate);
		job_bt_resum_search_locate_city.setText(locate);
	}

	private void setListener() {
		job_bt_resum_search_view.setOnClickListener(this);
		job_bt_resum_search.setOnClickListener(this);
		job_bt_resum_search_locate_city.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.job_bt_resum_search_view:
			mContext.hideIMSoftKeyboard();
			break;
		case R.id.job_bt_resum_search_locate_city:
			Intent in = new Intent(mContext, SelectCityActivity.class);
			mContext.startActivityForResult(in,
					JobMainInterfaceActivity.REQUEST_CODE_TALENT_SEARCH_SELECT_CITY);
			break;
		// Only logs the tap; the actual search starts from the button.
		case R.id.job_et_resum_search_first:
			Logger.trace("bjob_fjqzz_sjl_searchbox_click");
			break;
		case R.id.job_bt_resum_search:
			Logger.trace("bjob_fjqzz_sjl_searchbutton_click", "");
			// The busy flag stays on until onPause clears it after the filter screen opens.
			mContext.setOnBusy(true);
			mContext.hideIMSoftKeyboard();
			User user = User.getInstance();

			// The trimmed text is used even when empty; the keyword reaches the next screen
			// through the User job cache, not the intent.
			resumeKeyWord = job_et_resum_search.getText().toString().trim();
			user.getJobCache().setResumeSearchKey(resumeKeyWord);
			user.getJobCache().setJobSearch(true);
			enterResumeFilterActivity();
			break;
		default:
			break;
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onResponse(ProxyEntity entity) {
		int errorCode = entity.getErrorCode();
		// Any non-zero code shows the entity's data as an alert and skips both handlers.
		if (errorCode != 0) {
			Crouton.makeText(mContext, entity.getData().toString(),
					Style.ALERT).show();
		} else {
			String action = entity.getAction();
			Object mCallbackEntity = entity.getData();
			// Responses are routed by their action string; an unmatched action is ignored.
			if (action.equals("JobResumeSearchProxy.action_job_get_remains"))
				handleRemains((JobResumeRemainVo) mCallbackEntity);
			if (action.equals("JobResumeSearchProxy.action_get_hot_positionlist")) {
				// The proxy is expected to deliver an ArrayList of JobHotResumeVo for this action;
				// the cast is unchecked.
				ArrayList<JobHotResumeVo> mHotResumeVOs = (ArrayList<JobHotResumeVo>) mCallbackEntity;
				addDynamicView(mHotResumeVOs);
			}
		}

	}

	@Override
	public boolean onBackPressed() {

		// Returning false leaves back handling to the host activity.
		return false;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	/**
	 * 处理免费简历点，以及点数
	 * 
	 * @param mRemainVo
	 */
	private void handleRemains(JobResumeRemainVo mRemainVo) {
		// The result is stored back into the field, so the placeholder is replaced in the saved
		// template itself.
		job_present_resume_point = StringUtils.replace(job_present_resume_point,
				"$", mRemainVo.getFreeresume() + "");
		job_tv_present_resume_point.setText(Html
				.fromHtml(job_present_resume_point));

		String resumeremain = mRemainVo.getResumeremain();

		// A positive resume count shows the count template; otherwise the money template is shown
		// instead, in the same text view.
		if (Float.parseFloat(resumeremain) > 0) {
			job_remain_promote_account = StringUtils.replace(
					job_remain_promote_account, "$",
					mRemainVo.getResumeremain());
			job_tv_remain_promote_account.setText(Html
					.fromHtml(job_remain_promote_account));
		} else {
			String money = "0";
			// Only the exact string "0.0" becomes "0"; any other balance, such as "12.5", is shown
			// as returned.
			if (!mRemainVo.getBalanceremain().equals("0.0"))
				money = mRemainVo.getBalanceremain();

			job_remain_promote_money = StringUtils.replace(
					job_remain_promote_money, "$", money);
			job_tv_remain_promote_account.setText(Html
					.fromHtml(job_remain_promote_money));
		}
	}

	/**
	 * 显示接口返回热门职位数据
	 * 
	 * @param mlist
	 */
	@SuppressLint("NewApi")
	private void addDynamicView(List<?> mlist) {
		// The listener is attached each time a new list arrives.
		job_ll_hot_resume.setDataList(mlist);
		job_ll_hot_resume.setOnItemClickListener(itemOnClickListener);
	}

	private TableButtonGroup.ItemOnClickListener recentItemOnClickListener = new TableButtonGroup.ItemOnClickListener() {
		@Override
		public void itemOnClick(JobHotResumeVo selectedVO) {

			Logger.trace("bjob_fjqzz_sjl_zjbq_click");
			User user = User.getInstance();

			// Blank entries, including the padding added by setRecentSearchView, are skipped, so
			// tapping them does nothing.
			resumeKeyWord = selectedVO.getCatename().trim();
			if (!TextUtils.isEmpty(resumeKeyWord)) {
				user.getJobCache().setResumeSearchKey(resumeKeyWord);
				user.getJobCache().setJobSearch(true);
				enterResumeFilterActivity();
			}
		}
	};

	private TableButtonGroup.ItemOnClickListener itemOnClickListener = new TableButtonGroup.ItemOnClickListener() {
		@Override
		public void itemOnClick(JobHotResumeVo selectedVO) {
			User user = User.getInstance();

			Logger.trace("bjob_fjqzz_sjl_rmbq_click", "", "type",
					selectedVO.getCatename());
			// Unlike the recent list, this path does not check for an empty name before searching.
			resumeKeyWord = selectedVO.getCatename().trim();
			user.getJobCache().setResumeSearchKey(resumeKeyWord);
			user.getJobCache().setJobSearch(true);
			enterResumeFilterActivity();
		}
	};

	/**
	 * 进入筛选界面
	 */
	private void enterResumeFilterActivity() {
		// The search key was already written to the User job cache by every caller; this intent
		// carries only the city and the origin flag.
		Intent intent = new Intent(mContext, JobResumeFilterActivity.class);
		intent.putExtra(RESUME_SEARCH_CITYVO, mCityVo);
		intent.putExtra(IS_FROM_SEARCHRESUME, true);

		mContext.startActivity(intent);
		mContext.overridePendingTransition(R.anim.slide_in_from_right,
				R.anim.slide_out_to_left);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == JobMainInterfaceActivity.REQUEST_CODE_TALENT_SEARCH_SELECT_CITY) {
			if (resultCode == BaseActivity.RESULT_OK) {
				// The city picker returns the result under "city_out"; a null city leaves the
				// previous choice in place.
				City city = (City) data.getSerializableExtra("city_out");

				if (city != null) {
					// A new object replaces the old one, so an intent already sent keeps the city
					// it was given.
					this.mCityVo = new JobFilterJobVo();
					mCityVo.setmId(city.getId());
					mCityVo.setmName(city.getName());
					// Names longer than three characters are cut: a four-character name shows its
					// first two characters followed by "..".
					if (mCityVo.getmName().length() > 3) {
						job_bt_resum_search_locate_city.setText(mCityVo.getmName().substring(
								0, 2) + "..");
					} else {
						job_bt_resum_search_locate_city.setText(mCityVo.getmName());
					}

				}
			}
		}
	}

}
