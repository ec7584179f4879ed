/*
 * Runs an activity whose whole job is to show one bottom action sheet dialog. onCreate reads an
 * optional title from the launching intent, falling back to the subclass default, and builds one
 * of four sheet variants chosen by getActionSheetType. It then lets the subclass fill the sheet
 * through onCreateActionSheet before showing it. Dismissing the sheet finishes the activity. The
 * start, resume, pause, stop and destroy callbacks are passed on to the subclass hooks only when a
 * sheet was actually built.
 */
package com.dortefen.bangjob.common.login.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.actionsheets.ActionSheetType;
import com.dortefen.bangbang.uicomponents.actionsheets.ViewActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.doublelist.DoubleListActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.multiplechoice.MultipleChoiceActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.singlelist.SingleListActionSheet;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.view.activity.BaseActivity;

public abstract class ShangdunBaseActionSheetActivity extends BaseActivity {

	/**
	 * Intent extra key read in onCreate; when the extra is absent, the title comes from
	 * getDefaultTitleName instead.
	 */
	public static final String TITLE_NAME = "title_name";
	private ViewActionSheet mActionSheet;
	protected View mContentView;
	private String mTitleName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_actionsheet_activity);
		String titleName = getIntent().getStringExtra(TITLE_NAME);
		mTitleName = titleName == null ? getDefaultTitleName() : titleName;
		initActionSheet();
		// If getActionSheetType returns a type that initActionSheet does not match, or null,
		// mActionSheet stays null. The subclass hook and show are then skipped and only the plain
		// layout is displayed.
		if (mActionSheet != null) {
			onCreateActionSheet(mActionSheet);
			mActionSheet.show();
		}
	}

	/**
	 * At most one create method runs, because the four types are compared one after another with
	 * else-if.
	 */
	private void initActionSheet() {
		ActionSheetType actionSheetType = getActionSheetType();
		if (actionSheetType == ActionSheetType.Custom) {
			createCustom();
		} else if (actionSheetType == ActionSheetType.TwoList) {
			createTowList();
		} else if (actionSheetType == ActionSheetType.SingleList) {
			createSingleList();
		} else if (actionSheetType == ActionSheetType.MultipleChoice) {
			createMultipleChoice();
		}

	}

	private void createCustom() {
		mActionSheet = new ViewActionSheet(this,
				R.style.ActionSheetDialogWhiteStyle);
		// Inflates the subclass-supplied layout id with no parent. The default getContentResources
		// returns 0, so a subclass choosing the Custom type overrides it with a real layout.
		mContentView = getLayoutInflater().inflate(getContentResources(), null);
		mActionSheet
				.builder()
				.addView(mContentView)
				.setTitle(mTitleName)
				.showCancelButton(false).setOnDismissListener(mOnDismissListener)
				.setCanceledOnTouchOutside(true)
				.setDialogHeight((int) getResources()
						.getDimension(R.dimen.ui_action_view_height));
	}

	/**
	 * Shared by all four variants, so whenever the sheet reports that it was dismissed, the host
	 * activity is finished too.
	 */
	protected DialogInterface.OnDismissListener mOnDismissListener = new DialogInterface.OnDismissListener() {
		
		@Override
		public void onDismiss(DialogInterface dialog) {
			 finish();
		}
	};

	/**
	 * Same builder setup as createCustom except for the sheet class and the order of setTitle and
	 * addView.
	 */
	private void createTowList() {
		mActionSheet = new DoubleListActionSheet(this,
				R.style.ActionSheetDialogWhiteStyle);
		mActionSheet
				.builder()
				.setTitle(mTitleName)
				.addView(mContentView)
				.showCancelButton(false)
				.setOnDismissListener(mOnDismissListener)
				.setCanceledOnTouchOutside(true)
				.setDialogHeight(
						(int) getResources().getDimension(
								R.dimen.ui_action_view_height));
	}

	private void createSingleList() {
		mActionSheet = new SingleListActionSheet(this,
				R.style.ActionSheetDialogWhiteStyle);
		mActionSheet
				.builder()
				.setTitle(mTitleName)
				.addView(mContentView)
				.showCancelButton(false)
				.setOnDismissListener(mOnDismissListener)
				.setCanceledOnTouchOutside(true)
				.setDialogHeight(
						(int) getResources().getDimension(
								R.dimen.ui_action_view_height));
	}

	private void createMultipleChoice() {
		mActionSheet = new MultipleChoiceActionSheet(this,
				R.style.ActionSheetDialogWhiteStyle);
		mActionSheet
				.builder()
				.setTitle(mTitleName)
				.addView(mContentView)
				.showCancelButton(false)
				.setOnDismissListener(mOnDismissListener)
				.setCanceledOnTouchOutside(true)
				.setDialogHeight(
						(int) getResources().getDimension(
								R.dimen.ui_action_view_height));
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(-1, -1);
	}

	/* *********************子类需要重写的方法 ****************** */

	protected int getContentResources() {
		// Only read by createCustom. The list and multiple-choice types never inflate this id.
		return 0;
	}

	/**
	 * Called once in onCreate, after the sheet is built and before it is shown, so the subclass
	 * can add its content.
	 */
	protected abstract void onCreateActionSheet(ViewActionSheet mActionSheet);

	protected void onStartActionSheet(ViewActionSheet mActionSheet) {
	}

	protected void onResumeActionSheet(ViewActionSheet mActionSheet) {

	}

	protected void onDestroy() {
		try {
			// Any exception thrown by dismiss is caught and printed, so the subclass hook and
			// super.onDestroy still run.
			mActionSheet.dismiss();
		} catch (Exception e) {
			System.out.println("myDialog取消，失败！");
		}
		if (mActionSheet != null) {
			onDestroyActionSheet(mActionSheet);
		}
		super.onDestroy();
	};

	protected void onDestroyActionSheet(ViewActionSheet mActionSheet) {

	}

	protected abstract String getDefaultTitleName();

	protected void onStopActionSheet(ViewActionSheet mActionSheet) {

	}

	protected void onPauseActionSheet(ViewActionSheet mActionSheet) {

	}

	/**
	 * Decides which create method initActionSheet calls, and so which sheet class is used.
	 */
	protected abstract ActionSheetType getActionSheetType();

	/* *********************子类需要重写的方法 ****************** */

	protected void onStart() {
		super.onStart();
		// Like the other lifecycle overrides, forwards to the subclass hook only if onCreate
		// produced a sheet.
		if (mActionSheet != null) {
			onStartActionSheet(mActionSheet);
		}
	}

	protected void onStop() {
		super.onStop();
		if (mActionSheet != null) {
			onStopActionSheet(mActionSheet);
		}
	}

	protected void onResume() {
		super.onResume();
		if (mActionSheet != null) {
			onResumeActionSheet(mActionSheet);
		}
	}

	protected void onPause() {
		super.onPause();
		if (mActionSheet != null) {
			onPauseActionSheet(mActionSheet);
		}
	}
}
