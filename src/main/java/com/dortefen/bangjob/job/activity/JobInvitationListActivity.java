/*
 * Lets the user pick one of their posted jobs or type a new job name, and returns the choice to
 * the caller as a JobJobManagerListVo in the "resultVo" extra with RESULT_OK. onCreate builds the
 * views, wires the listeners, then asks JobJobManagerProxy for the list. Results come back through
 * onResponse, which fills the adapter and turns pull-to-load-more on or off. A list tap and a
 * valid typed name both end in setResultData, which finishes the activity.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.adapter.JobInvitationListAdapter;
import com.dortefen.bangjob.job.model.vo.JobJobManagerListVo;
import com.dortefen.bangjob.job.proxy.JobJobManagerProxy;
import com.dortefen.bangjob.job.utils.JobPublishParamsCheckUtils;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;

public class JobInvitationListActivity extends BaseActivity implements IMHeadBar.IOnBackClickListener,View.OnClickListener,AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener<IMListView>{
    private IMHeadBar headBar;
    private PullToRefreshListView listView;
    private IMButton button;
    private IMEditText editText;
    private JobInvitationListAdapter adapter;
    private JobJobManagerProxy mProxy;
    /**
     * Holds the last "get_job_list" result; it is null until the first successful response, and
     * onItemClick indexes into it.
     */
    private ArrayList<JobJobManagerListVo> mDataArr;

	public JobInvitationListActivity() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ReportHelper.report("e087f9fd2ce0727333e282eeb0acca5d");
		super.onCreate(savedInstanceState);
		initView();
        initListener();
        initData();
	}
	private void initView() {
		ReportHelper.report("232e41ea135ebafe774df1570fd0d16f");
		setContentView(R.layout.activity_job_invitation_list);
		headBar = (IMHeadBar) findViewById(R.id.job_invitation_list_headbar);
		listView = (PullToRefreshListView) findViewById(R.id.jjob_invitation_list_view);
		button = (IMButton) findViewById(R.id.job_invitation_list_button);
		editText = (IMEditText) findViewById(R.id.job_invitation_list_txt);
		
	    // Only pulling from the end is offered at first; onResponse may later disable it.
	    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
	    adapter = new JobInvitationListAdapter(this);
	    listView.setAdapter(adapter);
	}
	
	private void initListener(){
		ReportHelper.report("27de4446b635b1ebe224f2a8ebbcbb55");
		headBar.setOnBackClickListener(this);
		button.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		
		editText.addTextChangedListener(new NameTextWatcher());
	}
	
	private void initData(){
		ReportHelper.report("b1fcf4053563e710ca18b509c41f539f");
		// The busy state stays on until onResponse clears it, for success and error alike.
		setOnBusy(true);
	    mProxy = new JobJobManagerProxy(getProxyCallbackHandler(), this);
	    mProxy.refreshJobList(-1, 1, 1);
	}
	
	@Override
    protected void onResponse(ProxyEntity entity) {
        ReportHelper.report("1c7f832ec7ffd93dad05ca283f248685");
        super.onResponse(entity);
        setOnBusy(false);
        // Any non-zero error code shows the entity data as the alert text and stops the refresh
        // animation, leaving the current list as it was.
        if (entity.getErrorCode() != 0) {
            // 出错，提示错误信息
            Crouton.makeText(this, entity.getData().toString(), Style.ALERT).show();
            listView.onRefreshComplete();
            return;
        }
        // 获取招聘列表
        if (entity.getAction().equals("get_job_list")) {
            // The adapter gets the whole new list, replacing what it showed before.
            mDataArr = (ArrayList<JobJobManagerListVo>) entity.getData();
            adapter.setDataList(mDataArr);
            adapter.notifyDataSetChanged();
            listView.onRefreshComplete();
            
            // A page under 30 items is treated as the end: 25 items disables pulling, while 30 or
            // more keeps pull-from-end so more can be loaded.
            if (mDataArr.size() < 30) {
                listView.setMode(PullToRefreshBase.Mode.DISABLED);
            } else {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            }
        }
       
    }
	
	private void buttonOnClick(){
		ReportHelper.report("43c07c2f1532d4f30dd125fe50526b53");
		String jobNameStr = editText.getText().toString();
		// Empty input does nothing. checkJobName returns null or empty for an acceptable name;
		// otherwise its returned message is shown and the screen stays open.
		if (!StringUtils.isNullOrEmpty(jobNameStr)) {
			if (StringUtils.isNullOrEmpty(JobPublishParamsCheckUtils.checkJobName(jobNameStr))) {
				JobJobManagerListVo vo = new JobJobManagerListVo();
				vo.setTitle(jobNameStr);
				// A typed name returns a new value object with only the title set.
				setResultData(vo);
			}else {
				Crouton.makeText(this, JobPublishParamsCheckUtils.checkJobName(jobNameStr), Style.ALERT).show();
			}
		}
	}
	
	
	@Override
	 public void onClick(View v) {
        ReportHelper.report("458dc468420390fa485a7940130b509c", v);
        super.onClick(v);
        // Only the submit button is handled here; other ids fall through after the base class's
        // onClick.
        switch (v.getId()) {
	        case R.id.job_invitation_list_button:
	        	buttonOnClick();
	            break;
		default:
			break;
        }
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ReportHelper.report("d97c3a868f18ea57217cd9646bc6b7ef");
		try {
			// The list's positions run one ahead of mDataArr, so tapped position 1 maps to index
			// 0. Any exception, such as a null mDataArr before the first response, is caught and
			// the tap has no effect.
			JobJobManagerListVo vo = mDataArr.get(position-1);
			setResultData(vo);
		} catch (Exception e) {
			
		}
	}

	private void setResultData(JobJobManagerListVo vo){
		ReportHelper.report("2a464c6cac3032c2938fa7137993f60a");
		
		// A null vo is replaced with an empty one, so the caller always receives a "resultVo"
		// extra.
		if (vo == null) {
			vo = new JobJobManagerListVo();
		}
		
		// 返回数据
		Intent in = getIntent();
		// 选择的职业
		in.putExtra("resultVo", vo);
		// 返回结果
		setResult(RESULT_OK, in);
		// 界面退出
		finish();
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<IMListView> refreshView) {
		ReportHelper.report("7cbcd57ff7012c75e08d563718601eb1");
		// A visible header means a pull from the top and reloads the first page; otherwise the
		// pull came from the end and requests more.
		if (refreshView.isHeaderShown()) {
            // 刷新
            mProxy.refreshJobList(-1, 1, 1);
        } else {
            // 加载更多
            mProxy.getMoreJobList(-1, 1, 1);
        }
	}
	
	@Override
	public void onBackClick(View backView) {
		ReportHelper.report("66f32c3d1251fcd62101969d5474bc0d");
		// Finishes without calling setResult, so the caller gets RESULT_CANCELED and no "resultVo"
		// extra.
		finish();
	}

	/**
	 * Recolours the submit button as the name is typed: yellow_background while the field has
	 * text, gray_text when it is empty. Only onTextChanged acts.
	 */
	private class NameTextWatcher implements TextWatcher {

        private NameTextWatcher() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ReportHelper.report("cd53b32e3f4a4d630cadf8e67df0f315");
        	
            // Reads the field's current text instead of the s argument; both hold the same content
            // during this callback.
            String name = editText.getText().toString();
        	if (!StringUtils.isNullOrEmpty(name)) {
                button.setTextColor(getResources().getColor(R.color.yellow_background));
            } else {
                button.setTextColor(getResources().getColor(R.color.gray_text));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
	
}
