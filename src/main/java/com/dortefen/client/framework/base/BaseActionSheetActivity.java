package com.dortefen.client.framework.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.actionsheets.ActionSheetType;
import com.dortefen.bangbang.uicomponents.actionsheets.ViewActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.doublelist.DoubleListActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.multiplechoice.MultipleChoiceActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.singlelist.SingleListActionSheet;
import com.dortefen.client.framework.R;

/**
 * Base for activities that only show an action sheet. Dismissing the sheet finishes the activity.
 * Subclasses choose the type and default title and fill the sheet in onCreateActionSheet.
 */
public abstract class BaseActionSheetActivity extends RxActivity {
	public static final String TITLE_NAME = "title_name";
    protected View mContentView;
	private ViewActionSheet mActionSheet;
	private String mTitleName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.framework_actionsheet_activity);
		String title = getIntent().getStringExtra(TITLE_NAME);
		// Only a missing extra falls back to the default title. An empty string is kept.
		mTitleName = title == null ? getDefaultTitleName() : title;
		initActionSheet();
		// An unhandled type leaves mActionSheet null, so nothing is shown and the activity stays
		// open.
		if (mActionSheet != null ) {
			onCreateActionSheet(mActionSheet);
			mActionSheet.show();
		}
	}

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
		mActionSheet = new ViewActionSheet(this, R.style.ActionSheetDialogWhiteStyle);
		// createCustom is the only place here that assigns mContentView. The list types pass the
		// field as it stands.
		mContentView = getLayoutInflater().inflate(getContentResources(), null);
		mActionSheet.builder()
				.addView(mContentView)
				.setTitle(mTitleName)
				.showCancelButton(false)
				.setOnDismissListener(mOnDismissListener)
				.setCanceledOnTouchOutside(true)
				.setDialogHeight((int)getResources().getDimension(R.dimen.ui_action_sheet_height));
	}

	  private void createTowList() {
		  mActionSheet = new DoubleListActionSheet<>(this, R.style.ActionSheetDialogWhiteStyle);
		  mActionSheet.builder()
				  .setTitle(mTitleName)
				  .addView(mContentView)
				  .showCancelButton(false)
				  .setOnDismissListener(mOnDismissListener)
				  .setCanceledOnTouchOutside(true)
				  .setDialogHeight((int)getResources().getDimension(R.dimen.ui_action_sheet_height));
	  }

	private void createSingleList() {
		mActionSheet = new SingleListActionSheet<>(this, R.style.ActionSheetDialogWhiteStyle);
		mActionSheet.builder()
				.setTitle(mTitleName)
				.addView(mContentView)
				.showCancelButton(false)
				.setOnDismissListener(mOnDismissListener)
				.setCanceledOnTouchOutside(true)
				.setDialogHeight((int)getResources().getDimension(R.dimen.ui_action_sheet_short_height));
	}

	private void createMultipleChoice() {
		mActionSheet = new MultipleChoiceActionSheet<>(this, R.style.ActionSheetDialogWhiteStyle);
		mActionSheet.builder()
				.setTitle(mTitleName)
				.addView(mContentView)
				.showCancelButton(false)
				.setOnDismissListener(mOnDismissListener)
				.setCanceledOnTouchOutside(true)
				.setDialogHeight((int)getResources().getDimension(R.dimen.ui_action_sheet_short_height));
	}

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish() so that it sets this activity's closing transition.
		overridePendingTransition(-1, -1);
	}

	/**
	 * Custom subclasses must return a layout id, since the base 0 is not a valid resource for
	 * inflate.
	 */
	protected int getContentResources() {
		return 0;
	}

	/**
	 * Every way of closing the sheet, including a touch outside it, ends the activity.
	 */
	protected DialogInterface.OnDismissListener mOnDismissListener = new DialogInterface.OnDismissListener() {
		@Override
		public void onDismiss(DialogInterface dialog) {
			finish();
		}
	};

	protected void onStartActionSheet(ViewActionSheet viewActionSheet) {
	}

	protected void onResumeActionSheet(ViewActionSheet viewActionSheet) {
	}

	protected void onDestroyActionSheet(ViewActionSheet viewActionSheet) {
		
		
	}

	protected void onStopActionSheet(ViewActionSheet viewActionSheet) {
		
		
	}

	protected void onPauseActionSheet(ViewActionSheet viewActionSheet) {
	}

	protected abstract String getDefaultTitleName();
	protected abstract ActionSheetType getActionSheetType();

	protected abstract void onCreateActionSheet(ViewActionSheet viewActionSheet);

	 protected void onDestroy() {
	    	// Dismisses before super.onDestroy. Any exception, including one from a null sheet, is
	    	// swallowed.
	    	try {
	            mActionSheet.dismiss();
	        } catch (Exception e) {
	            System.out.println("myDialog取消，失败！");
	        }
	    	if (mActionSheet != null) {
	    		onDestroyActionSheet(mActionSheet);
			}
		    super.onDestroy();
		    
		}
		@Override
		protected void onStart() {
			super.onStart();
			// The lifecycle hooks are forwarded only when a sheet exists, and always after the
			// super call.
			if (mActionSheet != null) {
				onStartActionSheet(mActionSheet);
			}
		}
		@Override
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
		@Override
		protected void onPause() {
			super.onPause();
			if (mActionSheet != null) {
				onPauseActionSheet(mActionSheet);
			}
		}
}
