/*
 * Lets the user pick company welfare items from a list fetched from the server and hands the
 * choice back to the caller. onCreate builds the views first, then initData reads the incoming
 * "vo", takes its id as the pipe-separated set of already selected welfare ids, and starts
 * CompanyGetWelfareTask. welfareObserver fills the parallel name and id lists and calls
 * setWelfareContainer, which inflates one card per entry and pre-selects those whose id was passed
 * in. Tapping a card toggles its selected state. Saving reads the selection back from the cards,
 * joins ids and names with "|" into resultVo, and returns it with result code 4.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.v2.custom.CellViewGroup;
import com.dortefen.bangjob.job.component.JobCompanyWelfareCardView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.CompanyGetWelfareTask;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.bangjob.job.model.vo.JobCompanyItemDataVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class JobCompanyWelfareFromDetailActivity extends RxActivity {

    private IMHeadBar headBar;
    private CellViewGroup welfareContainer;
    private Button btnSave;
    private JobCompanyItemDataVo mExtraVo;//传进来的vo
    private JobCompanyItemDataVo resultVo;//设置完后返回的vo

    /**
     * Parallel to welfareids: index i in both lists describes the same welfare, because onNext
     * fills them together and setWelfareContainer reads them by the same index.
     */
    private List<String> welfares = new ArrayList<>();
    private List<String> welfareids = new ArrayList<>();
    /**
     * Pipe-separated ids that start out selected, copied from the incoming vo's id; an empty value
     * means no card is pre-selected.
     */
    private String inputSelWelfareid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_company_welfare);
        // Views are looked up before the request starts, so welfareContainer already exists when
        // the response reaches setWelfareContainer.
        initView();
        initData();
    }

    private void initData() {
        // The caller must supply a JobCompanyItemDataVo under "vo"; its id field carries the
        // previous selection, for example "3|7".
        mExtraVo = (JobCompanyItemDataVo) getIntent().getSerializableExtra("vo");
        resultVo = new JobCompanyItemDataVo();
        inputSelWelfareid = mExtraVo.getId();
        //请求福利查询
        setOnBusy(true);
        addSubscription(submitForObservable(new CompanyGetWelfareTask())
                .subscribe(welfareObserver));
    }

    private void initView() {
        headBar = findViewById(R.id.headBar2);
        headBar.enableDefaultBackEvent(this);
        welfareContainer = findViewById(R.id.job_company_welfare_container);
        btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener(this);
    }

    /**
     * Appends one card per fetched welfare in server order. Example: with inputSelWelfareid "3|7"
     * and welfareids ["1","3","7"], the second and third cards start selected and the first does
     * not.
     */
    private void setWelfareContainer() {
        for (int i = 0; i < welfares.size(); i++) {
            final JobCompanyWelfareCardView cardView = (JobCompanyWelfareCardView) LayoutInflater.from(this).
                    inflate(R.layout.job_company_welfare_add_card_view, null);
            cardView.setWelfare(welfareids.get(i), welfares.get(i));
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // The toggle changes only the view's selected flag; doSaveAction later reads
                    // the choice back from that flag, so no separate list of selections is kept.
                    cardView.setSelected(!cardView.isSelected());
                }
            });
            if (!TextUtils.isEmpty(inputSelWelfareid)) {
                // String.split takes a regex, so the pipe has to be escaped to split on a literal
                // "|".
                String[] welfaresSelectedId = inputSelWelfareid.split("\\|");
                for (int j = 0; j < welfaresSelectedId.length; j++) {
                    if (welfaresSelectedId[j].equals(welfareids.get(i))) {
                        cardView.setSelected(true);
                        break;
                    }
                }
            } else {
                cardView.setSelected(false);
            }

            welfareContainer.addView(cardView);
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_save:
                doSaveAction();
                break;
        }
    }

    private void doSaveAction() {
        ZCMTrace.trace(pageInfo(),"bjob_infooptimization_company_savewelfare_click");
        // Ids and names are collected in the same container order, so the k-th entry of each
        // joined string belongs to the same card.
        resultVo.setId(getSelectedIds());
        resultVo.setData(getSelectedNames());

        // The launching intent is reused, so its original extras, including "vo", go back to the
        // caller along with "resultVo".
        Intent intent = getIntent();
        intent.putExtra("resultVo", resultVo);
        // The caller has to check for result code 4 before reading "resultVo".
        setResult(4, intent);
        finish();
    }

    /**
     * 获取选中的福利id，且组成|的分割记录
     */
    private String getSelectedIds() {
        // Walks the container's children, skips any view that is not a welfare card, and appends
        // the id of each selected card followed by "|". Example: selected cards "3" and "7" give
        // "3|7|", which is trimmed to "3|7".
        int sum = welfareContainer.getChildCount();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < sum; i++) {
            View view = welfareContainer.getChildAt(i);
            if (view instanceof JobCompanyWelfareCardView) {
                if (view.isSelected()) {
                    JobCompanyWelfareCardView cardView = (JobCompanyWelfareCardView) view;
                    String id = cardView.getWelfareid();
                    stringBuilder.append(id + "|");
                }
            }
        }
        String ids = stringBuilder.toString();
        if (!TextUtils.isEmpty(ids)) {
            // Drops the trailing separator. The empty check matters: when nothing is selected the
            // result stays "", because substring(0, -1) would throw.
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    /**
     * Same walk and trimming as getSelectedIds but collects display names, so the two results line
     * up position by position.
     */
    private String getSelectedNames() {
        int sum = welfareContainer.getChildCount();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < sum; i++) {
            View view = welfareContainer.getChildAt(i);
            if (view instanceof JobCompanyWelfareCardView) {
                if (view.isSelected()) {
                    JobCompanyWelfareCardView cardView = (JobCompanyWelfareCardView) view;
                    String name = cardView.getWelfareName();
                    stringBuilder.append(name + "|");
                }
            }
        }
        String names = stringBuilder.toString();
        if (!TextUtils.isEmpty(names)) {
            names = names.substring(0, names.length() - 1);
        }
        return names;
    }

    private Subscriber<Wrapper02> welfareObserver = new SimpleSubscriber<Wrapper02>() {
        @Override
        public void onNext(Wrapper02 wrapper02) {
            super.onNext(wrapper02);
            setOnBusy(false);
            try {
                // A resultcode of 0 means success; any other code shows the server's resultmsg as
                // a failure toast and builds no cards.
                if (wrapper02.resultcode == 0) {
                    // Each array element must be an object with "welfarestring" (the display name)
                    // and "welfareid". A missing key throws JSONException before
                    // setWelfareContainer runs, so no cards are added.
                    JSONArray result = (JSONArray) wrapper02.result;
                    // Both lists are cleared together so that they keep the same length and index
                    // pairing.
                    welfares.clear();
                    welfareids.clear();
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject object = (JSONObject) result.get(i);
                        welfares.add(object.getString("welfarestring"));
                        welfareids.add(object.getString("welfareid"));
                    }
                    setWelfareContainer();
                } else {
                    IMCustomToast.makeText(JobCompanyWelfareFromDetailActivity.this, wrapper02.resultmsg, IMCustomToast.TYPE_FAIL).show();
                }
            } catch (JSONException e) {
                JobFunctionalUtils.showCommError(JobCompanyWelfareFromDetailActivity.this);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            setOnBusy(false);
            // An ErrorResult carries a message that is shown as-is; any other throwable gets the
            // generic error message.
            if (e instanceof ErrorResult) {
                ErrorResult errorResult = (ErrorResult) e;
                showMsg(errorResult.getMsg());
            } else {
                showErrormsg();
            }
        }
    };
}
