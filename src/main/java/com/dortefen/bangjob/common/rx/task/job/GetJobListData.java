/*
 * Requests one page of the current user's job list through the encrypted "job.getjoblist" call and
 * turns the reply into JobJobManagerListVo items delivered on the main thread. The constructor
 * fixes all request parameters. The parse function copies the reply's shared authstate, authtype
 * and isShowHui values onto each item, records each item's index, and marks the first item with
 * isShowOptionView.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.utils.StringListValueCheckUtils;
import com.dortefen.client.framework.utils.sp.CouponSPContents;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class GetJobListData extends AbstractEncrptyRetrofitTask<ArrayList<JobJobManagerListVo>> {

    private Func1<Wrapper02, ArrayList<JobJobManagerListVo>> parse = new Func1<Wrapper02, ArrayList<JobJobManagerListVo>>() {
        @Override
        public ArrayList<JobJobManagerListVo> call(Wrapper02 wrapper) {

            ArrayList<JobJobManagerListVo> arr = new ArrayList<JobJobManagerListVo>();

            try {
                // This ErrorResult is thrown inside the try, so the catch below rethrows it
                // wrapped in a RuntimeException, as it does for a missing "list" array or an
                // unreadable element.
                if (wrapper.resultcode != 0) {
                    throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
                }

                JSONObject t = (JSONObject) wrapper.result;

                JSONArray list = t.getJSONArray("list");
                int authstate = t.optInt("authstate");
                int authtype = t.optInt("authtype");
                int isShowHui = t.optInt("isShowHui");

                JobJobManagerListVo vo = null;
                // The stored id list is per user, keyed by uid plus a constant; an item whose job
                // id appears in it keeps its default isShowHui even when the reply's value is 1 or
                // more.
                String listSpKey = User.getInstance().getUid() + CouponSPContents.KEY_COUPON_POSITION_TOP_CLICKED_ID_LIST;
                List<String> valueList = StringListValueCheckUtils.getRecordStringList("job.coupon", listSpKey);
                if (list != null && list.length() > 0) {
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject o = list.getJSONObject(i);
                        vo = JobJobManagerListVo.parse(o);
                        vo.setAuthstate(authstate);
                        vo.setAuthtype(authtype);
                        vo.setPosition(i); //下标
                        if (isShowHui >= 1 && !StringListValueCheckUtils.isValueInCheckdStringList(valueList, vo.getJobId())) {
                            vo.setIsShowHui(isShowHui);
                        }
                        arr.add(vo);
                    }
                }
                // Only index 0 gets the option view, and an empty list gets none.
                if (arr != null && arr.size() > 0) {
                    arr.get(0).isShowOptionView = true;
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            return arr;
        }
    };

    public GetJobListData(int jobType, int jobClass, int jobStatus, int page, int pagesize) {
        super("job.getjoblist");

        // The keys are the server's names: jobStatus is sent as "jobstate", page as "p" and
        // pagesize as "ps"; uid is read from the current User when the task is constructed.
        addParams("jobtype", jobType);
        addParams("jobclass", jobClass);
        addParams("jobstate", jobStatus);
        addParams("p", page);
        addParams("uid", User.getInstance().getUid());
        addParams("ps", pagesize);
        addParams("ver", 0);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<ArrayList<JobJobManagerListVo>> exeForObservable() {
        // Parsing runs on whatever thread the encrypted request emits on; only delivery is moved
        // to the main thread.
        return encrptyExeForObservable().
                map(parse).
                observeOn(AndroidSchedulers.mainThread());
    }
}
