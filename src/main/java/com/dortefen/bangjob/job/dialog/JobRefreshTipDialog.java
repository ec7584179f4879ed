/*
 * Lists jobs that can be refreshed and offers to open the refresh screen. The list comes from the
 * caller and the title is HTML. initView sizes the list to the height of the first row, counted
 * once or twice, before attaching the adapter. The go-refresh button closes the dialog and starts
 * RefreshJobListActivity; the close button only closes it. Each click path records its own trace.
 */
package com.dortefen.bangjob.job.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.activity.RefreshJobListActivity;
import com.dortefen.bangjob.job.adapter.JobRefreshTipAdapter;
import com.dortefen.bangjob.job.model.vo.JobRefreshListVO;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.roll.RollRxDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class JobRefreshTipDialog extends RollRxDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

	private JobRefreshTipAdapter adapter;
	private String title;
	private IMTextView gorefresh;
	private IMImageView close;
	private IMTextView tips;
	private Context context;
	private IMListView job_listview;
	private ArrayList<JobRefreshListVO> list = new ArrayList<JobRefreshListVO>();

	public JobRefreshTipDialog(Context context, int theme, ArrayList<JobRefreshListVO> list, String title) {
		super(context, theme);
		// Clearing affects only the initial empty list; the next line replaces it with the
		// caller's list object, which the dialog then shares. A null list fails later at
		// list.size().
		this.list.clear();
		this.list = list;
		this.context = context;
		this.title = title;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ZCMTrace.trace(pageInfo(), "bjob_freerefreshtip_show");
		initView();
		initListener();
	}

	private void initView() {
		setContentView(R.layout.dialog_job_refresh_tip);

		tips = (IMTextView) findViewById(R.id.tips);
		job_listview = (IMListView) findViewById(R.id.job_listview);
		gorefresh = (IMTextView) findViewById(R.id.gorefresh);
		close = (IMImageView) findViewById(R.id.close);
		adapter = new JobRefreshTipAdapter(context, list);
		// Measuring with (0, 0) passes an unspecified spec, so the row takes its natural height.
		// For a 120 px row and a 2 px divider, one item gives 122 px and two or more give 244 px,
		// with extra rows scrolling. An empty list keeps the layout's height.
		if (list.size() == 1) {
			View temp = adapter.getView(0, null, job_listview);
			temp.measure(0, 0);
			int height = temp.getMeasuredHeight() + job_listview.getDividerHeight();
			job_listview.getLayoutParams().height = height;
		} else if (list.size() > 1) {
			// Only the first row is measured, so the two-row height assumes the second row is as
			// tall as the first.
			View temp = adapter.getView(0, null, job_listview);
			temp.measure(0, 0);
			int height = (temp.getMeasuredHeight() + job_listview.getDividerHeight()) * 2;
			job_listview.getLayoutParams().height = height;
		}
		job_listview.setAdapter(adapter);
		// The title is rendered as HTML, so markup in it shows as styling.
		tips.setText(Html.fromHtml(title));
	}

	private void initListener() {
		gorefresh.setOnClickListener(this);
		job_listview.setOnItemClickListener(this);
		close.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		WmdaAgent.onViewClick(view);
		int i = view.getId();
		if (i == R.id.close) {
			ZCMTrace.trace(pageInfo(), "bjob_freerefreshtip_close_click");
			dismiss();

		} else if (i == R.id.gorefresh) {
			ZCMTrace.trace(pageInfo(), "bjob_freerefreshtip_continuerefresh_click");
			// The dialog is closed before the activity starts, and the activity starts from the
			// dialog's own context.
			JobRefreshTipDialog.this.dismiss();
			Intent intent = new Intent(context, RefreshJobListActivity.class);
			context.startActivity(intent);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		WmdaAgent.onItemClick(adapterView, view, i, l);
	}
}
