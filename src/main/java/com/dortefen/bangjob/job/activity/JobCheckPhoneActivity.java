/*
 * Hosts JobCheckPhoneListFragment, which is declared in the layout, gives it its title and logs a
 * page-show trace. The activity finishes when the fragment calls back with an Intent whose action
 * is "back".
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.fragment.JobCheckPhoneListFragment;
import com.dortefen.client.hotfix.Hack;

public class JobCheckPhoneActivity extends BaseActivity {

	private LayoutInflater mLayoutInflater;
	private FragmentManager mFragmentManager;
	private JobCheckPhoneListFragment checkPhoneListFragment;

	public JobCheckPhoneActivity() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		ReportHelper.report("39ef37dbbb16e9884b4a388116044001");
		super.onCreate(arg0);
		setContentView(R.layout.job_check_phone_activity);
		mLayoutInflater = LayoutInflater.from(this);
		mFragmentManager = getSupportFragmentManager();
		// The lookup must come after setContentView, because the fragment exists only once that
		// layout is inflated; before that, findFragmentById returns null.
		checkPhoneListFragment = (JobCheckPhoneListFragment) mFragmentManager
				.findFragmentById(R.id.check_phone_fragment);
		checkPhoneListFragment.settitle("看过我电话的求职者");
		Logger.trace("bjob_qzzgl_dianh_show", "", "from", "0");
	}

	@Override
	public void onFragmentCallback(Intent data) {
		ReportHelper.report("2fb9c0532ebc43a0481b12949dcfadc8");
		super.onFragmentCallback(data);
		// Any other action is left to the base class's handling and the screen stays open.
		if (data.getAction().equals("back")) {
			finish();
		}
	}

}
