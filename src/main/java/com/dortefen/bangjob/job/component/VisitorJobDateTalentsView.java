/*
 * Shows a list of talents to a visitor and lets them select entries, but sends any real action to
 * a login prompt. initialize reads the location, inflates and wires the views, then requests the
 * list through TalentModel using the stored coordinates. onTalentListResult refills talents and
 * talentsCache from the result and hands off to applyTalentList, which auto-selects entries,
 * updates the button and check-all state, and calls refreshViewState to choose between the list
 * and the no-data layout. These methods share talents, selectedTalents, leftNum and needReload. A
 * radar layout is shown on the first view of each day, with hideRadarTask posted 4000 ms later.
 */
package com.dortefen.bangjob.job.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.IMView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase.Mode;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.job.activity.JobRobbedTalentsActivity;
import com.dortefen.bangjob.job.model.vo.JobDateTalentVO;
import com.dortefen.bangjob.proguard.CommonDialog;
import com.dortefen.bangjob.proguard.AlertDialogBuilder;
import com.dortefen.bangjob.proguard.TipToast;
import com.dortefen.bangjob.proguard.TipType;
import com.dortefen.bangjob.proguard.TalentTabFragment;
import com.dortefen.bangjob.proguard.UserManager;
import com.dortefen.bangjob.proguard.PrefKeys;
import com.dortefen.bangjob.proguard.ErrorMessages;
import com.dortefen.bangjob.proguard.LocationHelper;
import com.dortefen.bangjob.proguard.TalentModel;
import com.dortefen.bangjob.proguard.ClickReporter;
import com.dortefen.bangjob.proguard.StringUtil;
import com.dortefen.bangjob.proguard.Logger;
import com.dortefen.bangjob.proguard.TalentAdapter;
import com.dortefen.bangjob.proguard.HighlightSpan;
import com.dortefen.bangjob.proguard.DataHandler;
import com.dortefen.bangjob.proguard.HideRadarRunnable;
import com.dortefen.bangjob.proguard.LoginClickListener;
import com.dortefen.bangjob.proguard.CancelClickListener;
import com.dortefen.bangjob.proguard.LoginKeyListener;
import com.dortefen.bangjob.proguard.TalentListener;
import com.dortefen.bangjob.proguard.TalentComparator;
import com.dortefen.bangjob.proguard.HasDataListener;
import com.dortefen.bangjob.proguard.TalentRefreshListener;
import com.dortefen.bangjob.proguard.BusyListener;
import com.dortefen.client.hotfix.Hack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class VisitorJobDateTalentsView extends IMRelativeLayout implements
		View.OnClickListener {

	private IMImageView checkAllIcon;
	private IMTextView layerLabel;
	private IMLinearLayout checkAllLayout;
	/**
	 * Displayed list; its element objects are the same ones held by talentsCache, so selected
	 * flags set here also show through the cache.
	 */
	private ArrayList<JobDateTalentVO> talents;
	/**
	 * Sorted copy of the last fetched result, used by refreshViewState to refill talents when
	 * needReload is false.
	 */
	private ArrayList<JobDateTalentVO> talentsCache;
	/**
	 * Rebuilt from scratch by refreshSelectedTalents on every call; null until that method first
	 * runs.
	 */
	private ArrayList<JobDateTalentVO> selectedTalents ;
	/**
	 * While false, onTalentListResult ignores incoming results and an empty list is refilled from
	 * talentsCache instead of showing the no-data layout.
	 */
	private boolean needReload =true;
	private TalentAdapter talentAdapter;
	private PullToRefreshListView listView;
	private IMRelativeLayout contentLayout;
	private LinearLayout filterLayout;
	private IMButton actionButton;
	private TextView recommendLoginText;
	private LinearLayout recommendLoginLayout;
	private IMImageView recommendLoginClose;
	private JobDateTalentVO currentTalent;
	private Handler dataHandler = new DataHandler(this);
	private TalentModel talentModel;
	private TalentListener talentListener;
	private Context context;
	private HasDataListener hasDataListener;
	private BusyListener busyListener;
	private IMView listDivider;
	private IMLinearLayout noDataLayout;
	private TalentTabFragment jobTalentFragment;
	private JobRadarView radarView;
	private IMRelativeLayout radarLayout;
	private ClickReporter preferences;
	/**
	 * 0 means the list is shown; 1 and 2 both show the no-data layout (see setViewState).
	 */
	public int viewState = 0;
	private Handler radarHandler;
	private Runnable hideRadarTask = new HideRadarRunnable(this);
	private String longitude;
	private String latitude;
	/**
	 * Count taken from the result's "leftnumStr"; it caps how many talents can be selected and
	 * enables the button and check-all only when above zero.
	 */
	private int leftNum;
	private int pageSize = 30;

	public VisitorJobDateTalentsView(Context context) {
		super(context);
		initialize(context);
		// Boolean.FALSE unboxes to false, so this print never runs; only the reference to
		// Hack.class stays in the constructor.
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	public VisitorJobDateTalentsView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initialize(context);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	public VisitorJobDateTalentsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	public void setOnViewListener(BusyListener busyListener) {
		this.busyListener = busyListener;
	}

	/**
	 * 初始化
	 */
	private void initialize(Context context) {
		// Order matters: loadLocation fills the coordinates the first request sends, and bindViews
		// assigns preferences (via checkRadarVisibility), which loadInitialData reads.
		this.context = context;
		if (this.context == null) {
			return;
		}
		loadLocation();
		bindViews();
		bindListeners();
		loadInitialData();
	}

	/**
	 * 绑定组件
	 */
	private void bindViews() {
		if (context == null) {
			return;
		}

		// Passing this as the root attaches the inflated layout to this view, which is why the
		// later plain findViewById calls find the radar views.
		View view_layout = inflate(getContext(),
				R.layout.visitor_talent_fragment_date_tanlent_list, this);
		listView = (PullToRefreshListView)view_layout.
				findViewById(R.id.date_tanlent_list);

		recommendLoginText = (TextView)view_layout.findViewById(R.id.recommend_login);

		// Characters at indices 1 and 2 of the login hint get the highlight span and the orange
		// colour.
		setHighlightSpan(recommendLoginText, R.string.visitor_recommend_login_plq,1,3);
		Logger.a("bjob_fjqzz_plq_fcts1_show");

		talentListener = new TalentListener(this,null);
		talentAdapter = new TalentAdapter(context,talents,talentListener,false);
		listView.setAdapter(talentAdapter);

		filterLayout = (LinearLayout) view_layout.findViewById(R.id.date_tanlent_filter);
		contentLayout = (IMRelativeLayout) view_layout.findViewById(R.id.date_tanlent_layout);
		checkAllLayout = (IMLinearLayout) view_layout.findViewById(R.id.date_tanlent_checkall);
		checkAllIcon = (IMImageView) view_layout.findViewById(R.id.date_tanlent_checkall_icon);
		layerLabel = (IMTextView) view_layout.findViewById(R.id.date_tanlent_layer_label);
		actionButton = (IMButton) view_layout.findViewById(R.id.date_tanlent_btn);
		recommendLoginLayout = (IMLinearLayout) view_layout.findViewById(R.id.recommend_login_layout);
		recommendLoginClose = (IMImageView) view_layout.findViewById(R.id.recommend_login_layout_close);
		noDataLayout = (IMLinearLayout) view_layout.findViewById(R.id.job_talent_fragment_no_data_layout);
		listDivider = (IMView) view_layout.findViewById(R.id.ui_listview_divider);
		radarLayout = (IMRelativeLayout)findViewById(R.id.job_date_radar_device_view_layout);
		radarView = (JobRadarView)findViewById(R.id.date_radar_device_view);
		radarView.setWillNotDraw(false);
		checkRadarVisibility();
	}

	private void setHighlightSpan(TextView textView, int stringId, int start,
								  int end) {
		CharSequence text = context.getText(stringId);
		Spannable spannable = new SpannableString(text);
		// Both spans use SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the range is
		// not styled.
		spannable.setSpan(
				new HighlightSpan(this),
				start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new ForegroundColorSpan(
				Color.rgb(0xff,0x77,0x00)), start,
				end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(spannable, TextView.BufferType.SPANNABLE);
		// LinkMovementMethod is what makes click spans inside the text respond to taps; without it
		// the highlighted words only change colour.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * 设置监听器
	 */
	private void bindListeners() {
		listView.setMode(Mode.PULL_FROM_START);
		listView.setOnRefreshListener(new TalentRefreshListener(this,null));
		actionButton.setOnClickListener(this);
		checkAllLayout.setOnClickListener(this);
		recommendLoginClose.setOnClickListener(this);
		filterLayout.setOnClickListener(this);
	}

	/**
	 * Re-evaluates the layout only when the stored published count for the current user is above
	 * zero; a missing key reads as "0" and does nothing.
	 */
	public void refreshIfPublished() {
		String num_pre_key = "job_publish_a_number_of_jobs" +UserManager.a().k();
		String number = preferences.b(num_pre_key, "0");
		// Integer.parseInt throws NumberFormatException if the stored value is not a whole number.
		if (Integer.parseInt(number) > 0) {
			refreshViewState();
		}
	}

	/**
	 * 初始化数据
	 */
	private void loadInitialData() {
		String num_pre_key = "job_publish_a_number_of_jobs" +UserManager.a().k();
		String number = preferences.b(num_pre_key, "0");
		// With nothing published, the no-data state is shown right away, before the request
		// returns.
		if (Integer.parseInt(number) == 0) {
			setViewState(2);
		}

		talentModel = new TalentModel(this.dataHandler, context);
		talentModel.a(false, "", this.latitude, this.longitude);


	}

	/**
	 * Reuses the coordinates captured earlier; call loadLocation first if fresh ones are wanted.
	 * Does nothing before loadInitialData has created talentModel.
	 */
	public void reloadTalents() {
		if (this.talentModel != null) {
			talentModel.a(false, "", this.latitude, this.longitude);
		}
	}


	/**
	 * 设置正常布局的可见性
	 */
	private void setNormalLayoutVisible(boolean visToUser) {
		if (visToUser) {
			contentLayout.setVisibility(View.VISIBLE);
			filterLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.VISIBLE);
			listDivider.setVisibility(View.VISIBLE);
		} else {
			contentLayout.setVisibility(View.INVISIBLE);
			filterLayout.setVisibility(View.INVISIBLE);
			listView.setVisibility(View.INVISIBLE);
			listDivider.setVisibility(View.INVISIBLE);
		}
	}

	private final void onTalentListResult(ProxyEntity entity) {
		String acionStr = entity.getAction();
		int errorcode = entity.getErrorCode();
		// The busy state is cleared before any check, so it is released on error results as well.
		setOnBusy(false);
		if (errorcode != 0) {
			listView.j();
			TipToast.a((Activity)this.context, ErrorMessages.a(800002),TipType.a).a();
			return;
		}
		if (acionStr.equals("action_get_date_talentslist")) {
			if (errorcode == 0) {
				if(this.needReload){
					HashMap dates = (HashMap) entity
							.getData();
					leftNum = Integer.parseInt(dates.get("leftnumStr").toString());
					// Both lists are cleared and refilled from this one result list. They
					// therefore hold the same element objects, and the same comparator sorts them
					// into the same order.
					ArrayList newTalent = (ArrayList<JobDateTalentVO>) dates.get("talentList");
					if(talents == null){
						talents = new ArrayList<JobDateTalentVO>();
					}

					if(talentsCache ==null){
						talentsCache = new ArrayList<JobDateTalentVO>();
					}

					if(talents.size() != 0){
						talents.clear();
					}
					if(talentsCache.size() != 0){
						talentsCache.clear();
					}

					talents.addAll(newTalent);
					talentsCache.addAll(newTalent);
					Collections.sort(talents, new TalentComparator(this,null));
					Collections.sort(talentsCache, new TalentComparator(this,null));

					// Passes 0 to the fragment's b method before the new list is applied.
					if (jobTalentFragment != null) {
						jobTalentFragment.b(0);
					}
					applyTalentList();
				}
			} else {
				listView.j();
				TipToast.a((Activity)this.context, ErrorMessages.a(800002),TipType.a).a();
			}
		}
	}

	public void applyTalentList() {

		// Example: with 45 talents and leftNum 40, smallerNum is 40 and the first 30 are selected.
		// With 12 talents and leftNum 5, the first 5 are selected. With leftNum 0, none are
		// selected. A negative value skips this block entirely.
		int smallerNum = getSmallerNum();
		if (smallerNum >= 0) {

			int autoChoosedNum = 30;
			if (smallerNum < 30) {
				autoChoosedNum = smallerNum;
			}
			// Every flag is cleared first, so any manual selection is replaced by the default
			// selection each time the list is applied.
			for (Iterator<JobDateTalentVO> iterator = talents.iterator(); iterator.hasNext();) {
				JobDateTalentVO jobDateTalentVO = iterator.next();
				jobDateTalentVO.selected = false;
			}
			for (int i = 0; i < autoChoosedNum; i++) {
				JobDateTalentVO newTalent = talents.get(i);
				newTalent.selected = true;
			}
			refreshSelectedTalents();
		}

		// This runs after refreshSelectedTalents, so the button state set here from leftNum
		// overrides the one updateActionButton just chose from the selection.
		if(this.leftNum>0){
			actionButton.setBackgroundResource(R.drawable.yellow_button_background);
			actionButton.setClickable(true);
		}else{
			actionButton.setBackgroundResource(R.drawable.brown_button_background);
			actionButton.setClickable(false);
		}

		talentAdapter.a(talents);
		talentAdapter.notifyDataSetChanged();
		listView.j();

		refreshViewState();
	}

	public void refreshViewState() {
		// Alpha 255 is fully opaque and 100 is dimmed. Check-all stays clickable only while
		// leftNum is above zero.
		if(this.talents!=null && this.talents.size()>0){
			setViewState(0);
			if(this.leftNum>0){
				checkAllLayout.getBackground().setAlpha(255);
				layerLabel.getBackground().setAlpha(255);
				checkAllLayout.setClickable(true);
			}else{
				checkAllLayout.getBackground().setAlpha(100);
				layerLabel.getBackground().setAlpha(100);
				checkAllLayout.setClickable(false);
			}
			this.setLeftNumText(this.layerLabel, this.leftNum);
		}else{
			if(this.needReload){
				setViewState(1);
				checkAllLayout.getBackground().setAlpha(100);
				layerLabel.getBackground().setAlpha(100);
				actionButton.setBackgroundResource(R.drawable.brown_button_background);
				actionButton.setClickable(false);
				checkAllLayout.setClickable(false);
				layerLabel.setText("剩余："+Integer.toString(this.leftNum)+"人");
			}else{
				// Restores talents from the cache and sets needReload back to true before
				// recursing, so the nested call either shows the list or takes the no-data branch
				// and never recurses again.
				this.talentModel.a(this.talentsCache);
				this.needReload =true;
				this.listView.setMode(Mode.PULL_FROM_START);
					if(talents.size() != 0){
						talents.clear();
					}
					talents.addAll(this.talentsCache);
				this.talentAdapter.notifyDataSetChanged();
				this.listView.j();
				this.refreshSelectedTalents();
				this.refreshViewState();
			}
		}
	}

	private void setLeftNumText(TextView textView,int num){
		// "剩余：" is three characters, so the colour span from 3 to end-1 covers just the number.
		// For example, leftNum 12 gives "剩余：12人" (length 6), and the span 3..5 colours "12".
		String content = "剩余："+Integer.toString(num)+"人";
		int end = content.length();
		SpannableStringBuilder spanStr = new SpannableStringBuilder(content);
		spanStr.setSpan(new ForegroundColorSpan(
				Color.rgb(0xff,0x77,0x00)), 3,
				end-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(spanStr);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.date_tanlent_checkall:
			int smallerNum = getSmallerNum();
			if (smallerNum >= 0) {
				
				// Toggle rule: if the selected count differs from smallerNum, the first smallerNum
				// entries are selected; otherwise they are all cleared. Example: with 3 of 5
				// selected and smallerNum 5, the first click selects all 5 and the next click
				// clears them. Entries past smallerNum are never touched.
				boolean toSelect;
				if (selectedTalents.size() != smallerNum) {
					toSelect = true;
				} else {
					toSelect = false;
				}
				
				for (int i = 0; i < smallerNum; i++) {
					JobDateTalentVO newTalent = talents.get(i);
					newTalent.selected = toSelect;
				}
				this.talentAdapter.a(this.talents);
				refreshSelectedTalents();
			}
			// The log call runs whether or not the selection changed.
			Logger.b(PrefKeys.i, "");
			break;
		case R.id.recommend_login_layout_close:
			Logger.a("bjob_fjqzz_plq_fcts1no_click");
			recommendLoginLayout.setVisibility(View.GONE);
			break;
		// Both the action button and the filter only open the login dialog.
		case R.id.date_tanlent_btn:
			this.showLoginDialog();
		    break;
		case R.id.date_tanlent_filter:
			this.showLoginDialog();
			break;

		}
	}

	/**
	 * 根据选择或者取消选择的状态，更新确认操作的人数和选中的talents
	 */
	private void refreshSelectedTalents() {
		// The ids are gathered only to compare the selected count with getSmallerNum. Selection
		// order follows the order of talents.
		ArrayList<String> userIds = new ArrayList<String>();
		if (this.selectedTalents != null) {
			this.selectedTalents = null;
		}
		this.selectedTalents = new ArrayList<JobDateTalentVO>();
		if (talents.size() > 0) {
			for (int i = 0; i < talents.size(); i++) {
				JobDateTalentVO wantJob = talents.get(i);
				if (wantJob.selected) {
					userIds.add(wantJob.ruserid);
					this.selectedTalents.add(wantJob);
				}
			}
		}
		this.updateActionButton();
		int smallerNum = getSmallerNum();
		// Icon rules: a count equal to smallerNum shows checked, or unchecked when both are 0. A
		// nonzero count below smallerNum shows partial selection. No selection shows unchecked. A
		// nonzero count above smallerNum leaves the icon as it was.
		if (userIds.size() == smallerNum) {
			if (smallerNum == 0) {
				this.checkAllIcon
						.setImageResource(R.drawable.unchecked);
			} else {
				this.checkAllIcon
						.setImageResource(R.drawable.checked_pressed);
			}

		} else if (userIds.size() < smallerNum && userIds.size() != 0) {
			this.checkAllIcon
					.setImageResource(R.drawable.partselect);
		} else {
			if (userIds.size() == 0) {

				this.checkAllIcon
						.setImageResource(R.drawable.unchecked);
			}
		}
	}

	/**
	 * Returns min(talents.size(), leftNum), which is negative when leftNum is negative. Returns -1
	 * while talents is null.
	 */
	private int getSmallerNum() {
		if (talents == null) {
			return -1;
		}
		if (talents.size() <= leftNum) {
			return talents.size();
		} else {
			return leftNum;
		}
	}

	/**
	 * Does nothing when talentInfo is null. Talents are matched by ruserid. An isdate talent is
	 * removed from both lists and leftNum drops by one. Otherwise only a phone for which
	 * StringUtil.a is false is copied.
	 */
	public void removeDatedTalent(JobDateTalentVO talentInfo) {
		if (talentInfo == null) {
			return;
		}
		if(this.talentsCache!= null && this.talentsCache.size()>0){
			// Walking backwards keeps the indexes of entries not yet visited valid when one is
			// removed.
			for(int i=this.talentsCache.size()-1;i>=0;i--){
				JobDateTalentVO talent = this.talentsCache.get(i);
				if(talent.ruserid.equals(talentInfo.ruserid)){
					if(talentInfo.isdate){
						this.talentsCache.remove(i);
					}else {
						if(!StringUtil.a(talentInfo.phone)){
							this.talentsCache.get(i).phone = talentInfo.phone;
						}
					}
				}
			}
		}

		if (talents != null && talents.size() > 0) {
			for (int i = 0; i < talents.size(); i++) {
				JobDateTalentVO talent = talents.get(i);
				if (talent.ruserid.equals(talentInfo.ruserid)) {
					// The phone is copied before the removal check, so a non-dated match still
					// gets its phone updated in place.
					if(!StringUtil.a(talentInfo.phone)){
						talents.get(i).phone = talentInfo.phone;
					}
					if (talentInfo.isdate) {
						// Only the first match is removed, because of the break. applyTalentList
						// then re-selects from the smaller leftNum, which resets any manual
						// selection.
						talents.remove(i);
						leftNum--;
						applyTalentList();
						// Sets a static flag on JobRobbedTalentsActivity.
						JobRobbedTalentsActivity.mRobSucess = true;
						break;
					}
				}
			}
		}
	}

	/**
	 * 设置视图状态
	 */
	private void setViewState(int viewState) {
		this.viewState = viewState;
		// Values other than 0, 1 and 2 store viewState but change no visibility.
		switch (viewState) {
		case 0:
			setNormalLayoutVisible(true);
			noDataLayout.setVisibility(View.INVISIBLE);
			if (hasDataListener != null) {
				hasDataListener.a(true);
			}
			break;
		case 1:
		case 2:
			setNormalLayoutVisible(false);
			noDataLayout.setVisibility(View.VISIBLE);
			if (hasDataListener != null) {
				hasDataListener.a(false);
			}
			break;
		}
	}

	private void setOnBusy(boolean onBusy) {
		if (busyListener != null) {
			busyListener.a(onBusy);
		}
	}

	/**
	 * Updates the action button state from the selected talents.
	 */
	public void updateActionButton() {
		// Brown and not clickable with no selection; yellow and clickable otherwise.
		if (selectedTalents == null || selectedTalents.size() <= 0) {

			actionButton
					.setBackgroundResource(R.drawable.brown_button_background);
			actionButton.setClickable(false);
		} else {
			actionButton.setClickable(true);
			actionButton
					.setBackgroundResource(R.drawable.yellow_button_background);
		}
	}

	public void setJobTalentFragment(TalentTabFragment jobTalentFragment) {
		this.jobTalentFragment = jobTalentFragment;
	}

	private void checkRadarVisibility() {
		UserManager userManager = UserManager.a();
		// set radar layout visibility according to the date radar preference.
		SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd");
		String today = df.format(new Date(Calendar.getInstance().getTimeInMillis()));

		// preferences is first assigned here; loadInitialData and refreshIfPublished read it, so
		// they depend on bindViews having run.
		preferences = ClickReporter.a(context);
		String dateRadar = preferences.b("tanlent_date_radar"+ userManager.k());
		if (!StringUtil.a((CharSequence) dateRadar) && !StringUtil.b((CharSequence) dateRadar)) {
			// The stored value matches today only if the radar was already shown today. Any other
			// value, or one failing either StringUtil check, saves today and shows the radar.
			if(today.equals(dateRadar)){
				radarLayout.setVisibility(View.GONE);
			}else{
				preferences.a("tanlent_date_radar"+ userManager.k(), today);
				radarLayout.setVisibility(View.VISIBLE);
				startRadarAnimation();
			}
		} else {
			preferences.a("tanlent_date_radar"+ userManager.k(), today);
			radarLayout.setVisibility(View.VISIBLE);
			startRadarAnimation();
		}
	}

	private void startRadarAnimation() {
		// The no-argument Handler binds to the Looper of the calling thread, so hideRadarTask runs
		// on the thread that built the view.
		radarHandler = new Handler();
		radarHandler.postDelayed(hideRadarTask, 4000);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (radarHandler != null) {
			// Removing the pending task keeps hideRadarTask from running after the view has left
			// the window.
			radarHandler.removeCallbacks(hideRadarTask);
			radarHandler = null;
		}
	}

	public void setOnHasDataChangeListener(HasDataListener listener) {
		hasDataListener = listener;
	}

	public void loadLocation() {
		// The doubles from LocationHelper are stored as decimal strings and sent with each list
		// request.
		this.longitude = Double.toString(LocationHelper.a().b());
		this.latitude = Double.toString(LocationHelper.a().c());
	}

	public void showLoginDialog() {
		// Logs the show event, then builds the dialog with its message, a confirm button with
		// LoginClickListener, a cancel button with CancelClickListener, and a key listener.
		Logger.a("bjob_fjqzz_yddl_show");
		AlertDialogBuilder builder = new AlertDialogBuilder(this.context);
		builder.a("您需要登录，才能使用该功能哦！");
		builder.a(Boolean.valueOf(false));
		builder.a("立即登录", new LoginClickListener(this));
		builder.b("取消", new CancelClickListener(this));
		CommonDialog dialog = builder.a();
		dialog.setOnKeyListener(new LoginKeyListener(this));
		dialog.show();
	}
}
