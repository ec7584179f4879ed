/*
 * Shows the publish-type grid as an entry point to publishing. Tapping a cell logs the choice and
 * starts a publishing screen chosen by the cell's id, without closing this one. Id "1" opens
 * JobSimplePublishInfoActivity with from set to "2"; every other id opens JobMiniReleaseActivity
 * and passes the id along. The head bar's right button and the back key both finish the screen,
 * and the back key also logs a trace. The proxy is released on destroy.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import com.dortefen.bangbang.uicomponents.IMGridView;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLoadingDialog;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.proxy.JobSimplePublishProxy;

import java.util.ArrayList;
import java.util.HashMap;

public class JobSimplePublishTypeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, IMHeadBar.IOnRightBtnClickListener {
    private boolean mclickPublish = false;
    private IMLoadingDialog mDialog;
    private View lastView = null;

    private IMHeadBar mHeadBar;
    private IMGridView mGridView;
    private ArrayList<HashMap<String, Object>> mArrayList;
    private User user = User.getInstance();
    private JobSimplePublishProxy mSimplePublishProxy = new JobSimplePublishProxy(getProxyCallbackHandler(), this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.job_simple_publsh_type_view);

        Logger.trace("bjob_plfb_xuanzhy_show", "", "from", "103");

        mHeadBar = (IMHeadBar) this.findViewById(R.id.simple_publish_type_title);
        mHeadBar.setOnRightBtnClickListener(this);

        mGridView = (IMGridView) this.findViewById(R.id.grid_simple_publish_type);
        // The grid reads each row's "icon" and "name" keys, and onItemClick reads its "id" key.
        mArrayList = mSimplePublishProxy.getGridDatas();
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
        // Clears any busy state whenever the screen leaves the foreground.
        setOnBusy(false);
        
        if(mclickPublish){
            finish();
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Ignores taps at a position beyond the loaded rows.
        if (mArrayList == null || mArrayList.size() <= pos) {
            return;
        }
        
        Logger.trace("bjob_plfb_xuanzhy_click", "", "industry", mArrayList.get(pos).get("id").toString(), "from", "103");
        
        // The "0" branch and the final else build the same intent, so only id "1" leads somewhere
        // different. For example, id "0" and id "5" both open JobMiniReleaseActivity with their
        // own id.
        if (mArrayList.get(pos).get("id").toString().equals("0")) {
            Intent mIntent = new Intent(this, JobMiniReleaseActivity.class);
            mIntent.putExtra("id", mArrayList.get(pos).get("id").toString());
            // This screen is not finished, so returning from the started screen shows the grid
            // again.
            startActivity(mIntent);
        } else if (mArrayList.get(pos).get("id").toString().equals("1")) {
            Intent mIntent = new Intent(this, JobSimplePublishInfoActivity.class);
            mIntent.putExtra("from", "2");
            startActivity(mIntent);
        }else{             
            Intent mIntent = new Intent(this, JobMiniReleaseActivity.class);
            mIntent.putExtra("id", mArrayList.get(pos).get("id").toString());
            startActivity(mIntent);
        }        
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRightBtnClick(View v) {
        finish();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        // Returning true marks the back key as consumed, so the default key handling in super is
        // skipped for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Logger.trace("bjob_plfb_xuanzhy_backclick", "");
            finish();
            b = true;
        } else {
            // Every key other than back is handled by the base class as usual.
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSimplePublishProxy.destroy();
    }

}
