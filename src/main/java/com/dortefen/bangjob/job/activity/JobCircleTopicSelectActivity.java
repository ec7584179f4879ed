/*
 * Topic picker that fills one list from two asynchronous loads, recently used topics from local
 * storage and recommended topics from the server, each preceded by a plain String header row.
 * initComponent must run before initData, because the responses append to data and notify the
 * adapter built there. onResponse routes each JobCircleProxy result by its action string to
 * addRecentlyUsed or addHot. Tapped rows and typed topics are added as cards to
 * jobCircleTopicContainer, and finish hands the container's list back as the activity result.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.adapter.JobCircleTopicSelectAdapter;
import com.dortefen.bangjob.job.component.JobCircleTopicContainer;
import com.dortefen.bangjob.job.model.vo.JobTopicVo;
import com.dortefen.bangjob.job.proxy.JobCircleProxy;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JobCircleTopicSelectActivity extends BaseActivity {

	public static final String PARAM_SELECTED_LIST = "param_selected_list";
	private JobCircleProxy circleProxy;
	private JobCircleTopicContainer jobCircleTopicContainer;
	private BaseAdapter adapter;
	/**
	 * Holds String headers and JobTopicVo rows side by side; the adapter shares this same
	 * instance, so changes here appear after notifyDataSetChanged.
	 */
	private List<Object> data = new ArrayList<Object>();
	private IMListView listView;
	private IMEditText headInputText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_job_circle_topic_select);
		initComponent();
		initData();
	}

	@Override
	protected void onResponse(ProxyEntity proxyEntity) {
		// Sections are appended in whatever order the responses arrive, so the recommended section
		// can come before the recent one.
		if ("JobCircleProxy.action_get_local_topic_list".equals(proxyEntity
				.getAction())) {

			List<JobTopicVo> tmpData = (List<JobTopicVo>) proxyEntity.getData();
			addRecentlyUsed(tmpData);

		} else if ("JobCircleProxy.action_get_remote_topic_list"
				.equals(proxyEntity.getAction())) {

			// The busy state is cleared whether or not the remote call succeeded; on a non-zero
			// error code the recommended section is simply left out.
			setOnBusy(false);
			if (0 == proxyEntity.getErrorCode()) {
				List<JobTopicVo> tmpData = (List<JobTopicVo>) proxyEntity
						.getData();
				addHot(tmpData);

			}
		}
	}

	private void initData() {
		circleProxy = new JobCircleProxy(this.getProxyCallbackHandler(), this);

		// 加载最近使用过的话题和推荐话题
		circleProxy.loadLocalTopicList();
		circleProxy.loadRemoteTopicList();
		// Only the remote response turns the busy indicator off, and the local response leaves it
		// running.
		setOnBusy(true);// 启动动画
	}

	private void initComponent() {
		listView = (IMListView) findViewById(R.id.listView);
		adapter = new JobCircleTopicSelectAdapter(this, data);
		listView.setAdapter(adapter);

		// 用户点击选择话题
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				WmdaAgent.onItemClick(parent, view, position, id);
				// Header rows are Strings, so the instanceof check makes taps on headers do
				// nothing.
				Object o = data.get(position);
				if (o instanceof JobTopicVo) {
					jobCircleTopicContainer.addCard((JobTopicVo) o);

					// The type comes from the tag set by addRecentlyUsed ("1") or addHot ("2"),
					// which picks the tracking event for that section.
					if (getType(position) == 1) {
						Logger.trace("bjob_quanz_fdt_ht_zj");
					} else if(getType(position) == 2) {
						Logger.trace("bjob_quanz_fdt_ht_remen");
					}

				}

			}
		});


		IMHeadBar headbar = (IMHeadBar) findViewById(R.id.my_circle_headbar);
		headbar.enableDefaultBackEvent(this);
		// Stays disabled until the text watcher below sees non-empty input.
		headbar.setRightButtonClickable(false);
		headbar.setOnRightBtnClickListener(new IMHeadBar.IOnRightBtnClickListener() {
			@Override
			public void onRightBtnClick(View v) {
				// 添加到选择话题列表
				String userInputTopic = headInputText.getText().toString();
				// Rejects input longer than 10 chars: 10 characters pass, 11 show an alert and
				// keep the text for editing.
				if(userInputTopic.length() > 10){
					Crouton.makeText(JobCircleTopicSelectActivity.this, "话题不能超过10个字",
							Style.ALERT).show();
					return;
				}

				// A typed topic gets no topic type and never enters data, so getType is never
				// applied to it.
				JobTopicVo vo = new JobTopicVo();
				vo.setTopicname(userInputTopic);
				jobCircleTopicContainer.addCard(vo);
				// Clearing the field makes afterTextChanged disable the right button again.
				headInputText.setText("");
				Logger.trace("bjob_quanz_fdt_ht_cj");
			}
		});

		headInputText = (IMEditText) findViewById(R.id.headInputText);
		headInputText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {

				// 用户输入的话题
				String userInputTopic = s.toString();
				if (TextUtils.isEmpty(userInputTopic)) {
					headbar.setRightButtonClickable(false);
				} else {
					headbar.setRightButtonClickable(true);
				}
			}
		});

		jobCircleTopicContainer = (JobCircleTopicContainer) findViewById(R.id.add_topic);
		jobCircleTopicContainer.setDeleteFlag(true);
		// Starts the container with the topics the caller passed in, so the returned list carries
		// the earlier choices plus the new ones.
		List<JobTopicVo> selectedList = (List<JobTopicVo>) getIntent()
				.getSerializableExtra(PARAM_SELECTED_LIST);
		jobCircleTopicContainer.addCards(selectedList);
	}

	@Override
	public void finish() {
		// Every exit that goes through finish returns RESULT_OK with the container's current list,
		// whatever the user did on the screen.
		Intent intent = new Intent();
		intent.putExtra(PARAM_SELECTED_LIST,
				(Serializable) jobCircleTopicContainer.getList());
		this.setResult(RESULT_OK, intent);
		super.finish();
	}

	private void addRecentlyUsed(List<JobTopicVo> tmpData) {
		// Skips both the header and the notify when the list is null or empty.
		if (tmpData == null || tmpData.size() == 0) {
			return;
		}
		// 标记本地
		for (JobTopicVo vo : tmpData) {
			// Tags each row as recent so getType can tell the sections apart on tap.
			vo.setTopictype("1");
		}
		data.add("最近使用过");
		data.addAll(tmpData);
		adapter.notifyDataSetChanged();

	}

	private void addHot(List<JobTopicVo> tmpData) {
		if (tmpData == null || tmpData.size() == 0) {
			return;
		}
		// 标记推荐
		for (JobTopicVo vo : tmpData) {
			// Tags each row as recommended ("2") for getType.
			vo.setTopictype("2");
		}
		data.add("推荐话题");
		data.addAll(tmpData);
		// 更新视图
		adapter.notifyDataSetChanged();
	}

	private int getType(int position) {
		// The cast would fail on a header row; the click handler calls this only after its
		// instanceof check.
		JobTopicVo vo = (JobTopicVo) data.get(position);
		return Integer.parseInt(vo.getTopictype());

	}

}
