/*
 * Shows a grid of publish types loaded from JobSimplePublishProxy, and a tap on a cell sends that
 * cell's id to JobCompanyDetailProxy.saveTypeIntro while the screen is marked busy. The result
 * comes back through onResponse under the save action string. On error code 0 the cached job user
 * info gets its select flag set to "1", the returned message is shown and the screen closes;
 * otherwise a fixed error message is shown. The head bar's right button closes the screen without
 * saving, and both proxies are released in onDestroy.
 */
package com.dortefen.bangjob.job.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import com.dortefen.bangbang.uicomponents.IMGridView;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLoadingDialog;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.JobUserInfo;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.proxy.JobCompanyDetailProxy;
import com.dortefen.bangjob.job.proxy.JobSimplePublishProxy;

import java.util.ArrayList;
import java.util.HashMap;

public class JobSelectPublishTypeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, IMHeadBar.IOnRightBtnClickListener {
    private boolean mclickPublish = false;
    private IMLoadingDialog mDialog;
    private View lastView = null;

    private IMHeadBar mHeadBar;
    private IMGridView mGridView;
    private ArrayList<HashMap<String, Object>> mArrayList;
    private User user = User.getInstance();
    /**
     * Both proxies take the base activity's callback handler; onResponse below depends on this to
     * receive the save result.
     */
    private JobSimplePublishProxy mSimplePublishProxy = new JobSimplePublishProxy(getProxyCallbackHandler(), this);
    private JobCompanyDetailProxy mJobCompanyDetailProxy = new JobCompanyDetailProxy(getProxyCallbackHandler(), this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.job_select_publsh_type_view);

        Logger.trace("bjob_plfb_xuanzhy_show", "", "from", "125");

        mHeadBar = (IMHeadBar) this.findViewById(R.id.select_publish_type_title);
        mHeadBar.setOnRightBtnClickListener(this);
        mHeadBar.setRightButtonText("跳过");
        // With the head bar's back button hidden, the visible head bar exit is the right button.
        mHeadBar.showBackButton(false);
        mGridView = (IMGridView) this.findViewById(R.id.select_simple_publish_type);
        mArrayList = mSimplePublishProxy.getGridDatas();
        // Each row map's "icon" and "name" keys are bound to the cell's image and title. The same
        // map also carries an "id" key, which onItemClick reads.
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, mArrayList, R.layout.job_simple_publish_type_grid_item, new String[]{"icon",
                "name"}, new int[]{R.id.grid_item_image, R.id.grid_item_title});
        mGridView.setAdapter(simpleAdapter);
        mGridView.setOnItemClickListener(this);

        mDialog = new IMLoadingDialog.Builder(this).setCancelable(false).setText("").create();

        mclickPublish = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        setOnBusy(false);
        
        if(mclickPublish){
            finish();
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Ignores a position past the end of the grid data, which also avoids reading a missing
        // row.
        if (mArrayList == null || mArrayList.size() <= pos) {
            return;
        }
        
        Logger.trace("bjob_plfb_xuanzhy_click", "", "industry", mArrayList.get(pos).get("id").toString(), "from", "125");
        
        // Busy is set before the request. It is cleared when the save action's response arrives or
        // when the activity pauses.
        setOnBusy(true);
        mJobCompanyDetailProxy.saveTypeIntro(mArrayList.get(pos).get("id").toString());
    }

    @Override
    public void onClick(View v) {
    }
    
    @Override
    protected void onResponse(ProxyEntity entity) {
        super.onResponse(entity);
        
        String action = entity.getAction();
        int code = entity.getErrorCode();
        
        // Only the save action is handled here; any other action is passed to super only.
        if (action.equals("JobCompanyDetailProxy.action_set_company_info")) {
            setOnBusy(false);
            // Any nonzero code, whatever its value, takes the else branch and shows the message
            // for 800002 rather than a message from the response.
            if (code == 0) {
                JobUserInfo jobUserInfo = User.getInstance().getJobUserInfo();
                if (jobUserInfo != null) {
                    jobUserInfo.setSelecthy("1");
                }
               
                // Shows the response data's string form as the confirmation text, so the data
                // object must be non-null on success.
                Crouton.makeText(this,  entity.getData().toString(), Style.CONFIRM).show();
                finish();
            } else {
                Crouton.makeText(this, ResultCode.getError(800002), Style.ALERT).show();
            }               
        }
    }

    @Override
    public void onRightBtnClick(View v) {
        Logger.trace("bjob_plfb_xuanzhy_skipclick", "");
        finish();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSimplePublishProxy.destroy();
        mJobCompanyDetailProxy.destroy();
    }
}
