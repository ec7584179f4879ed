/*
 * Base for screens that exist only to host a ViewActionSheet dialog. onCreate takes the title from
 * the intent or a subclass default, builds the sheet for the Custom type, lets the subclass fill
 * it, and shows it. Each lifecycle callback is forwarded to a matching subclass hook while a sheet
 * exists. Dismissing the sheet finishes the activity, and a configuration change restarts it with
 * the current selection written into the intent.
 */
package com.dortefen.jobb.audit.base;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangjob.permission.PrintStreamProxy;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.view.widgets.base.actionSheet.ActionSheetType;
import com.dortefen.jobb.audit.view.widgets.base.actionSheet.ViewActionSheet;

public abstract class BaseActionSheetActivity extends BaseActivity {
    public static final String TAG = "BaseActionSheetActivity";
    public static final String TITLE_NAME = "title_name";

    private String mTitleName;

    private ViewActionSheet mActionSheet;

    /**
     * Intent extra key under which getSelectStr's value is stored when the screen is recreated, so
     * the new instance can read the previous selection.
     */
    public final String SELECTED_INDEX = "select_index";
    public final String SELECTED_SPLIT_STR = "-";

    protected View mContentView;

    /**
     * 公共的ActionSheet
     *
     * @param actionSheet actionSheet
     */
    protected abstract void onCreateActionSheet(ViewActionSheet actionSheet);

    protected abstract String getDefaultTitleName();

    protected abstract ActionSheetType getActionSheetType();

    /**
     * A Custom subclass must return a real layout id here, because createCustom inflates it.
     */
    protected int getContentResources() {
        return 0;
    }

    /**
     * An empty string means nothing is written back to the intent on a configuration change.
     */
    protected String getSelectStr() {
        return "";
    }

    protected void onDestroyActionSheet(ViewActionSheet actionSheet) {
    }

    protected void onPauseActionSheet(ViewActionSheet actionSheet) {
    }

    protected void onResumeActionSheet(ViewActionSheet actionSheet) {
    }

    protected void onStartActionSheet(ViewActionSheet actionSheet) {
    }

    protected void onStopActionSheet(ViewActionSheet actionSheet) {
    }

    /**
     * Closing the sheet, including a touch outside it, ends the whole screen.
     */
    protected DialogInterface.OnDismissListener mOnDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            finish();
        }
    };

    @Override
    public void finish() {
        super.finish();
        // Called right after finish so the override applies to this closing transition.
        overridePendingTransition(-1, -1);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        Logger.d("lizhiqiang", "BaseActionSheetActivityonConfigurationChanged");
        // The screen is rebuilt by finishing and restarting with the same intent, so existing
        // extras such as the title carry over along with the saved selection.
        if (mActionSheet != null) {
            //重新创建视图
            String selectStr = getSelectStr();
            if (!TextUtils.isEmpty(selectStr)) {
                getIntent().putExtra(SELECTED_INDEX, selectStr);
            }
            finish();
            startActivity(getIntent());
        }
    }

    public BaseActionSheetActivity() {
    }

    private void createCustom() {
        mActionSheet = new ViewActionSheet(this,
                R.style.zpb_audit_ActionSheetDialogWhiteStyle);
        mContentView = getLayoutInflater().inflate(
                getContentResources(), null);
        // The sheet has no cancel button, closes on an outside touch, takes its height from a
        // dimension resource and finishes the activity when dismissed.
        mActionSheet
                .builder()
                .addView(mContentView)
                .setTitle(mTitleName)
                .showCancelButton(false)
                .setOnDismissListener(mOnDismissListener)
                .setCanceledOnTouchOutside(true)
                .setDialogHeight(
                        (int) getResources().getDimension(
                                R.dimen.zpb_audit_dimen_450));
    }

    private void initActionSheet() {
        // For any other type no sheet is built, so mActionSheet stays null, no hooks run and
        // nothing is shown.
        if (getActionSheetType() == ActionSheetType.Custom) {
            createCustom();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_audit_publish_common_actionsheet_activity);
        String titleName = getIntent().getStringExtra(TITLE_NAME);
        // Only a missing extra falls back to the default; an empty title from the intent is kept.
        mTitleName = (titleName != null) ? titleName : getDefaultTitleName();
        initActionSheet();
        if (mActionSheet != null) {
            // The subclass fills the sheet before it becomes visible.
            onCreateActionSheet(mActionSheet);
            mActionSheet.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mActionSheet != null) {
            onPauseActionSheet(mActionSheet);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mActionSheet != null) {
            onStartActionSheet(mActionSheet);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mActionSheet != null) {
            onResumeActionSheet(mActionSheet);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mActionSheet != null) {
            onStopActionSheet(mActionSheet);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Any exception, including the one thrown when no sheet was built, only prints a
            // message, so the hook and super.onDestroy still run.
            mActionSheet.dismiss();
        } catch (Exception e) {
            PrintStreamProxy.println(System.out, "myDialog取消，失败！");
        }
        if (mActionSheet != null) {
            onDestroyActionSheet(mActionSheet);
        }
        super.onDestroy();
    }
}
