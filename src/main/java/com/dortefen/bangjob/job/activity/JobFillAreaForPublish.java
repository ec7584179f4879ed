/*
 * Collects the company or shop address a job needs before it is published. The screen opens
 * prefilled from an optional JobAreaVo, and tapping the address row opens
 * JobCompanyAddressMapActivity. That screen's result replaces lastAreavo in onActivityResult.
 * Publishing with an address posts an "update_company_home" event carrying the caller's from value
 * and closes the screen; without one it only shows a toast. Callers start it through
 * startFillAreaActivity, which passes from and the address extras.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * Asks for the company/shop address before publishing a job.
 */
public class JobFillAreaForPublish extends BaseActivity {

    public static final int NEED_FILL_AREA_CODE = -109;

    /**
     * Values callers may pass as from; this class never branches on them and only forwards from in
     * the publish event.
     */
    public static final int FROM_POSITION_PUBLISH = 0X001;
    public static final int FROM_NORMAL_PUBLISH = 0X002;
    public static final int FROM_JIJIAN_PUBLISH = 0X003;


    /**
     * Intent extra key under which startFillAreaActivity passes the starting address and initData
     * reads it back.
     */
    public static final String SKIP_AREA_VO_KEY = "skip_area_vo_key";

    IMTextView areaFillTx;
    IMTextView publishTx;

    IMRelativeLayout fillLayout;
    JobAreaVo lastAreavo;

    /**
     * Stays 0 when the starting intent has no "from" extra, and is sent unchanged as the event
     * payload in publishJob.
     */
    public int from = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_area_layout);

        initView();

        initData();
    }

    private void initData() {
        Intent in = getIntent();
        from = in.getIntExtra("from",0);
        lastAreavo = (JobAreaVo) in.getSerializableExtra(SKIP_AREA_VO_KEY);
        // The address text is set only when an address with a non-empty value was passed;
        // otherwise the layout's default text remains.
        if (lastAreavo != null && !TextUtils.isEmpty(lastAreavo.address)) {
            areaFillTx.setText(lastAreavo.address);
        }
    }

    private void initView() {
        IMHeadBar headBar = findViewById(R.id.fill_area_headbar);
        headBar.enableDefaultBackEvent(this);

        fillLayout = findViewById(R.id.fill_area_name);
        areaFillTx = findViewById(R.id.fill_area_tv_name);
        // Both clickable views use this activity as listener, and onClick dispatches on the view
        // id.
        fillLayout.setOnClickListener(this);

        publishTx = findViewById(R.id.fill_area_publish);
        publishTx.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fill_area_name:
                skipAreaActivity();
                break;
            case R.id.fill_area_publish:
                publishJob();
            default:
                break;
        }
    }

    /**
     * Pairs the startActivityForResult call in skipAreaActivity with the check in
     * onActivityResult.
     */
    public static final int REQUEST_FOR_ADD_ADRESS = 0x000b;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of this request replaces lastAreavo, read from the "resultVo"
        // extra.
        if (RESULT_OK == resultCode && REQUEST_FOR_ADD_ADRESS == requestCode) {
            lastAreavo = (JobAreaVo) data.getSerializableExtra("resultVo");
            areaFillTx.setText(lastAreavo.address);
        }
    }

    private void skipAreaActivity() {
        Intent intent = new Intent();
        intent.setClass(mContext, JobCompanyAddressMapActivity.class);
        // Passing the current address under "vo" lets the map screen start from it; with none the
        // extra is omitted.
        if (lastAreavo != null) {
            intent.putExtra("vo", lastAreavo);
        }
        mContext.startActivityForResult(intent, REQUEST_FOR_ADD_ADRESS);
    }

    private void publishJob() {
        ZCMTrace.trace(pageInfo(), "fill_area_publish_click");
        // An address with non-empty text is required; the from value travels as the event payload
        // so the listener can tell which publish flow asked.
        if (lastAreavo != null && !TextUtils.isEmpty(lastAreavo.address)) {
            RxBus.getInstance().postEvent(new SimpleEvent<Integer>("update_company_home", from));
            finish();
        } else {
            IMCustomToast
                    .makeText(this, "请选择企业/店铺地址", 3).
                    show();
        }
    }


    /**
     * Records the show trace before starting the screen; a null areaVo is left out of the intent,
     * so initData keeps the default text.
     */
    public static void startFillAreaActivity(Context context, int from, JobAreaVo areaVo) {
        ZCMTrace.trace(PageInfo.get(context), "fill_area_publish_show");
        Intent intent = new Intent(context, JobFillAreaForPublish.class);
        intent.putExtra("from", from);
        if (areaVo != null) {
            intent.putExtra(SKIP_AREA_VO_KEY, areaVo);
        }
        context.startActivity(intent);
    }

    /**
     * Same as the three-argument form with no starting address.
     */
    public static void startFillAreaActivity(Context context, int from) {
        startFillAreaActivity(context, from, null);
    }

}
