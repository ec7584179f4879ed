/*
 * Resume search start page: a keyword box, a city picker, hot search tags from the server,
 * recent-search tags from local storage and two quota lines. A search can start from the search
 * button, a hot tag or a recent tag. Each route stores the keyword in JobCache, sets its search
 * flag and then calls enterResumeFilterActivity, which passes only the city and a source flag in
 * the intent. The city starts from shared preferences and is replaced by the SelectCityActivity
 * result. Quota text comes from GetRemainDataTask; hot tags come from JobResumeSearchProxy through
 * onResponse; recent tags are rebuilt on every onResume.
 */
package com.dortefen.bangjob.job.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.task.job.GetRemainDataTask;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.common.view.activity.SelectCityActivity;
import com.dortefen.bangbang.uicomponents.v2.custom.CellViewGroup;
import com.dortefen.bangjob.job.component.JobPositionCardView;
import com.dortefen.bangjob.job.model.vo.JobCache;
import com.dortefen.bangjob.job.model.vo.JobFilterJobVo;
import com.dortefen.bangjob.job.model.vo.JobHotResumeVo;
import com.dortefen.bangjob.job.model.vo.JobResumeRemainVo;
import com.dortefen.bangjob.job.proxy.JobResumeSearchProxy;
import com.dortefen.bangjob.job.utils.JobSharedPrefencesUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class JobTalentSearchActivity extends RxActivity {

	/**
	 * Only the presence of this extra matters; init then sets backType to 1.
	 */
	public static final String BACK_TO_TOP = "back_to_top";
	/**
	 * The city sent to the filter page; setLoacateCity fills it from preferences, and a city
	 * picked in SelectCityActivity replaces the whole object.
	 */
	private JobFilterJobVo mCityVo = new JobFilterJobVo();
	private String resumeKeyWord = null;
	/**
	 * These three hold string resources with a "$" placeholder; handleRemains overwrites the first
	 * two with the filled-in text.
	 */
	private String job_present_resume_point;
	private String job_remain_promote_account;
	private String job_remain_promote_money;
    /**是否从求职者搜索页点击搜索进入筛选列表的标识**/
    public static final String IS_FROM_SEARCHRESUME = "is_from_searchresume";
	/**从搜索页 简历打包 点击地点 返回选中的地点 **/
	public static final String RESUME_SEARCH_CITYVO = "resume_search_cityvo";
	private BaseActivity mContext;
	private IMHeadBar imHeadBar;
	/**搜索提示**/
	private IMTextView job_tv_present_resume_point;
	private IMTextView job_tv_remain_promote_account;
	/**搜索职位**/
	private IMEditText job_et_resum_search;
	/**搜索按钮**/
	private IMImageView job_bt_resum_search;
	/**最近搜索标识标签**/
	private IMTextView job_tv_recent_search_lable;
	/**搜索城市的地点信息显示**/
	private IMTextView job_bt_resum_search_locate_city;
	/**热搜容器**/
	private CellViewGroup job_ll_hot_resume;
	/**最近搜索容器**/
	private CellViewGroup job_ll_recent_search_content;
	/**热搜下方区域：空白部分**/
	private IMLinearLayout job_bt_resum_search_view;
	private int backType = 0;

	/**搜索接口**/
	private JobResumeSearchProxy mRemSearchProxy;
	private Intent intent = null;
	/**最近搜索标签的点击订阅**/
	private final List<Subscription> mRecentTagSubscriptions = new ArrayList<Subscription>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
        setContentView(R.layout.activity_talent_search_layout);
        mContext = this;
        init();
	}

	private void init() {
		// Read once during onCreate; the city picker result arrives later through onActivityResult
		// instead.
		intent = mContext.getIntent();
		if (intent.hasExtra(BACK_TO_TOP)) {
			backType = 1;
		}
		Logger.trace("bjob_jlss_jianlssy_show","");
		initializeView();
		initializeData();
		setListener();
	}

	private void enterResumeFilterActivity() {
		Intent i = new Intent(mContext, JobResumeFilterActivity.class);
		// The keyword does not travel in the intent; callers must set it in JobCache before
		// calling this method.
		i.putExtra(RESUME_SEARCH_CITYVO, mCityVo);
        i.putExtra(IS_FROM_SEARCHRESUME, true);
		mContext.startActivity(i);
        mContext.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);

	}

	private void initializeView() {
		imHeadBar = (IMHeadBar) findViewById(R.id.headbar);
		imHeadBar.enableDefaultBackEvent(this);
		job_present_resume_point = getResources().getString(
				R.string.zp_present_resume_point);
		job_remain_promote_account = getResources().getString(
				R.string.zp_remain_promote_account);
		job_remain_promote_money = getResources().getString(
				R.string.zp_remain_promote_money);
		job_tv_present_resume_point = (IMTextView) findViewById(R.id.job_tv_present_resume_point);
		job_tv_remain_promote_account = (IMTextView) findViewById(R.id.job_tv_remain_promote_account);
		/**地点搜索**/
		job_bt_resum_search_locate_city = (IMTextView) findViewById(R.id.job_bt_resum_search_locate_city);
		/**搜索输入框**/
		job_et_resum_search = (IMEditText) findViewById(R.id.job_et_resum_search_first);
		// When the box gains or loses focus, its parent is invalidated so the surrounding layout
		// redraws.
		job_et_resum_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				/**更新页面布局**/
				View vgg=(View) v.getParent();
				vgg.postInvalidate();
			}});
		// The activity is the click listener, so taps on the box only reach the trace branch in
		// onClick.
		job_et_resum_search.setOnClickListener(this);
		/**搜索按钮**/
		job_bt_resum_search = (IMImageView) findViewById(R.id.job_bt_resum_search);
		job_ll_hot_resume = (CellViewGroup) findViewById(R.id.job_ll_hot_resume);
		job_bt_resum_search_view = (IMLinearLayout) findViewById(R.id.job_bt_resum_search_view);
		// Until GetRemainDataTask answers, "$" is shown as 0 in both quota lines; the templates go
		// through Html.fromHtml, so they may carry markup.
		job_tv_present_resume_point.setText(Html.fromHtml(StringUtils.replace(
				job_present_resume_point, "$", "0")));
		job_tv_remain_promote_account.setText(Html.fromHtml(StringUtils
				.replace(job_remain_promote_account, "$", "0")));
		/**最近搜索容器**/
		job_ll_recent_search_content = (CellViewGroup) findViewById(R.id.job_ll_recent_search_content);
		job_tv_recent_search_lable = (IMTextView)findViewById(R.id.job_tv_recent_search_lable);
		/**设置sp定位地点**/
		setLoacateCity();
	}

	/**
	 * 默认地点定位是否有sp中读取
	 */
	private void setLoacateCity() {
		String cityName= SharedPreferencesUtil.getInstance(mContext)
				.getString("locate_city");
		String cityId= SharedPreferencesUtil.getInstance(mContext)
				.getString("locate_city_id");
		// A blank or empty stored name falls back to a fixed default city and id "1", which are
		// also written back so that later reads find them.
		if (StringUtils.isBlank(cityName)||StringUtils.isEmpty(cityName)) {
			cityName="北京";
			cityId="1";
			SharedPreferencesUtil.getInstance(mContext).setString("locate_city", "北京");
			SharedPreferencesUtil.getInstance(mContext).setString("locate_city_id", "1");
		}
		// The id and name are copied into mCityVo so the filter page receives the same city the
		// label shows.
		mCityVo.setmId(cityId);
		mCityVo.setmName(cityName);
		job_bt_resum_search_locate_city.setText(cityName);
	}

	private void setListener() {
		job_bt_resum_search_view.setOnClickListener(this);
		job_bt_resum_search.setOnClickListener(this);
		job_bt_resum_search_locate_city.setOnClickListener(this);
	}

	private void initializeData() {
		mRemSearchProxy = new JobResumeSearchProxy(getProxyCallbackHandler(),
				mContext);
		// The quota task and the hot-list request are both started here. Their results arrive
		// independently: the first in initRemainDataEvent's subscriber, the second in onResponse.
		initRemainDataEvent();
		mRemSearchProxy.getHotPositionList();
	}

	@Override
	public void onResponse(ProxyEntity entity) {
		// Any non-zero error code, whatever the action, shows the payload's text as an alert; only
		// successful responses reach the action check.
		if (entity.getErrorCode() != 0) {
			Crouton.makeText(mContext, entity.getData().toString(), Style.ALERT)
					.show();
		} else {
			String action = entity.getAction();
			Object data = entity.getData();
			if (action
					.equals("JobResumeSearchProxy.action_get_hot_positionlist")) {
				// The payload of the hot-list action is cast to a list of JobHotResumeVo and
				// turned into tags.
				addDynamicView((ArrayList<JobHotResumeVo>) data);
			}
		}
	}

	/**
	 * 初始化热搜View
	 * 
	 * @param data
	 */
	@SuppressLint("NewApi")
	private void addDynamicView(List<JobHotResumeVo> data) {
		setHotPosition(data);
	}

	/**
	 * 显示最近搜索的词汇
	 */
	private void setRecentSearchView() {
		// The recent list is stored as one comma-separated string, such as "a,b" for two tags.
		String saveContent = JobSharedPrefencesUtil.getInstance().
								getTalentSearchRecentList();
		// With nothing stored, the tag area is made invisible (still taking space) and its label
		// is removed from layout.
		if (TextUtils.isEmpty(saveContent)) {
			job_ll_recent_search_content.setVisibility(View.INVISIBLE);
			job_tv_recent_search_lable.setVisibility(View.GONE);
		}else {
			// Splitting ",," yields an empty array and hides the area; "a,,b" yields three values,
			// including an empty one that the tag click ignores.
			String[] values = saveContent.split(",");
			if (values==null || values.length==0) {
				job_ll_recent_search_content.setVisibility(View.INVISIBLE);
				job_tv_recent_search_lable.setVisibility(View.GONE);
			}
			else {
				job_ll_recent_search_content.setVisibility(View.VISIBLE);
				job_tv_recent_search_lable.setVisibility(View.VISIBLE);
				List<JobHotResumeVo> dataList = new ArrayList<JobHotResumeVo>();
				for (int i = 0; i < values.length; i++) {
					JobHotResumeVo hotVo = new JobHotResumeVo();
					hotVo.setCatename(values[i]);
					dataList.add(hotVo);
				}
				// Each word becomes a JobHotResumeVo with only catename set, so recent tags share
				// the card view and builder with hot tags.
				setPositionContainer(job_ll_recent_search_content, dataList);
			}
		}
	}

	/**
	 * 生成热搜的View容器
	 * 
	 * @param data
	 *            热搜词汇集合
	 */
	private void setHotPosition(List<JobHotResumeVo> data) {
		// Tag width is a quarter of the screen width less 50dp; assuming a 1080-pixel screen and
		// 150 pixels for 50dp, each tag is (1080 - 150) / 4 = 232 pixels wide and 35dp high.
		int screenW = getWindowManager().getDefaultDisplay().getWidth() - DensityUtil.dip2px(this, 50);
		int itemW = screenW / 4;
		for (int i = 0; i < data.size(); i++) {
			JobPositionCardView positionView = (JobPositionCardView) LayoutInflater
					.from(JobTalentSearchActivity.this).inflate(
							R.layout.job_publish_position_select_view, null);
			positionView.setWidth(itemW);
			positionView
					.setHeight(DensityUtil.dip2px(JobTalentSearchActivity.this,
							35));
			final JobHotResumeVo vo = data.get(i);
			String str = data.get(i).getCatename();
			positionView.setPosition(str);
			// RxBinding turns taps on the card into a stream observed on the main thread; each tap
			// stores the trimmed word as the search key and opens the filter page.
			Subscription subscribe = RxView
					.clicks(positionView)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new SimpleSubscriber<Void>() {
						@Override
						public void onNext(Void aVoid) {
							User.getInstance();
							Logger.trace("bjob_fjqzz_sjl_rmbq_click","","type",vo.getCatename());
							resumeKeyWord = vo.getCatename().trim();
							JobCache.getInstance().setResumeSearchKey(resumeKeyWord);
							JobCache.getInstance().setJobSearch(true);
							enterResumeFilterActivity();
						}
					});
			// Hot tags are built once per hot-list response, and their subscriptions go to the
			// activity's shared subscription list instead of mRecentTagSubscriptions.
			addSubscription(subscribe);
			job_ll_hot_resume.addView(positionView);
		}
	}
	
	
	/**
	 * 初始化简历打包的 邀请候选人和职位推广额度
	 * 
	 * @param vo
	 */
	private void handleRemains(JobResumeRemainVo vo) {
		// The free-resume count replaces "$" in the template, and the result is stored back into
		// the same field.
		job_present_resume_point = StringUtils.replace(
				job_present_resume_point, "$", vo.getFreeresume() + "");
		job_tv_present_resume_point.setText(Html
				.fromHtml(job_present_resume_point));
		// A positive resume quota is shown with the account template. Otherwise the money template
		// is filled from the balance. A resumeremain value that is not numeric makes parseFloat
		// throw NumberFormatException.
		if (Float.parseFloat(vo.getResumeremain()) > 0) {
			job_remain_promote_account = StringUtils.replace(
					job_remain_promote_account, "$", vo.getResumeremain());
			job_tv_remain_promote_account.setText(Html
					.fromHtml(job_remain_promote_account));
		} else {
			String remain;
			// A balance of exactly "0.0" is shown as "0"; any other string, such as "12.5", is
			// inserted as is.
			if (!vo.getBalanceremain().equals("0.0"))
				remain = vo.getBalanceremain();
			else
				remain = 0 + "";
			job_remain_promote_money = StringUtils.replace(
					job_remain_promote_money, "$", remain);
			job_tv_remain_promote_account.setText(Html
					.fromHtml(job_remain_promote_money));
		}
	}


	private void initRemainDataEvent(){
		// The task runs through submitForObservableWithBusy; its result fills the quota lines, and
		// errors go to showErrormsg.
		Subscription subscribe  = submitForObservableWithBusy(new GetRemainDataTask())
				.subscribe(new SimpleSubscriber<JobResumeRemainVo>() {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						showErrormsg(e);
					}
					@Override
					public void onNext(JobResumeRemainVo remainVo) {
						super.onNext(remainVo);
						handleRemains(remainVo);
					}
				});
		addSubscription(subscribe);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK answer to the city-picker request code is handled; a cancelled pick
		// keeps the previous city.
		if (requestCode == JobMainInterfaceActivity.REQUEST_CODE_TALENT_SEARCH_SELECT_CITY// 选择城市后数据返回
				&& resultCode == mContext.RESULT_OK) {

			// The picked City arrives in the "city_out" extra; a null value leaves mCityVo
			// unchanged.
			City city = (City) data.getSerializableExtra("city_out");
			if (null != city) {
				mCityVo = new JobFilterJobVo();
				mCityVo.setmId(city.getId());
				mCityVo.setmName(city.getName());
				// Names longer than three characters are cut to two plus ".." (a four-character
				// name shows its first two characters and ".."); the full name stays in mCityVo.
				if (mCityVo.getmName().length() > 3) {
					job_bt_resum_search_locate_city.setText(mCityVo.getmName()
							.substring(0, 2) + "..");
				} else {
					job_bt_resum_search_locate_city.setText(mCityVo.getmName());
				}
			}
		}
	}


	@SuppressWarnings("ResourceType")
	@Override
	public void onClick(View v) {
        WmdaAgent.onViewClick(v);
		switch (v.getId()) {
		case R.id.job_bt_resum_search:
			// 跳转到简历筛选页面
			Logger.trace("bjob_fjqzz_sjl_searchbutton_click","");
			mContext.hideIMSoftKeyboard();
			User.getInstance();
			// The typed text is trimmed and stored without an emptiness check, so an empty box
			// still opens the filter page with an empty key.
			resumeKeyWord = job_et_resum_search.getText().toString().trim();
			JobCache.getInstance().setResumeSearchKey(resumeKeyWord);
			JobCache.getInstance().setJobSearch(true);
			enterResumeFilterActivity();

			break;
		case R.id.job_et_resum_search_first:
			Logger.trace("bjob_fjqzz_sjl_searchbox_click");
			break;
		// The result comes back in onActivityResult under the same request code.
		case R.id.job_bt_resum_search_locate_city:
	    	Intent i = new Intent(mContext, SelectCityActivity.class);
	    	mContext.startActivityForResult(i, JobMainInterfaceActivity.REQUEST_CODE_TALENT_SEARCH_SELECT_CITY);
			break;
		// Tapping the blank area below the hot tags only hides the soft keyboard.
		case R.id.job_bt_resum_search_view:
			mContext.hideIMSoftKeyboard();
			break;
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilding here makes words saved while another page was on top appear when the user
		// returns.
		setRecentSearchView();
	}

	@Override
	protected void onDestroy() {
		// Recent-tag subscriptions are released before super.onDestroy.
		releaseRecentTagSubscriptions();
		super.onDestroy();
	}

	private void releaseRecentTagSubscriptions() {
		// Every tracked subscription is unsubscribed and the list is emptied, so the next rebuild
		// starts from zero.
		for (Subscription s : mRecentTagSubscriptions) {
			s.unsubscribe();
		}
		mRecentTagSubscriptions.clear();
	}

	/**
	 * 生成最近搜索的view容器
	 * @param parentContent  父容器
	 * @param data  最近搜索的词汇内容
	 */
	private void setPositionContainer(final CellViewGroup parentContent,
			List<JobHotResumeVo> data){
		// Old tag views and their click subscriptions are removed before new ones are added, so
		// repeated onResume calls do not pile up tags or listeners.
		parentContent.removeAllViews();
		releaseRecentTagSubscriptions();
		// The width subtracts half the pixel value of 100dp; assuming a 1080-pixel screen and 300
		// pixels for 100dp, that is 1080 - 150 = 930, or 232 pixels per tag.
		int screenW = getWindowManager().getDefaultDisplay().getWidth() - DensityUtil.dip2px(this, 100)/2;
		int itemW = screenW / 4;
		for (int i = 0; i < data.size(); i++) {
			JobPositionCardView positionView = (JobPositionCardView) LayoutInflater
					.from(JobTalentSearchActivity.this).inflate(
							R.layout.job_publish_position_select_view, null);
			positionView.setWidth(itemW);
			positionView
					.setHeight(DensityUtil.dip2px(JobTalentSearchActivity.this,
							35));
			final JobHotResumeVo vo = data.get(i);
			String str = data.get(i).getCatename();
			positionView.setPosition(str);
			Subscription subscribe = RxView
					.clicks(positionView)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new SimpleSubscriber<Void>() {
						@Override
						public void onNext(Void aVoid) {
							Logger.trace("bjob_fjqzz_sjl_zjbq_click");
							resumeKeyWord = vo.getCatename().trim();
							// Unlike hot tags, a recent tag whose trimmed word is empty does
							// nothing, which covers empty entries from the comma split.
							if (!TextUtils.isEmpty(resumeKeyWord)) {
								JobCache.getInstance().setResumeSearchKey(resumeKeyWord);
								JobCache.getInstance().setJobSearch(true);
								enterResumeFilterActivity();
							}
						}
					});
			// Tracked here so that the next setPositionContainer call or onDestroy can unsubscribe
			// them.
			mRecentTagSubscriptions.add(subscribe);
			parentContent.addView(positionView);
		}
	}
}
