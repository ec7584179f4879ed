/*
 * Shows third-level job categories as a single-choice action sheet. When started with a "cateID"
 * extra, it asks the proxy for the category list. The JSON reply is turned into JobThirdCategoryVo
 * items and shown by their jobTitle. Tapping an item requests that category's publish details. The
 * returned JobPublishVO is placed in the launching Intent and handed back with result code 7
 * before the sheet closes.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dortefen.bangbang.uicomponents.actionsheets.ActionSheetType;
import com.dortefen.bangbang.uicomponents.actionsheets.ViewActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.singlelist.SingleListActionSheet;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.view.activity.BaseActionSheetActivity;
import com.dortefen.bangjob.job.model.vo.JobPublishVO;
import com.dortefen.bangjob.job.model.vo.JobThirdCategoryVo;
import com.dortefen.bangjob.job.proxy.JobKZPublishProxy;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobPositionSelectActionSheet extends BaseActionSheetActivity {

	private SingleListActionSheet mActionSheet;

	private ArrayList<JobThirdCategoryVo> jobList;

	private String cateID;

	public static final String INTENT_KEY = "cateID";

	private JobKZPublishProxy mProxy;

	private SingleListActionSheet.OnActionSheetListener mSingleOnActionSheetListener = new SingleListActionSheet.OnActionSheetListener() {
		@Override
		public void onItemClick(int position) {
			// position indexes jobList, which exists only after the list reply. The sheet receives
			// items only from that list, so taps line up with it.
			JobThirdCategoryVo vo = jobList.get(position);
			// cityid must be numeric text; otherwise the tap is ignored.
			int cityID;
			try {
				cityID = Integer.parseInt(vo.getCityID());
			} catch (NumberFormatException e) {
				return;
			}
			// The reply arrives in onResponse under "action_get_category_info".
			mProxy.getCategoryInfo(vo.getDiscateID(), cityID, vo.getJobTitle(), vo.getJobID());
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initData();

	}

	@Override
	protected void onResponse(ProxyEntity entity) {
		super.onResponse(entity);
		String action = entity.getAction();

		// Every error code, for any action, is shown as an alert using the data's text.
		if (entity.getErrorCode() != 0) {
			Crouton.makeText(this, entity.getData().toString(), Style.ALERT).show();
		} else if ("kzGetThirdCategoryList".equals(action)) {
			JSONObject object = (JSONObject) entity.getData();
			handleJobList(object);
		} else if ("action_get_category_info".equals(action)) {
			if (entity.getData() != null && entity.getData() instanceof JobPublishVO) {
				JobPublishVO vo = (JobPublishVO) entity.getData();

				/**
				 * 通过设置result返回父页面，作为跳转依据
				 */
				getIntent().putExtra("publishvo", vo);
				// The caller receives its own Intent back with "publishvo" added and identifies
				// this outcome by result code 7.
				setResult(7, getIntent());
				finish();
			}
		}
	}

	private void initData() {
		Intent intent = getIntent();
		// Without the extra, no proxy is created and no request is sent, so the sheet stays empty.
		if (intent != null && intent.hasExtra(INTENT_KEY)) {
			cateID = intent.getStringExtra(INTENT_KEY);
			mProxy = new JobKZPublishProxy(getProxyCallbackHandler(), this);
			mProxy.kzGetThirdCategoryList(cateID);
		}
	}

	@Override
	protected void onCreateActionSheet(ViewActionSheet actionSheet) {
		mActionSheet = (SingleListActionSheet) actionSheet;
		mActionSheet.setOnActionSheetListener(mSingleOnActionSheetListener);
		// The sheet labels each row with the item's jobTitle property, which handleJobList fills
		// from "jobtitle".
		mActionSheet.setDisplayField("jobTitle");
	}

	@Override
	protected String getDefaultTitleName() {
		return getResources().getString(com.dortefen.bangjob.R.string.job_what_do_you_want);
	}

	private void handleJobList(JSONObject object) {
		// Missing keys come back from optString as empty strings. An empty cityid later fails
		// parseInt, and a tap on that row is ignored.
		JSONArray array = object.optJSONArray("joblist");
		jobList = new ArrayList<JobThirdCategoryVo>();
		for (int i = 0; i < array.length(); i++) {
			JobThirdCategoryVo vo = new JobThirdCategoryVo();
			JSONObject item = array.optJSONObject(i);
			vo.setJobTitle(item.optString("jobtitle"));
			vo.setJobID(item.optString("jobid"));
			vo.setCityID(item.optString("cityid"));
			vo.setDiscateID(item.optString("discateid"));
			jobList.add(vo);
		}
		// If the sheet has not been created yet, or the list is empty, the list is kept but not
		// loaded into the sheet.
		if (mActionSheet != null && jobList.size() != 0) {
			mActionSheet.loadListData(jobList);
		}
	}

	@Override
	protected ActionSheetType getActionSheetType() {
		// SingleList must match the cast in onCreateActionSheet, which assumes a
		// SingleListActionSheet.
		return ActionSheetType.SingleList;
	}
}
