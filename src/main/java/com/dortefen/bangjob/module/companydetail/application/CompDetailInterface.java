/*
 * Implements CompDetailService for the company-detail module. Each of the five Observable methods
 * builds a fresh task object per call and returns the Observable from its exeForObservable, so
 * every caller gets its own request chain. The dialog methods show a two-button IMAlert whose
 * buttons report back through an optional CommonRequestListener. parseCompanyInfoVo hands the JSON
 * to a new ParserHelper.
 */
package com.dortefen.bangjob.module.companydetail.application;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangjob.module.companydetail.R;
import com.dortefen.bangjob.module.companydetail.common.ParserHelper;
import com.dortefen.bangjob.module.companydetail.task.CompanyCreateBaseInfoTask;
import com.dortefen.bangjob.module.companydetail.task.CompanyGetBaseInfoTask;
import com.dortefen.bangjob.module.companydetail.task.CompanyGetInfoTask;
import com.dortefen.bangjob.module.companydetail.task.CompanyGetShareinfoTask;
import com.dortefen.bangjob.module.companydetail.task.CompanySaveBaseInfoTask;
import com.dortefen.client.framework.protoconfig.common.CommonRequestListener;
import com.dortefen.client.framework.protoconfig.module.compdetail.service.CompDetailService;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.CompanyBaseInfoResp;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoCheckResultVo;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoVo;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareInfo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.jobb.information.interfaces.ZpBInfoHelper;

import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

public class CompDetailInterface implements CompDetailService {
    @Override
    public Observable<CompanyBaseInfoResp> getCompanyBaseInfo() {
        return new CompanyGetBaseInfoTask().exeForObservable();
    }

    @Override
    public Observable<String> saveCompanyBaseInfo(Map<String, String> map) {
        // The map is passed to the task unchanged, so its keys and values are whatever the caller
        // supplies.
        return new CompanySaveBaseInfoTask(map).exeForObservable();
    }

    @Override
    public Observable<Wrapper02> createCompanyBaseInfo(Map<String, String> map) {
        return new CompanyCreateBaseInfoTask(map).exeForObservable();
    }

    @Override
    public Observable<ShareInfo> getShareCompanyInfo() {
        return new CompanyGetShareinfoTask().exeForObservable();
    }

    @Override
    public void openCompanyDetailTipsDialog(Context context, JobCompanyInfoCheckResultVo jobCompanyInfoCheckResultVo, final boolean cacheCompanyInfoFillingProgress) {
        // Delegates with a null listener, so the clicks act only locally; the positive button
        // still opens the info page.
        openCompanyDetailTipsDialog(context, jobCompanyInfoCheckResultVo, cacheCompanyInfoFillingProgress, null);
    }

    @Override
    public void openCompanyDetailTipsDialog(final Context context, JobCompanyInfoCheckResultVo jobCompanyInfoCheckResultVo, boolean cacheCompanyInfoFillingProgress, final CommonRequestListener listener) {
        String msg = "您当前的公司资料不符合规范，请修改保存后再进行职位发布";
        String firstTitle = "去修改";
        // When the flag is true, the word 发布 in the prompt is replaced by 修改. The button text
        // stays the same either way.
        if(cacheCompanyInfoFillingProgress) {
            msg = msg.replace("发布", "修改");
        }

        IMAlert.Builder builder = new IMAlert.Builder(context);
        builder.setEditable(false);
        builder.setTitle(msg);
        builder.setPositiveButton(firstTitle, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int which) {
                // The listener, if given, receives which before the info page opens, so its
                // callback runs ahead of the navigation.
                if (listener != null)
                    listener.onSuccess(which);
                ZpBInfoHelper.enterZpBInfo(context);
            }
        });

        builder.setNegativeButton(context.getResources().getString(R.string.cancel), new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int which) {
                // Cancel notifies onFailure only when a listener exists, and it starts no
                // navigation.
                if(listener != null)
                    listener.onFailure();
            }
        });

        IMAlert alert = builder.create();
        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The first back press (repeat count 0) dismisses the dialog, and held-key repeats
                // are ignored. Returning false leaves the event unconsumed, and a dismissal by
                // back calls neither listener method.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        alert.show();
    }

    @Override
    public JobCompanyInfoVo parseCompanyInfoVo(JSONObject jsonObject) {
        // A new parser is created on each call, so no parser state carries over between calls.
        ParserHelper responsesParser = new ParserHelper();
        return responsesParser.getJobCompanyInfoByJson(jsonObject);
    }

    @Override
    public Observable<JobCompanyInfoVo> getCompanyInfoRequest() {
        return new CompanyGetInfoTask().exeForObservable();
    }
}
