/*
 * Shows a tabbed screen for managing received resumes, where each tab lazily hosts its own
 * fragment. The tab set is fixed per activity instance from the user's VIP status: VIP users get
 * an extra group tab. Three parallel arrays (tags, icons, content container ids) plus a title
 * array are read by the same index to build the tabs in onCreate. onTabChanged creates each tab's
 * fragment the first time and tracks the shown tab. Back presses on the apply and group tabs let
 * the fragment consume the press first.
 */
package com.dortefen.bangjob.job.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TabHost;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.common.view.fragment.BaseFragment;
import com.dortefen.bangjob.job.fragment.JobChatListFragment;
import com.dortefen.bangjob.job.fragment.JobCheckPhoneListFragment;
import com.dortefen.bangjob.job.fragment.JobResumeApplyFragment;
import com.dortefen.bangjob.job.fragment.JobResumeDownloadedFragment;
import com.dortefen.bangjob.job.fragment.JobResumeGroupFragment;
import com.dortefen.bangjob.job.fragment.JobWorkbenchFragment;
import com.dortefen.bangjob.job.utils.JobUserInfoHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JobResumeManagerActivity extends BaseActivity implements
		TabHost.OnTabChangeListener {

	public static final String BACK = "back";
	private String TAB_APPLY = "apply";
	private String TAB_DOWNLOAD = "download";
	private String TAB_PHONE = "phone";
	private String TAB_CHAT = "chat";
	private String TAB_GROUP = "group";//马甲分组

	/**
	 * Index i of mTabTag, mTabIcon and mTabContent describes the same tab, and list order is the
	 * tab order on screen; changing one array without the others mismatches tags, icons and
	 * containers.
	 */
	private List<String> mTabTag;
	private int[] mTabIcon;
	private int[] mTabContent;

	{
		// Instance initializer, run during construction before onCreate, so VIP status is read
		// once per activity instance and the tab set cannot change while it lives.
		if (JobUserInfoHelper.isVip()) {
			mTabTag = new ArrayList<String>(Arrays.asList(TAB_APPLY,
					TAB_DOWNLOAD, TAB_GROUP, TAB_PHONE, TAB_CHAT));
			int[] icons = { R.drawable.tab_apply_resume_icon,
					R.drawable.tab_download_resume_icon,
					R.drawable.tab_group_resume_icon,
					R.drawable.tab_phone_resume_icon,
					R.drawable.tab_chat_resume_icon };
			mTabIcon = icons;
			// In the VIP layout the group tab is third but uses the tab5 container, so container
			// ids follow tag order, not numeric order.
			int[] contnts = { R.id.zp_resume_manager_tab1,
					R.id.zp_resume_manager_tab2, R.id.zp_resume_manager_tab5,
					R.id.zp_resume_manager_tab3, R.id.zp_resume_manager_tab4 };
			mTabContent = contnts;
		} else {
			mTabTag = new ArrayList<String>(Arrays.asList(TAB_APPLY,
					TAB_DOWNLOAD, TAB_PHONE, TAB_CHAT));
			int[] icons = { R.drawable.tab_apply_resume_icon,
					R.drawable.tab_download_resume_icon,
					R.drawable.tab_phone_resume_icon,
					R.drawable.tab_chat_resume_icon };
			mTabIcon = icons;
			int[] contnts = { R.id.zp_resume_manager_tab1,
					R.id.zp_resume_manager_tab2, R.id.zp_resume_manager_tab3,
					R.id.zp_resume_manager_tab4 };
			mTabContent = contnts;
		}
	}

	private LayoutInflater mLayoutInflater;
	private TabHost mTabHost;
	private BaseFragment currentFragment = null;
	private String currentTag;
	/**
	 * Read by the same index as mTabTag, so the chosen string array must have the same length and
	 * order as the tag list for that VIP state.
	 */
	private String[] mTabTitle;

	private User user = User.getInstance();

	private FragmentManager mFragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job_resume_manager);
		mLayoutInflater = LayoutInflater.from(this);

		mFragmentManager = getSupportFragmentManager();

		mTabHost = (TabHost) findViewById(R.id.zp_resume_manager_tab);
		// The listener is registered before any tab is added, so the tab TabHost selects while
		// tabs are being added also reaches onTabChanged and gets its fragment.
		mTabHost.setOnTabChangedListener(this);
		mTabHost.setup();

		if (JobUserInfoHelper.isVip()) {
			mTabTitle = getResources().getStringArray(
					R.array.zp_resume_manager_vip_tab);
		} else {
			mTabTitle = getResources().getStringArray(
					R.array.zp_resume_manager_tab);
		}

		// Each pass builds one tab from index i: tag as id, inflated indicator view, and the
		// container id as content.
		for (int i = 0; i < mTabTag.size(); i++) {
			TabHost.TabSpec tabSpec = mTabHost
					.newTabSpec(mTabTag.get(i))
					.setIndicator(getTabItemView(i))
					.setContent(mTabContent[i]);
			mTabHost.addTab(tabSpec);
		}

	}

	@SuppressLint("InflateParams")
	private View getTabItemView(int index) {
		// Inflated with a null root, hence the lint suppression; no parent layout params are
		// applied to the indicator.
		View view = mLayoutInflater.inflate(R.layout.tab_item, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.tab_item_icon);
		imageView.setImageResource(mTabIcon[index]);

		IMTextView textView = (IMTextView) view
				.findViewById(R.id.tab_item_text);
		textView.setText(mTabTitle[index]);

		return view;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onTabChanged(String tabId) {
		setTabWithAnim(mTabHost);

		// A fragment is built only the first time a tab is shown. Later visits reuse it, and
		// currentTag and currentFragment follow the tab now shown.
		if (mFragmentManager.findFragmentByTag(tabId) == null) {
			BaseFragment fragment = null;
			currentTag = tabId;

			if (tabId.equals(TAB_APPLY)) {
				fragment = new JobResumeApplyFragment();
				Logger.trace("bjob_qzzgl_toud_click");
			} else if (tabId.equals(TAB_DOWNLOAD)) {
				fragment = new JobResumeDownloadedFragment();
				Logger.trace("bjob_qzzgl_xiaz_click");
			} else if (tabId.equals(TAB_PHONE)) {
				fragment = new JobCheckPhoneListFragment();
				Logger.trace("bjob_qzzgl_dianh_click");
				Logger.trace("bjob_qzzgl_dianh_show", "", "from", "1");
			} else if (tabId.equals(TAB_CHAT)) {
				fragment = new JobChatListFragment();
				Logger.trace("bjob_qzzgl_jiaot_click");
			} else if (tabId.equals(TAB_GROUP)) {  //马甲分组
				fragment = new JobResumeGroupFragment();
				Logger.trace("bjob_qzzgl_fenz_click");
			} else {
				// Any tag not matched above gets a workbench fragment.
				fragment = new JobWorkbenchFragment();
			}

			currentFragment = fragment;

			if (fragment != null) {
				fragment.onAttach(this);
				// The container comes from the tag's position, e.g. "phone" is index 2 without VIP
				// and index 3 with VIP, and both map to tab3.
				int contentViewID = mTabContent[mTabTag.indexOf(tabId)];
				// The fragment is committed under tabId, which is what lets findFragmentByTag
				// reuse it on the next visit.
				mFragmentManager.beginTransaction()
						.replace(contentViewID, fragment, tabId).commit();
			}
		} else {
			currentTag = tabId;
			currentFragment = (BaseFragment) mFragmentManager.findFragmentByTag(tabId);
		}
	}

	@Override
	public void onFragmentCallback(Intent intent) {
		super.onFragmentCallback(intent);

		String flag = intent.getAction();
		// Fragments ask the activity to close by sending an intent whose action is BACK.
		if (flag.equals(BACK)) {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		try {
			// On the apply and group tabs the fragment gets first chance: a true return from
			// hiddenFilterComponent means it closed its filter panel and the press is consumed.
			if (currentTag.equals(TAB_APPLY)) {
				JobResumeApplyFragment fragment = (JobResumeApplyFragment) currentFragment;
				if (fragment.hiddenFilterComponent()) {
					return;
				} else {
					super.onBackPressed();
				}
			} else if (currentTag.equals(TAB_GROUP)) {
				JobResumeGroupFragment fragment = (JobResumeGroupFragment) currentFragment;
				if (fragment.hiddenFilterComponent()) {
					return;
				} else {
					super.onBackPressed();
				}
			} else {
				super.onBackPressed();
			}
		} catch (Exception e) {
			// Any exception while asking the fragment falls back to the default back behaviour.
			super.onBackPressed();
		}
	}

	@Override
	protected void setTabWithAnim(TabHost tabHost) {
		if (tabHost != null) {
			tabHost.getCurrentView().startAnimation(
					AnimationUtils.loadAnimation(this, R.anim.fragment_in));
		}
	}

}
