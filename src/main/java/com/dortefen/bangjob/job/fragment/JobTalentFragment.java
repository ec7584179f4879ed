package com.dortefen.bangjob.job.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.nineoldandroids.animation.Animator;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangbang.uicomponents.pulltorefresh.internal.Utils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.utils.CommentAlertDialogUtil;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.FeedbackActivity;
import com.dortefen.client.framework.base.IFragmentCallbackListener;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.activity.JobRobbedTalentsActivity;
import com.dortefen.bangjob.job.activity.JobTalentChatedListActivity;
import com.dortefen.bangjob.job.component.JobDateTalentsView;
import com.dortefen.bangjob.job.component.JobFigureChatView;
import com.dortefen.bangjob.job.component.JobTalentSearchView;
import com.dortefen.bangjob.job.interfaces.IJobSkipPage;
import com.dortefen.bangjob.job.interfaces.OnViewListener;
import com.dortefen.bangjob.job.model.vo.JobDateTalentVO;
import com.dortefen.bangjob.job.model.vo.JobRobTalentVO;
import com.dortefen.bangjob.job.proxy.JobTalentProxy;
import com.dortefen.bangjob.job.utils.JobCustomAnimation;
import com.dortefen.bangjob.job.utils.JobSharedPrefencesUtil;
import com.dortefen.client.hotfix.Hack;

/**
 * The no-argument constructor leaves mListener unset, yet setMainActivityTabUnreadNumber calls it
 * on every badge change.
 */
@SuppressLint("ValidFragment")
public class JobTalentFragment extends JobLifeCycleFragment implements
		RadioGroup.OnCheckedChangeListener, View.OnClickListener,
		JobDateTalentsView.OnHasDataChangeListener, IJobSkipPage {

	public static final String ACTION_SE_TABT_TALENT_UNREAD_SHOW = "action_se_tabt_talent_unread_show";
	public static final String ACTION_SET_TABT_TALENT_UNREAD_HIDDEN = "action_set_tabt_talent_unread_hidden";
	public static final String TAB_TALENT = "tab_talent";
	public static final String TAB_CHAT = "tab_chat";
	public static final String TAB_SEARCH = "tab_search";
	private RadioGroup tabRadioGroup;
	private ViewStub chatStub, talentStub, searchStub;
	private RadioButton talentRadioButton, chatRadioButton, searchRadioButton;
	private IMTextView talentUnreadTxt, chatUnreadTxt;
	private IMButton rightButtonYl, rightButtonYq;
	private View grabAniView;
	private View currentView;

	private JobDateTalentsView talentsView;
	private JobTalentSearchView searchView;
	private JobFigureChatView chatView;
	private JobRobTalentVO talentVO;
	private JobTalentProxy mProxy;
	private String currentTab;
	private int talentUnreadNum, chatUnreadNum;
	private boolean plqHasData = false;



	/**
	 * Shared by the tab views so that their loading state and activity launches go through this
	 * fragment, and their results come back to onActivityResult here.
	 */
	private OnViewListener onViewListener = new OnViewListener() {

		{
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}

		@Override
		public void showLoading(boolean show) {
			setOnBusy(show);
		}

		@Override
		public void viewStartActivityForResult(Intent intent, String action) {
			// Null arguments or an unknown action start nothing. Every launch uses request code 0,
			// so onActivityResult tells results apart by result code.
			if (intent != null && action != null) {
				if (action.equals("action_resume")) {// 跳转到简历详情页
					startActivityForResult(intent, 0);
				} else if (action
						.equals("action_catpay")) {
					startActivityForResult(intent, 0);
				} else if (action
						.equals("action_catpay")) {
					startActivityForResult(intent, 0);
				}

			}
		}

	};

	public JobTalentFragment(IFragmentCallbackListener listener) {
		this.mListener = listener;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	public JobTalentFragment() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (talentsView != null) {
			talentsView.parentFragmentResume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Order matters: listeners need the views, and currentView must be set before tabSelected,
		// which finds the content of the inflated stub through it. This first
		// tabSelected(TAB_TALENT) also creates talentsView.
		View v = initializeView(inflater, container);
		initListener();
		initData();
		currentView = v;
		tabSelected(TAB_TALENT);
		return v;
	}

	private View initializeView(LayoutInflater inflater, ViewGroup container) {
		View v = inflater.inflate(R.layout.fragment_job_talent, container,
				false);
		chatStub = (ViewStub) v.findViewById(R.id.chat_viewstub);
		talentStub = (ViewStub) v.findViewById(R.id.rob_talent_viewstub);
		searchStub = (ViewStub) v.findViewById(R.id.search_talent_viewstub);

		tabRadioGroup = (RadioGroup) v
				.findViewById(R.id.talent_fragment_radiogroup);
		// Checked before initListener runs, so no onCheckedChanged fires here. The first tab is
		// built by the explicit tabSelected call in onCreateView.
		tabRadioGroup.check(R.id.talent_fragment_talent_radiobutton);

		talentRadioButton = (RadioButton) v
				.findViewById(R.id.talent_fragment_talent_radiobutton);
		chatRadioButton = (RadioButton) v
				.findViewById(R.id.talent_fragment_chat_radiobutton);
		searchRadioButton = (RadioButton) v
				.findViewById(R.id.talent_fragment_search_radiobutton);

		talentUnreadTxt = (IMTextView) v
				.findViewById(R.id.talent_fragment_talent_unread);
		chatUnreadTxt = (IMTextView) v
				.findViewById(R.id.talent_fragment_chat_unread);

		rightButtonYl = (IMButton) v
				.findViewById(R.id.talent_fragment_right_button_yl);
		rightButtonYq = (IMButton) v
				.findViewById(R.id.talent_fragment_right_button_yq);

		grabAniView = (View) v
				.findViewById(R.id.talent_fragment_grab_ani_view);

		// Runs during inflation, but it only posts clicks, so they run later, after the listeners
		// and the default tab are in place.
		doSkipAction();

		return v;
	}

	private void initListener() {
		tabRadioGroup.setOnCheckedChangeListener(this);
		rightButtonYl.setOnClickListener(this);
		rightButtonYq.setOnClickListener(this);
		chatRadioButton.setOnClickListener(this);
		talentRadioButton.setOnClickListener(this);
		searchRadioButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// The comment dialog's buttons land here too, because showCommentView passes this fragment
		// as their listener.
		super.onClick(v);

		switch (v.getId()) {
		case R.id.comment_dialog_good_button:
			showMarkView();
			mProxy.saveCommentShowTimes(4);
			Logger.trace("bjob_comment_dialog_good_click");
			break;

		case R.id.comment_dialog_bad_button:
			showFeedBackView();
			mProxy.saveCommentShowTimes(4);
			Logger.trace("bjob_comment_dialog_bad_click");
			break;

		case R.id.comment_dialog_cancel_button:
			Logger.trace("bjob_comment_dialog_cancel_click");
			break;

		case R.id.talent_fragment_talent_radiobutton:
			tabTalentOnClick();
			break;

		case R.id.talent_fragment_chat_radiobutton:
			tabChatOnClick();
			break;

		case R.id.talent_fragment_search_radiobutton:
			Logger.trace("bjob_fjqzz_sjltab_click");
			break;

		case R.id.talent_fragment_right_button_yq:
			Logger.trace("bjob_fjqzz_plq_yq_click");
			startActivity(new Intent(getActivity(),
					JobRobbedTalentsActivity.class));
			break;

		case R.id.talent_fragment_right_button_yl:
			Logger.trace("bjob_fjqzz_ktl_yl_click");
			startActivity(new Intent(getActivity(),
					JobTalentChatedListActivity.class));
			break;
		default:
			break;
		}
	}

	private void showMarkView() {
		Logger.trace("bjob_comment_dialog_show");
		// startActivity throws when no installed app handles the market: URI. A Crouton message is
		// shown instead of crashing.
		try {
			Uri uri = Uri.parse("market://details?id=com.dortefen.bangjob");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		} catch (Exception e) {
			Crouton.makeText(getActivity(),
					getString(R.string.no_mark_app_msg), Style.ALERT).show();
		}
	}

	private void showFeedBackView() {
		startActivity(new Intent(getActivity(), FeedbackActivity.class));
	}

	private void tabChatOnClick() {
		Logger.trace("bjob_fjqzz_ktltab_click");
		setChatUnreadNum(0);
	}

	private void tabTalentOnClick() {
		Logger.trace("bjob_fjqzz_plqtab_click");
		// Reloads only when new talents are pending, then clears the badge. talentsView exists by
		// now because onCreateView built the talent tab.
		if (getTalentUnreadNum() > 0) {
			talentsView.loadTalentsData();
		}
		setTalentUnreadNum(0);

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.talent_fragment_talent_radiobutton:

			tabSelected(TAB_TALENT);
			break;

		case R.id.talent_fragment_chat_radiobutton:

			tabSelected(TAB_CHAT);
			break;

		case R.id.talent_fragment_search_radiobutton:

			tabSelected(TAB_SEARCH);
			break;

		default:
			break;
		}

	}

	private void initData() {

		// Created only after the views exist, because onResponse writes into talentsView and the
		// badge views.
		mProxy = new JobTalentProxy(getProxyCallbackHandler(), getActivity());

		mProxy.loadRobTalentsData();
		mProxy.checkComment();
	}

	public void tabSelected(String tab) {
		if (StringUtils.isNullOrEmpty(tab)) {
			return;
		}

		currentTab = tab;

		if (tab.equals(TAB_TALENT)) {
			// Each stub is inflated at most once. Nulling it marks the tab as built, so later
			// selections only toggle visibility.
			if (talentStub != null) {
				talentStub.inflate();
				talentStub = null;

				if (currentView != null) {
					talentsView = (JobDateTalentsView) currentView
							.findViewById(R.id.talent_fragment_date_talents_view);
					talentsView.setOnViewListener(onViewListener);
					talentsView.setJobTalentFragment(this);
					talentsView.setOnHasDataChangeListener(this);
				}
			}

			rightButtonYq.setVisibility(View.VISIBLE);
			rightButtonYl.setVisibility(View.GONE);

			if (talentsView != null) {
				talentsView.setVisibility(View.VISIBLE);
			}
			if (chatView != null) {
				chatView.setVisibility(View.GONE);
			}
			if (searchView != null) {
				searchView.setVisibility(View.GONE);
			}

		} else if (tab.equals(TAB_CHAT)) {
			if (chatStub != null) {
				chatStub.inflate();
				chatStub = null;

				if (currentView != null) {
					chatView = (JobFigureChatView) currentView
							.findViewById(R.id.talent_fragment_figure_chat_view);
					// onChange may have fired before the chat view existed, so the remembered
					// value is handed over on first inflation.
					chatView.setHasPlqData(plqHasData);
				}

				chatView.setOnViewListener(onViewListener);
				chatView.setJobTalentFragment(this);
			}

			rightButtonYq.setVisibility(View.GONE);
			rightButtonYl.setVisibility(View.VISIBLE);

			if (talentsView != null) {
				talentsView.setVisibility(View.GONE);
			}
			if (chatView != null) {
				chatView.setVisibility(View.VISIBLE);
			}
			if (searchView != null) {
				searchView.setVisibility(View.GONE);
			}

		} else if (tab.equals(TAB_SEARCH)) {
			if (searchStub != null) {
				searchStub.inflate();
				searchStub = null;

				if (currentView != null) {
					searchView = (JobTalentSearchView) currentView
							.findViewById(R.id.job_talent_search_view);
					
					enableCircleMethods(searchView);
				}
			}

			rightButtonYq.setVisibility(View.GONE);
			rightButtonYl.setVisibility(View.GONE);
			if (talentsView != null) {
				talentsView.setVisibility(View.GONE);
			}
			if (chatView != null) {
				chatView.setVisibility(View.GONE);
			}
			if (searchView != null) {
				searchView.setVisibility(View.VISIBLE);

			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result codes decide the target: 2 carries an invited resume, 6 goes to the talents view
		// and 7 to the chat view.
		if (resultCode == 2) {// 从简历详情页跳转回来后处理
			JobDateTalentVO inviteReusmeVo = (JobDateTalentVO) data
					.getSerializableExtra("JobResumeDetailActivity.invite_resume");
			if (talentsView != null) {
				talentsView.resumeClickCallBack(inviteReusmeVo);
			}
		} else if (resultCode == 6) {
			if (talentsView != null) {
				talentsView.catpayClickCallBack();
			}
		} else if (resultCode == 7) {
			if (chatView != null) {
				chatView.catpayClickCallBack();
			}
		}
	}

	@Override
	protected void onResponse(ProxyEntity entity) {
		super.onResponse(entity);
		// Responses with a non-zero error code are dropped without any UI change.
		if (entity.getErrorCode() == 0) {
			if (entity.getAction().equals(
					"action_get_talent_info_data")) {

				if (entity.getData() != null) {
					talentVO = (JobRobTalentVO) entity.getData();
					if (talentsView != null) {
						talentsView.setRobTalentVo(talentVO);
					}
				}
			} else if (entity.getAction().equals(
					"action_set_tab_talent_unread")) {
				try {
					// The count is parsed from the data's string form. Non-numeric data leaves the
					// badge as it was.
					int talNum = Integer.parseInt(entity.getData().toString());
					setTalentUnreadNum(talNum);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			} else if (entity.getAction().equals(
					"action_alerady_receive_talent")) {
				// A receive event sets the count to 1, which is enough to show the badge. It does
				// not add to the existing count.
				setTalentUnreadNum(1);
			} else if (entity.getAction().equals(
					"action_alerady_receive_figure_chat")) {
				setChatUnreadNum(1);
			} else if (entity.getAction().equals(
					"action_show_comment_view")) {
				showCommentView();
			}
		}
	}

	private void showCommentView() {
		if (mProxy != null) {
			mProxy.saveCommentShowTimes();
		}
		CommentAlertDialogUtil.popCommentView(getActivity(), this);
	}

	public int getTalentUnreadNum() {
		// Negative counts are clamped to 0 and written back, so badges treat them as "nothing
		// unread".
		if (talentUnreadNum <= 0) {
			talentUnreadNum = 0;
		}
		return talentUnreadNum;
	}

	public void setTalentUnreadNum(int talentUnreadNum) {
		this.talentUnreadNum = talentUnreadNum;
		setTabUnread();
	}

	public int getChatUnreadNum() {
		if (chatUnreadNum <= 0) {
			chatUnreadNum = 0;
		}
		return chatUnreadNum;
	}

	public void setChatUnreadNum(int chatUnreadNum) {
		this.chatUnreadNum = chatUnreadNum;
		setTabUnread();
	}

	private void setTabUnread() {
		if (getTalentUnreadNum() > 0) {
			talentUnreadTxt.setVisibility(View.VISIBLE);
		} else {
			talentUnreadTxt.setVisibility(View.INVISIBLE);
		}

		if (getChatUnreadNum() > 0) {
			chatUnreadTxt.setVisibility(View.VISIBLE);
		} else {
			chatUnreadTxt.setVisibility(View.INVISIBLE);
		}

		// The main activity gets only show or hide, not the number. For example, talent 0 plus
		// chat 1 gives 1, so the badge shows.
		setMainActivityTabUnreadNumber(getTalentUnreadNum() + getChatUnreadNum());
	}

	private void setMainActivityTabUnreadNumber(int num) {
		Intent intent = new Intent();
		if (num > 0) {
			intent.setAction(ACTION_SE_TABT_TALENT_UNREAD_SHOW);
		} else {
			intent.setAction(ACTION_SET_TABT_TALENT_UNREAD_HIDDEN);
		}
		mListener.onFragmentCallback(intent);
	}

	public void doGrabAnimation(float startVerticalPostion) {
		// Flight runs from 5dp off the left edge at the given height to the Yq button's on-screen
		// top-left, ending 15dp above it, all in pixels.
		float startX = DensityUtil.dip2px(getIMActivity(), 5);
		int[] ps = new int[2];
		rightButtonYq.getLocationOnScreen(ps);

		float endX = ps[0];
		float startY = startVerticalPostion;
		float endY = ps[1] - DensityUtil.dip2px(getIMActivity(), 15);

		Logger.d(getTag(), "[doGrabAnimation]" + " startX = " + startX
				+ " ; endX = " + endX + " ; startY = " + startY + " ;endY = "
				+ endY);
		if (grabAniView != null) {
			grabAniView.setVisibility(View.VISIBLE);
			JobCustomAnimation.playOnParabola(grabAniView, startX, endX,
					startY, endY, new Animator.AnimatorListener() {

						{
							if (Boolean.FALSE) {
								System.out.println(Hack.class);
							}
						}

						@Override
						public void onAnimationStart(Animator animator) {
						}

						@Override
						public void onAnimationRepeat(Animator animator) {
						}

						@Override
						public void onAnimationEnd(Animator animator) {
							// The flying view is hidden once it lands. The button pulse depends on
							// the stored preference.
							grabAniView.setVisibility(View.GONE);
							if (JobSharedPrefencesUtil.getInstance()
									.talentGrabShouldAnimation()) {
								JobCustomAnimation.playOnExpand(rightButtonYq);
							}
						}

						@Override
						public void onAnimationCancel(Animator animator) {
						}
					});
		}

	}

	/**
	 * Goes through the radio button so that both onClick and onCheckedChanged run, exactly as for
	 * a user tap.
	 */
	public void performTalentClick() {
		if (talentRadioButton != null) {
			talentRadioButton.performClick();
		}
	}

	public void performYlBtnExpandAnimation() {
		if (JobSharedPrefencesUtil.getInstance().talentChatShouldAnimation()) {
			JobCustomAnimation.playOnExpand(rightButtonYl);
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void setYlBtnEnable(boolean isEnable) {
		if (isEnable) {
			// View.setAlpha needs API 11 (Honeycomb). Below that only clickability and enabled
			// state change.
			if (Utils.getVersionCode(getActivity()) >= Build.VERSION_CODES.HONEYCOMB) {
				rightButtonYl.setAlpha(1.0f);
			}
			rightButtonYl.setClickable(true);
			rightButtonYl.setEnabled(true);
		} else {
			if (Utils.getVersionCode(getActivity()) >= Build.VERSION_CODES.HONEYCOMB) {
				rightButtonYl.setAlpha(0.5f);
			}
			rightButtonYl.setClickable(false);
			rightButtonYl.setEnabled(false);
		}
	}

	@Override
	public void onChange(boolean hasData) {
		// Kept so that a chat view inflated later still receives it in tabSelected.
		plqHasData = hasData;
		if (chatView != null) {
			chatView.setHasPlqData(hasData);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void doSkipAction() {
		// A pending jump target set elsewhere. It is consumed once, so returning to this fragment
		// does not repeat the jump.
		String path = User.getInstance().getJobCache().mainAcitivtySkipPath;
		if (!TextUtils.isEmpty(path)) {
			if (JobMainInterfaceActivity.PATH_TANLENT.equals(path)
					|| JobMainInterfaceActivity.PATH_TANLENT_TALENT
							.equals(path)) {
				// Posted so the click runs after onCreateView has attached the listeners.
				// performClick checks the button and triggers both listeners.
				talentRadioButton.post(new Runnable() {

					{
						if (Boolean.FALSE) {
							System.out.println(Hack.class);
						}
					}

					@Override
					public void run() {
						talentRadioButton.performClick();
					}
				});
			} else if (JobMainInterfaceActivity.PATH_TANLENT_CHAT.equals(path)) {
				chatRadioButton.post(new Runnable() {

					{
						if (Boolean.FALSE) {
							System.out.println(Hack.class);
						}
					}

					@Override
					public void run() {
						chatRadioButton.performClick();
					}
				});
			} else if (JobMainInterfaceActivity.PATH_TANLENT_SEARCH.equals(path)) {
				searchRadioButton.post(new Runnable() {

					{
						if (Boolean.FALSE) {
							System.out.println(Hack.class);
						}
					}

					@Override
					public void run() {
						searchRadioButton.performClick();
					}
				});
			}
			// Cleared whenever it is non-empty, including when it matches none of the known paths.
			User.getInstance().getJobCache().mainAcitivtySkipPath = null;
		}
		
	}
}
