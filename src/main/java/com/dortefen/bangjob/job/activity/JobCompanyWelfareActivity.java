/*
 * Lets the user pick company welfare items and save the selection. On creation the full welfare
 * list is fetched with CompanyGetWelfareTask. Its JSON array fills two parallel lists of names and
 * ids, which become toggleable card views. Cards whose id appears in the pipe-separated
 * PARAM_SELECTED_WELFAREID extra start selected. Saving first asks in a dialog whether to apply
 * the change, then sends the selected ids and that 1/0 choice through ZpbbApi.setWelfare. It
 * finishes only when the reply has resultcode 0 and "success" equal to 1.
 */
package com.dortefen.bangjob.job.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.v2.custom.CellViewGroup;
import com.dortefen.bangjob.job.component.JobCompanyWelfareCardView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.CompanyGetWelfareTask;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.job.dynamicupdate.DynamicUpdateApi;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class JobCompanyWelfareActivity extends RxActivity{

	public static final String PARAM_SELECTED_WELFARE = "JobCompanyWelfareActivity.param_selected_welfare";
	/**
	 * Intent extra key for the ids that start selected, joined with "|", such as "2|5".
	 */
	public static final String PARAM_SELECTED_WELFAREID = "JobCompanyWelfareActivity.param_selected_welfareid";

	private IMHeadBar headBar;
	private CellViewGroup welfareContainer;
	private Button btnSave;
	/**
	 * welfares and welfareids are parallel lists: both are filled in the same loop, so index i in
	 * each describes the same item.
	 */
	private List<String> welfares = new ArrayList<String>();
	private List<String> welfareids = new ArrayList<String>();
	private String inputSelWelfareid = "";
	private boolean isfromjs = false;

	/**
	 * On resultcode 0, result is read as a JSONArray of objects holding "welfarestring" and
	 * "welfareid". Both lists are cleared first. A missing key throws JSONException and shows the
	 * generic error, and a non-zero code shows resultmsg as a failure toast.
	 */
	private Subscriber<Wrapper02> setWelfareObserver = new SimpleSubscriber<Wrapper02>(){
		@Override
		public void onNext(Wrapper02 wrapper02) {
			super.onNext(wrapper02);
			try {
				if (wrapper02.resultcode == 0) {
					JSONArray index = (JSONArray) wrapper02.result;
					welfares.clear();
					welfareids.clear();
					for (int i = 0; i < index.length(); i++) {
						JSONObject welfareObj = (JSONObject) index.get(i);
						welfares.add(welfareObj.getString("welfarestring"));
						welfareids.add(welfareObj.getString("welfareid"));
					}
					// 更新view
					setWelfareContainer();
				} else {
					IMCustomToast.makeText(JobCompanyWelfareActivity.this, wrapper02.resultmsg, IMCustomToast.TYPE_FAIL).show();
				}
			} catch (JSONException e) {
				JobFunctionalUtils.showCommError(JobCompanyWelfareActivity.this);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_job_company_welfare);

		initView();
		initData();
	}

	private void initData() {
		// True whenever the "fromjs" extra exists, whatever its value.
		isfromjs = getIntent().hasExtra("fromjs");
		inputSelWelfareid = getIntent().getStringExtra(PARAM_SELECTED_WELFAREID);
		// The fetched list reaches setWelfareObserver, which rebuilds the lists and then the
		// cards.
		addSubscription(submitForObservableWithBusy(new CompanyGetWelfareTask())
				.subscribe(setWelfareObserver));
	}

	private void initView() {
		headBar = (IMHeadBar) findViewById(R.id.headBar2);
		headBar.enableDefaultBackEvent(this);

		welfareContainer = (CellViewGroup) findViewById(R.id.job_company_welfare_container);

		btnSave = (Button) findViewById(R.id.btn_save);
		btnSave.setOnClickListener(this);
	}

	/**
	 * Creates one card per fetched item, in list order. The cards' selected state is the only
	 * record of the user's choice, which getSelectedIds later reads.
	 */
	private void setWelfareContainer() {
		for (int i = 0; i < welfares.size(); i++) {
			final JobCompanyWelfareCardView cardView = (JobCompanyWelfareCardView) LayoutInflater
					.from(this).inflate(
							R.layout.job_company_welfare_add_card_view, null);
			cardView.setWelfare(welfareids.get(i), welfares.get(i));

			cardView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					WmdaAgent.onViewClick(v);
					// Each tap flips the card's selected state.
					cardView.setSelected(!cardView.isSelected());
				}
			});

			if (!TextUtils.isEmpty(inputSelWelfareid)) {
				// The pipe is escaped because split takes a regex, where a bare "|" is
				// alternation. For example, "2|5" gives ["2","5"], so a card with id "5" starts
				// selected. A null or empty input leaves every card unselected.
				String strarr[] = inputSelWelfareid.split("\\|");
				for (int k = 0; k < strarr.length; k++) {
					if (strarr[k].equals(welfareids.get(i))) {
						cardView.setSelected(true);
						break;
					}
				}
			} else {
				cardView.setSelected(false);
			}

			welfareContainer.addView(cardView);
		}
	}

	/**
	 * Shows the confirm dialog and returns a subject that emits true for "应用" or false for "不应用",
	 * then completes. A PublishSubject doesn't replay, but the caller subscribes on the same
	 * main-thread call before any tap can happen.
	 */
	private Observable<Boolean> showMessageBox() {
		final PublishSubject<Boolean> subject = PublishSubject.create();
		IMAlert.Builder builder = new IMAlert.Builder(
				this);
		builder.setTitle(getString(R.string.welfare_check_message));
		builder.setEditable(false);
		builder.setPositiveButton("应用", new IMAlert.IOnClickListener() {

			@Override
			public void onClick(View v, int code) {
				subject.onNext(true);
				subject.onCompleted();
			}
		});
		builder.setNegativeButton("不应用", new IMAlert.IOnClickListener() {

			@Override
			public void onClick(View v, int code) {
				subject.onNext(false);
				subject.onCompleted();
			}
		});
		builder.create().show();

		return subject;
	}

	@Override
	public void onClick(View v) {
		WmdaAgent.onViewClick(v);
		super.onClick(v);
		switch (v.getId()) {
			case R.id.btn_save:
				doSaveAction();
				break;
			default:
				break;
		}
	}

	private void doSaveAction() {
		ZCMTrace.trace(pageInfo(), "bjob_infooptimization_company_savewelfare_click");
		addSubscription(showMessageBox()
				.doOnCompleted(new Action0() {
					@Override
					public void call() {
						setOnBusy(true);
					}
				})
				.observeOn(Schedulers.io())
				.flatMap(new Func1<Boolean, Observable<Wrapper02>>() {
					@Override
					public Observable<Wrapper02> call(Boolean isBusinessApply) {
						return RetrofitApiFactory.createApi(ZpbbApi.class).setWelfare(
								UserHelper.getUidLong(), getSelectedIds(),
								isBusinessApply ? 1 : 0);
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SimpleSubscriber<Wrapper02>(){
					@Override
					public void onNext(Wrapper02 wrapper02) {
						super.onNext(wrapper02);
						setOnBusy(false);
						// Success needs both resultcode 0 and result.success == 1. The optInt
						// default of -1 makes a missing "success" count as failure.
						if (wrapper02.resultcode == 0){
							JSONObject object = (JSONObject) wrapper02.result;
							if (object.optInt("success", -1)==1){
								// 刷新资料信息
								DynamicUpdateApi.sendNotify("job_user_info_refresh","");
								JobCompanyWelfareActivity.this.finish();
							} else {
								showErrormsg();
							}
						} else {
							showErrormsg();
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						setOnBusy(false);
						showErrormsg(e);
					}
				})
		);
	}

	/**
	 * Joins the ids of selected cards in container order with "|" and strips the trailing pipe.
	 * For example, selected ids 3 and 7 give "3|7|", then "3|7"; no selection returns "".
	 */
	private String getSelectedIds() {
		String selWelList = "";
		int count = welfareContainer.getChildCount();
		for (int i = 0; i < count; i++) {
			View cardView = welfareContainer.getChildAt(i);
			if (cardView instanceof JobCompanyWelfareCardView
					&& cardView.isSelected()) {
				JobCompanyWelfareCardView welfareView = (JobCompanyWelfareCardView) cardView;
				selWelList = selWelList + welfareView.getWelfareid() + "|";
			}
		}
		if (!TextUtils.isEmpty(selWelList)) {
			selWelList = selWelList.substring(0, selWelList.length() - 1);
		}
		return selWelList;
	}

	/**
	 * Same join as getSelectedIds, but over welfare names instead of ids.
	 */
	private String getSelectedNames() {
		String selWelList = "";
		int count = welfareContainer.getChildCount();
		for (int i = 0; i < count; i++) {
			View cardView = welfareContainer.getChildAt(i);
			if (cardView instanceof JobCompanyWelfareCardView
					&& cardView.isSelected()) {
				JobCompanyWelfareCardView welfareView = (JobCompanyWelfareCardView) cardView;
				selWelList = selWelList + welfareView.getWelfareName() + "|";
			}
		}
		if (!TextUtils.isEmpty(selWelList)) {
			selWelList = selWelList.substring(0, selWelList.length() - 1);
		}
		return selWelList;
	}
}
