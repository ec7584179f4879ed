/*
 * Shows a tip dialog with a remotely loaded picture and a single button that only closes it.
 * onCreate records a show trace, then inflates the layout and wires the button. The title and list
 * fields are never read in this class.
 */
package com.dortefen.bangjob.job.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobRefreshListVO;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.roll.RollRxDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class JobExpireTipDialog extends RollRxDialog implements View.OnClickListener {

	private String title;
	private IMTextView gorefresh;
	private Context context;
	private ArrayList<JobRefreshListVO> list = new ArrayList<JobRefreshListVO>();
	private SimpleDraweeView JobExpireTip;

	public JobExpireTipDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the same trace event name as JobRefreshTipDialog's show trace, so the two dialogs
		// are counted together.
		ZCMTrace.trace(pageInfo(), "bjob_freerefreshtip_show");
		initView();
		initListener();
	}

	private void initView() {
		setContentView(R.layout.dialog_job_expire_tip);

		gorefresh = (IMTextView) findViewById(R.id.gorefresh);
		JobExpireTip = (SimpleDraweeView) findViewById(R.id.job_expire_tip_picture);
		// The current-time query parameter makes each URL distinct, so an image cached under an
		// earlier URI is not reused.
		String url = "https://static.example/zcma/expire-dialog-img.png?t=" + System.currentTimeMillis();
		JobExpireTip.setImageURI(Uri.parse(url));
	}

	private void initListener() {
		gorefresh.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		WmdaAgent.onViewClick(view);
		int i = view.getId();
		// No trace or navigation happens here; the button simply closes the dialog.
		if (i == R.id.gorefresh) {
			dismiss();
		}

	}
}
