package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.Handler;

import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.bangjob.common.rx.retrofit.OkHttpResponse;
import com.dortefen.bangjob.job.model.JobRetrofitInterfaceConfig;
import com.dortefen.bangjob.job.model.vo.JobFilterJobVo;
import com.dortefen.bangjob.job.utils.JobResumeListItemHelper;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.protoconfig.constant.actions.JobActions;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 简历筛选与分组：年龄、经验、地区、分组筛选项保存在代理中供页面读取，简历搜索列表和地区结果经回调送出
 */
public class JobResumeManagerProxy extends RetrofitProxy {

    private final ArrayList<Object> ageArrayList = new ArrayList<Object>();
    private final ArrayList<Object> expArrayList = new ArrayList<Object>();
    private final ArrayList<Object> districtArrayList = new ArrayList<Object>();
    private final ArrayList<JobFilterJobVo> groupArrayList = new ArrayList<JobFilterJobVo>();

    /**
     * -1 表示该项不筛选
     */
    private long cityId = -1;
    private long cateid = -1;
    private long exper = -1;
    private long age = -1;
    private long gid = -1;
    private int pageIndex = 1;
    private String keyword = "";

    public JobResumeManagerProxy(Handler proxyCallbackHandler, Context context) {
        super(proxyCallbackHandler, context);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public ArrayList<Object> getDistrictArrayList() {
        return districtArrayList;
    }

    public ArrayList<Object> getExpArrayList() {
        return expArrayList;
    }

    public ArrayList<Object> getAgeArrayList() {
        return ageArrayList;
    }

    public ArrayList<JobFilterJobVo> getGroupArrayList() {
        return groupArrayList;
    }

    public void setFilterCondition(JobFilterJobVo filterVo) {
        pageIndex = filterVo.getP();
        age = filterVo.getAge();
        cateid = filterVo.getCateid();
        if (StringUtils.isNotBlank(filterVo.getDistrictid())) {
            cityId = Long.valueOf(filterVo.getDistrictid());
        } else {
            cityId = -1;
        }
        exper = filterVo.getExper();
        keyword = filterVo.getKeyword();
    }

    /**
     * 年龄筛选项，无回调，页面经 getAgeArrayList 读取
     */
    public void getResumeAge() {
        loadFilterItems(mBangbangApi.getResumeAge(user.getUid()), ageArrayList, JobFilterJobVo.TYPE_AGE, null);
    }

    /**
     * 经验筛选项，无回调，页面经 getExpArrayList 读取
     */
    public void getResumeExperience() {
        loadFilterItems(mBangbangApi.getResumeExperience(user.getUid()), expArrayList, JobFilterJobVo.TYPE_EXPERIENCE, null);
    }

    /**
     * 分组筛选项，无回调，页面经 getGroupArrayList 读取
     */
    public void getResumeGroup() {
        loadFilterItems(mBangbangApi.getResumeGroup(user.getUid()), groupArrayList, JobFilterJobVo.TYPE_GROUP, null);
    }

    /**
     * 城市下的地区：列表填好后以 ACTION_GET_RESUME_ALL_DISTRICTS 回调，失败时带错误信息
     */
    public void getResumeDistricts(final String cid) {
        final ProxyEntity entity = new ProxyEntity();
        entity.setAction(JobActions.JobResumeManagerProxy.ACTION_GET_RESUME_ALL_DISTRICTS);
        entity.setErrorCode(800000);
        entity.setData(ResultCode.getError(800000));
        loadFilterItems(mBangbangApi.getResumeDistricts(cid), districtArrayList, JobFilterJobVo.TYPE_DISTRICT, new FilterListener() {
            @Override
            public void onLoaded(boolean ok) {
                if (ok) {
                    for (Object item : districtArrayList) {
                        ((JobFilterJobVo) item).setmId(cid);
                    }
                    entity.setErrorCode(0);
                    entity.setData(districtArrayList);
                }
                callback(entity);
            }
        });
    }

    /**
     * 按当前筛选条件取一页简历（每页 30 条），以 ACTION_GET_APPLYRESUMELIST_DATA 回调
     */
    public void getResumeSearchList() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", String.valueOf(user.getUid()));
        params.put("ps", "30");
        params.put("p", String.valueOf(pageIndex));
        if (cateid > 0) {
            params.put("cateid", String.valueOf(cateid));
        }
        if (exper >= 0) {
            params.put("exper", String.valueOf(exper));
        }
        if (cityId > 0) {
            params.put("localid", String.valueOf(cityId));
        }
        if (age > -1) {
            params.put("age", String.valueOf(age));
        }
        if (gid > -1) {
            params.put("gid", String.valueOf(gid));
        }
        if (StringUtils.isNotEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        final ArrayList<JobResumeListItemVo> list = new ArrayList<JobResumeListItemVo>();
        final ProxyEntity entity = new ProxyEntity();
        entity.setAction(JobActions.JobResumeManagerProxy.ACTION_GET_APPLYRESUMELIST_DATA);
        entity.setErrorCode(800001);
        entity.setData(list);
        mZpbbApi.getApplyResumeList(JobRetrofitInterfaceConfig.GET_RESUME_LIST_SEARCH_URL, params)
                .enqueue(new OkHttpResponse("getResumeSearchList") {
                    @Override
                    public void onResponseSuccess(String result, JSONObject object) throws Exception {
                        if (object.optInt("respCode", -1) == 0) {
                            JSONArray data = new JSONObject(object.getString("respData")).getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                list.add(JobResumeListItemHelper.parse(new JSONObject(data.getString(i))));
                            }
                            entity.setErrorCode(0);
                        }
                        callback(entity);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        callback(entity);
                    }
                });
    }

    private interface FilterListener {
        void onLoaded(boolean ok);
    }

    /**
     * 筛选项回包：respCode 为 0 且 resultcode 为 0 时用 result 数组替换列表内容
     */
    private <T> void loadFilterItems(Call<ResponseBody> call, final ArrayList<T> target, final int type,
                                     final FilterListener listener) {
        call.enqueue(new OkHttpResponse("loadFilterItems") {
            @Override
            @SuppressWarnings("unchecked")
            public void onResponseSuccess(String result, JSONObject object) throws Exception {
                boolean ok = false;
                if (object.optInt("respCode", -1) == 0) {
                    JSONObject respData = new JSONObject(object.getString("respData"));
                    if (respData.optInt("resultcode", -1) == 0) {
                        JSONArray items = respData.getJSONArray("result");
                        target.clear();
                        for (int i = 0; i < items.length(); i++) {
                            JobFilterJobVo vo = new JobFilterJobVo();
                            vo.parse(items.getJSONObject(i), type);
                            target.add((T) vo);
                        }
                        ok = true;
                    }
                }
                if (listener != null) {
                    listener.onLoaded(ok);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (listener != null) {
                    listener.onLoaded(false);
                }
            }
        });
    }
}
