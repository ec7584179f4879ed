/*
 * Shows a list of JobNormalSelectVo items, passed in the launching intent, as a single-choice
 * action sheet and returns the id of the tapped item to the caller. startForResult packs the
 * title, list and default id as extras. onCreate reads them back and preselects the item whose id
 * matches the default. A tap puts that item's id into the result intent and closes the screen.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.actionsheets.ActionSheetType;
import com.dortefen.bangbang.uicomponents.actionsheets.ViewActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.singlelist.SingleListActionSheet;
import com.dortefen.bangjob.job.model.JobNormalSelectVo;
import com.dortefen.client.framework.base.BaseActionSheetActivity;
import com.dortefen.client.framework.base.BaseActivity;

import java.util.ArrayList;

public class NormalListSingleSelectionActivity extends BaseActionSheetActivity {

    private static final String TYPE_TITLE = "TYPE_TITLE";
    private static final String TYPE_DEFAULT_ID = "TYPE_DEFAULT_ID";
    private static final String TYPE_DATA = "TYPE_DATA";
    public static final String REPONSE_DATA = "REPONSE_DATA";
    public static final int REPONSE_CODE = 17;
    /**
     * Title shown by the sheet; it stays null when the extra is absent, and getDefaultTitleName
     * turns that into "".
     */
    private String title;
    private Intent mIntent;
    /**
     * Default id used for preselection; it can be null even when the extra exists, because
     * startForResult always writes it.
     */
    private String id;
    private SingleListActionSheet mActionSheet;
    private ArrayList<JobNormalSelectVo> mArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before the base onCreate so that title, id and list are already filled
        // if the base class calls overridden hooks such as getDefaultTitleName.
        initSelectorVo();
        super.onCreate(savedInstanceState);
        // Without a list nothing is loaded, and the sheet stays empty.
        if (mArrayList == null) {
            return;
        }else {
            // The list is loaded with the index of the first item whose id equals the default id,
            // or with -1 when there is none. Later duplicates are ignored.
            int selected = -1;
            // A null or empty id skips the search and leaves the selection at -1.
            for (int i = 0; !TextUtils.isEmpty(id) && i < mArrayList.size(); i++) {
                if(TextUtils.equals(mArrayList.get(i).getId(),id)){
                    selected = i;
                    break;
                }
            }
            // mActionSheet is assigned only in onCreateActionSheet, so that method must have run
            // by this point.
            mActionSheet.loadListData(mArrayList,selected);
        }
    }

    @Override
    protected void onCreateActionSheet(ViewActionSheet actionSheet) {
        mActionSheet = (SingleListActionSheet) actionSheet;
        mActionSheet.setOnActionSheetListener(mSingleOnActionSheetListener);
        // Each item is labelled by its "name" field.
        mActionSheet.setDisplayField("name");
    }

    private SingleListActionSheet.OnActionSheetListener mSingleOnActionSheetListener = new SingleListActionSheet.OnActionSheetListener() {
        @Override
        public void onItemClick(int index) {
            JobNormalSelectVo vo = mArrayList.get(index);
            // The launching intent is reused as the result, so the caller also gets back the
            // original extras alongside the chosen id.
            Intent in = getIntent();
            in.putExtra(REPONSE_DATA, vo.getId());
            // The result code is the fixed REPONSE_CODE, not RESULT_OK, so callers must check for
            // that value.
            NormalListSingleSelectionActivity.this.setResult(REPONSE_CODE, in);
            NormalListSingleSelectionActivity.this.finish();
        }
    };

    private void initSelectorVo() {
        mIntent = getIntent();
        if (mIntent != null) {
            if (mIntent.hasExtra(NormalListSingleSelectionActivity.TYPE_DEFAULT_ID)){
                id = mIntent.getStringExtra(NormalListSingleSelectionActivity.TYPE_DEFAULT_ID);
            }
            if (mIntent.hasExtra(NormalListSingleSelectionActivity.TYPE_DATA)) {
                mArrayList = mIntent.getParcelableArrayListExtra(NormalListSingleSelectionActivity.TYPE_DATA);
            }
            if (mIntent.hasExtra(NormalListSingleSelectionActivity.TYPE_TITLE)) {
                title = mIntent.getStringExtra(NormalListSingleSelectionActivity.TYPE_TITLE);
            }
        } else {
            finish();
        }
    }

    @Override
    protected String getDefaultTitleName() {
        return TextUtils.isEmpty(title)?"":title;
    }

    @Override
    protected ActionSheetType getActionSheetType() {
        return ActionSheetType.SingleList;
    }

    /**
     * Every extra is written even when null; initSelectorVo then stores null for it, and the empty
     * checks handle that.
     */
    public static void startForResult(BaseActivity context, String title, ArrayList<JobNormalSelectVo> list, String id/*默认id*/, int requestCode) {
        Intent starter = new Intent(context, NormalListSingleSelectionActivity.class);
        starter.putParcelableArrayListExtra(NormalListSingleSelectionActivity.TYPE_DATA, list);
        starter.putExtra(NormalListSingleSelectionActivity.TYPE_DEFAULT_ID, id);
        starter.putExtra(NormalListSingleSelectionActivity.TYPE_TITLE, title);
        context.startActivityForResult(starter, requestCode, false);
    }
}
