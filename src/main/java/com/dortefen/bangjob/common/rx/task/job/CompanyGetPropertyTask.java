/*
 * Loads a list of company property options from a request method the caller chooses, turning the
 * JSON array result into id/name items. Entries become JobCompanyItemDataVo objects in array
 * order. Non-zero codes raise ErrorResult, and results arrive on the Android main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.jobb.information.vo.protoconfig.JobCompanyItemDataVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class CompanyGetPropertyTask extends AbstractEncrptyRetrofitTask<ArrayList<JobCompanyItemDataVo>>  {

	public CompanyGetPropertyTask(String requestMethod) {
		super(requestMethod);
	}

	@Override
	public Observable<ArrayList<JobCompanyItemDataVo>> exeForObservable() {
		return encrptyExeForObservable()
				.map(new Func1<Wrapper02, ArrayList<JobCompanyItemDataVo>>() {
					@Override
					public ArrayList<JobCompanyItemDataVo> call(Wrapper02 wrapper02) {
						if (wrapper02.resultcode == 0) {
							JSONArray dataJsonArr = (JSONArray) wrapper02.result;
							ArrayList<JobCompanyItemDataVo> dataList = new ArrayList<>();
							// For example, [{"id":"3","name":"A"}] gives one item with id "3" and
							// data "A", and an empty array gives an empty list. An entry that is
							// not an object fails the cast and ends the stream with an error.
							for (int i = 0; i < dataJsonArr.length(); i++) {
								JSONObject itemJson = (JSONObject) dataJsonArr.opt(i);
								JobCompanyItemDataVo itemDataVo = new JobCompanyItemDataVo();
								itemDataVo.setId(itemJson.optString("id"));
								itemDataVo.setData(itemJson.optString("name"));
								dataList.add(itemDataVo);
							}
							return dataList;
						} else {
							throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
						}
					}
				}).observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	protected int getRetrofitBaseUrl() {
		return 1;
	}
}
