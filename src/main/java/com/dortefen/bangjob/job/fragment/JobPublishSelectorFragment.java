/*
 * Shows a panel with one button per job entry given to the constructor, three per row, plus
 * background, close and "other" controls. Tapping an entry opens JobJiJianPublishActivity with
 * that entry, and "other" opens JobPublishActivity. The background and close controls remove the
 * fragment with an animation. isSkip records that an activity was launched, so onResume removes
 * the fragment once the user comes back. The static isShow flag, shared by all instances, is set
 * false on every path that dismisses or leaves the panel. onResponse shows an alert when the error
 * code is not zero.
 */
package com.dortefen.bangjob.job.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMLoadingDialog;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.fragment.BaseFragment;
import com.dortefen.bangjob.job.activity.JobJiJianPublishActivity;
import com.dortefen.bangjob.job.activity.JobPublishActivity;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobMiniRelJobListVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

/***
 * 选择招聘职位
 */
@SuppressLint("ValidFragment")
public class JobPublishSelectorFragment extends BaseFragment implements
		View.OnClickListener {


	/**
	 * Reused transaction. onClick resets it to null after each commit, so every dismissal begins a
	 * new transaction.
	 */
	private FragmentTransaction ft = null;
	/**
	 * Static, so it is shared by every instance and visible to other classes; code here only ever
	 * sets it false.
	 */
	public static Boolean isShow = false;
	/**
	 * Set once an activity has been started from the panel; onResume then removes this fragment.
	 */
	public Boolean isSkip = false;
	private IMLoadingDialog mDialog;

	/**
	 * Private copy of the entries; stays null with the no-argument constructor, in which case no
	 * item buttons are built.
	 */
	private ArrayList<JobMiniRelJobListVo> arrayList;

	public JobPublishSelectorFragment(){
		super();
	}

	/**
	 * Copies the entries so later changes to the caller's list do not alter the buttons. A null
	 * argument gives an empty list.
	 */
	public JobPublishSelectorFragment(ArrayList<JobMiniRelJobListVo> array) {
		super();
		arrayList = new ArrayList<JobMiniRelJobListVo>();
		if(array!=null){
			arrayList.addAll(array);
		}
	}

	/**
	 * Builds the entry buttons into the selector container. Each button is a third of the screen
	 * width minus 25 px wide, and 42 dp (converted to pixels) high.
	 */
	private void initSelectorItem(View rootview) {
		IMLinearLayout container = (IMLinearLayout)rootview.findViewById(R.id.job_publish_selector_group);

		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		// For example, a 1080 px wide screen gives 1080 / 3 - 25 = 335 px per button.
		int nWidht = (screenWidth / 3) - 25;

		if(arrayList!=null && arrayList.size() > 0){
			// Rows hold three buttons and the last row holds the remainder. For example, 7 items
			// give (7 + 2) / 3 = 3 rows, and the last row has 7 - 2 * 3 = 1 button.
			int rcount = (arrayList.size() + 2) / 3;
			for(int i=0;i<rcount;i++){
				IMLinearLayout rowLay = new IMLinearLayout(getActivity());
				LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// Each row has 20 px margins on the left, right and top; each button adds a 15 px
				// right margin.
				rowLayoutParams.leftMargin = 20;
				rowLayoutParams.rightMargin = 20;
				rowLayoutParams.topMargin = 20;
				rowLay.setOrientation(IMLinearLayout.HORIZONTAL);
				int ccount = 3;
				if(rcount - 1 == i){
					ccount = arrayList.size() - i * 3;
				}

				for(int j=0;j<ccount;j++){
					IMButton itemBtn = new IMButton(getActivity());
					// Entries are read row-major: row i, column j is index i * 3 + j, so row 1,
					// column 2 is entry 5.
					itemBtn.setText(arrayList.get(i*3+j).getJobTitle());
					// The entry is kept as the view's tag so the click listener can read it back
					// from the clicked view.
					itemBtn.setTag(arrayList.get(i*3+j));
					itemBtn.setTextSize(15.0f);
					itemBtn.setSingleLine(true);
					itemBtn.setEllipsize(TextUtils.TruncateAt.END);
					itemBtn.setBackgroundResource(R.drawable.job_publish_selector_item_button);
					itemBtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							WmdaAgent.onViewClick(v);
							User.getInstance();
							Logger.trace("bjob_jjfb_zhiw_click", "");


							JobMiniRelJobListVo vo = (JobMiniRelJobListVo)v.getTag();

							isShow = false;
							// Makes onResume remove the panel when the user returns from the
							// publish screen.
							isSkip = true;

							Intent intent = new Intent(JobPublishSelectorFragment.this.getActivity(),JobJiJianPublishActivity.class);
							Bundle bundle = new Bundle();
							// The selected entry travels to the next screen as a Serializable
							// under the key "itemVO".
							bundle.putSerializable("itemVO", vo);
							intent.putExtras(bundle);
							startActivity(intent);
						}
					});

					IMLinearLayout.LayoutParams itemLayoutParams = new IMLinearLayout.LayoutParams(nWidht, DensityUtil.dip2px(getActivity(),
							42));
					itemLayoutParams.rightMargin = 15;

					rowLay.addView(itemBtn, itemLayoutParams);
				}
				container.addView(rowLay,rowLayoutParams);
			}
		}

		User.getInstance();
	}

	@Override
	public void onClick(View v) {
		WmdaAgent.onViewClick(v);
		// The background and close cases behave the same way: animated removal of this fragment,
		// then isShow cleared.
		switch (v.getId()) {
		case R.id.job_publish_selector_bg:
			// A transaction is created when needed and ft is cleared once it has been committed.
			if(ft == null){
				ft = getFragmentManager().beginTransaction();
			}
			ft.setCustomAnimations(R.anim.up_in,R.anim.up_out);
			ft.remove(this);
			ft.commit();
			ft = null;
			isShow = false;
			break;
		case R.id.job_publish_selector_close:
			if(ft == null){
				ft = getFragmentManager().beginTransaction();
			}
			ft.setCustomAnimations(R.anim.up_in,R.anim.up_out);
			ft.remove(this);
			ft.commit();
			ft = null;
			isShow = false;
			break;
		case R.id.job_publish_other:
			isShow = false;
			User.getInstance();
			// Busy is set before the new screen opens; onResume clears it on return.
			setOnBusy(true);
			Intent intent = new Intent(getActivity(),JobPublishActivity.class);
			startActivity(intent);
			isSkip = true;
			break;
		default:
			break;
		}
	}


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The loading dialog is built not cancelable and with empty text.
		mDialog = new IMLoadingDialog.Builder(getActivity()).setCancelable(false).setText("").create();
	}


	@Override
	public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the framework attaches the view that onCreateView returns.
		View rootview = inflater.inflate(R.layout.job_publish_selector_fragement, container,false);

		rootview.findViewById(R.id.job_publish_selector_bg).setOnClickListener(this);
		rootview.findViewById(R.id.job_publish_selector_close).setOnClickListener(this);
		rootview.findViewById(R.id.job_publish_other).setOnClickListener(this);

		initSelectorItem(rootview);


		return rootview;
	}

	@Override
	protected void onResponse(ProxyEntity entity) {
		// A zero error code does nothing; any other code shows the entity's data, as text, in an
		// alert.
		if(entity.getErrorCode() != 0){
			Crouton.makeText(getActivity(), entity.getData().toString(),Style.ALERT).show();
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		// Clears the busy state set by the "other" click.
		setOnBusy(false);
		if(isSkip){
			if(ft == null){
				ft = getFragmentManager().beginTransaction();
			}
			ft.remove(this);
			// commitAllowingStateLoss lets the removal go ahead even if the state has already been
			// saved. Unlike onClick, ft is not reset to null here.
			ft.commitAllowingStateLoss();
			isShow = false;
		}
	}
}
