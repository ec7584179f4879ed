/*
 * Collects a company or store address before publishing. initData reads the caller's from value
 * and any previous JobAreaVo. Tapping the address row opens the map picker route with request code
 * 11, and onActivityResult replaces lastAreavo with the area picked there. Publishing requires an
 * address: when there is one, it posts an update_company_home event carrying from over RxBus and
 * closes the screen; otherwise it shows an alert toast.
 */
package com.dortefen.bangjob.module.companydetail.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.module.companydetail.R;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 本类说明: 发布信息填写地址
 */
public class JobFillAreaForPublish extends BaseActivity {

    JobAreaVo lastAreavo;

    RelativeLayout fillLayout;
    IMTextView publishTx;
    IMTextView areaFillTx;

    /**
     * Caller-supplied value, 0 by default, passed unchanged in the update_company_home event.
     */
    public int from = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cm_comp_dtl_fill_area_act);
        // initView must run first because initData writes the previous address into areaFillTx.
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        from = intent.getIntExtra("from", 0);

        // A previous area prefills the address text only when its address is non-empty; otherwise
        // the layout's default text stays.
        lastAreavo = (JobAreaVo) intent.getSerializableExtra("skip_area_vo_key");
        if (lastAreavo != null) {
            if (!TextUtils.isEmpty(lastAreavo.address)) {
                areaFillTx.setText(lastAreavo.address);
            }
        }
    }

    private void initView() {
        IMHeadBar mHeadBar = findViewById(R.id.fill_area_headbar);
        mHeadBar.enableDefaultBackEvent(this);
        fillLayout = findViewById(R.id.fill_area_name);
        areaFillTx = findViewById(R.id.fill_area_tv_name);
        fillLayout.setOnClickListener(this);
        publishTx = findViewById(R.id.fill_area_publish);
        publishTx.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.fill_area_name) {
            skipAreaActivity();

        } else if (i == R.id.fill_area_publish) {
            publishJob();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, and 11 matches the request code used in skipAreaActivity.
        if (-1 == resultCode && 11 == requestCode) {
            lastAreavo = (JobAreaVo) data.getSerializableExtra("resultVo");
            areaFillTx.setText(lastAreavo.address);
        }
    }

    private void skipAreaActivity() {
        // Passes the current area, which may be null, to the map page as vo; the result comes back
        // in onActivityResult under request code 11.
        ARouter.getInstance().build("/bangjob/job_comp_address_map_act").withSerializable("vo", lastAreavo).navigation(JobFillAreaForPublish.this, 11);
    }

    /**
     * 发布 地址
     */
    private void publishJob() {
        ZCMTrace.trace(pageInfo(), "fill_area_publish_click");
        // Both a null area and an area with an empty address count as no address.
        if (lastAreavo == null || TextUtils.isEmpty(lastAreavo.address)) {
            IMCustomToast.makeText(JobFillAreaForPublish.this, "请选择企业/店铺地址", IMCustomToast.TYPE_ALERT).show();
        } else {
            // Subscribers to update_company_home receive from as the payload. The activity then
            // closes without setting a result.
            RxBus.getInstance().postEvent(new SimpleEvent<>("update_company_home", from));
            finish();
        }
    }

}
