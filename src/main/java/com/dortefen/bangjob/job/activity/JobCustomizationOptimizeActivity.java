/*
 * Shows yesterday's browse and receive counts and hosts up to three job-option lists (refresh, set
 * boutique, extend boutique time) built from the shared JobOptimizeVo singleton. onCreate builds
 * the views and fragments first, then asks the proxy for yesterday's figures, and onResponse feeds
 * the reply into setBrowseAndReceive. Each option fragment reports its selection back through
 * onFragmentCallback. setOptimizeIds then stores the chosen ids in the same singleton, keyed by
 * the type string that createOptions gave the fragment.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Html;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.fragment.JobCustomizationOptimizeFragment;
import com.dortefen.bangjob.job.fragment.JobManagementOptimizeFragment;
import com.dortefen.bangjob.job.model.vo.JobOptimizeVo;
import com.dortefen.bangjob.job.proxy.JobCustomizationOptimizeActivityProxy;
import com.dortefen.bangjob.job.proxy.JobCustomizationOptimizeActivityProxy.BrowseAndReceiveObject;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.IFragmentCallbackListener;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class JobCustomizationOptimizeActivity extends BaseActivity implements View.OnClickListener, IMHeadBar.IOnBackClickListener, IFragmentCallbackListener {

	private IMHeadBar mHeadBar;
	private IMTextView mYestodayBrowsed;
	private IMTextView mYestodayReceive;

	private IMLinearLayout mOptimizeOptionsRJLayout;
	private IMLinearLayout mOptimizeOptionsSBLayout;
	private IMLinearLayout mOptimizeOptionsEBLayout;

	private FragmentManager mFragmentManager;
	/**
	 * Created once in onCreate and committed in init for the management fragment; a transaction
	 * can be committed only once, so createOptions opens its own transactions.
	 */
	FragmentTransaction mTransaction;
	private JobManagementOptimizeFragment mOptimizeFragment;

	private JobCustomizationOptimizeActivityProxy mProxy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job_customization_optimize_activity);

		mFragmentManager = getSupportFragmentManager();
		// The transaction must exist before init, because init uses it to place the management
		// fragment.
		mTransaction = mFragmentManager.beginTransaction();
		init();

		// The request is sent after init so the text views already exist when onResponse fills
		// them.
		mProxy = new JobCustomizationOptimizeActivityProxy(getProxyCallbackHandler(), this);
		mProxy.getYestodayData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void init() {
		mHeadBar = findViewById(R.id.zp_customization_optimize_headbar);
		mHeadBar.setOnBackClickListener(this);

		mOptimizeFragment = new JobManagementOptimizeFragment(this);
		mTransaction.replace(R.id.zp_customization_optimize_layout, mOptimizeFragment, "").commit();

		mYestodayBrowsed = findViewById(R.id.zp_customization_optimize_yestoday_browsed);
		mYestodayReceive = findViewById(R.id.zp_customization_optimize_yestoday_receive);
		// Passing null renders both lines with 0, so the labels are never blank while the proxy
		// request is pending.
		setBrowseAndReceive(null);

		mOptimizeOptionsRJLayout = findViewById(R.id.zp_customization_optimize_options_sublayout1);
		mOptimizeOptionsSBLayout = findViewById(R.id.zp_customization_optimize_options_sublayout2);
		mOptimizeOptionsEBLayout = findViewById(R.id.zp_customization_optimize_options_sublayout3);

		mOptimizeFragment.setInWhere(2);

		createOptions();
	}

	@Override
	protected void onResponse(ProxyEntity entity) {
		// Other actions are ignored; the data is cast without a check, so this action must carry a
		// BrowseAndReceiveObject.
		if(entity.getAction().equals("GET_YESTODAY_DATA_RESULT")) {
			BrowseAndReceiveObject obj = (BrowseAndReceiveObject)entity.getData();
			setBrowseAndReceive(obj);
		}
	}

	/**
	 * Adds one fragment per non-empty array. needShowGap is true when a later section will also be
	 * shown; e.g. refresh and extend non-empty with set empty gives refresh a gap, skips set, and
	 * extend none.
	 */
	private void createOptions() {
		if(JobOptimizeVo.getInstance().getRefreshJobArr().size() > 0) {
			JobCustomizationOptimizeFragment fragment = new JobCustomizationOptimizeFragment();
			boolean needShowGap = false;
			if(JobOptimizeVo.getInstance().getSetBoutiqueArr().size() > 0 || JobOptimizeVo.getInstance().getExtendBoutiqueArr().size() > 0) {
				needShowGap = true;
			}
			String type = "JOB_REFRESH";
			fragment.setData(type, JobOptimizeVo.getInstance().getRefreshJobArr(), needShowGap, this);
			getSupportFragmentManager().beginTransaction().add(mOptimizeOptionsRJLayout.getId(), fragment).commit();
		}

		if(JobOptimizeVo.getInstance().getSetBoutiqueArr().size() > 0) {
			JobCustomizationOptimizeFragment fragment = new JobCustomizationOptimizeFragment();
			boolean needShowGap = false;
			if(JobOptimizeVo.getInstance().getExtendBoutiqueArr().size() > 0) {
				needShowGap = true;
			}
			String type = "SET_BOUTIQUE";
			fragment.setData(type, JobOptimizeVo.getInstance().getSetBoutiqueArr(), needShowGap, this);
			getSupportFragmentManager().beginTransaction().add(mOptimizeOptionsSBLayout.getId(), fragment).commit();
		}

		if(JobOptimizeVo.getInstance().getExtendBoutiqueArr().size() > 0) {
			JobCustomizationOptimizeFragment fragment = new JobCustomizationOptimizeFragment();
			String type = "EXTEND_BOUTIQUE_TIME";
			fragment.setData(type, JobOptimizeVo.getInstance().getExtendBoutiqueArr(), false, this);
			getSupportFragmentManager().beginTransaction().add(mOptimizeOptionsEBLayout.getId(), fragment).commit();
		}

	}

	private void setBrowseAndReceive(BrowseAndReceiveObject obj) {
		int browsNum = 0;
		int receiveNum = 0;
		if(obj != null) {
			browsNum = obj.getBrowseNum();
			receiveNum = obj.getReceiveNum();
		}
		// Each line is the front string, the number in an orange font tag, then the back string,
		// parsed by Html.fromHtml; e.g. browsNum 12 gives front + "<font
		// color='#ff704f'>12</font>" + behind.
		String browseStr = getString(R.string.job_customization_optimize_yestoday_browsed_front) + "<font color='#ff704f'>" + String.valueOf(browsNum) + "</font>" + getString(R.string.job_customization_optimize_yestoday_browsed_behind);
		String receiveStr = getString(R.string.job_customization_optimize_yestoday_receive_front) + "<font color='#ff704f'>" + String.valueOf(receiveNum) + "</font>" + getString(R.string.job_customization_optimize_yestoday_receive_behind);
		mYestodayBrowsed.setText(Html.fromHtml(browseStr));
		mYestodayReceive.setText(Html.fromHtml(receiveStr));
	}

	/**
	 * The type strings must match those passed to setData in createOptions; an unknown type
	 * changes nothing, and a known one replaces the stored id list.
	 */
	private void setOptimizeIds(String type, ArrayList<String> ids) {
		if(type.equals("JOB_REFRESH")) {
			JobOptimizeVo.getInstance().setRefreshJobIds(ids);
		}else if(type.equals("SET_BOUTIQUE")) {
			JobOptimizeVo.getInstance().setSetBoutiqueIds(ids);
		}else if(type.equals("EXTEND_BOUTIQUE_TIME")) {
			JobOptimizeVo.getInstance().setExtendBoutiqueIds(ids);
		}
	}

	@Override
	public void onBackClick(View v) {
		finish();
	}

	@Override
	public void onClick(View view) {
		WmdaAgent.onViewClick(view);
	}

	@Override
	public void onFragmentCallback(Intent intent) {
		super.onFragmentCallback(intent);
		// Only "CHECK_OPTION_SELECTED" is handled, reading the "type" and "ids" extras sent by an
		// option fragment.
		if(intent.getAction().equals("CHECK_OPTION_SELECTED")) {
			setOptimizeIds(intent.getStringExtra("type"), intent.getStringArrayListExtra("ids"));
		}
	}

}
