/*
 * Shows a single-choice action sheet that lists the job entries passed in through the intent,
 * followed by one extra entry for publishing another position, and routes the user to the matching
 * publish screen. onCreate rebuilds the list from the intent extra and appends the extra entry.
 * onCreateActionSheet keeps the sheet and wires the click listener. The list is handed to the
 * sheet only if the sheet has already been stored by the time super.onCreate returns. Every item
 * click starts another activity and then closes this screen with a fade.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.actionsheets.ActionSheetType;
import com.dortefen.bangbang.uicomponents.actionsheets.ViewActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.singlelist.SingleListActionSheet;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActionSheetActivity;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobMiniRelJobListVo;

import java.util.ArrayList;

/**
 * 发表职位/信息选择界面
 */
public class JobPublishSelectorActivity extends BaseActionSheetActivity {

	private ArrayList<JobMiniRelJobListVo> arrayList = new ArrayList<>();
	private SingleListActionSheet mActionSheet;

	/**
	 * The last position is always the appended extra entry. With no intent data the list holds
	 * only that entry, so position 0 takes the first branch.
	 */
	private SingleListActionSheet.OnActionSheetListener mSingleOnActionSheetListener = new SingleListActionSheet.OnActionSheetListener() {

		@Override
		public void onItemClick(int position) {
			if(position == arrayList.size() -1){			
				//发布其他职位
				Logger.trace("bjob_publish_select_other");
				User user = User.getInstance();
				// The draft is looked up per user through the uid in the key. A non-empty draft
				// opens the full publish screen directly; otherwise the flow starts at position
				// selection.
				String draftInfo = SharedPreferencesUtil.getInstance().getString("job_draft_key_" + user.getUid());
				if(!TextUtils.isEmpty(draftInfo)){
					Intent pIntent = new Intent(JobPublishSelectorActivity.this, JobPublishActivity.class);
					startActivity(pIntent);
				} else {
					SharedPreferencesUtil.getInstance().setInt("publish_button_click_reprot", 102);
					Intent intent = new Intent(JobPublishSelectorActivity.this, JobPublishPositionSelectActivity.class);
					// The fromWhere tag tells the position selector which screen it was opened
					// from.
					intent.putExtra("fromWhere", "job_publish_selector_activity");
					startActivity(intent);
				}
			}else{
				//极简发布
				User.getInstance();
				// Any other position maps one-to-one to an intent item, because those items were
				// added before the extra entry.
				JobMiniRelJobListVo vo = arrayList.get(position);

				Intent jiJianIntent = new Intent(JobPublishSelectorActivity.this, JobJiJianPublishActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("itemVO", vo);
				jiJianIntent.putExtras(bundle);
				startActivity(jiJianIntent);

			}
			// Runs after both branches, so this screen never stays under the screen it opened.
			finish();
		}

	};
	public static final String INTENT_KEY = "listData";

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		//get Intent Data
		ArrayList<JobMiniRelJobListVo> data = (ArrayList<JobMiniRelJobListVo>) getIntent().getSerializableExtra(INTENT_KEY);
				
		
			if(arrayList!=null){
				// The list is cleared before refilling. For example, two intent items give a list
				// of three, and index 2 is the extra entry.
				arrayList.clear();
				if(data!=null){
					arrayList.addAll(data);
				}
				
				// Only jobTitle is set on this entry, which is the one field the sheet displays.
				JobMiniRelJobListVo vo = new JobMiniRelJobListVo();
				vo.setJobTitle(getResources().getString(R.string.job_publish_other));
				arrayList.add(vo);
			}		
		if (mActionSheet!=null){
			mActionSheet.loadListData(arrayList);
		}
		User.getInstance();
	}

	@Override
	protected void onCreateActionSheet(ViewActionSheet actionSheet){
		mActionSheet = (SingleListActionSheet) actionSheet;
		mActionSheet.setOnActionSheetListener(mSingleOnActionSheetListener);
		// The sheet shows each item's jobTitle value, so the extra entry appears with the text
		// taken from the string resource.
		mActionSheet.setDisplayField("jobTitle");
	}

	@Override
	protected String getDefaultTitleName(){
		return getResources().getString(R.string.job_what_do_you_want);
	}

	@Override
	protected ActionSheetType getActionSheetType(){
		return ActionSheetType.SingleList;
	}
	
	@Override
    public void finish() {
        super.finish();
        // Called after super.finish so that closing uses the fade animations instead of the
        // default transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

}
