package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Button;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.v2.custom.CellViewGroup;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.CompanyGetWelfareTask;
import com.dortefen.bangjob.job.component.JobCompanyWelfareCardView;
import com.dortefen.bangjob.job.model.vo.JobCompanyItemDataVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 职位福利选择：传入 vo（已选福利 id 以“|”分隔），保存后以 resultVo 返回所选的 id 与名称（均以“|”分隔）
 */
public class JobCompanyFlActivity extends RxActivity {

    private CellViewGroup mContainer;
    private final List<JobCompanyWelfareCardView> mCards = new ArrayList<>();
    private List<String> mSelectedIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_company_welfare);
        ((IMHeadBar) findViewById(R.id.headBar2)).enableDefaultBackEvent(this);
        mContainer = findViewById(R.id.job_company_welfare_container);
        Button save = findViewById(R.id.btn_save);
        save.setOnClickListener(v -> save());
        JobCompanyItemDataVo input = (JobCompanyItemDataVo) getIntent().getSerializableExtra("vo");
        if (input != null && !TextUtils.isEmpty(input.getId())) {
            mSelectedIds = Arrays.asList(input.getId().split("\\|"));
        }
        addSubscription(submitForObservableWithBusy(new CompanyGetWelfareTask()).subscribe(new SimpleSubscriber<Wrapper02>() {
            @Override
            public void onNext(Wrapper02 wrapper02) {
                super.onNext(wrapper02);
                try {
                    show(wrapper02);
                } catch (JSONException e) {
                    showErrormsg(e);
                }
            }

            private void show(Wrapper02 wrapper02) throws JSONException {
                JSONArray welfares = null;
                if (wrapper02.resultcode == 0) {
                    // 未加密的回复（index zcm）中 result 是 JSON 文本
                    welfares = wrapper02.result instanceof JSONArray ? (JSONArray) wrapper02.result
                            : wrapper02.result instanceof String ? new JSONArray((String) wrapper02.result) : null;
                }
                if (welfares == null) {
                    IMCustomToast.makeText(JobCompanyFlActivity.this, wrapper02.resultmsg, IMCustomToast.TYPE_FAIL).show();
                    return;
                }
                showWelfares(welfares);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrormsg(e);
            }
        }));
    }

    private void showWelfares(JSONArray welfares) {
        mContainer.removeAllViews();
        mCards.clear();
        for (int i = 0; i < welfares.length(); i++) {
            JSONObject item = welfares.optJSONObject(i);
            if (item == null) {
                continue;
            }
            final JobCompanyWelfareCardView card = (JobCompanyWelfareCardView) LayoutInflater.from(this)
                    .inflate(R.layout.job_company_welfare_add_card_view, null);
            String id = item.optString("welfareid");
            card.setWelfare(id, item.optString("welfarestring"));
            card.setSelected(mSelectedIds.contains(id));
            card.setOnClickListener(v -> card.setSelected(!card.isSelected()));
            mCards.add(card);
            mContainer.addView(card);
        }
    }

    private void save() {
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (JobCompanyWelfareCardView card : mCards) {
            if (card.isSelected()) {
                if (ids.length() > 0) {
                    ids.append('|');
                    names.append('|');
                }
                ids.append(card.getWelfareid());
                names.append(card.getWelfareName());
            }
        }
        JobCompanyItemDataVo result = new JobCompanyItemDataVo();
        result.setId(ids.toString());
        result.setData(names.toString());
        result.setSelected(true);
        Intent intent = getIntent();
        intent.putExtra("resultVo", result);
        setResult(RESULT_OK, intent);
        finish();
    }
}
