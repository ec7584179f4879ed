/*
 * Shows a pull-to-refresh list of talents the current user can claim, lets them pick entries up to
 * a daily remaining quota, and sends single or batch claim requests through JobDateTalentProxy.
 * Every proxy reply comes back through onResponse. It updates the totals, prunes claimed entries
 * from both the shown list and its unfiltered copy, re-sorts by robtime and calls onInitList to
 * redo the default selection and the view visibility. Selection lives on each JobDateTalentVO and
 * is gathered into needRobArray by checkSelected; the check-all toggle, the claim button and the
 * quota checks all read it. Broadcasts and static flags keep a one-time hint layer and the sibling
 * JobOverTalentsFragment in step after claims.
 */
package com.dortefen.bangjob.job.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangbang.uicomponents.filtercomponent.IFilterDataChangeListener;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMFilterComponent;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMFilterComponentDescriptor;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.ReportLogData;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.framework.base.RxLazyLoadFragment;
import com.dortefen.bangjob.job.activity.JobResumeDetailActivity;
import com.dortefen.bangjob.job.activity.JobTalentsAnimaActivity;
import com.dortefen.bangjob.job.adapter.JobDateTalentAdapter;
import com.dortefen.bangjob.job.model.vo.JobDateTalentVO;
import com.dortefen.bangjob.job.model.vo.JobFilterJobVo;
import com.dortefen.bangjob.job.proxy.JobDateTalentProxy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class JobDateTalentsFragment extends RxLazyLoadFragment implements View.OnClickListener, IMHeadBar.IOnBackClickListener, IFilterDataChangeListener {
	/**
	 * Broadcast actions: this fragment listens for the first two and sends the first and third.
	 */
	public final static String CLOSE_LAYER = "close_layer";
	public final static String ONLINE_TANLENT = "online_tanlent";
	public final static String OVER_TANLENT = "over_tanlent";

	/**
	 * Loads the list once per view creation. It needs isPrepared, set at the end of onCreateView,
	 * and isVisible, then clears isPrepared so later visibility changes do not reload.
	 */
	@Override
	protected void lazyLoad() {
		if (!isPrepared || !isVisible) {
			return;
		}
		onControlBusy();
		mJobDateTalentProxy.getDateTalentsList(false, "");
		isPrepared = false;
	}

    /**
     * Shows the busy indicator only on repeat loads within one day. The preference keyed by the
     * user's uid holds the last date seen in yyyy.MM.dd form. A missing or different value is
     * replaced by today's date without showing busy; a match means an earlier load already
     * happened today.
     */
    protected void onControlBusy(){
        User user = User.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        Date curDate = new Date(Calendar.getInstance().getTimeInMillis());
        final String date = formatter.format(curDate);
        spUtil = SharedPreferencesUtil.getInstance(getIMActivity());
        String firstValue = spUtil.getString("tanlent_date_busy" + user.getUid());
        if (StringUtils.isBlank(firstValue) || StringUtils.isEmpty(firstValue)) {
            spUtil.setString("tanlent_date_busy" + user.getUid(), date);
            return;
        } else if (date.equals(firstValue)) {
            setOnBusy(true);
        } else {
            spUtil.setString("tanlent_date_busy" + user.getUid(), date);
        }
    }

	/**
	 * Sends the list and claim requests; replies arrive in onResponse, tagged by action string.
	 */
	private JobDateTalentProxy mJobDateTalentProxy;
	private FragmentManager mFragmentManager;
	private FragmentTransaction mFragmentTransaction;

	private PullToRefreshListView mListView;
	private JobDateTalentAdapter mJobDateTalentAdapter;
	private AdapterClickListener mAdapterClickListener;
	/**
	 * Entries currently shown and selectable; the position filter may narrow this list.
	 */
	private ArrayList<JobDateTalentVO> mArrayList;
	/**
	 * Unfiltered copy of the last loaded list, kept in the same order; the filter rebuilds
	 * mArrayList from it.
	 */
	private ArrayList<JobDateTalentVO> mArrayTempList;
	private IMFilterComponent mFilterComponent;
	private IMFilterComponentDescriptor mFilterDescriptor;
	/**
	 * True while no position filter is applied. List replies are applied only then, and
	 * pull-to-refresh is enabled only then.
	 */
	private boolean mBFilter = true;

	private View mLayoutRoot;
	private IMImageView mCheckallIcon, mNoresumeImage;
	private IMLinearLayout mTopLayout, mCheckall, mLayerLayout;
	private IMTextView mTopLabel, mNoresumeUp, mLayerLabel;
	private IMButton mTopButton;
	private IMImageView mLayerClose;

	/**
	 * Daily claim limit and remaining claims, both refreshed from each proxy reply; leftnum caps
	 * how many entries can be selected.
	 */
	private int totalnum = 0, leftnum = 0;
	/**
	 * Entry the user last tapped in the list; single claim replies and detail results act on it.
	 */
	private JobDateTalentVO voCurrent;
	/**
	 * Selected entries in display order, rebuilt from scratch by checkSelected.
	 */
	private ArrayList<JobDateTalentVO> needRobArray;

	public String CLOSE = "close";
	public String OVER = "over";
	/**
	 * Comma-joined ruserid values of the last batch request, used to find which entries to drop
	 * when the batch reply arrives.
	 */
	public String mBatchStr = "";
	/**
	 * Static, so every instance shares it: when set, the next onResume or ONLINE_TANLENT broadcast
	 * reloads the list and clears it.
	 */
	public static boolean mRobSucess = false;
	/**
	 * Static record of whether the hint layer is on screen.
	 */
	public static boolean mShowLayer = false;
	private LayerBroadcastReceiver mLayerReceiver;
	private SharedPreferencesUtil spUtil;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts from the cached daily limit until the first reply supplies fresh numbers.
		totalnum = User.getInstance().getJobCache().mRobTotalnum;
		mArrayList = new ArrayList<JobDateTalentVO>();
		mArrayTempList = new ArrayList<JobDateTalentVO>();
		mJobDateTalentProxy = new JobDateTalentProxy(getProxyCallbackHandler(), getIMActivity());
		mFragmentManager = getChildFragmentManager();
		mFragmentTransaction = mFragmentManager.beginTransaction();
		// Resets the shared static flags so a new instance starts with no pending reload and no
		// layer.
		mRobSucess = false;
		mShowLayer = false;
		mLayerReceiver = new LayerBroadcastReceiver();
		// One receiver handles both actions; onDestroy unregisters it.
		getIMActivity().registerReceiver(mLayerReceiver, new IntentFilter(CLOSE_LAYER));
		getIMActivity().registerReceiver(mLayerReceiver, new IntentFilter(ONLINE_TANLENT));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mLayoutRoot = inflater.inflate(R.layout.job_date_tanlent_list, container, false);
		mListView = (PullToRefreshListView) mLayoutRoot.findViewById(R.id.date_tanlent_list);
		mLayerLayout = (IMLinearLayout) mLayoutRoot.findViewById(R.id.date_tanlent_layer_layout);
		mLayerLabel = (IMTextView) mLayoutRoot.findViewById(R.id.date_tanlent_layer_label);
		mLayerClose = (IMImageView) mLayoutRoot.findViewById(R.id.date_tanlent_layer_close);
		mLayerLabel.setText("每天最多可抢90人，注意限额哦！");
		mLayerClose.setOnClickListener(this);
		// Decides once per user whether the hint layer is shown.
		showTalentsLayer();

		mNoresumeImage = (IMImageView) mLayoutRoot.findViewById(R.id.date_tanlent_noresume_icon);
		mNoresumeUp = (IMTextView) mLayoutRoot.findViewById(R.id.date_tanlent_noresume_up);
		mAdapterClickListener = new AdapterClickListener();
		mJobDateTalentAdapter = new JobDateTalentAdapter(getIMActivity(), R.layout.job_date_talent_list_item, mArrayList, mAdapterClickListener, false);

		mListView.setAdapter(mJobDateTalentAdapter);
		mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mListView.setOnRefreshListener(new RefreshListener());

		mFilterComponent = (IMFilterComponent) mLayoutRoot.findViewById(R.id.date_tanlent_filter);
		// Filter choices come from the proxy; onFilterDataChange receives the user's picks.
		mFilterDescriptor = new IMFilterComponentDescriptor<>(mJobDateTalentProxy.getFilterData());
		mFilterComponent.initializeData(mFilterDescriptor, this);
		mFilterComponent.notifyDataChanged();

		mTopLayout = (IMLinearLayout) mLayoutRoot.findViewById(R.id.date_tanlent_layout);
		mCheckall = (IMLinearLayout) mLayoutRoot.findViewById(R.id.date_tanlent_checkall);
		mCheckallIcon = (IMImageView) mLayoutRoot.findViewById(R.id.date_tanlent_checkall_icon);
		mTopLabel = (IMTextView) mLayoutRoot.findViewById(R.id.date_tanlent_amount_label);
		mTopButton = (IMButton) mLayoutRoot.findViewById(R.id.date_tanlent_btn);
		// leftnum is still 0 here, so the bar starts at zero, dimmed and unclickable, until data
		// arrives.
		mTopLabel.setText("剩余：" + Integer.toString(leftnum) + "人");
		mTopButton.setOnClickListener(this);
		mCheckall.setOnClickListener(this);
		mCheckall.getBackground().setAlpha(100);
		mTopLabel.getBackground().setAlpha(100);
		mTopButton.setBackgroundResource(R.drawable.brown_button_background);
		mTopButton.setClickable(false);
		mCheckall.setClickable(false);

		// Everything but the layer stays hidden until the first list reply; onControlView then
		// decides what to show.
		mNoresumeImage.setVisibility(View.GONE);
		mNoresumeUp.setVisibility(View.GONE);
		mListView.setVisibility(View.GONE);
		mFilterComponent.setVisibility(View.GONE);
		mTopLayout.setVisibility(View.GONE);

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayerLayout.getLayoutParams();
		// Raises the layer 60dp off the bottom, the same margin onControlView uses while the list
		// is visible.
		layoutParams.bottomMargin = dp2px(60);
		mLayerLayout.setLayoutParams(layoutParams);

		// Marks the view ready and triggers the first load if the fragment is already visible.
		isPrepared = true;
		lazyLoad();

		return mLayoutRoot;
	}

	@Override
	public void onResume() {
		super.onResume();
        // Reloads when a claim elsewhere set the shared flag while this screen was away.
        if (mRobSucess) {
            mJobDateTalentProxy.getDateTalentsList(false, "");
            mRobSucess = false;
        }
	}

	/**
	 * Shows the hint layer only the first time per user uid. The preference is set to "1" on that
	 * showing, so later calls find a value and leave the layer as it is.
	 */
	private void showTalentsLayer() {
		spUtil = SharedPreferencesUtil.getInstance(getIMActivity());
		String firstValue = spUtil.getString("batch_rob_tanlent_layer" + User.getInstance().getUid());
		if (StringUtils.isNullOrEmpty(firstValue)) {
			spUtil.setString("batch_rob_tanlent_layer" + User.getInstance().getUid(), "1");
			mLayerLayout.setVisibility(View.VISIBLE);
			mShowLayer = true;
		}
	}

	/**
	 * Hides the layer and broadcasts CLOSE_LAYER so other receivers hide theirs too. This
	 * fragment's own receiver also gets it and hides the already hidden layer.
	 */
	private void closeTalentsLayer() {
		mLayerLayout.setVisibility(View.GONE);
		mShowLayer = false;
		sendBroadcast(CLOSE);
	}

	@Override
	protected void onResponse(ProxyEntity entity) {
		String action = entity.getAction();
		int code = entity.getErrorCode();
		// Every reply clears the busy indicator first; the action string then selects the branch.
		setOnBusy(false);
		// Single claim: the reply data is a String array of total, remaining and a result string.
		// An empty result string means the claim failed even with code 0.
		if (entity.getAction().equals("jobdatetalentproxy.action_push_date_talents_data")) {
			if (code == 0 && voCurrent != null) {
				String[] resultArr = (String[]) entity.getData();
				totalnum = Integer.parseInt(resultArr[0]);
				leftnum = Integer.parseInt(resultArr[1]);
				String str = resultArr[2];
				// Removes every entry whose ruserid matches the claimed one, walking backwards so
				// removals do not shift indexes still to be visited.
				if (mArrayList != null && mArrayList.size() > 0) {
					for (int i = mArrayList.size() - 1; i >= 0; i--) {
						if (mArrayList.get(i).ruserid.equals(voCurrent.ruserid)) {
							mArrayList.remove(i);
						}
					}
				}
				if (mArrayTempList != null && mArrayTempList.size() > 0) {
					for (int j = mArrayTempList.size() - 1; j >= 0; j--) {
						if (mArrayTempList.get(j).ruserid.equals(voCurrent.ruserid)) {
							mArrayTempList.remove(j);
						}
					}
				}
				// Re-sorting and reselection run before the failure check, so the lists and counts
				// refresh on both outcomes.
				Collections.sort(mArrayList, new JobDateTalentCompator());
				Collections.sort(mArrayTempList, new JobDateTalentCompator());
				onInitList();
				if (str.equals("")) {
					Logger.trace(ReportLogData.BJOB_NEWQRC_ZAIXIAN_DANQIANG_FAIL, "");
					Crouton.makeText(getIMActivity(), getString(R.string.job_date_tanlent_fail), Style.ALERT).show();
					return;
				}

				// Success path: flags the sibling JobOverTalentsFragment through its static field
				// and broadcasts OVER_TANLENT, just as this class reloads on its own flag.
				JobOverTalentsFragment.mRobSucess = true;
				Crouton.makeText(getIMActivity(), getString(R.string.job_rob_talent_success), Style.INFO).show();
				sendBroadcast(OVER);
			} else if (voCurrent != null) {
				Crouton.makeText(getIMActivity(), entity.getData().toString(), Style.ALERT).show();
			}
		} else if (entity.getAction().equals("jobdatetalentproxy.action_push_batch_date_talents_data")) {
			if (code == 0) {
				String[] resultArr = (String[]) entity.getData();

				JobOverTalentsFragment.mRobSucess = true;
				totalnum = Integer.parseInt(resultArr[0]);
				leftnum = Integer.parseInt(resultArr[1]);
				String str = resultArr[2];
				String[] spStr = str.split(",");
				// The ids to drop come from mBatchStr, not from the reply; the reply string only
				// decides between the failure toast and the animation.
				String[] spStrB = mBatchStr.split(",");

				ArrayList<JobDateTalentVO> resultArray = new ArrayList<JobDateTalentVO>();

				// resultArray keeps the selected entries that were in the request, in needRobArray
				// order, for the animation screen; those ids are then dropped from both lists.
				// Example: needRobArray [A,B] with mBatchStr "B,A" gives resultArray [A,B].
				if (spStrB != null && spStrB.length > 0 && needRobArray != null && needRobArray.size() > 0) {
					for (int i = 0; i < needRobArray.size(); i++) {
						JobDateTalentVO vos = needRobArray.get(i);
						for (int j = 0; j < spStrB.length; j++) {
							if (vos.ruserid.equals(spStrB[j])) {
								resultArray.add(vos);
								break;
							}
						}
					}

					if (mArrayList != null && mArrayList.size() > 0) {
						for (int j = 0; j < spStrB.length; j++) {
							for (int i = mArrayList.size() - 1; i >= 0; i--) {
								JobDateTalentVO voa = mArrayList.get(i);
								if (voa.ruserid.equals(spStrB[j])) {
									mArrayList.remove(i);
								}
							}
						}

					}
					if (mArrayTempList != null && mArrayTempList.size() > 0) {
						for (int k = 0; k < spStrB.length; k++) {
							for (int l = mArrayTempList.size() - 1; l >= 0; l--) {
								JobDateTalentVO voa = mArrayTempList.get(l);
								if (voa.ruserid.equals(spStrB[k])) {
									mArrayTempList.remove(l);
								}
							}
						}

					}
				}

				// Sorting, reselection and closing the hint layer run on both outcomes.
				Collections.sort(mArrayList, new JobDateTalentCompator());
				Collections.sort(mArrayTempList, new JobDateTalentCompator());
				onInitList();
				closeTalentsLayer();

				// A blank result string counts as a failed batch.
				if (str.equals("") || spStr == null || spStr.length <= 0) {
					Logger.trace(ReportLogData.BJOB_NEWQRC_ZAIXIAN_QUANQIANG_FAIL, "");
					Crouton.makeText(getIMActivity(), getString(R.string.job_date_tanlent_banth_fail), Style.ALERT).show();
				} else {
					// Launches the animation only when at least one requested entry was matched
					// locally.
					if (resultArray != null && resultArray.size() > 0) {
						Intent intent = new Intent(getIMActivity(), JobTalentsAnimaActivity.class);
						intent.putExtra("needRobArray", resultArray);
						intent.putExtra("from", 0);
						startActivity(intent);
					}
				}
			} else {
				Crouton.makeText(getIMActivity(), entity.getData().toString(), Style.ALERT).show();
				return;
			}
		} else if (action.equals("jobdatetalentproxy.action_get_date_talentslist")) {
			// Sets the base class's loaded flag whatever the outcome.
			mHasLoadedOnce = true;
			if (code == 0) {
				// Replies that arrive while a position filter is on are dropped, which leaves the
				// filtered view untouched.
				if (mBFilter) {
					@SuppressWarnings("unchecked")
					HashMap<String, Object> talentMap = (HashMap<String, Object>) entity.getData();
					totalnum = Integer.parseInt(talentMap.get("totalnumStr").toString());
					leftnum = Integer.parseInt(talentMap.get("leftnumStr").toString());
					// The map carries the totals as strings under totalnumStr and leftnumStr and
					// the entries under talentList; both lists receive the same entries.
					ArrayList<JobDateTalentVO> mTalentList = (ArrayList<JobDateTalentVO>) talentMap.get("talentList");
					if (mArrayList.size() != 0) {
						mArrayList.clear();
					}
					if (mArrayTempList.size() != 0) {
						mArrayTempList.clear();
					}
					mArrayList.addAll(mTalentList);
					mArrayTempList.addAll(mTalentList);

					Collections.sort(mArrayList, new JobDateTalentCompator());
					Collections.sort(mArrayTempList, new JobDateTalentCompator());
					onInitList();
				}
			} else {
				// Failure stops the refresh spinner and shows a fixed ResultCode message instead
				// of the reply data.
				mListView.onRefreshComplete();
				Crouton.makeText(getIMActivity(), ResultCode.getError(800002), Style.ALERT).show();
			}
		}
		super.onResponse(entity);
	}

	/**
	 * Pre-selects the top entries after each load or removal: at most the smallest of list size,
	 * leftnum and 30 are selected, and all others are cleared. Example: 40 entries with leftnum 50
	 * select the first 30; 40 entries with leftnum 10 select the first 10. A negative leftnum
	 * skips selection.
	 */
	public void onInitList() {
		int smallerNum = getSmallerNum();
		if (smallerNum >= 0) {
			int selectNum;
			if (smallerNum < 30) {
				selectNum = smallerNum;
			} else {
				selectNum = 30;
			}
			for (JobDateTalentVO vo : mArrayList) {
				vo.selected = false;
			}
			for (int i = 0; i < selectNum; i++) {
				mArrayList.get(i).selected = true;
			}
			checkSelected();
		}
		// This leftnum check runs after checkSelected's onTopButtonStyle, so here the quota, not
		// the selection, sets the button's final state.
		if (leftnum > 0) {
			mTopButton.setBackgroundResource(R.drawable.yellow_button_background);
			mTopButton.setClickable(true);
		} else {
			mTopButton.setBackgroundResource(R.drawable.brown_button_background);
			mTopButton.setClickable(false);
		}
		mJobDateTalentAdapter.notifyDataSetChanged();
		mListView.onRefreshComplete();
		// Visibility and labels are refreshed last, after the adapter has the new data.
		onControlView();
	}

	/**
	 * Switches between the list and the empty state. When no quota is left, it dims the check-all
	 * and label backgrounds to alpha 100 of 255.
	 */
	public void onControlView() {
		if (mArrayList != null && mArrayList.size() > 0) {
			mNoresumeImage.setVisibility(View.GONE);
			mNoresumeUp.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
			mFilterComponent.setVisibility(View.VISIBLE);
			mTopLayout.setVisibility(View.VISIBLE);

			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayerLayout.getLayoutParams();
			layoutParams.bottomMargin = dp2px(60);
			mLayerLayout.setLayoutParams(layoutParams);

			if (leftnum > 0) {
				mCheckall.getBackground().setAlpha(255);
				mTopLabel.getBackground().setAlpha(255);
				mCheckall.setClickable(true);
			} else {
				mCheckall.getBackground().setAlpha(100);
				mTopLabel.getBackground().setAlpha(100);
				mCheckall.setClickable(false);
			}
			mTopLabel.setText("剩余：" + Integer.toString(leftnum) + "人");
		} else {
			// The empty state appears only with no filter applied; an empty filtered result drops
			// the filter instead.
			if (mBFilter) {
				mFilterComponent.setVisibility(View.GONE);
				mNoresumeImage.setVisibility(View.VISIBLE);
				mNoresumeUp.setVisibility(View.VISIBLE);
				mListView.setVisibility(View.GONE);
				mTopLayout.setVisibility(View.GONE);

				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayerLayout.getLayoutParams();
				layoutParams.bottomMargin = 0;
				mLayerLayout.setLayoutParams(layoutParams);

				mCheckall.getBackground().setAlpha(100);
				mTopLabel.getBackground().setAlpha(100);
				mTopButton.setBackgroundResource(R.drawable.brown_button_background);
				mTopButton.setClickable(false);
				mCheckall.setClickable(false);
				mTopLabel.setText("剩余：" + Integer.toString(leftnum) + "人");
			} else {
				// Empty under a filter: asks the proxy for positions from the full list, resets
				// the filter item to the default label, restores the full list and runs this
				// method again. mBFilter is now true, so the recursion stops after one level.
				mJobDateTalentProxy.getPositions(mArrayTempList);
				mFilterComponent.updateFilterItemData(mFilterDescriptor, getActivity().getResources().getString(R.string.job_batch_job_pos), true);
				mBFilter = true;
				mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

				if (mArrayList.size() != 0) {
					mArrayList.clear();
				}
				mArrayList.addAll(mArrayTempList);

				mJobDateTalentAdapter.notifyDataSetChanged();
				mListView.onRefreshComplete();
				checkSelected();
				onControlView();

			}
		}

	}

	/**
	 * Converts dp to pixels with the screen density, truncating the result; 60dp at density 2.0
	 * gives 120px.
	 */
	private int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	/**
	 * Enables the claim button whenever at least one entry is selected.
	 */
	public void onTopButtonStyle() {
		if (needRobArray != null && needRobArray.size() > 0) {
			mTopButton.setClickable(true);
			mTopButton.setBackgroundResource(R.drawable.yellow_button_background);
		} else {
			mTopButton.setBackgroundResource(R.drawable.brown_button_background);
			mTopButton.setClickable(false);
		}
	}

	/**
	 * Handles taps inside list rows. The view tag holds the row position as text and indexes
	 * mArrayList, so it must match the current list.
	 */
	private class AdapterClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int position = Integer.parseInt(v.getTag().toString());
			voCurrent = mArrayList.get(position);

			switch (v.getId()) {
				case R.id.job_date_tanlent_item_check_layout:
				case R.id.job_date_tanlent_item_check_icon:
					// Selecting another entry is allowed only while fewer than leftnum are
					// selected; unselecting is always allowed. Example: leftnum 3 with 3 selected
					// shows the limit alert, which quotes totalnum.
					if (voCurrent.selected || needRobArray == null || needRobArray.size() < leftnum) {
						voCurrent.selected = !voCurrent.selected;
						mJobDateTalentAdapter.setListData(mArrayList);
						checkSelected();
					} else {
						Crouton.makeText(getIMActivity(), "每天只能抢" + Integer.toString(totalnum) + "人，已超过数目了哦！", Style.ALERT).show();
					}
					break;
				case R.id.job_date_tanlent_item_group:
					// Only entries with a positive resumeid open the detail screen; its result
					// comes back in onActivityResult.
					if (voCurrent.resumeid > 0) {
						Logger.trace(ReportLogData.BJOB_NEWQRC_ZAIXIAN_KAPIAN_CLICK, "");
						closeTalentsLayer();
						Intent intent = new Intent(getIMActivity(), JobResumeDetailActivity.class);
						intent.putExtra("from", 0);
						intent.putExtra("detail", voCurrent);
						intent.putExtra("fromReport", "10601");
						startActivityForResult(intent, 0);
					} else {
						Logger.trace(ReportLogData.BJOB_NEWQRC_ZAIXIAN_FANGKEKAPIAN_CLICK, "");
						Crouton.makeText(getIMActivity(), getString(R.string.job_batch_rob_talent_noresume_titile), Style.ALERT).show();
					}
					break;
				case R.id.job_date_tanlent_item_button:
					setOnBusy(true);
					// Each claim entry is six underscore-joined fields: ruserid, infoid, resumeid,
					// distance, type and a trailing 1. The batch request joins such entries with
					// commas.
					String str = voCurrent.ruserid + "_" + Long.toString(voCurrent.infoid) + "_" + Long.toString(voCurrent.resumeid) + "_" + voCurrent.distance + "_" + voCurrent.type + "_" + "1";
					mJobDateTalentProxy.pushDateTalent(str, "jobdatetalentproxy.action_push_date_talents_data");
					Logger.trace(ReportLogData.BJOB_NEWQRC_ZAIXIAN_DANQIANG_CLICK, "");
					break;
			}
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate.
		getIMActivity().unregisterReceiver(mLayerReceiver);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 2 from the detail screen carries the updated entry. An entry marked isdate
		// is removed from both lists; otherwise only a non-empty phone is copied onto matching
		// entries.
		if (resultCode == 2) {// 点击约面
			JobDateTalentVO inviteReusmeVo = (JobDateTalentVO) data.getSerializableExtra("JobResumeDetailActivity.invite_resume");
			if (voCurrent != null && inviteReusmeVo != null) {
				if (mArrayTempList != null && mArrayTempList.size() > 0) {
					for (int j = mArrayTempList.size() - 1; j >= 0; j--) {
						if (mArrayTempList.get(j).ruserid.equals(inviteReusmeVo.ruserid)) {
							if (inviteReusmeVo.isdate) {
								mArrayTempList.remove(j);
							} else {
								if (!StringUtils.isNullOrEmpty(inviteReusmeVo.phone)) {
									mArrayTempList.get(j).phone = inviteReusmeVo.phone;
								}
							}
						}
					}
				}
				if (mArrayList != null && mArrayList.size() > 0) {
					// The phone is copied before the isdate removal. On removal, the quota drops
					// by one locally, the selection is rebuilt and the method returns, so only the
					// first match in mArrayList is removed.
					for (int i = 0; i < mArrayList.size(); i++) {
						if (mArrayList.get(i).ruserid.equals(inviteReusmeVo.ruserid)) {
							if (!StringUtils.isNullOrEmpty(inviteReusmeVo.phone)) {
								mArrayList.get(i).phone = inviteReusmeVo.phone;
							}
							if (inviteReusmeVo.isdate) {
								mArrayList.remove(i);
								leftnum--;
								onInitList();
								JobOverTalentsFragment.mRobSucess = true;
								sendBroadcast(OVER);
								return;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Pull-to-refresh reloads the list; pulling is disabled whenever a filter is on, and the reply
	 * is ignored then.
	 */
	private class RefreshListener implements PullToRefreshBase.OnRefreshListener<IMListView> {

		@Override
		public void onRefresh(PullToRefreshBase<IMListView> refreshView) {
			mJobDateTalentProxy.getDateTalentsList(false, "");
		}
	}

	/**
	 * Handles the layer-close and reload actions registered in onCreate. ONLINE_TANLENT reloads
	 * only when the shared mRobSucess flag is set and then clears it, so repeated broadcasts cause
	 * a single reload.
	 */
	private class LayerBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent == null) {
				return;
			}

			if (intent.getAction().equals(CLOSE_LAYER)) {
				mLayerLayout.setVisibility(View.GONE);
				mShowLayer = false;
			} else if (intent.getAction().equals(ONLINE_TANLENT)) {
				if (mRobSucess) {
					mJobDateTalentProxy.getDateTalentsList(false, "");
					mRobSucess = false;
				}
			}
		}

	}

	@Override
	public void onBackClick(View v) {
		// Back in the head bar closes the whole host activity.
		mActivity.finish();
	}

	@Override
	public void onFilterDataChange(Map<String, Object> filterData) {
		Set<Map.Entry<String, Object>> set = filterData.entrySet();
		Iterator<Map.Entry<String, Object>> i = set.iterator();
		while (i.hasNext()) {
			Map.Entry<String, Object> me = i.next();
			JobFilterJobVo mFilterJobVo = (JobFilterJobVo) me.getValue();
			switch (mFilterJobVo.type) {
				case 0:
					if (mFilterJobVo.getmName().equals("不限")) {
						mBFilter = true;
						mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

						if (mArrayList.size() != 0) {
							mArrayList.clear();
						}
						mArrayList.addAll(mArrayTempList);

					} else {
						mBFilter = false;
						mListView.setMode(PullToRefreshBase.Mode.DISABLED);
						ArrayList<JobDateTalentVO> mTempList = new ArrayList<JobDateTalentVO>();

						for (int j = 0; j < mArrayTempList.size(); j++) {
							JobDateTalentVO vo = mArrayTempList.get(j);
							if (vo.applyJob.equals(mFilterJobVo.getmName())) {
								mTempList.add(vo);
							}
						}

						if (mArrayList.size() != 0) {
							mArrayList.clear();
						}
						mArrayList.addAll(mTempList);
					}
					// Selection is recomputed from the shown list only; selected flags on hidden
					// entries stay as they were.
					mJobDateTalentAdapter.notifyDataSetChanged();
					mListView.onRefreshComplete();
					checkSelected();
					onControlView();
					break;
				default:
					break;
			}
		}

		// Logged once per callback, even when no type-0 entry was present.
		Logger.trace(ReportLogData.BJOB_NEWQRC_ZAIXIAN_ZHIWEIXUANZE_CLICK, "");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.date_tanlent_layer_close:
				closeTalentsLayer();
				break;
			// Check-all toggles only the first smallerNum rows: if exactly that many are selected,
			// they are cleared, otherwise they are all set. Example: leftnum 5, 8 rows and 2
			// selected set rows 0 to 4.
			case R.id.date_tanlent_checkall: {
				int smallerNum = getSmallerNum();
				if (smallerNum >= 0) {
					boolean boo;
					if (needRobArray.size() == smallerNum) {
						boo = false;
					} else {
						boo = true;
					}
					for (int i = 0; i < smallerNum; i++) {
						mArrayList.get(i).selected = boo;
					}
					mJobDateTalentAdapter.setListData(mArrayList);
					checkSelected();
				}
				Logger.trace(ReportLogData.BJOB_NEWQRC_ZAIXIAN_QUANXUAN_CLICK, "");
				break;
			}
			// Builds the batch request from needRobArray entries still in mArrayList, matched by
			// reference. Each match is prepended, so the request and mBatchStr list entries in
			// reverse: needRobArray [A,B] gives mBatchStr "B,A".
			case R.id.date_tanlent_btn: {
				setOnBusy(true);
				String str = "";
				// With an empty selection, no request is sent.
				if (needRobArray != null && needRobArray.size() == 0) {
					break;
				} else if (needRobArray != null && needRobArray.size() > 0 && mArrayList != null && mArrayList.size() > 0) {
					for (int i = 0; i < needRobArray.size(); i++) {
						JobDateTalentVO tempVo = needRobArray.get(i);
						for (int j = 0; j < mArrayList.size(); j++) {
							if (mArrayList.get(j) == tempVo) {
								if (i == 0) {
									str = tempVo.ruserid + "_" + Long.toString(tempVo.infoid) + "_" + Long.toString(tempVo.resumeid) + "_" + tempVo.distance + "_" + tempVo.type + "_" + "1";
									mBatchStr = tempVo.ruserid;
								} else {
									str = tempVo.ruserid + "_" + Long.toString(tempVo.infoid) + "_" + Long.toString(tempVo.resumeid) + "_" + tempVo.distance + "_" + tempVo.type + "_" + "1" + "," + str;
									mBatchStr = tempVo.ruserid + "," + mBatchStr;
								}
							}
						}
					}
					Logger.trace(ReportLogData.BJOB_NEWQRC_ZAIXIAN_QUANQIANG_CLICK, "");
				}
				mJobDateTalentProxy.pushDateTalent(str, "jobdatetalentproxy.action_push_batch_date_talents_data");
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Maps the CLOSE and OVER keys to their broadcast actions; any other value sends nothing.
	 */
	private void sendBroadcast(String type) {
		if (type.equals(CLOSE)) {
			Intent intent = new Intent(CLOSE_LAYER);
			getIMActivity().sendBroadcast(intent);
		} else if (type.equals(OVER)) {
			Intent intent = new Intent(OVER_TANLENT);
			getIMActivity().sendBroadcast(intent);
		}
	}

	/**
	 * Rebuilds needRobArray from the selected rows in display order, updates the claim button and
	 * sets the check-all icon. The icon is checked when the count equals smallerNum (unchecked if
	 * that is 0), partial below it and unchecked at zero. A count above smallerNum leaves the icon
	 * unchanged.
	 */
	private void checkSelected() {
		JobDateTalentVO vo;
		ArrayList<String> idArr = new ArrayList<String>();
		if (needRobArray != null) {
			needRobArray = null;
		}
		needRobArray = new ArrayList<JobDateTalentVO>();
		if (mArrayList.size() > 0) {
			for (int i = 0; i < mArrayList.size(); i++) {
				vo = mArrayList.get(i);
				if (vo.selected) {
					idArr.add(vo.ruserid);
					needRobArray.add(vo);
				}
			}
		}
		onTopButtonStyle();
		int smallerNum = getSmallerNum();
		if (idArr.size() == smallerNum) {
			if (smallerNum == 0) {
				mCheckallIcon.setImageResource(R.drawable.unchecked);
			} else {
				mCheckallIcon.setImageResource(R.drawable.checked_pressed);
			}
		} else if (idArr.size() < smallerNum && idArr.size() != 0) {
			mCheckallIcon.setImageResource(R.drawable.partselect);
		} else if (idArr.size() == 0) {
			mCheckallIcon.setImageResource(R.drawable.unchecked);
		}
	}

	/**
	 * Returns the smaller of the shown list size and leftnum, taking the list size on ties; 12
	 * rows with leftnum 90 give 12.
	 */
	private int getSmallerNum() {
		int smallerNum;
		if (mArrayList.size() <= leftnum) {
			smallerNum = mArrayList.size();
		} else {
			smallerNum = leftnum;
		}
		return smallerNum;
	}

	/**
	 * Orders entries newest robtime first: robtime 5 against 3 returns -1, so 5 sorts ahead. Equal
	 * times keep their order because Collections.sort is stable.
	 */
	private class JobDateTalentCompator implements Comparator<JobDateTalentVO> {

		@Override
		public int compare(JobDateTalentVO msgflowVo1, JobDateTalentVO msgflowVo2) {
			long t1 = msgflowVo1.robtime;
			long t2 = msgflowVo2.robtime;
			return t1 > t2 ? -1 : t1 < t2 ? 1 : 0;
		}
	}

}
