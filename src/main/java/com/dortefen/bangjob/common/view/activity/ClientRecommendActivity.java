/*
 * Shows the client recommendations loaded through ClientRecommendProxy and lets the user open a
 * chat from a row or, in edit mode, select and delete rows. The head bar's right button text is
 * the mode flag: the edit label means browsing and the complete label means editing, and the
 * static mIsEdit changes with it. Proxy results come back in onResponse, which replaces mList or
 * mStates and hands them to the adapter. The delete listener passed to the adapter removes
 * whichever row mItemPosition points at.
 */
package com.dortefen.bangjob.common.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.bin.ChatHelper;
import com.dortefen.bangjob.common.model.orm.ClientRecommend;
import com.dortefen.bangjob.common.proxy.ClientRecommendProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.view.adapter.ClientRecommendAdapter;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description 客户推荐Activity
 * 
 */
public class ClientRecommendActivity extends BaseActivity implements
		IMHeadBar.IOnBackClickListener, AdapterView.OnItemClickListener,
		IMHeadBar.IOnRightBtnClickListener {

	/**
	 * item管理
	 */
	private final ClientRecommendProxy mProxy = new ClientRecommendProxy(
			getProxyCallbackHandler(), this);

	private IMHeadBar mHeadBar;
	private IMListView mListView;
	/**
	 * Replaced wholesale by each list response, so code must read this field rather than keep an
	 * older reference.
	 */
	private ArrayList<ClientRecommend> mList;
	private ClientRecommendAdapter mAdapter;
	/**
	 * Map from a Long key to a Boolean flag, given to the adapter and replaced when a state
	 * response carries a HashMap.
	 */
	private HashMap<Long, Boolean> mStates;
	/**
	 * Static, so the value outlives this activity and is shared by all instances. onCreate resets
	 * both mItemPosition and mIsEdit.
	 */
	public static boolean mIsEdit = false;
	/**
	 * Index into mList of the row chosen for deletion in edit mode, or -1 when none is chosen.
	 */
	public static int mItemPosition = -1;

	public ClientRecommendActivity() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@SuppressLint("UseSparseArrays")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

        ReportHelper.report("0088d04f6b2c3f9b125bd37fde4be8dd");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_client_recommend_list);
		init();
		mHeadBar.setOnBackClickListener(this);
		mHeadBar.setOnRightBtnClickListener(this);
		mStates = new HashMap<Long, Boolean>();
		mList = new ArrayList<ClientRecommend>();

		// 删除行按钮点击事件
		View.OnClickListener listener = new View.OnClickListener() {
			{
				if (Boolean.FALSE) {
					System.out.println(Hack.class);
				}
			}

			@Override
			public void onClick(View v) {
				ReportHelper.report("ed8b90d518a8e2e6007159fe850e4154",v);
				// The listener reads the current mList and mItemPosition fields at click time, so
				// it follows list replacements made in onResponse.
				if (mList.get(mItemPosition) != null) {
					mProxy.deleteItemData(mList.get(mItemPosition));
					mList.remove(mItemPosition);
					// Clearing the selection after removal keeps the index from landing on the row
					// that slid into the removed slot.
					mItemPosition = -1;
					mAdapter.notifyDataSetChanged();
				}
			}
		};

		mAdapter = new ClientRecommendAdapter(this,
				R.layout.common_client_recommend_list_item, mList, mStates,
				listener);

		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		mItemPosition = -1;
		mIsEdit = false;
		mProxy.getListData();
	}

	private void init() {
        ReportHelper.report("416a498129a4c58ffc5d41354421be25");
		mHeadBar = (IMHeadBar) findViewById(R.id.client_recommend_headbar);
		mListView = (IMListView) findViewById(R.id.client_recommend_list);
	}

	@Override
	protected void onResume() {
		ReportHelper.report("8ebb7e5c28cd4dc15b5c4813197aba44");
		super.onResume();
		// The list is requested again each time the activity returns to the foreground, and new
		// data is shown only once onResponse receives it.
		mProxy.getListData();
		mAdapter.notifyDatasetChanged(mList);
	}

	@Override
	protected void onDestroy() {
		ReportHelper.report("da520f510558e2d392408c1cae828b36");
		super.onDestroy();

	}

	@Override
	public void onBackClick(View view) {
		ReportHelper.report("c60466b45a2f6c49ff77dbb2535b52c5");
		Button button = (Button) mHeadBar
				.findViewById(R.id.head_bar_right_button);
		// In edit mode the static flags are reset before closing, because they outlive this
		// activity.
		if (TextUtils.equals(button.getText().toString(), getResources()
				.getString(R.string.complete))) {
			button.setText(getResources().getString(R.string.edit));
			mIsEdit = false;
			mItemPosition = -1; // 删除itemindex
			mAdapter.notifyDataSetChanged();
		}

		finish();
	}

	@Override
	protected void onResponse(ProxyEntity response) {
		ReportHelper.report("bf826470429e7f1152c52c4c5eafb39a");
		final String action = response.getAction();
		final int code = response.getErrorCode();
		// An error code of 0 marks success; other codes and other actions leave the current list
		// and states in place.
		if (action.equals("ClientRecommendProxy.action_get_list_data")
				&& code == 0) {
			mList = (ArrayList<ClientRecommend>) response.getData();
			mAdapter.setList(mList);
			mAdapter.notifyDataSetChanged();
		}
		if (action.equals("ClientRecommendProxy.action_get_state_data")
				&& code == 0) {		
			Object obj = response.getData();
			// A payload that is not a HashMap keeps the old map, which is still passed to the
			// adapter and redrawn.
			if (obj instanceof HashMap)
				mStates = (HashMap<Long, Boolean>) obj;
			mAdapter.setList(mStates);
			mAdapter.notifyDataSetChanged();

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ReportHelper.report("76c7ba5d00076dfda12448c9ef66091e");
		Button button = (Button) mHeadBar
				.findViewById(R.id.head_bar_right_button);
		if (button.getText().toString()
				.equals(getResources().getString(R.string.edit))) {
			ArrayList<String> strList = new ArrayList<String>();
			ClientRecommend cr = mList.get(position);
			ChatHelper.openChat(this, cr.getFromuid().longValue(),
					cr.getShowname());

			// The preference key records whether a chat with this sender was opened before: the
			// first open stores "1", so later opens find a value and skip the block.
			String key = "shanghu_" + cr.getFromuid();
			// 第一次进入客户推荐

			String _Value = SharedPreferencesUtil.getInstance(this).getString(
					key);

			if (StringUtils.isNullOrEmpty(_Value)) {
				strList.add(cr.getTitle());
				SharedPreferencesUtil.getInstance(this).setString(key, "1");
			}

			mProxy.setIsRead(cr);

		} else if (button.getText().toString()
				.equals(getResources().getString(R.string.complete))) {
			// Tapping the selected row again clears the selection, and tapping another row moves
			// it there.
			if (mItemPosition != position) {
				mItemPosition = position;
			} else {
				mItemPosition = -1;
			}
			mAdapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onRightBtnClick(View view) {
		ReportHelper.report("5195def468d1a2f212997976b7cffca9");
		Button button = (Button) mHeadBar
				.findViewById(R.id.head_bar_right_button);
		if (button.getText().toString()
				.equals(getResources().getString(R.string.edit))) {

			// With an empty list, edit mode is not entered and an info crouton is shown instead.
			if (mList.size() > 0) {
				button.setText(getResources().getString(R.string.complete));
				mIsEdit = true;
				mAdapter.notifyDataSetChanged();
			} else {
				Crouton.makeText(this, "", Style.INFO).show();
			}

		} else if (button.getText().toString()
				.equals(getResources().getString(R.string.complete))) {
			button.setText(getResources().getString(R.string.edit));
			mIsEdit = false;
			mItemPosition = -1; // 删除itemindex
			mAdapter.notifyDataSetChanged();
		}

	}

}
