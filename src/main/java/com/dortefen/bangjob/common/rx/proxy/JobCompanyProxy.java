/*
 * Wraps remote calls for circle state feeds, a single state's detail and the current user's
 * company info into Observables. Each one is subscribed on the io scheduler and delivered on the
 * Android main thread. Each public method takes a response from an inherited API client and maps
 * it through a parser held in a field. For state data, it also caches the parsed result through
 * the inherited DAO manager before delivery.
 */
package com.dortefen.bangjob.common.rx.proxy;

import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.imservice.IMLocaltionService;
import com.dortefen.bangjob.common.model.orm.JobCircleState;
import com.dortefen.bangjob.common.model.orm.JobCircleStateDao;
import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoVo;
import com.dortefen.bangjob.job.model.vo.JobStateVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @Deprecated
 * 公司相关ProxyApi
 * 获取公司信息
 * 获取热点列表
 */
@Deprecated
public class JobCompanyProxy extends RxProxy {

    /**
     * Read from the location service once, at construction, so an instance keeps sending the
     * coordinates it saw then with every feed and detail request.
     */
    private final String latitude = String.valueOf(IMLocaltionService.getInstance().getmLatitude());
    private final String longitude = String.valueOf(IMLocaltionService.getInstance().getmLongtitude());

    /**
     * 获取热点数据列表
     */
    private Func1<JSONObject, List<JobStateVo>> getCircleListParser = new Func1<JSONObject, List<JobStateVo>>() {
        @Override
        public List<JobStateVo> call(JSONObject jsonObject) {
            try {
                // Expects respData.data to be an array; a missing key or wrong type throws
                // JSONException, which is rethrown below as IllegalStateException so the
                // Observable ends in onError.
                JSONObject resultDataObj = jsonObject.getJSONObject("respData");
                JSONArray resultDataArray = resultDataObj.getJSONArray("data");
                int len = resultDataArray.length();
                List<JobStateVo> circleList = new ArrayList<>();
                for (int i = 0; i < len; i++) {
                    // Each element is read as a string and parsed again into a JSONObject before
                    // JobStateVo.parse.
                    JobStateVo vo = JobStateVo.parse(new JSONObject(resultDataArray.getString(i)));
                    circleList.add(vo);
                }
                return circleList;
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    };

    private Action1<List<JobStateVo>> uppdateCircleDb = new Action1<List<JobStateVo>>() {
        @Override
        public void call(List<JobStateVo> jobStateVos) {
            // Without a DAO manager nothing is cached, and the list still flows on unchanged.
            if (mUserDaoMgr != null) {
                ArrayList<JobCircleState> mCirclevos = new ArrayList<>();
                for (JobStateVo vo : jobStateVos) {
                    JobCircleState mCircleDb = vo.parseToDb(vo);
                    mCirclevos.add(mCircleDb);
                }
                JobCircleStateDao mCircleDbDao = mUserDaoMgr.getJobCircleStateDao();
                // The table is cleared before the insert, and both pull and push run this, so
                // afterwards it holds only the states of the latest page received.
                mCircleDbDao.deleteAll();
                mCircleDbDao.insertOrReplaceInTx(mCirclevos);
            }
        }
    };


    /**
     * 获取公司信息
     */
    private Func1<Wrapper02, JobCompanyInfoVo> companyInfo2Parser = new Func1<Wrapper02, JobCompanyInfoVo>() {
        @Override
        public JobCompanyInfoVo call(Wrapper02 wrapper) {
            try {
                // Only resultcode 0 builds a result; any other code skips to the throw after the
                // try, and a failed cast or constructor is wrapped as IllegalStateException.
                if (wrapper.resultcode == 0) {
                    return new JobCompanyInfoVo((JSONObject) wrapper.result);
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            throw new IllegalStateException("companyInfo2Parser error");
        }
    };


    /**
     * 获取热点数据详情
     */
    private Func1<JSONObject, JobStateVo> getCircleDetailParser = new Func1<JSONObject, JobStateVo>() {
        @Override
        public JobStateVo call(JSONObject jsonObject) {
            try {
                if (jsonObject.getInt("respCode") == 0) {
                    JSONObject resultDataObj = jsonObject.getJSONObject("respData");
                    JobStateVo vo = JobStateVo.parse(resultDataObj);
                    return vo;
                } else {
                    // A non-zero respCode emits null rather than an error, which is why
                    // insertOneToDb checks for null.
                    return null;
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    };

    private Action1<JobStateVo> insertOneToDb = new Action1<JobStateVo>() {
        @Override
        public void call(JobStateVo jobStateVo) {
            if (mUserDaoMgr != null && jobStateVo != null) {
                JobCircleStateDao mCircleDbDao = mUserDaoMgr.getJobCircleStateDao();
                mCircleDbDao.insertOrReplace(jobStateVo.parseToDb(jobStateVo));
            }
        }
    };


    /**
     * 取热点和招工信息
     * 下拉刷新获取新的热点
     */
    public Observable<List<JobStateVo>> pullRemoteStates() {
        // map and doOnNext run on the io thread because no observeOn comes before them; only the
        // subscriber's callbacks move to the main thread.
        return mZpbbApi.getFreshthingslistByPull(User.getInstance().getUid(), 1L, 1, 20, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .map(getCircleListParser)
                .doOnNext(uppdateCircleDb)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上拉加载获取历史热点
     */
    public Observable<List<JobStateVo>> pushRemoteStates(long lastSortid) {
        // Same pipeline as pullRemoteStates, with lastSortid passed through to the push endpoint.
        return mZpbbApi.getFreshthingslistByPush(User.getInstance().getUid(), 1L, lastSortid, 2, 20, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .map(getCircleListParser)
                .doOnNext(uppdateCircleDb)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取当前登陆用户的公司信息
     */
    public Observable<JobCompanyInfoVo> getComanyInfo() {
        // No caching step: the parsed company info goes straight to the main thread.
        return mZpbbApi.getCompanyInfo2(User.getInstance().getUid())
                .subscribeOn(Schedulers.io())
                .map(companyInfo2Parser)
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 获取某一条热点数据
     */
    public Observable<JobStateVo> getCircleStateDetails(String stateId) {
        // Uses mBangbangApi rather than mZpbbApi, and upserts a successful detail into the state
        // table without clearing it.
        return mBangbangApi.getCircleStateDetails(User.getInstance().getUid(), stateId, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .map(getCircleDetailParser)
                .doOnNext(insertOneToDb)
                .observeOn(AndroidSchedulers.mainThread());

    }

}
