package com.dortefen.bangjob.job.activity;

import android.content.Intent;

import com.dortefen.bangbang.uicomponents.actionsheets.ActionSheetType;
import com.dortefen.bangbang.uicomponents.actionsheets.ViewActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.singlelist.SingleListActionSheet;
import com.dortefen.bangjob.common.rx.task.job.JobGetJobTypeListTask;
import com.dortefen.bangjob.job.model.vo.JobCompanyTypeVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.BaseActionSheetActivity;
import com.dortefen.client.framework.constant.JobClassVo;

import java.util.ArrayList;

/**
 * 职位类别选择：取职位类别列表，选中后以 resultVo（JobClassVo）返回
 */
public class JobClassSelectorActivity extends BaseActionSheetActivity {

    private SingleListActionSheet mActionSheet;
    private ArrayList<JobCompanyTypeVo> mTypes;

    @Override
    protected void onCreateActionSheet(ViewActionSheet actionSheet) {
        mActionSheet = (SingleListActionSheet) actionSheet;
        mActionSheet.setDisplayField("name");
        mActionSheet.setOnActionSheetListener(index -> {
            if (mTypes == null || index < 0 || index >= mTypes.size()) {
                return;
            }
            JobCompanyTypeVo type = mTypes.get(index);
            JobClassVo vo = new JobClassVo();
            vo.setId(String.valueOf(type.getId()));
            vo.setJobTypeContent(type.getName());
            Intent intent = getIntent();
            intent.putExtra("resultVo", vo);
            setResult(RESULT_OK, intent);
            finish();
        });
        addSubscription(submitForObservableWithBusy(new JobGetJobTypeListTask()).subscribe(new SimpleSubscriber<ArrayList<JobCompanyTypeVo>>() {
            @Override
            public void onNext(ArrayList<JobCompanyTypeVo> types) {
                super.onNext(types);
                mTypes = types;
                mActionSheet.loadListData(types);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrormsg(e);
            }
        }));
    }

    @Override
    protected String getDefaultTitleName() {
        return "职位类别";
    }

    @Override
    protected ActionSheetType getActionSheetType() {
        return ActionSheetType.SingleList;
    }
}
