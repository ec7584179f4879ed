/*
 * Shows a paged list of resumes filtered by city, district, age, experience and keyword, and lets
 * the user open a resume, invite its owner or chat with them. onCreate resolves the city and
 * starts the list and filter-option requests, then binds the widgets and the filter bar, then
 * wires listeners. Filter choices, the keyword and the page number all go into the shared
 * mFilterJobVo, and every list request goes through setParaAndGetData, which reads it. Replies
 * from superseded requests are dropped. RxBus events and action callbacks then update single rows
 * of mArrayList in place.
 */
package com.dortefen.bangjob.ganji.resume.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMLoadingDialog;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.filtercomponent.IIMExFilterSelectListener;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMExFilterComponent;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMFilterListView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.ChatHelper;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.model.memmgr.CUserMemMgr;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.bangjob.common.rx.bus.event.PositionEvent;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.ganji.authentication.GanjiAuthGuide;
import com.dortefen.bangjob.ganji.authentication.dialog.GanjiGuideAuthDialog;
import com.dortefen.bangjob.ganji.authentication.vo.GanjiGuideAuthVo;
import com.dortefen.bangjob.ganji.common.model.user.GanjiCache;
import com.dortefen.bangjob.ganji.common.task.GanjiWorkDistrictsTask;
import com.dortefen.bangjob.ganji.common.utils.GanjiResumeSharedPreferencesUtil;
import com.dortefen.bangjob.ganji.common.utils.GanjiSharedPreferencesUtil;
import com.dortefen.bangjob.ganji.common.view.activity.GanjiSelectCityActivity;
import com.dortefen.bangjob.ganji.common.vo.GanjiFilterVo;
import com.dortefen.bangjob.ganji.resume.action.GanjiActionActivity;
import com.dortefen.bangjob.ganji.resume.action.GanjiActionFractory;
import com.dortefen.bangjob.ganji.resume.task.GanjiGetResumeListTask;
import com.dortefen.bangjob.ganji.resume.task.GanjiResumeAgeListTask;
import com.dortefen.bangjob.ganji.resume.task.GanjiResumeExperienceListTask;
import com.dortefen.bangjob.ganji.resume.vo.GanjiResumeListItemVo;
import com.dortefen.bangjob.job.component.JobLayerTextView;
import com.dortefen.bangjob.job.component.JobLayerView;
import com.dortefen.client.framework.mvp.impl.ActionViewCallBack;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Serves as its own click, list-item and head-bar back listener, so one onClick switch dispatches
 * every button of the screen.
 */
public class GanjiResumeFilterActivity extends GanjiActionActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, IMHeadBar.IOnBackClickListener {

	/**
	 * Intent extra keys that startGanjiResumeFilterActivity writes and initializeData reads back.
	 */
	public static final String RESUME_SEARCH_CITYVO = "resume_search_cityvo";
	public static final String IS_FROM_SEARCHRESUME = "is_from_searchresume";
	private Context mContext;

	/**
	 * titleArr and mViewArray are parallel lists: the title at index i belongs to the dropdown
	 * view at index i, and onFilterChange and onActivityResult find a title through
	 * mViewArray.indexOf(view).
	 */
	private ArrayList<String> titleArr;
	private ArrayList<View> mViewArray;
	/**
	 * Dropdown filter bar holding the district, age and experience lists at indexes 0, 1 and 2, in
	 * that order.
	 */
	private IMExFilterComponent job_fc_resumefilter;
	private IMFilterListView districtList;
	private IMFilterListView ageList;
	private IMFilterListView expList;

	private String cityId = "1";
	// 接口获取的简历列表数据集合
	private ArrayList<GanjiResumeListItemVo> mArrayList = new ArrayList<GanjiResumeListItemVo>();
	// 简历列表自定义适配器
	private GanjiResumeFilterAdapter mGanjiResumeFilterAdapter;
	// 当前筛选所用城市
	private GanjiFilterVo mCityVo;
	// 保存当前选中的vo
	private GanjiResumeListItemVo vo;
	// 搜索所用的关键词
	private String resumeSearchKey = null;
	// 筛选项vo对象
	private GanjiFilterVo mFilterJobVo = new GanjiFilterVo();
	// 邀请成功时记录position用于刷新
	private int clickPosition = -1;
	// 搜索筛选对象
	private GanjiGetResumeListTask mGanjiGetResumeListTask;
	// 最近一次成功加载的页码
	private int mLoadedPageIndex = 0;
	// 行政区工作列表
	private ArrayList<GanjiFilterVo> mWorkFilterList = new ArrayList<GanjiFilterVo>();
	// 年龄筛选列表
	private ArrayList<GanjiFilterVo> mAgeFilterList = new ArrayList<GanjiFilterVo>();
	// 经验筛选列表
	private ArrayList<GanjiFilterVo> mExpFilterList = new ArrayList<GanjiFilterVo>();

	private IMLoadingDialog dialog;
	public boolean isPublish = false;

	// 控件
	private IMButton head_bar_left_button;
	private PullToRefreshListView job_lv_resumeprof;
	private IMButton job_headbar_bt_resumesearch;
	private IMButton job_bt_resumefilter_city;
	private IMEditText job_et_resum_search;
	private IMLinearLayout job_ll_resume_list_zero_tip;
	private JobLayerTextView jobLayerTextView;

	// 认证引导
	private IMLinearLayout job_resumefilter_auth_container; // 认证引导条
	private IMTextView job_resumefilter_auth_title;// 认证引导条主标题
	private IMTextView job_resumefilter_auth_sbutitle;// 认证引导条副标题

	private int catcode = 0; // 用户职位分类
	private long sinfoid = 0; // 职位id
	/**
	 * Set by the getIsGuideAuth callback and handed to GanjiGuideAuthDialog when the guide bar is
	 * tapped; it stays null until the first callback arrives.
	 */
	private GanjiGuideAuthVo mGanjiGuideAuthVo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: initializeView reads resumeSearchKey in setKeyword and mCityVo in
		// setCityName, and both are set by initializeData. setListener needs the views that
		// initializeView binds.
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.ganji_activity_resume_filter);
		Logger.trace("gj_bjob_jlmy_jianllby_show", "");
		initializeData();
		initializeView();
		setListener();
	}

	/**
	 * 初始化数据
	 */
	private void initializeData() {

		// The callback receives results of actions started with execNewAction, such as the invite,
		// and refreshes the row and the remaining-invite banner.
		rigistCallBack(new ViewCallBack());

		dialog = new IMLoadingDialog.Builder(mContext).setCancelable(true)
				.setText("").create();
		// 显示加载状态
		setOnBusy(true);

		// 判断当前的进入状态
		boolean isFromSearchResume = getIntent().getBooleanExtra(
				IS_FROM_SEARCHRESUME, false);

		// The keyword comes from GanjiCache, which the search button also writes, so reopening the
		// screen restores the last search.
		resumeSearchKey = GanjiCache.getInstance().getResumeSearchKey();
		if (isFromSearchResume) {
			// 如果是从简历搜索中进来的就当作新的城市设置进筛选条件中
			mCityVo = (GanjiFilterVo) getIntent().getSerializableExtra(
					RESUME_SEARCH_CITYVO);
			// When the city passed in has a different name from the stored filter city, the stored
			// filter choices are cleared so that selections made for the old city do not carry
			// over.
			GanjiFilterVo mCurrentCityVo = (GanjiFilterVo) CUserMemMgr
					.getInstance().getUserKeyObj(
							"com.dortefen.bangjob.common.model.memmgr.ganji_key_resume_filter_city");
			if (mCurrentCityVo != null) {
				if (!mCityVo.getmName().equals(mCurrentCityVo.getmName())) {
					CUserMemMgr.getInstance().clearResumeChosenFilterMap();
				}
			}
			setDistrictId(mCityVo);
		} else {
			// 如果是从其他地方进来的 就从内存中获取简历筛选所用到的城市就ok
			mCityVo = (GanjiFilterVo) CUserMemMgr.getInstance().getUserKeyObj(
					"com.dortefen.bangjob.common.model.memmgr.ganji_key_resume_filter_city");
			// Without a stored filter city, the located city from preferences is used instead,
			// with a fixed fallback.
			if (mCityVo == null) {
				getLocateCity();
			}
			setDistrictId(mCityVo);
		}

		// 拿到数据
		setParaAndGetData(1, resumeSearchKey);
		getResumeExperience();
		getResumeAge();
		// District options depend on the city, so this request is repeated in onActivityResult
		// after a city change.
		getResumeDistricts(mCityVo.getmId());

		// 接受详情发过来的邀约成功和打电话成功的刷新事件
		addSubscription(RxBus.getInstance()
				.toObservableOnMain("ganji_resume_detial_update")
				.subscribe(new SimpleSubscriber<Event>() {
					@Override
					public void onNext(Event event) {
						super.onNext(event);
						// The event position is used directly as an index into mArrayList, and the
						// attached item supplies the new invite state and phone fields.
						int mViewPosition = ((PositionEvent) event)
								.getPosition();

						GanjiResumeListItemVo inviteReusmeVo = (GanjiResumeListItemVo) ((PositionEvent) event)
								.getAttachObj();
						updateData(mViewPosition, inviteReusmeVo);

					}
				}));

		// 邀请成功item变化之后的处理
		initPositionChangeEvent();
		// 初始化认证通知
		initAuthGuideEvent();
		// 获取是否展示认证
		getIsGuideAuth();

	}

	// 认证状态刷新通知
	private void initAuthGuideEvent() {
		// Re-queries whether the auth guide bar should show each time an auth refresh event
		// arrives.
		addSubscription(RxBus.getInstance()
				.toObservableOnMain("GANJI_REFRESH_AUTH_LIST")
				.subscribe(new Action1<Event>() {
					@Override
					public void call(Event event) {
						getIsGuideAuth();
					}
				}));
	}

	/**
	 * 初始化控件
	 */
	private void initializeView() {
		// 简历列表界面
		head_bar_left_button = (IMButton) findViewById(R.id.ganji_head_bar_left_button);
		job_headbar_bt_resumesearch = (IMButton) findViewById(R.id.ganji_headbar_bt_resumesearch);
		job_bt_resumefilter_city = (IMButton) findViewById(R.id.ganji_bt_resumefilter_city);
		job_et_resum_search = (IMEditText) findViewById(R.id.ganji_et_resum_search);

		job_resumefilter_auth_container = (IMLinearLayout) findViewById(R.id.ganji_fc_resumefilter_auth_container);
		job_resumefilter_auth_title = (IMTextView) findViewById(R.id.ganji_fc_resumefilter_title);
		job_resumefilter_auth_sbutitle = (IMTextView) findViewById(R.id.ganji_fc_resumefilter_subtitle);

		// The keyboard search action clicks the search button, so both paths share the keyword
		// handling in onClick.
		job_et_resum_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					android.view.KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					job_headbar_bt_resumesearch.performClick();
					return true;
				}
				return false;
			}
		});

		job_lv_resumeprof = (PullToRefreshListView) findViewById(R.id.ganji_lv_resumeprof);
		job_ll_resume_list_zero_tip = (IMLinearLayout) findViewById(R.id.ganji_ll_resume_list_zero_tip);

		View.OnClickListener onclicklistener = new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				WmdaAgent.onViewClick(view);
				Logger.trace("gj_resumeinvite_invite_button_click");
				try {
					// The row tag holds the row position as text. A missing tag, an unparsable
					// value or an out-of-range index throws, and the catch prints the trace and
					// ignores the click.
					clickPosition = Integer.valueOf(view.getTag().toString());
					// Keeps the clicked item in the field so that doInviteBtnClickEvent and the
					// invite-success subscription in refreshView act on the same item.
					vo = mArrayList.get(clickPosition);
					doInviteBtnClickEvent(clickPosition);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		};

		mGanjiResumeFilterAdapter = new GanjiResumeFilterAdapter(
				GanjiResumeFilterActivity.this, mArrayList, onclicklistener);

		job_lv_resumeprof.setAdapter(mGanjiResumeFilterAdapter);
		job_lv_resumeprof.setOnItemClickListener(GanjiResumeFilterActivity.this);
		// With pulls allowed only from the end, a pull asks RefreshListener for the next page.
		job_lv_resumeprof.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		job_lv_resumeprof.setOnRefreshListener(new RefreshListener());
		jobLayerTextView = (JobLayerTextView) findViewById(R.id.job_layer_view);
		jobLayerTextView
				.setOnCloseBtnClickListener(new JobLayerView.OnCloseBtnClickListener() {
					@Override
					public void onClick() {
						Logger.trace("gj_bjob_fjqzz_sjllb_bottom_close_click");
					}
				});

		// initFilter runs after the adapter is set. setKeyword and setCityName need
		// resumeSearchKey and mCityVo from initializeData.
		initFilter();
		setKeyword();
		setCityName();
	}

	// 初始化筛选条
	private void initFilter() {
		// The option lists passed here are the same objects that the option requests later clear
		// and fill.
		job_fc_resumefilter = (IMExFilterComponent) findViewById(R.id.ganji_fc_resumefilter);
		titleArr = new ArrayList<String>();
		// View联动控件集合
		mViewArray = new ArrayList<View>();

		// 此处开始标题通过加载固定list
		titleArr.add(getResources().getString(R.string.job_job_district));
		titleArr.add(getResources().getString(R.string.job_job_age));
		titleArr.add(getResources().getString(R.string.job_job_exp));

		districtList = new IMFilterListView<GanjiFilterVo>(
				GanjiResumeFilterActivity.this, mWorkFilterList);
		districtList.setOnSelectListener(new IIMExFilterSelectListener() {
			@Override
			public void getValue(Object e) {
				onFilterChange(districtList, e);
			}
		});
		mViewArray.add(districtList);

		ageList = new IMFilterListView<GanjiFilterVo>(
				GanjiResumeFilterActivity.this, mAgeFilterList);
		ageList.setOnSelectListener(new IIMExFilterSelectListener() {
			@Override
			public void getValue(Object e) {
				onFilterChange(ageList, e);
			}
		});
		mViewArray.add(ageList);

		expList = new IMFilterListView<GanjiFilterVo>(
				GanjiResumeFilterActivity.this, mExpFilterList);
		expList.setOnSelectListener(new IIMExFilterSelectListener() {
			@Override
			public void getValue(Object e) {
				onFilterChange(expList, e);
			}
		});
		mViewArray.add(expList);
		// Hands titles and views to the bar together; their order fixes the index of each column.
		job_fc_resumefilter.setValue(titleArr, mViewArray);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 matches the one passed to GanjiSelectCityActivity from the city button.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			City city = (City) data.getSerializableExtra("city_out");
			if (city != null) {
				setOnBusy(true);
				// The picked city replaces the current one and is saved, so later visits without
				// the search flag start from it.
				mCityVo = new GanjiFilterVo();
				mCityVo.setmId(city.getId());
				mCityVo.setmName(city.getName());
				// 切换城市后重置最新城市
				CUserMemMgr.getInstance().saveUserKeyObj(
						"com.dortefen.bangjob.common.model.memmgr.ganji_key_resume_filter_city", mCityVo);
				// 重置筛选保存
				HashMap<String, Object> hashMap = CUserMemMgr.getInstance()
						.getResumeChosenFilterMap();
				if (hashMap != null) {
					// Only the district choice is dropped because its values belong to the old
					// city; the age and experience choices are kept.
					hashMap.remove(getResources().getString(
							R.string.job_job_district));
				}
				setCityName();
				getResumeDistricts(mCityVo.getmId());
				// The new vo carries only id and name, so unless it holds a positive district id,
				// setDistrictId resets the district to "-1" for the new city.
				setDistrictId(mCityVo);

				if (districtList != null) {
					if (mViewArray != null && mViewArray.size() > 0) {
						// Puts the district column back to its default title, found by the view's
						// index in mViewArray.
						int index = mViewArray.indexOf(districtList);
						if (index >= 0) {
							if (job_fc_resumefilter != null) {
								if (titleArr != null) {
									if (titleArr.size() > 0) {
										job_fc_resumefilter.setTitle(
												titleArr.get(index), index);
									}
								}
							}
						}
					}
				}
				// Restarts from page 1 so that rows of the old city are replaced.
				setParaAndGetData(1, resumeSearchKey);
			}
		}
	}

	/**
	 * 邀请成功后刷新界面
	 */
	private void refreshView() {
		// On an invite-success event, marks the item from the last invite click as pushed, so its
		// next click opens chat, then redraws the list and the remaining-invite banner.
		addSubscription(RxBus.getInstance()
				.toObservableOnMain("ganji_invite_success")
				.subscribe(new Action1<Event>() {
					@Override
					public void call(Event event) {
						Log.d("devuser", (vo == null) + "");
						if (vo != null) {
							vo.isBangPushed = true;
							mGanjiResumeFilterAdapter.notifyDataSetChanged();
							initLayerView();
						}
					}
				}));
	}

	/**
	 * 设置监听
	 */
	private void setListener() {
		job_et_resum_search.setOnClickListener(this);
		head_bar_left_button.setOnClickListener(this);
		job_headbar_bt_resumesearch.setOnClickListener(this);
		job_bt_resumefilter_city.setOnClickListener(this);
		job_resumefilter_auth_container.setOnClickListener(this);
		// Registered here, after the views exist, because the handler touches the adapter and the
		// banner.
		refreshView();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Logger.d(getTag(), "onNewIntent");
	}

	@Override
	public void onBackClick(View v) {
		finish();
	}

	@Override
	public void onClick(View v) {
		WmdaAgent.onViewClick(v);
		switch (v.getId()) {
		case R.id.ganji_head_bar_left_button:
			onBackClick(null);
			break;
		case R.id.ganji_fc_resumefilter_auth_container:// 点击认证引导条
			Logger.trace("gj_auth_guide_tipTip_click", "", "type", "6");
			GanjiGuideAuthDialog.startAuthenticate(this, mGanjiGuideAuthVo);
			break;
		case R.id.ganji_headbar_bt_resumesearch:
			Logger.trace("gj_bjob_jlss_sousjlan_click", "");
			hideIMSoftKeyboard();// 自定义键盘的隐藏
			// Builds the keyword from the input, trimmed. If the input is empty, the hint is used
			// instead, and when the hint is the default placeholder text the keyword becomes
			// empty. Example: with no saved key, setKeyword set the placeholder hint, so the
			// search runs with "".
			resumeSearchKey = job_et_resum_search.getText().toString().trim();
			// 当在搜索中什么都没写或是只有空格时，请求hint的数据
			if (StringUtils.isEmpty(resumeSearchKey)
					&& StringUtils.isBlank(resumeSearchKey)) {
				resumeSearchKey = job_et_resum_search.getHint().toString()
						.trim();
				if (resumeSearchKey.equals(getResources().getText(
						R.string.zp_et_searh_word))) {
					resumeSearchKey = "";
				}
			}
			// Cached so that initializeData restores this keyword the next time the screen opens.
			GanjiCache.getInstance().setResumeSearchKey(resumeSearchKey);
			setParaAndGetData(1, resumeSearchKey);
			setOnBusy(true);
			break;
		case R.id.ganji_et_resum_search:
			Logger.trace("gj_bjob_jlss_sousjlan_edittext_click", "");
			break;

		// Opens the city picker with request code 1 and closes any open filter dropdown.
		case R.id.ganji_bt_resumefilter_city: {
			GanjiSelectCityActivity.startGanjiSelelctCityActivity(
					GanjiResumeFilterActivity.this, 1);
			if (job_fc_resumefilter != null) {
				job_fc_resumefilter.onPressBack();
			}
			Logger.trace("gj_bjob_fjqzz_sjllb_city_click");
			break;
		}
		default:
			break;
		}
	}

	/**
	 * 通过城市id获取行政区
	 * 
	 * @param cityId
	 *            城市id
	 */
	private void getResumeDistricts(String cityId) {
		addSubscription(submitForObservable(
				new GanjiWorkDistrictsTask(cityId)).subscribe(
				new SimpleSubscriber<ArrayList<GanjiFilterVo>>() {
					@Override
					public void onNext(
							ArrayList<GanjiFilterVo> ganjiFilterVos) {
						// Cleared before filling so that a city change replaces the districts
						// instead of appending them.
						mWorkFilterList.clear();
						mWorkFilterList.addAll(ganjiFilterVos);
						super.onNext(ganjiFilterVos);
					}
				}));
	}

	/**
	 * 获取经验筛选数据
	 */
	private void getResumeExperience() {
		addSubscription(submitForObservable(
				new GanjiResumeExperienceListTask()).subscribe(
				new SimpleSubscriber<List<GanjiFilterVo>>() {
					@Override
					public void onNext(List<GanjiFilterVo> ganjiFilterVos) {
						// No clear here; this request is made only from initializeData.
						mExpFilterList.addAll(ganjiFilterVos);
						super.onNext(ganjiFilterVos);
					}
				}));
	}

	/**
	 * 根据手机定位信息获取所在城市 cityName
	 */
	private void getLocateCity() {
		// Reads the located city name and id from preferences. When the name is blank or empty, a
		// fixed city name and id are used and written to the Ganji preferences under their own
		// keys.
		mCityVo = new GanjiFilterVo();
		String cityName = SharedPreferencesUtil.getInstance(this).getString(
				"locate_city");
		String cityId = SharedPreferencesUtil.getInstance(this).getString(
				"locate_city_id");

		if (StringUtils.isBlank(cityName) || StringUtils.isEmpty(cityName)) {
			cityName = "北京";
			cityId = "12";
			GanjiSharedPreferencesUtil.getInstance(mContext).setString(
					"ganji_locate_city", "北京");
			GanjiSharedPreferencesUtil.getInstance(mContext).setString(
					"ganji_locate_city_id", "12");
		}
		mCityVo.setmId(cityId);

		mCityVo.setmName(cityName);
	}

	/*
	 * 设置地级市名称
	 */
	private void setCityName() {
		// Names longer than three characters show their first two characters plus "..". Example: a
		// four-character name shows two characters and "..", while a three-character name shows in
		// full.
		if (mCityVo.getmName().length() > 3) {
			job_bt_resumefilter_city.setText(mCityVo.getmName().substring(0, 2)
					+ "..");
		} else {
			job_bt_resumefilter_city.setText(mCityVo.getmName());
		}
	}

	/**
	 * 设置区域id
	 * 
	 * @param cityVo
	 */
	private void setDistrictId(GanjiFilterVo cityVo) {
		// The district id is kept only when it is non-blank and parses to a positive int;
		// otherwise it becomes "-1". Example: "0" becomes "-1". A non-numeric id makes
		// Integer.valueOf throw. The city id is copied in both cases.
		if (StringUtils.isNotBlank(cityVo.getDistrictid())
				&& StringUtils.isNotEmpty(cityVo.getDistrictid())
				&& Integer.valueOf(cityVo.getDistrictid()) > 0) {
			mFilterJobVo.setCityId(cityVo.getmId());
			mFilterJobVo.setDistrictid(cityVo.getDistrictid());
		} else {
			mFilterJobVo.setCityId(cityVo.getmId());
			mFilterJobVo.setDistrictid("-1");
		}
	}

	/**
	 * 参数搜索过滤简历列表
	 * 
	 * @param pageIndex
	 *            页码
	 * @param title
	 *            搜索框内填入的关键词
	 */
	private void setParaAndGetData(int pageIndex, String title) {
		// Keyword and page are written onto the shared vo, which still holds the district, age and
		// experience set by updateFilter, so each request combines all current choices. The
		// keyword is also saved as the recent talent search.
		mFilterJobVo.setKeyword(title);
		mFilterJobVo.setP(pageIndex);
		getResumeSearchList();
		GanjiResumeSharedPreferencesUtil.getInstance().setTalentSearchRecent(
				title);

	}

	/**
	 * 通过筛选条件获取简历列表
	 */
	private void getResumeSearchList() {
		// Every call makes a new task and stores it in the field. The reply handler compares its
		// own task with the field, so only the newest request can change the list. Example: if the
		// age filter changes while page 2 is loading, the page-2 reply is ignored.
		mGanjiGetResumeListTask = new GanjiGetResumeListTask(-1,
				GanjiGetResumeListTask.ResumeListType.SEARCH_LIST);
		mGanjiGetResumeListTask.setFilterCondition(mFilterJobVo);
		final GanjiGetResumeListTask task = mGanjiGetResumeListTask;
		addSubscription(submitForObservable(task)
				.subscribe(
						new SimpleSubscriber<ArrayList<GanjiResumeListItemVo>>() {
							@Override
							public void onNext(
									ArrayList<GanjiResumeListItemVo> ganjiResumeListItemVos) {
								// Results of a request that a newer request has replaced are
								// dropped. Page 1 replaces the list; later pages append. An empty
								// total shows the zero tip and hides the list.
								if (task != mGanjiGetResumeListTask) {
									return;
								}
								setOnBusy(false);
								// Records the page that loaded, so load-more asks for one past it.
								mLoadedPageIndex = task.getPageIndex();
								// Page 1 replaces the rows; later pages append to them.
								if (task.getPageIndex() == 1) {
									mArrayList.clear();
								}
								mArrayList.addAll(ganjiResumeListItemVos);
								// The zero tip shows only when the whole list is empty, so an
								// empty later page keeps the rows already shown.
								if (mArrayList.size() == 0) {
									job_ll_resume_list_zero_tip
											.setVisibility(View.VISIBLE);
									job_lv_resumeprof
											.setVisibility(View.GONE);
								} else {
									job_ll_resume_list_zero_tip
											.setVisibility(View.GONE);
									job_lv_resumeprof
											.setVisibility(View.VISIBLE);
									mGanjiResumeFilterAdapter
											.notifyDataSetChanged();
									job_lv_resumeprof.onRefreshComplete();
								}
								super.onNext(ganjiResumeListItemVos);
							}

							@Override
							public void onError(Throwable e) {
								// On failure the rows and mLoadedPageIndex stay as they were, so
								// the next pull asks for the same page again.
								setOnBusy(false);
								job_lv_resumeprof.onRefreshComplete();
								showErrormsg(e);
								super.onError(e);
							}
						}));
	}

	/**
	 * 获取年龄筛选列表
	 */
	private void getResumeAge() {
		addSubscription(submitForObservable(new GanjiResumeAgeListTask())
				.subscribe(new SimpleSubscriber<List<GanjiFilterVo>>() {
					@Override
					public void onNext(List<GanjiFilterVo> ganjiFilterVos) {
						mAgeFilterList.clear();
						mAgeFilterList.addAll(ganjiFilterVos);
						super.onNext(ganjiFilterVos);
					}
				}));
	}

	/**
	 * 设置关键字EditText
	 */
	private void setKeyword() {
		// An empty key shows the placeholder hint, which the search button treats as no keyword; a
		// saved key is filled in with the cursor at its end.
		if (StringUtils.isEmpty(resumeSearchKey)) {
			job_et_resum_search.setHint(getResources().getString(
					R.string.zp_et_searh_word));
		} else {
			job_et_resum_search.setText(resumeSearchKey);
			job_et_resum_search.setSelection(resumeSearchKey.length());
		}
	}

	/**
	 * 简历列表item点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterview, View view,
			int position, long id) {
		WmdaAgent.onItemClick(adapterview, view, position, id);
		// List positions are one ahead of mArrayList indexes, as get(position - 1) here and
		// setSelection(position + 1) in initPositionChangeEvent show; position 0 has no item.
		if (position >= 1) {
			clickPosition = position;
			GanjiResumeListItemVo vo = mArrayList.get(position - 1);
			// The difference between serverTime and sortDate is bucketed for the trace: below 1
			// gives "0", below 3 "1", below 7 "2", below 15 "3", below 30 "4", otherwise "5".
			// Example: 10 gives "3".
			int differ = DateUtil.getDateifference(vo.serverTime, vo.sortDate);
			String type;
			if (differ < 1) {
				type = "0";
			} else if (differ < 3) {
				type = "1";
			} else if (differ < 7) {
				type = "2";
			} else if (differ < 15) {
				type = "3";
			} else if (differ < 30) {
				type = "4";
			} else {
				type = "5";
			}
			Logger.trace("gj_bjob_jllb_jianllbjldj_click", "", "type", type);
			Logger.trace("gj_resumeinvite_cellclick");
			// Marks the item read before opening the detail screen, which receives the whole list
			// and the item's index, and then redraws the list.
			mArrayList.get(clickPosition - 1).isRead = true;
			GanjiResumeDetailActivity.filterStartGanjiResumeDetailActivity(this,
					"110", 1, clickPosition - 1, "resumeview_filter_invite_data",
					mArrayList);
			mGanjiResumeFilterAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 标题栏筛选条状态监听
	 * 
	 * @param view
	 *            响应筛选条的View
	 * @param e
	 *            数据回传
	 */
	private void onFilterChange(View view, Object e) {
		// Closes the dropdown first, so it collapses even when the selection is ignored.
		job_fc_resumefilter.onPressBack();
		if (e != null) {
			if (e instanceof GanjiFilterVo) {
				if (view != null) {
					int index = mViewArray.indexOf(view);
					GanjiFilterVo fvo = (GanjiFilterVo) e;
					String title = fvo.getmName();
					// Choosing "不限" puts the column back to its default title; any other choice
					// shows the chosen name.
					if (title.equals("不限")) {
						title = titleArr.get(index);
						job_fc_resumefilter.setTitle(title, index);
					} else {
						job_fc_resumefilter.setTitle(fvo.getmName(), index);
					}
					// The map holds only this column's choice. updateFilter applies just this
					// entry, and the other fields of mFilterJobVo keep their earlier values.
					HashMap<String, Object> hashMap = new HashMap<String, Object>();
					hashMap.put(titleArr.get(index), fvo);
					// 过滤数据存在内存
					CUserMemMgr.getInstance().setResumeChosenFilterMap(hashMap);
					updateFilter(hashMap);
					// A filter change always reloads from page 1.
					setParaAndGetData(1, resumeSearchKey);
					setOnBusy(true);

					if (view.equals(districtList)) {
						Logger.trace("gj_bjob_fjqzz_sjllb_area_click");
					} else if (view.equals(expList)) {
						Logger.trace(
								"gj_bjob_fjqzz_sjllb_jy_click_" + fvo.getmId());
					} else if (view.equals(ageList)) {
						Logger.trace(
								"gj_bjob_fjqzz_sjllb_age_click_" + fvo.getmId());
					}

				}
			}
		}
	}

	/**
	 * 同步数据到fitler
	 * 
	 * @param hashMap
	 */
	private void updateFilter(Map<String, Object> hashMap) {
		Set<Map.Entry<String, Object>> set = hashMap.entrySet();
		Iterator<Map.Entry<String, Object>> iterator = set.iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iterator
					.next();
			GanjiFilterVo filterVo = (GanjiFilterVo) entry.getValue();
			// The vo type chooses the field: 5 sets the district, 1 the experience and 3 the age,
			// and any other type is ignored. Experience and age parse mId as an int, which throws
			// on non-numeric text.
			switch (filterVo.type) {
			case 5:
				setDistrictId(filterVo);
				break;

			case 1:
				mFilterJobVo.setExper(Integer.valueOf(filterVo.getmId()));
				break;

			case 3:
				mFilterJobVo.setAge(Integer.valueOf(filterVo.getmId()));
				break;

			default:
				break;
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back first closes an open dropdown; the screen finishes only when onPressBack
			// reports there was nothing to close. The back key is always reported as not consumed.
			if (!job_fc_resumefilter.onPressBack()) {
				onBackClick(null);
			}
			break;
		default:
			flag = super.onKeyDown(keyCode, event);
			break;
		}
		return flag;
	}

	// 简历列表刷新监听器
	private class RefreshListener implements
			PullToRefreshBase.OnRefreshListener<IMListView> {
		@Override
		public void onRefresh(PullToRefreshBase<IMListView> refreshView) {
			// A header pull reloads page 1; a footer pull loads the page after the last page that
			// succeeded.
			if (refreshView.isHeaderShown()) {
				setParaAndGetData(1, resumeSearchKey);
			} else {
				// The next page is one past the last page that loaded, so a failed page is
				// requested again.
				int pageIndex = mLoadedPageIndex + 1;
				setParaAndGetData(pageIndex, resumeSearchKey);
			}
		}
	}

	class ViewCallBack implements ActionViewCallBack {

		@Override
		public void onCallBack(String action, Intent mIntent) {
			// Only "action_set_vo_update" is handled; a null action or any other action does
			// nothing.
			if (action == null) {
				return;
			}
			switch (action) {
			case "action_set_vo_update":
				GanjiResumeListItemVo nvo = (GanjiResumeListItemVo) mIntent
						.getSerializableExtra("vo");
				// A missing vo keeps the previous selection, but the list and the banner are still
				// refreshed.
				if (nvo != null) {
					vo = nvo;
				}
				mGanjiResumeFilterAdapter.notifyDataSetChanged();
				initLayerView();
				break;

			}

		}

	}

	/**
	 * 底部剩余邀约次数提示
	 */
	private void initLayerView() {
		// The banner is hidden when no invites remain or the user closed it; otherwise it shows
		// the count highlighted in HTML. Example: a count of 3 puts the coloured 3 inside the
		// sentence.
		int count = GanjiCache.getInstance().mInvitenum;
		if (count <= 0 || jobLayerTextView.isCickToClose()) {
			jobLayerTextView.setVisibility(View.GONE);
		} else {
			jobLayerTextView.setVisibility(View.VISIBLE);
			Logger.trace("gj_bjob_fjqzz_sjllb_bottom_show");
			jobLayerTextView.setText(Html.fromHtml("您今天还可邀约<font color = '#F67514'>"
					+ count + "</font>位求职者"));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-reads mInvitenum each time the screen comes back to the front.
		initLayerView();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/*********** 数据变更 ***************/
	/**
	 * 邀请成功后数据变更
	 */
	private void updateData(int position, GanjiResumeListItemVo newVo) {
		// Copies only the invite flag and the phone fields into the existing item, so its other
		// fields, such as isRead, stay as they were.
		mArrayList.get(position).isBangPushed = newVo.isBangPushed;
		mArrayList.get(position).phone = newVo.phone;
		mArrayList.get(position).protectphone = newVo.protectphone;
		mGanjiResumeFilterAdapter.notifyDataSetChanged();
	}

	/**
	 * 邀请成功item变化之后的处理
	 */
	private void initPositionChangeEvent() {
		// The filter passes only PositionEvents whose position is a valid mArrayList index. The
		// scroll runs after 200 ms, and the +1 accounts for the offset between list positions and
		// indexes.
		addSubscription(RxBus
				.getInstance()
				.toObservableOnMain("ganji_invite_position_update")
				.filter(new Func1<Event, Boolean>() {
					@Override
					public Boolean call(Event event) {
						if (event instanceof PositionEvent) {
							int position = ((PositionEvent) event)
									.getPosition();
							return position < mArrayList.size() && position >= 0;
						}
						return false;
					}
				}).subscribe(new SimpleSubscriber<Event>() {
					@Override
					public void onNext(Event event) {
						super.onNext(event);
						final int position = ((PositionEvent) event)
								.getPosition();
						getProxyCallbackHandler().postDelayed(new Runnable() {
							@Override
							public void run() {
								job_lv_resumeprof.getRefreshableView()
										.setSelection(position + 1);
							}
						}, 200);
					}
				}));
	}

	/**
	 * 邀请事件处理
	 * 
	 * @param position
	 */
	private void doInviteBtnClickEvent(int position) {
		// Relies on vo being set by the row click listener. An already pushed item opens chat with
		// its ruserId and name; otherwise the invite action runs with the row position and the
		// item.
		if (vo.isBangPushed) {
			Logger.trace("gj_bjob_fjqzz_sjllb_chat_click");
			ChatHelper.openChat(this, "", IMUtils.getCurrentSource(), vo.ruserId, vo.name);
		} else {
			Logger.trace("gj_bjob_fjqzz_sjllb_yqbutton_click");
			execNewAction(GanjiActionFractory.ActionName.INVITERESUME, position, vo);
		}
	}

	public void getIsGuideAuth() {
		// Queries with guide type 6, the same type used in the guide traces, then shows the bar
		// with the returned title and button text or hides it.
		GanjiAuthGuide.getIsAuthGuide(this, 6, new GanjiAuthGuide.GanjiAuthGuideShowListener() {
			@Override
			public void showGanjiAuthGuide(GanjiGuideAuthVo guideAuthVo,boolean isShow) {
				mGanjiGuideAuthVo = guideAuthVo;
				if(isShow){
					Logger.trace("gj_auth_guide_topTip_show","", "type", "6");
					job_resumefilter_auth_container.setVisibility(View.VISIBLE);				
					job_resumefilter_auth_title.setText(guideAuthVo.title);
					job_resumefilter_auth_sbutitle.setText(guideAuthVo.confirmbutton);
				}else{
					job_resumefilter_auth_container.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * 启动筛选简历列表
	 * 
	 * @param mContext
	 * @param mCityVo
	 *            当前城市定位对象
	 * @param isFromSearchResume
	 *            是否是由简历搜索所开启，是 true，否 false
	 */
	public static void startGanjiResumeFilterActivity(Context mContext,
			GanjiFilterVo mCityVo, boolean isFromSearchResume) {
		// Packs the city and the search flag that initializeData reads to choose its starting
		// city.
		Intent mIntent = new Intent(mContext, GanjiResumeFilterActivity.class);
		mIntent.putExtra(RESUME_SEARCH_CITYVO, mCityVo);
		mIntent.putExtra(IS_FROM_SEARCHRESUME, isFromSearchResume);
		mContext.startActivity(mIntent);
	}

}
