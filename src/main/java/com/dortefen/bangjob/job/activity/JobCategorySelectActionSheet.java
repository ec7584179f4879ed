/*
 * Shows a single-choice action sheet of second-level job categories and returns the picked one to
 * the caller. The categories arrive in the INTENT_KEY extra. The base class passes the sheet to
 * onCreateActionSheet, which stores it and sets the listener and the label field. initData loads
 * the list into the sheet only if the sheet has already been stored by the end of super.onCreate.
 * Tapping an item puts that category under "category" on the launching intent, sets result code 7
 * and finishes.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dortefen.bangbang.uicomponents.actionsheets.ActionSheetType;
import com.dortefen.bangbang.uicomponents.actionsheets.ViewActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.singlelist.SingleListActionSheet;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.view.activity.BaseActionSheetActivity;
import com.dortefen.bangjob.job.model.vo.JobSecondCategoryVO;

import java.util.ArrayList;

public class JobCategorySelectActionSheet extends BaseActionSheetActivity {

    private ArrayList<JobSecondCategoryVO> cateList;

    private SingleListActionSheet mActionSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();

        if (intent != null && intent.hasExtra(INTENT_KEY)) {
            cateList = (ArrayList<JobSecondCategoryVO>) intent
                    .getSerializableExtra(INTENT_KEY);
        }

        if (mActionSheet != null) {
            mActionSheet.loadListData(cateList);
        }
    }

    @Override
    protected void onCreateActionSheet(ViewActionSheet actionSheet) {
        mActionSheet = (SingleListActionSheet) actionSheet;
        mActionSheet.setOnActionSheetListener(mSingleOnActionSheetListener);
        // Items are labelled by the field named "cateTitle".
        mActionSheet.setDisplayField("cateTitle");
    }

    private SingleListActionSheet.OnActionSheetListener mSingleOnActionSheetListener = new SingleListActionSheet.OnActionSheetListener() {

        @Override
        public void onItemClick(int index) {
            // The clicked position indexes cateList, which is the same list the sheet was loaded
            // with.
            JobSecondCategoryVO vo = cateList.get(index);
            getIntent().putExtra("category", vo);
            // The launching intent is reused as the result data, so it also carries the listData
            // extra back along with "category" and result code 7.
            setResult(7, getIntent());
            finish();
        }

    };

    @Override
    protected String getDefaultTitleName() {
        return getResources().getString(R.string.kz_category);
    }

    @Override
    protected ActionSheetType getActionSheetType() {
        return ActionSheetType.SingleList;
    }

    public static final String INTENT_KEY = "listData";

}
