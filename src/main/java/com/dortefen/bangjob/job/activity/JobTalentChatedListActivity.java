/*
 * Shows a list of chat partners fetched once on create through JobTalentProxy.getChatedList. The
 * "action_get_chated_chat" response appends the returned items to the list the adapter shows and
 * refreshes it. Null or empty data, or a nonzero error code, hides the list and shows the no-data
 * view. Tapping a row opens ChatActivity for that partner, and the go-chat button simply closes
 * this screen.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.common.view.activity.ChatActivity;
import com.dortefen.bangjob.job.adapter.JobTalentChatedListAdapter;
import com.dortefen.bangjob.job.model.vo.JobTalentFigureChatVO;
import com.dortefen.bangjob.job.proxy.JobTalentProxy;

import java.util.ArrayList;
import java.util.List;

public class JobTalentChatedListActivity extends BaseActivity {

    private IMListView listView;
    private JobTalentChatedListAdapter adapter;
    /**
     * This same list instance is handed to the adapter in initComponent. onResponse therefore adds
     * into it rather than replacing it, so that notifyDataSetChanged shows the new rows.
     */
    private List<JobTalentFigureChatVO> vos = new ArrayList<>();
    private JobTalentProxy jobTalentProxy;
    private View nodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_talent_chated_list);


        // initComponent must run before initData, because the response handler uses adapter,
        // listView and nodata, which are only assigned there.
        initComponent();

        initData();
    }

    @Override
    protected void onResponse(ProxyEntity entity) {
        super.onResponse(entity);
        // Busy is cleared for every response, before the action is checked.
        setOnBusy(false);
        if ("action_get_chated_chat".equals(entity.getAction())) {
            if (entity.getErrorCode() == 0) {
                // This local list shadows the field; this.vos is the list the adapter displays.
                List<JobTalentFigureChatVO> vos = (List<JobTalentFigureChatVO>) entity.getData();
                if (vos != null && vos.size() > 0) {
                    // Items are appended, so a second successful response would add rows after the
                    // ones already shown.
                    this.vos.addAll(vos);
                    adapter.notifyDataSetChanged();
                } else {
                    showNoDataView();
                }
            } else {
                showNoDataView();
            }
        }
    }

    private void showNoDataView() {
        nodata.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    private void initData() {
        jobTalentProxy = new JobTalentProxy(getProxyCallbackHandler(), this);
        setOnBusy(true);
        jobTalentProxy.getChatedList();
    }

    private void initComponent() {
        listView = (IMListView) findViewById(R.id.listView);
        listView.setAdapter(adapter = new JobTalentChatedListAdapter(this, vos));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(JobTalentChatedListActivity.this, ChatActivity.class);
                // The tapped position indexes the same list the adapter displays.
                JobTalentFigureChatVO state = vos.get(position);
                intent.putExtra("TOUID", state.ruserid);
                intent.putExtra("NICKNAME", state.name);
                // TYPE is passed as the int 3, together with the partner's user id and name.
                intent.putExtra("TYPE", 3);
                startActivity(intent);
            }
        });
        IMHeadBar headBar = (IMHeadBar) findViewById(R.id.headbar);
        headBar.enableDefaultBackEvent(this);
        nodata = findViewById(R.id.nodata);

        View goChatBtn = findViewById(R.id.job_talent_go_chat_btn);
        goChatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
