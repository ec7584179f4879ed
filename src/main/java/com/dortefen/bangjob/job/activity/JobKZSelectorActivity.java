/*
 * Presents a single-choice action sheet of jobs taken from a PublishAuthorityVO passed in the
 * intent, and closes itself when that object or its job list is missing or empty. The sheet
 * arrives through onCreateActionSheet, which stores it, attaches the item listener and sets the
 * displayed field. initData fills the sheet only if that has already happened by the time
 * super.onCreate returns. Picking a row opens JobKZPublishActivity with the chosen job, the full
 * list and the order number, then finishes this screen.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dortefen.bangbang.uicomponents.actionsheets.ActionSheetType;
import com.dortefen.bangbang.uicomponents.actionsheets.ViewActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.singlelist.SingleListActionSheet;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.view.activity.BaseActionSheetActivity;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobMiniRelJobListVo;
import com.dortefen.bangjob.job.model.vo.PublishAuthorityVO;

import java.util.ArrayList;

public class JobKZSelectorActivity extends BaseActionSheetActivity{

    /**
     * Extra key under which the caller must put a serializable PublishAuthorityVO; without it the
     * activity finishes at once.
     */
    public static final String INTENT_KEY = "listData";
    private SingleListActionSheet mActionSheet;
    private PublishAuthorityVO data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }


    private void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(INTENT_KEY)){
            data = (PublishAuthorityVO) intent.getSerializableExtra(INTENT_KEY);
        }
        // Covers both a missing extra and a null value stored under the key.
        if (data == null){
            finish();
            return;
        }
        ArrayList<JobMiniRelJobListVo> jobsList = data.jobsList;
        if (jobsList == null || jobsList.size() == 0){
            finish();
            return;
        }
        // A null sheet means the base class had not delivered it through onCreateActionSheet yet,
        // and the list is then not loaded here.
        if (mActionSheet != null){
            mActionSheet.loadListData(jobsList);
        }
    }

    @Override
    protected void onCreateActionSheet(ViewActionSheet actionSheet) {
        this.mActionSheet = (SingleListActionSheet) actionSheet;
        this.mActionSheet.setOnActionSheetListener(mSingleOnActionSheetListener);
        // Rows are labelled by the jobTitle field of each JobMiniRelJobListVo.
        this.mActionSheet.setDisplayField("jobTitle");
    }

    @Override
    protected String getDefaultTitleName() {
        return getResources().getString(R.string.job_what_do_you_want);
    }

    @Override
    protected ActionSheetType getActionSheetType() {
        return ActionSheetType.SingleList;
    }

    private SingleListActionSheet.OnActionSheetListener mSingleOnActionSheetListener = new SingleListActionSheet.OnActionSheetListener() {

        @Override
        public void onItemClick(int index) {
            // The index refers to data.jobsList, the same list loaded into the sheet, so row n
            // maps to element n.
            JobMiniRelJobListVo itemVO = data.jobsList.get(index);
            Intent in = new Intent(JobKZSelectorActivity.this, JobKZPublishActivity.class);
            Bundle b = new Bundle();
            b.putSerializable("itemVO",itemVO);
            // The next screen receives state 0 together with the whole job list and the order
            // number, not just the picked item.
            b.putInt("state",0);
            b.putSerializable("jobList",data.jobsList);
            b.putSerializable("orders",data.orderNumber);
            in.putExtras(b);
            startActivity(in);
            finish();
        }
    };
}
